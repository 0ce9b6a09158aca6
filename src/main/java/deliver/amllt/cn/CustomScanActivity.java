package deliver.amllt.cn;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The scanner screen handed to IntentIntegrator; zxing-android-embedded does the scanning.
 */
public class CustomScanActivity extends CaptureActivity {
}
