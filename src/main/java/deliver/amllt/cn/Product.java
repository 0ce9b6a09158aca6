/*
 * Holds one product record (pricing, currency, stock, order and audit values) as plain strings
 * plus one Boolean selection flag, and moves it between Android components through a Parcel. Apart
 * from the parcel path, fields change only through the plain getters and setters, none of which
 * parse, check or convert anything. writeToParcel flattens the record as 49 strings, then the
 * flag, then 24 more strings. CREATOR rebuilds it through the protected constructor, which reads
 * the same 74 values back in the same order. Both sides depend on that shared order, so a field
 * added to one must be added at the same position in the other.
 */
package deliver.amllt.cn;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implementing Parcelable lets a Product be put into an Intent or Bundle and passed between
 * components. The only constructor declared here takes a Parcel, so Java generates no no-argument
 * constructor for this class.
 */
public class Product implements Parcelable {
    /**
     * Every one of these is stored as text, even where the name suggests a number, date or flag,
     * such as Purchase_Price, Weight, IsGift or IsTrue. Callers must parse them themselves, and
     * any of them may be null until set. Their declaration order is also the order of the first 49
     * strings in the parcel.
     */
    private String Product_ID,Product_Code,Product_Name,Product_Type,Factory_ID,Product_Factory,Package,ProductImg,Measure_ID,Unit,Storage_ID,Storage_Name,Expiry_Date,Purchase_Price,PuCurrency_Name,
            PuCurrency_ID,Suggest_Price,SuCurrency_Name,SuCurrency_ID,WholeSale_Price,WholeSale_Name,WholeSale_ID,Product_Detail,IsTrue,Add_Person,Add_Time,Edit_Person,Edit_Time,
    Delete_Person,Delete_Date,Admin_ID,Remark,category_id,category_path,category_path_name,specinput,spec,spectable,spectabletitle,Weight
    ,Hscode,Product_Introduce,IsGift,IsBom,cloth,Partner_Price,PartnerCurrency_Name,PartnerCurrency_ID,ProductImgFirst;
    /**
     * The one non-string field. As a boxed Boolean it starts as null and stays null until a setter
     * or the parcel constructor assigns it.
     */
    private Boolean IsSelect;
    /**
     * Like the first group, none of these is parsed or checked here. These 24 are written after
     * the selection flag and form the tail of the parcel, in this exact order.
     */
    private String  Price,Quantity,Discount,Stock_ID,Product_Sales_ID,Business_Order_ID,Free_Order_Detail_ID,Free_Order_ID,
            Product_Purchase_ID,Purchase_Order_ID,Manufacture_Date,Edit_Times,Additional_Price,
            AddCurrency_ID,AddCurrency_Name,Storage_Date,Purchase_Date,Product_Return_Purchase_ID,Purchase_Return_Order_ID,Credit_Order_Detail_ID,
            Credit_Order_ID,ReCurrency_ID,ReCurrency_Name,Supply_Price;
    /**
     * Each getter returns the stored reference directly, so a field that was never set comes back
     * as null rather than as an empty string.
     */
    public String getProduct_ID(){
        return  Product_ID;
    }
    public String getProduct_Code(){
        return  Product_Code;
    }
    public String getProduct_Name(){
        return  Product_Name;
    }
    public String getProduct_Type(){
        return  Product_Type;
    }
    public String getFactory_ID(){
        return  Factory_ID;
    }
    public String getProduct_Factory(){
        return  Product_Factory;
    }
    public String getPackage(){
        return Package;
    }
    public String getProductImg() { return ProductImg; }
    public String getMeasure_ID(){
        return  Measure_ID;
    }
    public String getUnit(){
        return  Unit;
    }
    public String getStorage_ID(){
        return  Storage_ID;
    }
    public String getStorage_Name(){
        return Storage_Name;
    }
    public String getExpiry_Date(){
        return  Expiry_Date;
    }
    public String getPurchase_Price(){
        return Purchase_Price;
    }
    public String getPuCurrency_Name(){
        return  PuCurrency_Name;
    }
    public String getPuCurrency_ID(){
        return  PuCurrency_ID;
    }
    public String getSuggest_Price(){
        return  Suggest_Price;
    }
    public String getSuCurrency_Name(){
        return SuCurrency_Name;
    }
    public String getSuCurrency_ID(){
        return SuCurrency_ID;
    }
    public String getWholeSale_Price(){
        return WholeSale_Price;
    }
    public String getWholeSale_Name(){
        return  WholeSale_Name;
    }
    public String getWholeSale_ID(){
        return WholeSale_ID;
    }
    public String getProduct_Detail(){
        return  Product_Detail;
    }
    public String getIsTrue(){
        return IsTrue;
    }
    public String getAdd_Person(){
        return  Add_Person;
    }
    public String getAdd_Time(){
        return  Add_Time;
    }
    public String getEdit_Person(){
        return  Edit_Person;
    }
    public String getEdit_Time(){
        return  Edit_Time;
    }
    public String getDelete_Person(){
        return  Delete_Person;
    }
    public String getDelete_Date(){
        return  Delete_Date;
    }
    public String getAdmin_ID(){
        return  Admin_ID;
    }
    public String getRemark(){
        return  Remark;
    }

