/*
 * Lists the user's denied outlets, fetched from the web service each time the view is created.
 * displayAsync shows the progress bar, calls FunOutletListMyDenied with the static company and
 * user IDs, and parses the JSON reply with Gson into arrOutlet on the background thread.
 * onPostExecute then hides the bar and either fills the list with an OutletStatusAdapter or shows
 * the no-data image. Tapping a row opens Outlet_Detail with that outlet and "Denied" as the caller
 * tag.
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

public class DeniedOutlet extends Fragment {

    ListView outletListView;
    DbConnection oDbCon;
    ClsWebConnection oclsWeb;
    ImageView ivnodata;
    private ProgressBar progressBar;
    ArrayList<Outlet> arrOutlet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_denied_outlet,container,false);
        oDbCon = new DbConnection(getActivity());
        oclsWeb = new ClsWebConnection();
        outletListView = (ListView) view.findViewById(R.id.denied_outlet_listview);
        ivnodata = (ImageView) view.findViewById(R.id.ivnodata);
        progressBar =  (ProgressBar) view.findViewById(R.id.progressbar);

        // The fetch runs once per view creation; onResume does not start another one.
        new displayAsync().execute();

        outletListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),Outlet_Detail.class);
                // The position indexes arrOutlet directly, because the adapter was built from that
                // same list.
                intent.putExtra("Outlet",arrOutlet.get(position));
                intent.putExtra("CalledFrom","Denied");
                startActivity(intent);
            }
        });


        return view;
    }

    public class displayAsync extends AsyncTask<String,String,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        protected String doInBackground(String... params) {

            try {
                String result = oclsWeb.FunOutletListMyDenied(DbConnection.strCompID,DbConnection.strUserID);
                // An empty reply and "[]" both mean there are no outlets.
                if (!result.equalsIgnoreCase("") && !result.equalsIgnoreCase("[]")){
                    Gson gson = new Gson();
                    arrOutlet = gson.fromJson(result,new TypeToken<List<Outlet>>(){}.getType());
                    return "true";
                }else {
                    return "nodata";
                }
            }catch (Exception e) {
                Log.d("Exception",e.toString());
                e.printStackTrace();
                // "catch" has no branch in onPostExecute: the bar hides and the list and image
                // stay as they were.
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            if (result.equalsIgnoreCase("true")){
                OutletStatusAdapter outletListAdapter = new OutletStatusAdapter(getActivity(),arrOutlet);
                outletListView.setAdapter(outletListAdapter);
                ivnodata.setVisibility(View.GONE);
            }else if (result.equalsIgnoreCase("nodata")){
                // With no data, the image is shown in place of the list.
                ivnodata.setVisibility(View.VISIBLE);
                outletListView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
