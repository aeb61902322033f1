package ralviro.com.onsightapp.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ralviro.com.onsightapp.AppTest;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Fragment.Consumer;
import ralviro.com.onsightapp.Fragment.Poster;
import ralviro.com.onsightapp.R;

public class VisitJobsTest extends AppTest {
    private final ClsWebConnection web = new ClsWebConnection();

    @Before
    public void atAnOutlet() {
        signIn("1", "Asha Verma");
        // Outlet 3 is the id the later direct reads ask about, as in FunGetDayMaster("1", "3").
        DbConnection.strOutletID = "3";
        DbConnection.strOutletName = "City Mart";
    }

    /**
     * Takes the VISIT field of the dashboard's first row for company 1 and user 1 as a string, so
     * tests compare it with "1" or "0"; a reply that is not a JSON array throws.
     */
    private String visitsToday() throws Exception {
        return new JSONArray(web.FunGetDashobard("1", "1")).getJSONObject(0).getString("VISIT");
    }

    @Test
    public void productIsPromotedAtTheOutletAndToAConsumer() throws Exception {
        PromotionProduct products = start(PromotionProduct.class);
        RecyclerView list = products.findViewById(R.id.productList);
        RecyclerView categories = products.findViewById(R.id.categoryList);
        products.findViewById(R.id.tvCategory).performClick();
        // The category button fills the category list; waiting for position 1 ensures both rows
        // tapped below are bound.
        waitFor(() -> categories.findViewHolderForAdapterPosition(1) != null);
        // rice, oil, then rice again shows the rice; the grid keeps its list until a load is shown
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCat).performClick();
        // Picking the first category loads two products into the grid.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        holdTasks();
        categories.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llCat).performClick();
        // This also puts the immediate executor back, so loads started later run at once.
        runHeldBackgrounds();
        assertEquals(2, list.getAdapter().getItemCount());
        // Delivers the held second-category result now, so the next pick is the last result shown.
        ShadowLooper.idleMainLooper();
        categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCat).performClick();
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The product tap hands off by starting the promotion page; the captured intent carries
        // the product id.
        Intent promote = nextStarted();
        assertEquals("1", promote.getStringExtra("ProductID"));

        // Starting the page from the captured intent reproduces the hand-off the app made.
        PromotionMainPage page = start(PromotionMainPage.class, promote);
        assertEquals(2, ((ViewPager) page.findViewById(R.id.promoViewPager)).getAdapter().getCount());
        // Each tab is filled according to its fragment type and submitted on its own.
        for (Fragment tab : page.getSupportFragmentManager().getFragments()) {
            if (tab instanceof Poster) {
                ((EditText) tab.getView().findViewById(R.id.posterqty)).setText("3");
                tab.getView().findViewById(R.id.posterok).performClick();
            } else if (tab instanceof Consumer) {
                ((EditText) tab.getView().findViewById(R.id.consumername)).setText("Meena");
                ((EditText) tab.getView().findViewById(R.id.consumermobleno)).setText("9811122233");
                ((EditText) tab.getView().findViewById(R.id.consumerproductqty)).setText("1");
                tab.getView().findViewById(R.id.consumerok).performClick();
            }
        }
        waitFor(() -> "Sampling Done Successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting the sampling counts as one visit on the dashboard.
        assertEquals("1", visitsToday());

        // a sampling answered after the page has closed tells no one
        ActivityController<PromotionMainPage> left = Robolectric.buildActivity(PromotionMainPage.class, promote).setup();
        // Holds the submit's AsyncTask so its background and result come only after the page is
        // gone.
        holdTasks();
        for (Fragment tab : left.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof Consumer) {
                ((EditText) tab.getView().findViewById(R.id.consumername)).setText("Ravi");
                ((EditText) tab.getView().findViewById(R.id.consumermobleno)).setText("9811122244");
                ((EditText) tab.getView().findViewById(R.id.consumerproductqty)).setText("1");
                tab.getView().findViewById(R.id.consumerok).performClick();
            }
        }
        left.pause().stop().destroy();
        // The background part runs and its result is then delivered to a destroyed page; the test
        // passes only if nothing throws.
        runHeldBackgrounds();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void noRequirementReasonIsRecorded() throws Exception {
        NoRequirement screen = start(NoRequirement.class);
        ListView reasons = screen.findViewById(R.id.lvnorequire);
        waitFor(() -> reasons.getAdapter().getCount() == 3);
        // rowOf draws a fresh row with no recycled view, and the click goes to the row's inner
        // layout rather than the ListView's item listener.
        rowOf(reasons, 2).findViewById(R.id.listviewlinearlayout).performClick();
        screen.findViewById(R.id.btnSave).performClick();
        // Saving ends with the screen finishing, which is the signal the reply arrived.
        waitFor(() -> screen.isFinishing());
        assertEquals("No Requirement set successfully for the Outlet.", ShadowToast.getTextOfLatestToast());
        assertEquals("1", visitsToday());
    }

    @Test
    public void preferredDaysAndTimeAreSaved() throws Exception {
        PreferredVisitDays screen = start(PreferredVisitDays.class);
        RecyclerView days = screen.findViewById(R.id.rvDays);
        waitFor(() -> days.findViewHolderForAdapterPosition(2) != null);
        // Tapping the day at position 2 toggles it; the tap alone is what the day master read
        // further down checks.
        days.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.llDay).performClick();
        RecyclerView.ViewHolder tuesday = days.findViewHolderForAdapterPosition(2);
        ((RecyclerView.Adapter) days.getAdapter()).bindViewHolder(tuesday, 2);
        // getCreatedFromResId names the drawable resource the background was inflated from.
        assertEquals(R.drawable.squarebackground, shadowOf(tuesday.itemView.findViewById(R.id.tvImage).getBackground()).getCreatedFromResId());
        JSONArray saved = new JSONArray(web.FunGetDayMaster("1", "3"));
        StringBuilder chosen = new StringBuilder();
        for (int i = 0; i < saved.length(); i++) {
            // getBoolean accepts both a JSON boolean and the strings "true" and "false", so either
            // form of STATUS counts.
            if (saved.getJSONObject(i).getBoolean("STATUS")) {
                chosen.append(saved.getJSONObject(i).getString("DAY")).append(' ');
            }
        }
        // Each chosen day is followed by a space, hence the trailing one.
        assertEquals("MON TUE THU ", chosen.toString());

        ListView times = screen.findViewById(R.id.rvTime);
        waitFor(() -> times.getAdapter().getCount() == 3);
        rowOf(times, 1).findViewById(R.id.llRow).performClick();
        // the chosen slot keeps its mark when drawn again on a view another slot had
        View reused = times.getAdapter().getView(1, rowOf(times, 0), times);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.imgUnApproveHeader).getVisibility());
        screen.findViewById(R.id.btnSave).performClick();
        waitFor(() -> "Preferred Time set successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(web.FunGetTimeMaster("1", "3").contains("\"TIMEID\":2,\"TIMEDESC\":\"Afternoon 12-4\",\"STATUS\":\"true\""));

        // saved again untouched, the slot the server holds stays
        PreferredVisitDays again = start(PreferredVisitDays.class);
        ListView timesAgain = again.findViewById(R.id.rvTime);
        waitFor(() -> timesAgain.getAdapter().getCount() == 3);
        // Snapshot of the toast count, so the wait needs a new toast whatever its text.
        int toasts = ShadowToast.shownToastCount();
        again.findViewById(R.id.btnSave).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(web.FunGetTimeMaster("1", "3").contains("\"TIMEID\":2,\"TIMEDESC\":\"Afternoon 12-4\",\"STATUS\":\"true\""));
    }

    @Test
    public void competitorIsAddedToTheVisibilityAudit() throws Exception {
        VisibilityPage audit = start(VisibilityPage.class);
        ListView posters = audit.findViewById(R.id.visibilitylist);
        waitFor(() -> posters.getAdapter().getCount() == 3);
        // Opens the add-new form; the three poster rows must be loaded first.
        audit.findViewById(R.id.llAddNew).performClick();
        ((EditText) audit.findViewById(R.id.etName)).setText("Royal Mills");
        audit.findViewById(R.id.btnAdd).performClick();
        waitFor(() -> "Competitor added successfully".equals(ShadowToast.getTextOfLatestToast()));
        Spinner competitors = audit.findViewById(R.id.spCompetitor);
        // The spinner reloads with the new competitor, which lands last at index 2.
        waitFor(() -> competitors.getAdapter().getCount() == 3);
        assertEquals("Royal Mills", competitors.getAdapter().getItem(2));
    }

    @Test
    public void businessProfilesAreSentForTheOutlet() throws Exception {
        // Kept as a controller so the screen can be paused and resumed below.
        ActivityController<BusinessProfile> controller = Robolectric.buildActivity(BusinessProfile.class).setup();
        BusinessProfile screen = controller.get();
        RecyclerView profiles = screen.findViewById(R.id.recyclerView);
        waitFor(() -> profiles.findViewHolderForAdapterPosition(1) != null);
        int count = profiles.getAdapter().getItemCount();
        // The reload's background part runs but its result is not yet shown, so the list still
        // holds the earlier count.
        resumeWithResultsHeld(controller);
        assertEquals(count, profiles.getAdapter().getItemCount());
        waitFor(() -> profiles.findViewHolderForAdapterPosition(1) != null);
        profiles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llRow).performClick();
        // the ticked row keeps its look when bound again to a view an unticked row had
        RecyclerView.ViewHolder unticked = profiles.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) profiles.getAdapter()).bindViewHolder(unticked, 1);
        assertEquals(View.VISIBLE, unticked.itemView.findViewById(R.id.imgUnApproveHeader).getVisibility());

        // With the service stopped, submit shows "No internet" and the screen must stay open.
        service.stop();
        screen.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> "No internet".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        service = startService();
        screen.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> screen.isFinishing());
        assertEquals("1", visitsToday());
    }

    @Test
    public void specialVisitIsScheduledForAnOutlet() throws Exception {
        SpecialVisit visits = start(SpecialVisit.class);
        ListView planned = visits.findViewById(R.id.lvOutlet);
        waitFor(() -> planned.getAdapter().getCount() == 2);
        // The schedule button starts the outlet picker, taken up by nextStarted further down.
        visits.findViewById(R.id.fabscedulespecialvisit).performClick();
        // an outlet added and approved without a shop name is listed first, with a blank badge
        web.FunAddOutlet("1", "1", "", "Om Prakash", "9855555555", "", "", "", "", "", "", "0", "1", "1", "", "", "false", "", "", "", "", "0");
        JSONArray pending = new JSONArray(web.FunOutletListMyPending("1", "1"));
        for (int i = 0; i < pending.length(); i++) {
            if (pending.getJSONObject(i).getString("OUTLETNAME").isEmpty()) {
                web.FunApproveOutlet("1", "1", pending.getJSONObject(i).getString("OUTLETID"));
            }
        }

        OutletDealerListSpecialVisit outlets = start(OutletDealerListSpecialVisit.class, nextStarted());
        ListView outletList = outlets.findViewById(R.id.outletlistview);
        // Six rows once the new blank-named outlet is included.
        waitFor(() -> outletList.getAdapter().getCount() == 6);
        // Drawing the blank-named first row must not throw; its view is not used.
        rowOf(outletList, 0);
        rowOf(outletList, 1).findViewById(R.id.rlUpper).performClick();
        SetSpecialVisit set = start(SetSpecialVisit.class, nextStarted());
        set.findViewById(R.id.tvToDate).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(0, 5);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("12:05:00 AM", ((TextView) set.findViewById(R.id.tvToDate)).getText().toString());
        set.findViewById(R.id.btnTest).performClick();
        waitFor(() -> "Special Visit set successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The stored special visit's first entry is for outlet 1.
        assertTrue(web.FunGetSpecialVisit("1", "1").startsWith("[{\"OUTLETID\":1,"));
        // Scheduling a special visit does not count as a visit.
        assertEquals("0", visitsToday());
    }

    @Test
    public void showcaseOpensItsSlideshow() throws Exception {
        ShowCaseList showcases = start(ShowCaseList.class);
        ListView list = showcases.findViewById(R.id.rvshowcase);
        waitFor(() -> list.getAdapter().getCount() == 2);
        rowOf(list, 0).findViewById(R.id.rlUpper).performClick();
        Intent open = nextStarted();
        assertEquals("New launches", open.getStringExtra("showcasedes"));
        // Held so the slideshow's page load has not run when play is pressed.
        holdTasks();
        Testimonial slides = start(Testimonial.class, open);
        // play before the pages have loaded plays nothing
        shadowOf(slides).clickMenuItem(R.id.mplay);
        assertTrue(slides.getSupportActionBar().isShowing());
        // The page load's background runs now; waitFor below delivers its result.
        runHeldBackgrounds();
        ViewPager pager = slides.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        // With pages loaded, play hides the action bar and a second press shows it again.
        shadowOf(slides).clickMenuItem(R.id.mplay);
        assertFalse(slides.getSupportActionBar().isShowing());
        shadowOf(slides).clickMenuItem(R.id.mplay);
        assertTrue(slides.getSupportActionBar().isShowing());
        shadowOf(slides).clickMenuItem(R.id.mshare);
        waitFor(() -> shadowOf(slides).peekNextStartedActivity() != null);
        // Share starts a chooser; the shared intent sits inside it as EXTRA_INTENT.
        Intent share = shadowOf(slides).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("New launches", share.getStringExtra(Intent.EXTRA_TEXT));
        // With the service down the image for sharing cannot be fetched, giving the error toast.
        service.stop();
        shadowOf(slides).clickMenuItem(R.id.mshare);
        waitFor(() -> "Could not load the image. Try again later".equals(ShadowToast.getTextOfLatestToast()));
        service = startService();
    }
}