    /**
     * These accessors keep the field's lowercase spelling right after "get", so callers must write
     * getcategory_id rather than getCategory_id. The same holds for the spec and cloth accessors
     * below.
     */
    public String getcategory_id(){return category_id;}
    public String getcategory_path() {
        return category_path;
    }
    public String getcategory_path_name() {
        return category_path_name;
    }
    public String getspecinput() {
        return specinput;
    }
    public String getspec() {
        return spec;
    }
    public String getspectable() {
        return spectable;
    }

    public String getspectabletitle() {
        return spectabletitle;
    }

    public String getWeight() {
        return Weight;
    }

    public String getHscode() {
        return Hscode;
    }

    public String getProduct_Introduce() {
        return Product_Introduce;
    }

    public String getIsGift() {
        return IsGift;
    }

    public String getIsBom() {
        return IsBom;
    }

    public String getcloth() {
        return cloth;
    }

    public String getPartner_Price() {
        return Partner_Price;
    }

    public String getPartnerCurrency_Name() {
        return PartnerCurrency_Name;
    }

    public String getPartnerCurrency_ID() {
        return PartnerCurrency_ID;
    }

    public String getProductImgFirst() {
        return ProductImgFirst;
    }
    /**
     * Returns null when setIsSelect was never called on a freshly built instance. An instance
     * rebuilt from a parcel always holds TRUE or FALSE here, because the read path uses
     * readBoolean. Unboxing the result directly, as in if (p.getIsSelect()), throws
     * NullPointerException in the null case.
     */
    public Boolean getIsSelect() { return IsSelect;}
    /**
     * Price, Quantity and Discount come back exactly as they were set or parcelled; nothing here
     * converts or rounds them, so "2.50" stays "2.50".
     */
    public String getPrice() { return Price;}
    public String getQuantity() { return Quantity ;}
    public String getDiscount() { return Discount;}
    public String getStock_ID() { return Stock_ID;}
    public String getProduct_Sales_ID() { return Product_Sales_ID;}
    public String  getBusiness_Order_ID(){ return Business_Order_ID;}
    public String getFree_Order_Detail_ID(){return Free_Order_Detail_ID;}
    public String getFree_Order_ID() { return Free_Order_ID;}
    public String getProduct_Purchase_ID() { return Product_Purchase_ID;}
    public String getPurchase_Order_ID(){ return Purchase_Order_ID;}
    public String getManufacture_Date(){ return Manufacture_Date;}

    public String getEdit_Times() {
        return Edit_Times;
    }
    public String getAdditional_Price() {
        return Additional_Price;
    }
    public String getAddCurrency_ID() {
        return AddCurrency_ID;
    }
    public String getAddCurrency_Name() {
        return AddCurrency_Name;
    }
    public String getStorage_Date() {
        return Storage_Date;
    }
    public String getPurchase_Date() {
        return Purchase_Date;
    }
    public String getProduct_Return_Purchase_ID() {
        return Product_Return_Purchase_ID;
    }
    public String getPurchase_Return_Order_ID() {
        return Purchase_Return_Order_ID;
    }
    public String  getCredit_Order_Detail_ID(){ return Credit_Order_Detail_ID;}
    public String getCredit_Order_ID() {
        return Credit_Order_ID;
    }

