/*
 * Lists the signed-in user's attendance for the current month and, from the menu, opens the list
 * of employees who report to them. onCreate starts BackGroundAsync, which fetches the month's
 * records and parses them into arrAttendance. Its onPostExecute hands that list to DisplayAdapter
 * or shows the no-data image, and it closes the screen on network loss or errors. The calendar
 * menu item runs DiplayEmpAsync, which fetches the team and moves to MyJuniorEmployee only when
 * the reply parses. Both tasks read the company and user ids from static DbConnection fields,
 * which must be set before this screen opens.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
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
import ralviro.com.onsightapp.Model.MyEmp;
import ralviro.com.onsightapp.R;

public class Attendance extends AppCompatActivity {

    ClsWebConnection oclsWeb;
    /**
     * Replaced wholesale by each successful parse, then given to the adapter by reference.
     */
    ArrayList<AttendanceModel> arrAttendance = new ArrayList<>();
    ArrayList<MyEmp> arrmyJrEmp = new ArrayList<>();

    @BindView(R.id.lvAttendance)
    ListView lvAttendance;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivnodata)
    ImageView ivnodata;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvaddtoolbar)
    TextView tvaddtoolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        tvaddtoolbar.setText("Attendence of "+DbConnection.strUserName);
        oclsWeb = new ClsWebConnection();

        new BackGroundAsync().execute();

        // Row taps do nothing here; rows react through the click listener that DisplayAdapter sets
        // on each row's upper part.
        lvAttendance.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_attendence, menu);

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the calendar item starts work; other items fall through to the default handling.
        if (item.getItemId() == R.id.view_calendar) {
            new DiplayEmpAsync().execute();
        }
        return super.onOptionsItemSelected(item);
    }
    private class DiplayEmpAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected String doInBackground(String... strings) {
            // Blocking web call, so it runs in doInBackground.
            String data = oclsWeb.FunGetMyTeam(DbConnection.strCompID, DbConnection.strUserID);

            // An empty string and an empty JSON array both mean the user has no team.
            if (data.equalsIgnoreCase("") || data.equalsIgnoreCase("[]")) {
                return "nodata";
            } else {
                // A reply that is not such a list is reported as "catch", as the sibling task does.
                try {
                    arrmyJrEmp = new Gson().fromJson(data, new TypeToken<List<MyEmp>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    return "catch";
                }

                return "true";
            }

        }
        @Override
        protected void onPostExecute(String s) {
            progressBar.setVisibility(View.GONE);
            // Only the current user's name is passed on; the parsed list stays in this activity.
            if (s.equalsIgnoreCase("true")) {
                Intent i = new Intent(Attendance.this, MyJuniorEmployee.class);
                i.putExtra("senioremp", DbConnection.strUserName);
                startActivity(i);

            } else if (s.equalsIgnoreCase("catch")) {
                Toast.makeText(getApplicationContext(), "Something went wrong. Contact the Administrator", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(Attendance.this, "No Junior", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private class BackGroundAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... args) {
            try {

                // Checked first so that an offline device ends with "nointernet" rather than a
                // failed request.
                if (ClsWebConnection.FunIsNetAvailable()) {

                    Calendar oCal = Calendar.getInstance();

                    String strYear = String.valueOf(oCal.get(Calendar.YEAR));
                    // Calendar months count from zero, so the +1 sends the calendar number: for
                    // March, MONTH is 2 and strMonth is "3".
                    String strMonth = String.valueOf(oCal.get(Calendar.MONTH) + 1);
                    String data = oclsWeb.FunViewAttendance(DbConnection.strCompID, DbConnection.strUserID, strMonth, strYear);//CompanyID,EmpID
                    // Three replies mean no records: empty text, "NA", or an empty JSON array.
                    if (data.equalsIgnoreCase("") || data.equalsIgnoreCase("NA") || data.equalsIgnoreCase("[]")) {
                        return "nodata";
                    } else {
                        arrAttendance.clear();
                        // The parsed list replaces the cleared one; malformed JSON throws into the
                        // catch below and yields "catch".
                        arrAttendance = new Gson().fromJson(data, new TypeToken<List<AttendanceModel>>() {
                        }.getType());
                        return "true";
                    }
                } else {
                    return "nointernet";
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String strResult) {
            progressBar.setVisibility(View.GONE);

            // Error and offline results close the screen after the toast, while no data keeps it
            // open with the image in place of the list.
            if (strResult.equalsIgnoreCase("true")) {
                lvAttendance.setAdapter(new DisplayAdapter(getApplicationContext(), arrAttendance));
                ivnodata.setVisibility(View.GONE);
            } else if (strResult.equalsIgnoreCase("catch")) {
                Toast.makeText(getApplicationContext(), "Something went wrong. Contact the Administrator", Toast.LENGTH_SHORT).show();
                finish();
            } else if (strResult.equalsIgnoreCase("nointernet")) {
                Toast.makeText(getApplicationContext(), "Internet not connected", Toast.LENGTH_SHORT).show();
                finish();
            } else if (strResult.equalsIgnoreCase("nodata")) {
                ivnodata.setVisibility(View.VISIBLE);
                lvAttendance.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills each attendance row from the list it is given; rows are recycled through a Holder
     * stored as the view's tag.
     */
    private class DisplayAdapter extends BaseAdapter {

        private ArrayList<AttendanceModel> arrAttendance = new ArrayList<>();
        private Context mContext;
        LayoutInflater inflater;

        public DisplayAdapter(Context context, ArrayList<AttendanceModel> arrAttendance) {
            super();
            this.mContext = context;
            this.arrAttendance = arrAttendance;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // getItem and getItemId below return fixed placeholders, so the row count is the only
            // list fact that ListView gets from here.
            return arrAttendance.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * One toggle shared by the whole adapter, not one per row: expanding one row flips it for
         * every row bound afterwards, so rows scrolled into view open or closed to match.
         */
        boolean flag = false;

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final Holder mHolder;

            // Inflating only when no recycled view is offered, and caching the lookups in Holder,
            // keeps scrolling from repeating findViewById.
            if (view == null) {
                view = inflater.inflate(R.layout.emp_attendence_list_cell, null);
                mHolder = new Holder();
                mHolder.textDate = view.findViewById(R.id.attendencedate);
                mHolder.txtDay = view.findViewById(R.id.tvday);
                mHolder.InTime = view.findViewById(R.id.intime);
                mHolder.OutTime = view.findViewById(R.id.outtime);
                mHolder.Status = view.findViewById(R.id.attendencestatus);
                mHolder.bottomLayer = view.findViewById(R.id.bottomLinear);
                mHolder.upperLayer = view.findViewById(R.id.upperLinear);
                view.setTag(mHolder);
            } else {
                mHolder = (Holder) view.getTag();
            }


            arrAttendance.get(position).getIN();
            Log.d("Date", (arrAttendance.get(position).getDATE()).toString());
            Log.d("day", (arrAttendance.get(position).getDAY()).toString());
            Log.d("time", (arrAttendance.get(position).getIN()).toString());
            Log.d("Out", String.valueOf(arrAttendance.get(position).getOUT()));

            mHolder.textDate.setText(arrAttendance.get(position).getDATE().toString());
            mHolder.txtDay.setTextColor(Color.parseColor("#ff000000"));
            mHolder.txtDay.setText(arrAttendance.get(position).getDAY().toString());

            // IN holds the text "NA" for a day with no check-in; that value switches the row to
            // its absent styling below.
            String strIN = (arrAttendance.get(position).getIN()).toString();
            String strOUT = String.valueOf(arrAttendance.get(position).getOUT());

            // Every color is set in both branches because a recycled view keeps whatever colors
            // its previous row left.
            if (strIN.equalsIgnoreCase("NA")) {
                mHolder.Status.setTextColor(Color.parseColor("#FF8000"));
                mHolder.InTime.setTextColor(Color.parseColor("#FF8000"));
                mHolder.OutTime.setTextColor(Color.parseColor("#FF8000"));
                mHolder.InTime.setText("IN : NA");
                mHolder.Status.setText("NA");
            } else {
                mHolder.InTime.setText("IN :" + (arrAttendance.get(position).getIN()).toString());
                mHolder.Status.setText("Present");
                mHolder.Status.setTextColor(Color.parseColor("#4CAF50"));
                // a recycled row may carry a not-attended day's orange
                mHolder.InTime.setTextColor(Color.parseColor("#ff000000"));
                mHolder.OutTime.setTextColor(Color.parseColor("#ff000000"));
            }
            // A null OUT, such as a day with a check-in but no check-out, shows as "OUT : NA".
            if ((arrAttendance.get(position).getOUT()) != null)
                mHolder.OutTime.setText("OUT :" + (arrAttendance.get(position).getOUT()).toString());
            else
                mHolder.OutTime.setText("OUT : NA");

            // The detail part follows the shared flag at bind time, so recycled rows don't keep
            // their old expanded state.
            if (flag) {
                mHolder.bottomLayer.setVisibility(View.VISIBLE);
            } else {
                mHolder.bottomLayer.setVisibility(View.GONE);
            }


            // Rows marked NA are made unclickable so they cannot be expanded; the status text set
            // just above decides this.
            if (mHolder.Status.getText().toString().equalsIgnoreCase("NA")) {
                mHolder.upperLayer.setClickable(false);
            } else {
                mHolder.upperLayer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // XOR with true flips the shared flag; only the tapped row's detail part
                        // changes at once, and the others change on their next bind.
                        flag = flag ^ true;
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

        /**
         * Caches the views of one row; stored as the row's tag and read back when the view is
         * recycled.
         */
        private class Holder {

            TextView textDate;
            TextView txtDay;
            TextView InTime;
            TextView OutTime;
            TextView Status;
            LinearLayout bottomLayer;
            LinearLayout upperLayer;
        }
    }
}
