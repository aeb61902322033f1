/*
 * Robolectric tests that drive the expense, attendance, payment and position screens through
 * inherited AppTest helpers, which sign in as an employee, wait on background work and read
 * started intents. Each test checks what the screens show and also what the service holds, reading
 * the service directly through a shared ClsWebConnection. Several tests also check that a reload
 * on resume keeps the shown list until its result arrives.
 */
package ralviro.com.onsightapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;

import ralviro.com.onsightapp.AppTest;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Fragment.CashPayment;
import ralviro.com.onsightapp.Fragment.ChequePayment;
import ralviro.com.onsightapp.R;

/** Expenses, attendance, payments and positions. */
public class FieldJobsTest extends AppTest {
    /**
     * Reads and changes service state directly, without going through any screen.
     */
    private final ClsWebConnection web = new ClsWebConnection();

    @Test
    public void expenseIsAddedAndListedForTheEmployeeAndTheOutlet() throws Exception {
        signIn("2", "Ravi Kumar");
        DbConnection.strOutletID = "2";
        AddExpense add = start(AddExpense.class);
        Spinner heads = add.findViewById(R.id.spexpenses);
        // The expense heads load in the background, so the spinner is ready once it holds three.
        waitFor(() -> heads.getAdapter().getCount() == 3);
        ((EditText) add.findViewById(R.id.edexdate)).setText("17/12/2026");
        ((EditText) add.findViewById(R.id.etAmount)).setText("150");
        ((EditText) add.findViewById(R.id.etDesc)).setText("Taxi to Andheri");
        add.findViewById(R.id.btnSave).performClick();
        // The success toast is the sign that the background save has finished.
        waitFor(() -> "Expense Added Successfully.".equals(ShadowToast.getTextOfLatestToast()));

        ActivityController<ViewEmployeeAllExpense> mineScreen = Robolectric.buildActivity(ViewEmployeeAllExpense.class).setup();
        RecyclerView mine = mineScreen.get().findViewById(R.id.employeeExpenseList);
        waitFor(() -> mine.getAdapter().getItemCount() == 3);
        ActivityController<ViewOutletExpense> outletScreen = Robolectric.buildActivity(ViewOutletExpense.class).setup();
        RecyclerView outlets = outletScreen.get().findViewById(R.id.employeeExpenseList);
        waitFor(() -> outlets.getAdapter().getItemCount() == 3);
        // a reload on resume leaves the shown lists whole until its result is shown
        resumeWithResultsHeld(mineScreen, outletScreen);
        assertEquals(3, mine.getAdapter().getItemCount());
        assertEquals(3, outlets.getAdapter().getItemCount());
        // The service's own outlet listing must hold the new description, not only the screens.
        assertTrue(web.FunViewExpenseListOutlet("1", "2").contains("Taxi to Andheri"));
    }

