/*
 * Lists employees with their latest GPS position, fetched for the employee id held in
 * DbConnection.StrSelectedEmpID. The user can open one employee's last position or drill down into
 * that employee's own list. displayDataAsync fetches and parses the reply off the UI thread and,
 * on success, swaps in five parallel lists and a new EmpListAdapter. Tapping a row opens a dialog
 * whose "Last Position" button starts UserGPSLocation with that row's values. Tapping a row's
 * drill-down icon checks the server on a thread and, unless the reply is "NA", makes that employee
 * the selected id and runs a new load, with strResult shared by that check and the load.
 */
package ralviro.com.onsightapp.Activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

public class CheckUserGPSLocation extends AppCompatActivity {
    ClsWebConnection ClsWeb = new ClsWebConnection();
    /**
     * Parallel lists, where index i of each describes the same employee. onCreate creates empty
     * ones, and each successful load replaces all five at once.
     */
    private ArrayList<String> arrEmpName, arrTime, arrPosition1, arrPosition2, arrEmpID;

    private CardView cardAllEmpLocation;
    private ListView viewEmpList;
    private ProgressBar progressBar;
    /**
     * Fields of the row being split by the load, written only inside doInBackground.
     */
    private String[] ArrStrRow;
    /**
     * Last raw server reply, written both by the load task and by the drill-down thread.
     */
    private String strResult = "";
    Toolbar toolbar;
    TextView tvaddtoolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_user_gpslocation);
        tvaddtoolbar = (TextView) findViewById(R.id.tvaddtoolbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tvaddtoolbar.setText("Employees GPS Location");

        // The lists start empty, so the list view shows nothing until a load succeeds.
        arrEmpID = new ArrayList<String>();
        arrEmpName = new ArrayList<String>();
        arrTime = new ArrayList<String>();
        arrPosition1 = new ArrayList<String>();
        arrPosition2 = new ArrayList<String>();

        cardAllEmpLocation= (CardView) findViewById(R.id.cardAllEmpLocation);
        viewEmpList = (ListView) findViewById(R.id.viewEmpList);
        // The dialog button reads the activity lists at the tapped index when pressed, so it uses
        // whichever load is current at that moment.
        viewEmpList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View v, final int position, long id) {
                final int i = position;
                AlertDialog.Builder builderReport = new AlertDialog.Builder(
                        CheckUserGPSLocation.this);
                // The dialog has only a negative button labelled "Last Position"; closing it any
                // other way starts nothing.
                builderReport
                        .setNegativeButton(
                                "Last Position",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {

                                        // Passes that row's name, both position values and the
                                        // time as string extras, with Mode set to "IND".
                                        Intent oIntent = new Intent(getApplicationContext(), UserGPSLocation.class);
                                        oIntent.putExtra("Mode", "IND");
                                        oIntent.putExtra("arrEmpName", arrEmpName.get(i));
                                        oIntent.putExtra("arrPosition1", arrPosition1.get(i));
                                        oIntent.putExtra("arrPosition2", arrPosition2.get(i));
                                        oIntent.putExtra("arrTime", arrTime.get(i));
                                        startActivity(oIntent);
                                    }
                                });
                builderReport.show();
            }
        });
        //Load the employee position list
        new displayDataAsync().execute();
        // Set after the load starts; permitAll lifts StrictMode's main-thread checks.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
    }

    //Class to bind data to user GPS location list view
    public class EmpListAdapter extends BaseAdapter {
        Context context;

        ArrayList<String> arrEmpName;
        ArrayList<String> arrEmpLastSeen;
        LayoutInflater inflater;

        /**
         * The inflater is not set here; getView fetches it the first time it has to inflate a
         * cell.
         */
        EmpListAdapter(Context context, ArrayList<String> arrEmpName,
                       ArrayList<String> arrEmpLastSeen) {
            this.context=context;
            this.arrEmpName=arrEmpName;
            this.arrEmpLastSeen=arrEmpLastSeen;
        }

        @Override
        public int getCount() {
            return arrEmpName.size();
        }

        @Override
        public Object getItem(int position) {
            return arrEmpName.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the item click listener in onCreate works from the position
            // and ignores the id.
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            GPSHolder holder;
            // A fresh cell is inflated and its views cached in a GPSHolder tag, while a recycled
            // cell reuses the cached views. The steps below rebind those views for the new
            // position.
            if (convertView == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.user_gps_location_cell,null);
                holder = new GPSHolder();
                holder.EmpNameText = (TextView) convertView
                        .findViewById(R.id.EmpNameText);
                holder.lastSeenText = (TextView) convertView
                        .findViewById(R.id.lastSeenText);
                holder.drillDownImage = (ImageView) convertView
                        .findViewById(R.id.drillDownImage);
               holder.ivEmpName= (ImageView) convertView
                        .findViewById(R.id.ivEmpName);

                convertView.setTag(holder);
            } else {
                holder = (GPSHolder) convertView.getTag();
            }
            holder.EmpNameText.setText(arrEmpName.get(position));
            holder.lastSeenText.setText("GPS position : " + arrEmpLastSeen.get(position));

            // A time string exactly 8 characters long shows the name and time in green (#1B5E20);
            // any other length, shorter or longer, shows red (#B71C1C). Both branches set colours,
            // so a recycled cell never keeps the previous row's colour.
            if (arrEmpLastSeen.get(position).length() == 8){
                holder.EmpNameText.setTextColor(Color.parseColor("#1B5E20"));
                holder.lastSeenText.setTextColor(Color.parseColor("#1B5E20"));
            }

            else
            {
                holder.EmpNameText.setTextColor(Color.parseColor("#B71C1C"));
                holder.lastSeenText.setTextColor(Color.parseColor("#B71C1C"));
            }
            // The circle's colour comes from the name, and its letter is the name's first
            // character; substring(0, 1) throws on an empty name.
            int color = ColorGenerator.MATERIAL.getColor(arrEmpName.get(position));
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound(arrEmpName.get(position).substring(0, 1),color);
            holder.ivEmpName.setImageDrawable(drawable);

            // A new listener is set on every bind and captures this position, so a recycled cell
            // always drills into the row it now shows.
            holder.drillDownImage
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The check runs off the UI thread. "NA" means nothing to drill
                            // into, so the selection and list stay unchanged.
                            final String strEmpID = arrEmpID.get(position);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    strResult = ClsWeb.FunGetUserPositionNext(
                                            strEmpID,
                                            DbConnection.strCompID);
                                    // Logs the selected id as it stood before this check, then the
                                    // reply.
                                    Log.d("Next1",DbConnection.StrSelectedEmpID);

                                    Log.d("Next1",strResult);

                                    if (!strResult.equalsIgnoreCase("NA")) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Set on the UI thread before execute, so the new
                                                // load's doInBackground fetches with this employee's
                                                // id.
                                                DbConnection.StrSelectedEmpID = strEmpID;
                                                new displayDataAsync().execute();
                                            }
                                        });
                                    }
                                }
                            }).start();

                        }
                    });

            return convertView;
        }

        /**
         * Cached view references for one cell, stored in the cell's tag.
         */
        public class GPSHolder {
            TextView EmpNameText, lastSeenText;
            ImageView drillDownImage,ivEmpName;
        }
    }
    //Class to get the list of employee for the GPS Position check
    private class displayDataAsync extends AsyncTask<String, String, String> {
        // This load's rows, filled off the UI thread; onPostExecute makes them the shown lists, so
        // the lists that the shown adapter and the row clicks read never change under them.
        ArrayList<String> arrEmpID = new ArrayList<String>(), arrEmpName = new ArrayList<String>(),
                arrTime = new ArrayList<String>(), arrPosition1 = new ArrayList<String>(), arrPosition2 = new ArrayList<String>();

        /**
         * Nothing runs before the fetch, so no progress is shown for the load.
         */
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {

            // This task's own lists, empty already: a drill-down replaces the shown list.
            arrEmpID.clear();
            arrEmpName.clear();
            arrPosition1.clear();
            arrPosition2.clear();
            arrTime.clear();
            ArrStrRow=null;
            // The default "nointernet" holds when the network is down. A parsed reply gives "True"
            // and an empty or "NA" reply gives "nodata"; onPostExecute compares these ignoring
            // case.
            String res = "nointernet";
            if (ClsWebConnection.FunIsNetAvailable()) {
                strResult = ClsWeb.FunGetUserPositionNext(
                        DbConnection.StrSelectedEmpID,
                        DbConnection.strCompID);
                // Rows are separated by "#" and fields by ",", and each row needs at least five
                // fields in the order id, name, position1, position2, time. "7,A,p,q,t#8,B,r,s,u"
                // yields two rows, and a reply with no "#" is a single row. split drops trailing
                // empty strings, so a trailing "#" adds no empty row.
                if (!strResult.equalsIgnoreCase("") && !strResult.equalsIgnoreCase("NA")) {
                    if(strResult.contains("#")){
                        String[] ArrStrRows = strResult.split("#");
                        for (String row : ArrStrRows) {
                            ArrStrRow = row.split(",");
                            arrEmpID.add(ArrStrRow[0]);
                            arrEmpName.add(ArrStrRow[1]);
                            arrPosition1.add(ArrStrRow[2]);
                            arrPosition2.add(ArrStrRow[3]);
                            arrTime.add(ArrStrRow[4]);
                        }
                    }
                    else{
                        // A single-row reply is parsed the same way as each row in the loop above.
                        ArrStrRow = strResult.split(",");
                        arrEmpID.add(ArrStrRow[0]);
                        arrEmpName.add(ArrStrRow[1]);
                        arrPosition1.add(ArrStrRow[2]);
                        arrPosition2.add(ArrStrRow[3]);
                        arrTime.add(ArrStrRow[4]);
                    }
                    res = "True";
                } else {
                    res = "nodata";
                }
            }
            return res;
        }

        @Override
        protected void onPostExecute(String result) {
            //if true then pass the data to the list adapter for view data
            if (result.equalsIgnoreCase("true")) {
                // Swaps in this task's lists, so the row clicks and the drill-down read the same
                // data the new adapter shows.
                CheckUserGPSLocation.this.arrEmpID = arrEmpID;
                CheckUserGPSLocation.this.arrEmpName = arrEmpName;
                CheckUserGPSLocation.this.arrTime = arrTime;
                CheckUserGPSLocation.this.arrPosition1 = arrPosition1;
                CheckUserGPSLocation.this.arrPosition2 = arrPosition2;
                // The adapter gets the name list and the time list; it shows the time after "GPS
                // position : " and uses it for the colour rule.
                EmpListAdapter adapter = new EmpListAdapter(getApplicationContext(),arrEmpName, arrTime);
                viewEmpList.setAdapter(adapter);
            }
            //no data returned
            else if (result.equalsIgnoreCase("nodata")) {
                // A "nodata" result keeps whatever list was shown before, with only this toast
                // added.
                Toast.makeText(getApplicationContext(),
                        "No Juniors allotted to you", Toast.LENGTH_SHORT).show();
            } else {
                // Only a "nointernet" result reaches this branch.
                Toast.makeText(getApplicationContext(),
                        "Internet Not Connected", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
