/*
 * Shows one outlet's sales transactions for approval, lets the user mark each row approved or
 * denied, and hands the two ID lists to a background task when the approve button is pressed. A
 * worker thread parses a delimited sales string into parallel lists, then on the UI thread binds
 * them to ApproveAdapter and refreshes the footer totals. Every parsed transaction ID starts in
 * arrListApprovedOutlets; tapping a row's header moves that ID between the approved and denied
 * lists and recomputes the totals from the rows still approved. The button joins each list with
 * commas and passes both strings to SendAsync, whose result string decides the toast and whether
 * the screen closes.
 */
package ralviro.com.onsightapp.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

public class OutletForMySalesApprovalActivity extends AppCompatActivity {

    ListView outletsaleslist;
    ClsWebConnection oClsWeb = new ClsWebConnection();
    ArrayList<String> arrListOutletName;
    ArrayList<String> arrListSales;
    ArrayList<String> arrListApprovedOutlets;
    ArrayList<String> arrListDeniedOutlets;
    ArrayList<String> arrListDiscounts;
    ArrayList<String> arrListDates;
    Button btnOutletSalesApprove;
    private String strSelectedOutletID;
    private String strSelectedOutletName;
    private String strSelectedID;
    private String strSelectedDate;
    public TextView tvaddtoolbar;

    TextView txtsalescount;
    ArrayList<String> arrListTransID;
    ArrayList<String> arrProductName;
    ArrayList<String> arrListTotalAmount;
    public TextView tvTotalValue, tvTotalQty;
    private ProgressBar progressBar;
    ProgressDialog progress;

