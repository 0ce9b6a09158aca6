/*
 * Shows a list of BusinessOrder records as rows of a ListView, reusing each row's views through a
 * ViewHolder kept in the row's tag. Every action button in a row gets the same shared
 * MyClickListener and a tag of the form "position,type", which the listener splits back into a row
 * position and an action name before calling myOnClick. The query type passed to the constructor
 * decides which action buttons are visible, and the two amount fields turn red when the order sum
 * differs from the finished amount. A static helper downloads an image over HTTP as a Bitmap.
 */
package deliver.amllt.cn;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessOrderAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied; getCount, getItem and getView all index straight into this
     * list by row position.
     */
    private List<BusinessOrder> data;
    /**
     * Each adapter keeps its own, so lists built for different query types show their own buttons.
     */
    private Context context;
    /**
     * Layout inflated for each new row; it must contain every id that ViewHolder and getView look
     * up.
     */
    private int resourceId;
    /**
     * Compared with "0" and "1" in getView to pick which action buttons are visible.
     */
    private String querytype;
    private static final String TAG = "BusinessOrderAdapter";
    /**
     * One listener instance is set on every action button of every row; the button's tag tells it
     * which row and action was clicked.
     */
    private MyClickListener mListener;
    /**
     * Receives text edits from MyTextChangedListener as row position, current text and field name.
     */
    private BindInputListener mInputListener;
    /**
     * Callback for edits in a row's input fields; _type is "Price", "Quantity" or "Discount" as
     * passed by MyTextChangedListener.
     */
    public static abstract class BindInputListener {
        public abstract void bindInput(int position, String _value, String _type);
    }
    public static abstract class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag must be non-null and contain a comma: a tag of "3,send" yields position 3
            // and type "send".
            myOnClick(Integer.parseInt(v.getTag().toString().split(",")[0]), v, v.getTag().toString().split(",")[1]);
        }

        public abstract void myOnClick(int position, View v, String _type);
    }

    public Map<Integer, String> isText = new HashMap<Integer, String>();

    /**
     * Forwards every text change to mInputListener, reading the row position from the Integer tag
     * of the EditText named by InputName.
     */
    class MyTextChangedListener implements TextWatcher {
        private EditText et_text;
        private String InputName;
        private ViewHolder viewHolder;
        public MyTextChangedListener() {

        }
        /**
         * onTextChanged reads both viewHolder and InputName, and this is the only constructor that
         * sets them.
         */
        public MyTextChangedListener(ViewHolder _viewHolder, String _InputName) {
            viewHolder = _viewHolder;
            InputName = _InputName;
        }
        public MyTextChangedListener(EditText et_text) {
            this.et_text = et_text;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Stays -1 when InputName matches none of the three names, and that -1 is still passed
            // on to bindInput.
            int iIndex = -1;
            if(InputName.equals("Price")) iIndex = ((Integer) viewHolder.txtPrice.getTag()).intValue();
            if(InputName.equals("Quantity")) iIndex = ((Integer) viewHolder.txtQuantity.getTag()).intValue();
            if(InputName.equals("Discount")) iIndex = ((Integer) viewHolder.txtDiscount.getTag()).intValue();
            // Sends the whole current text, not just the changed span, on every edit.
            mInputListener.bindInput(iIndex,s.toString(),InputName);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * _querytype "0" shows send and navigate, "1" shows cancel, deliver and navigate, and any
     * other value hides all four.
     */
    public BusinessOrderAdapter(List<BusinessOrder> data, Context context, int resourceId, MyClickListener listener, String _querytype) {
        this.data = data;
        this.context = context;
        this.resourceId = resourceId;
        mListener = listener;
        querytype = _querytype;
    }
    @Override
    public int getCount() {
        return data.size();
    }
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it moves with the row if the list is reordered.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        BusinessOrder businessOrder = data.get(position);
        // Only a brand-new row is inflated and looked up; a recycled row reuses its holder from
        // the tag and may still show another order, so every field, tag, colour and visibility is
        // set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resourceId, null);
            holder = new ViewHolder(convertView,position);
            // click-listener
            holder.viewAction = convertView.findViewById(R.id.viewAction);
            holder.sendAction = convertView.findViewById(R.id.sendAction);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.Customer_Name.setText(businessOrder.getCustomer_Name());
        holder.order_id.setText(businessOrder.getorder_id());
        holder.Order_Number.setText(businessOrder.getOrder_Number());
        holder.Sales_Name.setText(businessOrder.getSales_Name());
        holder.State_Name.setText(businessOrder.getState_Name());
        holder.Order_Sum_Price.setText(businessOrder.getOrder_Sum_Price());
        holder.Amount_Received.setText(businessOrder.getAmount_Received_T());
        holder.Summary.setText(businessOrder.getSummary());
        holder.Order_Remark.setText(businessOrder.getOrder_Remark());
        holder.Establish_Date.setText(businessOrder.getEstablish_Date());
        // Tags are rewritten on every bind so a recycled button reports its current position
        // rather than the one it was built for.
        holder.viewAction.setOnClickListener(mListener);
        holder.viewAction.setTag(position + "," + "view");
        holder.sendAction.setOnClickListener(mListener);
        holder.sendAction.setTag(position + "," + "send");
        holder.cancelAction.setOnClickListener(mListener);
        holder.cancelAction.setTag(position + "," + "cancel");
        holder.deliverAction.setOnClickListener(mListener);
        holder.deliverAction.setTag(position + "," + "deliver");
        holder.navigateAction.setOnClickListener(mListener);
        holder.navigateAction.setTag(position + "," + "navigate");
        // Plain string equality: "100.00" against "100" counts as unequal and turns the amounts
        // red. getOrder_Sum_Price must not return null.
        if(!businessOrder.getOrder_Sum_Price().equals(businessOrder.getAmount_Finish())) {
            // Color.parseColor accepts a few named colours such as "red" as well as "#RRGGBB"
            // strings.
            holder.Order_Sum_Price.setTextColor(Color.parseColor("red"));
            holder.Amount_Received.setTextColor(Color.parseColor("red"));
        } else {
            // A recycled row may still be red from an unpaid order; back to the row's plain colour.
            holder.Order_Sum_Price.setTextColor(holder.Order_Number.getTextColors());
            holder.Amount_Received.setTextColor(holder.Order_Number.getTextColors());
        }
        // Comparing from the literal side means a null querytype reaches the else branch instead
        // of throwing.
        if("0".equals(querytype)) {
            holder.sendAction.setVisibility(View.VISIBLE);
            holder.cancelAction.setVisibility(View.GONE);
            holder.deliverAction.setVisibility(View.GONE);
            holder.navigateAction.setVisibility(View.VISIBLE);
        } else if ("1".equals(querytype)) {
            holder.sendAction.setVisibility(View.GONE);
            holder.cancelAction.setVisibility(View.VISIBLE);
            holder.deliverAction.setVisibility(View.VISIBLE);
            holder.navigateAction.setVisibility(View.VISIBLE);
        } else {
            holder.sendAction.setVisibility(View.GONE);
            holder.cancelAction.setVisibility(View.GONE);
            holder.deliverAction.setVisibility(View.GONE);
            holder.navigateAction.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so a recycled row needs no further findViewById calls.
     */
    public class ViewHolder {
        private TextView Customer_Name;
        private TextView order_id;
        private TextView Order_Number;
        private TextView Sales_Name;
        private TextView State_Name;
        private TextView Order_Sum_Price;
        private TextView Amount_Received;
        private TextView Summary;
        private TextView Order_Remark;
        private TextView Establish_Date;
        private LinearLayout viewAction;
        private LinearLayout sendAction;
        private LinearLayout cancelAction;
        private LinearLayout deliverAction;
        private LinearLayout navigateAction;
        private LinearLayout div_empty;
        private ImageView img_select;
        private LinearLayout layout_input;
        private EditText txtDiscount;
        private EditText txtPrice;
        private EditText txtQuantity;
        private ListView listView;
        /**
         * findViewById returns null for an id the inflated layout lacks, and getView then throws
         * at the first setText or setOnClickListener on that field.
         */
        ViewHolder(View view,final int position )
        {
            Customer_Name = view.findViewById(R.id.Customer_Name);
            order_id = view.findViewById(R.id.order_id);
            Order_Number = view.findViewById(R.id.Order_Number);
            Sales_Name = view.findViewById(R.id.Sales_Name);
            State_Name = view.findViewById(R.id.State_Name);
            Order_Sum_Price = view.findViewById(R.id.Order_Sum_Price);
            Amount_Received = view.findViewById(R.id.Amount_Received);
            Summary = view.findViewById(R.id.Summary);
            Order_Remark = view.findViewById(R.id.Order_Remark);
            Establish_Date = view.findViewById(R.id.Establish_Date);
            viewAction = view.findViewById(R.id.viewAction);
            sendAction = view.findViewById(R.id.sendAction);
            cancelAction = view.findViewById(R.id.cancelAction);
            deliverAction = view.findViewById(R.id.deliverAction);
            navigateAction = view.findViewById(R.id.navigateAction);
            div_empty = view.findViewById(R.id.div_empty);
            listView = view.findViewById(R.id.listView);
        }
    }

    /**
     * Returns null when the address is malformed, the connection fails or the stream does not
     * decode as an image. Android rejects network calls on the main thread, so call this from a
     * background thread.
     */
    public static Bitmap getHttpBitmap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        Log.d(TAG, url);
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) myFileUrl.openConnection();
            // Only the connect timeout is set here; reading the body keeps the connection's
            // default read timeout.
            conn.setConnectTimeout(0);//不超时
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            // An IOException leaves bitmap null, so the method returns null for a failed download.
            e.printStackTrace();
        } finally {
            if (conn != null) {
                // Runs on the success and the failure path alike, releasing the connection either
                // way.
                conn.disconnect();
            }
        }
        return bitmap;

    }


}
