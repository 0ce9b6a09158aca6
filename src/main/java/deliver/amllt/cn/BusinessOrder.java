/*
 * Holds one sales order as a flat set of text fields and moves it between Android components
 * through a Parcel. The order travels as a fixed sequence of 76 strings. writeToParcel emits every
 * field in declaration order, and the protected constructor, reached through CREATOR, reads them
 * back in that same order, so the two lists must stay aligned field for field. Getters and setters
 * only store and return values. No field is parsed, checked or derived from another, so money,
 * dates, flags and coordinates all remain strings for callers to interpret.
 */
package deliver.amllt.cn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is a nullable String, and Parcel.writeString and readString carry null through
 * unchanged, so an unset field comes back as null rather than as an empty string. The only
 * constructor takes a Parcel, so code outside this package that is not a subclass gets instances
 * through CREATOR.
 */
public class BusinessOrder  implements Parcelable{
	private String Business_Order_ID;//销售单ID
	private String Approve_Step_ID;//审核类型ID
	private String Company_Name;//公司名称
	private String Sales;//业务员
	private String Sales_Name;//业务员姓名
	private String Customer_ID;//客户ID
	private String Customer_Name;//客户
	private String Customer_Address;//销售单地址
	private String Customer_Purchase;//采购人
	private String Customer_Telphone;//客户电话	
	/**
	 * Kept as text, so any percent arithmetic needs the caller to parse it first. A null or
	 * non-numeric value would make a parse such as Double.parseDouble throw.
	 */
	private String Tax;//税率%
	private String Payment_Mode_ID;//付款方式ID
	private String Currency_ID;//币种ID
	private String Bargain_ID;//合同ID
	private String Bargain_Number;//合同编号
	private String Order_Date;//销售单月份
	/**
	 * Like the other money fields here, this class computes and enforces no relation to
	 * Amount_Receivable, Amount_Received or the discount fields; each is stored exactly as set.
	 */
	private String Order_Sum_Price;//总价
	private String Order_Remark;//备注
	private String Order_State;//销售单状态
	private String Order_Number;//销售单编号
	private String Next_Step;//下一步骤
	private String Arry_Element;//各部的意见
	private String Establish_Person;//添加人
	private String Establish_Date;//添加时间
	private String Update_Person;//修改人
	private String Update_Date;//修改时间
	/**
	 * This field and the other Is fields are strings, not booleans, and this class gives them no
	 * true or false meaning, so callers must agree on the exact text used.
	 */
	private String IsValid;//是否有效
	private String Order_Time;//业务单据时间
	private String Admin_ID;//添加者
	private String Amount_Receivable;//应收金额
	private String Amount_Received;//已收金额
	private String WholeDiscount;//全单折扣
	private String ReduceChange;//减免促销
	/**
	 * The codes are text, so a check must compare with "1", not the integer 1. setPay_State
	 * accepts any string, including values outside the listed three.
	 */
	private String Pay_State;//收款状态0 未收款 1部分收款 2 全部收款
	private String Summary;//摘要
	private String Storage_Name;//出货部
	private String Storage_ID;//出货部ID
	/**
	 * Person names and their IDs, like Storage_Name and Storage_ID above, are set separately and
	 * never checked against each other, so a name and an ID can refer to different people if only
	 * one is updated.
	 */
	private String Approve_Person;//审核人
	private String Approve_Person_ID;//审核人ID	
	private String Approve_Date;//审核日期
	private String Storage_Person;//出货人员
	private String Storage_Person_ID;//出货人员Id
	private String Storage_Operate_Date;//出货作业日期
	private String IsByWholePrice;//是否批发订单
	private String IsUseWholePrice;//是否采用批发价
	private String WholePriceOrderAmount;//批发订单额	
	private String Delete_Person;//删除人
	private String Delete_Date;//删除日期
	private String Edit_Times;//编辑次数
	private String Finish_Receipt_Date;//完成收款日期
	private String Finish_OutStock_Date;//完成出库日期
	private String Free_Receipt_Amount;//免单金额
	private String IsEditApprove_Times;//可修改审核次数
	/**
	 * The lowercase fields order_id, address_id and member_id keep that exact spelling in their
	 * accessors, giving getorder_id and setorder_id rather than capitalised names, so searches
	 * must use the lowercase form.
	 */
	private String order_id;	//前台订单ID
	private String address_id;//配送单ID
	private String member_id;
	private String IsOnLinePay;//是否在线支付
	private String IsAppraise;//是否评论
	private String Shop_Order_TableName;
	private String IsOnLineOrder;//是否在线订单
	private String Shop_Order_ID;
	private String Express_Number;//物流单号
	private String Pay_Return_State;//支付状态
	private String Check_Person;//验收人
	private String Check_Person_ID;//验收人ID	
	private String Check_Date;//验收时间	
	private String Express_Company;//快递公司
	private String Sum_Supply_Price; //总进货价
	/**
	 * Longitude and latitude arrive as text. Code that plots or measures them must parse each one
	 * and handle null, since nothing here guarantees a numeric value.
	 */
	private String Customer_Longitude;//客户经度	
	private String Customer_Latitude;//客户纬度	
	private String Customer_Short_Address;//收货地址	
	private String State_Name;//状态
	private String Amount_Received_T;//已收金额	
	private String Free_Receipt_Amount_T ;//免收金额	
	private String Amount_Finish ;//已完成
	private String Pay_State_Name;//收款状态名称
	
