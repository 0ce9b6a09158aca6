/*
 * Lets the user pick a storage for an order in progress. A worker thread posts the comefrom value
 * from the passed CommonEntity, toListData turns the reply into ID and name pairs, and the handler
 * lists the names. A tap writes the chosen pair into the passed order, opens a new order screen
 * with it instead of returning a result, and closes this screen.
 */
package deliver.amllt.cn;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//选择仓库：选中后带回销售单
public class select_storage extends AppCompatActivity {
    private static String URL = Utility.getRequestURL("api_Storage.ashx?method=GetStorage", "BuySales");
    private EntityOrder objEntityOrderT;
    private CommonEntity objEntityOptionData;
    private ListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_storage);
        Intent intent = this.getIntent();
        // Both extras must be present: the order is changed and passed on, and CommonEntity
        // supplies comefrom for the request.
        objEntityOrderT = intent.getParcelableExtra("OrderEntity");
        objEntityOptionData = intent.getParcelableExtra("CommonEntity");
        lv = findViewById(R.id.listView);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("选择仓库");
        }
        initData();
    }

    public void initData() {
        new Thread() {
            public void run() {
                super.run();
                JSONObject json = new JSONObject();
                try {
                    json.put("comefrom", objEntityOptionData.getcomefrom());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String result = Utility.httpPost(URL, Utility.getRequestData(json, select_storage.this));
                // The list is handed to the main thread because only that thread may set the
                // adapter; it may be empty or partial after a bad reply.
                Utility.sendMsg(hander, new Message(), toListData(result));
            }
        }.start();
    }

    /**
     * Reads retTable.Rows as pairs of Storage_ID and Storage_Name.
     */
    public List toListData(String result) {
        List<String[]> list = new ArrayList<>();
        try {
            // A parse error stops the loop, so rows read before it are kept and later ones
            // dropped; a reply without retTable gives an empty list.
            JSONArray rows = new JSONObject(result).getJSONObject("retTable").getJSONArray("Rows");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                list.add(new String[]{row.getString("Storage_ID"), row.getString("Storage_Name")});
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    Handler hander = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                final List<String[]> list = (List<String[]>) msg.obj;
                List<String> names = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Index 1 holds the name and index 0 the ID; names keeps the order of list, so
                    // an adapter position is also an index into list.
                    names.add(list.get(i)[1]);
                }
                lv.setAdapter(new ArrayAdapter<>(select_storage.this, android.R.layout.simple_list_item_1, names));
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The order taken from the intent keeps every other field; only its
                        // storage ID and name are replaced.
                        objEntityOrderT.setStorage_ID(list.get(position)[0]);
                        objEntityOrderT.setStorage_Name(list.get(position)[1]);
                        Intent intent = new Intent(select_storage.this, order.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("OrderEntity", objEntityOrderT);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // finish takes the picker off the back stack, so Back from the new order
                        // screen does not return here.
                        finish();
                    }
                });
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
