/*
 * Shows the orders for one outlet and opens the product view for the order the user taps. onCreate
 * reads the outlet id and name from the intent, titles the toolbar, and starts DiplayAsync.
 * DiplayAsync fetches the order list as JSON off the main thread, parses it with Gson into
 * listarrOrder, and then either fills the ListView through OrderDisplayAdapter or shows the
 * no-data image. The tap handler reads listarrOrder by row position and hands the order's number,
 * id and total, with the outlet, to SalesOrderReceiveProduct.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.OrderList;
import ralviro.com.onsightapp.R;

public class SalesOrderReceiveOrder extends AppCompatActivity {
    String OutletName, Outletid;
    /**
     * Assigned on the background thread in doInBackground and read afterwards by the adapter and
     * the tap handler, so rows and positions line up with this list.
     */
    private ArrayList<OrderList> listarrOrder;
    private String strRouteType;
    private DbConnection oDBCon;
    private ArrayList<String> arrListRouteID, arrListRouteName;
    private ArrayList<OrderList> sortOrder = new ArrayList<>();
    private ArrayList<String> sortRouteName = new ArrayList<>();
    private SearchView searchView = null;
    private SearchView.OnQueryTextListener queryTextListener;
    private boolean isSorted = false;
    private ListView outletorderlist;
    ClsWebConnection oclsweb = new ClsWebConnection();
    TextView addToolbar;
    ImageView ivnodata;
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order_receive_order);
        strRouteType = DbConnection.strType;
        arrListRouteID = new ArrayList<>();
        arrListRouteName = new ArrayList<>();
        addToolbar= (TextView)findViewById(R.id.addToolbar);

        ivnodata = (ImageView) findViewById(R.id.ivnodata);
        oDBCon = new DbConnection(getApplicationContext());
        Toolbar toolbar = (Toolbar) findViewById(R.id.orderreceiveordertoolbar);
        setSupportActionBar(toolbar);
        Outletid = getIntent().getStringExtra("OutletID");
        OutletName = getIntent().getStringExtra("OutletName");
        // For an outlet named "North", the title reads "North - Orders".
        addToolbar.setText(OutletName +" - Orders");
        outletorderlist = (ListView) findViewById(R.id.orderreceiveorderlistt);
        DiplayAsync oTask = new DiplayAsync();
        // The outlet id becomes params[0] in doInBackground.
        oTask.execute(Outletid);
        progressBar = (ProgressBar) findViewById(R.id.ProgressBar);
        // The image stays hidden until the fetch reports no data.
        ivnodata.setVisibility(View.GONE);
        outletorderlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getApplicationContext(),SalesOrderReceiveProduct.class);
                // The order number is sent as "ORDERID" and the order id as "salesid". The product
                // screen uses salesid, not ORDERID, when it fetches products and marks delivery.
                intent.putExtra("ORDERID",listarrOrder.get(position).getORDERNUMBER().toString());
                intent.putExtra("salesid",listarrOrder.get(position).getORDERID().toString());
                intent.putExtra("Outletid",Outletid);
                intent.putExtra("OutletName",OutletName);
                intent.putExtra("ordervalue",listarrOrder.get(position).getORDERTOTALAMOUNT().toString());
                // This screen closes before the product screen opens. The product screen's back
                // key rebuilds it from the OutletID and OutletName extras.
                finish();
                startActivity(intent);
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
            // Back closes the screen and consumes the key, so the default back handling does not
            // run.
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
            // Company and user ids come from static fields on DbConnection; the outlet id is the
            // single argument passed to execute.
            String strCallListJson = oclsweb.FunSalesOrderReceiveOrderList(DbConnection.strCompID, DbConnection.strUserID,params[0]);
            // An empty reply and an empty JSON array "[]" both count as no data; for example, "[]"
            // gives "nodata" and the list is hidden.
            if (!(strCallListJson.equalsIgnoreCase("")) && !(strCallListJson.equalsIgnoreCase("[]"))) {
                Gson gson = new Gson();
                // The TypeToken subclass carries the generic List<OrderList> type so Gson can
                // build OrderList objects rather than maps.
                listarrOrder = gson.fromJson(strCallListJson, new TypeToken<List<OrderList>>() {
                }.getType());
                return "true";
            } else {
                return "nodata";
            }

        }
        @Override
        protected void onPostExecute(String strResult) {
            // Runs on the main thread, so it can change views; it chooses between the list and the
            // no-data image from the string returned by doInBackground.
            if (strResult.equalsIgnoreCase("true")) {
                outletorderlist.setAdapter(new OrderDisplayAdapter(getApplicationContext(), listarrOrder));
                outletorderlist.setVisibility(View.VISIBLE);
                ivnodata.setVisibility(View.GONE);
            } else if (strResult.equalsIgnoreCase("nodata")) {
                ivnodata.setVisibility(View.VISIBLE);
                outletorderlist.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Feeds the ListView one row per order, with the order number and total amount.
     */
    public class OrderDisplayAdapter extends BaseAdapter {
        ArrayList<OrderList> arrOrder;
        LayoutInflater inflater;
        Context context;

        public OrderDisplayAdapter(Context context, ArrayList<OrderList> arrOrder) {
            this.context = context;
            this.arrOrder = arrOrder;
        }
        @Override
        public int getCount() {
            return arrOrder.size();
        }
        @Override
        public Object getItem(int position) {
            return arrOrder.get(position);
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            View view = convertView;
            // A null convertView means no recycled row exists, so a new row is inflated and its
            // text views are cached in a Holder on the row's tag. Recycled rows reuse that Holder
            // and skip the lookups.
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
            holder.myorderno.setText(arrOrder.get(position).getORDERNUMBER().toString());
            holder.myordervalue.setText(arrOrder.get(position).getORDERTOTALAMOUNT());

            return view;
        }
        public class Holder {
            TextView myorderno,myordervalue;
        }
    }
}
