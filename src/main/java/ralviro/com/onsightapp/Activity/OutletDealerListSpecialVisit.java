/*
 * Lists the outlets and dealers open for a special visit and filters them by name from a toolbar
 * search box. Each onResume starts DiplayAsync. It fetches JSON from the web service for the
 * current company and user off the UI thread, parses it into Outlet objects, and on success makes
 * that list arrOutlet and shows it. The search listener reads arrOutlet and fills sortOutlet with
 * matches for each query change. The ButterKnife-bound views must be bound in onCreate before
 * onResume or the menu use them.
 */
package ralviro.com.onsightapp.Activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Adapter.OutletDistributorSpecialVisitAdapter;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

public class OutletDealerListSpecialVisit extends AppCompatActivity {

    @BindView(R.id.ProgressBar)
    ProgressBar progressBar;
    DbConnection oDBCon;
    String strType;
    String StrRouteName;
    ListView outletlistview;
    ClsWebConnection oclsWeb;
    /**
     * Holds the full list from the latest successful fetch and is the source for every search. It
     * stays empty until a fetch returns data, so a search before that shows an empty list.
     */
    ArrayList<Outlet> arrOutlet = new ArrayList<>();
    /**
     * Is reused for every query and cleared before each refill, so matches from an earlier query
     * never pile up.
     */
    private ArrayList<Outlet> sortOutlet = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvaddtoolbar)
    TextView tvaddtoolbar;
    private SearchView searchView = null;
    private SearchView.OnQueryTextListener queryTextListener;
    /**
     * Set true while a non-empty query is applied and false when the query is cleared.
     */
    private boolean isSorted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_dealer_list_special_visit);
        oDBCon = new DbConnection(getApplicationContext());
        // Fills the @BindView fields through the matching _ViewBinding class. setSupportActionBar
        // and setText on the next lines need those fields set first.
        ButterKnife.bind(this);
        oclsWeb = new ClsWebConnection();
        setSupportActionBar(toolbar);
        tvaddtoolbar.setText("Outlet/Dealer ");
        outletlistview = findViewById(R.id.outletlistview);
        oDBCon = new DbConnection(getApplicationContext());

    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task runs on every resume, so the list is fetched again each time the screen comes
        // back into view.
        new DiplayAsync().execute();
    }

    /**
     * onPreExecute shows the progress bar. doInBackground calls the web service and reduces the
     * outcome to the flag "nodata" or "true", and onPostExecute hides the bar. A fresh adapter is
     * installed only on "true", so after an empty result the previous list stays on screen.
     */
    private class DiplayAsync extends AsyncTask<String, String, String> {

        // This fetch's list, made off the UI thread; onPostExecute makes it the one that the
        // search filter reads.
        ArrayList<Outlet> arrOutlet = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... params) {

            String result = oclsWeb.FunSpecialVisitOutletDealerList(DbConnection.strCompID, DbConnection.strUserID);
            // An empty body and an empty JSON array are treated alike, as "nodata", and parsing is
            // skipped.
            if (result.equalsIgnoreCase("") || result.equalsIgnoreCase("[]")) {
                result = "nodata";
            } else {
                Gson g = new Gson();
                // A new list; the search filter reads it once onPostExecute has shown it.
                arrOutlet = g.fromJson(result, new TypeToken<List<Outlet>>() {
                }.getType());
                result = "true";
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            if (result.equalsIgnoreCase("true")) {
                OutletDealerListSpecialVisit.this.arrOutlet = arrOutlet;
                // Each successful load gets a new adapter over the new list, not a reused one.
                OutletDistributorSpecialVisitAdapter adapter = new OutletDistributorSpecialVisitAdapter(getApplicationContext(), arrOutlet);
                outletlistview.setAdapter(adapter);
            }
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_site_list, menu);
        MenuItem item = menu.findItem(R.id.mnusearch);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (null != item) {
            // If the menu has no search item, or that item has no action view, searchView stays
            // null and no query listener is attached.
            searchView = (SearchView) item.getActionView();
        }
        if (null != searchView) {
            // Without this cap removed, the SearchView keeps its default maximum width and does
            // not stretch across the toolbar.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Both the query and each outlet name are lowercased, so matching ignores
                    // case. For example, "RAM" becomes "ram" and keeps "Shree Ram Traders", whose
                    // lowercased name contains "ram".
                    String strSearch = newText.toLowerCase();
                    sortOutlet.clear();
                    if (!strSearch.isEmpty()) {
                        isSorted = true;
                        for (int i = 0; i < arrOutlet.size(); i++) {
                            if (arrOutlet.get(i).getOUTLETNAME().toLowerCase().contains(strSearch)) {
                                sortOutlet.add(arrOutlet.get(i));
                            }
                        }
                        OutletDistributorSpecialVisitAdapter adapter = new OutletDistributorSpecialVisitAdapter(getApplicationContext(), sortOutlet);
                        outletlistview.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty query shows the full arrOutlet list again instead of an empty
                        // filtered list.
                        isSorted = false;
                        OutletDistributorSpecialVisitAdapter adapter = new OutletDistributorSpecialVisitAdapter(getApplicationContext(), arrOutlet);
                        outletlistview.setAdapter(adapter);
                    }

                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {

                    Log.i("onQueryTextSubmit", query);

                    return true;
                }


            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu);
        // Returning true makes the inflated menu show.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The search item is consumed here with true. Any other item reattaches the query listener
        // and then falls through to the default handling.
        switch (item.getItemId()) {
            case R.id.mnusearch:
                return true;

            default:
                searchView.setOnQueryTextListener(queryTextListener);
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
