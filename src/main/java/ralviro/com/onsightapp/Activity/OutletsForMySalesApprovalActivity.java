/*
 * Fetches from the web service the outlets waiting for sales approval for the current company and
 * user, and lists them with a round lettered badge and an order count. Each onResume starts
 * DisplayDataAsync, which fetches and parses the JSON reply off the UI thread. Its onPostExecute
 * acts on the result string: on success it repoints the activity's list to the parsed list and
 * sets a new ApproveAdapter over it, and on an empty reply it swaps the list for the no-data
 * image. Tapping a row opens OrderForMySalesApprovalActivity with that outlet's id, name and order
 * count, read from the same list the adapter shows.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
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
import ralviro.com.onsightapp.Model.OutletFinalOrder;
import ralviro.com.onsightapp.R;

public class OutletsForMySalesApprovalActivity extends AppCompatActivity {

    private ListView lvOutlets;
    ImageView ivnodata;
    TextView tvaddtoolbar;
    DbConnection oDbCon;

    ClsWebConnection oClsWeb = new ClsWebConnection();
    /**
     * Starts empty and is replaced only in onPostExecute after a successful load, so until then a
     * tap has no rows to hit. Afterwards a clicked position always indexes the same list the
     * adapter draws.
     */
    private ArrayList<OutletFinalOrder> arrOutletList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlets_for_my_sales_approval);

        tvaddtoolbar=(TextView)findViewById(R.id.tvaddtoolbar);

        Toolbar toolbar = (Toolbar) findViewById(R.id.productoutlettool);
        setSupportActionBar(toolbar);
        tvaddtoolbar.setText("Outlet for Sales Approval");

        // Network calls below run on the main thread
        if (Build.VERSION.SDK_INT > 9) {
            // permitAll turns off every StrictMode thread check for the main thread from this
            // point on.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        lvOutlets = (ListView)findViewById(R.id.lvsalesOutletNames);

        ivnodata=(ImageView)findViewById(R.id.ivnodata);

        lvOutlets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent orderList = new Intent(getApplicationContext(), OrderForMySalesApprovalActivity.class);
                // The row position i indexes arrOutletList directly, which is valid because the
                // shown adapter was built over this exact list object; each value goes to the next
                // screen as a String extra.
                orderList.putExtra("OutletID", arrOutletList.get(i).getOUTLETID().toString());
                orderList.putExtra("OutletName", arrOutletList.get(i).getOUTLETNAME().toString());
                orderList.putExtra("OutletOrderCount", arrOutletList.get(i).getORDERCOUNT().toString());

                startActivity(orderList);


            }
        });





    }

    private class ApproveAdapter extends BaseAdapter {

        private Context context;
        /**
         * The empty list made here is replaced by the constructor argument, so the adapter shares
         * the activity's list object rather than holding its own copy.
         */
        ArrayList<OutletFinalOrder> arrOutlet = new ArrayList<>();

        public ApproveAdapter(Context context,ArrayList<OutletFinalOrder> arrOutlet){
            this.context=context;
            this.arrOutlet=arrOutlet;
        }





        @Override
        public int getCount() {
            return arrOutlet.size();
        }

        @Override
        public Object getItem(int i) {
            return arrOutlet.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder = null;

            // A row is inflated only when no recycled view is offered. Its child views are found
            // once and cached in the tag, so later calls for a recycled row skip findViewById and
            // only rebind the text and badge.
            if(view == null){
                LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = mInflater.inflate(R.layout.outlet_names_for_sales_approval, null);

                holder = new ViewHolder();
                holder.name = (TextView) view.findViewById(R.id.myoutletTextView);
                holder.headerImage = (ImageView) view.findViewById(R.id.myoutletImageView);
                holder.ordercount = (TextView)view.findViewById(R.id.ordercount);


                view.setTag(holder);

            } else{
                holder = (ViewHolder) view.getTag();
            }

            holder.name.setText(arrOutlet.get(i).getOUTLETNAME());
            holder.ordercount.setText(arrOutlet.get(i).getORDERCOUNT());

            // The material palette colour is picked from the key's hashCode, so a row keeps its
            // colour across redraws as long as that outlet object's hashCode stays the same.
            int colorCode = ColorGenerator.MATERIAL.getColor(arrOutlet.get(i));
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound(arrOutlet.get(i).getOUTLETNAME().substring(0,1), colorCode);

            holder.headerImage.setImageDrawable(drawable);


            return view;
        }


    }

    private class ViewHolder {
        TextView name;
        ImageView headerImage;
        TextView ordercount;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not just on first start, so coming back from the order screen
        // fetches the outlet list again.
        new DisplayDataAsync().execute();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private class DisplayDataAsync extends AsyncTask<String,String,String>{

        // This load's list, made off the UI thread; onPostExecute shows it, so the list under the
        // shown adapter and the row clicks never changes.
        ArrayList<OutletFinalOrder> arrOutletList = new ArrayList<>();

        @Override
        protected String doInBackground(String... strings) {

            // Cleared first so a failed or empty fetch leaves no outlets in this load's list.
            arrOutletList.clear();
            String strData = oClsWeb.FunSalesApprovalOutletList(DbConnection.strCompID,DbConnection.strUserID);

            // Only an exact empty string or "[]" (in any letter case) counts as no data; any other
            // reply, even one with spaces around it, goes on to the JSON parse.
            if(strData.equalsIgnoreCase("") || strData.equalsIgnoreCase("[]")){
                return  "nodata";
            }else{
                Gson gson = new Gson();

                // Gson builds a new list, so the field now points to a different object than the
                // one that was cleared. A reply that is not such a list gives "catch".
                try {
                    arrOutletList = gson.fromJson(strData, new TypeToken<List<OutletFinalOrder>>() {
                    }.getType());
                } catch (Exception e) {
                    return "catch";
                }
            }

            return "true";
        }

        @Override
        protected void onPostExecute(String s) {
            // On "true" the activity's list is repointed before the adapter is set, so row drawing
            // and row clicks read the same parsed list. A "catch" result only shows a toast and
            // leaves the previous list and adapter on screen.
            if (s.equalsIgnoreCase("true")) {

                OutletsForMySalesApprovalActivity.this.arrOutletList = arrOutletList;
                final ApproveAdapter approveAdapter = new ApproveAdapter(getApplicationContext(), arrOutletList);
                    lvOutlets.setAdapter(approveAdapter);
                    lvOutlets.setVisibility(View.VISIBLE);
                    ivnodata.setVisibility(View.GONE);
            }
            else if (s.equalsIgnoreCase("nointernet"))
            {
                Toast.makeText(getApplicationContext(), "Internet not connected.", Toast.LENGTH_SHORT).show();

            }
            else if(s.equalsIgnoreCase("catch"))
            {
                Toast.makeText(getApplicationContext(), "Something went wrong.Try again", Toast.LENGTH_SHORT).show();

            }else if (s.equalsIgnoreCase("nodata"))
            {
                // Hides the list and shows the no-data image, but the activity's arrOutletList
                // keeps whatever an earlier successful load stored.
                lvOutlets.setVisibility(View.GONE);
                ivnodata.setVisibility(View.VISIBLE);
            }

        }
    }
}
