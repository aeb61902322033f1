/*
 * Shows the payment history for one sale. onCreate reads the sale ID and amounts from the
 * launching intent, sets up the toolbar and list, and fills the total and outstanding labels from
 * values held statically in DbConnection. Every onResume starts a DisplayData task that asks the
 * web service for the sale's payments off the UI thread and parses the JSON with Gson. On success
 * it swaps a new RecyclerViewAdapter into the list. The options menu depends on the outstanding
 * extra, and its add-payment item hands over to AddPayment.
 */
package ralviro.com.onsightapp.Activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.PaymentHistoryModel;
import ralviro.com.onsightapp.R;

public class PaymentDetails extends AppCompatActivity {
    private TextView invoiceText;
    public TextView total_amount;
    public TextView outstand_amount;
    public TextView totalReceived;

    AlertDialog levelDialog;
    public Spinner modelSpinner;
    public ProgressDialog progressDialog;
    public Button submitBounce;
    private String strBouncedReason;
    public ArrayList<String> arrayBounceReason = new ArrayList<>();

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    public int realPosition;
    public String strTotalAmt;
    public String strOutstanding="";
    private RelativeLayout rlPayment;
    private String strUniqueNo;

    ClsWebConnection oClsWeb = new ClsWebConnection();
    private ArrayList<PaymentHistoryModel> arrPaymentHistoryModel = new ArrayList<>();

    private ArrayList<String> arrayDate = new ArrayList<>();
    private ArrayList<String> arrayMode = new ArrayList<>();
    private ArrayList<String> arrayID = new ArrayList<>();
    private String strProductName;

