/*
 * Drives the sales-order flow through real screens: a salesperson fills a cart from the product
 * grid and places an order, a senior approves a taken order against a distributor and makes it
 * final, a final order is received and delivered, and cart lines are swiped away and put back.
 * Each test signs in as a fixed user and sets the outlet through DbConnection's static fields,
 * which the screens read. It then starts each next screen from the Intent the previous one
 * started. Results are checked on screen and through ClsWebConnection queries against the service
 * the app posts to, so the expected counts and totals depend on that service's starting data.
 */
package ralviro.com.onsightapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ralviro.com.onsightapp.AppTest;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Extra.RecyclerItemTouchHelper;
import ralviro.com.onsightapp.Fragment.OutletsForMySalesApproval;
import ralviro.com.onsightapp.Model.Product;
import ralviro.com.onsightapp.R;

public class OrderJobsTest extends AppTest {
    /**
     * One client is shared by the tests to read back, straight from the service, what the screens
     * posted.
     */
    private final ClsWebConnection web = new ClsWebConnection();

    @Test
    public void productsGoIntoTheCartAndTheOrderIsPlaced() throws Exception {
        signIn("2", "Ravi Kumar");
        // Outlet "3" is set before SalesDemo starts because the later cart count and the approval
        // query use the same outlet ID.
        DbConnection.strOutletID = "3";
        DbConnection.strOutletName = "City Mart";
        SalesDemo catalogue = start(SalesDemo.class);
        RecyclerView products = catalogue.findViewById(R.id.productList);
        catalogue.findViewById(R.id.tvCategory).performClick();
        // Waiting for a bound row at position 0 makes sure the first load has reached the grid
        // before its count is taken.
        waitFor(() -> products.findViewHolderForAdapterPosition(0) != null);
        // hiding the categories reloads all products; the grid keeps its list until they are shown
        int shown = products.getAdapter().getItemCount();
        // With tasks held, the second click's background reload can run without its result
        // reaching the grid, so the assertion below expects the count taken before the click.
        holdTasks();
        catalogue.findViewById(R.id.tvCategory).performClick();
        runHeldBackgrounds();
        assertEquals(shown, products.getAdapter().getItemCount());
        // Only now is the full list of four products expected, once the held results are let
        // through.
        waitFor(() -> products.getAdapter().getItemCount() == 4);
        waitFor(() -> products.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = products.findViewHolderForAdapterPosition(0);
        // llAdd puts the product in the cart and ivPlus raises it to 2. getCartCount counts lines,
        // not units, so it stays at 1 while tvQty reads 2.
        first.itemView.findViewById(R.id.llAdd).performClick();
        first.itemView.findViewById(R.id.ivPlus).performClick();
        DbConnection cart = new DbConnection(catalogue);
        assertEquals(1, cart.getCartCount("3"));
        assertEquals("2", ((TextView) first.itemView.findViewById(R.id.tvQty)).getText().toString());

        // Clicking the row itself, rather than one of its buttons, must start ProductDetails.
        first.itemView.performClick();
        Intent details = nextStarted();
        assertEquals(ProductDetails.class.getName(), details.getComponent().getClassName());
        ProductDetails product = start(ProductDetails.class, details);
        RecyclerView highlights = product.findViewById(R.id.rvHightlights);
        waitFor(() -> highlights.getAdapter().getItemCount() == 2);

        // The cart is opened from the catalogue's menu, not from the details screen.
        shadowOf(catalogue).clickMenuItem(R.id.cart);
        OrderReview review = start(OrderReview.class, nextStarted());
        assertEquals("Total Cost : " + review.getString(R.string.Rs) + " 900.00", review.tvTotal.getText().toString());
        review.findViewById(R.id.fabPlaceOrder).performClick();
        // Here the negative button confirms the placement. Success shows as the review screen
        // finishing, a toast, and outlet 3's cart being emptied.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> review.isFinishing());
        assertEquals("Order Placed Successfully", ShadowToast.getTextOfLatestToast());
        waitFor(() -> cart.getCartCount("3") == 0);
        // The placed order must now be waiting for approval under outlet 3, carrying the same
        // 900.00 total the review showed.
        assertTrue(web.FunSalesApprovalOrderList("1", "1", "3").contains("\"TOTALAMOUNT\":\"900.00\""));
    }

    @Test
    public void takenOrderIsApprovedWithADistributorAndMadeFinal() throws Exception {
        signIn("1", "Asha Verma");
        // The controller is kept so the screen can be paused and resumed at the end to make it
        // fetch again.
        ActivityController<MySalesApproval> approvalScreen = Robolectric.buildActivity(MySalesApproval.class).setup();
        MySalesApproval approval = approvalScreen.get();
        ListView outlets = null;
        // The loop keeps the last matching page. If none matched, outlets stays null and the wait
        // below fails with an exception.
        for (androidx.fragment.app.Fragment page : approval.getSupportFragmentManager().getFragments()) {
            if (page instanceof OutletsForMySalesApproval) {
                outlets = page.getView().findViewById(R.id.lvsalesOutletNames);
            }
        }
        // The list is copied into a local that never changes so the lambdas can capture it.
        ListView outletList = outlets;
        waitFor(() -> outletList.getAdapter().getCount() == 3);
        clickItem(outletList, 0);
        OrderForMySalesApprovalActivity orders = start(OrderForMySalesApprovalActivity.class, nextStarted());
        ListView orderList = orders.findViewById(R.id.outletorderlist);
        waitFor(() -> orderList.getAdapter().getCount() == 2);
        clickItem(orderList, 0);
        // Choosing an order must lead to the distributor picker before the order can be made
        // final.
        Intent pickDealer = nextStarted();
        assertEquals(DistributlistfororderPlace.class.getName(), pickDealer.getComponent().getClassName());

        DistributlistfororderPlace dealers = start(DistributlistfororderPlace.class, pickDealer);
        ListView dealerList = dealers.findViewById(R.id.outletlistview);
        waitFor(() -> dealerList.getAdapter().getCount() == 2);
        clickItem(dealerList, 0);
        FinalOrderPlace place = start(FinalOrderPlace.class, nextStarted());
        ListView lines = place.findViewById(R.id.productviewList);
        waitFor(() -> lines.getAdapter().getCount() == 2);
        place.findViewById(R.id.btnOutletReview).performClick();
        // The negative button confirms posting the order's lines. The existing comment below
        // describes what is expected once they have posted.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // once all its lines have posted, the order is announced and offered for sending, once
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        assertEquals("Order Placed Successfully", ShadowToast.getTextOfLatestToast());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Splitting on "Order " gives one piece more than the number of times it appears, unless
        // the text ends with it. So 1 means the sent message names the order exactly once.
        assertEquals(1, nextStarted().getData().toString().split("Order ").length - 1);
        waitFor(() -> place.isFinishing());
        // The trailing comma in "\"ORDERID\":1," keeps the check from also matching order IDs such
        // as 10 or 12.
        waitFor(() -> !web.FunSalesApprovalOrderList("1", "1", "1").contains("\"ORDERID\":1,"));
        // The finalized order must reappear in the receive list with its total of 1627.50.
        assertTrue(web.FunSalesOrderReceiveOrderList("1", "1", "1").contains("\"TOTALAMOUNT\":\"1627.50\""));

        // once no order awaits approval, no outlet is listed
        JSONArray waiting = new JSONArray(web.FunSalesApprovalOutletList("1", "1"));
        for (int i = 0; i < waiting.length(); i++) {
            String outlet = waiting.getJSONObject(i).getString("OUTLETID");
            JSONArray pending = new JSONArray(web.FunSalesApprovalOrderList("1", "1", outlet));
            for (int j = 0; j < pending.length(); j++) {
                // Every pending order of every listed outlet is approved directly on the service,
                // so none is left waiting.
                web.FunSalesOrderApprovae("1", "1", outlet, pending.getJSONObject(j).getString("ORDERID"));
            }
        }
        // Pausing and resuming makes the screen fetch again; the outlet list captured earlier must
        // then drain to zero rows.
        approvalScreen.pause().resume();
        waitFor(() -> outletList.getAdapter().getCount() == 0);
    }

    @Test
    public void outletsWithOrdersToApproveKeepTheirRowsWhileReloading() throws Exception {
        signIn("1", "Asha Verma");
        ActivityController<OutletsForMySalesApprovalActivity> screen = Robolectric.buildActivity(OutletsForMySalesApprovalActivity.class).setup();
        ListView outlets = screen.get().findViewById(R.id.lvsalesOutletNames);
        waitFor(() -> outlets.getAdapter().getCount() == 3);
        // After a resume whose reload results are held back, the three rows already shown must
        // stay. A click on row 0 must still pass outlet "1".
        resumeWithResultsHeld(screen);
        assertEquals(3, outlets.getAdapter().getCount());
        clickItem(outlets, 0);
        assertEquals("1", nextStarted().getStringExtra("OutletID"));
    }

    @Test
    public void finalOrderIsReceivedAndDelivered() throws Exception {
        signIn("1", "Asha Verma");
        ActivityController<OrderReceiveOutlet> receive = Robolectric.buildActivity(OrderReceiveOutlet.class).setup();
        ListView outletList = receive.get().findViewById(R.id.lvorderreceivesOutletNames);
        waitFor(() -> outletList.getAdapter().getCount() == 2);
        // The same holds for the receive screen: its two rows must survive a resume while the
        // reload is held.
        resumeWithResultsHeld(receive);
        assertEquals(2, outletList.getAdapter().getCount());
        // Idling the main looper lets pending UI work run before the row click.
        ShadowLooper.idleMainLooper();
        // Row 1 is the outlet with a single final order, which is then received and delivered.
        clickItem(outletList, 1);
        SalesOrderReceiveOrder orders = start(SalesOrderReceiveOrder.class, nextStarted());
        ListView orderList = orders.findViewById(R.id.orderreceiveorderlistt);
        waitFor(() -> orderList.getAdapter().getCount() == 1);
        clickItem(orderList, 0);
        SalesOrderReceiveProduct products = start(SalesOrderReceiveProduct.class, nextStarted());
        ListView lines = products.findViewById(R.id.productviewList);
        waitFor(() -> lines.getAdapter().getCount() == 1);
        products.findViewById(R.id.btnOutletReview).performClick();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        waitFor(() -> "Order Delivered Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Once delivered, that outlet must no longer appear among outlets with orders to receive.
        assertFalse(web.FunSalesOrderReceiveOutletList("1", "1").contains("Bharat Provisions"));
    }

    @Test
    public void swipedCartLineIsRemovedAndUndoPutsItBack() throws Exception {
        signIn("2", "Ravi Kumar");
        DbConnection.strOutletID = "3";
        // The cart is opened on the application context because no screen exists yet.
        DbConnection cart = new DbConnection(RuntimeEnvironment.getApplication());
        // The product master is fetched from the service and each product is saved to outlet 3's
        // cart with quantity "2", as the next comment's totals assume.
        for (Product product : new Gson().<List<Product>>fromJson(web.FunGetProductMaster("1", "2", "3", "2"),
                new TypeToken<List<Product>>() {}.getType())) {
            cart.saveToCart("3", product, "2");
        }
        // two of each: Groundnut Oil 2 x 180.00 + Sunflower Oil 2 x 145.50
        OrderReview review = start(OrderReview.class);
        RecyclerView lines = review.findViewById(R.id.outletReviewList);
        // Row 1 must be bound before its buttons can be clicked.
        waitFor(() -> lines.findViewHolderForAdapterPosition(1) != null);
        String rupees = "Total Cost : " + review.getString(R.string.Rs) + " ";
        assertEquals(rupees + "651.00", review.tvTotal.getText().toString());
        lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPlus).performClick();
        // Adding one Sunflower Oil on row 1 gives 651.00 + 145.50 = 796.50.
        assertEquals(rupees + "796.50", review.tvTotal.getText().toString());

        // onSwiped is called directly on a helper built for the review screen. It removes row 0,
        // Groundnut Oil at 2 x 180.00: 796.50 - 360.00 = 436.50, leaving one cart line.
        new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, review)
                .onSwiped(lines.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(1, cart.getCartCount("3"));
        assertEquals(rupees + "436.50", review.tvTotal.getText().toString());
        // After the removal, Sunflower Oil moves up to position 0 and still shows its quantity of
        // 3.
        waitFor(() -> "3".equals(((TextView) lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvQty)).getText().toString()));
        waitFor(() -> review.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        // The snackbar's action puts the removed line back, restoring two lines and the 796.50
        // total.
        review.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(2, cart.getCartCount("3"));
        assertEquals(rupees + "796.50", review.tvTotal.getText().toString());
        // the row below the one put back still changes its own product: 2 x 180.00 + 4 x 145.50
        waitFor(() -> lines.findViewHolderForAdapterPosition(1) != null);
        lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPlus).performClick();
        assertEquals(rupees + "942.00", review.tvTotal.getText().toString());
        // a row taken down to the add button, bound again to a line in the cart, shows its quantity
        RecyclerView.ViewHolder first = lines.findViewHolderForAdapterPosition(0);
        // Two minus clicks take Groundnut Oil from 2 to 0: 942.00 - 360.00 = 582.00.
        first.itemView.findViewById(R.id.ivMinus).performClick();
        first.itemView.findViewById(R.id.ivMinus).performClick();
        ((RecyclerView.Adapter) lines.getAdapter()).bindViewHolder(first, 1);
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.llQty).getVisibility());
        assertEquals(View.GONE, first.itemView.findViewById(R.id.llAdd).getVisibility());
        // A fresh review screen reads the cart again: 4 x 145.50 = 582.00, so Groundnut Oil has
        // left the cart.
        assertEquals(rupees + "582.00", start(OrderReview.class).tvTotal.getText().toString());
    }
}
