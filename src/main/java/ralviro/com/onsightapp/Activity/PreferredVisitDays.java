/*
 * Lets the user pick preferred visit days and one preferred time slot for the current outlet,
 * using the company, user and outlet values held in DbConnection's static fields. onCreate starts
 * loadData and loadTimeMaster. Their results fill DaysAdapter in a horizontal RecyclerView and
 * TimeAdapter in a ListView. Each day tap flips that day's flag and at once sends the whole
 * selected set through SubmitDay. A time tap only records strSelectedTimeId, which the Save button
 * sends through saveTimeMaster. Every task's doInBackground returns a status string, and its
 * onPostExecute turns that string into an adapter, a toast or finish().
 */
package ralviro.com.onsightapp.Activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.TimeMaster;
import ralviro.com.onsightapp.R;

public class PreferredVisitDays extends AppCompatActivity {

    @BindView(R.id.rvDays)
    RecyclerView rvDays;

    /**
     * Filled by loadData with one entry per JSON object, kept index-aligned with arrStatus, and
     * handed by reference to DaysAdapter.
     */
    ArrayList<String> arrName = new ArrayList<>();

    RecyclerView rvList;
    ArrayList<String> arrStatus = new ArrayList<String>();
    /**
     * Gets one parsed STATUS value per time slot each time a TimeAdapter is built.
     */
    ArrayList<Boolean> arrImgClicked = new ArrayList<Boolean>();
    Dialog dialog;
    @BindView(R.id.rvTime)
    ListView rvTime;
    /**
     * Replaced as a whole by the Gson result in loadTimeMaster, then passed to TimeAdapter.
     */
    ArrayList<TimeMaster> ArrTime = new ArrayList<>();
    ArrayList<String> arrRenew = new ArrayList<>();
    ArrayList<Boolean> arrTimeFlag = new ArrayList<>();
    ArrayList<String> arrTimeID = new ArrayList<>();
    ArrayList<String> arrTime = new ArrayList<>();
    ArrayList<String> arrTimeStatus = new ArrayList<>();
    ClsWebConnection oClsWeb = new ClsWebConnection();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addToolbar)
    TextView addToolbar;

    @BindView(R.id.llPrefer)
    LinearLayout llPrefer;
    @BindView(R.id.btnSave)
    Button btnSave;


    /**
     * Stays empty until TimeAdapter finds a slot whose STATUS is true, or until the user taps a
     * time row.
     */
    private String strSelectedTimeId = "";
    /**
     * Stays false while time rows show the server's STATUS. The first row tap sets it to true, and
     * from then on only TimeAdapter's lastCheckedPosition row is drawn green.
     */
    private boolean BlnFill = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferred_visit_days);
        // Must come after setContentView, because binding looks up views in the layout that was
        // just inflated.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        addToolbar.setText(DbConnection.strOutletName);
        // getSupportActionBar() returns the toolbar only because setSupportActionBar ran first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        LinearLayoutManager layoutManager
                = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvDays.setLayoutManager(layoutManager);


        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the slot last tapped, else the one the server holds, else the empty string.
                new saveTimeMaster().execute(strSelectedTimeId);

            }
        });


        // execute() queues both tasks on AsyncTask's default serial executor, so the day list
        // loads before the time list.
        new loadData().execute();
        new loadTimeMaster().execute();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Pressing up behaves exactly like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * arrFlag must hold at least as many entries as arrName. For days Mon, Tue and Wed with flags
     * true, false and true, the request carries "Mon#Wed".
     */
    public void saveDays(ArrayList<String> arrName, ArrayList<Boolean> arrFlag) {
        StringBuilder sb = new StringBuilder();
        if (arrName.size() > 0) {
            for (int i = 0; i < arrName.size(); i++) {
                if (arrFlag.get(i)) {
                    // selected days are joined with '#'
                    if (sb.length() == 0)
                        sb.append(arrName.get(i));
                    else
                        sb.append('#' + arrName.get(i));
                }
            }
            // Sends the string even when no day is flagged, in which case it is empty. Nothing is
            // sent only when arrName is empty.
            new SubmitDay().execute(sb.toString());
        }
    }


    /**
     * Posts the '#'-joined day string for the current outlet and user. The result is the server's
     * reply, "nointernet" or "catch".
     */
    private class SubmitDay extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                if (ClsWebConnection.FunIsNetAvailable()) {
                    return oClsWeb.FunSetDayMaster(DbConnection.strCompID, DbConnection.strUserID,
                            DbConnection.strOutletID, strings[0]);
                } else {
                    return "nointernet";
                }
            } catch (Exception e) {
                // Any exception becomes "catch", which onPostExecute shows as "Please try again".
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // A successful save shows no message. Any other reply that is not "nointernet" shows
            // "Please try again".
            if (!s.equalsIgnoreCase("true")) {
                if (s.equalsIgnoreCase("nointernet")) {
                    Toast.makeText(getApplicationContext(), "Internet not connected", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * Shares the activity's arrName and arrStatus lists, but keeps its own arrFlag. Taps change
     * arrFlag and never change arrStatus.
     */
    public class DaysAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        Context context;
        ArrayList<String> arrName = new ArrayList<String>();
        ArrayList<String> arrStatus = new ArrayList<String>();
        ArrayList<Boolean> arrFlag = new ArrayList<>();
        private int lastCheckedPosition = 0;

        public DaysAdapter(Context mContext, ArrayList<String> arrName, ArrayList<String> arrStatus) {

            this.arrName = arrName;
            this.context = mContext;
            this.arrStatus = arrStatus;
            // Boolean.parseBoolean ignores case and treats anything other than "true" as false. So
            // "True" marks a day as chosen, and "" or "1" does not.
            for (int i = 0; i < arrStatus.size(); i++) {
                arrFlag.add(Boolean.parseBoolean(arrStatus.get(i)));
            }
        }


        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_visit_days, parent, false);

            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
            holder.tvName.setText(arrName.get(position));
            // The mark is drawn from arrFlag, which starts as the loaded status and follows the
            // taps.
            if (arrFlag.get(position)) {
                holder.tvImage.setBackground(getResources().getDrawable(R.drawable.squarebackground));
            } else {
                holder.tvImage.setBackground(getResources().getDrawable(R.drawable.blankdrawable));
            }
            // The listener is set again on every bind, so a recycled row always toggles its
            // current position and not the one it showed before.
            holder.llDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Flips the flag first, so the repaint and the save below both see the new
                    // state.
                    arrFlag.set(position, !arrFlag.get(position));
                    if (arrFlag.get(position)) {
                        holder.tvImage.setBackground(getResources().getDrawable(R.drawable.squarebackground));
                    } else {
                        holder.tvImage.setBackground(getResources().getDrawable(R.drawable.blankdrawable));
                    }
                    // Every tap saves the full set of chosen days, not just the day that changed.
                    saveDays(arrName, arrFlag);
                }
            });
        }

        @Override
        public int getItemCount() {
            return arrName.size();
        }


    }


    /**
     * The generated RecyclerViewHolder binding fills the three view fields. Day taps are handled
     * by DaysAdapter's listener on llDay.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tvImage)
        TextView tvImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.llDay)
        LinearLayout llDay;

        public RecyclerViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Attach a click listener to the entire row view
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }


    /**
     * Fetches the outlet's day list, fills arrName and arrStatus, and on "true" puts a new
     * DaysAdapter on rvDays.
     */
    private class loadData extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                // DaysAdapter holds these same list objects, so clearing them also empties the
                // adapter's data.
                arrName.clear();
                arrStatus.clear();
                if (ClsWebConnection.FunIsNetAvailable()) {
                    String strData = oClsWeb.FunGetDayMaster(DbConnection.strCompID,
                            DbConnection.strOutletID);

                    // An empty reply or "[]" returns "nodata", and rvDays is left without an
                    // adapter.
                    if (!strData.equalsIgnoreCase("") && !strData.equalsIgnoreCase("[]")) {

                        JSONArray jsonArray;
                        jsonArray = new JSONArray(strData);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jr = jsonArray.getJSONObject(i);

                            arrName.add(jr.optString("DAY"));
                            // optString returns "" for a missing key, and "" parses as false, so
                            // such a day starts out unselected.
                            arrStatus.add(jr.optString("STATUS"));

                        }
                        return "true";
                    } else {
                        return "nodata";
                    }

                } else {
                    return "nointernet";
                }
            } catch (Exception e) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            if (s.equalsIgnoreCase("true")) {
                DaysAdapter daysAdapter = new DaysAdapter(PreferredVisitDays.this, arrName, arrStatus);
                rvDays.setAdapter(daysAdapter);
            } else if (s.equalsIgnoreCase("nointernet")) {
                Toast.makeText(getApplicationContext(), "Internet not connected", Toast.LENGTH_SHORT).show();
            } else {
                // "nodata" and "catch" both end up here.
                Toast.makeText(getApplicationContext(), "No records", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Fetches the outlet's time slots, decodes them with Gson into a list of TimeMaster, and on
     * "true" puts a TimeAdapter on rvTime.
     */
    private class loadTimeMaster extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                arrTime.clear();
                arrTimeID.clear();


                if (ClsWebConnection.FunIsNetAvailable()) {
                    String strTime = oClsWeb.FunGetTimeMaster(DbConnection.strCompID, DbConnection.strOutletID);
                    if (!strTime.equalsIgnoreCase("") && !strTime.equalsIgnoreCase("[]")) {


                        Gson gson = new Gson();
                        Type type = new TypeToken<List<TimeMaster>>() {
                        }.getType();
                        ArrTime = gson.fromJson(strTime, type);
                        return "true";
                    } else {
                        return "nodata";
                    }

                } else {
                    return "nointernet";
                }
            } catch (Exception e) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            if (s.equalsIgnoreCase("true")) {
                // Building the adapter on the main thread also sets strSelectedTimeId from the
                // server's STATUS values.
                TimeAdapter adapter = new TimeAdapter(PreferredVisitDays.this, ArrTime);
                adapter.notifyDataSetChanged();

                rvTime.setAdapter(adapter);


            } else if (s.equalsIgnoreCase("nointernet")) {
                Toast.makeText(getApplicationContext(), "Internet not connected", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "No records", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Shows one row per TimeMaster and lets only one row be chosen. lastCheckedPosition starts at
     * -1, so no row is green after a tap until that tap sets it.
     */
    public class TimeAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        ArrayList<TimeMaster> listTime = new ArrayList<>();
        ArrayList<Boolean> arrListClicked = new ArrayList<Boolean>();
        int lastCheckedPosition = -1;

        public TimeAdapter(Context context, ArrayList<TimeMaster> listTime) {
            this.context = context;
            this.listTime = listTime;

            // When several slots report true, the last one wins. With statuses false, true and
            // true, the id of index 2 is kept.
            for (int i = 0; i < this.listTime.size(); i++) {
                arrImgClicked.add(Boolean.parseBoolean(listTime.get(i).getSTATUS()));
                // the slot the server holds is the one saved until another is tapped
                if (Boolean.parseBoolean(listTime.get(i).getSTATUS())) {
                    strSelectedTimeId = listTime.get(i).getTIMEID();
                }
            }
        }

        @Override
        public int getCount() {
            return listTime.size();
        }

        @Override
        public Object getItem(int i) {
            return listTime.get(i);
        }

        @Override
        public long getItemId(int i) {
            return arrImgClicked.size();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {


            Holder holder;
            // A fresh row is inflated only when there is no view to reuse. Its Holder is kept in
            // the tag so later binds skip findViewById.
            if (convertView == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_time_preferred, null);

                holder = new Holder();

                holder.name = (TextView) convertView.findViewById(R.id.tvName);
                holder.Timeid = (TextView) convertView.findViewById(R.id.tvTimeid);
                holder.imgApproveHeader = (ImageView) convertView.findViewById(R.id.imgApproveHeader);
                holder.imgUnApproveHeader = (ImageView) convertView.findViewById(R.id.imgUnApproveHeader);
                holder.llRow = (LinearLayout) convertView.findViewById(R.id.llRow);
                holder.tvTimeImage = (TextView) convertView.findViewById(R.id.tvTimeImage);



                convertView.setTag(holder);
            } else {

                holder = (Holder) convertView.getTag();
            }

            holder.name.setText(listTime.get(position).getTIMEDESC());
            holder.Timeid.setText(listTime.get(position).getTIMEID());

            ColorGenerator generator = ColorGenerator.MATERIAL;
            generator.getColor(listTime.get(position).getTIMEDESC());

            // A green dot with a blank label marks the chosen slot, and a gray "X" marks the
            // others.
            final TextDrawable ImgGreen = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound(" ", Color.GREEN);
            final TextDrawable drawableX = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound("X", Color.GRAY);


            // Before any tap, each row copies its own STATUS. This marks the same rows that the
            // constructor counted as true, because both compare without regard to case.
            if (!BlnFill) {

                if(listTime.get(position).getSTATUS().equalsIgnoreCase("true")) {
                    holder.imgUnApproveHeader.setVisibility(View.VISIBLE);
                    holder.imgApproveHeader.setImageDrawable(ImgGreen);
                    // Points to whichever true row was drawn last, but the next tap overwrites it.
                    lastCheckedPosition = position;
                }else{
                    holder.imgApproveHeader.setImageDrawable(drawableX);
                    holder.imgUnApproveHeader.setVisibility(View.GONE);
                }
            } else {

                    // After a tap, only the recorded position is drawn green, whatever the
                    // server's STATUS says.
                    if (lastCheckedPosition != position) {
                    holder.imgApproveHeader.setImageDrawable(drawableX);
                    holder.imgUnApproveHeader.setVisibility(View.GONE);
                } else {
                    holder.imgApproveHeader.setImageDrawable(ImgGreen);
                    holder.imgUnApproveHeader.setVisibility(View.VISIBLE);
                }
            }


            final Holder mHolder = holder;

            holder.llRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        BlnFill = true;
                        mHolder.imgApproveHeader.setImageDrawable(ImgGreen);
                        mHolder.imgUnApproveHeader.setVisibility(View.VISIBLE);


                    } catch (Exception e) {

                        Log.d("Exception", e.toString());
                    }
                    // The position must be set before notifyDataSetChanged, so that the redraw
                    // turns the row that was green before back to "X".
                    lastCheckedPosition = position;



                    notifyDataSetChanged();
                    strSelectedTimeId = listTime.get(position).getTIMEID();


                }
            });


            return convertView;
        }


        /**
         * Caches one row's views so that getView can rebind without looking them up again.
         */
        class Holder {
            TextView name, Timeid, tvTimeImage;
            ImageView imgUnApproveHeader, imgApproveHeader;

            LinearLayout llRow;

        }
    }


    /**
     * Posts the chosen time id. The result is the server's reply, "nointernet" or "catch".
     */
    private class saveTimeMaster extends AsyncTask<String, String, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strData) {
            try {
                if (ClsWebConnection.FunIsNetAvailable()) {
                    // strData[0] is strSelectedTimeId at the moment Save was pressed, and it can
                    // be empty.
                    return oClsWeb.FunSetFavouriteTime(DbConnection.strCompID,
                            DbConnection.strUserID, DbConnection.strOutletID, strData[0]);
                } else {
                    return "nointernet";
                }
            } catch (Exception e) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            if (s.equalsIgnoreCase("true")) {
                Toast.makeText(getApplicationContext(), "Preferred Time set successfully", Toast.LENGTH_SHORT).show();
                // The screen closes only after a "true" reply. Any other result leaves it open so
                // the user can try again.
                finish();

            } else if (s.equalsIgnoreCase("nointernet")) {
                Toast.makeText(getApplicationContext(), "Internet not connected", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
