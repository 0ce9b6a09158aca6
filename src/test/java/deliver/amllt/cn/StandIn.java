package deliver.amllt.cn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * Runs the stand-in server (stubs/server.py, fresh state for each test) and a mosquitto broker
 * (once for the JVM) on this machine, and points the app's address settings at them.
 */
public final class StandIn {
    static final int SERVER_PORT = port("deliver.server");
    static final int BROKER_PORT = port("deliver.broker");
    private static Process broker;
    private Process server;
    /** Exceptions that ended one of the app's worker threads; on a phone each one ends the app. */
    static final List<Throwable> crashes = new CopyOnWriteArrayList<>();

    private static int port(String property) {
        String set = System.getProperty(property);
        if (set != null) {
            return Integer.parseInt(set.replaceAll(".*:(\\d+).*", "$1"));
        }
        try (ServerSocket s = new ServerSocket(0)) {
            int p = s.getLocalPort();
            System.setProperty(property, property.equals("deliver.server")
                    ? "http://127.0.0.1:" + p + "/api/" : "tcp://127.0.0.1:" + p);
            return p;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public StandIn start() throws Exception {
        crashes.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        synchronized (StandIn.class) {
            if (broker == null && !listening(BROKER_PORT)) {
                broker = new ProcessBuilder("mosquitto", "-p", String.valueOf(BROKER_PORT))
                        .redirectErrorStream(true).redirectOutput(new File("target/mosquitto.log")).start();
                Runtime.getRuntime().addShutdownHook(new Thread(broker::destroy));
                waitUntil(() -> listening(BROKER_PORT), 10000);
            }
        }
        server = new ProcessBuilder("python3", "stubs/server.py", "--port", String.valueOf(SERVER_PORT),
                "--broker-port", String.valueOf(BROKER_PORT)).redirectErrorStream(true).start();
        new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        return this;
    }

    public void stop() throws InterruptedException {
        server.destroyForcibly();
        server.waitFor();
    }

    /** A slow network: the server answers nothing until releaseReplies. */
    public void holdReplies() throws Exception {
        signal("STOP");
    }

    public void releaseReplies() throws Exception {
        signal("CONT");
    }

    private void signal(String name) throws Exception {
        new ProcessBuilder("kill", "-" + name, String.valueOf(server.pid())).start().waitFor();
    }

    /** Signs in through login's form, as a user does, and returns the intent it starts. */
    public static Intent signIn(String account, String password) {
        login activity = Robolectric.buildActivity(login.class).setup().get();
        ((EditText) activity.findViewById(R.id.txtUserName)).setText(account);
        ((EditText) activity.findViewById(R.id.txtPwd)).setText(password);
        ((CheckBox) activity.findViewById(R.id.loginCheck)).setChecked(true);
        activity.findViewById(R.id.loginAction).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadow.getNextStartedActivity()) != null, 10000);
        return started[0];
    }

    /** Signs in as zhangsan (USER_INT_ID 1001) and starts MainActivity, with its first page loaded. */
    public static MainActivity mainActivity() {
        Intent intent = signIn("zhangsan", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        waitUntil(() -> listView(main).getAdapter() != null && listView(main).getAdapter().getCount() > 0, 10000);
        return main;
    }

    public static ListView listView(Activity activity) {
        return (ListView) activity.findViewById(R.id.listView);
    }

    static boolean listening(int port) {
        try (Socket s = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper's due work until the condition holds, for at most timeoutMs. */
    public static void waitUntil(BooleanSupplier condition, long timeoutMs) {
        if (!holdsWithin(condition, timeoutMs)) {
            throw new AssertionError("timed out waiting");
        }
    }

    /** Like waitUntil, but answers whether the condition came to hold in time. */
    public static boolean holdsWithin(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
