/*
 * Lists the orders of one outlet with their total and outstanding amounts, titled with the outlet
 * name passed in the intent, and routes a tapped order to a payment screen. Each onResume runs
 * DisplayAsync, which checks the network and fetches JSON for the company, user and outlet ids
 * held in DbConnection statics. It then parses the reply into PaymentOrder objects and, on
 * success, installs a new DisplayAdapter over them. A tap compares total and outstanding: a gap
 * under 1 opens AddPayment, a larger one opens PaymentDetails. Both paths store the sales id,
 * outstanding and total in DbConnection statics, which are shared with those screens.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.PaymentOrder;
import ralviro.com.onsightapp.R;

public class OutstandingList extends AppCompatActivity {

    ClsWebConnection oClsWeb = new ClsWebConnection();
    DbConnection oDBCon;

    private ArrayList<PaymentOrder> arrPaymentOrder = new ArrayList<PaymentOrder>();
    private ListView lvOutstanding;
    private ProgressBar progressBar;
    Toolbar toolbar;
    ImageView ivnodata;
    TextView tvaddtoolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outstanding_list);

        lvOutstanding = (ListView) findViewById(R.id.lvOutstanding);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        ivnodata = (ImageView) findViewById(R.id.ivnodata);

        // Clears the shared outstanding value each time this screen is created, so an amount from
        // an earlier selection is not left there before a row is tapped.
        DbConnection.strOustanding = "";

        tvaddtoolbar = (TextView) findViewById(R.id.tvaddtoolbar);

        tvaddtoolbar.setText(getIntent().getStringExtra("OutletName"));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The tapped position indexes the activity's arrPaymentOrder, which onPostExecute repoints
        // to the list the adapter was built on, so row and data stay aligned.
        lvOutstanding.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // A row whose total or outstanding is missing ignores the tap, because both values
                // are needed for the difference below.
                if (arrPaymentOrder.get(i).getTOTALAMOUNT() != null && arrPaymentOrder.get(i).getOUTSTANDING() != null) {

                    // totalbalamt ends up as the size of the gap between total and outstanding,
                    // whichever is larger. For example, total 500.4 with outstanding "500" gives
                    // 0.4 and opens AddPayment, while total 500 with outstanding "300" gives 200
                    // and opens PaymentDetails.
                    Double totalbalamt = 0.0;

                    if (arrPaymentOrder.get(i).getTOTALAMOUNT() > Float.parseFloat(arrPaymentOrder.get(i).getOUTSTANDING())) {
                        totalbalamt = arrPaymentOrder.get(i).getTOTALAMOUNT() - Double.parseDouble(arrPaymentOrder.get(i).getOUTSTANDING());
                    } else {
                        totalbalamt = Float.parseFloat(arrPaymentOrder.get(i).getOUTSTANDING()) - arrPaymentOrder.get(i).getTOTALAMOUNT();
                    }
                    // Difference under 1 between total and outstanding: go straight to adding a payment
                    if (totalbalamt < 1 && totalbalamt >= 0) {
                        if (totalbalamt < 1 && totalbalamt >= 0) {
                            // AddPayment receives no extras; it depends on the DbConnection
                            // statics set next, including the outlet id copied from this screen's
                            // intent.
                            Intent orderList = new Intent(getApplicationContext(), AddPayment.class);
                            DbConnection.strSalesId = arrPaymentOrder.get(i).getSALESID().toString();
                            DbConnection.strOustanding = DbConnection.FunUpdateAmount(arrPaymentOrder.get(i).getOUTSTANDING());
                            DbConnection.strTotalAmt = DbConnection.FunUpdateAmount(arrPaymentOrder.get(i).getTOTALAMOUNT().toString());
                            DbConnection.strOutletID = getIntent().getStringExtra("OutletId");
                            startActivity(orderList);
                            // The fade-in and zoom-in transition is used only on the AddPayment
                            // path.
                            overridePendingTransition(R.anim.fade_in, R.anim.zoom_in);
                        }
                    } else {
                        // PaymentDetails gets the sales id, amounts and outlet id as extras. The
                        // sales id and amounts are also written to the statics, but
                        // DbConnection.strOutletID is not changed on this path.
                        Intent orderList = new Intent(getApplicationContext(), PaymentDetails.class);
                        orderList.putExtra("SalesID", arrPaymentOrder.get(i).getSALESID().toString());
                        orderList.putExtra("TotalAmount", arrPaymentOrder.get(i).getTOTALAMOUNT().toString());
                        orderList.putExtra("Outstanding", arrPaymentOrder.get(i).getOUTSTANDING());
                        orderList.putExtra("OutletId", getIntent().getStringExtra("OutletId"));

                        DbConnection.strSalesId = arrPaymentOrder.get(i).getSALESID().toString();
                        DbConnection.strOustanding = DbConnection.FunUpdateAmount(arrPaymentOrder.get(i).getOUTSTANDING());
                        DbConnection.strTotalAmt = DbConnection.FunUpdateAmount(arrPaymentOrder.get(i).getTOTALAMOUNT().toString());
                        startActivity(orderList);

                    }
                }
            }
        });


    }

    public class DisplayAdapter extends BaseAdapter {

        private Context mContext;
        private ArrayList<PaymentOrder> arrPaymentOrder = new ArrayList<PaymentOrder>();
        private ArrayList<String> arrayTotal = new ArrayList<String>();
        private ArrayList<String> arrayOutstanding = new ArrayList<String>();
        private ArrayList<String> arrayDate = new ArrayList<String>();
        private ArrayList<String> arrayAge = new ArrayList<String>();
        LayoutInflater layoutInflater;

        private DisplayAdapter(Context mContext, ArrayList<PaymentOrder> arrPaymentOrder) {
            this.mContext = mContext;
            this.arrPaymentOrder = arrPaymentOrder;
        }

        @Override
        public int getCount() {
            return arrPaymentOrder.size();
        }

        @Override
        public Object getItem(int i) {
            return arrPaymentOrder.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder = null;
            if (view == null) {
                layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.details_outstanding_cell, null);

                holder = new Holder();
                holder.header = (ImageView) view.findViewById(R.id.imgOutletListHeader);
                holder.name = (TextView) view.findViewById(R.id.listoutletname);
                holder.total = (TextView) view.findViewById(R.id.tvTotal);
                holder.outstanding = (TextView) view.findViewById(R.id.tvOutstanding);
                holder.tvDate = (TextView) view.findViewById(R.id.tvDate);
                holder.ivDownload = (ImageView) view.findViewById(R.id.ivDownload);
                holder.llDownload = (RelativeLayout) view.findViewById(R.id.llDownload);

                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }


            // Appending an empty string turns the sales id into a String, so the CharSequence form
            // of setText is used rather than the int form that expects a resource id.
            holder.name.setText(arrPaymentOrder.get(i).getSALESID() + "");

            if (arrPaymentOrder.get(i).getTOTALAMOUNT() != null) {
                holder.total.setText("Total : " + DbConnection.FunUpdateAmount(arrPaymentOrder.get(i).getTOTALAMOUNT().toString()));
            }


            holder.outstanding.setText("Outstanding : " + DbConnection.FunUpdateAmount(arrPaymentOrder.get(i).getOUTSTANDING()));


            // The badge colour is chosen from the order number's hashCode, so rows with the same
            // order number share a colour, while the letter is always "O".
            int colorCode = ColorGenerator.MATERIAL.getColor(arrPaymentOrder.get(i).getORDERNUMBER());
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound("O", colorCode);

            holder.header.setImageDrawable(drawable);


            return view;
        }

        public class Holder {

            ImageView header, ivDownload;
            TextView name, total, outstanding, tvDate, tvAge;
            RelativeLayout llDownload;

        }


    }


    private class DisplayAsync extends AsyncTask<String, String, String> {

        // This load's list, made off the UI thread; onPostExecute shows it, so the list under the
        // shown adapter and the row clicks never changes.
        ArrayList<PaymentOrder> arrPaymentOrder = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            // The progress bar is shown before the fetch starts and is hidden first thing in
            // onPostExecute, whatever the result.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {

                // Cleared before the network check, so even a "nointernet" result leaves this
                // load's list empty; the shown list stays until a "true" result.
                arrPaymentOrder.clear();

                // When no network is reported, the fetch is skipped and the screen only shows a
                // toast, keeping any list already shown.
                if (!ClsWebConnection.FunIsNetAvailable()) {
                    return "nointernet";
                }
                String strData = oClsWeb.FunPaymentOutletOrder(DbConnection.strCompID, DbConnection.strUserID, DbConnection.strOutletID);

                // An empty reply or "NA" (in any letter case) counts as no data; anything else is
                // handed to Gson.
                if (strData.equalsIgnoreCase("") || strData.equalsIgnoreCase("NA")) {
                    return "nodata";
                }


                Gson gson = new Gson();

                // Any exception from the fetch or the parse is caught below and turned into
                // "catch", and onPostExecute has no branch for that value, so it only hides the
                // progress bar.
                arrPaymentOrder = gson.fromJson(strData, new TypeToken<List<PaymentOrder>>() {
                }.getType());


                return "true";
            } catch (Exception e) {
                return "catch";
            }

        }

        @Override
        protected void onPostExecute(String s) {
            progressBar.setVisibility(View.GONE);
            // No data shows the image and hides the list, but the activity's arrPaymentOrder keeps
            // the rows from any earlier successful load.
            if (s.equalsIgnoreCase("nodata")) {
                Toast.makeText(getApplicationContext(), "No data found", Toast.LENGTH_SHORT).show();
                ivnodata.setVisibility(View.VISIBLE);
                lvOutstanding.setVisibility(View.GONE);
            } else if (s.equalsIgnoreCase("nointernet")) {
                Toast.makeText(getApplicationContext(), "Internet Not Connected", Toast.LENGTH_SHORT).show();
            } else if (s.equalsIgnoreCase("true")) {
                // The activity's list is repointed to this load's list before the adapter is set,
                // so taps index the rows now drawn.
                OutstandingList.this.arrPaymentOrder = arrPaymentOrder;
                OutstandingList.DisplayAdapter adapter = new OutstandingList.DisplayAdapter(getApplicationContext(), arrPaymentOrder);
                adapter.notifyDataSetChanged();
                lvOutstanding.setAdapter(adapter);
                lvOutstanding.setVisibility(View.VISIBLE);
                ivnodata.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning from AddPayment or PaymentDetails fetches the
        // outlet's orders again.
        new DisplayAsync().execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is routed through onBackPressed before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) onBackPressed();

        return super.onKeyDown(keyCode, event);
    }
}
