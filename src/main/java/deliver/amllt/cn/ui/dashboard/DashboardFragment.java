/*
 * Lets the user scan a receive code with the embedded ZXing scanner and asks the server to check
 * the matching order. A tap on the scan area starts the custom capture activity, and its result
 * comes back through onActivityResult, which checks the text and hands the order number to a
 * worker thread for the HTTP post. The worker can't touch the UI, so it sends the server's
 * message, or a retry notice, to handerMessage, which toasts it on the main thread if the fragment
 * is still attached.
 */
package deliver.amllt.cn.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import deliver.amllt.cn.CustomScanActivity;
import deliver.amllt.cn.MainActivity;
import deliver.amllt.cn.R;
import deliver.amllt.cn.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardFragment extends Fragment {
    private DashboardViewModel dashboardViewModel;
    private Button scanBtn;
    private LinearLayout divScanBtn;
    private TextView tvResult;
    /**
     * Resolved once when the class loads and shared by every instance, so the URL is not
     * recomputed for later fragments.
     */
    private static String URL_checkReceiveOrder = Utility.getRequestURL("order/api_Order.ashx?method=checkReceiveOrder", "BuySales");


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        dashboardViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
            }
        });
        divScanBtn = root.findViewById(R.id.scanBtn);
        tvResult = root.findViewById(R.id.tvResult);

        divScanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customScan();
            }
        });
        return root;
    }
    public void customScan(){
        // forSupportFragment routes the scan result to this fragment's onActivityResult instead of
        // the host activity's, and the unlocked orientation lets the capture screen rotate.
        IntentIntegrator.forSupportFragment(DashboardFragment.this)
                .setOrientationLocked(false)
                .setCaptureActivity(CustomScanActivity.class)
                .initiateScan();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        final MainActivity activity = (MainActivity) getActivity();
        // 扫描二维码/条码回传
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            // No contents means no code was read, for example when the user backs out of the
            // scanner.
            if (result.getContents() == null) {
                Toast.makeText(activity, "内容为空", Toast.LENGTH_LONG).show();
            } else {
                // ScanResult 为 获取到的字符串
                String ScanResult = result.getContents();
                // Examples: "receive_123" gives [receive, 123] and passes; "receive_" drops the
                // trailing empty piece and has one part, so it's rejected; "box_receive_5" fails
                // because "receive" must be in the first piece, though it may sit anywhere within
                // it, so "xreceive_5" passes.
                final String[] parts = ScanResult.split("_");
                // 收货码需含 "receive" 前缀且带有 "_" 后的编号
                if(parts[0].indexOf("receive") < 0 || parts.length < 2) {
                    Toast.makeText(activity, "请扫描收货码", Toast.LENGTH_LONG).show();
                    // The raw text stays on screen so the user can see what was read.
                    tvResult.setText(ScanResult);
                    return;
                }
                // The HTTP call runs off the main thread, where Android forbids network access,
                // and its results return only through handerMessage.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        //joson数据
                        JSONObject jsondata_text = new JSONObject();
                        try {
                            // Only the part after the first underscore is sent, under both keys,
                            // and any later parts are ignored.
                            jsondata_text.put("result", parts[1]);
                            jsondata_text.put("id",parts[1]);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try
                        {
                            final MainActivity activity = (MainActivity) getActivity();
                            String data = Utility.httpPost(URL_checkReceiveOrder, Utility.getRequestData(jsondata_text,activity));
                            JSONObject res = null;
                            try {
                                res = new JSONObject(data);
                                // The reply must be JSON with an integer Code and a string
                                // Message, and either way the Message is toasted; a non-JSON body
                                // or a missing key falls to the generic retry toast below.
                                int Code = res.getInt("Code");
                                String Message = res.getString("Message");
                                if(Code == 1) {
                                    Message msg = handerMessage.obtainMessage();
                                    msg.what = 0;
                                    msg.obj = Message;
                                    handerMessage.sendMessage(msg);
                                }
                                else {
                                    Message msg = handerMessage.obtainMessage();
                                    msg.what = 0;
                                    msg.obj = Message;
                                    handerMessage.sendMessage(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Message msg = handerMessage.obtainMessage();
                                msg.what = 0;
                                msg.obj = "请求失败，请稍后重试";
                                handerMessage.sendMessage(msg);
                            }
                        }
                        catch (Exception e)
                        {
                            // Failures other than JSON parsing, such as one from the HTTP post,
                            // are only logged, and the user sees no toast.
                            e.printStackTrace();
                        }
                    }
                };
                thread.start();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
    /**
     * Toasts must be shown on the main thread, so the worker posts here. The Handler binds to the
     * looper of the thread that creates the fragment. A reply that comes after the fragment has
     * left its activity has nowhere to show and is dropped.
     */
    Handler handerMessage = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0 && getActivity() != null) {
                Toast.makeText(getActivity().getApplicationContext(), msg.obj.toString(), Toast.LENGTH_LONG).show();
            }
            super.handleMessage(msg);
        }
    };
}