	/**
	 * Rebuilds an order by reading 76 strings in exactly the order writeToParcel wrote them.
	 * Parcel values carry no field names, so inserting, removing or moving one read without the
	 * matching write shifts every later field. For example, dropping the Sales read would put the
	 * Sales_Name text into Sales and leave every field after it one position off.
	 */
	protected BusinessOrder(Parcel in) {
		// This first read pairs with the first write in writeToParcel; the two sequences are
		// matched by position only.
		Business_Order_ID = in.readString();
		Approve_Step_ID = in.readString();
		Company_Name = in.readString();
		Sales = in.readString();
		Sales_Name = in.readString();
		Customer_ID = in.readString();
		Customer_Name = in.readString();
		Customer_Address = in.readString();
		Customer_Purchase = in.readString();
		Customer_Telphone = in.readString();
		Tax = in.readString();
		Payment_Mode_ID = in.readString();
		Currency_ID = in.readString();
		Bargain_ID = in.readString();
		Bargain_Number = in.readString();
		Order_Date = in.readString();
		Order_Sum_Price = in.readString();
		Order_Remark = in.readString();
		Order_State = in.readString();
		Order_Number = in.readString();
		Next_Step = in.readString();
		Arry_Element = in.readString();
		Establish_Person = in.readString();
		Establish_Date = in.readString();
		Update_Person = in.readString();
		Update_Date = in.readString();
		IsValid = in.readString();
		Order_Time = in.readString();
		Admin_ID = in.readString();
		Amount_Receivable = in.readString();
		Amount_Received = in.readString();
		WholeDiscount = in.readString();
		ReduceChange = in.readString();
		Pay_State = in.readString();
		Summary = in.readString();
		Storage_Name = in.readString();
		Storage_ID = in.readString();
		Approve_Person = in.readString();
		Approve_Person_ID = in.readString();
		Approve_Date = in.readString();
		Storage_Person = in.readString();
		Storage_Person_ID = in.readString();
		Storage_Operate_Date = in.readString();
		IsByWholePrice = in.readString();
		IsUseWholePrice = in.readString();
		WholePriceOrderAmount = in.readString();
		Delete_Person = in.readString();
		Delete_Date = in.readString();
		Edit_Times = in.readString();
		Finish_Receipt_Date = in.readString();
		Finish_OutStock_Date = in.readString();
		Free_Receipt_Amount = in.readString();
		IsEditApprove_Times = in.readString();
		// order_id is the 54th value in the sequence, counted from Business_Order_ID as 1, and
		// writeToParcel emits it at the same position.
		order_id = in.readString();
		address_id = in.readString();
		member_id = in.readString();
		IsOnLinePay = in.readString();
		IsAppraise = in.readString();
		Shop_Order_TableName = in.readString();
		IsOnLineOrder = in.readString();
		Shop_Order_ID = in.readString();
		Express_Number = in.readString();
		Pay_Return_State = in.readString();
		Check_Person = in.readString();
		Check_Person_ID = in.readString();
		Check_Date = in.readString();
		Express_Company = in.readString();
		Sum_Supply_Price = in.readString();
		Customer_Longitude = in.readString();
		Customer_Latitude = in.readString();
		Customer_Short_Address = in.readString();
		State_Name = in.readString();
		Amount_Received_T = in.readString();
		Free_Receipt_Amount_T = in.readString();
		Amount_Finish = in.readString();
		// Last of the 76 reads. A new field must be added both here and at the end of
		// writeToParcel, or at the same position in both.
		Pay_State_Name = in.readString();
	}

