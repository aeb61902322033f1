/*
 * Shows one employee's attendance for the current month as a list, and lets present rows open maps
 * of where the employee checked in or out. onCreate reads the employee id and name from the
 * launching intent, binds the views and starts BackGroundAsync. That task queries the web service
 * off the UI thread and parses the JSON into arrAttendance. onPostExecute then does one of three
 * things: it hands the list to DisplayAdapter, shows the no-data image, or closes the screen with
 * a toast when there is no network or an exception occurred. DisplayAdapter colours each row by
 * whether an IN time was recorded and sets up the tap targets for that row.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.AttendanceModel;
import ralviro.com.onsightapp.R;

public class ViewJrAttendenceLoc extends AppCompatActivity {

    @BindView(R.id.lvAttendance)
    ListView lvAttendance;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivnodata)
    ImageView ivnodata;
    /**
     * Employee id taken from the intent extra; it is sent to the attendance query and passed on to
     * both map screens.
     */
    String selectedemployee;
    /**
     * doInBackground replaces this list wholesale with the parsed result, and the adapter receives
     * whatever list it holds when onPostExecute runs.
     */
    ArrayList<AttendanceModel> arrAttendance =new ArrayList<>();
    ClsWebConnection oclsWeb;
    @BindView(R.id.addToolbar)
    TextView addToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    String selectedemployeename;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_jr_attendence_loc);
        // Must run after setContentView so ButterKnife can find the bound ids, and before any
        // bound field below is used.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        selectedemployeename=getIntent().getStringExtra("selectedemployeename");
        selectedemployee=getIntent().getStringExtra("selectedemployee");
        addToolbar.setText("Attendence of "+selectedemployeename);
        oclsWeb=new ClsWebConnection();
        // Started only after the views are bound and oclsWeb exists, because onPreExecute and
        // doInBackground both use them.
        new BackGroundAsync().execute();
        lvAttendance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * Renders each AttendanceModel into an emp_attendence_list_cell row, reusing recycled rows
     * through a Holder kept in the view's tag.
     */
    private class DisplayAdapter extends BaseAdapter {
        LayoutInflater inflater ;
        private Context mContext;
        // whether the detail rows are expanded
        boolean flag = false;
        private ArrayList<AttendanceModel> arrAttendance = new ArrayList<>();
        public DisplayAdapter(Context context, ArrayList<AttendanceModel> arr) {
            this.mContext = context;
            // The adapter keeps the very list object it is given, so it sees the same entries as
            // the activity field at that moment.
            this.arrAttendance = arr;
            inflater = (LayoutInflater)mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
        }
        @Override
        public int getCount()
        {
            return arrAttendance.size();
        }
        @Override
        public Object getItem(int i)
        {
            return null;
        }
        @Override
        public long getItemId(int i)
        {
            return 0;
        }
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup)
        {

            final Holder mHolder;
            // A new row is inflated and its subviews are looked up once. A recycled row gets its
            // Holder back from the tag, so every setter below must reset any state the previous
            // row left behind.
            if (view == null) {
                view = inflater.inflate(R.layout.emp_attendence_list_cell, null);
                mHolder = new Holder();
                mHolder.textDate = view.findViewById(R.id.attendencedate);
                mHolder.txtDay = view.findViewById(R.id.tvday);
                mHolder.InTime = view.findViewById(R.id.intime);
                mHolder.OutTime = view.findViewById(R.id.outtime);
                mHolder.Status = view.findViewById(R.id.attendencestatus);
                mHolder.bottomLayer=view.findViewById(R.id.bottomLinear);
                mHolder.upperLayer=view.findViewById(R.id.upperLinear);
                view.setTag(mHolder);
            } else{
                mHolder =  (Holder) view.getTag();
            }
            arrAttendance.get(i).getIN();
            Log.d("Date", arrAttendance.get(i).getDATE().toString());
            Log.d("day", arrAttendance.get(i).getDAY().toString());
            Log.d("time", arrAttendance.get(i).getIN().toString());
            Log.d("Out", arrAttendance.get(i).getOUT().toString());
            mHolder.textDate.setText(arrAttendance.get(i).getDATE().toString());
            mHolder.txtDay.setTextColor(Color.parseColor("#ff000000"));
            mHolder.txtDay.setText(arrAttendance.get(i).getDAY().toString());
            String strIntime=arrAttendance.get(i).getIN().toString();
            String strOuttime=arrAttendance.get(i).getOUT().toString();

            // A row whose IN time is the string NA, in any case, counts as not attended: status,
            // IN and OUT all turn orange and IN is not a link.
            if (strIntime.equalsIgnoreCase("NA")) {
                mHolder.Status.setTextColor(Color.parseColor("#FF8000"));
                mHolder.InTime.setTextColor(Color.parseColor("#FF8000"));
                mHolder.OutTime.setTextColor(Color.parseColor("#FF8000"));
                mHolder.InTime.setText("IN : NA");
                mHolder.Status.setText("NA");
                // a recycled cell may carry a present row's link
                mHolder.InTime.setPaintFlags(mHolder.InTime.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                mHolder.InTime.setOnClickListener(null);
            }
            else{
                // An IN time that is not NA marks the row Present in green and resets IN and OUT
                // to black.
                mHolder.InTime.setText("IN :"+arrAttendance.get(i).getIN().toString());
                mHolder.Status.setText("Present");
                mHolder.Status.setTextColor(Color.parseColor("#4CAF50"));
                // a recycled cell may carry a not-attended row's orange
                mHolder.InTime.setTextColor(Color.parseColor("#ff000000"));
                mHolder.OutTime.setTextColor(Color.parseColor("#ff000000"));
                // The underline marks IN as tappable; the tap opens MapGetCheckInLocation for this
                // employee and this row's date.
                mHolder.InTime.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                mHolder.InTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent iLocation = new Intent(ViewJrAttendenceLoc.this, MapGetCheckInLocation.class);
                        iLocation.putExtra("selectedemployee", selectedemployee);
                        // i is the final position captured for this binding, so the listener reads
                        // the date of the row it was bound to.
                        iLocation.putExtra("attedate", arrAttendance.get(i).getDATE());
                        ViewJrAttendenceLoc.this.startActivity(iLocation);
                    }
                });

            }
            // OUT is handled separately from IN, so a present row can still show OUT : NA with no
            // link when no check-out was recorded.
            if(strOuttime.equalsIgnoreCase("NA")){
                mHolder.OutTime.setText("OUT : NA");
                // a recycled cell may carry a real OUT time's link
                mHolder.OutTime.setPaintFlags(mHolder.OutTime.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
                mHolder.OutTime.setOnClickListener(null);

            }
            else{
                mHolder.OutTime.setText("OUT :"+arrAttendance.get(i).getOUT().toString());
                mHolder.OutTime.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                mHolder.OutTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap on a real OUT time opens MapGetCheckOutLocation with the same
                        // employee id and row date as the check-in map.
                        Intent iLocation = new Intent(ViewJrAttendenceLoc.this, MapGetCheckOutLocation.class);
                        iLocation.putExtra("selectedemployee", selectedemployee);
                        iLocation.putExtra("attedate", arrAttendance.get(i).getDATE());
                        ViewJrAttendenceLoc.this.startActivity(iLocation);
                    }
                });
            }
            // flag belongs to the whole adapter, so every row bound from here shows its bottom
            // layer in the same expanded or collapsed state.
            if(flag){
                mHolder.bottomLayer.setVisibility(View.VISIBLE);
            }
            else{
                mHolder.bottomLayer.setVisibility(View.GONE);

            }
                // This reads the status text set above, so it is NA exactly when the IN time was
                // NA.
                if(mHolder.Status.getText().toString().equalsIgnoreCase("NA")){

                    // setOnClickListener in the other branch makes the layout clickable, so a
                    // recycled cell that used to be a present row is switched back off here.
                    mHolder.upperLayer.setClickable(false);
                }
                else {
                    mHolder.upperLayer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Flipping the shared flag changes only this row's view at once; other
                            // visible rows follow it only when getView binds them again.
                            flag = !flag;
                            if (flag) {
                                mHolder.bottomLayer.setVisibility(View.VISIBLE);
                            } else {
                                mHolder.bottomLayer.setVisibility(View.GONE);

                            }


                        }
                    });
                }


            return view;

        }

        private class Holder {


            TextView textDate;

                TextView txtDay;
              TextView InTime;
                TextView Status;
                LinearLayout bottomLayer;
                LinearLayout upperLayer;
                TextView OutTime;

        }
    }
    /**
     * Fetches the current month's attendance and returns one of four result strings, true, nodata,
     * nointernet or catch, which onPostExecute switches on.
     */
    private class BackGroundAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {

            try {

                if (ClsWebConnection.FunIsNetAvailable()) {
                    Calendar c = Calendar.getInstance();
                    int year = c.get(Calendar.YEAR);
                    String strYear = String.valueOf(year);
                    // Calendar.MONTH counts from zero, so March gives 2 and is sent as "3".
                    int month = (c.get(Calendar.MONTH) + 1);
                    String strMonth = String.valueOf(month);
                    String strAttendance = oclsWeb.FunViewAttendance(DbConnection.strCompID,selectedemployee,strMonth,strYear);
                    // An empty body, NA or an empty JSON array all count as no records.
                    if (!strAttendance.equalsIgnoreCase("") && !strAttendance.equalsIgnoreCase("NA") && !strAttendance.equalsIgnoreCase("[]")) {
                        arrAttendance.clear();
                        Gson gson = new Gson();
                        // Gson puts a new list object into the field; the clear above only empties
                        // the previous list.
                        arrAttendance = gson.fromJson(strAttendance, new TypeToken<List<AttendanceModel>>() {
                        }.getType());
                        return "true";

                    } else {
                        return "nodata";
                    }
                }
                else{
                    return "nointernet";
                }

            } catch (Exception e) {
                e.printStackTrace();
                // Any exception, including a Gson parse failure or a failed request, ends up as
                // catch.
                return "catch";
            }

        }

        @Override
        protected void onPostExecute(String result) {

            progressBar.setVisibility(View.GONE);
            if(result.equalsIgnoreCase("true")){
                // The application context is used only to get the inflater; the map screens are
                // started from the activity itself.
                lvAttendance.setAdapter(new DisplayAdapter(getApplicationContext(),arrAttendance));
                ivnodata.setVisibility(View.GONE);
            }
            else if(result.equalsIgnoreCase("catch")){
                Toast.makeText(getApplicationContext(), "Something went wrong. Contact the Administrator", Toast.LENGTH_SHORT).show();
                // Both the catch and nointernet results close the screen after their toast, so the
                // user returns to the previous screen.
                finish();
            }
            else if(result.equalsIgnoreCase("nointernet")){
                Toast.makeText(getApplicationContext(), "Internet not connected", Toast.LENGTH_SHORT).show();
                finish();

            }
            else if(result.equalsIgnoreCase("nodata")){
                ivnodata.setVisibility(View.VISIBLE);
                // With no records the list is hidden and the no-data image takes its place.
                lvAttendance.setVisibility(View.GONE);
            }

        }
    }
}