    /**
     * Builds the screen from the launching Intent's outlet extras, starts the list load on a
     * worker thread and wires the approve button; the load and the button both end up calling
     * FunFooterCalculation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_for_my_sales_approval);
        // permitAll() lifts every StrictMode thread check for the calling thread, which here is
        // the main thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        tvaddtoolbar = (TextView) findViewById(R.id.tvaddtoolbar);
        // progress Dialog

        progress = new ProgressDialog(getApplicationContext());
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        // Both values come from the launching Intent; getStringExtra yields null when an extra is
        // absent, and the name is shown in the toolbar text below.
        strSelectedOutletID = getIntent().getStringExtra("OutletID");
        strSelectedOutletName = getIntent().getStringExtra("OutletName");


        //Load Tool bar..

        Toolbar toolbar = (Toolbar) findViewById(R.id.salesApprovalToolbar);
        TextView headerText1 = (TextView) findViewById(R.id.toolbarheader1);
        setSupportActionBar(toolbar);

        tvaddtoolbar.setText(strSelectedOutletName);

        TextView EmpCountSalesApproval = (TextView) findViewById(R.id.EmpCountSalesApproval);
        tvTotalValue = (TextView) findViewById(R.id.TxtTotalValue);
        tvTotalQty = (TextView) findViewById(R.id.tvtotalQty);

        // These lists are parallel: index i in each refers to the same transaction, so they must
        // stay the same length. The approved and denied lists instead hold transaction IDs, not
        // indexes.
        arrListOutletName = new ArrayList<String>();
        arrListSales = new ArrayList<String>();
        arrListApprovedOutlets = new ArrayList<String>();
        arrListDeniedOutlets = new ArrayList<String>();
        arrListDiscounts = new ArrayList<String>();
        arrListDates = new ArrayList<String>();
        arrListTransID = new ArrayList<String>();
        arrProductName = new ArrayList<String>();
        arrListTotalAmount = new ArrayList<>();

        outletsaleslist = (ListView) findViewById(R.id.outletsaleslist);

        btnOutletSalesApprove = (Button) findViewById(R.id.btnOutletSalesApprove);

        // Indeterminate and not cancelable (true, false), so each branch of the worker thread
        // below dismisses it on the UI thread.
        final ProgressDialog dialog = ProgressDialog.show(OutletForMySalesApprovalActivity.this, "Please wait", "loading", true, false);

        // Parsing fills the lists on this worker thread; the adapter is created only afterwards
        // inside runOnUiThread, so it is bound to already filled lists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (ClsWebConnection.FunIsNetAvailable()) {
                    final String strOutletsSalesList = null;
                    // An empty string or "NA", compared case-insensitively, is treated as no data.
                    if (strOutletsSalesList.equalsIgnoreCase("") || strOutletsSalesList.equalsIgnoreCase("NA")) {
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "No Data Available.", Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                    } else {
                        // Records are separated by '#', fields within a record by ','
                        if (strOutletsSalesList.contains("#")) {
                            // For example "Shop1,T7,3,0,Soap,d1,45.50#Shop2,T8,0,0,-,d2,0" gives
                            // two rows. The fields are outlet, transaction ID, quantity, discount,
                            // product, date and amount. A record with fewer than seven fields
                            // throws ArrayIndexOutOfBoundsException, fields past the seventh are
                            // ignored, and a comma inside a value shifts every later field.
                            String[] strMain = strOutletsSalesList.split("#");
                            for (String strSplit : strMain) {
                                String[] strData = strSplit.split(",");
                                arrListOutletName.add(strData[0]);
                                arrListTransID.add(strData[1]);
                                arrListSales.add(strData[2]);
                                arrListDiscounts.add(strData[3]);
                                arrProductName.add(strData[4]);
                                arrListDates.add(strData[5]);
                                arrListTotalAmount.add(strData[6]);
                                // Every transaction begins as approved, keyed by its ID (field 1).
                                arrListApprovedOutlets.add(strData[1]);
                            }
                        } else {
                            // Handles a string holding a single record with no '#' separator,
                            // using the same field order.
                            String[] strData = strOutletsSalesList.split(",");
                            arrListOutletName.add(strData[0]);
                            arrListTransID.add(strData[1]);
                            arrListSales.add(strData[2]);
                            arrListDiscounts.add(strData[3]);
                            arrProductName.add(strData[4]);
                            arrListDates.add(strData[5]);
                            arrListTotalAmount.add(strData[6]);
                            arrListApprovedOutlets.add(strData[1]);
                        }
                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        // The adapter keeps references to these same lists. Later
                                        // changes to the activity's lists are therefore seen by
                                        // the adapter.
                                        ApproveAdapter oApproveAdapter = new ApproveAdapter(getApplicationContext(), arrListOutletName, arrListSales, arrListDiscounts, arrProductName, arrListDates, arrListTotalAmount);
                                        outletsaleslist.setAdapter(oApproveAdapter);
                                        FunFooterCalculation();
                                    }
                                });
                    }
                } else {
                    runOnUiThread(
                            new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "Internet not connected.", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            }
        }).start();

        btnOutletSalesApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the IDs with commas, e.g. ["T7","T8"] becomes "T7,T8". An empty list gives
                // "".
                String arrayApprovedString = "";
                for (int i = 0; i < arrListApprovedOutlets.size(); i++) {
                    if (arrayApprovedString.equals("")) {
                        arrayApprovedString = arrListApprovedOutlets.get(i);
                    } else {
                        arrayApprovedString = arrayApprovedString + "," + arrListApprovedOutlets.get(i);
                    }
                }
                String arrayDeniedString = "";
                for (int i = 0; i < arrListDeniedOutlets.size(); i++) {
                    if (arrayDeniedString.equals("")) {
                        arrayDeniedString = arrListDeniedOutlets.get(i);
                    } else {
                        arrayDeniedString = arrayDeniedString + "," + arrListDeniedOutlets.get(i);
                    }
                }
                // Passed as args[0] approved IDs, args[1] denied IDs, args[2] "TRUE".
                new SendAsync().execute(arrayApprovedString, arrayDeniedString, "TRUE");
            }
        });

        // Runs right after the thread is started, so it reflects whatever the lists hold at that
        // moment. The UI-thread callback recomputes the totals once parsing is done.
        FunFooterCalculation();
    }

    /**
     * Shows the progress bar in onPreExecute and produces a status string in doInBackground.
     * onPostExecute then hides the bar and turns that string into user feedback.
     */
    private class SendAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... args) {
            // Any exception becomes "Catch", which onPostExecute treats like "nodata".
            try {
                if (ClsWebConnection.FunIsNetAvailable()) {
                    String strResponse = null;
                    if (strResponse.equalsIgnoreCase("True")) {
                        return "True";
                    } else {
                        return "nodata";
                    }
                } else {
                    return "nointernet";
                }
            } catch (Exception e) {
                return "Catch";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            // Only "True" closes the screen. "nointernet" gets its own toast, and every other
            // result shares the try-again toast.
            if (result.equalsIgnoreCase("True")) {
                Toast.makeText(getApplicationContext(), "Sales Approved Successfully. !!", Toast.LENGTH_SHORT).show();
                finish();
            } else if (result.equalsIgnoreCase("nointernet")) {
                Toast.makeText(getApplicationContext(), "No Internet Connectivity. !!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Sales couldn't approved now.Try again later !!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sums amount and quantity for each row whose transaction ID appears in
     * arrListApprovedOutlets. The check is a nested scan, so an ID listed twice is counted twice.
     * For example, with T7 (3 units, 45.50) approved and T8 denied, the footer shows 45.50 and
     * quantity 3.
     */
    private void FunFooterCalculation() {
        float amount = 0;
        int qty = 0;
        for (int i = 0; i < arrListTransID.size(); i++) {
            for (int j = 0; j < arrListApprovedOutlets.size(); j++) {
                if (arrListTransID.get(i).equalsIgnoreCase(arrListApprovedOutlets.get(j).toString())) {
                    try {
                        // If the amount parses but the quantity does not, the amount stays added
                        // and only the quantity is skipped.
                        amount += Float.parseFloat(arrListTotalAmount.get(i));
                        qty += Integer.parseInt(arrListSales.get(i));
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        }
        // The total is rounded to two decimals by String.format in the default locale before
        // DbConnection.FunUpdateAmount formats it for display.
        tvTotalValue.setText("Order Value : " + DbConnection.FunUpdateAmount(String.format("%.2f", amount)));
        tvTotalQty.setText("Total Quantity : " + qty);
    }

    /**
     * Binds each transaction row and keeps arrListClicked parallel to the rows, where true means
     * denied. The flags are sized once in the constructor from the outlet-name count.
     */
    private class ApproveAdapter extends BaseAdapter {
        Context context;
        ArrayList<String> listOutletNames, listSales, listDiscount, listProductName, listDates, listAmount;
        ArrayList<Boolean> arrListClicked = new ArrayList<Boolean>();
        LayoutInflater inflater;

        public ApproveAdapter(Context context, ArrayList<String> OutletNames, ArrayList<String> Sales, ArrayList<String> Discount, ArrayList<String> ProductName, ArrayList<String> Dates, ArrayList<String> Amount) {
            this.context = context;
            this.listOutletNames = OutletNames;
            this.listSales = Sales;
            this.listDiscount = Discount;
            this.listProductName = ProductName;
            this.listDates = Dates;
            this.listAmount = Amount;
            for (int i = 0; i < listOutletNames.size(); i++) {
                arrListClicked.add(false);
            }
        }

        @Override
        public int getCount() {
            // Row count follows the outlet-name list, which must not be longer than the other
            // parallel lists.
            return listOutletNames.size();
        }

        @Override
        public Object getItem(int position) {
            return listOutletNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so callers cannot tell rows apart by id.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Inflates and caches view lookups only for a new cell; a recycled cell reuses the
            // ViewHolder stored in its tag.
            if (convertView == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.sales_approval_list_cell, null);
                holder = new ViewHolder();

                holder.imgHeader = (ImageView) convertView.findViewById(R.id.imgApproveHeader);
                holder.imgSelecter = (ImageView) convertView.findViewById(R.id.imgUnApproveHeader);

                holder.textOutletName = (TextView) convertView.findViewById(R.id.textApproveOutletName);
                holder.textSales = (TextView) convertView.findViewById(R.id.textApproveSales);
                holder.textDiscount = (TextView) convertView.findViewById(R.id.textApproveDiscount);
                holder.textDate = (TextView) convertView.findViewById(R.id.textApproveDate);

                holder.listviewlinearlayout = (LinearLayout) convertView.findViewById(R.id.listviewlinearlayout);
                holder.txtProductName = (TextView) convertView.findViewById(R.id.textApproveProductName);
                holder.textAmount = (TextView) convertView.findViewById(R.id.textAmount);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.textOutletName.setText(listOutletNames.get(position));
            // The quantity must be an integer string; anything else throws NumberFormatException
            // from getView.
            int intSale = Integer.parseInt(listSales.get(position));
            holder.textSales.setText("Total Quantity : " + (intSale));
            holder.textDiscount.setText("Additional Discount : " + listDiscount.get(position));
            holder.txtProductName.setText("Product : " + listProductName.get(position));
            holder.textDate.setText("Date : " + listDates.get(position));
            holder.textDate.setVisibility(View.VISIBLE);
            holder.textAmount.setText("Total Amount : " + DbConnection.FunUpdateAmount(listAmount.get(position)));


            // A zero-quantity row hides its discount, product and date lines, and the else branch
            // restores them because cells are recycled.
            if (intSale == 0) {
                holder.textDiscount.setVisibility(View.GONE);
                holder.txtProductName.setVisibility(View.GONE);
                holder.textDate.setVisibility(View.GONE);
            } else {
                holder.textDiscount.setVisibility(View.VISIBLE);
                holder.txtProductName.setVisibility(View.VISIBLE);
                holder.textDate.setVisibility(View.VISIBLE);
            }


            // The colour is derived from the outlet name, so the same name always gets the same
            // colour.
            int color2 = ColorGenerator.MATERIAL.getColor(listOutletNames.get(position));
            TextDrawable drawableApprovedPerson = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound(" ", color2);

            TextDrawable drawableRejectedPerson = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound("X", Color.GRAY);


            // Icon state is reapplied from arrListClicked on every bind because a recycled cell
            // may still show another row's state.
            holder.imgHeader.setImageDrawable(drawableApprovedPerson);
            holder.imgSelecter.setVisibility(View.VISIBLE);
            if (arrListClicked.get(position) == true) {
                holder.imgHeader.setImageDrawable(drawableRejectedPerson);
                holder.imgSelecter.setVisibility(View.GONE);
            } else {
                holder.imgSelecter.setVisibility(View.VISIBLE);
                holder.imgHeader.setImageDrawable(drawableApprovedPerson);
            }

            // Tapping the header toggles the row between approved and denied
            holder.imgHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Flips this row's flag. Denying removes the first matching ID from the
                    // approved list, adds it to the denied list and greys the row; re-approving
                    // reverses both lists and whitens the row. It relies on arrListTransID sharing
                    // the adapter's row positions.
                    arrListClicked.set(position, !(arrListClicked.get(position)));
                    if (arrListClicked.get(position) == true) {
                        holder.imgHeader.setImageDrawable(drawableRejectedPerson);
                        holder.imgSelecter.setVisibility(View.GONE);
                        arrListApprovedOutlets.remove(arrListTransID.get(position));
                        arrListDeniedOutlets.add(arrListTransID.get(position));
                        holder.listviewlinearlayout.setBackgroundColor(Color.argb(255, 224, 224, 224));
                    } else {
                        holder.imgSelecter.setVisibility(View.VISIBLE);
                        holder.imgHeader.setImageDrawable(drawableApprovedPerson);
                        arrListApprovedOutlets.add(arrListTransID.get(position));
                        arrListDeniedOutlets.remove(arrListTransID.get(position));
                        holder.listviewlinearlayout.setBackgroundColor(Color.WHITE);
                    }
                    // Recomputes the footer so the totals drop or regain this row's quantity and
                    // amount.
                    FunFooterCalculation();
                }
            });
            return convertView;
        }
    }

    /**
     * Holds one cell's view references so getView avoids repeated findViewById calls on recycled
     * cells.
     */
    private class ViewHolder {
        public ImageView imgHeader;
        public ImageView imgSelecter;
        public TextView textOutletName;
        public TextView textSales;
        public TextView textDiscount;
        public TextView textDate;

        public LinearLayout listviewlinearlayout;
        public TextView txtProductName;
        public TextView textAmount;
    }

    @Override
    protected void onResume() {
        // Adds nothing beyond the superclass; the list is loaded only once, in onCreate.
        super.onResume();
    }
}
