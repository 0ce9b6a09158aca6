/*
 * Exercises the order list in MainActivity, the order screen and the storage picker: paging, tab
 * switches, search, viewing, accepting, cancelling and delivering an order, map navigation, and
 * creating an order. Lists are read through their adapters, and rows are clicked through laid-out
 * child views, so the fixed screen size decides which rows exist as views. holdReplies and
 * releaseReplies bracket steps that must run while a reply is pending, and touch re-runs ListView
 * layout in that gap.
 */
package deliver.amllt.cn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class OrdersTest {
    private final StandIn standIn = new StandIn();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        standIn.start();
        main = StandIn.mainActivity();
    }

    @After
    public void tearDown() throws Exception {
        standIn.stop();
    }

    private List<String> customers() {
        ListAdapter adapter = StandIn.listView(main).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((BusinessOrder) adapter.getItem(i)).getCustomer_Name());
        }
        return names;
    }

    /** Clicks a tab (or search) and waits until the list shows the first customer expected. */
    private List<String> show(int button, String first) {
        main.findViewById(button).performClick();
        // The wait ends on the first row's customer, so it tells a new list from the old one only
        // when that first row differs or the click has emptied the old adapter, as search does.
        StandIn.waitUntil(() -> {
            ListAdapter adapter = StandIn.listView(main).getAdapter();
            return adapter != null && adapter.getCount() > 0
                    && first.equals(((BusinessOrder) adapter.getItem(0)).getCustomer_Name());
        }, 10000);
        return customers();
    }

    private void clickRow(int position, int action) {
        ListView lv = StandIn.listView(main);
        // getChildAt counts from the first visible row, so the position is shifted by it, and the
        // row must be on screen.
        lv.getChildAt(position - lv.getFirstVisiblePosition()).findViewById(action).performClick();
    }

    /** Scrolls to the last row until no more rows come, and checks the count then. */
    private void scrollToTheEnd(ListView lv, int rows) {
        for (int i = 0; i < 2; i++) {
            // Selecting the last row makes MyListView.onScroll see firstVisibleItem plus
            // visibleItemCount reach totalItemCount; with five rows all on screen, 0 + 5 >= 5, so
            // it asks for the next page unless a load is pending or the end was set.
            lv.setSelection(lv.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            StandIn.waitUntil(() -> lv.getAdapter().getCount() == rows, 10000);
        }
    }

    /** Lays the rows out again, as a touch on the list does (AbsListView's tap check), before the main looper runs. */
    private static void touch(ListView lv) throws Exception {
        // layoutChildren is protected and declared on ListView, hence the lookup on ListView.class
        // and setAccessible. ListView's layout throws IllegalStateException when the adapter's
        // count has changed without a notification, so this call fails the test in that case.
        Method layoutChildren = ListView.class.getDeclaredMethod("layoutChildren");
        layoutChildren.setAccessible(true);
        layoutChildren.invoke(lv);
    }

    private static BusinessOrder row(String sum, String finished) {
        // An empty Parcel yields a row with default fields; only the two amounts that decide the
        // price colour are then set.
        BusinessOrder row = BusinessOrder.CREATOR.createFromParcel(Parcel.obtain());
        row.setOrder_Sum_Price(sum);
        row.setAmount_Finish(finished);
        return row;
    }

    /** Confirms; once the replies have had time to come, and before the main looper runs, the list is touched. */
    private String confirmAndToast() throws Exception {
        ShadowToast.reset();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // From here the confirmed action's request goes out, but its reply waits until
        // releaseReplies.
        standIn.holdReplies();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click queued, which sends the request while replies are held.
        shadowOf(Looper.getMainLooper()).idle();
        standIn.releaseReplies();
        Thread.sleep(1000);
        // Touching the list after the replies are in, but before their results reach the main
        // looper, reproduces a user's tap landing in that gap.
        touch(StandIn.listView(main));
        StandIn.waitUntil(() -> ShadowToast.getLatestToast() != null, 10000);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void tabsListTheirOrdersAndScrollingLoadsUpToTheLastPage() throws Exception {
        ListView lv = StandIn.listView(main);
        assertEquals(5, lv.getAdapter().getCount());

        // Seven rows in all: a full page of five and a last page of two, after which the count
        // must settle at seven.
        scrollToTheEnd(lv, 7);
        assertEquals("钱多多超市", customers().get(6));
        // A search after the last page pages again.
        assertEquals(5, show(R.id.searchAction, "王五超市").size());
        scrollToTheEnd(lv, 7);

        // A page still on its way when another tab is chosen stays out of that tab.
        show(R.id.searchAction, "王五超市");
        // Selecting row 4 of five starts a load of the next page; the sleep leaves that request in
        // flight while the tabs below are clicked.
        lv.setSelection(4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);

        // Each tab must show only its own orders, with none of the late page's rows added.
        assertEquals(List.of("陈记粮油"), show(R.id.tab2, "陈记粮油"));
        assertEquals(List.of("黄氏百货"), show(R.id.tab3, "黄氏百货"));
        assertEquals(List.of("马记茶行"), show(R.id.tab4, "马记茶行"));
        assertEquals(5, show(R.id.tab1, "王五超市").size());
    }

    @Test
    public void keywordSearchFiltersAndAnEmptyResultShowsThePlaceholder() throws Exception {
        ((EditText) main.findViewById(R.id.txtKeyword)).setText("赵六");
        assertEquals(List.of("赵六便利店"), show(R.id.searchAction, "赵六便利店"));
        assertEquals(View.GONE, main.findViewById(R.id.div_empty).getVisibility());
        // Until the reply comes, the rows of the last search are gone, so none can be tapped.
        main.findViewById(R.id.searchAction).performClick();
        touch(StandIn.listView(main));
        assertEquals(0, StandIn.listView(main).getChildCount());
        // Waiting for this search to finish keeps its reply from landing after the next keyword is
        // typed.
        StandIn.waitUntil(() -> StandIn.listView(main).getAdapter() != null, 10000);

        ((EditText) main.findViewById(R.id.txtKeyword)).setText("不存在");
        main.findViewById(R.id.searchAction).performClick();
        // A search with no rows shows div_empty instead of a list.
        StandIn.waitUntil(() -> main.findViewById(R.id.div_empty).getVisibility() == View.VISIBLE, 10000);
    }

    @Test
    public void viewShowsTheOrderAndItsProductsReadOnly() throws Exception {
        clickRow(0, R.id.viewAction);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The screen is drawn before the order arrives, as on a phone's network.
        standIn.holdReplies();
        order screen = Robolectric.buildActivity(order.class, intent).setup().get();
        standIn.releaseReplies();
        ListView products = StandIn.listView(screen);
        // The product list fills once the order's reply arrives; two product lines are expected.
        StandIn.waitUntil(() -> products.getAdapter() != null && products.getAdapter().getCount() == 2, 10000);
        // A short idle lays the product rows out, so getChildAt(0) below has a view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals("王五超市", ((TextView) screen.findViewById(R.id.btnCustomerSelect)).getText().toString());
        assertEquals("一号仓", ((TextView) screen.findViewById(R.id.btnStorageSelect)).getText().toString());
        // In view mode the remark field, the accept button and the save button are all hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.txtRemark).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.outStockAction).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.saveAction).getVisibility());
        // The line's own price, not the product's suggested one.
        assertEquals("24.00", ((TextView) products.getChildAt(0).findViewById(R.id.viewPrice)).getText().toString());
        ImageView picture = (ImageView) products.getChildAt(0).findViewById(R.id.ProductImgFirst);
        // The picture starts as pic3 and is replaced once the image loads; the wait checks that
        // the replacement happens.
        StandIn.waitUntil(() -> shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.pic3, 10000);
    }

    @Test
    public void acceptingAnOrderMovesItToTheSecondTab() throws Exception {
        clickRow(0, R.id.sendAction);
        order screen = Robolectric.buildActivity(order.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.waitUntil(() -> "王五超市".equals(((TextView) screen.findViewById(R.id.btnCustomerSelect)).getText().toString()), 10000);
        // An order opened for accepting shows no save button; outStockAction is the accept action.
        assertEquals(View.GONE, screen.findViewById(R.id.saveAction).getVisibility());
        screen.findViewById(R.id.outStockAction).performClick();

        assertEquals("接单成功", confirmAndToast());
        StandIn.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null, 10000);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The accepted order is listed first in the second tab, ahead of the order already there.
        assertEquals(List.of("王五超市", "陈记粮油"), show(R.id.tab2, "王五超市"));
    }

    @Test
    public void cancellingAnAcceptedOrderPutsItBackInTheFirstTab() throws Exception {
        show(R.id.tab2, "陈记粮油");
        clickRow(0, R.id.cancelAction);

        assertEquals("已取消接单", confirmAndToast());
        // Cancelling empties the second tab, because its only order goes back.
        StandIn.waitUntil(() -> main.findViewById(R.id.div_empty).getVisibility() == View.VISIBLE, 10000);
        ((EditText) main.findViewById(R.id.txtKeyword)).setText("陈记");
        // The keyword was set before the tab click, so the first tab is filtered down to the
        // cancelled order.
        assertEquals(List.of("陈记粮油"), show(R.id.tab1, "陈记粮油"));
    }

    @Test
    public void deliveringAnOrderMovesItToTheThirdTab() throws Exception {
        show(R.id.tab2, "陈记粮油");
        clickRow(0, R.id.deliverAction);

        assertEquals("已送达", confirmAndToast());
        // Delivering removes the order from the second tab, leaving that tab empty.
        StandIn.waitUntil(() -> StandIn.listView(main).getAdapter().getCount() == 0, 10000);
        assertEquals(List.of("陈记粮油", "黄氏百货"), show(R.id.tab3, "陈记粮油"));
    }

    @Test
    public void eachAdapterKeepsItsOwnModeAndARecycledRowItsOwnColour() {
        ListView lv = StandIn.listView(main);
        // Both rows have a sum of 72.00 and differ only in the finished amount: with 0.00 finished
        // the sum shows in red, with 72.00 it does not.
        BusinessOrderAdapter waiting = new BusinessOrderAdapter(List.of(row("72.00", "0.00"), row("72.00", "72.00")),
                main, R.layout.order_list_item, null, "0");
        // Building a second adapter in mode 1 must leave the first adapter's mode 0 rows
        // unchanged; the second adapter itself is never used.
        new BusinessOrderAdapter(new ArrayList<>(), main, R.layout.order_list_item, null, "1");
        View shown = waiting.getView(0, null, lv);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.sendAction).getVisibility());
        assertEquals(Color.RED, ((TextView) shown.findViewById(R.id.Order_Sum_Price)).getCurrentTextColor());
        // Passing row 0's view back as convertView checks that a recycled row does not keep the
        // red colour of the row it showed before.
        View paid = waiting.getView(1, shown, lv);
        assertNotEquals(Color.RED, ((TextView) paid.findViewById(R.id.Order_Sum_Price)).getCurrentTextColor());

        Product line = Product.CREATOR.createFromParcel(Parcel.obtain());
        line.setProductImgFirst("");
        ProductAdapter readOnly = new ProductAdapter(List.of(line), new ArrayList<>(List.of("")), main,
                R.layout.select_product_item, null, null, "order", "mine", true, "view");
        // As above, a second adapter with other settings is built afterwards and must not change
        // the first.
        new ProductAdapter(new ArrayList<>(), new ArrayList<>(), main, R.layout.select_product_item, null, null, "order", "mine", false, "add");
        // A read-only row in view mode hides txtPrice.
        assertEquals(View.GONE, readOnly.getView(0, null, lv).findViewById(R.id.txtPrice).getVisibility());
    }

    @Test
    public void navigateOpensTheMapAppChosenInMap_OpenType() {
        clickRow(0, R.id.navigateAction);
        // With Map_OpenType as stored at sign-in, navigation opens an amapuri route-plan URI with
        // row 0's dlat and dlon.
        Intent gaode = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gaode.getAction());
        assertTrue(gaode.getDataString().startsWith("amapuri://route/plan/?dlat=32.0603&dlon=118.7969"));

        UserLoginService users = new UserLoginService(main);
        // Storing Map_OpenType 2 for the signed-in user switches the next navigation to a baidumap
        // direction URI.
        users.updateMap_OpenType(users.autologin(), "2");
        clickRow(0, R.id.navigateAction);
        Intent baidu = shadowOf(main).getNextStartedActivity();
        assertTrue(baidu.getDataString().startsWith("baidumap://map/direction?destination=latlng:32.0603,118.7969"));
    }

    @Test
    public void aNewOrderTakesTheChosenStorageAndIsListedInTheFirstTab() {
        main.findViewById(R.id.addAction).performClick();
        order blank = Robolectric.buildActivity(order.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // A new order shows the remark field, unlike the view mode above.
        assertEquals(View.VISIBLE, blank.findViewById(R.id.txtRemark).getVisibility());

        blank.findViewById(R.id.btnStorageSelect).performClick();
        select_storage picker = Robolectric.buildActivity(select_storage.class, shadowOf(blank).getNextStartedActivity()).setup().get();
        ListView storages = StandIn.listView(picker);
        StandIn.waitUntil(() -> storages.getAdapter() != null && storages.getAdapter().getCount() == 2, 10000);
        storages.performItemClick(storages.getChildAt(1), 1, 1);

        // The picker starts a new order screen that carries the chosen storage, and this screen is
        // built from that intent.
        order filled = Robolectric.buildActivity(order.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        assertEquals("二号仓", ((TextView) filled.findViewById(R.id.btnStorageSelect)).getText().toString());
        ((EditText) filled.findViewById(R.id.txtRemark)).setText("加急");
        assertEquals(View.VISIBLE, filled.findViewById(R.id.saveAction).getVisibility());
        ShadowToast.reset();
        filled.findViewById(R.id.saveAction).performClick();
        StandIn.waitUntil(() -> ShadowToast.getLatestToast() != null, 10000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // After the toast, the order screen starts another activity; the wait only checks that one
        // was started.
        StandIn.waitUntil(() -> shadowOf(filled).peekNextStartedActivity() != null, 10000);

        ((EditText) main.findViewById(R.id.txtKeyword)).setText("SO000013");
        main.findViewById(R.id.searchAction).performClick();
        // Searching SO000013 must find exactly one order, which the lines below check for the
        // remark and storage just entered.
        StandIn.waitUntil(() -> StandIn.listView(main).getAdapter() != null && StandIn.listView(main).getAdapter().getCount() == 1, 10000);
        BusinessOrder added = (BusinessOrder) StandIn.listView(main).getAdapter().getItem(0);
        assertEquals("加急", added.getOrder_Remark());
        assertEquals("二号仓", added.getStorage_Name());
        assertNotEquals(View.VISIBLE, main.findViewById(R.id.div_empty).getVisibility());
        assertFalse(added.getBusiness_Order_ID().isEmpty());
    }
}
