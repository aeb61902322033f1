/*
 * Loads once in onCreate, where DisplayAsync checks connectivity and then calls FunOutletList. The
 * call carries the DbConnection company and user, the "RouteID" extra and DbConnection.isOutlet as
 * "true" or "false". The JSON is parsed into Outlet rows with Gson, and the same isOutlet flag
 * then picks DistributprDisplayAdapter or DisplayAdapter for them. An empty reply shows the
 * no-data image, and a missing connection shows a toast.
 */
package ralviro.com.onsightapp.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Adapter.DisplayAdapter;
import ralviro.com.onsightapp.Adapter.DistributprDisplayAdapter;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

/**
 * The outlets of the route in the "RouteID" extra, or its distributors when DbConnection.isOutlet
 * says so (the same flag RouteList counted them with).
 */
public class OutletList extends AppCompatActivity {

    ClsWebConnection oclsWeb;
    ListView outletlistview;
    ImageView ivnodata;
    ProgressBar progressBar;
    ArrayList<Outlet> arrOutlet = new ArrayList<>();
    /**
     * Read from the extra once in onCreate and passed to the fetch.
     */
    String strRouteID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TextView tvaddtoolbar = (TextView) findViewById(R.id.tvaddtoolbar);
        tvaddtoolbar.setText(DbConnection.strRouteName);
        outletlistview = (ListView) findViewById(R.id.lvOutlet);
        ivnodata = (ImageView) findViewById(R.id.ivnodata);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        oclsWeb = new ClsWebConnection();
        strRouteID = getIntent().getStringExtra("RouteID");

        new DisplayAsync().execute();
    }

    private class DisplayAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                if (!ClsWebConnection.FunIsNetAvailable()) {
                    return "nointernet";
                }
                // String.valueOf turns the boolean flag into "true" or "false".
                String strData = oclsWeb.FunOutletList(DbConnection.strCompID, DbConnection.strUserID, strRouteID, String.valueOf(DbConnection.isOutlet));
                // An empty reply or "[]" counts as no data and skips parsing.
                if (strData.equalsIgnoreCase("") || strData.equalsIgnoreCase("[]")) {
                    return "nodata";
                }
                arrOutlet = new Gson().fromJson(strData, new TypeToken<List<Outlet>>() {
                }.getType());
                return "true";
            } catch (Exception e) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            progressBar.setVisibility(View.GONE);
            if (s.equalsIgnoreCase("true")) {
                ivnodata.setVisibility(View.GONE);
                // The flag is read again here, so the adapter matches the kind of rows fetched
                // only while isOutlet is unchanged between fetch and display.
                if (DbConnection.isOutlet) {
                    outletlistview.setAdapter(new DistributprDisplayAdapter(OutletList.this, arrOutlet));
                } else {
                    outletlistview.setAdapter(new DisplayAdapter(OutletList.this, arrOutlet));
                }
            } else if (s.equalsIgnoreCase("nointernet")) {
                Toast.makeText(OutletList.this, "Internet not connected", Toast.LENGTH_SHORT).show();
            } else if (s.equalsIgnoreCase("nodata")) {
                ivnodata.setVisibility(View.VISIBLE);
                outletlistview.setVisibility(View.GONE);
            }
        }
    }
}
