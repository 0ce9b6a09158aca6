/*
 * Checks that a user database left at version 10 is upgraded to 11 in place: the old row survives,
 * and a sign-in still stores the courier in it.
 */
package deliver.amllt.cn;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        standIn.start();
    }

    @After
    public void tearDown() throws Exception {
        standIn.stop();
    }

    @Test
    public void anOlderStoreIsUpgradedInPlaceAndSignInWorksOnIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the same file name the app opens, so DatabaseHelper finds this older store instead
        // of creating a new one.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("buysalesuser.db"), null);
        old.execSQL("create table userlogin(id integer primary key autoincrement, username varchar(100),"
                + "password varchar(100), islogin integer, userid varchar(50), currentinfo varchar(4000),"
                + "Corporation_Name varchar(200), Currency_ID varchar(40), Currency_Name varchar(180),"
                + "A_ID varchar(40), userauthorize varchar(40))");
        old.execSQL("insert into userlogin(username, password, islogin) values('old', 'x', 0)");
        // Version 10 makes the helper's next open run its upgrade to 11.
        old.setVersion(10);
        old.close();

        StandIn.signIn("lisi", "654321");

        UserInfo stored = new UserLoginService(context).autologin();
        assertEquals("1002", stored.getUSER_INT_ID());
        assertEquals("李四", stored.getUSER_INFO_Name());
        assertEquals(1, stored.getislogin());
        SQLiteDatabase upgraded = new DatabaseHelper(context).getReadableDatabase();
        assertEquals(11, upgraded.getVersion());
        // Two rows: the one inserted above and the one the sign-in wrote, which shows the upgrade
        // kept existing data.
        assertEquals(2, upgraded.rawQuery("select * from userlogin", null).getCount());
    }
}
