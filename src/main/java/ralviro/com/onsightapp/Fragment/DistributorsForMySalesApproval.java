/*
 * Lists the outlets awaiting sales approval for the current company and user, and opens the
 * per-outlet approval screen when one is tapped. Each time the fragment resumes, DisplayDataAsync
 * fetches a JSON array from the web layer off the UI thread and parses it with Gson into
 * arrOutletList. Its onPostExecute then binds an ApproveAdapter over that same list. The click
 * listener reads arrOutletList by row position, so it indexes the elements the adapter last drew.
 * Company and user ids are read from static fields on DbConnection at each load.
 */
package ralviro.com.onsightapp.Fragment;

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

import androidx.fragment.app.Fragment;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Activity.OutletForMySalesApprovalActivity;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.OutletFinalOrder;
import ralviro.com.onsightapp.R;

public class DistributorsForMySalesApproval extends Fragment {

    private ListView lvOutlets;
    /**
     * Filled by the background load and shared with the adapter and the click listener; null until
     * the first successful load.
     */
    private ArrayList<OutletFinalOrder> arrOutletList;

    /**
     * Created with the fragment instance and reused for every load.
     */
    ClsWebConnection oClsWeb =new ClsWebConnection();
    DbConnection oDbCon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributors_for_my_sales_approval, container, false);
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        lvOutlets = (ListView)view.findViewById(R.id.lvOutletNames);
        lvOutlets.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The tapped row's outlet id, name and order count go out as strings, read from
                // arrOutletList at the row's position; tapping the third row sends element 2's
                // values.
                Intent i=new Intent(getActivity(), OutletForMySalesApprovalActivity.class);
                i.putExtra("OutletID",arrOutletList.get(position).getOUTLETID().toString());
                i.putExtra("OutletName",arrOutletList.get(position).getOUTLETNAME().toString());
                i.putExtra("OutletOrderCount",arrOutletList.get(position).getORDERCOUNT().toString());
                startActivity(i);

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new task starts on every resume, so coming back from the approval screen shows the
        // server's current list.
        new DisplayDataAsync().execute();
    }

    private class DisplayDataAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String response ="";
            // Runs on the background thread; the response is tested as text first, so an empty
            // string or the exact text "[]" counts as no data and never reaches Gson.
            response = oClsWeb.FunSalesApprovalOutletList(DbConnection.strCompID,DbConnection.strUserID);
            if(!response.equalsIgnoreCase("")&& !response.equalsIgnoreCase("[]"))
            {
                //-- Gson
                final Gson gson = new Gson();
                Type type = new TypeToken<List<OutletFinalOrder>>() {}.getType();
                // Assigned on the background thread; AsyncTask runs onPostExecute only after this
                // method returns, so the UI thread reads the new list there.
                arrOutletList = gson.fromJson(response, type);
                return "true";
            }
            else
                return "nodata";
        }

        @Override
        protected void onPostExecute(String result) {

            // Result strings are matched ignoring case; any value not listed leaves the list as it
            // was.
            if (result.equalsIgnoreCase("true"))
            {
                ApproveAdapter approveAdapter = new ApproveAdapter(getContext(),arrOutletList);
                lvOutlets.setAdapter(new ApproveAdapter(getContext(),arrOutletList));
                approveAdapter.notifyDataSetChanged();
                // The shown adapter holds arrOutletList itself, so row drawing and row clicks read
                // the same elements.
                lvOutlets.setAdapter(approveAdapter);

            }
            else if (result.equalsIgnoreCase("nointernet"))
            {
                Toast.makeText(getActivity(), "Internet not connected.", Toast.LENGTH_SHORT).show();
            }
            else if (result.equalsIgnoreCase("catch"))
            {
                Toast.makeText(getActivity(), "Something went wrong.Try again", Toast.LENGTH_SHORT).show();
            }
            else if (result.equalsIgnoreCase("nodata"))
            {
                // No outlet awaits approval any more, so none is listed.
                arrOutletList = new ArrayList<>();
                // Binding an adapter over the empty list clears rows left from an earlier load.
                ApproveAdapter approveAdapter = new ApproveAdapter(getContext(),arrOutletList);
                approveAdapter.notifyDataSetChanged();
                lvOutlets.setAdapter(approveAdapter);
            }

        }
    }

    private class ViewHolder{
        TextView name;
        TextView ordercount;
        ImageView headerImage;
    }

    /**
     * Adapter over the list it is given, held without copying; rows are recycled through
     * ViewHolder tags.
     */
    private class ApproveAdapter extends BaseAdapter {
        ArrayList<OutletFinalOrder> arrOutlet;
        Context context;
        LayoutInflater inflater;

        public ApproveAdapter(Context context, ArrayList<OutletFinalOrder> arrOutlet){
            this.context = context;
            this.arrOutlet = arrOutlet;
        }

        @Override
        public int getCount() {
            // The list is still null when nothing has been loaded yet
            return arrOutlet == null ? 0 : arrOutlet.size();
        }

        @Override
        public Object getItem(int position) {
            return arrOutlet.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are not used; the click listener works from the position alone.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row inflates the layout and stores its child views in a ViewHolder tag; a
            // recycled row takes the stored holder, so findViewById runs once per row view.
            if(convertView == null){
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.outlet_names_for_sales_approval,null);
                holder = new ViewHolder();
                holder.name = (TextView) convertView.findViewById(R.id.myoutletTextView);
                holder.headerImage = (ImageView) convertView.findViewById(R.id.myoutletImageView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            // Only the outlet name is written, and it is rewritten on each call because a recycled
            // row still shows the previous outlet.
            holder.name.setText(arrOutlet.get(position).getOUTLETNAME());
            ColorGenerator generator = ColorGenerator.MATERIAL;
            generator.getColor(arrOutlet.get(position));
            return convertView;
        }
    }
}
