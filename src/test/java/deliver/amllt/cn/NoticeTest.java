/*
 * Checks how MainActivity raises order notices: from its own poll, from MQTT messages relayed by
 * MyMqttService's broadcasts, and after a new order is submitted over HTTP. It also checks that a
 * destroyed MainActivity stops polling and unregisters its receivers. Every notice is read from
 * notification id 1, which each new notice replaces, so waitForNotice waits for the text to change
 * rather than for a count.
 */
package deliver.amllt.cn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RingtoneStandIn.class, RingtoneStandIn.Play.class})
public class NoticeTest {
    private final StandIn standIn = new StandIn();
    private MainActivity main;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // played is static and outlives a single test, so it is cleared before MainActivity can
        // play anything.
        RingtoneStandIn.played.clear();
        standIn.start();
        main = StandIn.mainActivity();
        notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @After
    public void tearDown() throws Exception {
        standIn.stop();
    }

    private String waitForNotice(String previous) {
        // Passing the previous text makes the wait end only on a new notice; on timeout the old
        // text comes back and the assertion that follows fails.
        StandIn.waitUntil(() -> notifications.size() > 0 && !noticeText().equals(previous), 10000);
        return noticeText();
    }

    private String noticeText() {
        Notification notice = notifications.getNotification(1);
        // With no notice under id 1 the text is empty, which is why the first waitForNotice call
        // passes an empty previous text.
        return notice == null ? "" : String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    private static void run(String... command) throws Exception {
        // Runs an external command such as mosquitto_pub on the test's console and blocks until it
        // exits.
        new ProcessBuilder(command).inheritIO().start().waitFor();
    }

    @Test
    public void pollingEveryThirtySecondsRaisesEachPendingOrderOnce() throws Exception {
        // Advancing the main looper by 30 seconds fires the poll that MainActivity scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("王五超市", waitForNotice(""));
        assertEquals("channel_006", notifications.getNotification(1).getChannelId());
        assertEquals("android.resource://deliver.amllt.cn/raw/" + R.raw.inform, RingtoneStandIn.played.get(0).toString());
        assertArrayEquals(new long[]{0, 180, 80, 120}, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());

        // Once SaveOrderNotify has reported it, a later poll raises the next pending order.
        for (int poll = 0; poll < 3 && noticeText().equals("王五超市"); poll++) {
            // The sleep gives the report about the first notice time to reach the server before
            // the next poll asks again.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            StandIn.holdsWithin(() -> !noticeText().equals("王五超市"), 3000);
        }
        assertEquals("赵六便利店", noticeText());
    }

    @Test
    public void pushedMessagesRaiseTheNoticeAndALostConnectionRestartsTheService() throws Exception {
        Intent start = shadowOf(main).getNextStartedService();
        assertEquals("1001", start.getStringExtra("USER_INT_ID"));
        // The service is created from the very intent MainActivity sent, and its connect then runs
        // on a thread of its own.
        Robolectric.buildService(MyMqttService.class, start).create().startCommand(0, 1);

        String port = String.valueOf(StandIn.BROKER_PORT);
        long end = System.currentTimeMillis() + 10000;
        // With a clean session, a message sent before the subscription exists is lost, so
        // publishing repeats, with a short wait each time, until the first notice appears or 10
        // seconds pass.
        while (notifications.size() == 0 && System.currentTimeMillis() < end) {
            // Published at QoS 1 on topic 1001, the topic the service subscribes to under its user
            // id.
            run("mosquitto_pub", "-h", "127.0.0.1", "-p", port, "-q", "1", "-t", "1001", "-m", "推送客户");
            StandIn.holdsWithin(() -> notifications.size() > 0, 300);
        }
        assertEquals("推送客户", waitForNotice(""));
        // A new order is pushed to every courier by the stand-in.
        Utility.httpPost(Utility.getRequestURL("order/api_Order.ashx?method=SubmitOrder", "BuySales"),
                Utility.getRequestData(new JSONObject().put("Storage_ID", "S1").put("Customer_Name", "新客户"), main));
        assertEquals("新客户", waitForNotice("推送客户"));

        // Another client taking over the id drops the service's connection.
        run("mosquitto_pub", "-h", "127.0.0.1", "-p", port, "-i", "1001", "-t", "other", "-m", "x");
        // connectionLost broadcasts ACTION_SERVICE_RECONNECT, and MainActivity answers with a new
        // start of MyMqttService carrying the same id.
        StandIn.waitUntil(() -> shadowOf(main).peekNextStartedService() != null, 10000);
        Intent again = shadowOf(main).getNextStartedService();
        assertEquals(MyMqttService.class.getName(), again.getComponent().getClassName());
        assertEquals("1001", again.getStringExtra("USER_INT_ID"));
    }

    @Test
    public void aClosedMainActivityLetsGoOfItsPollItsReceiversAndItsLatePage() throws Exception {
        // Replies are held, so the first page is still pending when the activity is destroyed.
        standIn.holdReplies();
        ActivityController<MainActivity> closing = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity closed = closing.pause().stop().destroy().get();
        standIn.releaseReplies();
        // The sleep lets the released reply arrive; idle then runs whatever it posted to the main
        // looper against the closed activity.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();

        // handler, runnable and the two receivers are MainActivity fields that this package can
        // read directly.
        assertFalse(closed.handler.hasCallbacks(closed.runnable));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertFalse(app.getReceiversForIntent(new Intent(MainActivity.ACTION_SERVICE_NEED)).contains(closed.broadcastReceiver));
        assertFalse(app.getReceiversForIntent(new Intent(MainActivity.ACTION_SERVICE_RECONNECT)).contains(closed.broadcastReceiverReconnect));
    }
}