	/**
	 * Returns 0 because the parcel holds only strings and no file descriptors, so no
	 * special-content flag applies.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Flattens the order into dest as 76 strings in declaration order. The flags argument is not
	 * used, since no field is written differently when the object is a return value. Null fields
	 * are written as null and restored as null by the constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order of these writes is the wire format; it must mirror the reads in the
		// constructor one for one.
		dest.writeString(Business_Order_ID);
		dest.writeString(Approve_Step_ID);
		dest.writeString(Company_Name);
		dest.writeString(Sales);
		dest.writeString(Sales_Name);
		dest.writeString(Customer_ID);
		dest.writeString(Customer_Name);
		dest.writeString(Customer_Address);
		dest.writeString(Customer_Purchase);
		dest.writeString(Customer_Telphone);
		dest.writeString(Tax);
		dest.writeString(Payment_Mode_ID);
		dest.writeString(Currency_ID);
		dest.writeString(Bargain_ID);
		dest.writeString(Bargain_Number);
		dest.writeString(Order_Date);
		dest.writeString(Order_Sum_Price);
		dest.writeString(Order_Remark);
		dest.writeString(Order_State);
		dest.writeString(Order_Number);
		dest.writeString(Next_Step);
		dest.writeString(Arry_Element);
		dest.writeString(Establish_Person);
		dest.writeString(Establish_Date);
		dest.writeString(Update_Person);
		dest.writeString(Update_Date);
		dest.writeString(IsValid);
		dest.writeString(Order_Time);
		dest.writeString(Admin_ID);
		dest.writeString(Amount_Receivable);
		dest.writeString(Amount_Received);
		dest.writeString(WholeDiscount);
		dest.writeString(ReduceChange);
		dest.writeString(Pay_State);
		dest.writeString(Summary);
		dest.writeString(Storage_Name);
		dest.writeString(Storage_ID);
		dest.writeString(Approve_Person);
		dest.writeString(Approve_Person_ID);
		dest.writeString(Approve_Date);
		dest.writeString(Storage_Person);
		dest.writeString(Storage_Person_ID);
		dest.writeString(Storage_Operate_Date);
		dest.writeString(IsByWholePrice);
		dest.writeString(IsUseWholePrice);
		dest.writeString(WholePriceOrderAmount);
		dest.writeString(Delete_Person);
		dest.writeString(Delete_Date);
		dest.writeString(Edit_Times);
		dest.writeString(Finish_Receipt_Date);
		dest.writeString(Finish_OutStock_Date);
		dest.writeString(Free_Receipt_Amount);
		dest.writeString(IsEditApprove_Times);
		dest.writeString(order_id);
		dest.writeString(address_id);
		dest.writeString(member_id);
		dest.writeString(IsOnLinePay);
		dest.writeString(IsAppraise);
		dest.writeString(Shop_Order_TableName);
		dest.writeString(IsOnLineOrder);
		dest.writeString(Shop_Order_ID);
		dest.writeString(Express_Number);
		dest.writeString(Pay_Return_State);
		dest.writeString(Check_Person);
		dest.writeString(Check_Person_ID);
		dest.writeString(Check_Date);
		dest.writeString(Express_Company);
		dest.writeString(Sum_Supply_Price);
		dest.writeString(Customer_Longitude);
		dest.writeString(Customer_Latitude);
		dest.writeString(Customer_Short_Address);
		dest.writeString(State_Name);
		dest.writeString(Amount_Received_T);
		dest.writeString(Free_Receipt_Amount_T);
		dest.writeString(Amount_Finish);
		// Final write. Pay_State_Name must stay last unless the constructor's final read moves
		// with it.
		dest.writeString(Pay_State_Name);
	}

	/**
	 * The Android framework looks up this factory by the exact public static name CREATOR when
	 * unparcelling. Renaming it or making it non-static stops BusinessOrder from being read back
	 * from a Parcel or an Intent extra.
	 */
	public static final Creator<BusinessOrder> CREATOR = new Creator<BusinessOrder>() {
		@Override
		public BusinessOrder createFromParcel(Parcel in) {
			// Delegates to the protected constructor, which reads the fields from the parcel's
			// current position onward.
			return new BusinessOrder(in);
		}

		@Override
		public BusinessOrder[] newArray(int size) {
			// Returns an array of nulls of the requested size, which the framework fills when
			// unparcelling typed arrays.
			return new BusinessOrder[size];
		}
	};

