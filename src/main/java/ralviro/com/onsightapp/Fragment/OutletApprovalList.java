/*
 * Lists outlets waiting for approval and, when one is tapped, finishes the host activity and opens
 * the details screen. On every resume it sets the shared DbConnection.isOutlet flag to false and
 * starts DiplayAsync. That task shows the progress bar, fetches the list from the web layer with
 * the flag, and parses it into a list of its own. Its onPostExecute then swaps that list into the
 * fragment field and binds a fresh ApproveOutletAdapter, shows the no-data image, or shows an
 * error toast. Row clicks index the fragment's arrOutlet, which is kept equal to the list behind
 * the shown adapter.
 */
package ralviro.com.onsightapp.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Activity.ApprovalOutletDetails;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

public class OutletApprovalList extends Fragment {

    /**
     * Both connections are created in onCreateView, so they exist before onResume starts the first
     * load.
     */
    ClsWebConnection oclsWeb;
    DbConnection oDBCon;
    String strType, StrRouteName;

    ProgressBar progressBar;
    ImageView ivnodata;
    ListView outletlistview;
    TextView tvText;
    Toolbar toolbar;

    /**
     * Starts empty and is replaced, not changed in place, by each successful load in DiplayAsync.
     */
    ArrayList<Outlet> arrOutlet = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_outlet_approval_list, container, false);

        outletlistview = (ListView) view.findViewById(R.id.outletlistview);

        //--Db Connection
        oDBCon = new DbConnection(getActivity());

        //-- Web connection
        oclsWeb = new ClsWebConnection();
        progressBar = (ProgressBar)view.findViewById(R.id.progressbar);
        toolbar = (Toolbar)view.findViewById(R.id.toolbar);

        tvText=(TextView)view.findViewById(R.id.tvText);
        ivnodata=(ImageView)view.findViewById(R.id.ivnodata);

        outletlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The Outlet travels as an intent extra, which this putExtra call accepts only for
                // a Serializable or Parcelable type.
                Intent intent = new Intent(getActivity(), ApprovalOutletDetails.class);
                intent.putExtra("Outlet",arrOutlet.get(position));
                // The host activity is finished before the details screen starts, so pressing back
                // on the details screen does not return to this list.
                getActivity().finish();
                startActivity(intent);

            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every load: the distributor tab beside this one sets it to true. The flag goes
        // out as the string "false" through String.valueOf.
        DbConnection.isOutlet=false;
        new DiplayAsync().execute();
    }

    /**
     * Binds each Outlet to an outlet_list_cell row; getCount calls size directly, so it must be
     * given a non-null list.
     */
    public class ApproveOutletAdapter  extends BaseAdapter {

        private Context mContext;
        private LayoutInflater layoutInflater;
        ArrayList<Outlet> arrayOutlet;
        String strisoutlet;

        public ApproveOutletAdapter(Context mContext,  ArrayList<Outlet> arrayOutlet){
            this.mContext=mContext;
            this.arrayOutlet=arrayOutlet;
        }

        @Override
        public int getCount() {
            return arrayOutlet.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayOutlet.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Holds a row's child views in the row's tag, so they are looked up once per inflated row.
         */
        public class Holder{
            ImageView header;
            TextView name;
            TextView person;
            TextView mobile;
            TextView outletCode;
            ImageView outletDetail;
            LinearLayout llVisitDays;
            RelativeLayout llUpper;
            LinearLayout llLower;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Holder holder;
            if(convertView==null){
                layoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView=layoutInflater.inflate(R.layout.outlet_list_cell,null);

                holder=new Holder();
                holder.header=(ImageView)convertView.findViewById(R.id.imgOutletListHeader);
                holder.name=(TextView)convertView.findViewById(R.id.listoutletname);
                holder.person=(TextView)convertView.findViewById(R.id.listcontactpname);
                holder.mobile=(TextView)convertView.findViewById(R.id.listcontactpcontactnumber);
                holder.outletCode=(TextView)convertView.findViewById(R.id.outletcode);
                holder.outletDetail = (ImageView) convertView.findViewById(R.id.imgOutletDetail);

                holder.llLower = (LinearLayout) convertView.findViewById(R.id.llLower);
                holder.llUpper = (RelativeLayout) convertView.findViewById(R.id.rlUpper);
                holder.llVisitDays = (LinearLayout) convertView.findViewById(R.id.llVisit);
                convertView.setTag(holder);
            }
            else{
                holder=(Holder)convertView.getTag();
            }

            // Every text is set again on each call, because a recycled row still shows the
            // previous outlet's values.
            holder.name.setText(arrayOutlet.get(position).getOUTLETNAME());
            holder.person.setText(arrayOutlet.get(position).getPERSONNAME());
            holder.mobile.setText(arrayOutlet.get(position).getPERSONMOBILE());
            holder.outletCode.setText("Site Code : "+arrayOutlet.get(position).getOUTLETCODE());
            // The color is derived from the outlet name, so the same name gets the same palette
            // color each time its row is drawn.
            int color1 = ColorGenerator.MATERIAL.getColor(arrayOutlet.get(position).getOUTLETNAME());

            // substring(0,1) below needs at least one character, so an empty name skips both
            // icons.
            if (!arrayOutlet.get(position).getOUTLETNAME().equalsIgnoreCase("")) {

                // Round badge showing the name's first letter in bold on the name's color; a name
                // such as "Green Mart" gives "G".
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .bold()
                        .endConfig()
                        .buildRound(arrayOutlet.get(position).getOUTLETNAME().substring(0,1), color1);
                holder.header.setImageDrawable(drawable);

                // Plus sign in bold on a fixed light green rounded square with corner radius 10,
                // the same for every row.
                TextDrawable drawablePlus = TextDrawable.builder()
                        .beginConfig()
                        .bold()
                        .endConfig()
                        .buildRoundRect("+", Color.parseColor("#A5D6A7"), 10);
                holder.outletDetail.setImageDrawable(drawablePlus);

            }

            return convertView;
        }


    }

    /**
     * Loads the pending outlets in the background, then updates the list, the no-data image and
     * the progress bar on the UI thread.
     */
    private class DiplayAsync extends AsyncTask<String, String, String> {
        // This load's list, made off the UI thread; onPostExecute shows it, so the list that the
        // row clicks read changes with the shown adapter.
        ArrayList<Outlet> arrOutlet = new ArrayList<>();


        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {

            // Defaults to "catch", so an exception from the request or from parsing is reported as
            // the error toast.
            String strResult="catch";

            try
            {
                // A successful parse replaces the list with a new one; the shown adapter keeps the
                // old one until then.
                String StrResponse = oclsWeb.FunOutletListForApproval(DbConnection.strCompID,DbConnection.strUserID, String.valueOf(DbConnection.isOutlet));
                // "NA", an empty string and "[]" count as no data, matched ignoring case, so "na"
                // counts too; any other text goes to Gson.
                if (!StrResponse.equalsIgnoreCase("NA") && !StrResponse.equalsIgnoreCase("") && !StrResponse.equalsIgnoreCase("[]")) {

                    try {

                        arrOutlet = new Gson().fromJson(StrResponse, new TypeToken<List<Outlet>>(){}.getType());
                        // Set only after the parse succeeds; a failed parse leaves "catch".
                        strResult = "true";

                    } catch (Exception e) {


                    }

                }
                else
                    strResult = "nodata";
            }
            catch (Exception ex)
            {

            }
            return strResult;
        }

        @Override
        protected void onPostExecute(String result) {
            // A tab no longer shown has nothing to update.
            if (getActivity() == null) {
                return;
            }

            // Hidden for every result that reaches this point.
            progressBar.setVisibility(View.GONE);


            if (result.equalsIgnoreCase("true")){

                // Each successful load binds a new adapter to the newly parsed list, and shows
                // the list again after a load that had none.
                OutletApprovalList.this.arrOutlet = arrOutlet;
                outletlistview.setVisibility(View.VISIBLE);
                outletlistview.setAdapter(new ApproveOutletAdapter(getActivity(),arrOutlet));
                ivnodata.setVisibility(View.GONE);
            }else if (result.equalsIgnoreCase("catch")){
                // The list and the image stay as the previous load left them.
                Toast.makeText(getActivity(), "Something went wrong.Try again later", Toast.LENGTH_SHORT).show();
            }else if (result.equalsIgnoreCase("nodata")){
                // Only the no-data image is shown; the fragment's arrOutlet keeps its old
                // contents, but with the list hidden no row can be tapped.
                outletlistview.setVisibility(View.GONE);
                ivnodata.setVisibility(View.VISIBLE);
            }


        }
    }
}
