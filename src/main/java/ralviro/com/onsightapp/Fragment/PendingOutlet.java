/*
 * Shows the signed-in user's pending outlets in a list and opens a detail screen for the outlet
 * tapped. onCreateView wires the views and starts displayAsync. That task fetches the list from
 * the web layer using the company and user IDs held as static fields on DbConnection, and parses
 * the JSON with Gson into arrOutlet on a background thread. It then binds an OutletStatusAdapter
 * or shows the no-data image. The click handler reads arrOutlet by position, so it relies on the
 * adapter having been built from that same list.
 */
package ralviro.com.onsightapp.Fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Activity.Outlet_Detail;
import ralviro.com.onsightapp.Adapter.OutletStatusAdapter;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

public class PendingOutlet extends Fragment {

    ClsWebConnection oClsWeb;
    DbConnection oDbCon;
    /**
     * Replaced wholesale by the parsed list in doInBackground. Until then it is empty and no
     * adapter is set, so no row can be clicked.
     */
    ArrayList<Outlet> arrOutlet;
    ListView outletListView;
    ImageView ivnodata;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pending_outlet, container, false);

        arrOutlet = new ArrayList<>();
        oClsWeb = new ClsWebConnection();
        oDbCon = new DbConnection(getActivity());
        outletListView = view.findViewById(R.id.pending_outlet_listview);
        ivnodata = view.findViewById(R.id.ivnodata);
        progressBar =  view.findViewById(R.id.progressbar);
        // The task starts before the click listener is set, which does no harm: rows only appear
        // once onPostExecute sets the adapter on the main thread.
        new displayAsync().execute();
        outletListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id)
            {
                Intent oIntent=new Intent(getActivity(),Outlet_Detail.class);
                oIntent.putExtra("Outlet",arrOutlet.get(position));
                // Tells Outlet_Detail which list opened it; this screen always sends "Pending".
                oIntent.putExtra("CalledFrom","Pending");
                startActivity(oIntent);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Reports its outcome as one of "true", "nodata" or "catch", which onPostExecute matches
     * without regard to case.
     */
    public class displayAsync extends AsyncTask<String, String,String>
    {

        /**
         * Before starting background thread
         * Show Progress Bar
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Retrieving pending outlets from web service
         * */
        protected String doInBackground(String... params)
        {
            String outletListdata;
            try {
                outletListdata=oClsWeb.FunOutletListMyPending(DbConnection.strCompID, DbConnection.strUserID);

                // An empty reply and an empty JSON array both count as no data. Anything else goes
                // to Gson, so a malformed reply throws and ends in "catch".
                if(outletListdata.equalsIgnoreCase("") || outletListdata.equalsIgnoreCase("[]"))
                {
                    return "nodata";
                }
                else
                {
                    ArrayList<Outlet> arrData;
                    Gson gson = new Gson();
                    // The TypeToken carries the generic element type, so Gson builds Outlet
                    // objects rather than maps.
                    arrData = gson.fromJson(outletListdata, new TypeToken<List<Outlet>>(){}.getType());

                    arrOutlet =arrData;

                }
                return "true";
            }
            catch (Exception e) {
                Log.d("Exception", e.toString());
                e.printStackTrace();
                return "catch";
            }
        }

        /**
         * After completing background task
         * Hide Progress Bar
         * **/
        protected void onPostExecute(String s)
        {
            progressBar.setVisibility(View.GONE);

            // A "catch" result matches neither branch: the progress bar is hidden and the list is
            // left with no adapter and no no-data image.
            if (s.equalsIgnoreCase("true"))
            {
                OutletStatusAdapter outletStatusAdapter = new OutletStatusAdapter(getActivity(), arrOutlet);
                outletListView.setAdapter(outletStatusAdapter);
                ivnodata.setVisibility(View.GONE);

            }
            else if(s.equalsIgnoreCase("nodata"))
            {

                ivnodata.setVisibility(View.VISIBLE);
                // Hiding the list lets the no-data image take its place.
                outletListView.setVisibility(View.GONE);

            }

        }
    }
}