	/**
	 * Getters return the stored reference as is, null included, with no formatting or default
	 * value.
	 */
	public String getBusiness_Order_ID() {
		return Business_Order_ID;
	}



	public String getApprove_Step_ID() {
		return Approve_Step_ID;
	}



	public String getCompany_Name() {
		return Company_Name;
	}



	public String getSales() {
		return Sales;
	}



	public String getSales_Name() {
		return Sales_Name;
	}



	public String getCustomer_ID() {
		return Customer_ID;
	}



	public String getCustomer_Name() {
		return Customer_Name;
	}



	public String getCustomer_Address() {
		return Customer_Address;
	}



	public String getCustomer_Purchase() {
		return Customer_Purchase;
	}



	public String getCustomer_Telphone() {
		return Customer_Telphone;
	}



	public String getTax() {
		return Tax;
	}



	public String getPayment_Mode_ID() {
		return Payment_Mode_ID;
	}



	public String getCurrency_ID() {
		return Currency_ID;
	}



	public String getBargain_ID() {
		return Bargain_ID;
	}



	public String getBargain_Number() {
		return Bargain_Number;
	}



	public String getOrder_Date() {
		return Order_Date;
	}



	public String getOrder_Sum_Price() {
		return Order_Sum_Price;
	}



	public String getOrder_Remark() {
		return Order_Remark;
	}



	public String getOrder_State() {
		return Order_State;
	}



	public String getOrder_Number() {
		return Order_Number;
	}



	public String getNext_Step() {
		return Next_Step;
	}



	public String getArry_Element() {
		return Arry_Element;
	}



	public String getEstablish_Person() {
		return Establish_Person;
	}



	public String getEstablish_Date() {
		return Establish_Date;
	}



	public String getUpdate_Person() {
		return Update_Person;
	}



	public String getUpdate_Date() {
		return Update_Date;
	}



	public String getIsValid() {
		return IsValid;
	}



	public String getOrder_Time() {
		return Order_Time;
	}



	public String getAdmin_ID() {
		return Admin_ID;
	}



	public String getAmount_Receivable() {
		return Amount_Receivable;
	}



	public String getAmount_Received() {
		return Amount_Received;
	}



	public String getWholeDiscount() {
		return WholeDiscount;
	}



	public String getReduceChange() {
		return ReduceChange;
	}



	public String getPay_State() {
		return Pay_State;
	}



	public String getSummary() {
		return Summary;
	}



