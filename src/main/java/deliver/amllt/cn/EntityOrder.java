/*
 * Carries one sales order (customer, warehouse, salesperson, discount, product detail list,
 * express and total fields) as a Parcelable, so a whole order can be handed between Android
 * components in an Intent or Bundle. The Parcel constructor and writeToParcel form a pair that
 * reads and writes the same fields in the same fixed order, and CREATOR connects them for the
 * framework. Each other member is a plain getter or setter over one field. A new instance made
 * with the no-argument constructor has every String null, both numbers zero and an empty detail
 * list.
 */
package deliver.amllt.cn;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class EntityOrder implements Parcelable {

	private String Customer_ID;             //客户ID
	private String Customer_Name;           //客户名称
	private String Customer_Address;        //客户地址
	private String Customer_Telphone;       //客户电话
	private  String Customer_Purchase;      //客户采购员

	private String Storage_ID;              //仓库ID
	private String Storage_Name;            //仓库名称
     /**
      * Product lines of the order; the field is parceled as a list, so each element must be a type
      * that Parcel.writeValue accepts, or writing the order fails at runtime.
      */
     private ArrayList<Product> DetailList;
	private String Sales;                     //业务员ID
	private String Sales_Name;                //业务员名称
	/**
	 * Whole-order discount as a whole number; parceled with writeInt, so it survives the round
	 * trip exactly.
	 */
	private int WholeDiscount;               //整单折扣
	/**
	 * Parceled with writeDouble, so the value is restored bit for bit.
	 */
	private double ReduceChange;                //优惠调整
	/**
	 * Declared here but written and read last in the Parcel; the position in the stream, not in
	 * the class, is what must stay matched.
	 */
	private String operate;
	private String comefrom;
	private String process;

	private String Order_Number;             //订单号

	private String Business_Order_ID;        //业务编号
	private String Order_Date;               //订货日期

	private String Order_Remark;             //订单备注
	private String Order_State;              //订单状态
	private String USER_INFO_ID;

	private String USER_INFO_Name;
	private String Admin_ID;
	private String Establish_Date;

	private String Express_Company;
	private String Express_Number;
	/**
	 * Total price and total quantity are kept as Strings, not numbers, so no arithmetic or range
	 * check happens here.
	 */
	private String Order_Sum_Price;
	private String Sum_Quantity;

	/**
	 * Only the detail list gets a value, so getSelect_List on a fresh order returns an empty list
	 * rather than null.
	 */
	public EntityOrder(){
		DetailList = new ArrayList<Product>();
	}

    /**
     * Reads fields strictly in the order writeToParcel wrote them, since a Parcel stores values by
     * position only; adding, removing or reordering a field on one side without the other shifts
     * every later read onto the wrong value.
     */
    protected EntityOrder(Parcel in) {
        Customer_ID = in.readString();
        Customer_Name = in.readString();
        Customer_Address = in.readString();
        Customer_Telphone = in.readString();
        Customer_Purchase = in.readString();
        Storage_ID = in.readString();
        Storage_Name = in.readString();
        // Product's class loader lets the list elements be rebuilt as Products; if a null list was
        // written, this gives back null rather than an empty list.
        DetailList = in.readArrayList(Product.class.getClassLoader());
        Sales = in.readString();
        Sales_Name = in.readString();
        // The int and double sit between Strings, so reading them with the wrong type would
        // misalign everything after them.
        WholeDiscount = in.readInt();
        ReduceChange = in.readDouble();
        Order_Number = in.readString();
        Business_Order_ID = in.readString();
        Order_Date = in.readString();
        Order_Remark = in.readString();
        Order_State = in.readString();
        USER_INFO_ID = in.readString();
        USER_INFO_Name = in.readString();
        Admin_ID = in.readString();
        Establish_Date = in.readString();
        Express_Company = in.readString();
        Express_Number = in.readString();
        Order_Sum_Price = in.readString();
        Sum_Quantity = in.readString();
        // These three come last, matching the end of writeToParcel.
        operate = in.readString();
        comefrom = in.readString();
        process = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parceled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null Strings are written and read back as null, so unset fields stay unset after the
        // trip.
        dest.writeString(Customer_ID);
        dest.writeString(Customer_Name);
        dest.writeString(Customer_Address);
        dest.writeString(Customer_Telphone);
        dest.writeString(Customer_Purchase);
        dest.writeString(Storage_ID);
        dest.writeString(Storage_Name);
        // Written as a list with its length, so a list of three Products comes back as three
        // elements, and a null list comes back as null.
        dest.writeList(DetailList);
        dest.writeString(Sales);
        dest.writeString(Sales_Name);
        dest.writeInt(WholeDiscount);
        dest.writeDouble(ReduceChange);
        dest.writeString(Order_Number);
        dest.writeString(Business_Order_ID);
        dest.writeString(Order_Date);
        dest.writeString(Order_Remark);
        dest.writeString(Order_State);
        dest.writeString(USER_INFO_ID);
        dest.writeString(USER_INFO_Name);
        dest.writeString(Admin_ID);
        dest.writeString(Establish_Date);
        dest.writeString(Express_Company);
        dest.writeString(Express_Number);
        dest.writeString(Order_Sum_Price);
        dest.writeString(Sum_Quantity);
        // Kept last to mirror the read order in the Parcel constructor.
        dest.writeString(operate);
        dest.writeString(comefrom);
        dest.writeString(process);
    }

    /**
     * The framework calls createFromParcel to rebuild one order and newArray to size arrays of
     * orders.
     */
    public static final Creator<EntityOrder> CREATOR = new Creator<EntityOrder>() {
        @Override
        public EntityOrder createFromParcel(Parcel in) {
            return new EntityOrder(in);
        }

        @Override
        public EntityOrder[] newArray(int size) {
            return new EntityOrder[size];
        }
    };

	public String getCustomer_ID() {
		return Customer_ID;
	}

	public void setCustomer_ID(String customer_ID) {
		Customer_ID = customer_ID;
	}

	public String getCustomer_Name() {
		return Customer_Name;
	}

	public void setCustomer_Name(String customer_Name) {
		Customer_Name = customer_Name;
	}

	public String getCustomer_Address() {
		return Customer_Address;
	}

	public void setCustomer_Address(String customer_Address) {
		Customer_Address = customer_Address;
	}

	public String getCustomer_Telphone() {
		return Customer_Telphone;
	}

	public void setCustomer_Telphone(String customer_Telphone) {
		Customer_Telphone = customer_Telphone;
	}

	public String getCustomer_Purchase() {
		return Customer_Purchase;
	}

	public void setCustomer_Purchase(String customer_Purchase) {
		Customer_Purchase = customer_Purchase;
	}

	public String getStorage_ID() {
		return Storage_ID;
	}

	public void setStorage_ID(String storage_ID) {
		Storage_ID = storage_ID;
	}

	public String getStorage_Name() {
		return Storage_Name;
	}

	public void setStorage_Name(String storage_Name) {
		Storage_Name = storage_Name;
	}

	/**
	 * Returns the detail list itself, not a copy, so a caller that adds or removes Products
	 * changes this order's contents.
	 */
	public ArrayList<Product> getSelect_List() {
		return DetailList;
	}

	/**
	 * Stores the given list reference as is; passing null makes later callers of getSelect_List
	 * receive null.
	 */
	public void setSelect_List(ArrayList<Product> select_list) {
		this.DetailList = select_list;
	}

	public String getSales() {
		return Sales;
	}

	public void setSales(String sales) {
		Sales = sales;
	}

	public String getSales_Name() {
		return Sales_Name;
	}

	public void setSales_Name(String sales_Name) {
		Sales_Name = sales_Name;
	}

	public int getWholeDiscount() {
		return WholeDiscount;
	}

	public void setWholeDiscount(int wholeDiscount) {
		WholeDiscount = wholeDiscount;
	}

	public double getReduceChange() {
		return ReduceChange;
	}

	public void setReduceChange(double reduceChange) {
		ReduceChange = reduceChange;
	}

	public String getOrder_Number() {
		return Order_Number;
	}

	public void setOrder_Number(String order_Number) {
		Order_Number = order_Number;
	}

	public String getBusiness_Order_ID() {
		return Business_Order_ID;
	}

	public void setBusiness_Order_ID(String business_Order_ID) {
		Business_Order_ID = business_Order_ID;
	}

	public String getOrder_Date() {
		return Order_Date;
	}

	public void setOrder_Date(String order_Date) {
		Order_Date = order_Date;
	}

	public String getOrder_Remark() {
		return Order_Remark;
	}

	public void setOrder_Remark(String order_Remark) {
		Order_Remark = order_Remark;
	}

	public String getOrder_State() {
		return Order_State;
	}

	public void setOrder_State(String order_State) {
		Order_State = order_State;
	}

	public String getUSER_INFO_ID() {
		return USER_INFO_ID;
	}

	public void setUSER_INFO_ID(String USER_INFO_ID) {
		this.USER_INFO_ID = USER_INFO_ID;
	}

	public String getUSER_INFO_Name() {
		return USER_INFO_Name;
	}

	public void setUSER_INFO_Name(String USER_INFO_Name) {
		this.USER_INFO_Name = USER_INFO_Name;
	}

	public String getAdmin_ID() {
		return Admin_ID;
	}

	public void setAdmin_ID(String admin_ID) {
		Admin_ID = admin_ID;
	}

	public String getEstablish_Date() {
		return Establish_Date;
	}

	public void setEstablish_Date(String establish_Date) {
		Establish_Date = establish_Date;
	}

	public String getExpress_Company() {
		return Express_Company;
	}

	public void setExpress_Company(String express_Company) {
		this.Express_Company = express_Company;
	}

	public String getExpress_Number() {
		return Express_Number;
	}

	public void setExpress_Number(String express_Number) {
		this.Express_Number = express_Number;
	}

	public String getOrder_Sum_Price() {
		return Order_Sum_Price;
	}

	public void setOrder_Sum_Price(String order_Sum_Price) {
		Order_Sum_Price = order_Sum_Price;
	}

	public String getSum_Quantity() {
		return Sum_Quantity;
	}

	public void setSum_Quantity(String sum_Quantity) {
		Sum_Quantity = sum_Quantity;
	}

    /**
     * The getters and setters for operate, comefrom and process use lowercase names after get and
     * set, unlike the rest of the class.
     */
    public String getoperate() {
        return operate;
    }

    public void setoperate(String operate) {
        this.operate = operate;
    }

    public String getcomefrom() {
        return comefrom;
    }

    public void setcomefrom(String comefrom) {
        this.comefrom = comefrom;
    }

    public String getprocess() {
        return process;
    }

    public void setprocess(String process) {
        this.process = process;
    }
}
