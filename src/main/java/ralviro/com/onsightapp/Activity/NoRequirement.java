/*
 * Lets the user pick one reason why an outlet has no requirement and send it to the server.
 * onCreate wires the save button and starts loadData, which downloads the reason list on a
 * background thread and hands it to DaysAdapter. Tapping a row stores that reason's TRANSID in
 * strSelectedId. The save button passes that id to SetNoRequire, which posts it with the company,
 * user and outlet ids held in DbConnection's static fields. Both tasks report through short status
 * strings that their onPostExecute maps to a list, a toast or finish().
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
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

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.NotRequirement;
import ralviro.com.onsightapp.R;

public class NoRequirement extends AppCompatActivity {

    SQLiteDatabase db;

    DbConnection oDbCon;

    ClsWebConnection oClsWeb;

    ListView lvVisit;

    Button btnNext;

    private Toolbar toolbar;

    TextView tvaddtoolbar;


    /**
     * One flag per reason row, filled with false by DaysAdapter's constructor and flipped on each
     * tap of that row; it lives on the activity, so each new adapter appends another run of flags
     * instead of clearing the old ones.
     */
    ArrayList<Boolean> arrImgClicked = new ArrayList<>();

    StringBuilder builder = new StringBuilder();

    /**
     * Replaced wholesale by the Gson result in loadData; until then it is an empty list.
     */
    ArrayList<NotRequirement> ArrNotReq = new ArrayList<NotRequirement>();

    /**
     * TRANSID of the last tapped row; it stays empty until a row is tapped, and that empty string
     * is what the save button sends in that case.
     */
    String strSelectedId = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_requirement);

        oDbCon = new DbConnection(getApplicationContext());

        oClsWeb = new ClsWebConnection();


        lvVisit = (ListView) findViewById(R.id.lvnorequire);

        btnNext = (Button) findViewById(R.id.btnSave);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvaddtoolbar = (TextView) findViewById(R.id.tvaddtoolbar);


        setSupportActionBar(toolbar);
        tvaddtoolbar.setText("Reason for no requirement");




                // Sends whatever id is selected at the moment of the tap; each tap starts a new
                // task.
                btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    new SetNoRequire().execute(strSelectedId);
                    }
                });


        // The list is filled asynchronously, so the screen shows no rows until onPostExecute sets
        // the adapter.
        new loadData().execute();
    }


    private class loadData extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            String strReturn = "";

            try {
                if (ClsWebConnection.FunIsNetAvailable()) {

                    String strResponse = oClsWeb.FunGetNoRequirmentMaster(DbConnection.strCompID, DbConnection.strUserID);

                    if (!strResponse.equalsIgnoreCase("") && !strResponse.equalsIgnoreCase("[]")) {

                        Gson objGson = new Gson();

                        Type typeNotReq = new TypeToken<List<NotRequirement>>() {}.getType();

                        // The field is written here on the worker thread and read in onPostExecute
                        // on the UI thread, after this method has returned.
                        ArrNotReq = objGson.fromJson(strResponse, typeNotReq);


                        strReturn = "true";
                    } else {
                        strReturn = "nodata";
                    }

                } else {
                    strReturn = "nointernet";
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                strReturn = "catch";
            }

            return strReturn;
        }


        @Override
        protected void onPostExecute(String strResult) {

            if (strResult.equalsIgnoreCase("true")) {

                DaysAdapter adapter = new DaysAdapter(getApplicationContext(), ArrNotReq);
                lvVisit.setAdapter(adapter);

            } else if (strResult.equalsIgnoreCase("catch")) {
                DbConnection.ToastMessage(getApplicationContext(), "Something went wrong");
                finish();
            } else if (strResult.equalsIgnoreCase("nointernet")) {
                DbConnection.ToastMessage(getApplicationContext(), "Internet not connected");
            }
            else if (strResult.equalsIgnoreCase("FALSE")) {
                Toast.makeText(getApplicationContext(), "No Requirement can not be set", Toast.LENGTH_LONG).show();
            }
            else if (strResult.equalsIgnoreCase("NODATA")) {
                Toast.makeText(getApplicationContext(), "Fill up requirement master", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    private class DaysAdapter extends BaseAdapter {

        Context context;

        ArrayList<NotRequirement> listName = new ArrayList<>();

        LayoutInflater inflater;

        /**
         * Adds one false flag per reason to the activity's arrImgClicked so that the tap handler
         * can index it by row position.
         */
        public DaysAdapter(Context applicationContext, ArrayList<NotRequirement> arrNotReq) {
            context = applicationContext;
            listName = arrNotReq;
            for (int i = 0; i < listName.size(); i++) {
                arrImgClicked.add(false);
            }
        }

        @Override
        public int getCount() {
            return listName.size();
        }

        @Override
        public Object getItem(int position) {
            return listName.get(position);
        }

        @Override
        public long getItemId(int position) {
            return arrImgClicked.size();
        }

        // Row last tapped; it is drawn as the selected reason
        int lastCheckedPosition = -1;

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;

            if (convertView == null) {
                // Uses the activity's getSystemService rather than the context stored in the
                // adapter.
                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_days, null);

                holder = new ViewHolder();

                holder.imgApproveHeader = (ImageView) convertView.findViewById(R.id.imgApproveHeader);
                holder.imgUnApproveHeader = (ImageView) convertView.findViewById(R.id.imgUnApproveHeader);
                holder.txtName = (TextView) convertView.findViewById(R.id.tvName);
                holder.listviewlinearlayout=(LinearLayout)convertView.findViewById(R.id.listviewlinearlayout);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.txtName.setText(listName.get(position).getNOTREQUIRED());

            ColorGenerator generator = ColorGenerator.MATERIAL;

            TextDrawable textDrawable = TextDrawable.builder().beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound(" ", Color.GREEN);

            TextDrawable imgDrawable = TextDrawable.builder().beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound("X", Color.GRAY);

            if (position == lastCheckedPosition) {
                holder.imgUnApproveHeader.setVisibility(View.VISIBLE);
                holder.imgApproveHeader.setImageDrawable(textDrawable);

            } else {
                holder.imgApproveHeader.setImageDrawable(imgDrawable);
                holder.imgUnApproveHeader.setVisibility(View.GONE);
            }

            // A new listener is set on each bind, so it captures the current position and holder
            // even when the row view has been recycled.
            holder.listviewlinearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Toggles this row's flag and redraws the holder at once. The
                        // notifyDataSetChanged below then rebinds all visible rows from
                        // lastCheckedPosition, so the tapped row ends up drawn as selected even on
                        // a second tap that set its flag back to false. Example: tap row 2, then
                        // row 0; the flags become [true, false, true], lastCheckedPosition is 0,
                        // and only row 0 is drawn green.
                        arrImgClicked.set(position, !arrImgClicked.get(position));

                        if (!arrImgClicked.get(position)) {

                            holder.imgApproveHeader.setImageDrawable(imgDrawable);
                            holder.imgUnApproveHeader.setVisibility(View.GONE);

                        } else {
                            holder.imgApproveHeader.setImageDrawable(textDrawable);
                            holder.imgUnApproveHeader.setVisibility(View.VISIBLE);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    lastCheckedPosition = position;
                    notifyDataSetChanged();

                    // Only one id is kept: the most recent tap replaces any earlier selection.
                    strSelectedId = listName.get(position).getTRANSID();
                }
            });

            return convertView;
        }

        private class ViewHolder {
            ImageView imgApproveHeader, imgUnApproveHeader;
            TextView txtName;
           LinearLayout listviewlinearlayout;
        }
    }

    private class SetNoRequire extends
            AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            String strReturn = "";

            try {
                if (ClsWebConnection.FunIsNetAvailable()) {
                    String strresult = oClsWeb.FunSetNoRequirmentMaster
                            (DbConnection.strCompID, DbConnection.strUserID,
                            DbConnection.strOutletID, params[0]);

                    if (!strresult.equalsIgnoreCase("") && !strresult.equalsIgnoreCase("[]")) {
                        strReturn = strresult;
                    } else {
                        strReturn = "nodata";
                    }

                } else {
                    strReturn = "nointernet";
                }

            } catch (Exception ex) {
                ex.printStackTrace();
                strReturn = "catch";
            }

            return strReturn;
        }

        @Override
        protected void onPostExecute(String strResult) {

            if (strResult.equalsIgnoreCase("true")) {

                Toast.makeText(getApplicationContext(), "No Requirement set successfully for the Outlet.", Toast.LENGTH_SHORT).show();

                finish();
            } else if (strResult.equalsIgnoreCase("catch")) {
                DbConnection.ToastMessage(getApplicationContext(), "Something went wrong");
                finish();
            } else if (strResult.equalsIgnoreCase("nointernet")) {
                DbConnection.ToastMessage(getApplicationContext(), "Internet not connected");
            } else if (strResult.equalsIgnoreCase("FALSE")) {
                Toast.makeText(getApplicationContext(), "No Requirement can not be set", Toast.LENGTH_LONG).show();

            } else if (strResult.equalsIgnoreCase("NODATA")) {
                Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

}