    @Test
    public void lodgingNeedsABillPhotoWhichReachesTheScreenRecreatedWhileTheCameraWasOpen() throws Exception {
        signIn("2", "Ravi Kumar");
        DbConnection.strOutletID = "2";
        // The camera permission is granted up front so the screen does not stop to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("camera", "camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering an activity that answers ACTION_IMAGE_CAPTURE lets the screen's capture
        // intent resolve.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capturing);
        ActivityController<AddExpense> screen = Robolectric.buildActivity(AddExpense.class).setup();
        AddExpense add = screen.get();
        Spinner heads = add.findViewById(R.id.spexpenses);
        waitFor(() -> heads.getAdapter().getCount() == 3);
        // Head 2 needs a bill, so saving without a photo must be refused with the mandatory-fields
        // toast.
        heads.setSelection(2);
        ((EditText) add.findViewById(R.id.etAmount)).setText("1800");
        ((EditText) add.findViewById(R.id.etDesc)).setText("Hotel in Pune");
        add.findViewById(R.id.btnSave).performClick();
        waitFor(() -> "Please, Enter valid data \nAll fields are mandatory".equals(ShadowToast.getTextOfLatestToast()));

        add.findViewById(R.id.ivAttach).performClick();
        Intent capture = shadowOf(add).getNextStartedActivityForResult().intent;
        // Writes a small JPEG to the EXTRA_OUTPUT uri the screen passed, as a camera app would.
        try (OutputStream photo = add.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        // The screen is recreated before the result comes back, so the new instance must still
        // know where the photo was written.
        AddExpense recreated = screen.recreate().get();
        shadowOf(recreated).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Spinner reloaded = recreated.findViewById(R.id.spexpenses);
        // After recreation the heads load again and the form is empty, so the fields are filled
        // once more.
        waitFor(() -> reloaded.getAdapter() != null && reloaded.getAdapter().getCount() == 3);
        reloaded.setSelection(2);
        ((EditText) recreated.findViewById(R.id.etAmount)).setText("1800");
        ((EditText) recreated.findViewById(R.id.etDesc)).setText("Hotel in Pune");
        recreated.findViewById(R.id.btnSave).performClick();
        waitFor(() -> "Expense Added Successfully.".equals(ShadowToast.getTextOfLatestToast()));
        // (?s) lets the dot match line breaks, and [^}]* keeps the match inside one JSON object,
        // so the http path belongs to the hotel row.
        assertTrue(web.FunViewExpenseListOutlet("1", "2").matches("(?s).*Hotel in Pune[^}]*EXPENSE_PATH\":\"http.*"));
    }

    @Test
    public void seniorsTeamListFollowsThePendingExpensesOnEachResume() throws Exception {
        signIn("1", "Asha Verma");
        ActivityController<EmployeeExpenseList> screen = Robolectric.buildActivity(EmployeeExpenseList.class).setup();
        RecyclerView team = screen.get().findViewById(R.id.employeeExpenseList);
        waitFor(() -> team.getAdapter().getItemCount() == 2);
        resumeWithResultsHeld(screen);
        assertEquals(2, team.getAdapter().getItemCount());
        // Runs the main-thread work left queued by the held resume before the service is changed.
        ShadowLooper.idleMainLooper();

        // Approving expenses 1 to 3 leaves the team with nothing pending, so the list is hidden on
        // the next resume.
        for (String expense : new String[] {"1", "2", "3"}) {
            web.FunExpenseApprove("1", "1", expense);
        }
        screen.pause().resume();
        waitFor(() -> team.getVisibility() == View.GONE);
        // A new expense posted straight to the service brings back exactly one team row.
        web.FunExpenseTrans("1", "3", "1", "17/12/2026", "90", "500", "Bus", null, "2");
        screen.pause().resume();
        waitFor(() -> team.getVisibility() == View.VISIBLE && team.getAdapter().getItemCount() == 1);
    }

    @Test
    public void seniorApprovesOneExpenseAndDeniesAnother() throws Exception {
        signIn("1", "Asha Verma");
        RecyclerView team = start(EmployeeExpenseList.class).findViewById(R.id.employeeExpenseList);
        // Row 1 being bound shows that both team members are listed; the second is employee 2.
        waitFor(() -> team.findViewHolderForAdapterPosition(1) != null);
        team.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = nextStarted();
        assertEquals("2", details.getStringExtra("EMPID"));

        ViewExpenseDetails screen = start(ViewExpenseDetails.class, details);
        RecyclerView expenses = screen.findViewById(R.id.employeeExpenseList);
        waitFor(() -> expenses.findViewHolderForAdapterPosition(1) != null);
        expenses.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The positive button approves the first expense.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Expense Approved".equals(ShadowToast.getTextOfLatestToast()));

        expenses.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The negative button opens a remark dialog, and closing it with a remark denies the
        // second expense.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        android.app.Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.etRemark)).setText("No bill");
        remark.findViewById(R.id.btnClose).performClick();
        // Employee 2 has nothing pending once both expenses are decided.
        waitFor(() -> "[]".equals(web.FunViewExpenseList("1", "2")));
        String statuses = web.FunViewExpenseListOutletView("1", "2");
        assertTrue(statuses.contains("\"NOTES\":\"Auto to Andheri\",\"EXPDATE\":\"10/12/2026\",\"EXPENSEAMOUNT\":\"250\",\"EXPENSE_PATH\":\"\",\"STATUS\":\"true\""));
        assertTrue(statuses.contains("\"NOTES\":\"Lunch\",\"EXPDATE\":\"10/12/2026\",\"EXPENSEAMOUNT\":\"120\",\"EXPENSE_PATH\":\"\",\"STATUS\":\"false\""));
    }

    @Test
    public void attendanceIsMarkedAndASeniorSeesWhereAJuniorCheckedIn() throws Exception {
        signIn("3", "Neha Shah");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.5204);
        here.setLongitude(73.8567);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        MarkAttendance mark = start(MarkAttendance.class);
        // The screen shows the waiting text until the first fix arrives.
        assertEquals("Waiting for GPS location", ((TextView) mark.findViewById(R.id.tvLocation)).getText().toString());
        shadowOf(locations).simulateLocation(here);
        // Idling delivers the simulated fix to the screen's listener, which shows it as latitude,
        // comma, longitude.
        ShadowLooper.idleMainLooper();
        assertEquals("18.5204, 73.8567", ((TextView) mark.findViewById(R.id.tvLocation)).getText().toString());
        mark.findViewById(R.id.btnMarkAttendance).performClick();
        // The screen closes itself after marking, and the toast confirms it.
        waitFor(() -> mark.isFinishing());
        assertEquals("Attendance marked", ShadowToast.getTextOfLatestToast());
        ListView own = start(Attendance.class).findViewById(R.id.lvAttendance);
        waitFor(() -> own.getAdapter().getCount() >= 1);

        signIn("1", "Asha Verma");
        Attendance attendance = start(Attendance.class);
        // The calendar menu of a senior opens the list of juniors.
        shadowOf(attendance).clickMenuItem(R.id.view_calendar);
        waitFor(() -> shadowOf(attendance).peekNextStartedActivity() != null);
        MyJuniorEmployee team = start(MyJuniorEmployee.class, nextStarted());
        ListView juniors = team.findViewById(R.id.lvEmployee);
        waitFor(() -> juniors.getAdapter().getCount() == 2);
        rowOf(juniors, 0).findViewById(R.id.rlUpper).performClick();
        Intent junior = nextStarted();
        assertEquals("3", junior.getStringExtra("selectedemployee"));

        ViewJrAttendenceLoc days = start(ViewJrAttendenceLoc.class, junior);
        ListView dayList = days.findViewById(R.id.lvAttendance);
        waitFor(() -> dayList.getAdapter().getCount() >= 1);
        // Tapping the last day's in-time opens a map with a single marker at the check-in.
        rowOf(dayList, dayList.getAdapter().getCount() - 1).findViewById(R.id.intime).performClick();
        MapGetCheckInLocation map = start(MapGetCheckInLocation.class, nextStarted());
        waitFor(() -> map.mMap != null && map.mMap.getMarkers().size() == 1);
        assertEquals(18.5204, map.mMap.getMarkers().get(0).getPosition().latitude, 1e-6);

        // a cell that showed a check-out, reused for a day with none, opens no map
        web.FunMarkAttendance("1", "3", "18.6", "73.9");
        ListView checkedOut = start(ViewJrAttendenceLoc.class, junior).findViewById(R.id.lvAttendance);
        waitFor(() -> checkedOut.getAdapter().getCount() >= 1);
        View cell = rowOf(checkedOut, checkedOut.getAdapter().getCount() - 1);
        // The new list's cell, which shows a check-out, is handed as convertView to the old list's
        // adapter for the same day, which has no check-out; tapping its out-time must start
        // nothing.
        dayList.getAdapter().getView(dayList.getAdapter().getCount() - 1, cell, dayList).findViewById(R.id.outtime).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void paymentIsTakenAgainstAnOrderWithDues() throws Exception {
        signIn("1", "Asha Verma");
        ActivityController<OutletListForPayment> outlets = Robolectric.buildActivity(OutletListForPayment.class).setup();
        ListView dues = outlets.get().findViewById(R.id.lvOutlet);
        // Two outlets have dues, and row 0 is outlet 1.
        waitFor(() -> dues.getAdapter().getCount() == 2);
        clickItem(dues, 0);
        Intent orders = nextStarted();
        assertEquals("1", orders.getStringExtra("OutletId"));

        ActivityController<OutstandingList> list = Robolectric.buildActivity(OutstandingList.class, orders).setup();
        ListView orderList = list.get().findViewById(R.id.lvOutstanding);
        waitFor(() -> orderList.getAdapter().getCount() == 2);
        clickItem(orderList, 0);
        ActivityController<PaymentDetails> detailScreen = Robolectric.buildActivity(PaymentDetails.class, nextStarted()).setup();
        PaymentDetails details = detailScreen.get();
        RecyclerView history = details.findViewById(R.id.recyclerView);
        waitFor(() -> history.getAdapter().getItemCount() == 1);
        // reloads on resume leave the shown lists whole until their results are shown
        resumeWithResultsHeld(list, detailScreen);
        assertEquals(2, orderList.getAdapter().getCount());
        assertEquals(1, history.getAdapter().getItemCount());
        ShadowLooper.idleMainLooper();
        shadowOf(details).clickMenuItem(R.id.add_payment);

        AddPayment pay = start(AddPayment.class, nextStarted());
        // ChequePayment is tested first because it extends CashPayment; in the other order the
        // cheque tab would also match CashPayment.
        for (Fragment tab : pay.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ChequePayment) {
                Spinner banks = tab.getView().findViewById(R.id.spBank);
                // The bank list is awaited so the cheque tab's background load is done before the
                // cash tab submits.
                waitFor(() -> banks.getAdapter().getCount() == 2);
            } else if (tab instanceof CashPayment) {
                ((EditText) tab.getView().findViewById(R.id.etAmount)).setText("960");
                ((EditText) tab.getView().findViewById(R.id.etDiscount)).setText("22");
                tab.getView().findViewById(R.id.btnSubmit).performClick();
            }
        }
        waitFor(() -> pay.isFinishing());
        assertEquals("Payment submitted", ShadowToast.getTextOfLatestToast());
        // The order's outstanding balance falls to 0 once the amount and discount are recorded.
        assertTrue(web.FunPaymentOutletOrder("1", "1", "1").contains("{\"SALESID\":5,\"ORDERNUMBER\":1005,\"TOTALAMOUNT\":1482.00,\"OUTSTANDING\":\"0\"}"));
        outlets.pause().resume();
        // Resuming reloads the outlets, and only the one still owing remains.
        waitFor(() -> dues.getAdapter().getCount() == 1 && dues.getAdapter().getItem(0).toString().startsWith("Bharat Provisions"));
    }