    public String getReCurrency_ID() {
        return ReCurrency_ID;
    }

    public String getReCurrency_Name() {
        return ReCurrency_Name;
    }
    public String getSupply_Price() {
        return Supply_Price;
    }
    /**
     * Each setter stores its argument as given, null or empty included, with no trimming or format
     * check. The new value is what the next writeToParcel call will send.
     */
    public void setProduct_ID(String Product_ID){
        this.Product_ID=Product_ID;
    }
    public void setProduct_Code(String Product_Code){
        this.Product_Code=Product_Code;
    }
    public void setProduct_Name(String Product_Name){
        this.Product_Name=Product_Name;
    }
    public void setProduct_Type(String Product_Type){
        this.Product_Type=Product_Type;
    }
    public void setFactory_ID(String Factory_ID){
        this.Factory_ID=Factory_ID;
    }
    public void setProduct_Factory(String Product_Factory){
        this.Product_Factory=Product_Factory;
    }
    public void setPackage(String Package){
        this.Package=Package;
    }
    /**
     * Assigns without "this." because the parameter name differs in case from the field. The
     * Weight, Hscode, IsGift, IsBom and Partner setters below use the same pattern.
     */
    public void setProductImg(String productImg) {
        ProductImg=productImg;
    }
    public void setMeasure_ID(String Measure_ID){
        this.Measure_ID=Measure_ID;
    }
    public void setUnit(String Unit){
        this.Unit=Unit;
    }
    public void setStorage_ID(String Storage_ID){
        this.Storage_ID=Storage_ID;
    }
    public void setStorage_Name(String Storage_Name){
        this.Storage_Name=Storage_Name;
    }
    public void setExpiry_Date(String Expiry_Date){
        this.Expiry_Date=Expiry_Date;
    }
    public void setPurchase_Price(String Purchase_Price){
        this.Purchase_Price=Purchase_Price;
    }
    public void setPuCurrency_Name(String PuCurrency_Name){
        this.PuCurrency_Name=PuCurrency_Name;
    }
    public void setPuCurrency_ID(String PuCurrency_ID){
        this.PuCurrency_ID=PuCurrency_ID;
    }
    public void setSuggest_Price(String Suggest_Price){
        this.Suggest_Price=Suggest_Price;
    }
    public void setSuCurrency_Name(String SuCurrency_Name){
        this.SuCurrency_Name=SuCurrency_Name;
    }
    public void setSuCurrency_ID(String SuCurrency_ID){
        this.SuCurrency_ID=SuCurrency_ID;
    }
    public void setWholeSale_Price(String WholeSale_Price){
        this.WholeSale_Price=WholeSale_Price;
    }
    public void setWholeSale_Name(String WholeSale_Name){
        this.WholeSale_Name=WholeSale_Name;
    }
    public void setWholeSale_ID(String WholeSale_ID){
        this.WholeSale_ID=WholeSale_ID;
    }
    public void setProduct_Detail(String Product_Detail){
        this.Product_Detail=Product_Detail;
    }
    public void setIsTrue(String IsTrue){
        this.IsTrue=IsTrue;
    }
    public void setAdd_Person(String Add_Person){
        this. Add_Person = Add_Person;
    }
    public void setAdd_Time(String Add_Time){
        this.Add_Time=Add_Time;
    }
    public void setEdit_Person(String Edit_Person){
        this.Edit_Person = Edit_Person;
    }
    public void setEdit_Time(String Edit_Time){
        this.Edit_Time = Edit_Time;
    }
    public void setDelete_Person(String Delete_Person){
        this. Delete_Person = Delete_Person;
    }
    public void setDelete_Date(String Delete_Date){
        this.Delete_Date = Delete_Date;
    }
    public void setAdmin_ID(String Admin_ID){
        this.Admin_ID = Admin_ID;
    }
    public void setRemark(String Remark){
        this.Remark=Remark;
    }

