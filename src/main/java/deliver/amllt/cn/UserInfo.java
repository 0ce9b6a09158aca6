/*
 * Carries one user's account, organisation, permission and session attributes as a mutable bean,
 * with one private field and one getter/setter pair per attribute. The accessors pass references
 * straight in and out with no checks or conversion. Unset Strings therefore read back as null, and
 * the two int fields read back as 0. Almost every value is held as a String, including dates,
 * prices and the many Is-prefixed values, so any parsing is left to callers. UserLoginService
 * fills 28 of these fields from the newest userlogin row. It writes 27 of them back when a login
 * is saved, leaving out only the row id.
 */
package deliver.amllt.cn;

/**
 * No constructor is declared, so the implicit no-argument one yields an empty instance that has to
 * be filled through setters; autologin builds its result this way.
 */
public class UserInfo  {
    /**
     * Saved to and loaded from the userlogin column userid, not a column named after this field.
     */
    private String USER_INFO_ID;
    private String USER_INFO_Name;
    /**
     * Spelled as it stands; its getter and setter follow that spelling, and UserLoginService maps
     * it to the password column.
     */
    private String Passward;
    /**
     * Cellphone and the fields after it through Stop_Date are neither saved nor loaded by
     * UserLoginService, so they live only as long as callers keep the instance.
     */
    private String Cellphone;
    private String Dept_ID;
    private String Dept_Name;
    private String Dept_IDS;
    /**
     * Saved to and loaded from the userlogin column username.
     */
    private String Login_Name;
    private String User_Code;
    private String Login_Time;
    private String Not_Login;
    private String Parent_ID;
    private String IsTrue;
    private String Delete_Person;
    private String Delete_Time;
    private String Establish_Person;
    private String Establish_Date;
    private String Update_Person;
    private String Update_Date;
    private String IsOpen;
    private String Open_User;
    private String Open_Date;
    private String Stop_User;
    private String Stop_Date;
    /**
     * IsAdministator, IsAdmin and IsAdminRole are three independent fields with separate
     * accessors; of the three, UserLoginService persists only IsAdminRole.
     */
    private String IsAdministator;
    private String IsAdmin;
    private String ParentAdmin;
    private String BeginDate;
    private String EndDate;
    /**
     * Round-trips through the userlogin column A_ID rather than a column of its own name.
     */
    private String Admin_ID;
    private String UserLimit;
    private String Remark;
    private String ActiveCode;
    private String ActiveTime;
    private String CurrentStatus;
    private String IsVIP;
    private String UserType;
    private String LastOnlineTime;
    private String LastOnlineTimePC;
    private String Photo;
    private String ShopName;
    private String ShopLogo;
    private String IsApprove;
    private String ApproveRemark;
    /**
     * Price and NextPrice are text, so a caller must parse them before any arithmetic and must
     * allow for null when they were never set.
     */
    private String Price;
    private String NextPrice;
    private String percentage_type_id;
    private String IsBuy;
    /**
     * One of the two int fields, stored in the islogin column. userloginout sets that column to
     * '0' without touching this field, so an instance held in memory can still show the old value
     * afterwards.
     */
    private int islogin;
    /**
     * Along with Corporation_Name, Currency_ID and Currency_Name below, this field is persisted by
     * UserLoginService under a column of the same name.
     */
    private String currentinfo;
    private String Corporation_Name;
    private String Currency_ID;
    private String Currency_Name;
    private String userauthorize;
    /**
     * Holds the id of the userlogin row this instance was read from. autologin sets it, and
     * userloginout and updateMap_OpenType bind it as their WHERE key. userlogin never writes it,
     * because the insert lists no id column. An instance that did not come from autologin keeps
     * the default 0 unless set by hand.
     */
    private int userlogin_id;
    private String strValue;
    /**
     * Every field from here down to Map_OpenType is saved and loaded by UserLoginService in a
     * column with exactly the field's name.
     */
    private String RoleView;
    private String IsAdminRole;
    private String IsByWholePrice;
    private String IsCheckEditSalesPrice;
    private String Industry_ID;
    private String IsDirectInStock;
    private String IsDirectOutStock;
    private String IsEditPurchasePrice;
    private String IsEditSalesPrice;
    private String IsFreeApprove;
    private String IsNoStockSubmit;
    private String IsStockCheck;
    private String IsStockApprove;
    /**
     * Held as a String and filled with Cursor.getString, whatever type the column stores.
     */
    private String USER_INT_ID;
    /**
     * The only field with its own targeted update. updateMap_OpenType rewrites the stored column
     * for the row named by userlogin_id but does not call setMap_OpenType, so a caller that keeps
     * this instance has to set it too for memory and table to agree.
     */
    private String Map_OpenType;
    /**
     * Each getter returns the stored reference unchanged with no copying or defaulting; a String
     * field that was never set yields null.
     */
    public String getUSER_INFO_ID() {
        return this.USER_INFO_ID;
    }
    public String getUSER_INFO_Name() {
        return this.USER_INFO_Name;
    }
    public String getPassward() {
        return this.Passward;
    }
    public String getCellphone() {
        return this.Cellphone;
    }
    public String getDept_ID() {
        return this.Dept_ID;
    }
    public String getDept_Name() {
        return this.Dept_Name;
    }
    public String getDept_IDS() {
        return this.Dept_IDS;
    }
    public String getLogin_Name() {
        return this.Login_Name;
    }
    public String getUser_Code() {
        return this.User_Code;
    }
    public String getLogin_Time() {
        return this.Login_Time;
    }
    public String getNot_Login() {
        return this.Not_Login;
    }
    public String getParent_ID() {
        return this.Parent_ID;
    }
    public String getIsTrue() {
        return this.IsTrue;
    }
    public String getDelete_Person() {
        return this.Delete_Person;
    }
    public String getDelete_Time() {
        return this.Delete_Time;
    }
    public String getEstablish_Person() {
        return this.Establish_Person;
    }
    public String getEstablish_Date() {
        return this.Establish_Date;
    }
    public String getUpdate_Person() {
        return this.Update_Person;
    }
    public String getUpdate_Date() {
        return this.Update_Date;
    }
    public String getIsOpen() {
        return this.IsOpen;
    }
    public String getOpen_User() {
        return this.Open_User;
    }
    public String getOpen_Date() {
        return this.Open_Date;
    }
    public String getStop_User() {
        return this.Stop_User;
    }
    public String getStop_Date() {
        return this.Stop_Date;
    }
    public String getIsAdministator() {
        return this.IsAdministator;
    }
    public String getIsAdmin() {
        return this.IsAdmin;
    }
    public String getParentAdmin() {
        return this.ParentAdmin;
    }
    public String getBeginDate() {
        return this.BeginDate;
    }
    public String getEndDate() {
        return this.EndDate;
    }
    public String getAdmin_ID() {
        return this.Admin_ID;
    }
    public String getUserLimit() {
        return this.UserLimit;
    }
    public String getRemark() {
        return this.Remark;
    }
    public String getActiveCode() {
        return this.ActiveCode;
    }
    public String getActiveTime() {
        return this.ActiveTime;
    }
    public String getCurrentStatus() {
        return this.CurrentStatus;
    }
    public String getIsVIP() {
        return this.IsVIP;
    }
    public String getUserType() {
        return this.UserType;
    }
    public String getLastOnlineTime() {
        return this.LastOnlineTime;
    }
    public String getLastOnlineTimePC() {
        return this.LastOnlineTimePC;
    }
    public String getPhoto() {
        return this.Photo;
    }
    public String getShopName() {
        return this.ShopName;
    }
    public String getShopLogo() {
        return this.ShopLogo;
    }
    public String getIsApprove() {
        return this.IsApprove;
    }
    public String getApproveRemark() {
        return this.ApproveRemark;
    }
    public String getPrice() {
        return this.Price;
    }
    public String getNextPrice() {
        return this.NextPrice;
    }
    public String getpercentage_type_id() {
        return this.percentage_type_id;
    }
    public String getIsBuy() {
        return this.IsBuy;
    }
    /**
     * Returns 0 when never set, which is also the value userloginout writes into the stored row.
     */
    public int getislogin() {
        return this.islogin;
    }
    public String getcurrentinfo() {
        return this.currentinfo;
    }
    public String getCorporation_Name() {
        return this.Corporation_Name;
    }
    public String getCurrency_ID() {
        return this.Currency_ID;
    }
    public String getCurrency_Name() {
        return this.Currency_Name;
    }
    public String getuserauthorize() {
        return this.userauthorize;
    }
    /**
     * The value UserLoginService binds as the row key in both of its UPDATE statements; 0 when the
     * instance was not loaded by autologin and never set.
     */
    public int getuserlogin_id() {
        return this.userlogin_id;
    }
    public String getstrValue() {
        return this.strValue;
    }
    public String getRoleView() {
        return this.RoleView;
    }
    public String getIsAdminRole() {
        return this.IsAdminRole;
    }
    public String getIsByWholePrice() {
        return this.IsByWholePrice;
    }
    public String getIsCheckEditSalesPrice() {
        return this.IsCheckEditSalesPrice;
    }
    public String getIsDirectInStock() {
        return this.IsDirectInStock;
    }
    public String getIsDirectOutStock() {
        return this.IsDirectOutStock;
    }
    public String getIsEditPurchasePrice() {
        return this.IsEditPurchasePrice;
    }
    public String getIsEditSalesPrice() {
        return this.IsEditSalesPrice;
    }
    public String getIsFreeApprove() {
        return this.IsFreeApprove;
    }
    public String getIsNoStockSubmit() {
        return this.IsNoStockSubmit;
    }
    /**
     * Sits among the Is-prefixed accessors rather than in field order; accessor order has no
     * effect on behaviour.
     */
    public String getIndustry_ID() {
        return this.Industry_ID;
    }
    public String getIsStockCheck() {
        return this.IsStockCheck;
    }
    public String getIsStockApprove() {
        return this.IsStockApprove;
    }
    /**
     * Returns the String as read from the column, with no numeric conversion.
     */
    public String getUSER_INT_ID() {
        return this.USER_INT_ID;
    }
    public String getMap_OpenType() {
        return this.Map_OpenType;
    }