    TextView addToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);


        // SalesID is the key sent to the payment-history web call in DisplayData; of the two
        // amount extras, only strOutstanding is read again in this class, when the menu is built.
        strUniqueNo=getIntent().getStringExtra("SalesID");
        strTotalAmt=getIntent().getStringExtra("TotalAmount");
        strOutstanding=getIntent().getStringExtra("Outstanding");

        addToolbar=(TextView)findViewById(R.id.addToolbar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        addToolbar.setText("Payment Details");
        total_amount = (TextView) findViewById(R.id.total_amount);
        outstand_amount = (TextView) findViewById(R.id.outstand_amount);
        totalReceived = (TextView) findViewById(R.id.totalReceived);
        invoiceText = (TextView) findViewById(R.id.invoiceText);

        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);

        // The layout manager is set now, but an adapter is only attached after a successful load,
        // so the list stays empty until then.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        // These labels take DbConnection's static totals, not the intent extras read above, so
        // they show whatever the previous screen stored there.
        total_amount.setText(DbConnection.strTotalAmt);
        outstand_amount.setText(DbConnection.strOustanding);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the history is fetched again each time the
        // screen comes back to the front; each successful run builds a new adapter instead of
        // updating the old one.
        new DisplayData().execute();
    }

    /**
     * The check is on the exact text "0", ignoring case, so an outstanding of "0.00" or an empty
     * string still gets the full menu_payment_history.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (strOutstanding.equalsIgnoreCase("0")) {
            getMenuInflater().inflate(R.menu.menu_payment_history_without_outstanding, menu);
        }else{
            getMenuInflater().inflate(R.menu.menu_payment_history, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_payment)
        {
            // finish is called before startActivity, so this screen leaves the back stack and
            // pressing back in AddPayment does not return here; the intent is still started.
            Intent intent=new Intent(getApplicationContext(),AddPayment.class);
            intent.putExtra("ProductName",strProductName
            );
            finish();
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key closes the screen and the event is still handed to the default handler.
        if(keyCode== KeyEvent.KEYCODE_BACK)
        {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the amount, date and mode views of one payment_detail_cell row, so binding does not
     * have to search the row's views again.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        public TextView amount,date,mode;

        public RecyclerViewHolder(View view){
            super(view);
            amount =(TextView) view.findViewById(R.id.amount);
            date =(TextView) view.findViewById(R.id.date);
            mode=(TextView)view.findViewById(R.id.mode);
        }
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
        private Context context;
        private ArrayList<PaymentHistoryModel> arrModel = new ArrayList<>();
        LayoutInflater inflater;

        public RecyclerViewAdapter(Context context, ArrayList<PaymentHistoryModel> arrModel) {
            this.context = context;
            this.arrModel=arrModel;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.payment_detail_cell, parent, false);
            RecyclerViewHolder holder = new RecyclerViewHolder(view);
            return holder;
        }


        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, int position) {
            // realPosition records whichever position was bound last; while scrolling this is the
            // newest row drawn, not a row the user picked.
            realPosition=position;
            // The received amount passes through DbConnection.FunUpdateAmount and is shown after
            // the "Rs. " prefix, while the date is shown as the service sent it.
            holder.amount.setText("Rs. "+DbConnection.FunUpdateAmount(arrModel.get(position).getAMOUNTRECIVE().toString()));
            holder.date.setText(arrModel.get(position).getRECIVEDATE());
        }

        @Override
        public int getItemCount() {
            // The adapter keeps the reference it was given rather than a copy, so the count
            // follows that list.
            return (arrModel.size());
        }
    }

    //Fetches the payment history from the web service.
    private   class DisplayData extends AsyncTask<String, String, String> {
        // This load's list, made off the UI thread; onPostExecute shows it, so the list under the
        // shown adapter and the row clicks never changes.
        ArrayList<PaymentHistoryModel> arrPaymentHistoryModel = new ArrayList<>();

        /**
         * Returns one of four status strings that onPostExecute turns into a toast or into the
         * list: "nointernet" when the connectivity check fails, "nodata" for the service's NA|NA
         * reply, "true" after parsing, and "catch" for any exception, including a Gson parse
         * failure.
         */
        @Override
        protected String doInBackground(String... arg0) {
            // This load's list is emptied first. Only a "true" result puts new rows in it.
            arrPaymentHistoryModel.clear();

            try {

                if (ClsWebConnection.FunIsNetAvailable() == true) {
                    // Sends the company ID held in DbConnection together with this sale's ID from
                    // the intent.
                    String strWebServiceValue = oClsWeb.FunPaymentHistory(DbConnection.strCompID,strUniqueNo);

                    if (strWebServiceValue.equalsIgnoreCase("NA|NA")) {
                        return "nodata";
                    }else {

                        Gson gson = new Gson();

                        // The reply is read as a JSON array; the TypeToken keeps the element type,
                        // so each entry becomes a PaymentHistoryModel.
                        arrPaymentHistoryModel = gson.fromJson(strWebServiceValue, new TypeToken<List<PaymentHistoryModel>>() {
                        }.getType());
                        return "true";
                    }
                } else {
                    return "nointernet";
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                return "catch";

            }

        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);

            // Only "true" changes the list; the other outcomes just show a toast and leave any
            // adapter from an earlier load in place.
            if (response.equalsIgnoreCase("nointernet")) {
                Toast.makeText(getApplicationContext(),"Internet not connected", Toast.LENGTH_SHORT).show();
            } else if (response.equalsIgnoreCase("true")) {

                // The activity's field is pointed at this load's list, and the new adapter is
                // built on that same list.
                PaymentDetails.this.arrPaymentHistoryModel = arrPaymentHistoryModel;
                RecyclerViewAdapter adapter = new RecyclerViewAdapter(getApplicationContext(), arrPaymentHistoryModel);
                recyclerView.setAdapter(adapter);

            } else if (response.equalsIgnoreCase("catch")) {
                Toast.makeText(getApplicationContext(),"Oops! Something went wrong... Try again later", Toast.LENGTH_LONG).show();
            } else if (response.equalsIgnoreCase("nodata")) {
                Toast.makeText(getApplicationContext(),"No data available", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