    public void setcategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setcategory_path(String category_path) {
        this.category_path = category_path;
    }

    public void setcategory_path_name(String category_path_name) {
        this.category_path_name = category_path_name;
    }

    public void setspecinput(String specinput) {
        this.specinput = specinput;
    }

    public void setspec(String spec) {
        this.spec = spec;
    }

    public void setspectable(String spectable) {
        this.spectable = spectable;
    }

    public void setspectabletitle(String spectabletitle) {
        this.spectabletitle = spectabletitle;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public void setHscode(String hscode) {
        Hscode = hscode;
    }

    public void setProduct_Introduce(String product_Introduce) {
        Product_Introduce = product_Introduce;
    }

    public void setIsGift(String isGift) {
        IsGift = isGift;
    }

    public void setIsBom(String isBom) {
        IsBom = isBom;
    }

    public void setcloth(String cloth) {
        this.cloth = cloth;
    }

    public void setPartner_Price(String partner_Price) {
        Partner_Price = partner_Price;
    }

    public void setPartnerCurrency_Name(String partnerCurrency_Name) {
        PartnerCurrency_Name = partnerCurrency_Name;
    }

    public void setPartnerCurrency_ID(String partnerCurrency_ID) {
        PartnerCurrency_ID = partnerCurrency_ID;
    }

    public void setProductImgFirst(String productImgFirst) {
        ProductImgFirst = productImgFirst;
    }
    /**
     * Accepts null, but a null here is written to the parcel as false. After a round trip the
     * receiver therefore sees FALSE, not null.
     */
    public  void setIsSelect(Boolean isSelect){IsSelect=isSelect;}
    public void setPrice(String price) {
        this.Price = price;
    }

    public void setQuantity(String quantity) {
        this.Quantity = quantity;
    }

    public void setDiscount(String discount) {
        this.Discount = discount;
    }
    public void setStock_ID(String stock_ID){
        this.Stock_ID=stock_ID;
    }
    public void setProduct_Sales_ID(String product_Sales_ID){this.Product_Sales_ID=product_Sales_ID;}
    public void setBusiness_Order_ID(String business_Order_ID){this.Business_Order_ID=business_Order_ID;}
    public void setFree_Order_Detail_ID(String free_Order_Detail_ID){this.Free_Order_Detail_ID=free_Order_Detail_ID;}
    public void setFree_Order_ID(String free_Order_ID){this.Free_Order_ID=free_Order_ID;}
    public void setProduct_Purchase_ID(String product_Purchase_ID){this.Product_Purchase_ID=product_Purchase_ID;}
    public void setPurchase_Order_ID(String purchase_Order_ID){this.Purchase_Order_ID=purchase_Order_ID;}
    public void setManufacture_Date(String manufacture_Date){this.Manufacture_Date=manufacture_Date;}
    public void setEdit_Times(String edit_Times) {
        this.Edit_Times = edit_Times;
    }
    public void setAdditional_Price(String additional_Price) {
        this.Additional_Price = additional_Price;
    }
    public void setAddCurrency_ID(String addCurrency_ID) {
        this.AddCurrency_ID = addCurrency_ID;
    }
    public void setAddCurrency_Name(String addCurrency_Name) {
        this.AddCurrency_Name = addCurrency_Name;
    }
    public void setStorage_Date(String storage_Date) {
        this.Storage_Date = storage_Date;
    }
    public void setPurchase_Date(String purchase_Date) {
        this.Purchase_Date = purchase_Date;
    }
    public void setProduct_Return_Purchase_ID(String product_Return_Purchase_ID) {
        this.Product_Return_Purchase_ID = product_Return_Purchase_ID;
    }
    public void setPurchase_Return_Order_ID(String purchase_Return_Order_ID) {
        this.Purchase_Return_Order_ID = purchase_Return_Order_ID;
    }
    public void setCredit_Order_Detail_ID(String credit_Order_Detail_ID) {
        this.Credit_Order_Detail_ID = credit_Order_Detail_ID;
    }
    public void setCredit_Order_ID(String credit_Order_ID) {
        this.Credit_Order_ID = credit_Order_ID;
    }
    public void setReCurrency_ID(String reCurrency_ID) {
        this.ReCurrency_ID = reCurrency_ID;
    }
    public void setReCurrency_Name(String reCurrency_Name) {
        this.ReCurrency_Name = reCurrency_Name;
    }

    public void setSupply_Price(String supply_Price) {
        this.Supply_Price = supply_Price;
    }
    /**
     * Android looks up this public static CREATOR field when it unparcels a Product.
     * createFromParcel hands the parcel to the protected constructor, which must read values in
     * the order writeToParcel wrote them.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null until filled. For
            // example, size 3 yields three null entries, not three empty products.
            return new Product[size];
        }
    };

    /**
     * Rebuilds a Product by reading 74 values: 49 strings, one boolean, then 24 strings, mirroring
     * writeToParcel. Reads are positional, not keyed by name. If a string were written after
     * Product_Code but not read here, Product_Name would receive that value and every later field
     * would shift by one slot.
     */
    protected Product(Parcel in) {
        // readString returns null for a value that was written as null, so fields left unset on
        // the sending side arrive as null, not as empty text.
        Product_ID  = in.readString();
        Product_Code = in.readString();
        Product_Name = in.readString();
        Product_Type = in.readString();
        Factory_ID = in.readString();
        Product_Factory = in.readString();
        Package = in.readString();
        ProductImg = in.readString();
        Measure_ID = in.readString();
        Unit = in.readString();
        Storage_ID = in.readString();
        Storage_Name = in.readString();
        Expiry_Date = in.readString();
        Purchase_Price = in.readString();
        PuCurrency_Name = in.readString();
        PuCurrency_ID = in.readString();
        Suggest_Price = in.readString();
        SuCurrency_Name = in.readString();
        SuCurrency_ID = in.readString();
        WholeSale_Price = in.readString();
        WholeSale_Name = in.readString();
        WholeSale_ID = in.readString();
        Product_Detail = in.readString();
        IsTrue = in.readString();
        Add_Person = in.readString();
        Add_Time = in.readString();
        Edit_Person = in.readString();
        Edit_Time = in.readString();
        Delete_Person = in.readString();
        Delete_Date = in.readString();
        Admin_ID = in.readString();
        Remark = in.readString();
        // From here through ProductImgFirst the reads follow the same sequence as the matching
        // writes. That sequence includes the lowercase-named fields, which keep the position they
        // hold in the field declaration.
        category_id =in.readString();
        category_path = in.readString();
        category_path_name = in.readString();
        specinput = in.readString();
        spec = in.readString();
        spectable = in.readString();
        spectabletitle = in.readString();
        Weight = in.readString();
        Hscode = in.readString();
        Product_Introduce = in.readString();
        IsGift = in.readString();
        IsBom = in.readString();
        cloth = in.readString();
        Partner_Price = in.readString();
        PartnerCurrency_Name = in.readString();
        PartnerCurrency_ID = in.readString();
        ProductImgFirst = in.readString();
        // The returned primitive is auto-boxed, so IsSelect is never null after this line. Parcel
        // provides readBoolean and writeBoolean from API level 29 onward, which sets the minimum
        // platform this class can run on.
        IsSelect = in.readBoolean();
        // The second group starts here. Its 24 reads must stay in the same order as the second
        // block of writes in writeToParcel.
        Price=in.readString();
        Quantity=in.readString();
        Discount=in.readString();
        Stock_ID=in.readString();
        Product_Sales_ID=in.readString();
        Business_Order_ID=in.readString();
        Free_Order_Detail_ID=in.readString();
        Free_Order_ID=in.readString();
        Product_Purchase_ID=in.readString();
        Purchase_Order_ID=in.readString();
        Manufacture_Date=in.readString();
        Edit_Times = in.readString();
        Additional_Price = in.readString();
        AddCurrency_ID = in.readString();
        AddCurrency_Name = in.readString();
        Storage_Date = in.readString();
        Purchase_Date = in.readString();
        Product_Return_Purchase_ID = in.readString();
        Purchase_Return_Order_ID = in.readString();
        Credit_Order_Detail_ID = in.readString();
        Credit_Order_ID = in.readString();
        ReCurrency_ID = in.readString();
        ReCurrency_Name = in.readString();
        Supply_Price = in.readString();
    }

    /**
     * Returning zero declares that the flattened form carries no file descriptors. That holds here
     * because every value written is either a string or a boolean.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeString accepts null and marks it so that the reader gets null back. This lets a
        // partly filled product cross the parcel without its empty fields turning into text.
        parcel.writeString(Product_ID);
        parcel.writeString(Product_Code);
        parcel.writeString(Product_Name);
        parcel.writeString(Product_Type);
        parcel.writeString(Factory_ID);
        parcel.writeString(Product_Factory);
        parcel.writeString(Package);
        parcel.writeString(ProductImg);
        parcel.writeString(Measure_ID);
        parcel.writeString(Unit);
        parcel.writeString(Storage_ID);
        parcel.writeString(Storage_Name);
        parcel.writeString(Expiry_Date);
        parcel.writeString(Purchase_Price);
        parcel.writeString(PuCurrency_Name);
        parcel.writeString(PuCurrency_ID);
        parcel.writeString(Suggest_Price);
        parcel.writeString(SuCurrency_Name);
        parcel.writeString(SuCurrency_ID);
        parcel.writeString(WholeSale_Price);
        parcel.writeString(WholeSale_Name);
        parcel.writeString(WholeSale_ID);
        parcel.writeString(Product_Detail);
        parcel.writeString(IsTrue);
        parcel.writeString(Add_Person);
        parcel.writeString(Add_Time);
        parcel.writeString(Edit_Person);
        parcel.writeString(Edit_Time);
        parcel.writeString(Delete_Person);
        parcel.writeString(Delete_Date);
        parcel.writeString(Admin_ID);
        parcel.writeString(Remark);
        parcel.writeString(category_id);
        parcel.writeString(category_path);
        parcel.writeString(category_path_name);
        parcel.writeString(specinput);
        parcel.writeString(spec);
        parcel.writeString(spectable);
        parcel.writeString(spectabletitle);
        parcel.writeString(Weight);
        parcel.writeString(Hscode);
        parcel.writeString(Product_Introduce);
        parcel.writeString(IsGift);
        parcel.writeString(IsBom);
        parcel.writeString(cloth);
        parcel.writeString(Partner_Price);
        parcel.writeString(PartnerCurrency_Name);
        parcel.writeString(PartnerCurrency_ID);
        parcel.writeString(ProductImgFirst);
        // an unset selection flag is written as false
        parcel.writeBoolean(Boolean.TRUE.equals(IsSelect));
        // These 24 writes mirror the constructor's reads from Price through Supply_Price. Moving
        // or inserting a write here needs the same change there, at the same position; otherwise
        // each later field arrives holding its neighbour's value.
        parcel.writeString(Price);
        parcel.writeString(Quantity);
        parcel.writeString(Discount);
        parcel.writeString(Stock_ID);
        parcel.writeString(Product_Sales_ID);
        parcel.writeString(Business_Order_ID);
        parcel.writeString(Free_Order_Detail_ID);
        parcel.writeString(Free_Order_ID);
        parcel.writeString(Product_Purchase_ID);
        parcel.writeString(Purchase_Order_ID);
        parcel.writeString(Manufacture_Date);
        parcel.writeString(Edit_Times);
        parcel.writeString(Additional_Price);
        parcel.writeString(AddCurrency_ID);
        parcel.writeString(AddCurrency_Name);
        parcel.writeString(Storage_Date);
        parcel.writeString(Purchase_Date);
        parcel.writeString(Product_Return_Purchase_ID);
        parcel.writeString(Purchase_Return_Order_ID);
        parcel.writeString(Credit_Order_Detail_ID);
        parcel.writeString(Credit_Order_ID);
        parcel.writeString(ReCurrency_ID);
        parcel.writeString(ReCurrency_Name);
        // Supply_Price is the last value on both sides. A new field appended after it on both
        // sides shifts no existing value.
        parcel.writeString(Supply_Price);
    }
}
