/*
 * Exercises outlet work through real screens: opening a route's outlets or distributors, adding an
 * outlet and seeing it in both the adder's pending list and the approver's list, editing a pending
 * outlet, approving and denying, saving and showing a location, and marking a favourite.
 * DbConnection's static fields choose the outlet and whether routes lead to outlets or
 * distributors, so each test sets them before starting a screen. Pages inside pager screens are
 * reached through listOf, and outcomes are confirmed through ClsWebConnection queries against the
 * service.
 */
package ralviro.com.onsightapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.Marker;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ralviro.com.onsightapp.AppTest;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Fragment.OutletApprovalList;
import ralviro.com.onsightapp.Fragment.PendingOutlet;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;
import ralviro.com.onsightapp.StartApp;

public class OutletJobsTest extends AppTest {

    /**
     * Returns the view with the given ID from the first attached fragment of the given class. It
     * throws IllegalStateException naming the class when none is attached, so a missing page fails
     * the test at once instead of later with a null.
     */
    private static ListView listOf(FragmentActivity activity, Class<? extends Fragment> page, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new IllegalStateException("no page " + page);
    }

    @Test
    public void routeOpensItsOutletsOrItsDistributors() throws Exception {
        signIn("1", "Asha Verma");
        // With isOutlet false, a route opens its outlets. It is set to true further down to list
        // distributors for the same route.
        DbConnection.isOutlet = false;
        // Tasks are held while the search text is typed, so the query is set before any route data
        // arrives. Once the held work runs, all three routes are still expected.
        holdTasks();
        ActivityController<RouteList> screen = Robolectric.buildActivity(RouteList.class).setup();
        RouteList routes = screen.get();
        SearchView search = (SearchView) ((Toolbar) routes.findViewById(R.id.routeListToolbar)).getMenu().findItem(R.id.mnusearch).getActionView();
        search.setQuery("dad", false);
        runHeldBackgrounds();
        ListView routeList = routes.findViewById(R.id.routeListView);
        waitFor(() -> routeList.getAdapter().getCount() == 3);
        // a search, then a refetch on resume that shows the full list again: clicks index that list
        search.setQuery("da", false);
        assertEquals(1, routeList.getAdapter().getCount());
        screen.pause().resume();
        waitFor(() -> routeList.getAdapter().getCount() == 3);
        clickItem(routeList, 0);
        Intent outlets = nextStarted();
        assertEquals("1", outlets.getStringExtra("RouteID"));
        // Clicking a route also stores its name in DbConnection's static field, where later
        // screens read it.
        assertEquals("Andheri", DbConnection.strRouteName);

        ListView outletList = start(OutletList.class, outlets).findViewById(R.id.lvOutlet);
        waitFor(() -> outletList.getAdapter().getCount() == 2);
        assertEquals("Anand General Store", ((Outlet) outletList.getAdapter().getItem(0)).getOUTLETNAME());
        // The header image opens the outlet in Outlet_Detail, which is expected to hide its submit
        // button.
        rowOf(outletList, 0).findViewById(R.id.imgOutletListHeader).performClick();
        Outlet_Detail readOnly = start(Outlet_Detail.class, nextStarted());
        assertEquals("Anand General Store", ((EditText) readOnly.findViewById(R.id.outletAddName)).getText().toString());
        assertEquals(View.GONE, readOnly.findViewById(R.id.btnSubmitOutletDetails).getVisibility());

        DbConnection.isOutlet = true;
        // The same route Intent, started again with isOutlet true, lists one distributor instead
        // of two outlets.
        ListView dealerList = start(OutletList.class, outlets).findViewById(R.id.lvOutlet);
        waitFor(() -> dealerList.getAdapter().getCount() == 1);
        assertEquals("Metro Distributors", ((Outlet) dealerList.getAdapter().getItem(0)).getOUTLETNAME());
    }

