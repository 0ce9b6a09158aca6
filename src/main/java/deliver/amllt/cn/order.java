/*
 * Shows one sales order that the calling screen passes in as the "OrderEntity" extra, kept in a
 * static entity, and lets the user either edit and submit it or, in the read modes, load it from
 * the server and accept it. onCreate picks the mode from the entity's operate value, wires the
 * buttons and calls BindData. BindData fills the text views and hands the product list to the
 * hander handler, so the list view is built on the main thread. Network calls run on plain worker
 * threads: initData fetches the order, toListData writes the reply into the shared entity, then
 * BindData runs again. saveAction and outStockAction post to the server and report back through
 * handerMessage as toasts.
 */
package deliver.amllt.cn;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//销售单

public class order extends AppCompatActivity {
    /**
     * Image values kept in step with the product list, one entry per product at the same index.
     * hander refills it and the delete listener removes the matching index, so both lists must
     * change together or images land on the wrong rows.
     */
    private ArrayList<String> ImgListData = new ArrayList<String>();
    /**
     * Endpoints are built once when the class loads. This one takes a new order; the next two
     * fetch one order by ID and accept an order. All three pass the same "BuySales" argument to
     * Utility.getRequestURL.
     */
    private static String URL = Utility.getRequestURL("order/api_Order.ashx?method=SubmitOrder", "BuySales");
    private static String URL_getOrder_GetOrderByID = Utility.getRequestURL("order/api_Order.ashx?method=GetOrderByID", "BuySales");
    private static String URL_receiveOrder = Utility.getRequestURL("order/api_Order.ashx?method=receiveOrder", "BuySales");
    /**
     * Shown in place of the list when hander finds the product list empty, and hidden when it has
     * rows.
     */
    private LinearLayout div_empty;
    /**
     * Mode read from the entity. "send", "view" and "read" make the screen read-only, and only
     * "send" also shows the accept button. It is passed on to ProductAdapter.
     */
    private String operate;
    private LinearLayout outStockAction;
    private LinearLayout select_direction_customer;
    //接收上个界面传递来的数据
    private static EntityOrder objEntityOrderT;
    /**
     * Created with the no-argument constructor while the activity is built, so it is bound to the
     * main thread's looper. Worker threads send it messages with what 0 and a text in obj, and the
     * toast is shown on the main thread. Any other what value is ignored.
     */
    Handler handerMessage = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Toast.makeText(getApplicationContext(),
                        msg.obj.toString(),
                        Toast.LENGTH_LONG).show();
            }
            super.handleMessage(msg);
        }
    };
    private LinearLayout saveAction;
    private ListView lv;
    //产品列表
    private ProductAdapter productAdapter;
    private LinearLayout layoutAddProduct;
    /**
     * Stays false unless onCreate finds a read mode. It is passed to ProductAdapter so the rows
     * follow the same mode.
     */
    private boolean IsReadOnly;
    private EditText txtRemark;
    private TextView viewRemark;
    /**
     * Copied from the incoming entity and passed unchanged to ProductAdapter.
     */
    private String comefrom;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        //接收上个界面传递来的数据
        Intent intent = this.getIntent();
        // The entity lands in a static field, so it is shared by every instance of this screen and
        // outlives this one, and each later launch replaces it. A missing "OrderEntity" extra
        // leaves it null, and the next line then throws.
        objEntityOrderT = intent.getParcelableExtra("OrderEntity");
        comefrom=objEntityOrderT.getcomefrom();
        saveAction = findViewById(R.id.saveAction);

        outStockAction = findViewById(R.id.outStockAction);
        select_direction_customer=findViewById(R.id.select_direction_customer);
        operate = objEntityOrderT.getoperate();
        // Only the "send" mode makes the accept button visible. Every other mode leaves it as the
        // layout declares it.
        if (objEntityOrderT.getoperate().equals("send")) {
            outStockAction.setVisibility(View.VISIBLE);
        }

        outStockAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outStockAction();
            }
        });
        saveAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAction();
            }
        });

        layoutAddProduct = findViewById(R.id.layoutAddProduct);
        // These three modes are the only ones that load the order from the server by its
        // Business_Order_ID. Any other operate value is treated as editable and shows what the
        // passed entity already holds. initData returns at once, and its thread finishes later. It
        // starts before div_empty and txtRemark are looked up; this works because hander only
        // touches them on the main thread after onCreate has returned.
        if(objEntityOrderT.getoperate().equals("view")||objEntityOrderT.getoperate().equals("send")||objEntityOrderT.getoperate().equals("read")){
            IsReadOnly=true;
            initData(objEntityOrderT.getBusiness_Order_ID());
        }
        div_empty= findViewById(R.id.div_empty);
        txtRemark=findViewById(R.id.txtRemark);
        viewRemark=findViewById(R.id.viewRemark);
        // Read-only mode hides adding products, choosing a customer, editing the remark and saving,
        // and shows the remark as plain text instead.
        if(IsReadOnly){
            saveAction.setVisibility(View.GONE);
            layoutAddProduct.setVisibility(View.GONE);
            select_direction_customer.setVisibility(View.GONE);
            txtRemark.setVisibility(View.GONE);
            viewRemark.setVisibility(View.VISIBLE);

        }
        else{
            layoutAddProduct.setVisibility(View.VISIBLE);
            select_direction_customer.setVisibility(View.VISIBLE);
            txtRemark.setVisibility(View.VISIBLE);
            viewRemark.setVisibility(View.GONE);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true); // 设置返回键可用

            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("销售单");
        }

        // A fresh image list is set here; hander clears and refills it whenever a product list
        // arrives.
        ImgListData = new ArrayList<String>();



        // The first binding uses the entity as passed in. In the read modes BindData runs a second
        // time after initData has loaded the server copy.
        BindData();


    }


    //  左上角按钮
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow finishes this screen, then starts MainActivity and returns true. Any
        // other item goes to the superclass, and its result is returned without starting anything.
        if (id == android.R.id.home) {

            finish();
        } else {
            return super.onOptionsItemSelected(item);
        }

        startActivity(new Intent(order.this,  MainActivity.class));
        return true;
    }


    /**
     * Asks for confirmation with the customer name, then on confirm posts the order ID to
     * receiveOrder on a worker thread. The ID and name are read from the shared entity when the
     * dialog is built, not when the user confirms.
     */
    public void outStockAction() {

        String Business_Order_ID = objEntityOrderT.getBusiness_Order_ID();
        String customer_Name = objEntityOrderT.getCustomer_Name();


        AlertDialog.Builder builder = new AlertDialog.Builder(order.this);
        builder.setTitle("确认").setMessage( "客户："+customer_Name+"，确定接单吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new Thread(){
                    @Override
                    public void run() {

                        super.run();
                        JSONObject json = new JSONObject();
                        try {
                            // The payload holds only the order ID.
                            json.put("Business_Order_ID", Business_Order_ID);

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                        try {
                            // Utility.httpPost blocks this worker thread until the reply arrives.
                            // The reply must be a JSON object with an int "Code" and a string
                            // "Message"; otherwise the JSONException branch shows the generic
                            // failure text instead.
                            String BuyData=Utility.httpPost(URL_receiveOrder,Utility.getRequestData(json,order.this));
                            JSONObject jsonBuy=new JSONObject(BuyData);
                            int Code = jsonBuy.getInt("Code");
                            String message = jsonBuy.getString("Message");

                            // Code 1 means accepted: the message is toasted and MainActivity is
                            // started from this worker thread. Any other Code only toasts the
                            // message, and the screen stays open.
                            if(Code==1){
                                Message msg = handerMessage.obtainMessage();
                                msg.what=0;
                                msg.obj=message;
                                handerMessage.sendMessage(msg);//更新UI界面

                                Intent newOrder = new Intent(order.this, MainActivity.class);
                                startActivity(newOrder);
                            }
                            else{//显示情况
                                Message msg = handerMessage.obtainMessage();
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
        }).setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        // The buttons are looked up only after show(), because the dialog's views exist once it is
        // shown.
        final AlertDialog dialog = builder.show();
        final Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        final Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        // 获取布局参数并进行修改
        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton
                .getLayoutParams();
        // The cast assumes the dialog's button bar lays its buttons out in a LinearLayout. Width 0
        // with equal weights splits the row evenly. For example, on a 600-pixel row the four
        // 10-pixel side margins take 40, and the remaining 560 gives each button 280.
        positiveButtonLL.gravity = Gravity.CENTER;
        positiveButtonLL.setMargins(10, 10, 10, 10);
        positiveButtonLL.width = 0; // 设置宽度为0
        positiveButtonLL.weight = 500.0f; // 均分空间

        LinearLayout.LayoutParams negativeButtonLL = (LinearLayout.LayoutParams) negativeButton
                .getLayoutParams();
        negativeButtonLL.gravity = Gravity.CENTER;
        negativeButtonLL.setMargins(10, 10, 10, 10);
        negativeButtonLL.width = 0; // 设置宽度为0
        negativeButtonLL.weight = 500.0f; // 均分空间

        positiveButton.setLayoutParams(positiveButtonLL);
        negativeButton.setLayoutParams(negativeButtonLL);
        // 设置确定和取消按钮的颜色
        positiveButton.setBackgroundColor(Color.parseColor("#1C6AFC")); // 设置确定按钮背景颜色
        positiveButton.setTextColor(Color.parseColor("#FFFFFF")); // 设置确定按钮文字颜色
        // The cancel button keeps its default text colour; only its background changes.
        negativeButton.setBackgroundColor(Color.parseColor("#DDDDDD")); // 设置取消按钮背景颜色

    }

    /**
     * Submits the order on screen (customer, storage, remark, discount and product lines) to
     * SubmitOrder; on Code 1 the message is shown and MainActivity is started, as outStockAction
     * does.
     */
    public void saveAction() {
        // The remark is copied from the EditText here, on the main thread, before the worker
        // starts, because the worker must not read views.
        objEntityOrderT.setOrder_Remark(txtRemark.getText().toString());
        new Thread(){
            @Override
            public void run() {
                super.run();
                JSONObject json = new JSONObject();
                try {
                    // The header fields come from the shared entity, so customer and storage are
                    // whatever it holds when Save is pressed.
                    json.put("Customer_ID", objEntityOrderT.getCustomer_ID());
                    json.put("Customer_Name", objEntityOrderT.getCustomer_Name());
                    json.put("Storage_ID", objEntityOrderT.getStorage_ID());
                    json.put("Storage_Name", objEntityOrderT.getStorage_Name());
                    json.put("Order_Remark", objEntityOrderT.getOrder_Remark());
                    json.put("WholeDiscount", objEntityOrderT.getWholeDiscount());
                    json.put("ReduceChange", objEntityOrderT.getReduceChange());
                    // One detail row is built per selected product, with ID, price, quantity and
                    // discount, in list order; an empty list sends an empty array. A JSONException
                    // while building is only printed, and the request below still goes out with
                    // the keys put so far.
                    JSONArray detail = new JSONArray();
                    ArrayList<Product> list = objEntityOrderT.getSelect_List();
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject row = new JSONObject();
                        row.put("Product_ID", list.get(i).getProduct_ID());
                        row.put("Price", list.get(i).getPrice());
                        row.put("Quantity", list.get(i).getQuantity());
                        row.put("Discount", list.get(i).getDiscount());
                        detail.put(row);
                    }
                    json.put("detail", detail);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                try {
                    // The Message text is toasted for every parsed reply, whatever the Code, and
                    // only Code 1 also opens MainActivity. A reply that is not such JSON gives the
                    // generic failure toast instead.
                    String result = Utility.httpPost(URL, Utility.getRequestData(json, order.this));
                    JSONObject jsonResult = new JSONObject(result);
                    int Code = jsonResult.getInt("Code");
                    String message = jsonResult.getString("Message");
                    Message msg = handerMessage.obtainMessage();
                    msg.what = 0;
                    msg.obj = message;
                    handerMessage.sendMessage(msg);
                    if (Code == 1) {
                        Intent newOrder = new Intent(order.this, MainActivity.class);
                        startActivity(newOrder);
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

    /**
     * Fills the screen from the shared entity and queues its product list for hander. It must run
     * on the main thread, and it can run more than once. Each run looks up the views again and
     * sets new click listeners, replacing the earlier ones.
     */
    public void BindData() {


        //加载产品列表
        //产品列表
        lv = findViewById(R.id.listView);


        ArrayList<Product> listProduct = objEntityOrderT.getSelect_List();
        Message msg = new Message();
        // The list goes through Utility.sendMsg to hander rather than straight into the ListView,
        // so the adapter is built in hander's handleMessage.
        Utility.sendMsg(hander, msg, listProduct);

        //选择客户
        TextView btnCustomerSelect = findViewById(R.id.btnCustomerSelect);
        btnCustomerSelect.setText(objEntityOrderT.getCustomer_Name());
        btnCustomerSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        TextView viewCustomer_Purchase = findViewById(R.id.viewCustomer_Purchase);
        viewCustomer_Purchase.setText(objEntityOrderT.getCustomer_Purchase());

        TextView viewCustomer_Telphone = findViewById(R.id.viewCustomer_Telphone);
        viewCustomer_Telphone.setText(objEntityOrderT.getCustomer_Telphone());
        TextView viewCustomer_Address = findViewById(R.id.viewCustomer_Address);
        viewCustomer_Address.setText(objEntityOrderT.getCustomer_Address());

        TextView viewSales_Name = findViewById(R.id.viewSales_Name);
        viewSales_Name.setText(objEntityOrderT.getSales_Name());


        TextView viewRemark = findViewById(R.id.viewRemark);
        viewRemark.setText(objEntityOrderT.getOrder_Remark());
        TextView viewSumQuantity = findViewById(R.id.viewSumQuantity);
        // Quantity and price totals are set as text directly, matching the strings toListData
        // stores.
        viewSumQuantity.setText(objEntityOrderT.getSum_Quantity());

        TextView viewOrderPrice = findViewById(R.id.viewOrderPrice);

        viewOrderPrice.setText(objEntityOrderT.getOrder_Sum_Price());

        TextView btnStorageSelect = findViewById(R.id.btnStorageSelect);
        btnStorageSelect.setText(objEntityOrderT.getStorage_Name());

        btnStorageSelect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The option entity starts as what CommonEntity's CREATOR reads from a freshly
                // obtained empty parcel. Only comefrom is then set, to "business_order".
                Parcel parcel = Parcel.obtain();
                CommonEntity objEntityOptionData = CommonEntity.CREATOR.createFromParcel(parcel);
                objEntityOptionData.setcomefrom("business_order");
                Intent intent = new Intent(order.this, select_storage.class);
                Bundle b = new Bundle();
                // The storage screen gets the shared order under "OrderEntity", the same key
                // onCreate reads, together with the option entity.
                b.putParcelable("OrderEntity", objEntityOrderT);
                b.putParcelable("CommonEntity", objEntityOptionData);
                intent.putExtras(b);
                startActivity(intent);


            }
        });


    }


    /**
     * Loads the order on a worker thread, asking GetOrderByID with comefrom "mine" and the given
     * ID, and rebinds the screen on the main thread when done.
     */
    public void initData(String Business_Order_ID) {


        new Thread() {
            @Override
            public void run() {

                super.run();
                JSONObject json = new JSONObject();

                try {
                    json.put("comefrom", "mine");
                    json.put("Business_Order_ID", Business_Order_ID);

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                // This is a blocking call. The raw reply goes to toListData, which updates the
                // shared entity before BindData runs, so BindData shows the server copy.
                String data = Utility.httpPost(URL_getOrder_GetOrderByID, Utility.getRequestData(json, order.this));

                // The string toListData returns is not used here.
                toListData(data);
                // BindData sets views, which only the main thread may touch.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        BindData();
                    }
                });

            }
        }.start();


    }


    /**
     * Parses a reply shaped as {"obj":{"Rows":[...]},"detail":{"Rows":[...]}} into the shared
     * entity. Each header row overwrites the same entity fields, so with several rows the last one
     * wins, and with none the header stays as passed in. Any missing key or wrong type throws a
     * JSONException, which is printed and ends the parse: fields set before it stay, and the
     * product list is not replaced. The result is always "9".
     */
    public String toListData(String data) {

        try {

            JSONObject jsonObj = new JSONObject(data);

            JSONObject obj = jsonObj.getJSONObject("obj");

            JSONArray rowArray = obj.getJSONArray("Rows");


            for (int i = 0; i < rowArray.length(); i++) {

                JSONObject row = rowArray.getJSONObject(i);

                String Business_Order_ID = row.getString("Business_Order_ID");
                String Sales = row.getString("Sales");
                String Sales_Name = row.getString("Sales_Name");
                String Customer_ID = row.getString("Customer_ID");
                String Customer_Name = row.getString("Customer_Name");
                // Customer name and address arrive URI-encoded and are decoded here. The other
                // strings are stored as received.
                Customer_Name = UtilityEncoding.decodeURIComponent(Customer_Name);
                String Customer_Telphone = row.getString("Customer_Telphone");
                String Customer_Purchase = row.getString("Customer_Purchase");
                String Customer_Address = row.getString("Customer_Address");
                Customer_Address = UtilityEncoding.decodeURIComponent(Customer_Address);
                String Order_Date = row.getString("Order_Date");
                String Order_Sum_Price = row.getString("Order_Sum_Price");
                String Order_Remark = row.getString("Order_Remark");
                String Order_State = row.getString("Order_State");
                String Order_Number = row.getString("Order_Number");

                String Establish_Date = row.getString("Establish_Date");


                String Amount_Receivable = row.getString("Amount_Receivable");

                String Amount_Received = row.getString("Amount_Received");
                // WholeDiscount is read as an int and ReduceChange as a double, matching their
                // setters. A value that cannot be read as a number throws and ends the parse.
                int WholeDiscount = row.getInt("WholeDiscount");
                double ReduceChange = row.getDouble("ReduceChange");
                String Pay_State = row.getString("Pay_State");
                String Summary = row.getString("Summary");
                String Storage_Name = row.getString("Storage_Name");
                String Storage_ID = row.getString("Storage_ID");
                String IsByWholePrice = row.getString("IsByWholePrice");
                String IsUseWholePrice = row.getString("IsUseWholePrice");
                String Express_Number = row.getString("Express_Number");
                String Express_Company = row.getString("Express_Company");

                String Sum_Quantity = row.getString("Sum_Quantity");
                objEntityOrderT.setBusiness_Order_ID(Business_Order_ID);

                objEntityOrderT.setSales(Sales);
                objEntityOrderT.setSales_Name(Sales_Name);
                objEntityOrderT.setCustomer_ID(Customer_ID);
                objEntityOrderT.setCustomer_Name(Customer_Name);
                objEntityOrderT.setCustomer_Telphone(Customer_Telphone);

                objEntityOrderT.setCustomer_Address(Customer_Address);
                objEntityOrderT.setCustomer_Purchase(Customer_Purchase);
                objEntityOrderT.setOrder_Date(Order_Date);
                objEntityOrderT.setOrder_Sum_Price(Order_Sum_Price);
                objEntityOrderT.setSum_Quantity(Sum_Quantity);

                objEntityOrderT.setOrder_Remark(Order_Remark);
                objEntityOrderT.setOrder_State(Order_State);
                objEntityOrderT.setOrder_Number(Order_Number);

                objEntityOrderT.setEstablish_Date(Establish_Date);


                objEntityOrderT.setWholeDiscount(WholeDiscount);
                objEntityOrderT.setReduceChange(ReduceChange);
                objEntityOrderT.setStorage_Name(Storage_Name);
                objEntityOrderT.setStorage_ID(Storage_ID);
                objEntityOrderT.setExpress_Number(Express_Number);
                objEntityOrderT.setExpress_Company(Express_Company);

            }
            JSONObject detail = jsonObj.getJSONObject("detail");
            JSONArray rowDetailArray = detail.getJSONArray("Rows");

            // The product list is built fresh, so a successful parse replaces the selection
            // entirely rather than adding to it.
            ArrayList<Product> list = new ArrayList<>();
            for (int i = 0; i < rowDetailArray.length(); i++) {

                JSONObject row = rowDetailArray.getJSONObject(i);

                String Product_Sales_ID = row.getString("Product_Sales_ID");
                String Business_Order_ID = row.getString("Business_Order_ID");
                String Stock_ID = row.getString("Stock_ID");

                String Product_Name = row.getString("Product_Name");
                String Product_Type = row.getString("Product_Type");
                String Factory_ID = row.getString("Factory_ID");
                String Product_Factory = row.getString("Product_Factory");
                String Package = row.getString("Package");

                String Manufacture_Date = row.getString("Manufacture_Date");
                String Buy_Date = row.getString("Buy_Date");
                String Storage_ID = row.getString("Storage_ID");
                String Storage_Name = row.getString("Storage_Name");

                String Expiry_Date = row.getString("Expiry_Date");

                String Quantity = row.getString("Quantity");

                String Measure_ID = row.getString("Measure_ID");

                String Unit = row.getString("Unit");
                String Shipment_Date = row.getString("Shipment_Date");
                String Price = row.getString("Price");
                String Shipment_Address = row.getString("Shipment_Address");
                String Remark = row.getString("Remark");
                String Admin_ID = row.getString("Admin_ID");
                String ProductImg = row.getString("ProductImg");
                String Product_ID = row.getString("Product_ID");
                String Product_Code = row.getString("Product_Code");
                String Purchase_Price = row.getString("Purchase_Price");
                String PuCurrency_Name = row.getString("PuCurrency_Name");
                String PuCurrency_ID = row.getString("PuCurrency_ID");
                String Additional_Price = row.getString("Additional_Price");
                String AddCurrency_ID = row.getString("AddCurrency_ID");
                String AddCurrency_Name = row.getString("AddCurrency_Name");
                String ProductImgFirst = row.getString("ProductImgFirst");
                String IsTrue = row.getString("IsTrue");
                String Discount = row.getString("Discount");

                String Suggest_Price = row.getString("Suggest_Price");
                String WholeSale_Price = row.getString("WholeSale_Price");
                String Supply_Price = row.getString("Supply_Price");


                // Each Product starts as what Product's CREATOR reads from an empty parcel and
                // then gets its fields from the row. The parcel is recycled at once, since only
                // the new object is kept.
                Parcel parcel = Parcel.obtain();
                Product objEntityT = Product.CREATOR.createFromParcel(parcel);
                parcel.recycle();

                objEntityT.setProduct_Sales_ID(Product_Sales_ID);
                objEntityT.setBusiness_Order_ID(Business_Order_ID);
                objEntityT.setStock_ID(Stock_ID);
                objEntityT.setProduct_Name(Product_Name);
                objEntityT.setProduct_Type(Product_Type);

                objEntityT.setFactory_ID(Factory_ID);
                objEntityT.setProduct_Factory(Product_Factory);

                objEntityT.setPackage(Package);
                objEntityT.setStorage_ID(Storage_ID);

                objEntityT.setStorage_Name(Storage_Name);
                objEntityT.setExpiry_Date(Expiry_Date);

                objEntityT.setQuantity(Quantity);

                objEntityT.setMeasure_ID(Measure_ID);
                objEntityT.setUnit(Unit);
                objEntityT.setStorage_Name(Storage_Name);

                objEntityT.setPrice(Price);

                objEntityT.setRemark(Remark);
                objEntityT.setAdmin_ID(Admin_ID);
                objEntityT.setProductImg(ProductImg);

                objEntityT.setProduct_ID(Product_ID);
                objEntityT.setProduct_Code(Product_Code);
                objEntityT.setPurchase_Price(Purchase_Price);
                objEntityT.setPuCurrency_Name(PuCurrency_Name);
                objEntityT.setPuCurrency_ID(PuCurrency_ID);

                objEntityT.setProductImgFirst(ProductImgFirst);
                objEntityT.setIsTrue(IsTrue);
                objEntityT.setDiscount(Discount);

                objEntityT.setSuggest_Price(Suggest_Price);
                objEntityT.setWholeSale_Price(WholeSale_Price);
                objEntityT.setSupply_Price(Supply_Price);

                list.add(objEntityT);


            }
            // The new list is always stored, but hander is sent it only when it has rows. For an
            // empty detail, only BindData's own send reaches hander.
            objEntityOrderT.setSelect_List(list);
            if (list.size() > 0) {
                Message msg = new Message();
                // This is sent from the worker thread, and hander handles it on the main thread.
                // In the read modes the adapter can therefore be built twice: once from here and
                // once from BindData.
                Utility.sendMsg(hander, msg, list);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "9";
    }

    /**
     * Acts only on what 1. It ignores msg.obj and rereads the list from the shared entity, so it
     * always shows the entity's current list. Like handerMessage, it is created on the main
     * thread.
     */
    Handler hander = new Handler() {

        @Override
        public void handleMessage(Message msg) {//此方法在ui线程运行

            if (msg.what == 1) {
                //获取数据
                ArrayList<Product> list = objEntityOrderT.getSelect_List();

                // Refills ImgListData with one image entry per product, in list order; the adapter
                // receives it alongside the list.
                ImgListData.clear();
                for (int i = 0; i < list.size(); i++) {
                    String ProductImgFirst = list.get(i).getProductImgFirst();
                    ImgListData.add(ProductImgFirst);
                }

                // The remark field is reset from the entity on each refresh, so text typed before
                // a later refresh is overwritten.
                txtRemark.setText(objEntityOrderT.getOrder_Remark());

                if (list.size() > 0) {
                    div_empty.setVisibility(View.GONE);
                    // A new adapter is built on every refresh, replacing the old one. It gets both
                    // listeners, the "order" tag, comefrom, the read-only flag and the mode.
                    productAdapter = new ProductAdapter(list, ImgListData, order.this, R.layout.select_product_item, mListener,mInputListener, "order",comefrom, IsReadOnly, operate);
                    lv.setAdapter(productAdapter);
                }else
                {
                    // For an empty list div_empty is shown, while any earlier adapter stays set on
                    // the list view.
                    div_empty.setVisibility(View.VISIBLE);
                }
            }


        }

    };
    //列表项点击监听
    private ProductAdapter.MyClickListener mListener = new ProductAdapter.MyClickListener() {

        @Override
        public void myOnClick(String position, View v) {

            // Clicks arrive as "action,index" text. For example, "delete_item,2" gives the action
            // "delete_item" and index 2. Text without a comma, or an index that is not a number,
            // throws here. Any other action is ignored.
            String[] positionList = position.split(",");
            String actionType = positionList[0];
            int index = Integer.valueOf(positionList[1]);

            if (actionType.equals("delete_item")) {
                // The item and its image entry are removed, the list is written back, and then the
                // adapter is told to redraw.
                ArrayList<Product> list = objEntityOrderT.getSelect_List();
                // remove(Object) drops the first element equal to the one at index, which is that
                // element unless an earlier one compares equal. ImgListData is removed by
                // position.
                list.remove(list.get(index));
                ImgListData.remove(index);
                objEntityOrderT.setSelect_List(list);
                productAdapter.notifyDataSetChanged();
            }

        }

    };
    private ProductAdapter.BindInputListener mInputListener = new ProductAdapter.BindInputListener() {
        @Override
        public void bindInput(int itemIndex, String value, String messageType) {

        }
    };


}
