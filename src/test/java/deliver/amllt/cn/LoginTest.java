package deliver.amllt.cn;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void launcherOpensLoginThatAsksForAnAccount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        login activity = (login) Robolectric.buildActivity(launcher.asSubclass(login.class), launch).setup().get();

        activity.findViewById(R.id.loginAction).performClick();
        StandIn.waitUntil(() -> ShadowToast.getLatestToast() != null, 2000);

        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
    }
}