	public String getStorage_Name() {
		return Storage_Name;
	}



	public String getStorage_ID() {
		return Storage_ID;
	}



	public String getApprove_Person() {
		return Approve_Person;
	}



	public String getApprove_Person_ID() {
		return Approve_Person_ID;
	}



	public String getApprove_Date() {
		return Approve_Date;
	}



	public String getStorage_Person() {
		return Storage_Person;
	}



	public String getStorage_Person_ID() {
		return Storage_Person_ID;
	}



	public String getStorage_Operate_Date() {
		return Storage_Operate_Date;
	}



	public String getIsByWholePrice() {
		return IsByWholePrice;
	}



	public String getIsUseWholePrice() {
		return IsUseWholePrice;
	}



	public String getWholePriceOrderAmount() {
		return WholePriceOrderAmount;
	}



	public String getDelete_Person() {
		return Delete_Person;
	}



	public String getDelete_Date() {
		return Delete_Date;
	}



	public String getEdit_Times() {
		return Edit_Times;
	}



	public String getFinish_Receipt_Date() {
		return Finish_Receipt_Date;
	}



	public String getFinish_OutStock_Date() {
		return Finish_OutStock_Date;
	}



	public String getFree_Receipt_Amount() {
		return Free_Receipt_Amount;
	}



	public String getIsEditApprove_Times() {
		return IsEditApprove_Times;
	}



	/**
	 * This accessor keeps the field's lowercase spelling, as do getaddress_id and getmember_id.
	 */
	public String getorder_id() {
		return order_id;
	}



	public String getaddress_id() {
		return address_id;
	}



	public String getmember_id() {
		return member_id;
	}



	public String getIsOnLinePay() {
		return IsOnLinePay;
	}



	public String getIsAppraise() {
		return IsAppraise;
	}



	public String getShop_Order_TableName() {
		return Shop_Order_TableName;
	}



	public String getIsOnLineOrder() {
		return IsOnLineOrder;
	}



	public String getShop_Order_ID() {
		return Shop_Order_ID;
	}



	public String getExpress_Number() {
		return Express_Number;
	}



	public String getPay_Return_State() {
		return Pay_Return_State;
	}



	public String getCheck_Person() {
		return Check_Person;
	}



	public String getCheck_Person_ID() {
		return Check_Person_ID;
	}



	public String getCheck_Date() {
		return Check_Date;
	}



	public String getExpress_Company() {
		return Express_Company;
	}



	public String getSum_Supply_Price() {
		return Sum_Supply_Price;
	}



	public String getCustomer_Longitude() {
		return Customer_Longitude;
	}



	public String getCustomer_Latitude() {
		return Customer_Latitude;
	}



	public String getCustomer_Short_Address() {
		return Customer_Short_Address;
	}



	public String getState_Name() {
		return State_Name;
	}



	public String getAmount_Received_T() {
		return Amount_Received_T;
	}



	public String getFree_Receipt_Amount_T() {
		return Free_Receipt_Amount_T;
	}



	public String getAmount_Finish() {
		return Amount_Finish;
	}



	public String getPay_State_Name() {
		return Pay_State_Name;
	}



	/**
	 * Setters assign without validation or trimming. A changed value only reaches a Parcel when
	 * writeToParcel runs again, so a parcel already written keeps the old values.
	 */
	public void setBusiness_Order_ID(String business_Order_ID) {
		Business_Order_ID = business_Order_ID;
	}



	public void setApprove_Step_ID(String approve_Step_ID) {
		Approve_Step_ID = approve_Step_ID;
	}



	public void setCompany_Name(String company_Name) {
		Company_Name = company_Name;
	}



	public void setSales(String sales) {
		Sales = sales;
	}



	public void setSales_Name(String sales_Name) {
		Sales_Name = sales_Name;
	}



	public void setCustomer_ID(String customer_ID) {
		Customer_ID = customer_ID;
	}



	public void setCustomer_Name(String customer_Name) {
		Customer_Name = customer_Name;
	}



