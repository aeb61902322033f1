/*
 * Fetches the outlets that have orders waiting for confirmation and lists them with a name, an
 * order count and a round letter badge. Each resume starts a DisplayDataAsync task. It calls the
 * web connection with the company and user IDs held in DbConnection and parses the JSON reply with
 * Gson into its own list. On the UI thread, onPostExecute hands that list to both the activity
 * field and a new ApproveAdapter. Tapping a row opens SalesOrderReceiveOrder for that outlet.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class OrderReceiveOutlet extends AppCompatActivity {

    /**
     * One web client, reused by every fetch this activity starts.
     */
    ClsWebConnection oClsWeb=new ClsWebConnection();
    /**
     * The click listener reads rows from this list by position. onPostExecute replaces it with the
     * list the current adapter shows rather than filling it in place, so a position always names
     * the row that was tapped.
     */
    private ArrayList<OutletFinalOrder> arrOutletList = new ArrayList<OutletFinalOrder>();
    ListView lvorderreceivesOutletNames;
    Toolbar toolbar;
    TextView tvaddtoolbar;
    ImageView ivnodata;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_receive_outlet);
        tvaddtoolbar = (TextView)findViewById(R.id.tvaddtoolbar);
        lvorderreceivesOutletNames = (ListView)findViewById(R.id.lvorderreceivesOutletNames);
        toolbar = (Toolbar)findViewById(R.id.orderreceiveoutlettoolbar);
        setSupportActionBar(toolbar);
        ivnodata=(ImageView)findViewById(R.id.ivnodata);
        // The no-data image stays hidden until a fetch returns the "nodata" result.
        ivnodata.setVisibility(View.GONE);
        tvaddtoolbar.setText("Outlet for Confirmation");
        lvorderreceivesOutletNames.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,           int position, long id) {
                // Outlet ID, name and order count go to the next screen as string extras under the
                // keys "OutletID", "OutletName" and "OutletOrderCount". The row position picks the
                // outlet, since each row's id is always 0.
                Intent i = new Intent(getApplicationContext(), SalesOrderReceiveOrder.class);
                i.putExtra("OutletID", arrOutletList.get(position).getOUTLETID().toString());
                i.putExtra("OutletName", arrOutletList.get(position).getOUTLETNAME().toString());
                i.putExtra("OutletOrderCount", arrOutletList.get(position).getORDERCOUNT().toString());
                startActivity(i);
            }
        });

    }
    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, including the first one after onCreate. The outlet list is
        // therefore fetched again each time the user comes back, for example after handling an
        // outlet's orders on the next screen.
        new DisplayDataAsync().execute();

    }
    private class DisplayDataAsync extends AsyncTask<String, String, String> {
        // This load's list, made off the UI thread; onPostExecute shows it, so the list under the
        // shown adapter and the row clicks never changes.
        ArrayList<OutletFinalOrder> arrOutletList = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {
            arrOutletList.clear();
            // This network call blocks, so it is made here on the background thread and never in
            // onPostExecute.
            String strResult = oClsWeb.FunSalesOrderReceiveOutletList(DbConnection.strCompID,DbConnection.strUserID);
            // An empty reply and "[]" (an empty JSON array) both count as no data. Any other text
            // is parsed as a JSON array of OutletFinalOrder objects.
            if(!strResult.equalsIgnoreCase("") && !strResult.equalsIgnoreCase("[]"))
            {
                // Replaces the task's list with a new one; onPostExecute hands it to the adapter
                // and the click listener together, so list positions always match the rows the
                // adapter was built from.
                arrOutletList = new Gson().fromJson(strResult , new TypeToken<List<OutletFinalOrder>>(){}.getType());
                return "true";
            }
            else {
                return "nodata";
            }
        }
        @Override
        protected void onPostExecute(String strResult) {
            // The list is handed to the activity before any branch runs, so even on "nodata" the
            // click listener holds the same empty list as the adapter.
            OrderReceiveOutlet.this.arrOutletList = arrOutletList;
            ApproveAdapter oAdp = null;
            if (strResult.equalsIgnoreCase("true")) {
                oAdp = new ApproveAdapter(getApplicationContext(), arrOutletList);
                oAdp.notifyDataSetChanged();
                lvorderreceivesOutletNames.setAdapter(oAdp);
                lvorderreceivesOutletNames.setVisibility(View.VISIBLE);
                ivnodata.setVisibility(View.GONE);
            }
           else if (strResult.equalsIgnoreCase("nointernet")) {
                Toast.makeText(getApplicationContext(), "Internet not connected.", Toast.LENGTH_SHORT).show();
            }
            else if (strResult.equalsIgnoreCase("catch")) {
                Toast.makeText(getApplicationContext(), "Something went wrong.Try again", Toast.LENGTH_SHORT).show();
            }
            else if (strResult.equalsIgnoreCase("nodata")) {
                // The task's list was cleared at the start of the fetch, so this adapter is empty;
                // the list is hidden and the no-data image is shown instead.
                oAdp = new ApproveAdapter(getApplicationContext(), arrOutletList);
                oAdp.notifyDataSetChanged();
                lvorderreceivesOutletNames.setAdapter(oAdp);
                lvorderreceivesOutletNames.setVisibility(View.GONE);
                ivnodata.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Shows rows straight from the list passed to its constructor, without copying it. If that
     * list changes after it is handed over, the rows and the click positions change with it.
     */
    private class ApproveAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<OutletFinalOrder> arrOutlet = new ArrayList<>();
        public ApproveAdapter(Context context, ArrayList<OutletFinalOrder> arrData ) {
            this.context = context;
            this.arrOutlet = arrData;
        }
        @Override
        public int getCount() {
            return arrOutlet.size();
        }
        @Override
        public Object getItem(int position) {

            return arrOutlet.get(position);
        }
        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so onItemClick gets no useful id and works from the position
            // instead.
            return 0;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // The first time a row view is needed, it is inflated and its child views are stored
            // in a ViewHolder tag. Recycled rows reuse that holder instead of looking the views up
            // again.
            if(convertView == null){
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.outlet_names_for_sales_approval, null);
                holder = new ViewHolder();

                holder.name = (TextView) convertView.findViewById(R.id.myoutletTextView);
                holder.headerImage = (ImageView) convertView.findViewById(R.id.myoutletImageView);
                holder.ordercount=(TextView)convertView.findViewById(R.id.ordercount);
                convertView.setTag(holder);
            }else{

                holder = (ViewHolder) convertView.getTag();
            }

            holder.name.setText(arrOutlet.get(position).getOUTLETNAME());
            holder.ordercount.setText(arrOutlet.get(position).getORDERCOUNT());
            // The badge color is taken from the outlet object itself, passed as ColorGenerator's
            // key.
            int color = ColorGenerator.MATERIAL.getColor(arrOutlet.get(position));
            // The badge shows the first character of the outlet name in bold on a round shape,
            // e.g. a name starting with "R" gives "R".
            TextDrawable drawable = TextDrawable.builder().beginConfig().bold().endConfig().buildRound(arrOutlet.get(position).getOUTLETNAME().substring(0,1), color);
            holder.headerImage.setImageDrawable(drawable);
            return convertView;
        }
    }
    /**
     * Caches a row's two text views and its image, so getView can update recycled rows without
     * calling findViewById.
     */
    private class ViewHolder {
        TextView name,ordercount;
        ImageView headerImage;
    }
}
