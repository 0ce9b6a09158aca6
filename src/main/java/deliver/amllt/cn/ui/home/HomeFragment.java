/*
 * Shows orders fetched from the server as a paged list split across four tabs, and lets the user
 * open, add, cancel, deliver or navigate to an order. onCreateView copies the user IDs, wires the
 * tabs and the search and add buttons, and starts the first fetch. initData posts a request on a
 * worker thread, toListData turns the JSON reply into BusinessOrder rows and sets pages, and
 * hander appends those rows to ListData on the handler's thread, building the adapter and scroll
 * listener on the first page. The fields page, pages, querytype and ListData are shared by the
 * tab, search, scroll, cancel and deliver paths; each path resets page to 1 or advances it before
 * it calls initData. Cancel and deliver ask for confirmation in a dialog, post to the server off
 * the main thread and report back through handerMessage toasts.
 */
package deliver.amllt.cn.ui.home;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import deliver.amllt.cn.BusinessOrder;
import deliver.amllt.cn.BusinessOrderAdapter;
import deliver.amllt.cn.EntityOrder;
import deliver.amllt.cn.MainActivity;
import deliver.amllt.cn.MyListView;
import deliver.amllt.cn.R;
import deliver.amllt.cn.UserInfo;
import deliver.amllt.cn.UserLoginService;
import deliver.amllt.cn.Utility;
import deliver.amllt.cn.UtilityEncoding;
import deliver.amllt.cn.order;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements MyListView.ILoadListener, but the list view is given its own anonymous listener
 * inside hander; the fragment's own onLoadMore only moves page.
 */
public class HomeFragment extends Fragment implements MyListView.ILoadListener {

    private HomeViewModel homeViewModel;
    /**
     * Rows shown by the list. The adapter built in hander keeps a reference to this list, so tab
     * changes and reloads clear it in place, while search swaps in a new list and drops the
     * adapter.
     */
    private ArrayList<BusinessOrder> ListData = new ArrayList<>();
    private MyListView lv;
    private BusinessOrderAdapter businessOrderAdapter;
    private EditText txtKeyword;
    /**
     * 1-based page index sent as page_index. Tabs, search and a successful cancel or deliver reset
     * it to 1, and each scroll load raises it by one.
     */
    private int page;
    /**
     * Rows asked for per page; set to 5 in onCreateView.
     */
    private int each_count;
    /**
     * Total page count from the latest reply. toListData writes it on the worker thread, and it is
     * compared with page to decide when loading ends.
     */
    private int pages;
    private LinearLayout div_empty;
    private String state="1";
    /**
     * Tab filter sent as querytype and used to tag each reply. Tabs 1 to 4 set it to "0", "1", "2"
     * and "4".
     */
    private String querytype = "0";
    private String mDeviceID;
    LinearLayout tabLine1,tabLine2,tabLine3,tabLine4;
    TextView tabTxt1,tabTxt2,tabTxt3,tabTxt4;
    LinearLayout tab1,tab2,tab3,tab4;

