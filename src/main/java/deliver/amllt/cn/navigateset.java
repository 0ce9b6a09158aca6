/*
 * Settings screen for the map navigation choice, where two radio buttons stand for the codes "1"
 * and "2". On opening, a worker thread fetches the user's saved code from the server, and hander
 * ticks the matching button on the main thread and then sets IsLoad to "1". Each later change
 * posts the new code and shows the server's reply as a toast; on Code 1 it also stores the code
 * locally through UserLoginService.updateMap_OpenType. The IsLoad gate stops the tick made while
 * loading from being sent back to the server.
 */
package deliver.amllt.cn;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class navigateset extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Both URLs are built once when the class loads.
     */
    private static String URL = Utility.getRequestURL("api_UserInfo.ashx?method=GetUSER_INFOByID","BuySales");
    private static String URL_Map_OpenType = Utility.getRequestURL("api_UserInfo.ashx?method=UpdateUserMap_OpenType","BuySales");
    private RadioGroup radioGroup_map;

    /**
     * Stays "0" until the saved choice has been shown, so onCheckedChanged sends nothing for the
     * ticks made in hander. A tap made before loading finishes is not sent either.
     */
    private String IsLoad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigateset);
        IsLoad = "0";
        radioGroup_map =findViewById(R.id.radioGroup_map);
        // The listener is attached before the data arrives, which is why the IsLoad gate is
        // needed.
        radioGroup_map.setOnCheckedChangeListener(this);

        //ToolBar Style
        ActionBar actionBar = getSupportActionBar();//导航条
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);//返回按钮可以点击，默认为false
            actionBar.setDisplayHomeAsUpEnabled(true);//显示返回按钮，默认为false
            actionBar.setTitle("系统设置");
        }
        initData();
    }

    public void initData(){
        new Thread(){
            public void run(){
                super.run();
                JSONObject json = new JSONObject();

                // The stored user supplies the ID being looked up, and getRequestData then adds
                // the same user's fields to the body.
                UserLoginService ulService = new UserLoginService(navigateset.this);
                UserInfo u=ulService.autologin();

                try {
                    json.put("USER_ID",u.getUSER_INFO_ID());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String result = Utility.httpPost(URL,Utility.getRequestData(json,navigateset.this));

                List<UserInfo> listdata = toListData(result);
                // The list goes through hander because the radio buttons may only be changed on
                // the main thread.
                Utility.sendMsg(hander,new Message(),listdata);
            }
        }.start();
    }

    /**
     * The retTable value is read as text and parsed again to reach Rows, and only the first row is
     * used. With Rows [{"Map_OpenType":"2"}] the list holds one UserInfo carrying "2"; an empty
     * reply, an empty Rows or a missing key leaves the list empty.
     */
    public List toListData(String result){
        List<UserInfo> listLS = new ArrayList<>();
        try {
            JSONObject json=new JSONObject(result);
            String object = json.getString("retTable");
            JSONObject json2=new JSONObject(object);
            JSONArray jsonRows = json2.getJSONArray("Rows");
            JSONObject json_child =  jsonRows.getJSONObject(0);
            UserInfo s = new UserInfo();
            String Map_OpenType = json_child.getString("Map_OpenType");
            s.setMap_OpenType(Map_OpenType);
            listLS.add(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return listLS;
    }

    //显示已保存的地图导航设置
    Handler hander = new Handler(){
        public void handleMessage(Message msg){
            if (msg.what == 1){
                List<UserInfo> list_map_OpenType = (ArrayList<UserInfo>) msg.obj;
                // Empty when nothing could be loaded: no button is ticked and IsLoad stays "0".
                if (list_map_OpenType.isEmpty()) return;
                UserInfo u = list_map_OpenType.get(0);
                String Map_OpenType = u.getMap_OpenType();
                // An empty code counts as "1", so a user who never made a choice sees
                // radioButton_Gaode ticked. Any other unknown code ticks nothing but still sets
                // IsLoad.
                if(Map_OpenType.equals("1")||Map_OpenType.equals("")){
                    RadioButton radioButton = radioGroup_map.findViewById(R.id.radioButton_Gaode);
                    radioButton.setChecked(true);
                }
                if(Map_OpenType.equals("2")){
                    RadioButton radioButton = radioGroup_map.findViewById(R.id.radioButton_Baidu);
                    radioButton.setChecked(true);
                }
                // Set only after the ticks, so the onCheckedChanged calls that setChecked triggers
                // still see "0" and post nothing.
                IsLoad = "1";
            }
        };
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow in the action bar closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A checkedId matching neither button leaves the code empty, and that empty code is still
        // posted once IsLoad is "1".
        String Map_OpenType="";
        // 通过判断checkedId来确定用户选择的是哪个RadioButton
        switch (checkedId) {
            case R.id.radioButton_Gaode:
                Map_OpenType = "1";
                break;
            case R.id.radioButton_Baidu:
                Map_OpenType = "2";
                break;
        }

        if(IsLoad.equals("1")){
            // A final copy is needed so the anonymous thread can read the chosen code.
            String finalMap_OpenType = Map_OpenType;
            new Thread(){
                public void run(){
                    super.run();
                    JSONObject json = new JSONObject();
                    try {
                        json.put("Map_OpenType",finalMap_OpenType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    try {
                        String result = Utility.httpPost(URL_Map_OpenType,Utility.getRequestData(json,navigateset.this));
                        JSONObject jsonResult = new JSONObject(result);
                        int Code = jsonResult.getInt("Code");
                        String Message = jsonResult.getString("Message");
                        // Both branches toast the server's Message, but only Code 1 also updates
                        // the locally stored user.
                        if(Code == 1){
                            Message msg = handerMessage.obtainMessage();
                            msg.what = 0;
                            msg.obj = Message;
                            handerMessage.sendMessage(msg);

                            UserLoginService ulService = new UserLoginService(navigateset.this);
                            UserInfo u = ulService.autologin();
                            ulService.updateMap_OpenType(u, finalMap_OpenType);
                        }else{
                            Message msg = handerMessage.obtainMessage();
                            msg.what = 0;
                            msg.obj = Message;
                            handerMessage.sendMessage(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Reached for an empty reply from a failed request or for a missing key;
                        // the local value stays unchanged.
                        Message msg = handerMessage.obtainMessage();
                        msg.what = 0;
                        msg.obj = "请求失败，请稍后重试";
                        handerMessage.sendMessage(msg);
                    }
                }
            }.start();
        }

    }

    //弹出提示消息
    Handler handerMessage = new Handler(){
        public void handleMessage(Message msg){
            if (msg.what == 0){
                Toast toast= Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_LONG);
                toast.show();
            }
            super.handleMessage(msg);
        }
    };

}
