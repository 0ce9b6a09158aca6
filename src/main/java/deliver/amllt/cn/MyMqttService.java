/*
 * Keeps an MQTT subscription open for the signed-in user in a started, unbound service. Each start
 * command passes the id to a worker thread, which connects and subscribes unless the current
 * client is still connected. Messages and a lost connection leave the service only as broadcasts,
 * so MainActivity raises the notices and starts the service again.
 */
package deliver.amllt.cn;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Subscribes, as client USER_INT_ID, to the topic of that name; each message is broadcast as
 * action.ServiceNeed for MainActivity to notify, and a lost connection as action.ServiceReconnect.
 */
public class MyMqttService extends Service {
    // The broker's address; the system property deliver.broker points it elsewhere.
    private static String HOST = System.getProperty("deliver.broker", "tcp://erp-service.example:1883");
    private MqttClient client;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The same id is both the MQTT client id and the only topic subscribed to, so a second
        // connection under this id makes the broker drop this one.
        final String clientId = intent.getStringExtra("USER_INT_ID");
        // 连接服务器是网络操作，不能在主线程执行
        new Thread() {
            @Override
            public void run() {
                super.run();
                connect(clientId);
            }
        }.start();
        // START_STICKY asks the system to recreate the service after it has been killed.
        return START_STICKY;
    }

    /**
     * Synchronized so that overlapping start commands connect one at a time; a later one finds the
     * client connected and returns at once.
     */
    private synchronized void connect(String clientId) {
        if (client != null && client.isConnected()) {
            return;
        }
        try {
            client = new MqttClient(HOST, clientId, new MemoryPersistence());
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    Intent intent = new Intent(MainActivity.ACTION_SERVICE_RECONNECT);
                    sendBroadcast(intent);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) throws Exception {
                    Intent intent = new Intent(MainActivity.ACTION_SERVICE_NEED);
                    intent.putExtra("notificationMsg", new String(message.getPayload(), "UTF-8"));
                    sendBroadcast(intent);
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            // A clean session keeps no subscription from one connect to the next, which is why
            // subscribe follows every connect.
            options.setCleanSession(true);
            client.connect(options);
            client.subscribe(clientId, 1);
        } catch (MqttException e) {
            // On failure the client stays unconnected, so the next start command builds a new one
            // and tries again.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (client != null && client.isConnected()) {
                client.disconnect();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