    private static String URL_UpdateUserAndroidDeviceID= Utility.getRequestURL("api_UserInfo.ashx?method=UpdateUserAndroidDeviceID","BuySales");
    /**
     * Set from the autologin result each time onCreateView runs. Because they are static, the
     * values are shared by every instance and can be read from other classes.
     */
    public static String USER_INT_ID="";
    public static String Admin_ID="";
    public static String USER_INFO_ID="";
    /**
     * Endpoints resolved once, when the class loads, by Utility.getRequestURL from a path and the
     * "BuySales" argument. URL serves the paged order list that initData fetches.
     */
    private static String URL= Utility.getRequestURL("order/api_Order.ashx?method=GetOrder","BuySales");
    /**
     * Posted to by cancelAction with the order ID.
     */
    private static String URL_cancelReceiveOrder= Utility.getRequestURL("order/api_Order.ashx?method=cancelReceiveOrder","BuySales");
    /**
     * Posted to by deliverAction with the order ID.
     */
    private static String URL_sendReceiveOrder= Utility.getRequestURL("order/api_Order.ashx?method=sendReceiveOrder","BuySales");

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread creating the
     * fragment. what == 0 toasts msg.obj for a long duration, unless the fragment has left its
     * activity by then.
     */
    Handler handerMessage = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if(msg.what==0 && getActivity()!=null){
                MainActivity mainActivity = (MainActivity) getActivity();
                Toast.makeText(mainActivity.getApplicationContext(),msg.obj.toString(), Toast.LENGTH_LONG).show();
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        final MainActivity mainActivity = (MainActivity) getActivity();
        UserLoginService userLoginService=new UserLoginService(mainActivity);
        // autologin is asked here and its IDs are copied into the static fields; the navigate
        // action calls it again to read the map setting.
        UserInfo userInfo = userLoginService.autologin();
        USER_INT_ID=userInfo.getUSER_INT_ID();
        USER_INFO_ID=userInfo.getUSER_INFO_ID();
        Admin_ID=userInfo.getAdmin_ID();

        lv = root.findViewById(R.id.listView);
        txtKeyword = root.findViewById(R.id.txtKeyword);
        tab1 = root.findViewById(R.id.tab1);
        tab2 = root.findViewById(R.id.tab2);
        tab3 = root.findViewById(R.id.tab3);
        tab4 = root.findViewById(R.id.tab4);
        tabLine1 = root.findViewById(R.id.tabLine1);
        tabLine2 = root.findViewById(R.id.tabLine2);
        tabLine3 = root.findViewById(R.id.tabLine3);
        tabLine4 = root.findViewById(R.id.tabLine4);
        tabTxt1 = root.findViewById(R.id.tabTxt1);
        tabTxt2 = root.findViewById(R.id.tabTxt2);
        tabTxt3 = root.findViewById(R.id.tabTxt3);
        tabTxt4 = root.findViewById(R.id.tabTxt4);

        // Both borders are loaded once and shared by the four tab handlers. Each handler gives the
        // chosen tab's line the active border and the other three lines the common one.
        Resources res =getResources();
        Drawable tabactive_border_drawable= res.getDrawable(R.drawable.tabactive_border);
        Drawable tabcommon_border_drawable= res.getDrawable(R.drawable.tabcommon_border);
        // Each tab handler repeats the same steps: restyle the tabs, set the filter, go back to
        // page 1, empty the current list, drop the adapter and fetch. Tab 1 sends querytype "0".
        tab1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                tabLine1.setBackground(tabactive_border_drawable);
                tabLine2.setBackground(tabcommon_border_drawable);
                tabLine3.setBackground(tabcommon_border_drawable);
                tabLine4.setBackground(tabcommon_border_drawable);
                tabTxt1.setTextColor(getResources().getColor(R.color.tabactive_color));
                tabTxt2.setTextColor(getResources().getColor(R.color.tabcommon_color));
                tabTxt3.setTextColor(getResources().getColor(R.color.tabcommon_color));
                tabTxt4.setTextColor(getResources().getColor(R.color.tabcommon_color));
                state="1";
                querytype="0";
                page=1;
                // The adapter is notified only when rows exist. ListData gains rows only in
                // hander, which builds the adapter at the same time, so on an empty list the
                // adapter may still be null.
                if (ListData.size() > 0) {
                    ListData.clear();
                    businessOrderAdapter.notifyDataSetChanged();
                }
                // With the adapter null, hander builds a new one for the new querytype and sets a
                // fresh load listener when the first page arrives.
                businessOrderAdapter = null;
                // Clears the end state left by the previous tab so the new tab's pages can load on
                // scroll.
                lv.setClearEnd();
                initData();
            }
        });
        // Tab 2 sends querytype "1"; otherwise it works as tab 1.
        tab2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                tabLine1.setBackground(tabcommon_border_drawable);
                tabLine2.setBackground(tabactive_border_drawable);
                tabLine3.setBackground(tabcommon_border_drawable);
                tabLine4.setBackground(tabcommon_border_drawable);
                tabTxt1.setTextColor(getResources().getColor(R.color.tabcommon_color));
                tabTxt2.setTextColor(getResources().getColor(R.color.tabactive_color));
                tabTxt3.setTextColor(getResources().getColor(R.color.tabcommon_color));
                tabTxt4.setTextColor(getResources().getColor(R.color.tabcommon_color));
                state="4";
                querytype="1";
                page=1;
                if (ListData.size() > 0) {
                    ListData.clear();
                    businessOrderAdapter.notifyDataSetChanged();
                }
                businessOrderAdapter = null;
                lv.setClearEnd();
                initData();
            }
        });
        // Tab 3 sends querytype "2"; otherwise it works as tab 1.
        tab3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                tabLine1.setBackground(tabcommon_border_drawable);
                tabLine2.setBackground(tabcommon_border_drawable);
                tabLine3.setBackground(tabactive_border_drawable);
                tabLine4.setBackground(tabcommon_border_drawable);
                tabTxt1.setTextColor(getResources().getColor(R.color.tabcommon_color));
                tabTxt2.setTextColor(getResources().getColor(R.color.tabcommon_color));
                tabTxt3.setTextColor(getResources().getColor(R.color.tabactive_color));
                tabTxt4.setTextColor(getResources().getColor(R.color.tabcommon_color));
                state="2";
                querytype="2";
                page=1;
                if (ListData.size() > 0) {
                    ListData.clear();
                    businessOrderAdapter.notifyDataSetChanged();
                }
                businessOrderAdapter = null;
                lv.setClearEnd();
                initData();
            }
        });
        // Tab 4 sends querytype "4"; otherwise it works as tab 1.
        tab4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                tabLine1.setBackground(tabcommon_border_drawable);
                tabLine2.setBackground(tabcommon_border_drawable);
                tabLine3.setBackground(tabcommon_border_drawable);
                tabLine4.setBackground(tabactive_border_drawable);
                tabTxt1.setTextColor(getResources().getColor(R.color.tabcommon_color));
                tabTxt2.setTextColor(getResources().getColor(R.color.tabcommon_color));
                tabTxt3.setTextColor(getResources().getColor(R.color.tabcommon_color));
                tabTxt4.setTextColor(getResources().getColor(R.color.tabactive_color));
                state="3";
                querytype="4";
                page=1;
                if (ListData.size() > 0) {
                    ListData.clear();
                    businessOrderAdapter.notifyDataSetChanged();
                }
                businessOrderAdapter = null;
                lv.setClearEnd();
                initData();
            }
        });

        LinearLayout addAction = root.findViewById(R.id.addAction);
        addAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entity is built from a freshly obtained empty parcel, then the fields for
                // this launch are set by hand.
                Parcel mParcel = Parcel.obtain();
                EntityOrder entityData = EntityOrder.CREATOR.createFromParcel(mParcel);
                entityData.setCustomer_ID("");
                entityData.setCustomer_Name("");
                entityData.setCustomer_Address("");
                // Marks the launch with operate "add", blank customer fields and a zero
                // ReduceChange. The order screen receives the entity under the key "OrderEntity",
                // as in the row actions below.
                entityData.setoperate("add");
                entityData.setcomefrom("mine");
                entityData.setReduceChange(0.0);
                final MainActivity mainActivity = (MainActivity) getActivity();
                Intent intent = new Intent(mainActivity, order.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("OrderEntity", entityData);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        LinearLayout searchAction = root.findViewById(R.id.searchAction);
        searchAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page=1;
                // A new list replaces ListData rather than clearing it, so the old adapter keeps
                // the old list; it is taken off the list view, so its rows can't be tapped while the
                // search runs. Nulling the adapter makes hander build a new one around the new
                // list.
                ListData=new ArrayList<BusinessOrder>();
                lv.setAdapter(null);
                businessOrderAdapter=null;
                // As on a tab change, the end state of the last list is cleared so the search's
                // pages load on scrolling.
                lv.setClearEnd();
                initData();
            }
        });

        div_empty=root.findViewById(R.id.div_empty);

        page = 1;//起始第1页
        // Five rows per page: when the reply reports pages as 3, at most 15 rows load before the
        // list marks its end.
        each_count = 5;
        // First fetch, under tab 1's filter. txtKeyword must already be found above, because
        // initData reads it.
        initData();
        return root;
    }

    /**
     * Receives taps from the adapter's rows. position indexes ListData, so it must match the list
     * the adapter was built on. operate picks the action, and any value not handled here does
     * nothing.
     */
    private BusinessOrderAdapter.MyClickListener mListener = new BusinessOrderAdapter.MyClickListener(){
        @Override
        public void myOnClick(int position, View v, String operate) {
            String business_Order_ID=ListData.get(position).getBusiness_Order_ID();
            // view and send both open the order screen for that order ID and pass operate through
            // unchanged.
            if(operate.equals("view")||operate.equals("send")){
                //进入订单详情页
                Parcel mParcel = Parcel.obtain();
                EntityOrder entityData = EntityOrder.CREATOR.createFromParcel(mParcel);
                entityData.setBusiness_Order_ID(business_Order_ID);
                entityData.setoperate(operate);
                entityData.setcomefrom("mine");

                final MainActivity mainActivity = (MainActivity) getActivity();
                Intent intent = new Intent(mainActivity, order.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("OrderEntity", entityData);
                intent.putExtras(bundle);
                startActivity(intent);
            }else if(operate.equals("cancel")){
                String customerName=ListData.get(position).getCustomer_Name();
                cancelAction(business_Order_ID,customerName);
            }else if(operate.equals("deliver")){
                String customerName=ListData.get(position).getCustomer_Name();
                deliverAction(business_Order_ID,customerName);
            }else if(operate.equals("navigate")){
                final MainActivity mainActivity = (MainActivity) getActivity();
                UserLoginService userLoginService=new UserLoginService(mainActivity);
                UserInfo userInfo = userLoginService.autologin();
                String map_OpenType=userInfo.getMap_OpenType();
                //拉起地图导航
                String customer_Longitude=ListData.get(position).getCustomer_Longitude();
                String customer_Latitude=ListData.get(position).getCustomer_Latitude();
                String customer_Address=ListData.get(position).getCustomer_Address();
                String customer_Short_Address=ListData.get(position).getCustomer_Short_Address();
                // Map_OpenType "2" opens the baidumap scheme; any other value, including an empty
                // one, opens the amapuri scheme.
                if(map_OpenType.equals("2")){
                    //百度地图
                    Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:"
                            +customer_Latitude+","+customer_Longitude+"|name:" +
                            Uri.encode(customer_Short_Address)+"&mode=riding");
                    mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }else{
                    //高德地图
                    Uri uri = Uri.parse("amapuri://route/plan/?dlat="+customer_Latitude+"&dlon="+customer_Longitude+"&dname="+Uri.encode(customer_Short_Address)+"&dev=0&t=0");
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", uri));
                }
            }
        }
    };

    /**
     * Receives the parsed page from initData (msg.what 1) and appends it to ListData in place. The
     * adapter holds that same list. A page asked for under another tab than the one shown now, or
     * one that comes after the fragment has left its activity, is dropped.
     */
    Handler hander = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // getActivity is checked because the adapter needs the activity's application context.
            // A reply tagged with another querytype is dropped, so a slow page from a previous tab
            // cannot mix into the current list.
            if (msg.what == 1 && querytype.equals(msg.getData().getString("querytype")) && getActivity() != null) {
                // msg.obj holds the list returned by toListData. An empty list still reaches the
                // placeholder update below.
                ArrayList<BusinessOrder> list = (ArrayList<BusinessOrder>) msg.obj;
                for (int i = 0; i < list.size(); i++) {
                    String Business_Order_ID = list.get(i).getBusiness_Order_ID();
                    String Sales = list.get(i).getSales();
                    String Sales_Name = list.get(i).getSales_Name();
                    String Customer_ID = list.get(i).getCustomer_ID();
                    String Customer_Name = list.get(i).getCustomer_Name();
                    String Customer_Address = list.get(i).getCustomer_Address();
                    String Customer_Short_Address = list.get(i).getCustomer_Short_Address();
                    String Customer_Telphone = list.get(i).getCustomer_Telphone();
                    String Order_Date = list.get(i).getOrder_Date();
                    String Order_Sum_Price = list.get(i).getOrder_Sum_Price();
                    String Order_Remark = list.get(i).getOrder_Remark();
                    String Order_State = list.get(i).getOrder_State();
                    String Order_Number = list.get(i).getOrder_Number();
                    String Establish_Date = list.get(i).getEstablish_Date();
                    String Amount_Receivable = list.get(i).getAmount_Receivable();
                    String Amount_Received = list.get(i).getAmount_Received();
                    String WholeDiscount = list.get(i).getWholeDiscount();
                    String ReduceChange = list.get(i).getReduceChange();
                    String Pay_State = list.get(i).getPay_State();
                    String Summary = list.get(i).getSummary();
                    String Storage_Name = list.get(i).getStorage_Name();
                    String IsByWholePrice = list.get(i).getIsByWholePrice();
                    String IsUseWholePrice = list.get(i).getIsUseWholePrice();
                    String Express_Number = list.get(i).getExpress_Number();
                    String Amount_Received_T = list.get(i).getAmount_Received_T();
                    String Free_Receipt_Amount_T = list.get(i).getFree_Receipt_Amount_T();
                    String Amount_Finish = list.get(i).getAmount_Finish();
                    String State_Name = list.get(i).getState_Name();
                    String Pay_State_Name = list.get(i).getPay_State_Name();
                    String order_id = list.get(i).getorder_id();
                    String Customer_Longitude = list.get(i).getCustomer_Longitude();
                    String Customer_Latitude = list.get(i).getCustomer_Latitude();
                    // Each row is rebuilt as a fresh BusinessOrder from an empty parcel, which is
                    // recycled right away, and is then filled from the parsed row's getters.
                    Parcel mParcel = Parcel.obtain();
                    BusinessOrder entityData = BusinessOrder.CREATOR.createFromParcel(mParcel);
                    mParcel.recycle();
                    entityData.setBusiness_Order_ID(Business_Order_ID);
                    entityData.setSales(Sales);
                    entityData.setSales_Name(Sales_Name);
                    entityData.setCustomer_ID(Customer_ID);
                    entityData.setCustomer_Name(Customer_Name);
                    entityData.setCustomer_Address(Customer_Address);
                    entityData.setCustomer_Short_Address(Customer_Short_Address);
                    entityData.setCustomer_Telphone(Customer_Telphone);
                    entityData.setOrder_Date(Order_Date);
                    entityData.setOrder_Sum_Price(Order_Sum_Price);
                    entityData.setOrder_Remark(Order_Remark);
                    entityData.setOrder_State(Order_State);
                    entityData.setOrder_Number(Order_Number);
                    entityData.setEstablish_Date(Establish_Date);
                    entityData.setAmount_Receivable(Amount_Receivable);
                    entityData.setAmount_Received(Amount_Received);
                    entityData.setWholeDiscount(WholeDiscount);
                    entityData.setReduceChange(ReduceChange);
                    entityData.setPay_State(Pay_State);
                    entityData.setSummary(Summary);
                    entityData.setStorage_Name(Storage_Name);
                    entityData.setIsByWholePrice(IsByWholePrice);
                    entityData.setIsUseWholePrice(IsUseWholePrice);
                    entityData.setExpress_Number(Express_Number);
                    entityData.setAmount_Received_T(Amount_Received_T);
                    entityData.setFree_Receipt_Amount_T(Free_Receipt_Amount_T);
                    entityData.setAmount_Finish(Amount_Finish);
                    entityData.setState_Name(State_Name);
                    entityData.setPay_State_Name(Pay_State_Name);
                    entityData.setorder_id(order_id);
                    entityData.setCustomer_Longitude(Customer_Longitude);
                    entityData.setCustomer_Latitude(Customer_Latitude);
                    // Rows are appended in place rather than replacing ListData, so an adapter
                    // already built on this list sees the new rows after notifyDataSetChanged.
                    ListData.add(entityData);
                }
                // The placeholder reflects the whole list, not just this page: an empty later page
                // keeps it hidden while earlier rows remain.
                if(ListData.size()>0){
                    div_empty.setVisibility(View.GONE);
                }else{
                    div_empty.setVisibility(View.VISIBLE);
                }
                // No adapter means this is a first page after start, a tab change or a search. Any
                // other reply is a further page, or a reload into the adapter that was kept.
                if (businessOrderAdapter == null) {
                    final MainActivity mainActivity = (MainActivity) getActivity();
                    // The adapter is given the current querytype, which is why a tab change must
                    // build a new adapter rather than reuse the old one.
                    businessOrderAdapter = new BusinessOrderAdapter(ListData, mainActivity.getApplicationContext(), R.layout.order_list_item, mListener, querytype);
                    lv.setAdapter(businessOrderAdapter);
                    //页面滑动监听，加载数据
                    //思路原理是，在设置滑动监听的回调方法中，判断界面已经滑到最底部，我们就调用加载更多的数据放入到集合中显示
                    lv.setLoadListener(new MyListView.ILoadListener() {
                        @Override
                        public void onLoadMore() {
                            //上拉加载 数据
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //添加数据
                                    page = page + 1;
                                    // With pages = 3, stepping from page 2 gives 3, which equals
                                    // pages, so the last page is fetched and the end is marked at
                                    // once. If another load still fires, page becomes 4, exceeds
                                    // pages, and only the end is marked.
                                    if (page == pages) {
                                        initData();
                                        lv.setLoadEnd();
                                    } else if (page > pages) {
                                        lv.setLoadEnd();
                                    } else {
                                        initData();
                                    }

                                }
                            }, 1000);
                        }
                    });
                }else{
                    // Later pages refresh the existing adapter. If hander already runs on the main
                    // thread, runOnUiThread runs the block at once.
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            businessOrderAdapter.notifyDataSetChanged();
                            // Below the last page, loadComplete lets the list ask for more; at or
                            // past the last page, the end is marked. For example, pages = 4 and
                            // page = 2 gives loadComplete.
                            if (page == pages) {
                                lv.setLoadEnd();
                            } else if (page > pages) {
                                lv.setLoadEnd();
                            } else {
                                lv.loadComplete();
                            }
                        }
                    });
                }
            }
        }
    };

    /**
     * Posts notification id 1 with pushString as its text. Reusing the id means each call replaces
     * the previous notification rather than adding one.
     */
    private void showNotification(String pushString) {
        MainActivity mainActivity = (MainActivity) getActivity();
        // 通知管理
        NotificationManager notificationManager = (NotificationManager) mainActivity
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        // 创建 渠道
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_006", "name", NotificationManager.IMPORTANCE_DEFAULT);
            final AudioAttributes att = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).
                    build();
            channel.enableVibration(true);//在这加震动
            // The sound URI is built from the package name and the numeric resource ID of
            // R.raw.inform.
            channel.setSound(Uri.parse("android.resource://deliver.amllt.cn/raw/"+R.raw.inform), att);//添加铃声
            notificationManager.createNotificationChannel(channel);
            Intent intent = new Intent(mainActivity,MainActivity.class);
            // Uses request code 0 with FLAG_IMMUTABLE. Android 12 and later require a mutability
            // flag on every PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(mainActivity, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            notification = new Notification.Builder(mainActivity)
                    .setChannelId("channel_006")
                    .setContentTitle("示例快送提醒")
                    .setContentText(pushString)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.drawable.amlltlogo)
                    .build();
        } else {
            // Before O there is no channel. This notification vibrates for 500 ms with no delay,
            // then pauses 1000 ms. It is ongoing, so the user cannot swipe it away, and it has no
            // tap intent.
            notification = new NotificationCompat.Builder(mainActivity)
                    .setContentTitle("示例快送提醒")
                    .setVibrate(new long[]{0, 500, 1000})
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setContentText(pushString)
                    .setSmallIcon(R.drawable.amlltlogo)
                    .setOngoing(true) // 设置常驻 Flag
                    .setChannelId("channel_006")
                    .build();
        }
        notificationManager.notify(1, notification);
    }

    /**
     * Asks for confirmation with the customer's name. On 确定 it posts the order ID to
     * URL_cancelReceiveOrder on a new thread; the negative button only closes the dialog.
     */
    public void cancelAction(String Business_Order_ID,String customerName){
        final MainActivity mainActivity = (MainActivity) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("确认");
        builder.setMessage("客户："+customerName+"，确定取消接单吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //注意：不可以在此直接执行网络请求否则报错：android.os.NetworkOnMainThreadException
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        // The request body holds only Business_Order_ID. A put failure is printed,
                        // and the post still goes ahead with whatever the object holds.
                        JSONObject jObj = new JSONObject();
                        try {
                            jObj.put("Business_Order_ID",Business_Order_ID);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            MainActivity mainActivity = (MainActivity) getActivity();
                            // The reply must be JSON with an integer Code and a string Message. A
                            // missing key throws JSONException and leads to the failure toast
                            // below.
                            String res = Utility.httpPost(URL_cancelReceiveOrder,Utility.getRequestData(jObj,mainActivity));
                            JSONObject result = new JSONObject(res);
                            int code = result.getInt("Code");
                            String message= result.getString("Message");
                            // Code 1 means success. Any other code only toasts the server Message.
                            // A reply that is not JSON toasts a request failure.
                            if (code==1) {
                                Message msg=handerMessage.obtainMessage();
                                msg.what=0;
                                msg.obj=message;
                                handerMessage.sendMessage(msg);
                                // On success the list restarts from page 1 under the same
                                // querytype. ListData is cleared on the main thread, with the
                                // adapter told, and the adapter is kept, so hander appends into
                                // the same list and notifies once the page arrives.
                                page=1;
                                mainActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ListData.size() > 0) {
                                            ListData.clear();
                                            businessOrderAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                                // The clear is posted to the main queue before initData's reply
                                // can be, so the old rows are gone before the first page is
                                // appended.
                                initData();
                            } else {
                                Message msg=handerMessage.obtainMessage();
                                msg.what=0;
                                msg.obj=message;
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
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        // show comes before getButton because the dialog's buttons exist only once the dialog has
        // been created, which show does; before that, getButton gives null.
        AlertDialog dlg = builder.show();// 不需要绑定按键事件
        Button pBtn = dlg.getButton(DialogInterface.BUTTON_POSITIVE); //确定按钮
        Button nBtn = dlg.getButton(DialogInterface.BUTTON_NEGATIVE); //取消按钮
        // The cast relies on the buttons sitting in a LinearLayout, whose weights are set below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pBtn.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        //设置按钮之间的左右间隔
        layoutParams.setMargins(10, 10, 10, 10);
        // Width 0 with equal weights of 500 splits the row evenly, so each button takes half the
        // space left after the 10 px margins.
        layoutParams.width = 0;
        layoutParams.weight = 500;
        LinearLayout.LayoutParams nlayoutParams = (LinearLayout.LayoutParams) nBtn.getLayoutParams();
        nlayoutParams.gravity = Gravity.CENTER;
        // 设置按钮之间的左右间隔
        nlayoutParams.setMargins(10, 10, 10, 10);
        nlayoutParams.width = 0;
        nlayoutParams.weight = 500;
        pBtn.setLayoutParams(layoutParams);
        nBtn.setLayoutParams(nlayoutParams);
        // The confirm button is drawn blue with white text and the cancel button grey; these
        // colors replace the theme's button backgrounds.
        pBtn.setBackgroundColor(Color.parseColor("#1C6AFC"));
        pBtn.setTextColor(Color.parseColor("#FFFFFF"));
        nBtn.setBackgroundColor(Color.parseColor("#DDDDDD"));
    }

    /**
     * Same flow as cancelAction, with 已送达 wording and URL_sendReceiveOrder as the endpoint.
     */
    public void deliverAction(String Business_Order_ID,String customerName){
        final MainActivity mainActivity = (MainActivity) getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle("确认");
        builder.setMessage("客户："+customerName+"，确定已送达吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //注意：不可以在此直接执行网络请求否则报错：android.os.NetworkOnMainThreadException
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        JSONObject jObj = new JSONObject();
                        try {
                            jObj.put("Business_Order_ID",Business_Order_ID);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        try {
                            MainActivity mainActivity = (MainActivity) getActivity();
                            // Reply handling matches cancelAction, including the failure toast for
                            // a reply that is not JSON.
                            String res = Utility.httpPost(URL_sendReceiveOrder,Utility.getRequestData(jObj,mainActivity));
                            JSONObject result = new JSONObject(res);
                            int code = result.getInt("Code");
                            String message= result.getString("Message");
                            if (code==1) {
                                Message msg=handerMessage.obtainMessage();
                                msg.what=0;
                                msg.obj=message;
                                handerMessage.sendMessage(msg);
                                // Same reload as in cancelAction: back to page 1 with ListData
                                // emptied on the main thread before fetching.
                                page=1;
                                mainActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (ListData.size() > 0) {
                                            ListData.clear();
                                            businessOrderAdapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                                initData();
                            } else {
                                Message msg=handerMessage.obtainMessage();
                                msg.what=0;
                                msg.obj=message;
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
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        // Styled exactly like the cancel dialog, after show so that both buttons exist.
        AlertDialog dlg = builder.show();// 不需要绑定按键事件
        Button pBtn = dlg.getButton(DialogInterface.BUTTON_POSITIVE); //确定按钮
        Button nBtn = dlg.getButton(DialogInterface.BUTTON_NEGATIVE); //取消按钮
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pBtn.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        //设置按钮之间的左右间隔
        layoutParams.setMargins(10, 10, 10, 10);
        layoutParams.width = 0;
        layoutParams.weight = 500;
        LinearLayout.LayoutParams nlayoutParams = (LinearLayout.LayoutParams) nBtn.getLayoutParams();
        nlayoutParams.gravity = Gravity.CENTER;
        // 设置按钮之间的左右间隔
        nlayoutParams.setMargins(10, 10, 10, 10);
        nlayoutParams.width = 0;
        nlayoutParams.weight = 500;
        pBtn.setLayoutParams(layoutParams);
        nBtn.setLayoutParams(nlayoutParams);
        pBtn.setBackgroundColor(Color.parseColor("#1C6AFC"));
        pBtn.setTextColor(Color.parseColor("#FFFFFF"));
        nBtn.setBackgroundColor(Color.parseColor("#DDDDDD"));
    }

    /**
     * Fetches one page on a new thread and hands it to hander. page, each_count, querytype and the
     * keyword are read inside the thread, so the values sent are those held when the thread runs,
     * not when initData was called.
     */
    public void initData() {
        //网络加载数据
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The keyword is read from the search box on every fetch, so tab changes and
                // scroll loads also filter by whatever text is typed there.
                String keyword =txtKeyword.getText().toString();
                JSONObject jObj = new JSONObject();
                try {
                    // comefrom "mine", an empty Storage_Name and process "storesend" are sent
                    // fixed; only page, each_count, keyword and querytype vary.
                    jObj.put("comefrom","mine");
                    jObj.put("Storage_Name","");
                    jObj.put("each_count",each_count);
                    jObj.put("page_index",page);
                    jObj.put("keyword",keyword);
                    jObj.put("querytype",querytype);
                    jObj.put("process","storesend");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                MainActivity mainActivity = (MainActivity) getActivity();
                // The post blocks this worker thread until the reply arrives. Its text goes
                // straight to toListData, which also updates pages.
                String res = Utility.httpPost(URL,Utility.getRequestData(jObj,mainActivity));
                List list = toListData(res);
                // Sent even when empty, so hander still updates the empty placeholder. The
                // querytype it was asked under goes with it.
                Message msg = new Message();
                msg.getData().putString("querytype", jObj.optString("querytype"));
                Utility.sendMsg(hander, msg, list);
            }
        }.start();
    }

    /**
     * Parses one reply into BusinessOrder rows. It reads countnum and then pages, setting the
     * field whenever both parse, and reads rows from ret.Rows only when countnum is above 0. A
     * JSONException is caught, and the rows built so far are returned, which may be none.
     */
    public List toListData(String data) {
        //解析Json
        ArrayList list = new ArrayList();
        try {
            JSONObject jObj = new JSONObject(data);
            int countnum = jObj.getInt("countnum");
            // Set on the worker thread before any row is read, so pages changes even for a reply
            // whose rows later fail to parse.
            pages=jObj.getInt("pages");
            // For example, countnum 0 prints a notice and returns an empty list, which hander
            // still receives so the placeholder can show.
            if (countnum > 0) {
                JSONObject ListObj = jObj.getJSONObject("ret");
                JSONArray rows = ListObj.getJSONArray("Rows");
                // getString throws for any missing key, which ends the loop; rows parsed before
                // that row are kept and returned.
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    String Business_Order_ID = row.getString("Business_Order_ID");
                    String Sales = row.getString("Sales");
                    String Sales_Name = row.getString("Sales_Name");
                    String Customer_ID = row.getString("Customer_ID");
                    // Customer name, address, short address and remark are URI-decoded; the other
                    // fields keep the raw strings from the reply.
                    String Customer_Name = UtilityEncoding.decodeURIComponent(row.getString("Customer_Name"));
                    String Customer_Address = UtilityEncoding.decodeURIComponent(row.getString("Customer_Address"));
                    String Customer_Short_Address = UtilityEncoding.decodeURIComponent(row.getString("Customer_Short_Address"));
                    String Customer_Telphone = row.getString("Customer_Telphone");
                    String Order_Date = row.getString("Order_Date");
                    String Order_Sum_Price = row.getString("Order_Sum_Price");
                    String Order_Remark = UtilityEncoding.decodeURIComponent(row.getString("Order_Remark"));
                    String Order_State = row.getString("Order_State");
                    String Order_Number = row.getString("Order_Number");
                    String Establish_Date = row.getString("Establish_Date");
                    String Amount_Receivable = row.getString("Amount_Receivable");
                    String Amount_Received = row.getString("Amount_Received");
                    String WholeDiscount = row.getString("WholeDiscount");
                    String ReduceChange = row.getString("ReduceChange");
                    String Pay_State = row.getString("Pay_State");
                    String Summary = row.getString("Summary");
                    String Storage_Name = row.getString("Storage_Name");
                    String IsByWholePrice = row.getString("IsByWholePrice");
                    String IsUseWholePrice = row.getString("IsUseWholePrice");
                    String Express_Number = row.getString("Express_Number");
                    String Amount_Received_T = row.getString("Amount_Received_T");
                    String Free_Receipt_Amount_T = row.getString("Free_Receipt_Amount_T");
                    String Amount_Finish = row.getString("Amount_Finish");
                    String State_Name = row.getString("State_Name");
                    String Pay_State_Name = row.getString("Pay_State_Name");
                    String Sum_Supply_Price = row.getString("Sum_Supply_Price");
                    String order_id = row.getString("order_id");
                    String Customer_Longitude = row.getString("Customer_Longitude");
                    String Customer_Latitude = row.getString("Customer_Latitude");
                    // Each row starts from an empty parcel that is recycled at once, like the
                    // copies made in hander.
                    Parcel mParcel = Parcel.obtain();
                    BusinessOrder entityData = BusinessOrder.CREATOR.createFromParcel(mParcel);
                    mParcel.recycle();
                    entityData.setBusiness_Order_ID(Business_Order_ID);
                    entityData.setSales(Sales);
                    entityData.setSales_Name(Sales_Name);
                    entityData.setCustomer_ID(Customer_ID);
                    entityData.setCustomer_Name(Customer_Name);
                    entityData.setCustomer_Address(Customer_Address);
                    entityData.setCustomer_Short_Address(Customer_Short_Address);
                    entityData.setCustomer_Telphone(Customer_Telphone);
                    entityData.setOrder_Date(Order_Date);
                    entityData.setOrder_Sum_Price(Order_Sum_Price);
                    entityData.setOrder_Remark(Order_Remark);
                    entityData.setOrder_State(Order_State);
                    entityData.setOrder_Number(Order_Number);
                    entityData.setEstablish_Date(Establish_Date);
                    entityData.setAmount_Receivable(Amount_Receivable);
                    entityData.setAmount_Received(Amount_Received);
                    entityData.setWholeDiscount(WholeDiscount);
                    entityData.setReduceChange(ReduceChange);
                    entityData.setPay_State(Pay_State);
                    entityData.setSummary(Summary);
                    entityData.setStorage_Name(Storage_Name);
                    entityData.setIsByWholePrice(IsByWholePrice);
                    entityData.setIsUseWholePrice(IsUseWholePrice);
                    entityData.setExpress_Number(Express_Number);
                    entityData.setAmount_Received_T(Amount_Received_T);
                    entityData.setFree_Receipt_Amount_T(Free_Receipt_Amount_T);
                    entityData.setAmount_Finish(Amount_Finish);
                    entityData.setState_Name(State_Name);
                    entityData.setPay_State_Name(Pay_State_Name);
                    entityData.setSum_Supply_Price(Sum_Supply_Price);
                    entityData.setorder_id(order_id);
                    entityData.setCustomer_Longitude(Customer_Longitude);
                    entityData.setCustomer_Latitude(Customer_Latitude);
                    list.add(entityData);
                }
            } else {
                System.out.println("获取失败或无数据！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 上拉加载数据
     */
    @Override
    public void onLoadMore() {
        //使用Handler来模拟网络延时的耗时操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts no fetch. Further pages are loaded by the listener that hander sets on
                // the list view.
                page = page + 1;
            }
        }, 1000);
    }
}