	public void setCustomer_Address(String customer_Address) {
		Customer_Address = customer_Address;
	}



	public void setCustomer_Purchase(String customer_Purchase) {
		Customer_Purchase = customer_Purchase;
	}



	public void setCustomer_Telphone(String customer_Telphone) {
		Customer_Telphone = customer_Telphone;
	}



	public void setTax(String tax) {
		Tax = tax;
	}



	public void setPayment_Mode_ID(String payment_Mode_ID) {
		Payment_Mode_ID = payment_Mode_ID;
	}



	public void setCurrency_ID(String currency_ID) {
		Currency_ID = currency_ID;
	}



	public void setBargain_ID(String bargain_ID) {
		Bargain_ID = bargain_ID;
	}



	public void setBargain_Number(String bargain_Number) {
		Bargain_Number = bargain_Number;
	}



	public void setOrder_Date(String order_Date) {
		Order_Date = order_Date;
	}



	public void setOrder_Sum_Price(String order_Sum_Price) {
		Order_Sum_Price = order_Sum_Price;
	}



	public void setOrder_Remark(String order_Remark) {
		Order_Remark = order_Remark;
	}



	public void setOrder_State(String order_State) {
		Order_State = order_State;
	}



	public void setOrder_Number(String order_Number) {
		Order_Number = order_Number;
	}



	public void setNext_Step(String next_Step) {
		Next_Step = next_Step;
	}



	public void setArry_Element(String arry_Element) {
		Arry_Element = arry_Element;
	}



	public void setEstablish_Person(String establish_Person) {
		Establish_Person = establish_Person;
	}



	public void setEstablish_Date(String establish_Date) {
		Establish_Date = establish_Date;
	}



	public void setUpdate_Person(String update_Person) {
		Update_Person = update_Person;
	}



	public void setUpdate_Date(String update_Date) {
		Update_Date = update_Date;
	}



	public void setIsValid(String isValid) {
		IsValid = isValid;
	}



	public void setOrder_Time(String order_Time) {
		Order_Time = order_Time;
	}



	public void setAdmin_ID(String admin_ID) {
		Admin_ID = admin_ID;
	}



	public void setAmount_Receivable(String amount_Receivable) {
		Amount_Receivable = amount_Receivable;
	}



	/**
	 * Sets only this amount. Amount_Receivable, Free_Receipt_Amount and Amount_Received_T are left
	 * as they were, so the caller must keep any totals shown together consistent.
	 */
	public void setAmount_Received(String amount_Received) {
		Amount_Received = amount_Received;
	}



	public void setWholeDiscount(String wholeDiscount) {
		WholeDiscount = wholeDiscount;
	}



	public void setReduceChange(String reduceChange) {
		ReduceChange = reduceChange;
	}



	/**
	 * Accepts any string, so nothing prevents a code outside the three listed in the field
	 * comment, and callers must supply the code as text.
	 */
	public void setPay_State(String pay_State) {
		Pay_State = pay_State;
	}



	public void setSummary(String summary) {
		Summary = summary;
	}



	public void setStorage_Name(String storage_Name) {
		Storage_Name = storage_Name;
	}



	public void setStorage_ID(String storage_ID) {
		Storage_ID = storage_ID;
	}



	public void setApprove_Person(String approve_Person) {
		Approve_Person = approve_Person;
	}



	public void setApprove_Person_ID(String approve_Person_ID) {
		Approve_Person_ID = approve_Person_ID;
	}



	public void setApprove_Date(String approve_Date) {
		Approve_Date = approve_Date;
	}



	public void setStorage_Person(String storage_Person) {
		Storage_Person = storage_Person;
	}



	public void setStorage_Person_ID(String storage_Person_ID) {
		Storage_Person_ID = storage_Person_ID;
	}



	public void setStorage_Operate_Date(String storage_Operate_Date) {
		Storage_Operate_Date = storage_Operate_Date;
	}