    /**
     * Each setter overwrites the previous value and accepts null or an empty string without
     * validation.
     */
    public void setUSER_INFO_ID(String USER_INFO_ID) {
        this.USER_INFO_ID = USER_INFO_ID;
    }
    public void setUSER_INFO_Name(String USER_INFO_Name) {
        this.USER_INFO_Name = USER_INFO_Name;
    }
    /**
     * autologin passes the password column value here unchanged, and userlogin writes back
     * whatever this holds.
     */
    public void setPassward(String Passward) {
        this.Passward = Passward;
    }
    public void setCellphone(String Cellphone) {
        this.Cellphone = Cellphone;
    }
    public void setDept_ID(String Dept_ID) {
        this.Dept_ID = Dept_ID;
    }
    public void setDept_Name(String Dept_Name) {
        this.Dept_Name = Dept_Name;
    }
    public void setDept_IDS(String Dept_IDS) {
        this.Dept_IDS = Dept_IDS;
    }
    public void setLogin_Name(String Login_Name) {
        this.Login_Name = Login_Name;
    }
    public void setUser_Code(String User_Code) {
        this.User_Code = User_Code;
    }
    public void setLogin_Time(String Login_Time) {
        this.Login_Time = Login_Time;
    }
    public void setNot_Login(String Not_Login) {
        this.Not_Login = Not_Login;
    }
    public void setParent_ID(String Parent_ID) {
        this.Parent_ID = Parent_ID;
    }
    public void setIsTrue(String IsTrue) {
        this.IsTrue = IsTrue;
    }
    public void setDelete_Person(String Delete_Person) {
        this.Delete_Person = Delete_Person;
    }
    public void setDelete_Time(String Delete_Time) {
        this.Delete_Time = Delete_Time;
    }
    public void setEstablish_Person(String Establish_Person) {
        this.Establish_Person = Establish_Person;
    }
    public void setEstablish_Date(String Establish_Date) {
        this.Establish_Date = Establish_Date;
    }
    public void setUpdate_Person(String Update_Person) {
        this.Update_Person = Update_Person;
    }
    public void setUpdate_Date(String Update_Date) {
        this.Update_Date = Update_Date;
    }
    public void setIsOpen(String IsOpen) {
        this.IsOpen = IsOpen;
    }
    public void setOpen_User(String Open_User) {
        this.Open_User = Open_User;
    }
    public void setOpen_Date(String Open_Date) {
        this.Open_Date = Open_Date;
    }
    public void setStop_User(String Stop_User) {
        this.Stop_User = Stop_User;
    }
    public void setStop_Date(String Stop_Date) {
        this.Stop_Date = Stop_Date;
    }
    public void setIsAdministator(String IsAdministator) {
        this.IsAdministator = IsAdministator;
    }
    public void setIsAdmin(String IsAdmin) {
        this.IsAdmin = IsAdmin;
    }
    public void setParentAdmin(String ParentAdmin) {
        this.ParentAdmin = ParentAdmin;
    }
    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }
    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }
    public void setAdmin_ID(String Admin_ID) {
        this.Admin_ID = Admin_ID;
    }
    public void setUserLimit(String UserLimit) {
        this.UserLimit = UserLimit;
    }
    public void setRemark(String Remark) {
        this.Remark = Remark;
    }
    public void setActiveCode(String ActiveCode) {
        this.ActiveCode = ActiveCode;
    }
    public void setActiveTime(String ActiveTime) {
        this.ActiveTime = ActiveTime;
    }
    public void setCurrentStatus(String CurrentStatus) {
        this.CurrentStatus = CurrentStatus;
    }
    public void setIsVIP(String IsVIP) {
        this.IsVIP = IsVIP;
    }
    public void setUserType(String UserType) {
        this.UserType = UserType;
    }
    public void setLastOnlineTime(String LastOnlineTime) {
        this.LastOnlineTime = LastOnlineTime;
    }
    public void setLastOnlineTimePC(String LastOnlineTimePC) {
        this.LastOnlineTimePC = LastOnlineTimePC;
    }
    public void setPhoto(String Photo) {
        this.Photo = Photo;
    }
    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }
    public void setShopLogo(String ShopLogo) {
        this.ShopLogo = ShopLogo;
    }
    public void setIsApprove(String IsApprove) {
        this.IsApprove = IsApprove;
    }
    public void setApproveRemark(String ApproveRemark) {
        this.ApproveRemark = ApproveRemark;
    }
    public void setPrice(String Price) {
        this.Price = Price;
    }
    public void setNextPrice(String NextPrice) {
        this.NextPrice = NextPrice;
    }
    public void setpercentage_type_id(String percentage_type_id) {
        this.percentage_type_id = percentage_type_id;
    }
    public void setIsBuy(String IsBuy) {
        this.IsBuy = IsBuy;
    }
    /**
     * Takes an int while most setters take Strings; autologin passes the value read from the
     * islogin column with Cursor.getInt.
     */
    public void setislogin(int islogin) {
        this.islogin = islogin;
    }
    public void setcurrentinfo(String currentinfo) {
        this.currentinfo = currentinfo;
    }
    public void setCorporation_Name(String Corporation_Name) {
        this.Corporation_Name = Corporation_Name;
    }
    public void setCurrency_ID(String Currency_ID) {
        this.Currency_ID = Currency_ID;
    }
    public void setCurrency_Name(String Currency_Name) {
        this.Currency_Name = Currency_Name;
    }
    public void setuserauthorize(String userauthorize) {
        this.userauthorize = userauthorize;
    }
    /**
     * autologin fills this from the row's id column. Whatever a caller sets here by hand becomes
     * the row key used by userloginout and updateMap_OpenType.
     */
    public void setuserlogin_id(int userlogin_id) {
        this.userlogin_id = userlogin_id;
    }
    public void setstrValue(String strValue) {
        this.strValue = strValue;
    }
    public void setRoleView(String RoleView) {
        this.RoleView = RoleView;
    }
    public void setIsAdminRole(String IsAdminRole) {
        this.IsAdminRole = IsAdminRole;
    }
    public void setIsByWholePrice(String IsByWholePrice) {
        this.IsByWholePrice = IsByWholePrice;
    }
    public void setIsCheckEditSalesPrice(String IsCheckEditSalesPrice) {
        this.IsCheckEditSalesPrice = IsCheckEditSalesPrice;
    }
    public void setIsDirectInStock(String IsDirectInStock) {
        this.IsDirectInStock = IsDirectInStock;
    }
    public void setIsDirectOutStock(String IsDirectOutStock) {
        this.IsDirectOutStock = IsDirectOutStock;
    }
    public void setIsEditPurchasePrice(String IsEditPurchasePrice) {
        this.IsEditPurchasePrice = IsEditPurchasePrice;
    }
    public void setIsEditSalesPrice(String IsEditSalesPrice) {
        this.IsEditSalesPrice = IsEditSalesPrice;
    }
    public void setIsFreeApprove(String IsFreeApprove) {
        this.IsFreeApprove = IsFreeApprove;
    }
    public void setIsNoStockSubmit(String IsNoStockSubmit) {
        this.IsNoStockSubmit = IsNoStockSubmit;
    }
    public void setIndustry_ID(String Industry_ID) {
        this.Industry_ID = Industry_ID;
    }
    public void setIsStockCheck(String IsStockCheck) {
        this.IsStockCheck = IsStockCheck;
    }
    public void setIsStockApprove(String IsStockApprove) {
        this.IsStockApprove = IsStockApprove;
    }
    public void setUSER_INT_ID(String USER_INT_ID) {
        this.USER_INT_ID = USER_INT_ID;
    }
    /**
     * Changes only memory; the stored column changes through userlogin on insert or through
     * updateMap_OpenType.
     */
    public void setMap_OpenType(String Map_OpenType) {
        this.Map_OpenType = Map_OpenType;
    }
}