    @Test
    public void unpaidOrderGoesStraightToPaymentAndIsPaidByCheque() throws Exception {
        signIn("1", "Asha Verma");
        ListView dues = start(OutletListForPayment.class).findViewById(R.id.lvOutlet);
        waitFor(() -> dues.getAdapter().getCount() == 2);
        clickItem(dues, 1);
        ListView orderList = start(OutstandingList.class, nextStarted()).findViewById(R.id.lvOutstanding);
        waitFor(() -> orderList.getAdapter().getCount() == 1);
        clickItem(orderList, 0);
        Intent next = nextStarted();
        // An order with no payments opens AddPayment directly instead of the payment history.
        assertEquals(AddPayment.class.getName(), next.getComponent().getClassName());

        AddPayment pay = start(AddPayment.class, next);
        for (Fragment tab : pay.getSupportFragmentManager().getFragments()) {
            if (tab instanceof ChequePayment) {
                Spinner banks = tab.getView().findViewById(R.id.spBank);
                waitFor(() -> banks.getAdapter().getCount() == 2);
                ((EditText) tab.getView().findViewById(R.id.etAmount)).setText("1860");
                ((EditText) tab.getView().findViewById(R.id.etChequeNo)).setText("004711");
                ((TextView) tab.getView().findViewById(R.id.tvChequeDate)).setText("20/12/2026");
                tab.getView().findViewById(R.id.btnSubmit).performClick();
            }
        }
        waitFor(() -> pay.isFinishing());
        // The stored cheque number is the number plus a space and the bank name, just as
        // getChequeNo builds it.
        assertTrue(web.FunPaymentHistory("1", "6").contains("\"CHEQUENO\":\"004711 State Bank\",\"AMOUNTRECIVE\":1860.00"));
        assertTrue(web.FunPaymentOutletOrder("1", "1", "2").contains("\"OUTSTANDING\":\"0\""));
    }

