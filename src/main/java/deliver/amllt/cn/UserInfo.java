package deliver.amllt.cn;

public class UserInfo  {
    private String USER_INFO_ID;
    private String USER_INFO_Name;
    private String Passward;
    private String Cellphone;
    private String Dept_ID;
    private String Dept_Name;
    private String Dept_IDS;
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
    private String IsAdministator;
    private String IsAdmin;
    private String ParentAdmin;
    private String BeginDate;
    private String EndDate;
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
    private String Price;
    private String NextPrice;
    private String percentage_type_id;
    private String IsBuy;
    private int islogin;
    private String currentinfo;
    private String Corporation_Name;
    private String Currency_ID;
    private String Currency_Name;
    private String userauthorize;
    private int userlogin_id;
    private String strValue;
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
    private String USER_INT_ID;
    private String Map_OpenType;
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
    public String getIndustry_ID() {
        return this.Industry_ID;
    }
    public String getIsStockCheck() {
        return this.IsStockCheck;
    }
    public String getIsStockApprove() {
        return this.IsStockApprove;
    }
    public String getUSER_INT_ID() {
        return this.USER_INT_ID;
    }
    public String getMap_OpenType() {
        return this.Map_OpenType;
    }


    public void setUSER_INFO_ID(String str) {
        this.USER_INFO_ID = str;
    }
    public void setUSER_INFO_Name(String str) {
        this.USER_INFO_Name = str;
    }
    public void setPassward(String str) {
        this.Passward = str;
    }
    public void setCellphone(String str) {
        this.Cellphone = str;
    }
    public void setDept_ID(String str) {
        this.Dept_ID = str;
    }
    public void setDept_Name(String str) {
        this.Dept_Name = str;
    }
    public void setDept_IDS(String str) {
        this.Dept_IDS = str;
    }
    public void setLogin_Name(String str) {
        this.Login_Name = str;
    }
    public void setUser_Code(String str) {
        this.User_Code = str;
    }
    public void setLogin_Time(String str) {
        this.Login_Time = str;
    }
    public void setNot_Login(String str) {
        this.Not_Login = str;
    }
    public void setParent_ID(String str) {
        this.Parent_ID = str;
    }
    public void setIsTrue(String str) {
        this.IsTrue = str;
    }
    public void setDelete_Person(String str) {
        this.Delete_Person = str;
    }
    public void setDelete_Time(String str) {
        this.Delete_Time = str;
    }
    public void setEstablish_Person(String str) {
        this.Establish_Person = str;
    }
    public void setEstablish_Date(String str) {
        this.Establish_Date = str;
    }
    public void setUpdate_Person(String str) {
        this.Update_Person = str;
    }
    public void setUpdate_Date(String str) {
        this.Update_Date = str;
    }
    public void setIsOpen(String str) {
        this.IsOpen = str;
    }
    public void setOpen_User(String str) {
        this.Open_User = str;
    }
    public void setOpen_Date(String str) {
        this.Open_Date = str;
    }
    public void setStop_User(String str) {
        this.Stop_User = str;
    }
    public void setStop_Date(String str) {
        this.Stop_Date = str;
    }
    public void setIsAdministator(String str) {
        this.IsAdministator = str;
    }
    public void setIsAdmin(String str) {
        this.IsAdmin = str;
    }
    public void setParentAdmin(String str) {
        this.ParentAdmin = str;
    }
    public void setBeginDate(String str) {
        this.BeginDate = str;
    }
    public void setEndDate(String str) {
        this.EndDate = str;
    }
    public void setAdmin_ID(String str) {
        this.Admin_ID = str;
    }
    public void setUserLimit(String str) {
        this.UserLimit = str;
    }
    public void setRemark(String str) {
        this.Remark = str;
    }
    public void setActiveCode(String str) {
        this.ActiveCode = str;
    }
    public void setActiveTime(String str) {
        this.ActiveTime = str;
    }
    public void setCurrentStatus(String str) {
        this.CurrentStatus = str;
    }
    public void setIsVIP(String str) {
        this.IsVIP = str;
    }
    public void setUserType(String str) {
        this.UserType = str;
    }
    public void setLastOnlineTime(String str) {
        this.LastOnlineTime = str;
    }
    public void setLastOnlineTimePC(String str) {
        this.LastOnlineTimePC = str;
    }
    public void setPhoto(String str) {
        this.Photo = str;
    }
    public void setShopName(String str) {
        this.ShopName = str;
    }
    public void setShopLogo(String str) {
        this.ShopLogo = str;
    }
    public void setIsApprove(String str) {
        this.IsApprove = str;
    }
    public void setApproveRemark(String str) {
        this.ApproveRemark = str;
    }
    public void setPrice(String str) {
        this.Price = str;
    }
    public void setNextPrice(String str) {
        this.NextPrice = str;
    }
    public void setpercentage_type_id(String str) {
        this.percentage_type_id = str;
    }
    public void setIsBuy(String str) {
        this.IsBuy = str;
    }
    public void setislogin(int num) {
        this.islogin = num;
    }
    public void setcurrentinfo(String str) {
        this.currentinfo = str;
    }
    public void setCorporation_Name(String str) {
        this.Corporation_Name = str;
    }
    public void setCurrency_ID(String str) {
        this.Currency_ID = str;
    }
    public void setCurrency_Name(String str) {
        this.Currency_Name = str;
    }
    public void setuserauthorize(String str) {
        this.userauthorize = str;
    }
    public void setuserlogin_id(int num) {
        this.userlogin_id = num;
    }
    public void setstrValue(String str) {
        this.strValue = str;
    }
    public void setRoleView(String str) {
        this.RoleView = str;
    }
    public void setIsAdminRole(String str) {
        this.IsAdminRole = str;
    }
    public void setIsByWholePrice(String str) {
        this.IsByWholePrice = str;
    }
    public void setIsCheckEditSalesPrice(String str) {
        this.IsCheckEditSalesPrice = str;
    }
    public void setIsDirectInStock(String str) {
        this.IsDirectInStock = str;
    }
    public void setIsDirectOutStock(String str) {
        this.IsDirectOutStock = str;
    }
    public void setIsEditPurchasePrice(String str) {
        this.IsEditPurchasePrice = str;
    }
    public void setIsEditSalesPrice(String str) {
        this.IsEditSalesPrice = str;
    }
    public void setIsFreeApprove(String str) {
        this.IsFreeApprove = str;
    }
    public void setIsNoStockSubmit(String str) {
        this.IsNoStockSubmit = str;
    }
    public void setIndustry_ID(String str) {
        this.Industry_ID = str;
    }
    public void setIsStockCheck(String str) {
        this.IsStockCheck = str;
    }
    public void setIsStockApprove(String str) {
        this.IsStockApprove = str;
    }
    public void setUSER_INT_ID(String str) {
        this.USER_INT_ID = str;
    }
    public void setMap_OpenType(String str) {
        this.Map_OpenType = str;
    }
}
