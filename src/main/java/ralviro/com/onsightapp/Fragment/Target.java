/*
 * Lists the user's targets per mode, with visits and sales shown as achieved over target, and lets
 * the user share a report text through WhatsApp. onCreateView starts DiplayAsync, which checks
 * connectivity, fetches the target JSON and parses it with Gson into arrTarget. It then binds a
 * DisplayTargetAdapter on the main thread. The share button asks for confirmation; on "Yes",
 * DisplayDSR fetches the report, keeps it in message, and sends it as plain text. Both tasks
 * signal their outcome with marker strings and drop their result once the fragment is detached.
 */
package ralviro.com.onsightapp.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.TargetModel;
import ralviro.com.onsightapp.R;

public class Target extends Fragment {

    ClsWebConnection oclsWeb;
    ListView outletlistview;
    FloatingActionButton fabShareTarget;
    /**
     * Starts empty and is replaced by the parsed list. The adapter keeps a reference to whichever
     * list it was given.
     */
    ArrayList<TargetModel> arrTarget = new ArrayList<>();
    /**
     * Written in DisplayDSR's background step and read in its onPostExecute. It holds the report
     * with escaped line breaks already converted.
     */
    String message = "";



    public Target() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_target, container, false);
        oclsWeb = new ClsWebConnection();
        fabShareTarget =  view.findViewById(R.id.fabShareTarget);
        outletlistview = (ListView) view.findViewById(R.id.lvOutlet);
        new DiplayAsync().execute();

        fabShareTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Share Target");
                builder.setMessage("Would you like to Share your Target on Whatsapp ?");

                // "Yes" is attached to the negative button slot, and only this choice starts the
                // report fetch.
                builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                new DisplayDSR().execute();
                            }
                        }).start();
                    }
                });

                // Choosing "No" only closes the dialog.
                builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        return  view;
    }

    private class DiplayAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... voids) {
            String targetListData;


            try {
                if (oclsWeb.FunIsNetAvailable()) {
                    targetListData = oclsWeb.FunGetTargetList(DbConnection.strCompID, DbConnection.strUserID);

                    // The web layer's "NA", an empty JSON array and an empty string all count as
                    // no data. A Gson parse failure lands in "catch".
                    if (targetListData.equalsIgnoreCase("NA") || targetListData.equalsIgnoreCase("[]") || targetListData.equalsIgnoreCase("")) {
                        return "nodata";
                    } else {

                        Gson gson = new Gson();
                        arrTarget = gson.fromJson(targetListData, new TypeToken<List<TargetModel>>() {
                        }.getType());
                    }

                    return "true";
                } else {
                    return "nointernet";
                }

            } catch (Exception e) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // A tab no longer shown has nothing to update.
            if (getActivity() == null) {
                return;
            }
            // Only "true" and "nointernet" are handled. "nodata" and "catch" leave the list
            // unchanged and show no message.
            if (s.equalsIgnoreCase("true")) {
                // The adapter gets the application context, which it uses only to obtain a layout
                // inflater.
                outletlistview.setAdapter(new DisplayTargetAdapter(getActivity().getApplicationContext(), arrTarget));


            } else if (s.equalsIgnoreCase("nointernet")) {

                Toast.makeText(getActivity(), "Internet not connected", Toast.LENGTH_SHORT).show();


            }

        }
    }


    /**
     * Shows one row per TargetModel from the list it was built with; it neither copies nor
     * refreshes that list.
     */
    public class DisplayTargetAdapter extends BaseAdapter {
        ArrayList<TargetModel> arrayTarget;
        private Context mContext;
        private LayoutInflater layoutInflater;

        public DisplayTargetAdapter(Context context, ArrayList<TargetModel> results) {
            this.mContext = context;
            this.arrayTarget = results;
        }


        @Override
        public int getCount() {
            return arrayTarget.size();
        }

        @Override
        public Object getItem(int i) {
            return arrayTarget.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports the same id, 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View vi = convertView;
            Holder holder;

            // A row is inflated only when no recycled view is offered. A recycled view already
            // carries its Holder as its tag, so the three text-view lookups happen once per row
            // view.
            if (vi == null) {

                layoutInflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // With a null parent the attach flag has no effect, and the cell's root layout
                // parameters are not resolved against any parent.
                vi = layoutInflater.inflate(R.layout.target_list_cell, null, true);

                holder = new Holder();
                holder.tvName = (TextView) vi.findViewById(R.id.tvName);
                holder.tvVisit = (TextView) vi.findViewById(R.id.tvVisit);
                holder.tvSales = (TextView) vi.findViewById(R.id.tvSales);

                vi.setTag(holder);
            } else {
                holder = (Holder) vi.getTag();
            }


            holder.tvName.setText(arrayTarget.get(position).getMODE());
            // Shown as achieved / target; for example, 3 achieved of 10 targeted visits reads "3 /
            // 10".
            holder.tvVisit.setText((arrayTarget.get(position).getVISITACHIVE()) + " / " + (arrayTarget.get(position).getVISITTARGET()));
            holder.tvSales.setText((arrayTarget.get(position).getSALESACHIVE()) + " / " + (arrayTarget.get(position).getSALESTARGET()));

            return vi;
        }


        /**
         * Caches the row's text views so recycled rows skip findViewById.
         */
        public class Holder {
            TextView tvName, tvVisit, tvSales;

        }

    }


    /**
     * Started from the share dialog. It reports "true", "nodata", "nointernet" or "catch", just as
     * DiplayAsync does.
     */
    private class DisplayDSR extends AsyncTask<String, String, String> {

        protected String doInBackground(String... params) {
            try {
                if (oclsWeb.FunIsNetAvailable()) {
                    // The replace pattern is the regex \\n, which matches a backslash followed by
                    // the letter n. A reply holding a literal backslash-n between two words
                    // therefore comes out on two lines.
                    String dsrData = oclsWeb.FunGetDSR(DbConnection.strCompID, DbConnection.strUserID);

                    if (dsrData.equalsIgnoreCase("NA") || dsrData.equalsIgnoreCase("[]") || dsrData.equalsIgnoreCase("")) {
                        return "nodata";
                    } else {
                        // Turn escaped "\n" sequences into real line breaks
                        message = dsrData.replaceAll("\\\\n", "\n");
                    }

                    return "true";
                } else {
                    return "nointernet";
                }
            } catch (Exception e) {
                return "catch";
            }
        }

        protected void onPostExecute(String s) {
            // A tab no longer shown has nothing to share from.
            if (getActivity() == null) {
                return;
            }
            // Only "true" shares; "nodata" and "catch" end without any message.
            if (s.equalsIgnoreCase("true")) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, message);
                share.setType("text/plain");
                // This limits the intent to WhatsApp. It resolves only where that app is
                // installed; the chooser, started once, says so where it is not.
                share.setPackage("com.whatsapp");
                startActivity(Intent.createChooser(share, ""));
            } else if (s.equalsIgnoreCase("nointernet")) {

                Toast.makeText(getActivity(), "Internet not connected", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
