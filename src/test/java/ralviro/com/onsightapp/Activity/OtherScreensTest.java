/*
 * Covers screens outside the order and outlet flows: resubmitting a denied outlet through the
 * TestA form, opening several screens that need no extras, and the retry button on the no-internet
 * screen.
 */
package ralviro.com.onsightapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ralviro.com.onsightapp.AppTest;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

public class OtherScreensTest extends AppTest {

    @Test
    public void deniedOutletIsEditedOnTheSecondFormAndResubmitted() throws Exception {
        signIn("1", "Asha Verma");
        ClsWebConnection web = new ClsWebConnection();
        // The first denied outlet from the service is handed to the form as the "Outlet" extra,
        // with CalledFrom "Denied" choosing the resubmit path.
        List<Outlet> denied = new Gson().fromJson(web.FunOutletListMyDenied("1", "1"), new TypeToken<List<Outlet>>() {
        }.getType());
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), TestA.class);
        edit.putExtra("Outlet", denied.get(0));
        edit.putExtra("CalledFrom", "Denied");
        TestA form = start(TestA.class, edit);
        // The edit button is pressed before any field is changed.
        form.findViewById(R.id.btnEditOutletDetails).performClick();
        ((EditText) form.findViewById(R.id.editOutletName)).setText("Hari Om Traders");
        ((EditText) form.findViewById(R.id.editPersonName)).setText("Hari Singh");
        ((EditText) form.findViewById(R.id.editPersonMobileNumber)).setText("9888888800");
        form.findViewById(R.id.btnSubmitOutletDetails).performClick();
        assertEquals(MyAddedOutlet.class.getName(), nextStarted().getComponent().getClassName());
        // The check polls because the resubmission reaches the service only after MyAddedOutlet
        // has been started.
        waitFor(() -> web.FunOutletListMyPending("1", "1").contains("\"PERSONMOBILE\":\"9888888800\""));
        assertFalse(web.FunOutletListMyDenied("1", "1").contains("Hari Om Traders"));
        // the fields left alone go back as they were
        List<Outlet> pending = new Gson().fromJson(web.FunOutletListMyPending("1", "1"), new TypeToken<List<Outlet>>() {
        }.getType());
        // Only the renamed outlet is compared. If no pending outlet carries the new name, the loop
        // checks nothing.
        for (Outlet outlet : pending) {
            if (outlet.getOUTLETNAME().equals("Hari Om Traders")) {
                assertEquals(denied.get(0).getDOA(), outlet.getDOA());
                assertEquals(denied.get(0).getSHOPTYPEID(), outlet.getSHOPTYPEID());
                assertEquals(denied.get(0).getROUTEID(), outlet.getROUTEID());
            }
        }
    }

    @Test
    public void screensNothingStartsStillOpen() throws Exception {
        signIn("1", "Asha Verma");
        // Each listed screen is started with no extras and must not finish itself.
        for (Class<? extends Activity> screen : List.of(About_Us.class, MainDashboard.class,
                DistributorForMySalesApprovalActivity.class, PendingOrder.class, ProductCategory.class)) {
            assertFalse(start(screen).isFinishing());
        }
        Intent days = new Intent(RuntimeEnvironment.getApplication(), VisitDays.class);
        // VisitDays reads an "Outlet" extra and is expected to list seven rows.
        days.putExtra("Outlet", "2");
        VisitDays visitDays = start(VisitDays.class, days);
        ListView list = visitDays.findViewById(R.id.lvVisit);
        waitFor(() -> list.getAdapter().getCount() == 7);
    }

    @Test
    public void noInternetScreenRetriesTheStart() {
        NoInternet screen = start(NoInternet.class);
        screen.findViewById(R.id.btnRetry).performClick();
        // Retry must start Splash again and close the no-internet screen.
        assertEquals(Splash.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
