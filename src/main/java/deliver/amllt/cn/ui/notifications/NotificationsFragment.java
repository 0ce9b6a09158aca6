/*
 * Builds the profile screen. It reads the stored login through UserLoginService.autologin, copies
 * the user's ids into static fields, shows the user's name, and wires three rows to open the
 * navigateset, performance and set activities. The logout row reloads the stored user, logs it
 * out, and starts the login screen in a fresh task.
 */
package deliver.amllt.cn.ui.notifications;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import deliver.amllt.cn.MainActivity;
import deliver.amllt.cn.R;
import deliver.amllt.cn.UserInfo;
import deliver.amllt.cn.UserLoginService;
import deliver.amllt.cn.login;
import deliver.amllt.cn.navigateset;
import deliver.amllt.cn.performance;
import deliver.amllt.cn.set;

public class NotificationsFragment extends Fragment {

    private NotificationsViewModel notificationsViewModel;
    /// <summary>
    /// 用户会话标识
    /// </summary>
    public static String USER_INFO_ID = "";
    /// <summary>
    /// 用户市场唯一标识
    /// </summary>
    public static String USER_INT_ID = "";
    /**
     * Like the two fields above, it's static, so the value is shared by every instance and stays
     * until the next onCreateView overwrites it; it starts as an empty string.
     */
    public static String Admin_ID = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        //获取Activity
        final MainActivity mainActivity = (MainActivity) getActivity();
        //用户登录判断
        UserLoginService userLoginService = new UserLoginService(mainActivity);
        //1、先本地自动登录，获取完整的userinfo信息
        UserInfo userInfo = userLoginService.autologin();
        // autologin must return a non-null UserInfo or this throws; the ids are copied on every
        // view creation, so they track the latest stored login.
        this.USER_INT_ID = userInfo.getUSER_INT_ID();
        this.USER_INFO_ID = userInfo.getUSER_INFO_ID();
        this.Admin_ID = userInfo.getAdmin_ID();

        TextView txtUserName = root.findViewById(R.id.txtUserName);
        // The name shown is fixed at view creation and isn't refreshed if the login changes while
        // the view lives.
        txtUserName.setText(userInfo.getUSER_INFO_Name());
        ImageView imgUserPhoto = root.findViewById(R.id.imgUserPhoto);
        LinearLayout btnNavigateSet = root.findViewById(R.id.btnNavigateSet);
        btnNavigateSet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // mainActivity is captured when the view is built, so these three rows start
                // activities from that activity.
                Intent intent = new Intent(mainActivity, navigateset.class);
                startActivity(intent);
            }
        });
        LinearLayout btnPerformance = root.findViewById(R.id.btnPerformance);
        btnPerformance.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(mainActivity, performance.class);
                startActivity(intent);
            }
        });

        LinearLayout btnSet = root.findViewById(R.id.layout_set);
        btnSet.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(mainActivity, set.class);
                startActivity(intent);
            }
        });
        LinearLayout loginOutAction = root.findViewById(R.id.loginOutAction);
        loginOutAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The activity and user are fetched again at click time rather than reused from
                // view creation, so logout acts on the login stored at that moment.
                final MainActivity activity = (MainActivity) getActivity();
                //退出操作
                UserLoginService userLoginService = new UserLoginService(activity);
                //1、先本地自动登录，获取完整的userinfo信息
                UserInfo userInfo = userLoginService.autologin();
                userLoginService.userloginout(userInfo);
                // The login screen replaces every screen opened while signed in, so Back can't
                // return to them.
                Intent intent = new Intent(activity, login.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        return root;
    }
}
