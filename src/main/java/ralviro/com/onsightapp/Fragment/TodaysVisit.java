/*
 * Shows the day's outlets returned by FunOutletListDayWise, or a no-data image when there are
 * none. onCreateView starts DiplayAsync, which checks connectivity and fetches the JSON using the
 * static company and user IDs on DbConnection. It parses the reply with Gson into arrOutlet on a
 * background thread. onPostExecute then binds a DisplayAdapter on the main thread, or skips every
 * update if the fragment has been detached.
 */
package ralviro.com.onsightapp.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Adapter.DisplayAdapter;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class TodaysVisit extends Fragment {

    ClsWebConnection oclsWeb;
    ListView outletlistview;
    /**
     * Starts empty and is replaced by the parsed list when the fetch succeeds.
     */
    ArrayList<Outlet> arrOutlet = new ArrayList<>();

    ImageView ivnodata;


    public TodaysVisit() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_todays_visit, container, false);
        oclsWeb = new ClsWebConnection();
        outletlistview = (ListView) view.findViewById(R.id.lvOutlet);
        ivnodata = view.findViewById(R.id.ivnodata);

        new DiplayAsync().execute();

        return view;
    }

    private class DiplayAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... voids) {
            String outletListData;


            try {
                if (oclsWeb.FunIsNetAvailable()) {

                    outletListData = oclsWeb.FunOutletListDayWise(DbConnection.strCompID, DbConnection.strUserID);

                    // The web layer's "NA", an empty JSON array and an empty string all mean no
                    // data. Malformed JSON makes Gson throw, and the task returns "catch".
                    if (outletListData.equalsIgnoreCase("NA") || outletListData.equalsIgnoreCase("[]") || outletListData.equalsIgnoreCase("")) {
                        return "nodata";
                    } else {

                        Gson gson = new Gson();
                        arrOutlet = gson.fromJson(outletListData, new TypeToken<List<Outlet>>() {
                        }.getType());
                    }

                    return "true";
                } else {
                    return "nointernet";
                }

            } catch (Exception e) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // A tab no longer shown has nothing to update.
            if (getActivity() == null) {
                return;
            }
            // A "catch" result matches no branch, leaving the list and image as they were.
            if (s.equalsIgnoreCase("true")) {
                outletlistview.setAdapter(new DisplayAdapter(getActivity().getApplicationContext(), arrOutlet));
                ivnodata.setVisibility(View.GONE);

            } else if (s.equalsIgnoreCase("nointernet")) {

                Toast.makeText(getActivity(), "Internet not connected", Toast.LENGTH_SHORT).show();


            } else if (s.equalsIgnoreCase("nodata")) {

                ivnodata.setVisibility(View.VISIBLE);
                // Hiding the list lets the no-data image take its place.
                outletlistview.setVisibility(View.GONE);

            }

        }
    }

}
