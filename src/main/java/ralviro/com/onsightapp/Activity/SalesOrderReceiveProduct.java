/*
 * Shows the products of one order and lets the user mark the order delivered. onCreate reads the
 * outlet, order ids, outlet name and order total passed by the order list, shows the total, and
 * starts DiplayAsync. DiplayAsync fetches the order's product JSON, parses it into
 * arrayProductList, and fills the ListView or shows the no-data image. The review button, after a
 * confirmation dialog, and the floating button both run OrderApproveSatus, which reports delivery
 * using outletid and salesid. The back key reopens the order list for the same outlet.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.FinalOrderProductList;
import ralviro.com.onsightapp.R;

public class SalesOrderReceiveProduct extends AppCompatActivity {

    ArrayList<FinalOrderProductList> arrayProductList;
    FinalProductDisplayAdapter adapter;
    FinalProductDisplayAdapter adapter1;
    ListView productviewList;
    /**
     * onCreate assigns this field itself from R.id.tvTotalamount.
     */
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    Toolbar toolbar;
    FloatingActionButton fabPlace;
    private DbConnection oDBCon;
    ImageView ivnodata;
    Button btnOutletReview;
    ClsWebConnection oclsweb = new ClsWebConnection();
    String salesid, outletid,orderid,OutletName;
    String ordervalue;
    ArrayList<FinalOrderProductList> arrayListOrder = new ArrayList<FinalOrderProductList>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_order_receive_product);
        productviewList = (ListView) findViewById(R.id.productviewList);
        oDBCon = new DbConnection(getApplicationContext());
        fabPlace = (FloatingActionButton) findViewById(R.id.fabPlaceOrderFinal);
        btnOutletReview = (Button) findViewById(R.id.btnOutletReview);
        toolbar = (Toolbar) findViewById(R.id.toolbarorder);
        tvTotal = (TextView) findViewById(R.id.tvTotalamount);
        salesid = getIntent().getStringExtra("salesid");
        outletid = getIntent().getStringExtra("Outletid");
        orderid = getIntent().getStringExtra("ORDERID");
        OutletName = getIntent().getStringExtra("OutletName");
        ordervalue=getIntent().getStringExtra("ordervalue");
        setSupportActionBar(toolbar);
        ivnodata = (ImageView) findViewById(R.id.ivnodata);
        // The total comes from the intent, not from the fetched products; an ordervalue of "500"
        // shows "(Total :500)".
        tvTotal.setText("(Total :" + ordervalue+")");
        FinalOrderProductList oModel = null;
        DiplayAsync oTask = new DiplayAsync();
        // The argument order matters: doInBackground reads the outlet id as params[0] and the
        // sales id as params[1].
        oTask.execute(outletid,salesid);
        for (int i = 0; i < arrayListOrder.size(); i++) {
            oModel = new FinalOrderProductList(arrayListOrder.get(i).getPRODUCTID(), arrayListOrder.get(i).getNAME(), arrayListOrder.get(i).getAMOUNT(),
                    arrayListOrder.get(i).getIMAGEURL(), arrayListOrder.get(i).getQTY(),arrayListOrder.get(i).getpCODE() );
        }
        arrayListOrder.add(oModel);

        btnOutletReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SalesOrderReceiveProduct.this);
                builder.setTitle("Deliverd Order");
                builder.setMessage("Would you like to Delivered Order ?");
                // The "Yes" button starts the delivery report.
                builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Thread thread = new Thread(new Runnable() {
                            public void run() {
                                OrderApproveSatus approveTask = new OrderApproveSatus();
                                approveTask.execute();
                            }
                        });
                        thread.start();
                    }
                });
                // "No" closes the dialog and does nothing else.
                builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        fabPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Thread thread = new Thread(new Runnable() {
                    public void run() {
                        OrderApproveSatus approveTask = new OrderApproveSatus();
                        approveTask.execute();
                    }
                });
                thread.start();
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
                // The order list closed itself when it opened this screen, so back has to start it
                // again with the outlet extras it reads in onCreate.
                Intent intent=new Intent(SalesOrderReceiveProduct.this, SalesOrderReceiveOrder.class);
                intent.putExtra("OutletID",outletid);
                intent.putExtra("OutletName",OutletName);
                finish();
                startActivity(intent);
                break;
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
            // The same company and user statics as the order list are sent, together with the
            // outlet id and sales id.
            String strCallListJson = oclsweb.FunSalesApprovalProductList(DbConnection.strCompID, DbConnection.strUserID, params[0], params[1]);
            // An empty reply or "[]" means the order has no products to show.
            if (!(strCallListJson.equalsIgnoreCase("")) && !(strCallListJson.equalsIgnoreCase("[]"))) {
                Gson gson = new Gson();
                arrayProductList = gson.fromJson(strCallListJson, new TypeToken<List<FinalOrderProductList>>() {
                }.getType());
                return "true";
            } else {
                return "nodata";
            }
        }
        @Override
        protected void onPostExecute(String strResult) {
            if (strResult.equalsIgnoreCase("true")) {
                productviewList.setVisibility(View.VISIBLE);
                ivnodata.setVisibility(View.GONE);
                productviewList.setAdapter(new FinalProductDisplayAdapter(getApplicationContext(), arrayProductList));
            } else if (strResult.equalsIgnoreCase("nodata")) {
                ivnodata.setVisibility(View.VISIBLE);
                productviewList.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Feeds the ListView one row per product, with the name, code, quantity and amount.
     */
    public class FinalProductDisplayAdapter extends BaseAdapter {
        ArrayList<FinalOrderProductList> arrProduct;
        LayoutInflater inflater;
        Context context;

        public FinalProductDisplayAdapter(Context context, ArrayList<FinalOrderProductList> arrProduct) {
            this.context = context;
            this.arrProduct = arrProduct;
        }
        @Override
        public int getCount() {
            return arrProduct.size();
        }
        @Override
        public Object getItem(int position) {
            return arrProduct.get(position);
        }
        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            View view = convertView;
            // Rows are inflated only when none is recycled. The Holder on the tag keeps the four
            // text views so later binds skip findViewById.
            if (view == null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.row_final_order_place, null);
                holder = new Holder();
                holder.tvProductName = (TextView) view.findViewById(R.id.tvProductName);
                holder.tvProductCode = (TextView) view.findViewById(R.id.tvProductCode);
                holder.tvtotalQty = (TextView) view.findViewById(R.id.tvproductQry);
                holder.tvTotalValue = (TextView) view.findViewById(R.id.tvProductTotalamount);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            holder.tvProductName.setText(arrProduct.get(position).getNAME().toString());
            holder.tvtotalQty.setText(arrProduct.get(position).getQTY().toString());
            holder.tvTotalValue.setText(arrProduct.get(position).getAMOUNT().toString());
            // The product code is shown with a "Code : " prefix.
            holder.tvProductCode.setText("Code : " +arrProduct.get(position).getpCODE().toString());
            return view;
        }
        public class Holder {
            TextView tvProductName, tvtotalQty, tvTotalValue,tvProductCode;
        }
    }
    /**
     * Reports the order as delivered. It reads outletid and salesid from the activity fields, not
     * from execute arguments.
     */
    class OrderApproveSatus extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            String val = "";
            try {
                String strCallListJson = oclsweb.FunSalesOrderReceiveApproval(DbConnection.strCompID, DbConnection.strUserID,outletid,salesid);
                // Only an empty reply counts as failure; any other reply, even "[]", is taken as
                // success.
                if ((strCallListJson.equalsIgnoreCase(""))) {
                    val = "nodata";
                } else {
                    val = "True";
                }
            } catch (Exception e) {
                // An exception from the web call returns "catch", which onPostExecute treats as a
                // failure.
                return "catch";
            }
            return val;
        }
        @Override
        protected void onPostExecute(String strResult) {
            // The comparison ignores case, so the "True" set above matches "true"; "nodata" and
            // "catch" fall through to the retry message.
            if (strResult.equalsIgnoreCase("true")) {
                Toast.makeText(getApplicationContext(), "Order Delivered Successfully", Toast.LENGTH_SHORT).show();
                // The activity closes only after a successful report.
                SalesOrderReceiveProduct.this.finish();

            } else {
                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
