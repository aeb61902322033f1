/*
 * Shows routes fetched from a web service, lets the user filter them by name from a search view in
 * the toolbar, and opens OutletList for the tapped route. Each onResume starts a DiplayAsync task,
 * which calls ClsWebConnection off the UI thread with ids held in static DbConnection fields,
 * parses the JSON into Route objects with Gson, and then puts that list into arrRouteList and a
 * new RouteDisplayAdapter. The search listener fills sortRoute from arrRouteList and sets
 * isSorted. The click handler reads isSorted to choose which list a position indexes, so isSorted
 * must always match the adapter currently set.
 */
package ralviro.com.onsightapp.Activity;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Route;
import ralviro.com.onsightapp.R;

public class RouteList extends AppCompatActivity
{
    private ListView routeListView;
    public static boolean ISDealer = false;
    private ArrayList<String> arrListRouteName, arrListRouteID;
    private DbConnection oDBCon;
    private ArrayList<Route> arrRouteList = new ArrayList<>();
    TextView addToolbar;
    ImageView ivnodata;
    private String strRouteType;
    ProgressBar progressBar;
    /**
     * Subset of arrRouteList shown while the search query is non-empty; it is cleared and refilled
     * on every query change.
     */
    private ArrayList<Route> sortRoute = new ArrayList<>();
    private ArrayList<String> sortRouteName = new ArrayList<>();
    private SearchView.OnQueryTextListener queryTextListener ;
    private SearchView searchView = null;
    /**
     * True only while the list view shows sortRoute instead of arrRouteList.
     */
    private boolean isSorted = false;

