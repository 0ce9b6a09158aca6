/*
 * Persists login sessions in the local SQLite table userlogin and restores the most recent one.
 * userlogin inserts a new row from a UserInfo's fields, and autologin reads the row with the
 * highest id back into a fresh UserInfo, including that id. userloginout and updateMap_OpenType
 * each change one column of the row whose id the UserInfo carries in userlogin_id. That id comes
 * from autologin or from a hand-set value. All four methods get their database from the single
 * DatabaseHelper built in the constructor.
 */
package deliver.amllt.cn;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class UserLoginService {

    /**
     * One helper per service instance, shared by all four methods, each of which asks it for a
     * database handle per call.
     */
    private DatabaseHelper dbHelper;

    public UserLoginService(Context context) {
        //在构造方法创建DatabaseHelper
        dbHelper = new DatabaseHelper(context);
    }

    /**
     * 读取最后登录的用户，没有记录时返回null
     */
    public UserInfo autologin() {
        // Built before the query so it can be filled; on an empty table it is discarded and null
        // is returned instead.
        UserInfo userinfo = new UserInfo();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        //1. 读取最后登录用户
        Cursor cursor = db.rawQuery("select * from userlogin order by id desc limit 1", new String[]{});
        // Ordering by id descending with limit 1 yields at most one row, the one with the largest
        // id, so moveToFirst is false only on an empty table. For example, rows with ids 3, 7 and
        // 5 give row 7.
        if (cursor.moveToFirst()) {
            // getColumnIndex returns -1 for a column the result lacks, so each name read here has
            // to match a column in the userlogin table.
            String username = cursor.getString(cursor.getColumnIndex("username"));
            String password = cursor.getString(cursor.getColumnIndex("password"));
            int islogin = cursor.getInt(cursor.getColumnIndex("islogin"));
            String userid = cursor.getString(cursor.getColumnIndex("userid"));
            String currentinfo = cursor.getString(cursor.getColumnIndex("currentinfo"));
            String Corporation_Name = cursor.getString(cursor.getColumnIndex("Corporation_Name"));
            String Currency_ID = cursor.getString(cursor.getColumnIndex("Currency_ID"));
            String Currency_Name = cursor.getString(cursor.getColumnIndex("Currency_Name"));
            String A_ID = cursor.getString(cursor.getColumnIndex("A_ID"));
            String userauthorize = cursor.getString(cursor.getColumnIndex("userauthorize"));
            // The row id is the one value read here that userlogin never writes; it becomes the
            // key for later updates through userlogin_id.
            int userlogin_id = cursor.getInt(cursor.getColumnIndex("id"));
            String USER_INFO_Name = cursor.getString(cursor.getColumnIndex("USER_INFO_Name"));
            String strValue = cursor.getString(cursor.getColumnIndex("strValue"));

            String RoleView = cursor.getString(cursor.getColumnIndex("RoleView"));
            String IsAdminRole = cursor.getString(cursor.getColumnIndex("IsAdminRole"));
            String IsByWholePrice = cursor.getString(cursor.getColumnIndex("IsByWholePrice"));
            String IsCheckEditSalesPrice = cursor.getString(cursor.getColumnIndex("IsCheckEditSalesPrice"));
            String IsDirectInStock = cursor.getString(cursor.getColumnIndex("IsDirectInStock"));
            String IsDirectOutStock = cursor.getString(cursor.getColumnIndex("IsDirectOutStock"));
            String IsEditPurchasePrice = cursor.getString(cursor.getColumnIndex("IsEditPurchasePrice"));
            String IsEditSalesPrice = cursor.getString(cursor.getColumnIndex("IsEditSalesPrice"));
            String IsFreeApprove = cursor.getString(cursor.getColumnIndex("IsFreeApprove"));
            String IsNoStockSubmit = cursor.getString(cursor.getColumnIndex("IsNoStockSubmit"));
            String Industry_ID = cursor.getString(cursor.getColumnIndex("Industry_ID"));
            String IsStockCheck = cursor.getString(cursor.getColumnIndex("IsStockCheck"));
            String IsStockApprove = cursor.getString(cursor.getColumnIndex("IsStockApprove"));
            String USER_INT_ID = cursor.getString(cursor.getColumnIndex("USER_INT_ID"));
            String Map_OpenType = cursor.getString(cursor.getColumnIndex("Map_OpenType"));

            // Five column names differ from their setters: username maps to Login_Name, password
            // to Passward, userid to USER_INFO_ID, A_ID to Admin_ID and id to userlogin_id.
            userinfo.setLogin_Name(username);
            userinfo.setPassward(password);
            userinfo.setislogin(islogin);
            userinfo.setUSER_INFO_ID(userid);
            userinfo.setcurrentinfo(currentinfo);
            userinfo.setCorporation_Name(Corporation_Name);
            userinfo.setCurrency_ID(Currency_ID);
            userinfo.setCurrency_Name(Currency_Name);
            userinfo.setAdmin_ID(A_ID);
            userinfo.setuserauthorize(userauthorize);
            userinfo.setuserlogin_id(userlogin_id);
            userinfo.setUSER_INFO_Name(USER_INFO_Name);
            userinfo.setstrValue(strValue);

            userinfo.setRoleView(RoleView);
            userinfo.setIsAdminRole(IsAdminRole);
            userinfo.setIsByWholePrice(IsByWholePrice);
            userinfo.setIsCheckEditSalesPrice(IsCheckEditSalesPrice);
            userinfo.setIsDirectInStock(IsDirectInStock);
            userinfo.setIsDirectOutStock(IsDirectOutStock);
            userinfo.setIsEditPurchasePrice(IsEditPurchasePrice);
            userinfo.setIsEditSalesPrice(IsEditSalesPrice);
            userinfo.setIsFreeApprove(IsFreeApprove);
            userinfo.setIsNoStockSubmit(IsNoStockSubmit);
            userinfo.setIndustry_ID(Industry_ID);
            userinfo.setIsStockCheck(IsStockCheck);
            userinfo.setIsStockApprove(IsStockApprove);
            userinfo.setUSER_INT_ID(USER_INT_ID);
            userinfo.setMap_OpenType(Map_OpenType);

            // Closed here and again in the else branch, so neither outcome leaves the cursor open.
            cursor.close();
        } else {
            cursor.close();
            return null;
        }

        return userinfo;
    }
    /**
     * Appends a new row rather than updating one, so each saved login adds a row and autologin
     * later returns the newest. The column list and the argument array are matched by position, so
     * a column added to one must go at the same position in the other. The passed instance's
     * userlogin_id is not set to the new row's id.
     */
    public boolean userlogin(UserInfo userinfo) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        //insert into userlogin
        db.execSQL("insert into userlogin" +
                        "(username,password,islogin,userid,currentinfo,Corporation_Name,Currency_ID,Currency_Name,A_ID,userauthorize,USER_INFO_Name,strValue,RoleView,IsAdminRole,IsByWholePrice,IsCheckEditSalesPrice,IsDirectInStock,IsDirectOutStock,IsEditPurchasePrice,IsEditSalesPrice,IsFreeApprove,IsNoStockSubmit,Industry_ID,IsStockCheck,IsStockApprove,USER_INT_ID,Map_OpenType) " +
                        " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                , new Object[]{userinfo.getLogin_Name(), userinfo.getPassward(), userinfo.getislogin(), userinfo.getUSER_INFO_ID(), userinfo.getcurrentinfo(), userinfo.getCorporation_Name(), userinfo.getCurrency_ID(), userinfo.getCurrency_Name(), userinfo.getAdmin_ID(), userinfo.getuserauthorize()
                        , userinfo.getUSER_INFO_Name(), userinfo.getstrValue()
                        , userinfo.getRoleView(), userinfo.getIsAdminRole(), userinfo.getIsByWholePrice(), userinfo.getIsCheckEditSalesPrice(), userinfo.getIsDirectInStock(), userinfo.getIsDirectOutStock(), userinfo.getIsEditPurchasePrice(), userinfo.getIsEditSalesPrice(), userinfo.getIsFreeApprove(), userinfo.getIsNoStockSubmit(), userinfo.getIndustry_ID(), userinfo.getIsStockCheck(), userinfo.getIsStockApprove(), userinfo.getUSER_INT_ID(),userinfo.getMap_OpenType()
                });
        // Returned unconditionally once execSQL completes; a failing insert surfaces as an
        // exception from execSQL, not as false.
        return true;
    }
    /**
     * Marks a row as logged out by setting islogin to '0' instead of deleting it, so autologin
     * still returns that row, now with islogin 0, until a newer login is inserted. For example,
     * userlogin_id 7 changes only row 7; an id with no matching row changes nothing and still
     * returns true.
     */
    public boolean userloginout(UserInfo userinfo) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("update userlogin set islogin='0' " +
                        " where id=?"
                , new Object[]{userinfo.getuserlogin_id()
                });
        return true;
    }
    /**
     * Rewrites Map_OpenType on the row keyed by the instance's userlogin_id and returns true
     * regardless of how many rows matched. The passed UserInfo keeps its old value, so the change
     * shows up in memory only through setMap_OpenType or the next autologin.
     */
    public boolean updateMap_OpenType(UserInfo userinfo,String openType) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        db.execSQL("update userlogin set Map_OpenType=? " +
                        " where id=?"
                , new Object[]{openType,userinfo.getuserlogin_id()
                });
        return true;
    }

}
