/*
 * Binds a list of Product records to the rows of a list, and picks the controls and labels each
 * row shows from the page name and, on the product-picking page, from where that page was opened.
 * getView inflates a row or reuses one, reaches its child views through a ViewHolder stored in the
 * row's tag, and fills them from the Product. It then attaches fresh text watchers that write
 * price, quantity and discount edits back into that same Product object, so getDataList returns
 * the edited values. Select and delete taps go to the supplied MyClickListener with a tag of the
 * form "action,position". Thumbnails go through an image loader that shares one byte-budgeted
 * bitmap LruCache, and getHttpBitmap is a blocking HTTP image fetcher.
 */
package deliver.amllt.cn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductAdapter extends BaseAdapter implements View.OnClickListener,View.OnTouchListener,View.OnFocusChangeListener,View.OnLongClickListener {

    /**
     * The list being shown. getCount and getItem index into it, and the row watchers change its
     * elements in place rather than copying them.
     */
    private List<Product>               data;
    private Context              context;
    private int                  resourceId;
    /**
     * Receives taps from both the select and the delete control of every row; it tells them apart
     * by the view tag.
     */
    private MyClickListener  mListener;
    /**
     * Called only from MyTextChangedListener.onTextChanged, with the row position, the new text
     * and the field name.
     */
    private BindInputListener mInputListener;
    /**
     * Chooses one branch of the layout chain in getView. It is fixed for the adapter's lifetime,
     * so every row takes the same branch.
     */
    private String page_name;
    /**
     * Read only when page_name selects the product-picking branch. equals is called on it there,
     * so it must be non-null in that case.
     */
    private String comefrom;
    /**
     * Consulted only in the "order" branch, where it swaps the editable fields for read-only text
     * views.
     */
    private Boolean IsReadOnly;
    private String operate;
    private static final String TAG = "ProductAdapter";
    /**
     * Indexed by row position in getView, so it needs at least as many entries as data, or getView
     * throws for the later rows.
     */
    private ArrayList<String> ImgListData    = new ArrayList<>();
    public Map<Integer, String> isText = new HashMap<>();

    private TextWatcher mTextWatcher = new TextWatcher() {
        private ViewHolder mHolder;

        public void TextSwitcher(ViewHolder mHolder) {
            this.mHolder = mHolder;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };

    /**
     * One bitmap cache per adapter, shared by every image load this adapter starts, so thumbnails
     * survive row recycling.
     */
    LruCache<String, Bitmap> lruCache;
    ProductAdapter(  List<Product> data,
                     ArrayList<String> ImgListData,
                     Context context,
                     int resourceId,
                     MyClickListener mListener,
                     BindInputListener mInputListener,
                     String page_name,
                     String comefrom,
                     boolean IsReadOnly,
                     String operate
                    ) {
        this.data = data;
        this.context = context;
        this.resourceId = resourceId;
        this.mListener = mListener;
        this.mInputListener = mInputListener;
        this.page_name = page_name;
        this.comefrom = comefrom;
        this.IsReadOnly = IsReadOnly;
        this.operate = operate;
        this.ImgListData = ImgListData;
        // 实例化内存最大值
        int maxMemory = (int) Runtime.getRuntime().maxMemory();
        // 设置当前内存最大值的1/4
        this.lruCache = new LruCache<String, Bitmap>(maxMemory / 4) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // 一张图片占用的字节数
                return value.getByteCount();
            }
        };
    }

    public List<Product> getDataList(){
        return  this.data;
    }

    /**
     * Only swaps the reference. Callers must call notifyDataSetChanged themselves for the list to
     * redraw with the new data.
     */
    public void setData(List<Product> data){
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so ids are not stable when items are added or removed.
        return position;
    }

    @Override
    public Object getItem(int position) {

        return data.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView  = LayoutInflater.from(context).inflate(R.layout.select_product_item, null);
            // A ViewHolder is built once per inflated row and stored as the row's tag, so reused
            // rows skip the findViewById lookups.
            holder = new ViewHolder(convertView);
            holder.ProductImgFirst    = convertView.findViewById(R.id.ProductImgFirst);
            convertView.setTag(holder);
        }
        else {

            // On reuse the holder still carries the previous row's text watchers in its EditText
            // tags; they are removed further down before any text is set.
            holder = (ViewHolder) convertView.getTag();


        }
        final Product itemObj = data.get(position);
        holder.Product_Name.setText(itemObj.getProduct_Name());
        holder.Product_Code.setText(itemObj.getProduct_Code());
        // Both controls share mListener. Tags like "select_item,3" or "delete_item,3" let the
        // receiver split on the comma to get the action and the row index.
        holder.select_item.setOnClickListener(mListener);
        holder.select_item.setTag("select_item," + position);
        holder.delete_item.setOnClickListener(mListener);
        holder.delete_item.setTag("delete_item," + position);



        // If comefrom matches none of the four values handled below, the price and discount
        // sections and the quantity label keep their layout defaults.
        if (page_name == "select_product") {
            holder.select_item.setVisibility(View.VISIBLE);
            holder.delete_item.setVisibility(View.GONE);

            Boolean isSelect = itemObj.getIsSelect();


            if(comefrom.equals("free_order") ) {
                holder.layout_price.setVisibility(View.GONE);
                holder.layout_discount.setVisibility(View.GONE);
                // 任意作业
                holder.lbQuantity.setText("出库数量");

            }

            if(comefrom.equals("purchase_order") ) {
                holder.layout_price.setVisibility(View.VISIBLE);
                holder.layout_discount.setVisibility(View.VISIBLE);
                // 采购订单
                holder.lbQuantity.setText("采购数量");
                holder.lbPrice.setText("采购单价");
            }
            if(comefrom.equals("purchase_return_order") ) {
                holder.layout_price.setVisibility(View.VISIBLE);
                holder.layout_discount.setVisibility(View.GONE );
                // 退货
                holder.lbQuantity.setText("退货数量");
                holder.lbPrice.setText("退货单价");
            }

            if(comefrom.equals("credit_order") ) {
                holder.layout_price.setVisibility(View.VISIBLE);
                holder.layout_discount.setVisibility(View.GONE );
                // 退货
                holder.lbQuantity.setText("退货数量");
                holder.lbPrice.setText("退货单价");
            }

        }else if (page_name == "order") {

            // The editable EditTexts and the read-only TextViews are both filled with the same
            // values below, so this flag only decides which of the two sets is visible.
            if (IsReadOnly){
                holder.delete_item.setVisibility(View.GONE);
                holder.txtPrice.setVisibility(View.GONE);
                holder.txtQuantity.setVisibility(View.GONE);
                holder.txtDiscount.setVisibility(View.GONE);
                holder.viewPrice.setVisibility(View.VISIBLE);
                holder.viewQuantity.setVisibility(View.VISIBLE);
                holder.viewDiscount.setVisibility(View.VISIBLE);
            }else
            {
                holder.delete_item.setVisibility(View.VISIBLE);
                holder.txtPrice.setVisibility(View.VISIBLE);
                holder.txtQuantity.setVisibility(View.VISIBLE);
                holder.txtDiscount.setVisibility(View.VISIBLE);
                holder.viewPrice.setVisibility(View.GONE);
                holder.viewQuantity.setVisibility(View.GONE);
                holder.viewDiscount.setVisibility(View.GONE);

            }


            // 销售
            holder.select_item.setVisibility(View.GONE);
            holder.lbQuantity.setText("供应数量");
            holder.lbPrice.setText("供应单价");
        }
        else if (page_name == "free_order") {
            holder.select_item.setVisibility(View.GONE);
            holder.delete_item.setVisibility(View.VISIBLE);
            holder.layout_price.setVisibility(View.GONE);
            holder.layout_discount.setVisibility(View.GONE );
            // 任意作业
            holder.lbQuantity.setText("出库数量");

        }
        else if (page_name == "purchase_order") {
            holder.select_item.setVisibility(View.GONE);
            holder.delete_item.setVisibility(View.VISIBLE);

            // 采购
            holder.lbQuantity.setText("采购数量");
            holder.lbPrice.setText("采购单价");

        }
        else if (page_name == "purchase_order") {
            holder.select_item.setVisibility(View.GONE);
            holder.delete_item.setVisibility(View.VISIBLE);

            // 采购
            holder.lbQuantity.setText("采购数量");
            holder.lbPrice.setText("采购单价");

        }

        else if (page_name == "purchase_return_order") {
            holder.select_item.setVisibility(View.GONE);
            holder.delete_item.setVisibility(View.VISIBLE);


            // 退货
            holder.lbQuantity.setText("退货数量");
            holder.lbPrice.setText("退货单价");
            holder.layout_discount.setVisibility(View.GONE );
        }

        else if (page_name == "credit_order") {
            holder.select_item.setVisibility(View.GONE);
            holder.delete_item.setVisibility(View.VISIBLE);
            // 退货
            holder.lbQuantity.setText("退货数量");
            holder.lbPrice.setText("退货单价");

            holder.layout_discount.setVisibility(View.GONE );
        }







        // 移除复用视图上的旧监听器
        if(holder.txtPrice.getTag() instanceof TextWatcher){
            holder.txtPrice.removeTextChangedListener((TextWatcher) holder.txtPrice.getTag());
        }
        // The text is set after the old watcher is removed and before the new one is added. This
        // way filling the field neither writes into the Product of the row that last used this
        // view nor fires this row's own watcher.
        holder.txtPrice.setText(itemObj.getPrice());
        holder.viewPrice.setText(itemObj.getPrice());


        // The watcher captures the final itemObj for this position, so typing updates exactly the
        // Product shown in this row.
        TextWatcher PriceTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A cleared field is stored as an empty string, so the Product's price never
                // becomes null through editing.
                if(TextUtils.isEmpty(s)){

                    itemObj.setPrice("");

                }else{

                    itemObj.setPrice(s.toString());
                }

            }
        };

        holder.txtPrice.addTextChangedListener(PriceTextWatcher);
        // The watcher is kept in the view's tag so that the next getView for this recycled view
        // can find it and detach it.
        holder.txtPrice.setTag(PriceTextWatcher);

        holder.Product_Factory.setText(itemObj.getProduct_Factory());
        holder.Package.setText(itemObj.getPackage());
        holder.Product_Type.setText(itemObj.getProduct_Type());
        holder.Purchase_Price.setText(itemObj.getPurchase_Price());
        holder.Suggest_Price.setText(itemObj.getSuggest_Price());
        holder.WholeSale_Price.setText(itemObj.getWholeSale_Price());
        holder.Partner_Price.setText(itemObj.getPartner_Price());
        holder.Unit.setText(itemObj.getUnit());
        // 移除复用视图上的旧监听器
        if(holder.txtQuantity.getTag() instanceof TextWatcher){
            holder.txtQuantity.removeTextChangedListener((TextWatcher) holder.txtQuantity.getTag());
        }
        // Same remove, set, then attach order as for price, so setText does not write the previous
        // row's quantity into this Product.
        holder.txtQuantity.setText(itemObj.getQuantity());
        holder.viewQuantity.setText(itemObj.getQuantity());


        TextWatcher QuantityTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty quantity field is saved as an empty string rather than null.
                if(TextUtils.isEmpty(s)){

                    itemObj.setQuantity("");

                }else{
                    itemObj.setQuantity(s.toString());
                }


            }
        };


        holder.txtQuantity.addTextChangedListener(QuantityTextWatcher);
        holder.txtQuantity.setTag(QuantityTextWatcher);
        // 移除复用视图上的旧监听器
        if(holder.txtDiscount.getTag() instanceof TextWatcher){
            holder.txtDiscount.removeTextChangedListener((TextWatcher) holder.txtDiscount.getTag());
        }
        // Same order as above for the discount field. The read-only discount view below shows the
        // same value.
        holder.txtDiscount.setText(itemObj.getDiscount());

        holder.viewDiscount.setText(itemObj.getDiscount());

        TextWatcher DiscountTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty discount field is saved as an empty string.
                if(TextUtils.isEmpty(s)){

                    itemObj.setDiscount("");

                }else{
                    itemObj.setDiscount(s.toString());
                }

            }
        };

        holder.txtDiscount.addTextChangedListener(DiscountTextWatcher);
        holder.txtDiscount.setTag(DiscountTextWatcher);


        // 生成图片
        holder.ProductImgFirst.setImageResource(R.drawable.pic3);

        // The tag joins position and image address; for example, position 3 with "a.jpg" gives
        // "3a.jpg". It marks which request the view currently belongs to.
        holder.ProductImgFirst.setTag(position + ImgListData.get(position));

        // The decision uses the Product's own first-image field, but the address handed to the
        // loader comes from ImgListData at the same position. getProductImgFirst must not return
        // null here.
        if (!itemObj.getProductImgFirst().equals("")) {
            new ImageLoaderByLrucache(position,ImgListData,ImgListData.get(position),holder.ProductImgFirst,lruCache).imageloadAsyncTask();

        }

        return convertView;
    }




    /**
     * Turns a click into myOnClick with the view's tag cast to String. Every view using it must
     * carry a String tag such as "delete_item,2", and the parameter named position receives that
     * whole tag, not a number.
     */
    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            myOnClick((String) v.getTag(), v);
        }

        public abstract void myOnClick(String position, View v);
    }


    /**
     * This opens the connection and decodes on the calling thread, so it must not run on the
     * Android main thread. A timeout of 0 waits without limit. It returns null when the address is
     * malformed or the connection or decode fails.
     */
    public static Bitmap getHttpBitmap(String url) {
        URL imageUrl = null;
        Bitmap bitmap = null;
        try {

            Log.d(TAG, url);
            imageUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) imageUrl
                    .openConnection();
            conn.setConnectTimeout(0);
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // decodeStream reads the whole response body. If the bytes are not a decodable image
            // it yields null, which is then returned.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // This runs after both a successful read and an IOException, so the connection is
            // released on either path.
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bitmap;
    }

    @Override
    public void onClick(View v) {


    }

    /**
     * Caches every child view of one inflated row. It lives in the row's tag and is reused for
     * whatever item the row shows next.
     */
    public class ViewHolder {
        private TextView    Product_Name;
        private TextView    Product_Code;
        private ImageView ProductImgFirst;
        private TextView    Product_Factory;
        private TextView    Package;
        private TextView    Product_Type;
        private TextView    Purchase_Price;
        private TextView    Suggest_Price;
        private TextView    WholeSale_Price;
        private TextView    Partner_Price;
        private TextView    Unit;
        private LinearLayout    select_item;
        private ImageView    img_select;
        private LinearLayout delete_item;
        private ImageView    img_delete;
        private LinearLayout layout_input;
        private EditText txtPrice;
        private TextView viewPrice;
        private EditText txtQuantity;
        private TextView viewQuantity;
        private EditText txtDiscount;
        private TextView viewDiscount;
        private LinearLayout layout_price;
        private TextView lbQuantity;
        private LinearLayout layout_discount;
        private TextView lbPrice;


        Product objProduct;
        /**
         * Looks up each child once by id. Every id must exist in the inflated layout, or the field
         * stays null and getView throws when it first uses it.
         */
        ViewHolder(View convertView){
            Product_Name    = convertView.findViewById(R.id.Name);
            Product_Code    = convertView.findViewById(R.id.Product_Code);
            ProductImgFirst = convertView.findViewById(R.id.ProductImgFirst);
            Product_Factory = convertView.findViewById(R.id.Product_Factory);
            Package         = convertView.findViewById(R.id.Package);
            Product_Type    = convertView.findViewById(R.id.Product_Type);
            Purchase_Price  = convertView.findViewById(R.id.Purchase_Price);
            Suggest_Price   = convertView.findViewById(R.id.Suggest_Price);
            WholeSale_Price   = convertView.findViewById(R.id.WholeSale_Price);
            Partner_Price   = convertView.findViewById(R.id.Partner_Price);
            Unit            = convertView.findViewById(R.id.Unit);
            select_item  = convertView.findViewById(R.id.select_item);
            img_select  =  convertView.findViewById(R.id.img_select);

            delete_item  = convertView.findViewById(R.id.delete_item);
            img_delete  =  convertView.findViewById(R.id.img_delete);
            layout_input = convertView.findViewById(R.id.layout_input);
            txtPrice  = convertView.findViewById(R.id.txtPrice);
            txtQuantity  = convertView.findViewById(R.id.txtQuantity);
            txtDiscount   = convertView.findViewById(R.id.txtDiscount);

            viewPrice  = convertView.findViewById(R.id.viewPrice);
            viewQuantity  = convertView.findViewById(R.id.viewQuantity);
            viewDiscount   = convertView.findViewById(R.id.viewDiscount);
            layout_price   = convertView.findViewById(R.id.layout_price);
            lbQuantity    = convertView.findViewById(R.id.lbQuantity);


            layout_discount = convertView.findViewById(R.id.layout_discount);
            lbPrice   = convertView.findViewById(R.id.lbPrice);
        }



        public  void refreshData(Product objproduct){

        }


    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Casts the view to EditText and its tag to an int. The focused field's tag is stored in
        // selectedEditTextPosition, and MyTextChangedListener compares against it to decide
        // whether to report an edit.
        EditText tv = (EditText) v;
        if (hasFocus) {
            selectedEditTextPosition = (int) tv.getTag();
        }


    }



    /**
     * -1 means no field has gained focus yet, and MyTextChangedListener then reports nothing.
     */
    private int selectedEditTextPosition = -1;
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            EditText t = (EditText) v;
        }
        // Returning false leaves the touch unconsumed, so the EditText still handles it normally
        // and can take focus.
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false does not consume the long press, so normal click handling still follows.
        return false;
    }



    //Item中输入内容监听参数传递的接口
    public abstract static class BindInputListener{
        /**
         * Receives the row position, the field's current text, and which field changed: "Price",
         * "Quantity" or "Discount".
         */
        public abstract void bindInput ( int position,String Value,String InputName );
    }



    /**
     * Forwards edits to mInputListener, but only for the field whose tag matches the one last
     * focused. Text set by code on a recycled row is therefore not reported as user input. Only
     * instances built with the three-argument constructor can handle a change, because
     * onTextChanged dereferences InputName and viewHolder.
     */
    class MyTextChangedListener implements TextWatcher {
        private EditText   et_text;
        private ViewHolder viewHolder;
        private String     InputName;
        private int        position;

        public MyTextChangedListener(EditText et_text) {
            super();
            this.et_text = et_text;
        }

        public MyTextChangedListener() {
            super();
        }

        public MyTextChangedListener(ViewHolder viewHolder, String InputName, int position) {
            this.viewHolder = viewHolder;
            this.InputName = InputName;
            this.position = position;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,  int count) {


            // tagPosition ends up holding the tag of whichever field InputName names, or -1 if it
            // names none. For example, InputName "Quantity" with a quantity tag of 4 gives 4.
            int tagPosition = -1;
            if (InputName.equals("Price")) {
                tagPosition = (int) viewHolder.txtPrice.getTag();
            }
            if (InputName.equals("Quantity")) {
                tagPosition = (int) viewHolder.txtQuantity.getTag();
            }
            if (InputName.equals("Discount")) {
                tagPosition = (int) viewHolder.txtDiscount.getTag();
            }
            // For example, if the focused field's tag is 4 and this field's tag is also 4, then
            // bindInput(position, text, "Quantity") is called. If focus last went to a field
            // tagged 7, the change is ignored.
            if (selectedEditTextPosition != -1 && selectedEditTextPosition == tagPosition) {
                mInputListener.bindInput(position, s.toString(), InputName);
            }
        }




        @Override
        public void afterTextChanged(Editable s) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }


    }

}
