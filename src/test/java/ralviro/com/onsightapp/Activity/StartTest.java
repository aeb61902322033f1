/*
 * Checks how the app starts and what the dashboard shows. StartApp.launch picks Login, DashBoard
 * or NoInternet depending on the stored user and connectivity, and Splash finishes on its own when
 * the device is unregistered. Login is checked for refusing bad credentials without storing a
 * user. The dashboard tabs are checked for listing visits and sharing the daily report only once,
 * and for starting nothing when results arrive after the screen is gone.
 */
package ralviro.com.onsightapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ralviro.com.onsightapp.AppTest;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;
import ralviro.com.onsightapp.StartApp;

public class StartTest extends AppTest {

    @Test
    public void withoutStoredUserSplashOpensLogin() throws Exception {
        // With no signed-in user, launching must end on Login.
        assertTrue(StartApp.launch() instanceof Login);
    }

    @Test
    public void storedUserLandsOnDashboardWithTheServicesFigures() throws Exception {
        signIn("1", "Asha Verma");
        Activity screen = StartApp.launch();
        assertTrue(screen instanceof DashBoard);
        assertEquals("Asha Verma", ((TextView) screen.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals("Sunrise Traders", ((TextView) screen.findViewById(R.id.tvCompanyName)).getText().toString());
        // Figures such as the outlet total and today's visits come from the service's data for
        // user "1".
        assertEquals("Total Outlets : 5", ((TextView) screen.findViewById(R.id.tvTotal)).getText().toString());
        assertEquals("Today's Visits : 0", ((TextView) screen.findViewById(R.id.tvVisit)).getText().toString());
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void unregisteredUserOrNoConnectionStopsTheStart() throws Exception {
        // User "99" stands for a device the service does not know. Splash must finish with the
        // toast and start nothing.
        signIn("99", "Nobody");
        Activity splash = start(Splash.class);
        waitFor(() -> splash.isFinishing());
        assertEquals("Unregistered Device / No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        signIn("1", "Asha Verma");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes launching end on NoInternet even with a valid user.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(StartApp.launch() instanceof NoInternet);
    }

    @Test
    public void loginIsRefusedByTheCompanyCheck() throws Exception {
        Login login = start(Login.class);
        ((EditText) login.findViewById(R.id.etCompany)).setText("SUNRISE");
        ((EditText) login.findViewById(R.id.etUsername)).setText("asha");
        ((EditText) login.findViewById(R.id.etPassword)).setText("asha123");
        ((Button) login.findViewById(R.id.btnSubmit)).performClick();
        waitFor(() -> "Invalid Credentials".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        // A refused login must leave TBL_USER_MASTER empty, so no user is remembered for the next
        // start.
        assertEquals(0, new DbConnection(login).getReadableDatabase()
                .rawQuery("SELECT * FROM TBL_USER_MASTER", null).getCount());
    }

    @Test
    public void dashboardClosedBeforeItsTabsHearBackOpensAndShowsNothing() throws Exception {
        signIn("1", "Asha Verma");
        // Tasks are held so the tab loads and the expense click cannot finish before the screen is
        // destroyed.
        holdTasks();
        ActivityController<DashBoard> screen = Robolectric.buildActivity(DashBoard.class).setup();
        ((ViewPager) screen.get().findViewById(R.id.viewPager)).setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        screen.get().findViewById(R.id.llExpense).performClick();
        screen.pause().stop().destroy();
        runHeldBackgrounds();
        ShadowLooper.idleMainLooper();
        // Running the held work after destroy must not start any screen.
        assertNull(nextStarted());
    }

    @Test
    public void dashboardTabsListTodaysVisitsAndShareTheDailyReport() throws Exception {
        signIn("1", "Asha Verma");
        DashBoard dashBoard = start(DashBoard.class);
        ListView visits = dashBoard.findViewById(R.id.lvOutlet);
        waitFor(() -> visits.getAdapter() != null);
        // At least two rows of today's visits are expected, as other tests may add visits.
        assertTrue(visits.getAdapter().getCount() >= 2);

        ((ViewPager) dashBoard.findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor(() -> dashBoard.findViewById(R.id.fabShareTarget) != null);
        // The share button and its target list sit in the same parent, so the list is found
        // through the button's parent.
        ListView targets = (ListView) ((android.view.View) dashBoard.findViewById(R.id.fabShareTarget).getParent()).findViewById(R.id.lvOutlet);
        waitFor(() -> targets.getAdapter().getCount() == 2);
        ((FloatingActionButton) dashBoard.findViewById(R.id.fabShareTarget)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // the report is offered once, through the chooser
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("DSR "));
        // Exactly one Intent, the chooser carrying text that starts with "DSR ", may be started.
        assertNull(nextStarted());
    }
}
