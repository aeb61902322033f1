/*
 * Lists the dealers a user can place an order with, and hands the chosen dealer on to
 * FinalOrderPlace. The list comes as JSON from the web service for the signed-in company and user.
 * The order details arrive as intent extras in onCreate; this screen only holds them and passes
 * them forward with the dealer's id and mobile number. DiplayAsync fills arrOutlet off the UI
 * thread and sets the adapter when it finishes; onCreate starts it and onRestart runs it again, so
 * each return to the screen refetches. The back key leaves for OrderForMySalesApprovalActivity
 * with the outlet id and name.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Adapter.DistributprDisplayAdapter;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

public class DistributlistfororderPlace extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    DbConnection oDBCon;
    ClsWebConnection oclsWeb;
    /**
     * Order context read from the launching intent; salesid, outletid, ordertotalamount, orderno
     * and OutletName are forwarded unchanged on item click, and outletid and OutletName also on
     * back.
     */
    String salesid, outletid, ordertotalamount, orderno, StrRouteName, strRouteID, orderid, OutletName;
    /**
     * Replaced as a whole by DiplayAsync; the click listener indexes it by row position, which
     * matches because the adapter is built from this same list.
     */
    ArrayList<Outlet> arrOutlet = new ArrayList<>();
    ImageView ivnodata;
    ListView outletlistview;
    @BindView(R.id.tvaddtoolbar)
    TextView tvaddtoolbar;
    @BindView(R.id.ProgressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributlistfororder_place);

        oDBCon = new DbConnection(this.getApplicationContext());
        // Binding fills toolbar, tvaddtoolbar and progressBar, so it has to come before
        // setSupportActionBar and the setText below, which use them.
        ButterKnife.bind(this);
        oclsWeb = new ClsWebConnection();
        ivnodata = findViewById(R.id.ivnodata);
        setSupportActionBar(toolbar);
        tvaddtoolbar.setText(DbConnection.strUserName + "'s List Of Dealer's");

        outletlistview = findViewById(R.id.outletlistview);

        oDBCon = new DbConnection(this.getApplicationContext());

        salesid = getIntent().getStringExtra("salesid");

        outletid = getIntent().getStringExtra("Outletid");
        ordertotalamount = getIntent().getStringExtra("OrderAmount");
        orderno = getIntent().getStringExtra("orderno");
        OutletName = getIntent().getStringExtra("OutletName");

        new DiplayAsync().execute();

        outletlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(getApplicationContext(), FinalOrderPlace.class);
                i.putExtra("Dealerid", arrOutlet.get(position).getOUTLETID().toString());
                i.putExtra("PERSONMOBILE", arrOutlet.get(position).getPERSONMOBILE().toString());
                i.putExtra("salesid", salesid);
                i.putExtra("OutletName", OutletName);
                i.putExtra("Outletid", outletid);
                i.putExtra("orderno", orderno);
                i.putExtra("OrderAmount", ordertotalamount);
                // The list screen is finished before the next one starts, so it is not left on the
                // back stack under FinalOrderPlace.
                finish();
                startActivity(i);

            }
        });
    }

    private class DiplayAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... voids) {
            // Runs on the background thread, keyed by the static company and user ids held in
            // DbConnection.
            String strDistributorList = oclsWeb.FunDstributorListForOrderplace(DbConnection.strCompID, DbConnection.strUserID);

            // An empty reply or an empty JSON array "[]" both count as no dealers and leave
            // arrOutlet as it was.
            if (!strDistributorList.equalsIgnoreCase("") && !strDistributorList.equalsIgnoreCase("[]")) {
                arrOutlet = new Gson().fromJson(strDistributorList, new TypeToken<List<Outlet>>() {
                }.getType());
                return "true";
            } else {
                return "nodata";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            // Only "true" sets the adapter; on "nodata" the no-data image shows and the list keeps
            // whatever adapter it had.
            if (result.equalsIgnoreCase("true")) {
                outletlistview.setAdapter(new DistributprDisplayAdapter(getApplicationContext(), arrOutlet));
            } else {
                ivnodata.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back goes to the approval screen with the outlet id and name rather than to the
            // previous screen; this one is finished first.
            final Intent menu = new Intent(this, OrderForMySalesApprovalActivity.class);
            menu.putExtra("OutletID", outletid);
            menu.putExtra("OutletName", OutletName);
            finish();
            startActivity(menu);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the dealers whenever the activity comes back from being stopped, so the list
        // reflects the server at that moment.
        new DiplayAsync().execute();
    }
}
