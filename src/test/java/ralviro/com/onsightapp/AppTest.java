package ralviro.com.onsightapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.HttpsURLConnection;

import ralviro.com.onsightapp.Connection.DbConnection;
import service.ServiceStandIn;

/**
 * Base of the app's tests: the web service's stand-in on a free port with the app's plain HTTP
 * pointed at it, and helpers to run the screens as a phone would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ServiceStandIn service;

    /** Starts the web service's stand-in and points the app's plain HTTP at it. */
    public static ServiceStandIn startService() throws Exception {
        ServiceStandIn service = new ServiceStandIn(0, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(service.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(service.getProxyPort()));
        HttpsURLConnection.setDefaultSSLSocketFactory(ServiceStandIn.tls().getSocketFactory());
        return service;
    }

    /**
     * AsyncTasks run their background part at once, on the thread that starts them, so that a
     * screen's steps follow one another as they do when the network answers quickly.
     */
    @Before
    public void startStandIn() throws Exception {
        service = startService();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopStandIn() throws Exception {
        service.stop();
    }

    private static final List<Runnable> heldTasks = new ArrayList<>();

    /** Holds back the AsyncTasks that start from now on, until runHeldBackgrounds. */
    protected static void holdTasks() {
        ShadowPausedAsyncTask.overrideExecutor(heldTasks::add);
    }

    protected static boolean tasksHeld() {
        return !heldTasks.isEmpty();
    }

    /** Runs the held tasks' background parts; their results then wait on the main looper. */
    protected static void runHeldBackgrounds() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        heldTasks.forEach(Runnable::run);
        heldTasks.clear();
    }

    /** Resumes the screens again and runs their reloads' background parts, their results not yet shown. */
    protected static void resumeWithResultsHeld(ActivityController<?>... screens) {
        holdTasks();
        for (ActivityController<?> screen : screens) {
            screen.pause().resume();
        }
        runHeldBackgrounds();
    }

    /** The session a login leaves behind: the stored user row and the statics Splash fills. */
    protected static void signIn(String userId, String userName) {
        DbConnection db = new DbConnection(RuntimeEnvironment.getApplication());
        ContentValues values = new ContentValues();
        values.put("USERID", userId);
        values.put("USERNAME", userName);
        values.put("COMPID", "1");
        values.put("COMPNAME", "Sunrise Traders");
        db.getWritableDatabase().insert("TBL_USER_MASTER", null, values);
        db.close();
        DbConnection.strCompID = "1";
        DbConnection.strCompName = "Sunrise Traders";
        DbConnection.strUserID = userId;
        DbConnection.strUserName = userName;
    }

    /** Runs the main looper, with background work going on, until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (RuntimeException notYet) {
                // a view or list not filled yet
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The next screen the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Presses a button (DialogInterface.BUTTON_…) of the dialog shown last. */
    protected static void clickDialogButton(int which) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** A row of a list as its adapter draws it. */
    protected static View rowOf(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static void clickItem(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        AdapterView.OnItemClickListener listener = list.getOnItemClickListener();
        listener.onItemClick(list, row, position, position);
    }
}
