/*
 * Drives the login screen under Robolectric, with StandIn started and stopped around each test. It
 * covers the field checks in order, a refused and an unreachable sign-in, a stored sign-in that
 * skips the form, and the two legal links. clickAndToast is the shared step for every check that
 * answers with a toast.
 */
package deliver.amllt.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        standIn.start();
    }

    @After
    public void tearDown() throws Exception {
        standIn.stop();
    }

    private static String clickAndToast(login activity) {
        // Reset first, so the wait below only sees a toast raised by this click and not one left
        // from an earlier step.
        ShadowToast.reset();
        activity.findViewById(R.id.loginAction).performClick();
        // The sign-in reply comes back on another thread, so the toast is waited for rather than
        // expected at once.
        StandIn.waitUntil(() -> ShadowToast.getLatestToast() != null, 10000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void launcherOpensLoginThatAsksForAnAccount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is read from the manifest; asSubclass throws unless it is login or a
        // subclass of it, so this also checks which screen opens first.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        login activity = (login) Robolectric.buildActivity(launcher.asSubclass(login.class), launch).setup().get();

        // With both fields empty, the account prompt comes before any other check.
        assertEquals("请输入账号", clickAndToast(activity));
    }

    @Test
    public void signInChecksEachFieldThenShowsTheServersRefusal() throws Exception {
        login activity = Robolectric.buildActivity(login.class).setup().get();
        ((EditText) activity.findViewById(R.id.txtUserName)).setText("zhangsan");
        assertEquals("请输入密码", clickAndToast(activity));

        ((EditText) activity.findViewById(R.id.txtPwd)).setText("wrong");
        // The checks run in this order: account, then password, then the agreement box; only after
        // all three does the request go out.
        assertEquals("请阅读并同意用户服务协议与隐私政策才能开始使用", clickAndToast(activity));

        ((CheckBox) activity.findViewById(R.id.loginCheck)).setChecked(true);
        assertEquals("密码错误", clickAndToast(activity));
        // After a refusal nothing is stored and no screen opens, so the form stays where it is.
        assertNull(new UserLoginService(activity).autologin());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the server out of reach the form stays, and the app with it.
        standIn.stop();
        activity.findViewById(R.id.loginAction).performClick();
        // holdsWithin reports whether the condition turned true within the limit; false means no
        // crash was recorded and no activity started while StandIn was stopped.
        assertFalse(StandIn.holdsWithin(() -> !StandIn.crashes.isEmpty() || shadowOf(activity).peekNextStartedActivity() != null, 3000));
    }

    @Test
    public void signInStoresTheCourierAndOpensTheOrderList() {
        MainActivity main = StandIn.mainActivity();

        // StandIn.mainActivity has already signed in, so autologin reads the stored row for user
        // 1001.
        UserInfo stored = new UserLoginService(main).autologin();
        assertEquals(1, stored.getislogin());
        assertEquals("1001", stored.getUSER_INT_ID());
        assertEquals("张三", stored.getUSER_INFO_Name());
        assertEquals(5, StandIn.listView(main).getAdapter().getCount());
        assertEquals("王五超市", ((BusinessOrder) StandIn.listView(main).getAdapter().getItem(0)).getCustomer_Name());
    }

    @Test
    public void aSignedInCourierGoesStraightToTheOrders() {
        StandIn.signIn("zhangsan", "123456");

        login again = Robolectric.buildActivity(login.class).setup().get();

        // A stored sign-in sends a freshly built login screen on to MainActivity during setup,
        // before any click.
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementAndPrivacyLinksLoadTheirPagesFromTheServer() throws Exception {
        login activity = Robolectric.buildActivity(login.class).setup().get();
        String[][] links = {{"login_user_article", "用户服务协议"}, {"login_user_privacy", "隐私政策"}};
        int[] ids = {R.id.txtLogin2, R.id.txtLogin3};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(links[i][0], intent.getStringExtra("comefrom"));

            webview page = Robolectric.buildActivity(webview.class, intent).setup().get();
            // The loaded URL must point at deliver.server, and fetching it must return text that
            // contains the title the link names.
            String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
            assertTrue(url.startsWith(System.getProperty("deliver.server")));
            assertTrue(Utility.httpGet(url).contains(links[i][1]));
        }
    }
}
