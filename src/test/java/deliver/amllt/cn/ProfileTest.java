/*
 * Drives the main screen's dashboard and profile tabs, and the map, performance and settings
 * screens they open, under Robolectric against the local server that StandIn starts fresh before
 * each test and kills after it. Each test begins signed in as zhangsan with the order list loaded.
 * open and toastAfter do a tap and then wait for its outcome, and scan joins them to answer for
 * the scanner. Waits go through StandIn.waitUntil, which runs the main looper while it polls,
 * because results arrive asynchronously.
 */
package deliver.amllt.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ProfileTest {
    /**
     * One per test, since the server process belongs to the instance and each test needs its own
     * fresh state.
     */
    private final StandIn standIn = new StandIn();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Must come before mainActivity, which signs in through the server.
        standIn.start();
        main = StandIn.mainActivity();
    }

    @After
    public void tearDown() throws Exception {
        standIn.stop();
    }

    /**
     * Returns the next intent the activity started, or null if the button started none.
     */
    private Intent open(int tab, int button) {
        main.findViewById(tab).performClick();
        // The button sits on the tab's page, which only exists once the looper has run the tab
        // switch.
        StandIn.waitUntil(() -> main.findViewById(button) != null, 5000);
        main.findViewById(button).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private String toastAfter(Runnable action) {
        // Clears earlier toasts so the wait can't be met by a stale one.
        ShadowToast.reset();
        action.run();
        StandIn.waitUntil(() -> ShadowToast.getLatestToast() != null, 10000);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps scanBtn and plays the scanner's part: cancelled (contents null) or a read code. */
    private String scan(String contents) {
        Intent scanner = open(R.id.navigation_dashboard, R.id.scanBtn);
        assertEquals(CustomScanActivity.class.getName(), scanner.getComponent().getClassName());
        // A cancel is RESULT_CANCELED with no data; a read code is RESULT_OK with the text in
        // Intents.Scan.RESULT.
        return toastAfter(() -> shadowOf(main).receiveResult(scanner, contents == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                contents == null ? null : new Intent().putExtra(Intents.Scan.RESULT, contents)));
    }

    @Test
    public void scanningChecksTheCodeThenConfirmsTheReceipt() {
        // Order matters: an empty result is refused, an order code is refused as not a receipt
        // code but still shown in tvResult, the first receipt code signs, and the same code again
        // is refused because the order's status has changed.
        assertEquals("内容为空", scan(null));
        assertEquals("请扫描收货码", scan("order_10"));
        assertEquals("order_10", ((TextView) main.findViewById(R.id.tvResult)).getText().toString());
        assertEquals("签收成功", scan("receive_10"));
        assertEquals("订单状态已变更，不能操作", scan("receive_10"));
    }

    @Test
    public void aReplyThatComesAfterTheScreenIsClosedIsDropped() throws Exception {
        // A second MainActivity, separate from main, so it can be destroyed without touching the
        // others.
        ActivityController<MainActivity> closing = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity other = closing.get();
        StandIn.waitUntil(() -> StandIn.listView(other).getAdapter() != null, 10000);
        other.findViewById(R.id.navigation_dashboard).performClick();
        StandIn.waitUntil(() -> other.findViewById(R.id.scanBtn) != null, 5000);
        other.findViewById(R.id.scanBtn).performClick();
        Intent scanner = shadowOf(other).getNextStartedActivity();

        // Stops the server process, so the scan's reply is held until after the screen is
        // destroyed.
        standIn.holdReplies();
        shadowOf(other).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "receive_10"));
        closing.pause().stop().destroy();
        standIn.releaseReplies();
        // Gives the released reply time to arrive, then runs whatever it posted; the test passes
        // if nothing throws.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsTheCourierAndSigningOutKeepsLoginOnTheForm() {
        main.findViewById(R.id.navigation_notifications).performClick();
        StandIn.waitUntil(() -> main.findViewById(R.id.txtUserName) != null, 5000);
        assertEquals("张三", ((TextView) main.findViewById(R.id.txtUserName)).getText().toString());
        // Each open taps the profile tab again before its button.
        assertEquals(navigateset.class.getName(), open(R.id.navigation_notifications, R.id.btnNavigateSet).getComponent().getClassName());
        assertEquals(performance.class.getName(), open(R.id.navigation_notifications, R.id.btnPerformance).getComponent().getClassName());
        assertEquals(set.class.getName(), open(R.id.navigation_notifications, R.id.layout_set).getComponent().getClassName());

        Intent signOut = open(R.id.navigation_notifications, R.id.loginOutAction);
        assertEquals(login.class.getName(), signOut.getComponent().getClassName());
        // The screens opened while signed in are closed, so Back can't return to them.
        int cleared = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Both flags must be set, not just one.
        assertEquals(cleared, signOut.getFlags() & cleared);
        // Signing out leaves the stored login flag at 0.
        assertEquals(0, new UserLoginService(main).autologin().getislogin());
        login form = Robolectric.buildActivity(login.class, signOut).setup().get();
        // A login form opened by that intent stays put instead of moving on.
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void mapSettingLoadsTicksSavesAndSteersNavigation() throws Exception {
        navigateset screen = Robolectric.buildActivity(navigateset.class).setup().get();
        RadioButton gaode = (RadioButton) screen.findViewById(R.id.radioButton_Gaode);
        // Gaode is ticked once the setting loads from the server.
        StandIn.waitUntil(gaode::isChecked, 10000);

        // Ticking Baidu saves at once, with no save button.
        assertEquals("保存成功", toastAfter(() -> ((RadioButton) screen.findViewById(R.id.radioButton_Baidu)).setChecked(true)));
        // The saved choice is stored locally as "2".
        StandIn.waitUntil(() -> "2".equals(new UserLoginService(main).autologin().getMap_OpenType()), 5000);
        main.findViewById(R.id.navigation_home).performClick();
        StandIn.waitUntil(() -> StandIn.listView(main) != null && StandIn.listView(main).getChildCount() > 0, 10000);
        StandIn.listView(main).getChildAt(0).findViewById(R.id.navigateAction).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("baidumap://"));

        navigateset reopened = Robolectric.buildActivity(navigateset.class).setup().get();
        RadioButton baidu = (RadioButton) reopened.findViewById(R.id.radioButton_Baidu);
        StandIn.waitUntil(baidu::isChecked, 10000);

        // With no reply to load, nothing is ticked and the screen stays.
        standIn.stop();
        // With the server killed, loading the setting fails.
        navigateset offline = Robolectric.buildActivity(navigateset.class).setup().get();
        // Only waits up to 2 s for a crash to show up; the assertion below checks there was none.
        StandIn.holdsWithin(() -> !StandIn.crashes.isEmpty(), 2000);
        assertEquals(List.of(), StandIn.crashes);
        assertEquals(View.NO_ID, ((RadioGroup) offline.findViewById(R.id.radioGroup_map)).getCheckedRadioButtonId());
    }

    @Test
    public void performanceShowsTheFinishedOrderCount() {
        performance screen = Robolectric.buildActivity(performance.class).setup().get();
        TextView count = (TextView) screen.findViewById(R.id.txtFinishCount);
        // The count fills in asynchronously, so wait for any text first; the server's data has one
        // finished order.
        StandIn.waitUntil(() -> count.getText().length() > 0, 10000);
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void settingsShowTheVersionAndOpenBothDocuments() {
        set screen = Robolectric.buildActivity(set.class).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.txtVersion)).getText().toString().contains("1.3"));
        screen.findViewById(R.id.txtUserArticle).performClick();
        // The comefrom extra picks which document opens.
        assertEquals("login_user_article", shadowOf(screen).getNextStartedActivity().getStringExtra("comefrom"));
        screen.findViewById(R.id.txtUserPrivacy).performClick();
        assertEquals("login_user_privacy", shadowOf(screen).getNextStartedActivity().getStringExtra("comefrom"));
    }
}
