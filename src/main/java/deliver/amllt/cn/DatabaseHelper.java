/*
 * Manages a local SQLite database holding one table, userlogin, with a user's login data and
 * settings. onCreate builds the full table on a fresh install. onUpgrade runs when the stored
 * database version is lower than version, and adds each column that checkColumnExists2 reports as
 * missing, so a database from any older version ends up with the same columns and keeps its rows.
 */
package deliver.amllt.cn;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper
{
	//数据库文件的地址
	static String name = "buysalesuser.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade on devices that have a lower version
	 * stored; each column added to onCreate needs a matching check and ALTER in onUpgrade.
	 */
	static int version = 11;//數據庫版本
	
	public DatabaseHelper(Context context)
	{
		// A null cursor factory means the standard cursor class is used.
		super(context, name, null, version);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// Runs only when the database file does not exist yet, so column changes here never reach
		// existing installs without onUpgrade.
		db.execSQL("create table userlogin(id integer primary key autoincrement, " +
				"username varchar(100)," +
				"password varchar(100)," +
				"islogin integer," +
				"userid varchar(50)," +
				"currentinfo varchar(4000)," +
				"Corporation_Name varchar(200)," +
				"Currency_ID varchar(40)," +
				"Currency_Name varchar(180)," +
				"A_ID varchar(40)," +
				"userauthorize varchar(40)," +
				"USER_INFO_Name varchar(180)," +
				"strValue varchar(100)," +
				"RoleView varchar(1000)," +
				"IsAdminRole varchar(2)," +
				"IsByWholePrice varchar(2)," +
				"IsCheckEditSalesPrice varchar(2)," +
				"IsDirectInStock varchar(2)," +
				"IsDirectOutStock varchar(2)," +
				"IsEditPurchasePrice varchar(2)," +
				"IsEditSalesPrice varchar(2)," +
				"IsFreeApprove varchar(2)," +
				"IsNoStockSubmit varchar(2)," +
				"Industry_ID varchar(2)," +
				"IsStockCheck varchar(2)," +
				"IsStockApprove varchar(2)," +
				"USER_INT_ID integer," +
				"Map_OpenType varchar(2)" +
				")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each check and ALTER stands alone, so an install that skipped several versions still
		// gets every missing column; existing rows get NULL in the new column.
		if (!checkColumnExists2(db, "userlogin", "USER_INFO_Name")) {
			db.execSQL("alter table userlogin add USER_INFO_Name varchar(180)");
		}

		if (!checkColumnExists2(db, "userlogin", "strValue")) {
			db.execSQL("alter table userlogin add strValue varchar(100)");
		}

		if (!checkColumnExists2(db, "userlogin", "RoleView")) {
			db.execSQL("alter table userlogin add RoleView varchar(1000)");
		}
		if (!checkColumnExists2(db, "userlogin", "IsAdminRole")) {
			db.execSQL("alter table userlogin add IsAdminRole varchar(2)");
		}
		if (!checkColumnExists2(db, "userlogin", "IsByWholePrice")) {
			db.execSQL("alter table userlogin add IsByWholePrice varchar(2)");
		}
		if (!checkColumnExists2(db, "userlogin", "IsCheckEditSalesPrice")) {
			db.execSQL("alter table userlogin add IsCheckEditSalesPrice varchar(2)");
		}
		if (!checkColumnExists2(db, "userlogin", "IsDirectInStock")) {
			db.execSQL("alter table userlogin add IsDirectInStock varchar(2)");
		}
		if (!checkColumnExists2(db, "userlogin", "IsDirectOutStock")) {
			db.execSQL("alter table userlogin add IsDirectOutStock varchar(2)");
		}
		if (!checkColumnExists2(db, "userlogin", "IsEditPurchasePrice")) {
			db.execSQL("alter table userlogin add IsEditPurchasePrice varchar(2)");
		}
		if (!checkColumnExists2(db, "userlogin", "IsEditSalesPrice")) {
			db.execSQL("alter table userlogin add IsEditSalesPrice varchar(2)");
		}
		if (!checkColumnExists2(db, "userlogin", "IsFreeApprove")) {
			db.execSQL("alter table userlogin add IsFreeApprove varchar(2)");
		}
		if (!checkColumnExists2(db, "userlogin", "IsNoStockSubmit")) {
			db.execSQL("alter table userlogin add IsNoStockSubmit varchar(2)");
		}
		if (!checkColumnExists2(db, "userlogin", "Industry_ID")) {
			db.execSQL("alter table userlogin add Industry_ID varchar(2)");
		}
		if (!checkColumnExists2(db, "userlogin", "IsStockCheck")) {
			db.execSQL("alter table userlogin add IsStockCheck varchar(2)");
		}
		if (!checkColumnExists2(db, "userlogin", "IsStockApprove")) {
			db.execSQL("alter table userlogin add IsStockApprove varchar(2)");
		}
		if (!checkColumnExists2(db, "userlogin", "USER_INT_ID")) {
			db.execSQL("alter table userlogin add USER_INT_ID integer");
		}
		if (!checkColumnExists2(db, "userlogin", "Map_OpenType")) {
			db.execSQL("alter table userlogin add Map_OpenType varchar(2)");
		}
	}
	
	private boolean checkColumnExists2(SQLiteDatabase db, String tableName, String columnName) {
		boolean result = false ;
		Cursor cursor = null ;
		try{

			// Matches when the column name appears anywhere in the table's stored CREATE
			// statement, which SQLite also updates after an ALTER TABLE ADD. For "Map_OpenType"
			// the pattern is "%Map_OpenType%", and SQLite's LIKE ignores ASCII case.
			cursor = db.rawQuery( "select * from sqlite_master where name = ? and sql like ?" , new String[]{tableName , "%" + columnName + "%" });

			// moveToFirst is true only when at least one sqlite_master row matched.
			result = null != cursor && cursor.moveToFirst() ;

		}catch (Exception e) {
			// Any query error is logged and result stays false, so onUpgrade then tries the ALTER
			// for that column.
			Log.e("","checkColumnExists2..." + e.getMessage()) ;
		}
		finally{
			// Closes the cursor on both the success and the exception path.
			if(null != cursor && !cursor.isClosed()){
				cursor.close() ;
			}
		}

		return result ;
	}
}
