package ralviro.com.onsightapp.Connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

import ralviro.com.onsightapp.Model.AttendanceModel;
import ralviro.com.onsightapp.Model.ExpenseEmp;
import ralviro.com.onsightapp.Model.OrderList;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.Model.PaymentOrder;
import ralviro.com.onsightapp.Model.UserAllExpense;
import ralviro.com.onsightapp.AppTest;
import service.ServiceStandIn;

/** ClsWebConnection against the web service's stand-in: what one call writes, another reads. */
@RunWith(RobolectricTestRunner.class)
public class ClsWebConnectionTest {
    private ServiceStandIn service;
    private final ClsWebConnection web = new ClsWebConnection();

    @Before
    public void startService() throws Exception {
        service = AppTest.startService();
    }

    @After
    public void stopService() throws Exception {
        service.stop();
    }

    /**
     * Gson reads the JSON array as a List of T through the type token's captured generic type; an
     * empty reply gives null.
     */
    private static <T> List<T> list(String json, TypeToken<List<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    /**
     * Each name is followed by ';', so a contains check on "Name;" matches a whole name's end, and
     * an empty list gives "".
     */
    private static String names(List<Outlet> outlets) {
        StringBuilder names = new StringBuilder();
        for (Outlet outlet : outlets) {
            names.append(outlet.getOUTLETNAME()).append(';');
        }
        return names.toString();
    }

    @Test
    public void companyCheckRefusesEveryCodeWhileSignInChecksStoredEmployees() throws Exception {
        assertTrue(ClsWebConnection.FunIsNetAvailable());
        assertEquals("INVALID", web.FunValidateCompany("SUNRISE"));
        assertEquals("INVALID", web.FunValidateCompany("anything"));

        assertEquals("TRUE", web.FunValidateLogin("1", "2", "serial"));
        assertEquals("FALSE", web.FunValidateLogin("1", "99", "serial"));
        assertEquals("NA", web.FunLoginSales("1", "ravi", "wrong", "serial"));
        JSONArray employee = new JSONArray(web.FunLoginSales("1", "ravi", "ravi123", "serial"));
        assertEquals("Ravi Kumar", employee.getJSONObject(0).getString("EMPNAME"));
        assertEquals("2", employee.getJSONObject(0).getString("EMPID"));

        // the service is reached over TLS alone: with plain HTTP pointed nowhere, it still answers
        System.setProperty("http.proxyPort", "1");
        // No check-out exists for that early date, so the reply is an empty array.
        assertEquals("[]", web.FunGetCheckOut("1", "2", "2000-01-01"));
    }

    @Test
    public void updatedOutletWaitsForApprovalThenJoinsItsRouteOrIsDenied() {
        // The anonymous subclass keeps List<Outlet> at run time for Gson.
        TypeToken<List<Outlet>> outlets = new TypeToken<List<Outlet>>() {};
        // Updating outlet 7 puts it back in the pending and approval lists rather than on its
        // route.
        assertEquals("True", web.FunUpdateOutlet("7", "1", "1", "Green Valley Mart", "Gita Desai", "9877777777",
                "9877777777", "", "3", "Sunshine", "MG Road", "Kothrud", "0", "2", "3", "411029", "", "false", "",
                "05/06/1988", "01/01/2000", "", "0"));
        assertTrue(names(list(web.FunOutletListMyPending("1", "1"), outlets)).contains("Green Valley Mart;"));
        List<Outlet> waiting = list(web.FunOutletListForApproval("1", "1", "false"), outlets);
        assertTrue(names(waiting).contains("Green Valley Mart;"));
        assertFalse(names(waiting).contains("Prime Wholesale;"));
        assertTrue(names(list(web.FunOutletListForApproval("1", "1", "true"), outlets)).contains("Prime Wholesale;"));

        // Route 3's "false" list is empty until outlet 7 is approved, then holds only it; "true"
        // lists a different outlet.
        assertEquals("", names(list(web.FunOutletList("1", "1", "3", "false"), outlets)));
        assertEquals("True", web.FunApproveOutlet("1", "1", "7"));
        assertEquals("Green Valley Mart;", names(list(web.FunOutletList("1", "1", "3", "false"), outlets)));
        assertEquals("Western Supply Co;", names(list(web.FunOutletList("1", "1", "3", "true"), outlets)));

        assertEquals("True", web.FunDenyOutlet("1", "1", "6", "No shop photo"));
        List<Outlet> denied = list(web.FunOutletListMyDenied("1", "1"), outlets);
        assertEquals("Fresh Corner", denied.get(0).getOUTLETNAME());
        assertEquals("No shop photo", denied.get(0).getREMARK());
        // An unknown outlet id gives "False" rather than an error.
        assertEquals("False", web.FunApproveOutlet("1", "1", "999"));
    }

    @Test
    public void orderIsTakenApprovedDeliveredAndPaid() throws Exception {
        // The temp order id is returned as a string and passed to every later call.
        String tempId = web.FunPostSalesMasterTemp("1", "2", "3", "");
        // Taking the arguments as quantity, product and price, the lines give 2 × 450.00 + 1 ×
        // 145.50 = 1045.50, the total checked below.
        assertEquals("True", web.FunPostSalesTransTemp("1", tempId, "2", "1", "450.00"));
        assertEquals("True", web.FunPostSalesTransTemp("1", tempId, "1", "3", "145.50"));
        assertTrue(web.FunSalesApprovalOutletList("1", "1").contains("\"OUTLETNAME\":\"City Mart\",\"ORDERCOUNT\":\"1\""));
        List<OrderList> taken = list(web.FunSalesApprovalOrderList("1", "1", "3"), new TypeToken<List<OrderList>>() {});
        assertEquals(tempId, taken.get(0).getORDERID());
        assertEquals("1045.50", taken.get(0).getORDERTOTALAMOUNT());
        assertEquals("false", taken.get(0).getsTATUS());

        // Creates the final order that the temp lines are copied into one by one.
        String finalId = web.FunPostSalesMaster("1", "1", "3", "4");
        JSONArray lines = new JSONArray(web.FunSalesApprovalProductTempList("1", "1", "3", tempId));
        for (int i = 0; i < lines.length(); i++) {
            assertEquals("True", web.FunPostSalesTrans("1", finalId, lines.getJSONObject(i).getString("QTY"),
                    lines.getJSONObject(i).getString("PRODUCTID"), lines.getJSONObject(i).getString("AMOUNT")));
        }
        // Approval returns the message to send, with line text and a mobile number, and takes the
        // outlet off the approval list.
        JSONArray message = new JSONArray(web.FunSalesOrderApprovae("1", "1", "3", tempId));
        assertTrue(message.getJSONObject(0).getString("MSG").contains("Basmati Rice 5kg x 2"));
        assertEquals("9833333333", message.getJSONObject(0).getString("MNO"));
        assertFalse(web.FunSalesApprovalOutletList("1", "1").contains("City Mart"));

        assertTrue(web.FunSalesOrderReceiveOutletList("1", "1").contains("City Mart"));
        List<PaymentOrder> due = list(web.FunPaymentOutletOrder("1", "1", "3"), new TypeToken<List<PaymentOrder>>() {});
        assertEquals(1045.50, due.get(0).getTOTALAMOUNT(), 0.001);
        assertEquals("1045.50", due.get(0).getOUTSTANDING());
        // 1000 received plus 45.50 in the last argument cover 1045.50, so the outstanding becomes
        // "0".
        assertEquals("True", web.FunAddPaymentOutletOrder("1", "3", finalId, "1", "1000", "", "", "", "45.50"));
        due = list(web.FunPaymentOutletOrder("1", "1", "3"), new TypeToken<List<PaymentOrder>>() {});
        assertEquals("0", due.get(0).getOUTSTANDING());
        assertTrue(web.FunPaymentHistory("1", finalId).contains("\"AMOUNTRECIVE\":1000.00"));
        // A fully paid outlet drops off the payment list.
        assertFalse(web.FunPaymentOutlet("1", "1").contains("City Mart"));

        // Approving receipt takes the outlet off the receive list.
        assertEquals("True", web.FunSalesOrderReceiveApproval("1", "1", "3", finalId));
        assertFalse(web.FunSalesOrderReceiveOutletList("1", "1").contains("City Mart"));
    }

    @Test
    public void expenseIsAddedThenApprovedOrDenied() {
        assertEquals("True", web.FunExpenseTrans("1", "3", "2", "17/12/2026", "180", "300", "Lunch", null, "2"));
        List<ExpenseEmp> team = list(web.FunViewExpenseEmployeeList("1", "1"), new TypeToken<List<ExpenseEmp>>() {});
        assertEquals("Neha Shah", team.get(0).getEMPNAME());
        // The employee total includes amounts beyond this new expense.
        assertEquals("580.00", team.get(0).getStrAmount());
        assertTrue(web.FunViewExpenseList("1", "3").contains("\"NOTES\":\"Lunch\""));

        assertEquals("True", web.FunExpenseApprove("1", "3", "3"));
        assertEquals("True", web.FunExpenseDenied("1", "3", "100", "No bill"));
        // After one approve and one deny, nothing is left awaiting a decision.
        assertEquals("[]", web.FunViewExpenseList("1", "3"));
        List<UserAllExpense> mine = list(web.FunViewExpenseListOutletView("1", "3"), new TypeToken<List<UserAllExpense>>() {});
        // The outlet view keeps both: the denied one first, the approved one after.
        assertEquals("false", mine.get(0).getSTATUS());
        assertEquals("true", mine.get(1).getSTATUS());
    }

    @Test
    public void attendanceMarkedTwiceGivesCheckInAndCheckOut() {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added for the service's month.
        String month = String.valueOf(now.get(Calendar.MONTH) + 1);
        String year = String.valueOf(now.get(Calendar.YEAR));
        assertEquals("True", web.FunMarkAttendance("1", "3", "18.5", "73.8"));
        List<AttendanceModel> days = list(web.FunViewAttendance("1", "3", month, year),
                new TypeToken<List<AttendanceModel>>() {});
        // The last entry is taken as today's.
        AttendanceModel today = days.get(days.size() - 1);
        // After one mark there is only a check-in, so OUT is "NA".
        assertEquals("NA", today.getOUT());
        assertEquals("[]", web.FunGetCheckOut("1", "3", today.getDATE()));

        // A second mark on the same day becomes the check-out; positions are joined as "lat,long".
        assertEquals("True", web.FunMarkAttendance("1", "3", "18.6", "73.9"));
        days = list(web.FunViewAttendance("1", "3", month, year), new TypeToken<List<AttendanceModel>>() {});
        today = days.get(days.size() - 1);
        assertEquals("18.5,73.8", today.getPOSITIONIN());
        assertEquals("18.6,73.9", today.getPOSITIONOUT());
        assertTrue(web.FunGetCheckIn("1", "3", today.getDATE()).contains("\"POSITION1\":\"18.5\""));
        assertTrue(web.FunGetCheckOut("1", "3", today.getDATE()).contains("\"POSITION1\":\"18.6\""));
    }

    @Test
    public void visitDaysSetForAnOutletAreReadBack() throws Exception {
        // Days are sent joined by '#'.
        assertEquals("True", web.FunSetDayMaster("1", "1", "3", "TUE#SAT"));
        JSONArray days = new JSONArray(web.FunGetDayMaster("1", "3"));
        StringBuilder chosen = new StringBuilder();
        for (int i = 0; i < days.length(); i++) {
            // STATUS is read as text and parsed, so a JSON boolean or the string "true" both
            // count.
            if (Boolean.parseBoolean(days.getJSONObject(i).getString("STATUS"))) {
                chosen.append(days.getJSONObject(i).getString("DAY")).append(' ');
            }
        }
        assertEquals("TUE SAT ", chosen.toString());
    }

    @Test
    public void unreachableServiceGivesTheRepliesTheScreensTestFor() throws Exception {
        // Each call reports a down service in its own way: "NA", "NI" or an empty string.
        service.stop();
        assertFalse(ClsWebConnection.FunIsNetAvailable());
        assertEquals("NA", web.FunGetTargetList("1", "1"));
        assertEquals("NI", web.FunAddPaymentOutletOrder("1", "1", "5", "1", "10", "", "", "", ""));
        assertEquals("", web.FunRouteList("1", "1", "false"));
        service = AppTest.startService();
    }

    @Test
    public void missingValuesReachTheServiceAsNulls() {
        // a deny with no remark typed sends a null remark; the expense of an outlet-less visit a
        // null outlet
        assertEquals("True", web.FunDenyOutlet("1", "1", "7", null));
        assertTrue(web.FunOutletListMyDenied("1", "1").contains("\"OUTLETNAME\":\"Green Valley Stores\""));
        assertEquals("True", web.FunExpenseTrans("1", "2", "1", "17/12/2026", "40", "500", "Bus", null, ""));
        // The null outlet comes back as a JSON null id with an empty name.
        assertTrue(web.FunViewExpenseListOutletView("1", "2").contains("\"OUTLETID\":null,\"OUTLETNAME\":\"\""));
    }
}
