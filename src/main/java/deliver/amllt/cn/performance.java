/*
 * Shows the number of completed orders. onCreate starts a worker thread that posts one page
 * request to the order list API and hands the reply's countnum to the main-thread handler, which
 * writes it into txtFinishCount.
 */
package deliver.amllt.cn;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

//我的业绩：已完成（已签收）的订单数
public class performance extends AppCompatActivity {
    private static String URL = Utility.getRequestURL("order/api_Order.ashx?method=GetOrder", "BuySales");
    private TextView txtFinishCount;

    //显示已完成订单数
    Handler hander = new Handler() {
        // The handler is created with the activity on the main thread, so handleMessage runs there
        // and may touch the view; it acts only on messages whose what is 1.
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                txtFinishCount.setText(msg.obj.toString());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);
        txtFinishCount = findViewById(R.id.txtFinishCount);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("我的业绩");
        }
        // Called after txtFinishCount is looked up, so the field is set before any reply can reach
        // the handler.
        initData();
    }

    /**
     * Sends the order list request as HomeFragment does for the 已签收 tab (querytype 4) and shows
     * its countnum.
     */
    public void initData() {
        new Thread() {
            public void run() {
                super.run();
                JSONObject jObj = new JSONObject();
                try {
                    jObj.put("comefrom", "mine");
                    jObj.put("Storage_Name", "");
                    // Only countnum is read from the reply, so this page size and index do not
                    // change the number shown.
                    jObj.put("each_count", 5);
                    jObj.put("page_index", 1);
                    jObj.put("keyword", "");
                    jObj.put("querytype", "4");
                    jObj.put("process", "storesend");
                    String res = Utility.httpPost(URL, Utility.getRequestData(jObj, performance.this));
                    int countnum = new JSONObject(res).getInt("countnum");
                    Utility.sendMsg(hander, new Message(), String.valueOf(countnum));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
