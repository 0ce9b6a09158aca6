/*
 * Drives the main screen: bottom-tab navigation, a poll for pending order notices, an MQTT service
 * and local notifications. From onCreate the activity registers two in-app broadcast receivers and
 * starts MyMqttService for the logged-in user, and after 30 seconds begins a repeating poll. Each
 * poll fetches pending orders on a worker thread, turns them into BusinessOrder objects with
 * toListData and hands them to the main-thread Handler. That Handler broadcasts
 * ACTION_SERVICE_NEED with the first order's customer name and posts that order's ID back to the
 * server; the receiver then shows the notification.
 */
package deliver.amllt.cn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
	/**
	 * Both endpoints are built once when the class loads, from relative paths passed to
	 * Utility.getRequestURL.
	 */
	private static String URL_Notify = Utility.getRequestURL("order/api_Order.ashx?method=GetOrderNotify", "BuySales");
	private static String URL_UpdateNotify = Utility.getRequestURL("order/api_Order.ashx?method=SaveOrderNotify", "BuySales");
	/**
	 * Action strings link the broadcasts sent in this class to the receivers registered in
	 * onCreate.
	 */
	public final static String ACTION_SERVICE_NEED = "action.ServiceNeed";// 服务唤醒广播标识
	public final static String ACTION_SERVICE_RECONNECT = "action.ServiceReconnect";// 服务掉线重新连接标识
	public ServiceNeedBroadcastReceiver broadcastReceiver;
	public ServiceReconnectBroadcastReceiver broadcastReceiverReconnect;
	/**
	 * Only messages with what equal to 1 are acted on; msg.obj is taken to be the list of
	 * BusinessOrder made by toListData.
	 */
	Handler hander = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				ArrayList<BusinessOrder> orderList = (ArrayList<BusinessOrder>) msg.obj;
				if(orderList.size()>0){
					// Only the first order in the list is notified and reported, even when the
					// poll returned several.
					final String Business_Order_ID=orderList.get(0).getBusiness_Order_ID();
					final String customer_Name=orderList.get(0).getCustomer_Name();
					Intent intent = new Intent();
					intent.putExtra("notificationMsg",customer_Name);
					intent.setAction(ACTION_SERVICE_NEED);
					sendBroadcast(intent);
					 // The network post runs on a new thread, because the Handler runs on the main
					 // thread.
					 new Thread(){
				            @Override
				            public void run() {
				                super.run();

				                JSONObject json = new JSONObject();

				                try {
				                    json.put("Business_Order_ID",Business_Order_ID);
				                } catch (JSONException e) {
				                    e.printStackTrace();
				                }

				                try {
				                    String result = Utility.httpPost(URL_UpdateNotify, Utility.getRequestData(json, MainActivity.this));
				                    JSONObject jsonObject = new JSONObject(result);
				                }catch (JSONException e) {
				                    e.printStackTrace();
				                }

				            }
				        }.start();
				}
			}
		}
	};
	/**
	 * Separate from hander: this one only schedules the polling runnable.
	 */
	Handler handler = new Handler();
	// 每30秒查询一次待办通知，并重新安排下一次查询
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// The request runs off the main thread; the runnable itself returns at once after
			// starting it.
			new Thread() {
				@Override
				public void run() {
					super.run();

					JSONObject json = new JSONObject();

					try {
						String result = Utility.httpPost(URL_Notify, Utility.getRequestData(json, MainActivity.this));
						JSONObject jsonObject = new JSONObject(result);
						List<BusinessOrder> list = toListData(result);
						// The list is passed to hander, which shows the notice on the main thread.
						Utility.sendMsg(hander, new Message(), list);
					}catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}.start();

			// Rescheduling here, outside the worker thread, keeps the 30-second interval even when
			// a request fails.
			handler.postDelayed(this, 30000);

		}
	};






	/**
	 * Reads result.retTable.Rows and makes one BusinessOrder per row with just its ID and
	 * URI-decoded customer name; for two rows it returns two orders. A JSON error stops the loop
	 * and keeps the orders already added, so bad input gives a partial or empty list, never null.
	 */
	public List toListData(String result) {
		List orderList = new ArrayList<>();
		try {
			JSONObject resultObject = new JSONObject(result);
			JSONObject retTable = resultObject.getJSONObject("retTable");
			JSONArray jsonArray = retTable.getJSONArray("Rows");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String orderID = jsonObject.getString("Business_Order_ID");
				String customerName = jsonObject.getString("Customer_Name");
				customerName = UtilityEncoding.decodeURIComponent(customerName);
				// An empty Parcel is used only to get a BusinessOrder instance, and is recycled
				// before the two fields are set.
				Parcel parcel = Parcel.obtain();
				BusinessOrder businessOrderT = BusinessOrder.CREATOR.createFromParcel(parcel);
				parcel.recycle();
				businessOrderT.setBusiness_Order_ID(orderID);
				businessOrderT.setCustomer_Name(customerName);

				orderList.add(businessOrderT);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return orderList;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		BottomNavigationView navView = findViewById(R.id.nav_view);
		// Passing each menu ID as a set of Ids because each
		// menu should be considered as top level destinations.
		AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
				R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
				.build();
		NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
		NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
		NavigationUI.setupWithNavController(navView, navController);

		// The first poll runs 30 seconds after creation, not at once.
		handler.postDelayed(runnable, 30000);

		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_SERVICE_NEED);
		broadcastReceiver = new ServiceNeedBroadcastReceiver();
		// Not exported, so only broadcasts from inside this app reach these receivers.
		ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);

		IntentFilter filterReconnect = new IntentFilter();
		filterReconnect.addAction(ACTION_SERVICE_RECONNECT);
		broadcastReceiverReconnect = new ServiceReconnectBroadcastReceiver();
		ContextCompat.registerReceiver(this, broadcastReceiverReconnect, filterReconnect, ContextCompat.RECEIVER_NOT_EXPORTED);

		// The MQTT service gets the logged-in user's ID as its client ID; the same steps run again
		// on a reconnect broadcast.
		UserLoginService userLoginService = new UserLoginService(MainActivity.this);
		UserInfo user = userLoginService.autologin();
		String clientId = user.getUSER_INT_ID();
		Intent intent = new Intent(MainActivity.this, MyMqttService.class);
		intent.putExtra("USER_INT_ID", clientId);
		startService(intent);

	}

	@Override
	protected void onDestroy() {
		// The receivers and the poll started in onCreate end with this activity.
		unregisterReceiver(broadcastReceiver);
		unregisterReceiver(broadcastReceiverReconnect);
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	/**
	 * Plays the app's raw "inform" sound, addressed by package name and resource ID.
	 */
	private static void playNotificationRing(Context context) {
		Uri ringUri = Uri.parse("android.resource://deliver.amllt.cn/raw/"+R.raw.inform);
		Ringtone ringtone = RingtoneManager.getRingtone(context, ringUri);
		ringtone.play();
	}

	private static void playNotificationVibrate(Context context) {
		Vibrator vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
		long[] pattern = {0,180,80,120};   //停止 开启 停止 开启
		// The -1 plays the pattern once without repeating.
		vibrator.vibrate(pattern,-1);
	}


	private class ServiceNeedBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			String message = intent.getStringExtra("notificationMsg");
			showNotification(message);

		}

	}
	/**
	 * On a reconnect request it logs in again and restarts MyMqttService with the user ID.
	 */
	private class ServiceReconnectBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			UserLoginService userLoginService = new UserLoginService(MainActivity.this);
			UserInfo user = userLoginService.autologin();
			String clientId = user.getUSER_INT_ID();
			Intent intentbroadcast = new Intent(MainActivity.this, MyMqttService.class);
			intentbroadcast.putExtra("USER_INT_ID", clientId);
			startService(intentbroadcast);

		}

	}

	/**
	 * On Android O and later it creates channel "channel_006" with the inform sound, plays the
	 * ring and vibration directly, and opens MainActivity on tap. Older versions build an ongoing
	 * compat notification with its own vibration.
	 */
	private void showNotification(String content) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			//参数分别是ID，名称，重要性
			NotificationChannel channel = new NotificationChannel("channel_006", "name", NotificationManager.IMPORTANCE_DEFAULT);
			AudioAttributes att = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
			channel.enableVibration(true);
			channel.setSound(Uri.parse("android.resource://deliver.amllt.cn/raw/"+R.raw.inform),att);
			manager.createNotificationChannel(channel);
			Intent intent = new Intent(this, MainActivity.class);
			PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
			playNotificationRing(MainActivity.this);  //播放铃声
			playNotificationVibrate(MainActivity.this);  //手机震动
			notification = new Notification.Builder(this).setChannelId("channel_006").setContentTitle("待办提醒").setContentText(content).setContentIntent(pi).setSmallIcon(R.drawable.buysales_logo).build();
		} else {
			notification = new NotificationCompat.Builder(this).setContentTitle("待办提醒").setVibrate(new long[]{0, 500, 1000}).setDefaults(Notification.DEFAULT_LIGHTS).setContentText(content).setSmallIcon(R.drawable.amlltlogo).setOngoing(true).setChannelId("channel_006").build();
		}
		// A fixed ID of 1 replaces any earlier notice, so only the latest pending order is shown.
		manager.notify(1, notification);
	}
}