	public void setIsByWholePrice(String isByWholePrice) {
		IsByWholePrice = isByWholePrice;
	}



	public void setIsUseWholePrice(String isUseWholePrice) {
		IsUseWholePrice = isUseWholePrice;
	}



	public void setWholePriceOrderAmount(String wholePriceOrderAmount) {
		WholePriceOrderAmount = wholePriceOrderAmount;
	}



	public void setDelete_Person(String delete_Person) {
		Delete_Person = delete_Person;
	}



	public void setDelete_Date(String delete_Date) {
		Delete_Date = delete_Date;
	}



	public void setEdit_Times(String edit_Times) {
		Edit_Times = edit_Times;
	}



	public void setFinish_Receipt_Date(String finish_Receipt_Date) {
		Finish_Receipt_Date = finish_Receipt_Date;
	}



	public void setFinish_OutStock_Date(String finish_OutStock_Date) {
		Finish_OutStock_Date = finish_OutStock_Date;
	}



	public void setFree_Receipt_Amount(String free_Receipt_Amount) {
		Free_Receipt_Amount = free_Receipt_Amount;
	}



	public void setIsEditApprove_Times(String isEditApprove_Times) {
		IsEditApprove_Times = isEditApprove_Times;
	}



	/**
	 * The parameter spelling differs from the field (orderID versus order_id), but the assignment
	 * goes straight to the field.
	 */
	public void setorder_id(String orderID) {
		order_id = orderID;
	}



	public void setaddress_id(String addressID) {
		address_id = addressID;
	}



	public void setmember_id(String memberID) {
		member_id = memberID;
	}



	public void setIsOnLinePay(String isOnLinePay) {
		IsOnLinePay = isOnLinePay;
	}



	public void setIsAppraise(String isAppraise) {
		IsAppraise = isAppraise;
	}



	public void setShop_Order_TableName(String shop_Order_TableName) {
		Shop_Order_TableName = shop_Order_TableName;
	}



	public void setIsOnLineOrder(String isOnLineOrder) {
		IsOnLineOrder = isOnLineOrder;
	}



	public void setShop_Order_ID(String shop_Order_ID) {
		Shop_Order_ID = shop_Order_ID;
	}



	public void setExpress_Number(String express_Number) {
		Express_Number = express_Number;
	}



	public void setPay_Return_State(String pay_Return_State) {
		Pay_Return_State = pay_Return_State;
	}



	public void setCheck_Person(String check_Person) {
		Check_Person = check_Person;
	}



	public void setCheck_Person_ID(String check_Person_ID) {
		Check_Person_ID = check_Person_ID;
	}



	public void setCheck_Date(String check_Date) {
		Check_Date = check_Date;
	}



	public void setExpress_Company(String express_Company) {
		Express_Company = express_Company;
	}



	public void setSum_Supply_Price(String sum_Supply_Price) {
		Sum_Supply_Price = sum_Supply_Price;
	}



	public void setCustomer_Longitude(String customer_Longitude) {
		Customer_Longitude = customer_Longitude;
	}



	public void setCustomer_Latitude(String customer_Latitude) {
		Customer_Latitude = customer_Latitude;
	}



	public void setCustomer_Short_Address(String customer_Short_Address) {
		Customer_Short_Address = customer_Short_Address;
	}



	public void setState_Name(String state_Name) {
		State_Name = state_Name;
	}



	public void setAmount_Received_T(String amount_Received_T) {
		Amount_Received_T = amount_Received_T;
	}



	public void setFree_Receipt_Amount_T(String free_Receipt_Amount_T) {
		Free_Receipt_Amount_T = free_Receipt_Amount_T;
	}



	public void setAmount_Finish(String amount_Finish) {
		Amount_Finish = amount_Finish;
	}



	/**
	 * Like the other setters, this one does not touch related fields, so Pay_State and
	 * Pay_State_Name can disagree unless both are set together.
	 */
	public void setPay_State_Name(String pay_State_Name) {
		Pay_State_Name = pay_State_Name;
	}

}
