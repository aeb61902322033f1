/*
 * Lists the orders of one outlet and opens the next order screen for a tapped order. onCreate
 * reads the outlet name and id from the intent, titles the toolbar with the name and starts
 * DiplayAsync with the id. That task fetches the order list as JSON on a background thread, stores
 * it in listarrOrder, and shows it through OrderDisplayAdapter, or shows the no-data image when
 * the reply is empty. The item click handler reads listarrOrder by position, so it relies on the
 * adapter having been built from that same list.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.OrderList;
import ralviro.com.onsightapp.R;

public class OrderForMySalesApprovalActivity extends AppCompatActivity {

    private DbConnection oDBCon;
    ListView outletorderlist;
    ProgressBar progressBar;
    private ArrayList<OrderList> listarrOrder;
    private Handler mHandler;
    ImageView ivnodata;
    ClsWebConnection oclsweb = new ClsWebConnection();
    TextView tvaddtoolbar;
    String OutletName;
    String Outletid;
    private String strRouteType;
    private ArrayList<String> arrListRouteID;
    private ArrayList<String> arrListRouteName;
    private ArrayList<OrderList> sortOrder = new ArrayList<OrderList>();
    private ArrayList<String> sortRouteName = new ArrayList<String>();
    private SearchView.OnQueryTextListener queryTextListener;
    private SearchView searchView = null;
    private boolean isSorted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_for_my_sales_approval);
        tvaddtoolbar = findViewById(R.id.tvaddtoolbar);
        strRouteType = DbConnection.strType;
        arrListRouteID = new ArrayList<String>();
        arrListRouteName = new ArrayList<String>();
        oDBCon = new DbConnection(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.salesApprovalToolbar);
        setSupportActionBar(toolbar);
        // Overwritten a few lines below by the outlet-name title.
        tvaddtoolbar.setText("Route ");
        OutletName = getIntent().getStringExtra("OutletName");
        ivnodata = (ImageView) findViewById(R.id.ivnodata);
        outletorderlist = (ListView) findViewById(R.id.outletorderlist);
        progressBar = (ProgressBar) findViewById(R.id.ProgressBar);
        // Read with the key "OutletID" but forwarded below under "Outletid".
        Outletid = getIntent().getStringExtra("OutletID");
        tvaddtoolbar.setText(OutletName + " Orders");
        new DiplayAsync().execute(Outletid);
        outletorderlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The match is case-sensitive: only the exact text "false" leads to
                // DistributlistfororderPlace, and "true", "False" or any other status goes to
                // FinalOrderPlace.
                if (listarrOrder.get(position).getsTATUS().equals("false")) {
                    Intent intent = new Intent(getApplicationContext(), DistributlistfororderPlace.class);
                    intent.putExtra("salesid", listarrOrder.get(position).getORDERID().toString());
                    intent.putExtra("OutletName", OutletName);
                    intent.putExtra("Outletid", Outletid);
                    intent.putExtra("orderno", listarrOrder.get(position).getORDERNUMBER().toString());
                    intent.putExtra("OrderAmount", listarrOrder.get(position).getORDERTOTALAMOUNT().toString());
                    // finish() only schedules the close, so startActivity still runs; this list is
                    // not left on the back stack to return to.
                    finish();
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), FinalOrderPlace.class);
                    // On this path FinalOrderPlace receives the fixed dealer id "1".
                    intent.putExtra("Dealerid", "1");
                    intent.putExtra("salesid", listarrOrder.get(position).getORDERID().toString());
                    intent.putExtra("OutletName", OutletName);
                    intent.putExtra("Outletid", Outletid);
                    intent.putExtra("orderno", listarrOrder.get(position).getORDERNUMBER().toString());
                    intent.putExtra("OrderAmount", listarrOrder.get(position).getORDERTOTALAMOUNT().toString());
                    finish();
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class DiplayAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            String strResponse = oclsweb.FunSalesApprovalOrderList(DbConnection.strCompID, DbConnection.strUserID, params[0]);

            if (!strResponse.equalsIgnoreCase("") && !strResponse.equalsIgnoreCase("[]")) {

                Gson objGson = new Gson();

                Type typeOrder = new TypeToken<List<OrderList>>() {
                }.getType();

                // Written on the worker thread; it is read in onPostExecute and by the click
                // handler only once the adapter shows it.
                listarrOrder = objGson.fromJson(strResponse, typeOrder);

                return "true";
            } else {
                return "nodata";
            }

        }

        @Override
        protected void onPostExecute(String s) {

            if (s.equalsIgnoreCase("true")) {
                outletorderlist.setAdapter(new OrderDisplayAdapter(getApplicationContext(), listarrOrder));
                outletorderlist.setVisibility(View.VISIBLE);
                ivnodata.setVisibility(View.GONE);
            } else if (s.equalsIgnoreCase("nodata")) {
                ivnodata.setVisibility(View.VISIBLE);
                outletorderlist.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the passed list by reference, and each row shows that order's number and total amount.
     */
    public class OrderDisplayAdapter extends BaseAdapter {
        Context context;
        ArrayList<OrderList> arrOrder;
        LayoutInflater inflater;

        public OrderDisplayAdapter(Context appcontext, ArrayList<OrderList> arrOrder) {
            context = appcontext;
            this.arrOrder = arrOrder;

        }

        @Override
        public int getCount() {
            return arrOrder.size();
        }

        @Override
        public Object getItem(int i) {
            return arrOrder.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; the click handler works from the position, not from this id.
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            Holder holder;
            if (view == null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.order_names_for_sales_approval, null);

                holder = new Holder();
                holder.myorderno = (TextView) view.findViewById(R.id.myorderno);
                holder.myordervalue = (TextView) view.findViewById(R.id.myordervalue);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            holder.myorderno.setText(arrOrder.get(i).getORDERNUMBER().toString());
            holder.myordervalue.setText(arrOrder.get(i).getORDERTOTALAMOUNT());
            return view;
        }

        public class Holder {

            TextView myorderno, myordervalue;

        }
    }

}