    ClsWebConnection oclsweb = new ClsWebConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_list);

        strRouteType=DbConnection.strType;
        arrListRouteID = new ArrayList<String>();
        arrListRouteName = new ArrayList<String>();
        oDBCon = new DbConnection(this.getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.routeListToolbar);
        setSupportActionBar(toolbar);
        routeListView = (ListView) findViewById(R.id.routeListView);
        ivnodata=findViewById(R.id.ivnodata);
        progressBar=findViewById(R.id.ProgressBar);
        // A position refers to the list the current adapter shows. For example, if query "no"
        // narrows ten routes to two, position 1 is sortRoute.get(1), not the second route overall.
        routeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l)
            {
                Route selectedRoute;
                if (isSorted) {
                    selectedRoute = sortRoute.get(position);
                } else {
                    selectedRoute = arrRouteList.get(position);
                }
                // The route name goes to the next screen through a static field, while the id
                // travels as the "RouteID" extra.
                DbConnection.strRouteName = selectedRoute.getROUTENAME();
                Intent in = new Intent(getApplicationContext(), OutletList.class);
                in.putExtra("RouteID",selectedRoute.getROUTEID().toString());
                // This activity is finished before OutletList starts, so it is not left in the
                // back stack beneath it.
                finish();
                startActivity(in);
            }
        });

    }


    @Override
    protected void onResume()
    {
        super.onResume();
       // An AsyncTask instance can run only once, so a new task is made each time; the list is
       // fetched again whenever the screen resumes.
       new DiplayAsync().execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key only finishes the activity, and returning true consumes the event.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_site_list, menu);
        // The item with id mnusearch hosts the SearchView as its action view; without it no search
        // listener is attached.
        final MenuItem myActionMenuItem = menu.findItem(R.id.mnusearch);
        // Associate searchable configuration with the SearchView
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (null != myActionMenuItem) {
            searchView = (SearchView) myActionMenuItem.getActionView();
        }
        if (null != searchView) {
            // Integer.MAX_VALUE lets the expanded search view take the full toolbar width instead
            // of its default cap.
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setSearchableInfo(
                    searchManager.getSearchableInfo(getComponentName()));
            // listening to search query text change
            queryTextListener= new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String query) {
                    // filter the route list as the query text changes
                    String text = query.toLowerCase();
                    // Cleared first so matches from the previous query do not remain in the
                    // filtered list.
                    sortRoute.clear();
                    if (!text.isEmpty())
                    {
                        isSorted = true;
                        // Both sides are lower-cased, giving a case-insensitive substring match:
                        // query "Nor" keeps "North Zone" and "East north", but not "Central".
                        for (int i = 0; i < arrRouteList.size(); i++) {
                            if (arrRouteList.get(i).getROUTENAME().toLowerCase().contains(text)) {
                                sortRoute.add(arrRouteList.get(i));
                            }
                        }
                        RouteDisplayAdapter rda=new RouteDisplayAdapter(getApplicationContext(),sortRoute);
                        routeListView.setAdapter(rda);
                        rda.notifyDataSetChanged();
                    } else {
                        // An empty query restores the full list, so clicks index arrRouteList
                        // again.
                        isSorted = false;
                        RouteDisplayAdapter rda=new RouteDisplayAdapter(getApplicationContext(),arrRouteList);
                        routeListView.setAdapter(rda);
                    }
                    return true;
                }
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Filtering already happens on each text change, so submit only logs;
                    // returning true marks the event as handled by this listener.
                    Log.i("onQueryTextSubmit", query);
                    return true;
                }
            };
            searchView.setOnQueryTextListener(queryTextListener);
        }
        super.onCreateOptionsMenu(menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returning true for the search item lets its action view expand without further handling
        // here.
        if (id == R.id.mnusearch) {
            return true;
        }
        searchView.setOnQueryTextListener(queryTextListener);
        return super.onOptionsItemSelected(item);
    }


    private class DiplayAsync extends AsyncTask<String,String,String>
    {
        // This fetch's list, made off the UI thread; onPostExecute makes it the one that the
        // search filter and the clicks read.
        ArrayList<Route> arrRouteList = new ArrayList<>();

        @Override
        protected void onPreExecute()
        {

            super.onPreExecute();
            // Shown for the whole fetch; onPostExecute hides it whatever the result.
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... strings)
        {
            // The outlet flag is sent as the text "true" or "false" produced by String.valueOf.
            String result = oclsweb.FunRouteList(DbConnection.strCompID,DbConnection.strUserID,String.valueOf(DbConnection.isOutlet));
            // Both an empty body and an empty JSON array count as no routes; in that case the
            // shown arrRouteList is left as it was.
            if(result.equalsIgnoreCase("") || result.equalsIgnoreCase("[]"))
            {
                return "nodata";
            }
            else
            {
                Gson gson = new Gson();
                Type listDetailsType = new TypeToken<List<Route>>(){}.getType();
                // The task's own list, shown by onPostExecute.
                arrRouteList=gson.fromJson(result,listDetailsType);
                return "true";
            }
        }

        @Override
        protected void onPostExecute(String s)
        {

            progressBar.setVisibility(View.GONE);
            // doInBackground returns only "true" or "nodata", so exactly one of these branches
            // runs when it completes.
            if(s.equalsIgnoreCase("true"))
            {
                // The full list is shown again, so clicks index it.
                isSorted = false;
                // The activity field now refers to the task's list object, which the new adapter
                // shares without copying.
                RouteList.this.arrRouteList = arrRouteList;
                RouteDisplayAdapter rda=new RouteDisplayAdapter(getApplicationContext(),arrRouteList);
                routeListView.setAdapter(rda);
                routeListView.setVisibility(View.VISIBLE);
                ivnodata.setVisibility(View.GONE);
            }
            else if (s.equalsIgnoreCase("nodata"))
            {
                // The placeholder image replaces the list view.
                ivnodata.setVisibility(View.VISIBLE);
                routeListView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Wraps the given list by reference, so changes to that list show on the next redraw. Each row
     * shows the route name with an arrow icon, a round badge with the name's first letter, and the
     * site count.
     */
    public class RouteDisplayAdapter extends BaseAdapter
    {
        Context context;
        LayoutInflater inflater;
        ArrayList<Route> arrRoutes;
        public RouteDisplayAdapter(Context context, ArrayList<Route> arrayList)
        {
            this.context = context;
            this.arrRoutes = arrayList;
        }

        @Override
        public int getCount()
        {
            return arrRoutes.size();
        }

        @Override
        public Object getItem(int i)
        {
            return arrRoutes.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            // Every id is 0, so the click handler works from the position, not from the id.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup)
        {
            Holder holder;
            // A new row is inflated, and its child views are cached in a Holder, only when no
            // recycled row is passed in; a recycled row reuses the Holder stored in its tag.
            if (view == null)
            {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.route_list_cell, null);
                holder = new Holder();
                holder.routeName = (TextView) view.findViewById(R.id.routeTextView);
                holder.headerImage = (ImageView) view.findViewById(R.id.routeImageView);
                holder.tvCount=view.findViewById(R.id.tvSiteCount);
                view.setTag(holder);
            }
            else
            {
                holder = (Holder) view.getTag();
            }
            holder.routeName.setText(arrRoutes.get(i).getROUTENAME());
            holder.routeName.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_action_next_item), null);
            // The colour comes from the Route object's hashCode, so a route keeps its colour
            // across redraws as long as that hashCode does not change.
            int color1 = ColorGenerator.MATERIAL.getColor(arrRoutes.get(i));
            // The badge letter is substring(0, 1) of the route name, so the name must have at
            // least one character.
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound(arrRoutes.get(i).getROUTENAME().substring(0, 1), color1);
            holder.headerImage.setImageDrawable(drawable);
            // The count is appended to a fixed label, for example "Total Sites : 12" when getCOUNT
            // gives 12.
            holder.tvCount.setText("Total Sites : "+arrRoutes.get(i).getCOUNT());
            return view;
        }

        /**
         * Keeps a row's child views so getView looks them up once per inflated row, not on every
         * bind.
         */
        public class Holder
        {
            TextView routeName, tvCount;
            ImageView headerImage;
        }
    }

}