    /**
     * Joins the outlet names, each followed by ';', so contains("Kiran Stores;") matches only a
     * name that ends there, not a longer one such as "Kiran Stores East".
     */
    private static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(((Outlet) list.getAdapter().getItem(i)).getOUTLETNAME()).append(';');
        }
        return names.toString();
    }

    @Test
    public void userWhoMayAddOutletsAddsOneForTheSeniorToApprove() throws Exception {
        signIn("3", "Neha Shah");
        // User "3" must not see the add button on the start screen.
        assertEquals(View.GONE, StartApp.launch().findViewById(R.id.btnAddOutlet).getVisibility());

        signIn("2", "Ravi Kumar");
        StartApp.launch().findViewById(R.id.btnAddOutlet).performClick();
        Outlet_Detail form = start(Outlet_Detail.class, nextStarted());
        Spinner routes = form.findViewById(R.id.outletAddRoute);
        // The route spinner fills from a load, so the wait keeps the submit from running before a
        // route can be chosen.
        waitFor(() -> routes.getAdapter().getCount() > 0);
        ((EditText) form.findViewById(R.id.outletAddName)).setText("Kiran Stores");
        ((EditText) form.findViewById(R.id.outletAddPersonMobile)).setText("9844444444");
        // The person's name is still empty, so submitting must be refused with a toast and nothing
        // posted.
        form.findViewById(R.id.btnSubmitOutletDetails).performClick();
        assertEquals("Please fill all details", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.outletAddPersonName)).setText("Kiran Das");
        form.findViewById(R.id.btnSubmitOutletDetails).performClick();
        // The started Intent is taken before waiting for the toast, which shows only after the
        // post completes.
        Intent mine = nextStarted();
        waitFor(() -> "Details Updated".equals(ShadowToast.getTextOfLatestToast()));
        ListView pending = listOf(start(MyAddedOutlet.class, mine), PendingOutlet.class, R.id.pending_outlet_listview);
        waitFor(() -> names(pending).contains("Kiran Stores;"));

        signIn("1", "Asha Verma");
        // After signing in as the senior, the new outlet must appear on the approval page.
        ListView waiting = listOf(start(OutletApprove.class), OutletApprovalList.class, R.id.outletlistview);
        waitFor(() -> names(waiting).contains("Kiran Stores;"));
    }

    @Test
    public void myPendingOutletIsEditedAndResubmitted() throws Exception {
        signIn("1", "Asha Verma");
        MyAddedOutlet mine = start(MyAddedOutlet.class);
        ListView pending = listOf(mine, PendingOutlet.class, R.id.pending_outlet_listview);
        waitFor(() -> pending.getAdapter().getCount() == 4);
        clickItem(pending, 0);
        Intent detail = nextStarted();
        // The "Pending" marker tells Outlet_Detail it was opened to edit an outlet already
        // submitted.
        assertEquals("Pending", detail.getStringExtra("CalledFrom"));

        Outlet_Detail screen = start(Outlet_Detail.class, detail);
        waitFor(() -> ((EditText) screen.findViewById(R.id.outletAddName)).getText().length() > 0);
        screen.findViewById(R.id.tvFromDate).performClick();
        DatePickerDialog birth = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 4 is May and the field shows "12/5/1981", with
        // no zero padding.
        birth.updateDate(1981, 4, 12);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("12/5/1981", ((TextView) screen.findViewById(R.id.tvFromDate)).getText().toString());
        ((EditText) screen.findViewById(R.id.outletAddPersonName)).setText("Faisal Khan");
        // a date kept in another form than the forms read is sent as it stands
        ((TextView) screen.findViewById(R.id.tvToDate)).setText("2005-11-20");
        ((Button) screen.findViewById(R.id.btnSubmitOutletDetails)).performClick();
        assertEquals(MyAddedOutlet.class.getName(), nextStarted().getComponent().getClassName());
        waitFor(() -> "Details Updated".equals(ShadowToast.getTextOfLatestToast()));
        // Both the changed person name and the to-date text typed in directly must reach the
        // service as entered.
        assertTrue(new ClsWebConnection().FunOutletListMyPending("1", "1").contains("\"PERSONNAME\":\"Faisal Khan\""));
        assertTrue(new ClsWebConnection().FunOutletListMyPending("1", "1").contains("\"DOA\":\"2005-11-20\""));
    }

    @Test
    public void outletWaitingForApprovalIsApprovedOrDenied() throws Exception {
        signIn("1", "Asha Verma");
        ActivityController<OutletApprove> approving = Robolectric.buildActivity(OutletApprove.class).setup();
        OutletApprove approve = approving.get();
        ListView waiting = listOf(approve, OutletApprovalList.class, R.id.outletlistview);
        waitFor(() -> waiting.getAdapter().getCount() == 2);
        // The adapter is captured before pause and resume so the assertion checks that the rows
        // already shown stay during the reload.
        ListAdapter shown = waiting.getAdapter();
        approving.pause().resume();
        assertEquals(2, shown.getCount());
        clickItem(waiting, 1);
        Intent detail = nextStarted();

        ApprovalOutletDetails screen = start(ApprovalOutletDetails.class, detail);
        ((Button) screen.findViewById(R.id.finalApprovalAccept)).performClick();
        waitFor(() -> " Approved Successfully!".equals(ShadowToast.getTextOfLatestToast()));
        // Once approved, "Green Valley Stores" must appear in the outlet list the service returns
        // for those arguments.
        assertTrue(new ClsWebConnection().FunOutletList("1", "1", "3", "false").contains("Green Valley Stores"));

        // The same detail Intent opens a second screen so the deny path can be driven as well.
        ApprovalOutletDetails other = start(ApprovalOutletDetails.class, detail);
        ((Button) other.findViewById(R.id.finalApprovalDeny)).performClick();
        // Deny opens a dialog holding the remark field and its close button, and the remark must
        // be stored with the denied outlet.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etRemark)).setText("Wrong address");
        ((Button) dialog.findViewById(R.id.btnClose)).performClick();
        waitFor(() -> " Denied Successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(new ClsWebConnection().FunOutletListMyDenied("1", "1").contains("\"REMARK\":\"Wrong address\""));

        // with none left waiting the list is hidden; one added later shows it again
        ClsWebConnection web = new ClsWebConnection();
        JSONArray left = new JSONArray(web.FunOutletListForApproval("1", "1", String.valueOf(DbConnection.isOutlet)));
        for (int i = 0; i < left.length(); i++) {
            // Every outlet still waiting is approved directly on the service, leaving the approval
            // list empty.
            web.FunApproveOutlet("1", "1", left.getJSONObject(i).getString("OUTLETID"));
        }
        approving.pause().resume();
        // With nothing waiting, the list view itself is hidden rather than shown empty.
        waitFor(() -> waiting.getVisibility() == View.GONE);
        // One new outlet is added on the service, so the next resume must show the list again with
        // a single row.
        web.FunAddOutlet("1", "2", "Sagar Stores", "Sagar", "9866666666", "", "", "", "", "", "", "0", "1", "1", "", "", "false", "", "", "", "", "0");
        approving.pause().resume();
        waitFor(() -> waiting.getVisibility() == View.VISIBLE && waiting.getAdapter().getCount() == 1);
        // loads that end after the screen has closed update nothing
        holdTasks();
        // The screen is destroyed while its load is held. Running that load afterwards must not
        // throw, which is the only outcome this part checks.
        approving.pause().resume().pause().stop().destroy();
        runHeldBackgrounds();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void outletLocationIsSetFromTheDeviceAndShownOnTheMap() throws Exception {
        signIn("1", "Asha Verma");
        DbConnection.strOutletID = "2";
        DbConnection.strOutletName = "Bharat Provisions";
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(19.1136);
        here.setLongitude(72.8697);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A last known GPS fix is planted so the set-location screen has a position to save.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        MapSetLocation set = start(MapSetLocation.class);
        ((Button) set.findViewById(R.id.btnSetLocation)).performClick();
        waitFor(() -> set.isFinishing());
        assertEquals("Location saved", ShadowToast.getTextOfLatestToast());

        MapsGetLocation show = start(MapsGetLocation.class);
        // The map loads asynchronously, so the test waits for mMap and for its one marker.
        waitFor(() -> show.mMap != null && show.mMap.getMarkers().size() == 1);
        Marker marker = show.mMap.getMarkers().get(0);
        assertEquals(19.1136, marker.getPosition().latitude, 1e-6);
        // The camera must centre on the saved point; 1e-6 degrees of tolerance absorbs
        // floating-point rounding.
        assertEquals(72.8697, show.mMap.getCameraPosition().target.longitude, 1e-6);
    }

    @Test
    public void outletActionScreenOpensTheOrderScreenAndMarksAFavourite() throws Exception {
        signIn("1", "Asha Verma");
        DbConnection.strOutletID = "1";
        DbConnection.strOutletName = "Anand General Store";
        Activity_Category actions = start(Activity_Category.class);
        actions.findViewById(R.id.sales).performClick();
        assertEquals(SalesDemo.class.getName(), nextStarted().getComponent().getClassName());
        actions.findViewById(R.id.llFav).performClick();
        // The favourite must be confirmed in the alert dialog before it is posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Outlet set Favourite".equals(ShadowToast.getTextOfLatestToast()));
        // The day-wise outlet list on the service must now carry the favourite flag.
        assertTrue(new ClsWebConnection().FunOutletListDayWise("1", "1").contains("\"FAVOURITE\":true"));
    }
}
