/*
 * Shows one outlet's cart from a local table as a swipeable list, lets the user change quantities
 * or remove lines, and places the order with the server. onCreate copies the outlet's cart rows
 * into a list that the adapter holds by reference, so the activity's swipe handling and the
 * adapter's removeItem and restoreItem work on the same entries. Each quantity change, removal or
 * restore writes the cart table and then refreshes the footer total, which is read back from the
 * database rather than summed from the list. Placing runs on a worker thread: it rereads the cart,
 * posts a sales header, then posts each line through a PlaceFinalOrder task, counting completions
 * on the UI thread to decide when to close.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Extra.RecyclerItemTouchHelper;
import ralviro.com.onsightapp.Extra.VerticalSpaceItemDecoration;
import ralviro.com.onsightapp.Model.Order;
import ralviro.com.onsightapp.R;

public class OrderReview extends AppCompatActivity implements RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Created in onCreate over arrayListOrder; onSwiped calls its removeItem and restoreItem.
     */
    OrderReviewAdapter adapter;

    @BindView(R.id.outletReviewList)
    RecyclerView rvOrderList;

    @BindView(R.id.btnOutletReview)
    Button btnPlace;

    @BindView(R.id.tvTotalValue)
    TextView tvTotalValue;

    @BindView(R.id.orderReviewToolbar)
    Toolbar orderReviewToolbar;

    @BindView(R.id.clOrderReview)
    CoordinatorLayout clOrderReview;

    @BindView(R.id.tvTotal)
    TextView tvTotal;

    @BindView(R.id.fabPlaceOrder)
    FloatingActionButton fabPlace;

    /**
     * The same instance is handed to the adapter, so adapter removals and restores change this
     * list too; onSwiped reads it by adapter position for that reason.
     */
    ArrayList<Order> arrayListOrder = new ArrayList<>();
    DbConnection oDbCon;
    /**
     * SQLDataBase serves the cart read in onCreate and SQLDataBase1 the reread on the placing
     * thread; each is closed right after its cursor.
     */
    SQLiteDatabase SQLDataBase,SQLDataBase1;
    /**
     * Scratch values for the cart row being copied; both read loops overwrite them row by row, and
     * only the Order built from them is kept.
     */
    String strProductID, strMrp, strProductName, strImageUrl, strQty, strProductCode,
            strCrossMrp, strDiscount;
    ClsWebConnection oclsWeb;
    String strTransNumber = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_review);

        ButterKnife.bind(this);

        // The activity and the adapter each create their own DbConnection over the application
        // context.
        oDbCon = new DbConnection(getApplicationContext());
        oclsWeb = new ClsWebConnection();
        SQLDataBase = oDbCon.getWritableDatabase();



        // Shows the outlet name only until onResume runs FunFooterCalculation, which sets this
        // same view to the cart total.
        tvTotal.setText(DbConnection.strOutletName);

        // Rows are matched on the current outlet id held in DbConnection; an empty cart makes
        // moveToFirst return false, so the loop is skipped and the list stays empty.
        Cursor crsrAllSales = SQLDataBase.rawQuery("SELECT * FROM TBL_TRANS_OUTLET_SALES WHERE OUTLETID = ?", new String[]{String.valueOf(DbConnection.strOutletID)});

        if (crsrAllSales.moveToFirst()) {
            do {

                // Columns are looked up by name, so each one must exist in the table; values stay
                // strings and are parsed only when a total is computed.
                strProductID = crsrAllSales.getString(crsrAllSales.getColumnIndex("PRODUCTID"));
                strProductName = crsrAllSales.getString(crsrAllSales.getColumnIndex("PNAME"));
                strMrp = crsrAllSales.getString(crsrAllSales.getColumnIndex("MRP"));
                strImageUrl = crsrAllSales.getString(crsrAllSales.getColumnIndex("IMAGEURL"));
                strQty = crsrAllSales.getString(crsrAllSales.getColumnIndex("QUANTITY"));

                strCrossMrp = crsrAllSales.getString(crsrAllSales.getColumnIndex("CROSSMRP"));
                strDiscount = crsrAllSales.getString(crsrAllSales.getColumnIndex("DISCOUNT"));
                strProductCode = crsrAllSales.getString(crsrAllSales.getColumnIndex("PCODE"));


                Order oOrder = new Order(strProductID, strProductName, strMrp, strImageUrl, strQty,strCrossMrp,strDiscount,strProductCode);
                arrayListOrder.add(oOrder);

            } while (crsrAllSales.moveToNext());

        }

        // The rows are fully copied into Order objects before the cursor and database are closed,
        // so the adapter never reads the cursor.
        crsrAllSales.close();
        SQLDataBase.close();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rvOrderList.setLayoutManager(layoutManager);
        rvOrderList.addItemDecoration(new VerticalSpaceItemDecoration(5));

        adapter = new OrderReviewAdapter(getApplicationContext(), arrayListOrder);
        rvOrderList.setAdapter(adapter);

        // Built with 0, ItemTouchHelper.LEFT and this activity as listener; swipes on the list
        // arrive in onSwiped below.
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this);
        new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(rvOrderList);

        fabPlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button labelled Yes is registered as the negative button and starts placing,
                // while No, registered as positive, does nothing beyond closing the dialog.
                AlertDialog.Builder dialog = new AlertDialog.Builder(OrderReview.this);
                dialog.setTitle("Place Order");
                dialog.setMessage("Would you like to Place Order ?");
                dialog.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reload the cart, create the sales header on the server, then post each line
                        Thread thread= new Thread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Runs on a worker thread because it makes a network call. The
                                // cart is reread into this placing's own list, so the lines sent
                                // are those the table holds and the shown list stays as it is.
                                final ArrayList<Order> arrayListOrder = new ArrayList<>();
                                SQLDataBase1 = oDbCon.getWritableDatabase();

                                // Empty already; the reload does not append duplicates of every
                                // row.
                                arrayListOrder.clear();
                                Cursor crsrAllSales = SQLDataBase1.rawQuery("SELECT * FROM TBL_TRANS_OUTLET_SALES WHERE OUTLETID = ?", new String[]{String.valueOf(DbConnection.strOutletID)});

                                if (crsrAllSales.moveToFirst()) {
                                    do {

                                        strProductID = crsrAllSales.getString(crsrAllSales.getColumnIndex("PRODUCTID"));
                                        strProductName = crsrAllSales.getString(crsrAllSales.getColumnIndex("PNAME"));
                                        strMrp = crsrAllSales.getString(crsrAllSales.getColumnIndex("MRP"));
                                        strImageUrl = crsrAllSales.getString(crsrAllSales.getColumnIndex("IMAGEURL"));
                                        strQty = crsrAllSales.getString(crsrAllSales.getColumnIndex("QUANTITY"));

                                        strCrossMrp = crsrAllSales.getString(crsrAllSales.getColumnIndex("CROSSMRP"));
                                        strDiscount = crsrAllSales.getString(crsrAllSales.getColumnIndex("DISCOUNT"));
                                        strProductCode = crsrAllSales.getString(crsrAllSales.getColumnIndex("PCODE"));


                                        Order oOrder = new Order(strProductID, strProductName, strMrp, strImageUrl, strQty,strCrossMrp,strDiscount,strProductCode);
                                        arrayListOrder.add(oOrder);

                                    } while (crsrAllSales.moveToNext());

                                }

                                crsrAllSales.close();
                                SQLDataBase1.close();

                                // The reply is used as the first argument of every line post. An
                                // empty reply is treated as failure: no lines are sent and a No
                                // Internet toast is shown.
                                final String strPlace = oclsWeb.FunPostSalesMasterTemp(DbConnection.strCompID,DbConnection.strUserID, DbConnection.strOutletID,"");

                                if (!strPlace.equalsIgnoreCase(""))
                                {
                                    // Line tasks are started from the UI thread, where each
                                    // onPostExecute also runs, so intLinesPending is only read and
                                    // written on that thread.
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            // Set before any task starts, and each onPostExecute
                                            // decrements it. Those callbacks cannot run until this
                                            // runnable returns, so the check below sees 0 only for
                                            // an empty cart; three lines, for example, leave it at
                                            // 3 here.
                                            intLinesPending = arrayListOrder.size();
                                            blnLineFailed = false;
                                            for (int i = 0; i < arrayListOrder.size(); i++)
                                            {
                                                // Arguments in order are header reply, quantity,
                                                // product id and MRP, matching strings[0] to
                                                // strings[3] in doInBackground.
                                                new PlaceFinalOrder().execute(strPlace, arrayListOrder.get(i).getQUANTITY(),
                                                        arrayListOrder.get(i).getPRODUCTID(),arrayListOrder.get(i).getMRP());
                                            }

                                            // Shown once the last line has posted, and none
                                            // failed; at once when there are no lines.
                                            if (intLinesPending == 0) {
                                                Toast.makeText(getApplicationContext(), "Order Placed Successfully", Toast.LENGTH_SHORT).show();
                                                OrderReview.this.finish();
                                            }
                                        }
                                    });
                                }
                                else
                                    {
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            Toast.makeText(getApplicationContext(),"No Internet",Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    }
                            }
                        });
                        thread.start();

                    }
                });
                dialog.setPositiveButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog ad = dialog.create();
                ad.show();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the footer from the cart table each time the activity resumes, including the
        // first time after onCreate.
        FunFooterCalculation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen and opens SalesDemo; the key event is still passed to the
        // superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent oIntent = new Intent(OrderReview.this, SalesDemo.class);
            OrderReview.this.finish();
            startActivity(oIntent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position)
    {
        // Only order rows are handled; a swipe on any other holder type is ignored.
        if (viewHolder instanceof OrderReviewAdapter.OrderReviewHolder)
        {
            // Name, item and index are captured before removeItem, so the snackbar text and the
            // undo can still use them after the entry leaves the shared list.
            final String strCartName = arrayListOrder.get(viewHolder.getAdapterPosition()).getPNAME();
            final Order deletedItem = arrayListOrder.get(viewHolder.getAdapterPosition());
            final int deletedIndex = viewHolder.getAdapterPosition();
            // removeItem deletes the product from the cart table and the list and refreshes the
            // footer; the full refresh then rebinds every visible row.
            adapter.removeItem(viewHolder.getAdapterPosition());
            adapter.notifyDataSetChanged();
            Snackbar snackbar = Snackbar
                    .make(clOrderReview, strCartName + " removed from cart!", Snackbar.LENGTH_LONG);
            snackbar.setAction("UNDO", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Puts the same Order back at its old index and back into the cart table. For
                    // example, a line swiped from index 2 returns to index 2, which needs the list
                    // to hold at least 2 entries at that moment.
                    adapter.restoreItem(deletedItem, deletedIndex);

                }
            });
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();
        }
    }

    /**
     * The total comes from getTotalAmountCart for the current outlet, not from the list. The
     * string must parse as a number and is shown with two decimals, e.g. 1234.5 becomes 1234.50.
     */
    private void FunFooterCalculation() {
        Double dLoanValue = Double.parseDouble(oDbCon.getTotalAmountCart(DbConnection.strOutletID));
        tvTotal.setText("Total Cost : " + getResources().getString(R.string.Rs) + " " + String.format("%.2f", dLoanValue));
    }

    /**
     * Binds each Order to a row with quantity controls; every control writes the new quantity to
     * the cart table and to the bound Order before refreshing totals.
     */
    public class OrderReviewAdapter extends RecyclerView.Adapter<OrderReviewAdapter.OrderReviewHolder> {
        Context context;
        ArrayList<Order> arrayListOrder;

        DbConnection oDb;

        /**
         * Keeps the caller's list instead of copying it, and opens its own DbConnection for cart
         * writes.
         */
        public OrderReviewAdapter(Context context, ArrayList<Order> arrayListOrder) {
            this.context = context;
            this.arrayListOrder = arrayListOrder;
            oDb = new DbConnection(context);
        }


        public class OrderReviewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvProductName)
            TextView tvProductName;

            @BindView(R.id.tvQty)
            TextView tvQty;

            @BindView(R.id.tvPrice)
            TextView tvPrice;

            @BindView(R.id.tvDisPrice)
            TextView tvDisPrice;


            @BindView(R.id.imgApproveHeader)
            ImageView ivImage;

            @BindView(R.id.ivPlus)
            ImageView ivPlus;

            @BindView(R.id.ivMinus)
            ImageView ivMinus;

            @BindView(R.id.llAdd)
            LinearLayout llAdd;

            @BindView(R.id.llQty)
            LinearLayout llQty;

            @BindView(R.id.tvTotal)
            TextView tvTotal;


            @BindView(R.id.productcode)
            TextView productcode;


            @BindView(R.id.tvDiscount)
            TextView tvDiscount;

            @BindView(R.id.view_background)
            public RelativeLayout rlBackground;

            @BindView(R.id.view_foreground)
            public RelativeLayout rlForeground;

            /**
             * The fields below are filled by the generated binding when the holder is built.
             */
            public OrderReviewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }


        }

        @Override
        public OrderReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without attaching it to the parent, since RecyclerView adds it
            // itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_order_review, parent, false);

            return new OrderReviewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final OrderReviewHolder holder, final int position) {

            // The listeners below use this bound Order for the row's product id and MRP, so they
            // stay right when rows above are removed or put back.
            final Order oOrder = arrayListOrder.get(position);

            holder.tvProductName.setText(arrayListOrder.get(position).getPNAME());
            holder.productcode.setText("Unit  "+arrayListOrder.get(position).getPCODE());
            holder.tvQty.setText(oOrder.getQUANTITY());
            holder.tvPrice.setText("MRP "+context.getResources().getString(R.string.Rs) + " " + arrayListOrder.get(position).getMRP());
            Glide.with(context)
                    .load(arrayListOrder.get(position).getIMAGEURL())
                    .placeholder(R.drawable.comingimage)
                    .error(R.drawable.comingimage)
                    .into(holder.ivImage);

            // A cross MRP of exactly "0.0" counts as no crossed price and blanks the field; any
            // other value, e.g. "120.0", is shown struck through.
            if (arrayListOrder.get(position).getCROSSMRP().equalsIgnoreCase("0.0")) {
                holder.tvDisPrice.setText("");
            }
            else {
                holder.tvDisPrice.setText("MRP "+context.getResources().getString(R.string.Rs) + " " + arrayListOrder.get(position).getCROSSMRP());
                holder.tvDisPrice.setPaintFlags(holder.tvDisPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }


            // The controls follow the bound quantity, so a recycled row shows its own product's.
            boolean blnAdded = !oOrder.getQUANTITY().equals("0");
            holder.llAdd.setVisibility(blnAdded ? View.GONE : View.VISIBLE);
            holder.llQty.setVisibility(blnAdded ? View.VISIBLE : View.GONE);
            holder.tvTotal.setVisibility(blnAdded ? View.VISIBLE : View.GONE);

            // Reads the quantity from the row's text, not the model, adds one and stores it. With
            // text 2 and MRP 30.0, the cart gets 3 and the row total shows 90.00.
            holder.ivPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int iNumber = Integer.parseInt(holder.tvQty.getText().toString());
                    iNumber = iNumber + 1;
                    holder.tvQty.setText(iNumber + "");

                    oDb.updateCart(DbConnection.strOutletID, oOrder.getPRODUCTID(), String.valueOf(iNumber));
                    oOrder.setQUANTITY(String.valueOf(iNumber));

                    FunFooterCalculation();

                    Double iTotal = Double.parseDouble(oOrder.getMRP()) * Integer.parseInt(holder.tvQty.getText().toString());

                    holder.tvTotal.setText("Total Cost: " + getResources().getString(R.string.Rs) + " " + String.format("%.2f", iTotal));
                    holder.tvTotal.setVisibility(View.VISIBLE);

                }
            });

            // At 0 or 1 the line drops to quantity 0 in the table and the model, and the add
            // button returns. Above 1 it counts down, e.g. 4 to 3 with MRP 10.0 giving 30.00. The
            // footer is refreshed in both cases.
            holder.ivMinus.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    int iNumber = Integer.parseInt(holder.tvQty.getText().toString());

                    if (iNumber == 0 || iNumber == 1) {
                        holder.llAdd.setVisibility(View.VISIBLE);
                        holder.llQty.setVisibility(View.GONE);
                        oDb.updateCart(DbConnection.strOutletID, oOrder.getPRODUCTID(), "0");
                        oOrder.setQUANTITY("0");

                        Double iTotal = Double.parseDouble(oOrder.getMRP()) * Integer.parseInt(holder.tvQty.getText().toString());

                        holder.tvTotal.setVisibility(View.GONE);

                    } else {
                        iNumber = iNumber - 1;
                        holder.tvQty.setText(iNumber + "");
                        holder.llAdd.setVisibility(View.GONE);
                        holder.llQty.setVisibility(View.VISIBLE);

                        oDb.updateCart(DbConnection.strOutletID, oOrder.getPRODUCTID(), String.valueOf(iNumber));
                        oOrder.setQUANTITY(String.valueOf(iNumber));

                        Double iTotal = Double.parseDouble(oOrder.getMRP()) * Integer.parseInt(holder.tvQty.getText().toString());

                        holder.tvTotal.setText("Total Cost : " + getResources().getString(R.string.Rs) + " " + String.format("%.2f", iTotal));

                    }
                    FunFooterCalculation();


                }
            });

            // Starts the line at 1. The row total here is not formatted to two decimals, so an MRP
            // of 25.5 shows as 25.5.
            holder.llAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    holder.llQty.setVisibility(View.VISIBLE);
                    holder.llAdd.setVisibility(View.GONE);

                    holder.tvQty.setText("1");

                    oDb.updateCart(DbConnection.strOutletID, oOrder.getPRODUCTID(), String.valueOf(1));
                    oOrder.setQUANTITY("1");

                    FunFooterCalculation();

                    Double iTotal = Double.parseDouble(oOrder.getMRP()) * Integer.parseInt(holder.tvQty.getText().toString());

                    holder.tvTotal.setText("Total Cost : " + getResources().getString(R.string.Rs) + " " + iTotal);
                    holder.tvTotal.setVisibility(View.VISIBLE);

                }
            });

            // Initial row total from the model, e.g. MRP 40.0 and quantity 3 give 120.00; both
            // values must parse as numbers or binding throws.
            Double iTotal = Double.parseDouble(arrayListOrder.get(position).getMRP()) * Integer.parseInt(arrayListOrder.get(position).getQUANTITY());

            holder.tvTotal.setText("Total Cost : " + getResources().getString(R.string.Rs) + " " + String.format("%.2f", iTotal));


        }

        /**
         * Inserting at position needs 0 <= position <= size. The list and the cart table get the
         * item back, and then the footer is recomputed from the table.
         */
        public void restoreItem(Order item, int position) {
            arrayListOrder.add(position, item);

            oDb.restoreToCart(DbConnection.strOutletID,item);
            // notify item added by position
            notifyItemInserted(position);
            FunFooterCalculation();
        }

        /**
         * The cart delete runs before the list removal because it needs this entry's product id.
         */
        public void removeItem(int position) {

            oDb.removeFromCart(DbConnection.strOutletID, arrayListOrder.get(position).getPRODUCTID());
            arrayListOrder.remove(position);

            // notify item removed by position
            notifyItemRemoved(position);
            FunFooterCalculation();
        }

        @Override
        public int getItemCount() {
            return arrayListOrder.size();
        }
    }

    /**
     * The count of outstanding line posts for the current placing; with the flag below, it is
     * reset on the UI thread before the first task starts.
     */
    int intLinesPending;
    /**
     * Set by any line that is not accepted; it blocks the success toast and closing for the rest
     * of this placing.
     */
    boolean blnLineFailed;

    /**
     * Posts one order line and drops it from the local cart when the server accepts it.
     */
    class PlaceFinalOrder extends AsyncTask<String,String,String>{

        @Override
        protected String doInBackground(String... strings) {
            try{

                // Only a reply of True, in any letter case, counts as accepted.
                String strRespnse = oclsWeb.FunPostSalesTransTemp(DbConnection.strCompID,strings[0], strings[1],
                        strings[2],strings[3]);

                if (strRespnse.equalsIgnoreCase("True")){
                    // Removes by product id for the current outlet; only the table changes here,
                    // not the shown list.
                    oDbCon.removeFromCart(DbConnection.strOutletID,strings[2]);

                }
                // Any other answer, like an exception, yields "catch".
                return strRespnse.equalsIgnoreCase("True") ? "True" : "catch";

            }catch (Exception e){
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the UI thread as each line finishes. A failure toasts at once, and the
            // screen closes only when the count reaches 0 with no failure recorded. For example,
            // three lines with the second failing leave the screen open after all three report.
            intLinesPending--;
            if (!s.equalsIgnoreCase("True")) {
                // A line left in the cart can be placed again.
                blnLineFailed = true;
                Toast.makeText(getApplicationContext(), "Please Try Again", Toast.LENGTH_SHORT).show();
            } else if (intLinesPending == 0 && !blnLineFailed) {
                Toast.makeText(getApplicationContext(), "Order Placed Successfully", Toast.LENGTH_SHORT).show();
                OrderReview.this.finish();
            }
        }
    }
}
