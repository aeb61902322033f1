/*
 * Lists outlets that still have money due and reloads them on every onResume through
 * FunPaymentOutlet for the DbConnection company and user. Each row is a plain string built from
 * one OutstandingModel's name and formatted amount, so list positions match arrOutstanding. A tap
 * copies that outlet's ID and name into DbConnection and also passes them as extras to
 * OutstandingList. A reply of "NA" counts as no internet, and an empty reply or "[]" shows the
 * no-data image.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.OutstandingModel;
import ralviro.com.onsightapp.R;

/**
 * Outlets with money still due. A tap opens that outlet's orders in OutstandingList.
 */
public class OutletListForPayment extends AppCompatActivity {

    ClsWebConnection oclsWeb;
    ListView lvOutlet;
    ImageView ivnodata;
    ProgressBar progressBar;
    /**
     * Positions here line up with the ListView rows, and the click handler relies on that to find
     * the tapped outlet.
     */
    ArrayList<OutstandingModel> arrOutstanding = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tvaddtoolbar)).setText("Payments");
        lvOutlet = (ListView) findViewById(R.id.lvOutlet);
        ivnodata = (ImageView) findViewById(R.id.ivnodata);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        oclsWeb = new ClsWebConnection();

        lvOutlet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // OutstandingList reads the outlet from the static and names it from the extra.
                DbConnection.strOutletID = arrOutstanding.get(i).getOUTLETID().toString();
                DbConnection.strOutletName = arrOutstanding.get(i).getOUTLETNAME();
                Intent intent = new Intent(getApplicationContext(), OutstandingList.class);
                intent.putExtra("OutletId", DbConnection.strOutletID);
                intent.putExtra("OutletName", DbConnection.strOutletName);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the figures follow a payment made from this list.
        new DisplayAsync().execute();
    }

    private class DisplayAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                String strData = oclsWeb.FunPaymentOutlet(DbConnection.strCompID, DbConnection.strUserID);
                // A reply of "NA" is mapped to the no-internet outcome and is checked before the
                // empty-data case.
                if (strData.equalsIgnoreCase("NA")) {
                    return "nointernet";
                }
                if (strData.equalsIgnoreCase("") || strData.equalsIgnoreCase("[]")) {
                    return "nodata";
                }
                arrOutstanding = new Gson().fromJson(strData, new TypeToken<List<OutstandingModel>>() {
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
                // Made visible again because an earlier load with no data may have hidden it.
                lvOutlet.setVisibility(View.VISIBLE);
                ArrayList<String> rows = new ArrayList<>();
                for (OutstandingModel outlet : arrOutstanding) {
                    // Each row has two lines: the outlet name, then "Outstanding : " followed by
                    // the Rs string and the amount as formatted by FunUpdateAmount.
                    rows.add(outlet.getOUTLETNAME() + "\nOutstanding : " + getResources().getString(R.string.Rs) + " "
                            + DbConnection.FunUpdateAmount(outlet.getOUTSTANDING()));
                }
                // A new adapter on each load replaces the previous rows.
                lvOutlet.setAdapter(new ArrayAdapter<>(OutletListForPayment.this, android.R.layout.simple_list_item_1, rows));
            } else if (s.equalsIgnoreCase("nointernet")) {
                Toast.makeText(OutletListForPayment.this, "Internet not connected", Toast.LENGTH_SHORT).show();
            } else if (s.equalsIgnoreCase("nodata")) {
                ivnodata.setVisibility(View.VISIBLE);
                lvOutlet.setVisibility(View.GONE);
            }
        }
    }
}