    @Test
    public void seniorSeesAJuniorsLastPositionOnTheMap() throws Exception {
        signIn("1", "Asha Verma");
        // Sets the employee whose juniors the position screen lists.
        DbConnection.StrSelectedEmpID = "1";
        CheckUserGPSLocation team = start(CheckUserGPSLocation.class);
        ListView juniors = team.findViewById(R.id.viewEmpList);
        waitFor(() -> juniors.getAdapter().getCount() == 2);
        clickItem(juniors, 1);
        // The negative button picks the last position, which is sent as Mode "IND".
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        Intent last = nextStarted();
        assertEquals("IND", last.getStringExtra("Mode"));

        UserGPSLocation map = start(UserGPSLocation.class, last);
        // mMap is read by reflection because the test cannot reach the field directly.
        Field mapField = UserGPSLocation.class.getDeclaredField("mMap");
        mapField.setAccessible(true);
        waitFor(() -> mapField.get(map) != null);
        GoogleMap googleMap = (GoogleMap) mapField.get(map);
        assertEquals("Neha Shah", googleMap.getMarkers().get(0).getTitle());
        // The camera is centred on the junior's last longitude.
        assertEquals(73.8077, googleMap.getCameraPosition().target.longitude, 1e-6);

        // drilling into Ravi shows his junior; the shown list stays whole until then
        holdTasks();
        rowOf(juniors, 0).findViewById(R.id.drillDownImage).performClick();
        waitFor(() -> tasksHeld());
        // The held background parts run, but their results are not yet shown, so the old two rows
        // must remain.
        runHeldBackgrounds();
        assertEquals(2, juniors.getAdapter().getCount());
        // Once the result is shown, the drill-down list holds the one junior below.
        waitFor(() -> juniors.getAdapter().getCount() == 1);
        assertEquals("Kiran Rao", juniors.getAdapter().getItem(0));
    }
}
