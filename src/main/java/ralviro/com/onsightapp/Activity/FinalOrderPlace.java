/*
 * Shows the product lines of one pending outlet order and, once confirmed, places the order on the
 * server. DiplayAsync loads the lines into arrayProductList, and FinalProductDisplayAdapter
 * renders them. Confirming posts a sales master from a worker thread, then starts one
 * PlaceProductFinalOrder task per line under the returned master id; replies are counted in
 * intLinesPending and blnLineFailed. When the last line posts and none has failed,
 * OrderApproveSatus requests approval, gathers the reply's messages and phone number, and offers
 * to send them through WhatsApp. Company and user ids come from static DbConnection fields, which
 * must be set before this screen opens.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.FinalOrderProductList;
import ralviro.com.onsightapp.Model.ProductMessage;
import ralviro.com.onsightapp.R;

public class FinalOrderPlace extends AppCompatActivity {

    ListView productviewList;
    TextView tvTotal, tvaddtoolbar;
    FloatingActionButton fabPlace;
    Button btnOutletReview;
    FinalProductDisplayAdapter adapter, adapter1;
    /**
     * Order context read from the launching intent in onCreate. outletid and salesid key both the
     * line lookup and the approval call, and Dealerid picks where the back key leads.
     */
    String outletid, salesid, ordertotalamount, orderno, Dealerid, OutletName, orderid;
    Toolbar toolbar;
    ClsWebConnection oclsweb = new ClsWebConnection();
    private DbConnection oDBCon;
    /**
     * Assigned on the worker thread in DiplayAsync and read on the UI thread after onPostExecute.
     * Stays null when the server returns no lines.
     */
    ArrayList<FinalOrderProductList> arrayProductList;
    ArrayList<FinalOrderProductList> arrayListOrder = new ArrayList<>();
    ArrayList<ProductMessage> productMessagess = new ArrayList<>();
    /**
     * mobno is filled from the approval reply, and DistributorPhoneNo is the number written into
     * the WhatsApp link.
     */
    String mobno, DistributorPhoneNo = "", PERSONMOBILE;
    /**
     * Holds one entry per MSG field in the approval reply; the entries are later joined into the
     * WhatsApp text.
     */
    private ArrayList<String> message = new ArrayList<>();
    String strDetails = "";

    String whatsappmessage;
    String ProductMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_final_order_place);

        tvaddtoolbar = findViewById(R.id.tvaddtoolbar);
        productviewList = findViewById(R.id.productviewList);
        oDBCon = new DbConnection(getApplicationContext());
        fabPlace = findViewById(R.id.fabPlaceOrderFinal);
        btnOutletReview = findViewById(R.id.btnOutletReview);
        tvTotal = findViewById(R.id.tvTotalValue);

        toolbar = findViewById(R.id.toolbarorder);

        // These keys must match the ones the calling screen puts. getStringExtra returns null for
        // a missing key.
        salesid = getIntent().getStringExtra("salesid");
        outletid = getIntent().getStringExtra("Outletid");
        ordertotalamount = getIntent().getStringExtra("OrderAmount");
        orderno = getIntent().getStringExtra("orderno");
        OutletName = getIntent().getStringExtra("OutletName");
        Dealerid = getIntent().getStringExtra("Dealerid");

        setSupportActionBar(toolbar);

        tvaddtoolbar.setText("Order No  " + orderno);

        tvTotal.setText(" (Total :" + ordertotalamount + ")");

        // The two arguments are read back as strings[0] and strings[1] in DiplayAsync, so their
        // order matters.
        new DiplayAsync().execute(outletid, salesid);

        productviewList.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Stops ancestor views from intercepting this gesture, so the list scrolls itself
                // instead of its parent. Returning false still lets the list handle the event
                // normally.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });


        btnOutletReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder Alert = new AlertDialog.Builder(FinalOrderPlace.this);
                Alert.setTitle("Place Order");
                Alert.setMessage("Would you like to Place Order ?");
                // The Yes label sits on the negative button, so placement starts from this
                // listener.
                Alert.setNegativeButton("Yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Nothing is placed until the order's lines have loaded.
                        if (arrayProductList == null) {
                            Toast.makeText(getApplicationContext(), "No products to place", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The master post is a network call, so it runs off the UI thread. An
                        // empty reply means no master id was returned; nothing further happens and
                        // no message is shown.
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                String strPlace = oclsweb.FunPostSalesMaster(DbConnection.strCompID, DbConnection.strUserID, outletid, Dealerid);
                                if (!strPlace.equalsIgnoreCase("")) {

                                    // Switches back to the UI thread, where the tasks are started
                                    // and where their onPostExecute callbacks later change the
                                    // counters. This keeps the counters touched from one thread
                                    // only.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Queues one task per product line, each tagged with
                                            // the master id strPlace. The last line to post
                                            // announces the order and asks for its approval.
                                            intLinesPending = arrayProductList.size();
                                            blnLineFailed = false;
                                            for (int i = 0; i < arrayProductList.size(); i++) {
                                                // With three lines the counter starts at 3, and each
                                                // finished task lowers it to 2, 1 and then 0. On
                                                // AsyncTask's default serial executor the posts run
                                                // one after another in list order. With zero lines
                                                // no task starts and nothing is announced.
                                                new PlaceProductFinalOrder().execute(strPlace, arrayProductList.get(i).getQTY(), arrayProductList.get(i).getPRODUCTID(), arrayProductList.get(i).getAMOUNT());
                                            }
                                        }


                                    });

                                }
                            }
                        });
                        t.start();


                    }
                });
                // No closes the screen without posting anything.
                Alert.setPositiveButton("No", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        finish();

                    }
                });

                Alert.create().show();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Dealerid "0" returns to the sales approval list for this outlet. Any other value
            // returns to the distributor list with every extra this screen received, so that
            // screen can reopen this one.
            if (Dealerid.equals("0")) {
                Intent iBack = new Intent(FinalOrderPlace.this, OrderForMySalesApprovalActivity.class);
                // CLEAR_TOP reuses an instance already in the back stack and removes the screens
                // above it.
                iBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                iBack.putExtra("OutletID", outletid);
                iBack.putExtra("OutletName", OutletName);
                finish();
                startActivity(iBack);
            } else {

                Intent iback = new Intent(FinalOrderPlace.this, DistributlistfororderPlace.class);
                iback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                iback.putExtra("orderno", orderno);
                iback.putExtra("salesid", salesid);
                iback.putExtra("OutletName", OutletName);
                iback.putExtra("Outletid", outletid);
                iback.putExtra("OrderAmount", ordertotalamount);
                finish();
                startActivity(iback);

            }


        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the lines of the pending order for an outlet and sales id, then binds them to the
     * list.
     */
    private class DiplayAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... strings) {

            String strObj = oclsweb.FunSalesApprovalProductTempList(DbConnection.strCompID, DbConnection.strUserID, strings[0], strings[1]);
            // An empty reply and an empty JSON array both count as no data and leave
            // arrayProductList as it was.
            if (!strObj.equalsIgnoreCase("") && !strObj.equalsIgnoreCase("[]")) {
                Gson gson = new Gson();
                // The TypeToken keeps the element type that erasure would drop, so Gson builds
                // FinalOrderProductList objects inside an ArrayList.
                arrayProductList = gson.fromJson(strObj, new TypeToken<List<FinalOrderProductList>>() {
                }.getType());
                return "true";
            }

            return "nodata";
        }

        @Override
        protected void onPostExecute(String s) {

            if (s.equalsIgnoreCase("true")) {

                FinalProductDisplayAdapter adapterlist = new FinalProductDisplayAdapter(getApplicationContext(), arrayProductList);

                productviewList.setAdapter(adapterlist);

            } else if (s.equalsIgnoreCase("nodata")) {
                // With no lines the list is hidden, and Place Order then reports that there is
                // nothing to place.
                productviewList.setVisibility(View.GONE);

            }

        }
    }


    /**
     * Read-only adapter over the loaded lines; each row shows a line's name, code, quantity and
     * amount as the server sent them.
     */
    public class FinalProductDisplayAdapter extends BaseAdapter {
        Context context;
        ArrayList<FinalOrderProductList> arrProduct;
        LayoutInflater inflater;

        public FinalProductDisplayAdapter(Context context, ArrayList<FinalOrderProductList> arrProduct) {
            this.context = context;
            this.arrProduct = arrProduct;
        }


        public int getCount() {
            return arrProduct.size();
        }

        public Object getItem(int position) {
            return arrProduct.get(position);
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {


            Holder holder;
            // A recycled row keeps its Holder in the view tag, so inflation and view lookups
            // happen only when a new row is created.
            if (convertView == null) {
                {
                    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = inflater.inflate(R.layout.row_final_order_place, null);
                }
                holder = new Holder();
                holder.tvProductName = convertView.findViewById(R.id.tvProductName);
                holder.tvProductCode = convertView.findViewById(R.id.tvProductCode);
                holder.tvtotalQty = convertView.findViewById(R.id.tvproductQry);
                holder.tvTotalValue = convertView.findViewById(R.id.tvProductTotalamount);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }


            // Each getter result is converted with toString, so every line needs a name, quantity,
            // amount and code.
            holder.tvProductName.setText(arrProduct.get(position).getNAME().toString());

            holder.tvtotalQty.setText(arrProduct.get(position).getQTY().toString());
            holder.tvTotalValue.setText(arrProduct.get(position).getAMOUNT().toString());
            holder.tvProductCode.setText("Code : " + arrProduct.get(position).getpCODE().toString());


            return convertView;
        }


        public class Holder {
            TextView tvProductName, tvtotalQty, tvTotalValue, tvProductCode;
        }
    }


    /**
     * Track the lines still awaiting a reply, and whether any reply failed, for the current
     * placement. Both are reset on the UI thread before the line tasks start.
     */
    int intLinesPending;
    boolean blnLineFailed;

    /**
     * Posts one order line. The strings hold the master id, quantity, product id and amount, in
     * the order the dialog passes them.
     */
    class PlaceProductFinalOrder extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {


                // Only a "True" reply counts as posted.
                if (!oclsweb.FunPostSalesTrans(DbConnection.strCompID, strings[0], strings[1], strings[2], strings[3]).equalsIgnoreCase("true")) {
                    return "catch";
                }


                return "true";
            } catch (Exception e) {
                // A thrown error counts the same as a rejected line.
                return "catch";
            }

        }

        @Override
        protected void onPostExecute(String s) {

            // The count drops before the outcome is checked, so failed lines also count toward
            // completion. A failed line shows its own toast, and the flag it sets stops a later
            // success that reaches zero from announcing the order.
            intLinesPending--;
            if (s.equalsIgnoreCase("true")) {

                // Once the last line has posted, and none failed, the order is announced and its
                // approval requested once.
                if (intLinesPending == 0 && !blnLineFailed) {
                    Toast.makeText(getApplicationContext(), "Order Placed Successfully", Toast.LENGTH_SHORT).show();
                    new OrderApproveSatus().execute();
                }

            } else {
                blnLineFailed = true;
                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Requests approval of the placed order and collects the WhatsApp text and number from the
     * reply.
     */
    class OrderApproveSatus extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... strings) {

            try {


                String strproductapproved = oclsweb.FunSalesOrderApprovae(DbConnection.strCompID, DbConnection.strUserID, outletid, salesid);
                // The regex matches a literal backslash followed by n in the reply and turns it
                // into an HTML break, which Html.fromHtml later renders as a newline. For example,
                // the text A, backslash, n, B becomes A<br>B.
                whatsappmessage = strproductapproved.replaceAll("\\\\n", "<br>");
                try {

                    // Each object adds its MSG to message, while mobno is overwritten each time,
                    // so the last object's MNO is the one kept. optString yields an empty string
                    // for a missing key.
                    JSONArray jsonArray = new JSONArray(whatsappmessage);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        message.add(jsonObject.optString("MSG"));
                        mobno = jsonObject.optString("MNO");
                    }
                } catch (
                        JSONException e) {
                    // A reply that is not a JSON array is only logged, and the task still returns
                    // true, so the dialog appears with whatever was collected.
                    e.printStackTrace();
                }
                return "true";
            } catch (Exception e) {
                // Any other failure, such as one from the service call, ends in the retry toast.
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String s) {

            if (s.equalsIgnoreCase("true")) {
                try {
                    // Because onPostExecute already runs on the UI thread, runOnUiThread runs this
                    // block at once. A BadTokenException from show on a closed window therefore
                    // reaches the catch below.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(FinalOrderPlace.this);

                            alert.setTitle("Send Order");
                            alert.setMessage("Would You like to send Order Details on whatsapp:");
                            alert.setPositiveButton(
                                    "Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {

                                            try {

                                                // prefix the country code for 10-digit numbers
                                                if (mobno.length() == 10) {
                                                    // For any other length, DistributorPhoneNo keeps its
                                                    // earlier value.
                                                    DistributorPhoneNo = "91" + mobno;
                                                }
                                                Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
                                                whatsappIntent.setAction(Intent.ACTION_VIEW);

                                                // Restricts the view intent to the WhatsApp app
                                                // package.
                                                whatsappIntent.setPackage("com.whatsapp");

                                                // String.valueOf on the list gives "[a, b]", and
                                                // dropping the brackets joins the messages with ",
                                                // ". Brackets inside a message are removed too.
                                                // fromHtml then turns breaks into newlines and
                                                // strips other tags; for example, ["Hi<br>there",
                                                // "Bye"] becomes "Hi", a newline, then "there, Bye".
                                                Spanned span = Html.fromHtml(String.valueOf(message).replace("[", "").replace("]", ""));

                                                // Copies the styled text into a plain String for the
                                                // link.
                                                char[] chars = new char[span.length()];
                                                TextUtils.getChars(span, 0, span.length(), chars, 0);
                                                String newString;
                                                newString = new String(chars);

                                                try {

                                                    // Phone and text are appended to the link as they
                                                    // are, without URL encoding. A failure to start the
                                                    // activity, such as no handler for the package, is
                                                    // only logged, and the screen stays open.
                                                    whatsappIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + DistributorPhoneNo + "&text=" + newString));
                                                    startActivity(whatsappIntent);
                                                    finish();

                                                } catch (Exception e) {
                                                    Log.d("Exception", e.toString());
                                                }

                                            } catch (Exception e) {

                                                // Reached by errors earlier in this handler, such as
                                                // mobno being null when the reply held no entries.
                                                Toast.makeText(FinalOrderPlace.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();

                                            }
                                        }
                                    });
                            alert.setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            // the order is placed; the screen closes
                                            finish();
                                        }
                                    });

                            alert.create().show();
                        }

                    });

                } catch (WindowManager.BadTokenException e) {
                    // If the window is already gone, the dialog is skipped and the error is only
                    // logged.
                    Log.d("Exception whatsappdialog", e.toString());
                }

            } else {

                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
