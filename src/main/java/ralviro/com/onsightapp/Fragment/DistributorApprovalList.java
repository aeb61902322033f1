/*
 * Lists outlets waiting for approval, reloading them each time the fragment resumes. onResume sets
 * the static DbConnection.isOutlet to true and starts DiplayAsync, which fetches from
 * FunOutletListForApproval and parses the JSON into the task's own list. On success, onPostExecute
 * hands that same list to the fragment's arrOutlet and to a new ApproveOutletAdapter, so the
 * outlet a tap reads matches the row that was shown. Each row shows the outlet's name, contact
 * person, mobile and site code, with a round coloured initial badge and a "+" badge. Tapping a row
 * finishes the host activity and opens ApprovalOutletDetails with that outlet.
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

public class DistributorApprovalList extends Fragment {
    TextView tvText;
    Toolbar toolbar;
    ListView outletlistview;
    DbConnection oDBCon;
    ClsWebConnection oclsWeb;
    String StrRouteName, strType;
    ProgressBar progressBar;
    /**
     * Empty until the first successful load, then replaced by each later successful load in
     * DiplayAsync.onPostExecute.
     */
    ArrayList<Outlet> arrOutlet = new ArrayList<>();
    ImageView ivnodata;
    ImageView ivNodata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_distributor_approval_list, container, false);
        outletlistview = (ListView) view.findViewById(R.id.outletlistview);
        oDBCon = new DbConnection(getActivity());
        oclsWeb = new ClsWebConnection();
        progressBar = (ProgressBar)view.findViewById(R.id.progressbar);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        tvText = (TextView) view.findViewById(R.id.tvText);
        ivnodata= (ImageView) view.findViewById(R.id.ivnodata);

        outletlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getActivity(), ApprovalOutletDetails.class);
                intent.putExtra("Outlet", arrOutlet.get(position));
                // The host activity is finished first, so leaving the details screen does not
                // return to this list.
                getActivity().finish();
                startActivity(intent);
            }
        });


        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must be set before each request, because DiplayAsync sends this static flag as the
        // string "true" and the outlet tab beside this one sets it to false.
        DbConnection.isOutlet = true;
        new DiplayAsync().execute();
    }

    public class ApproveOutletAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        String strisoutlet;
        private Context mContext;
        ArrayList<Outlet> arrayOutlet;

        public ApproveOutletAdapter(Context c, ArrayList<Outlet> arrayOutlet) {
            this.mContext = c;
            this.arrayOutlet = arrayOutlet;
        }

        @Override
        public int getCount() {
            return arrayOutlet.size();
        }

        @Override
        public Object getItem(int arg0) {
            return arrayOutlet.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            // Every row reports id 0; the click handler uses the position instead.
            return 0;
        }

        public class Holder {
            RelativeLayout llUpper;
            LinearLayout llLower;
            LinearLayout llVisitDays;
            TextView name;
            TextView person;
            TextView mobile;
            TextView outletCode;
            ImageView header;
            ImageView outletDetail;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            // A new cell is inflated only when no recycled view is offered. Its Holder is stored
            // in the tag, so a recycled view skips the findViewById lookups.
            if (convertView == null) {
                layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.outlet_list_cell, null);
                holder = new Holder();

                holder.header = (ImageView) convertView.findViewById(R.id.imgOutletListHeader);
                holder.name = (TextView) convertView.findViewById(R.id.listoutletname);
                holder.person = (TextView) convertView.findViewById(R.id.listcontactpname);
                holder.mobile = (TextView) convertView.findViewById(R.id.listcontactpcontactnumber);
                holder.outletCode = (TextView) convertView.findViewById(R.id.outletcode);
                holder.outletDetail = (ImageView) convertView.findViewById(R.id.imgOutletDetail);
                holder.llLower = (LinearLayout) convertView.findViewById(R.id.llLower);
                holder.llUpper = (RelativeLayout) convertView.findViewById(R.id.rlUpper);
                holder.llVisitDays = (LinearLayout) convertView.findViewById(R.id.llVisit);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            holder.name.setText(arrayOutlet.get(position).getOUTLETNAME());
            holder.person.setText(arrayOutlet.get(position).getPERSONNAME());
            holder.mobile.setText(arrayOutlet.get(position).getPERSONMOBILE());
            holder.outletCode.setText("Site Code : " + arrayOutlet.get(position).getOUTLETCODE());

            // substring(0, 1) needs at least one character, which this check guarantees before the
            // badges are built.
            if (!arrayOutlet.get(position).getOUTLETNAME().equalsIgnoreCase("")) {
                ColorGenerator generator = ColorGenerator.MATERIAL;
                // The colour is picked from the outlet name, so rows with equal names get equal
                // colours.
                int color = generator.getColor(arrayOutlet.get(position).getOUTLETNAME());

                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .bold()
                        .endConfig()
                        .buildRound(arrayOutlet.get(position).getOUTLETNAME().substring(0, 1), color);

                holder.header.setImageDrawable(drawable);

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
            // result starts as "catch", so an exception during the fetch, or a parse that fails
            // below, ends as "catch".
            String response, result = "catch";
            try {
                    // The flag is sent as the text "true" or "false".
                    response = oclsWeb.FunOutletListForApproval(DbConnection.strCompID, DbConnection.strUserID, String.valueOf(DbConnection.isOutlet));
                    // "NA", an empty reply and "[]" all count as no outlets.
                    if (response.equalsIgnoreCase("NA") || response.equalsIgnoreCase("") || response.equalsIgnoreCase("[]")) {
                        result = "nodata";
                        return result;
                    }
            } catch (Exception e) {
                return result;
            }
            // Parsing has its own try block. A failed parse leaves result at "catch" and leads to
            // the error toast.
            try {
                Gson gson = new Gson();
                arrOutlet = gson.fromJson(response, new TypeToken<List<Outlet>>() {
                }.getType());
                result = "true";
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // A tab no longer shown has nothing to update.
            if (getActivity() == null) {
                return;
            }
            progressBar.setVisibility(View.GONE);

            if (result.equalsIgnoreCase("true")) {
                // Publishing the task's list to the fragment keeps row taps in step with the
                // adapter built on the next line.
                DistributorApprovalList.this.arrOutlet = arrOutlet;
                outletlistview.setVisibility(View.VISIBLE);
                ApproveOutletAdapter outletListAdapter = new ApproveOutletAdapter(getActivity(), arrOutlet);
                outletlistview.setAdapter(outletListAdapter);

                ivnodata.setVisibility(View.GONE);
            } else if (result.equalsIgnoreCase("catch")) {
                Toast.makeText(getActivity(), "Something went wrong.Try again later", Toast.LENGTH_SHORT).show();
            } else if (result.equalsIgnoreCase("nodata")) {
                // The success branch sets the list visible again, undoing this.
                outletlistview.setVisibility(View.GONE);
                ivnodata.setVisibility(View.VISIBLE);
            }
        }
    }


}
