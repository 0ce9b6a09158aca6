/*
 * Login screen: two underlined links open webview, a user already marked as logged in is sent
 * straight to MainActivity, and otherwise a tap on the login area checks the account, password and
 * consent box before posting the credentials from a worker thread. A reply with Code 1 is copied
 * field by field into a UserInfo, saved through UserLoginService.userlogin, and MainActivity is
 * started; any other code or a parsing failure becomes a toast. Two Handlers bring work back to
 * the main thread: handerMessage shows a toast for what 0, and hander relabels the login button
 * for what 1.
 */
package deliver.amllt.cn;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class login extends AppCompatActivity {

    /**
     * Built once when the class loads, so a change to the deliver.server property after that has
     * no effect on this screen.
     */
    private static String URL = Utility.getRequestURL("api_UserInfo.ashx?method=UserLogin","BuySales");

    private EditText txtUserName;
    private EditText txtPwd;
    private TextView txtLogin;
    private TextView txtLogin2;
    private TextView txtLogin3;
    private CheckBox loginCheck;

    //点击登陆触发消息机制
    Handler handerMessage = new Handler(){
        public void handleMessage(Message msg){
            if (msg.what == 0){
                Toast toast= Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_LONG);
                toast.show();
            }
            super.handleMessage(msg);
        }
    };

    //触发按钮的样式变化
    Handler hander = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                txtLogin.setText("正在登录中...");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        txtUserName = this.findViewById(R.id.txtUserName);
        txtPwd = this.findViewById(R.id.txtPwd);
        txtLogin = this.findViewById(R.id.txtLogin);
        txtLogin2 = this.findViewById(R.id.txtLogin2);
        txtLogin3 = this.findViewById(R.id.txtLogin3);
        loginCheck = this.findViewById(R.id.loginCheck);
        // setFlags replaces all of the paint's flags with the underline flag, rather than adding
        // it to the existing ones.
        txtLogin2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        txtLogin3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线


        //用户注册协议及隐私政策
        txtLogin2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // webview learns which of the two links was tapped only from the comefrom extra;
                // the two listeners differ in nothing else.
                Intent intent = new Intent(login.this,webview.class);
                intent.putExtra("comefrom","login_user_article");
                startActivity(intent);
            }
        });

        //用户注册协议及隐私政策
        txtLogin3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(login.this,webview.class);
                intent.putExtra("comefrom","login_user_privacy");
                startActivity(intent);
            }
        });

        //检查用户保存的账号密码是否正确可以登陆，如果正确直接登陆
        final UserLoginService ulService = new UserLoginService(this);
        // The null check covers the case where autologin has no user to return; islogin 1 is the
        // value the successful login below stores.
        final UserInfo u=ulService.autologin();
        if(u!=null){
            if(u.getislogin()==1){
                // This screen is not finished here, so its listeners are still set up and pressing
                // back from MainActivity returns to it.
                startActivity(new Intent(this, MainActivity.class));
            }
        }

        LinearLayout lay = findViewById(R.id.loginAction);
        lay.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so input made only of spaces counts as empty, and the
                // values sent and stored carry no leading or trailing spaces.
                final String username = txtUserName.getText().toString().trim();
                final String pwd= txtPwd.getText().toString().trim();

                // The checks run in order (account, then password, then the consent box), and only
                // the first one that fails shows a toast.
                if(TextUtils.isEmpty(username)){
                    Message msg = handerMessage.obtainMessage();
                    msg.what = 0;
                    msg.obj = "请输入账号";
                    handerMessage.sendMessage(msg);
                }else if(TextUtils.isEmpty(pwd)){
                    Message msg = handerMessage.obtainMessage();
                    msg.what = 0;
                    msg.obj = "请输入密码";
                    handerMessage.sendMessage(msg);
                }else if(!loginCheck.isChecked()){
                    Message msg = handerMessage.obtainMessage();
                    msg.what = 0;
                    msg.obj = "请阅读并同意用户服务协议与隐私政策才能开始使用";
                    handerMessage.sendMessage(msg);
                }else{
                    // The network call has to run off the main thread; username and pwd are final
                    // so that the anonymous thread can use them.
                    new Thread(){
                        public void run(){
                            super.run();
                            JSONObject json = new JSONObject();
                            try {
                                json.put("Passward",pwd);
                                json.put("Login_Name",username);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {
                                // A failed request returns an empty string, new JSONObject throws
                                // on it, and the catch below shows the retry toast.
                                String result = Utility.httpPost(URL,json.toString());
                                JSONObject jsonResult = new JSONObject(result);
                                // Code 1 means the login succeeded; for any other code the
                                // server's Message text is shown as the toast.
                                int Code = jsonResult.getInt("Code");
                                String Message = jsonResult.getString("Message");
                                if(Code == 1){
                                    //使按钮变换成登录中...
                                    Utility.sendMsg(hander,new Message(),"");

                                    // Each getString throws if its key is missing, so a success
                                    // reply that lacks any of these fields ends in the retry toast
                                    // and no user is saved.
                                    String USER_INFO_ID = jsonResult.getString("USER_INFO_ID");
                                    String USER_INFO_Name = jsonResult.getString("USER_INFO_Name");
                                    String Admin_ID = jsonResult.getString("Admin_ID");
                                    String userauthorize = jsonResult.getString("userauthorize");
                                    String Corporation_Name = jsonResult.getString("Corporation_Name");
                                    String Currency_ID = jsonResult.getString("Currency_ID");
                                    String Currency_Name = jsonResult.getString("Currency_Name");
                                    String strValue = jsonResult.getString("strValue");
                                    String RoleView = jsonResult.getString("RoleView");
                                    String IsAdminRole = jsonResult.getString("IsAdminRole");
                                    String IsByWholePrice = jsonResult.getString("IsByWholePrice");
                                    String IsCheckEditSalesPrice = jsonResult.getString("IsCheckEditSalesPrice");
                                    String IsDirectInStock = jsonResult.getString("IsDirectInStock");
                                    String IsDirectOutStock = jsonResult.getString("IsDirectOutStock");
                                    String IsEditPurchasePrice = jsonResult.getString("IsEditPurchasePrice");
                                    String IsEditSalesPrice = jsonResult.getString("IsEditSalesPrice");
                                    String IsFreeApprove = jsonResult.getString("IsFreeApprove");
                                    String IsNoStockSubmit = jsonResult.getString("IsNoStockSubmit");
                                    String Industry_ID = jsonResult.getString("Industry_ID");
                                    String IsStockCheck = jsonResult.getString("IsStockCheck");
                                    String IsStockApprove = jsonResult.getString("IsStockApprove");
                                    String USER_INT_ID = jsonResult.getString("USER_INT_ID");

                                    // The typed username and password are kept together with the
                                    // server's fields; islogin 1 is what lets onCreate skip this
                                    // screen next time. Map_OpenType starts empty, and navigateset
                                    // later changes it through updateMap_OpenType.
                                    UserInfo u = new UserInfo();
                                    u.setLogin_Name(username);
                                    u.setPassward(pwd);
                                    u.setUSER_INFO_ID(USER_INFO_ID);
                                    u.setUSER_INFO_Name(USER_INFO_Name);
                                    u.setAdmin_ID(Admin_ID);
                                    u.setuserauthorize(userauthorize);
                                    u.setCorporation_Name(Corporation_Name);
                                    u.setCurrency_ID(Currency_ID);
                                    u.setCurrency_Name(Currency_Name);
                                    u.setislogin(1);
                                    u.setstrValue(strValue);
                                    u.setRoleView(RoleView);
                                    u.setIsAdminRole(IsAdminRole);
                                    u.setIsByWholePrice(IsByWholePrice);
                                    u.setIsCheckEditSalesPrice(IsCheckEditSalesPrice);
                                    u.setIsDirectInStock(IsDirectInStock);
                                    u.setIsDirectOutStock(IsDirectOutStock);
                                    u.setIsEditPurchasePrice(IsEditPurchasePrice);
                                    u.setIsEditSalesPrice(IsEditSalesPrice);
                                    u.setIsFreeApprove(IsFreeApprove);
                                    u.setIsNoStockSubmit(IsNoStockSubmit);
                                    u.setIndustry_ID(Industry_ID);
                                    u.setIsStockCheck(IsStockCheck);
                                    u.setIsStockApprove(IsStockApprove);
                                    u.setUSER_INT_ID(USER_INT_ID);
                                    u.setMap_OpenType("");
                                    // Called before MainActivity is started, so the user is stored
                                    // before the next screen opens.
                                    ulService.userlogin(u);

                                    Intent intent = new Intent(login.this,MainActivity.class);
                                    startActivity(intent);
                                }else{
                                    Message msg = handerMessage.obtainMessage();
                                    msg.what = 0;
                                    msg.obj = Message;
                                    handerMessage.sendMessage(msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                Message msg = handerMessage.obtainMessage();
                                msg.what = 0;
                                msg.obj = "请求失败，请稍后重试";
                                handerMessage.sendMessage(msg);
                            }
                        }
                    }.start();
                }
            }
        });

    }
}
