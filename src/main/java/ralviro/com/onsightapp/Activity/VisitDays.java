/*
 * Lets the user pick preferred visit days for one outlet and sends the choice to the server.
 * onCreate fills a seven-day list and hands it to DaysAdapter, whose constructor adds one true
 * flag per day to arrImgClicked, so every day starts selected. Tapping a row's badge flips that
 * day's flag. The Next button joins the selected days into one string and gives it to SubmitAsync,
 * which calls the web connection in the background with the company, user and outlet ids and turns
 * the reply into a toast, closing the screen for some outcomes. arrDays and arrImgClicked are
 * indexed together and must stay the same length.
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

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

public class VisitDays extends AppCompatActivity {

    SQLiteDatabase db;
    ListView lvVisit;
    Button btnNext;
    TextView addToolbar;
    DbConnection oDbCon;
    ClsWebConnection oClsWeb;
    boolean boolResponse;
    /**
     * Day names in display order; index i here is row position i and flag i in arrImgClicked.
     */
    private ArrayList<String> arrDays = new ArrayList<>();
    String strOutletID;
    /**
     * One selection flag per day. DaysAdapter's constructor fills it, row clicks toggle it and the
     * Next button reads it.
     */
    ArrayList<Boolean> arrImgClicked = new ArrayList<>();

    /**
     * Shared by every click of Next, so it has to be cleared before each rebuild.
     */
    StringBuilder builder = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_days);
        oDbCon = new DbConnection(getApplicationContext());
        oClsWeb = new ClsWebConnection();

        lvVisit = findViewById(R.id.lvVisit);
        btnNext = findViewById(R.id.btnNext);
        addToolbar = findViewById(R.id.addToolbar);
        addToolbar.setText("Visit Days");

        // The outlet id arrives as a string extra under "Outlet" and is sent to the server
        // unchanged; getStringExtra gives null if the caller did not set it.
        strOutletID = getIntent().getStringExtra("Outlet");

        // The days must be added before DaysAdapter is built, because its constructor adds one
        // flag for each entry present at that moment.
        arrDays.add("SUNDAY");
        arrDays.add("MONDAY");
        arrDays.add("TUESDAY");
        arrDays.add("WEDNESDAY");
        arrDays.add("THURSDAY");
        arrDays.add("FRIDAY");
        arrDays.add("SATURDAY");

        // The adapter gets the application context, but getView inflates rows through this
        // activity's getSystemService.
        DaysAdapter oDays = new DaysAdapter(getApplicationContext(), arrDays);
        lvVisit.setAdapter(oDays);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selected days are appended with " | " after each one. For example, SUNDAY and
                // FRIDAY give "SUNDAY | FRIDAY | ". A retry starts from an empty builder.
                builder.setLength(0);
                for (int i = 0; i < arrDays.size(); i++) {
                    if (arrImgClicked.get(i)) {
                        builder = builder.append(arrDays.get(i) + " | ");
                    }
                }
                // Each click starts a new task, so repeated taps send repeated requests. With no
                // day selected, an empty string is still sent.
                new SubmitAsync().execute(builder.toString());
            }
        });
    }

    /**
     * Takes the joined day string as its only argument and returns a status word that
     * onPostExecute maps to UI feedback.
     */
    private class SubmitAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... s) {

            try {
                // Possible results are "nointernet" when the network check fails, "nodata" for an
                // empty or "[]" reply, and otherwise the raw reply. Any exception falls through to
                // "catch", including a null reply hitting equalsIgnoreCase.
                if (ClsWebConnection.FunIsNetAvailable()) {
                    String Response = oClsWeb.FunSetDayMaster(DbConnection.strCompID, DbConnection.strUserID, strOutletID, s[0]);
                    if (!Response.equalsIgnoreCase("") && !Response.equalsIgnoreCase("[]")) {
                        return Response;
                    } else {
                        return "nodata";
                    }
                } else {
                    return "nointernet";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "catch";
        }

        @Override
        protected void onPostExecute(String s) {

            // Replies are matched case-insensitively. "true" confirms and closes, and "catch" and
            // "nodata" toast and close. "nointernet" and "false" toast but leave the screen open
            // so the user can press Next again. Any other reply matches no branch, so nothing is
            // shown and the screen stays.
            if (s.equalsIgnoreCase("true")) {
                Toast.makeText(getApplicationContext(), "Preferred Days set successfully for the Outlet.", Toast.LENGTH_SHORT).show();
                finish();
            } else if (s.equalsIgnoreCase("catch")) {
                DbConnection.ToastMessage(getApplicationContext(), "Something went wrong");
                finish();
            } else if (s.equalsIgnoreCase("nointernet")) {
                DbConnection.ToastMessage(getApplicationContext(), "Internet not connected");
            } else if (s.equalsIgnoreCase("FALSE")) {
                Toast.makeText(getApplicationContext(), "Preferred Days can not be set", Toast.LENGTH_LONG).show();
            } else if (s.equalsIgnoreCase("NODATA")) {
                Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    private class DaysAdapter extends BaseAdapter {

        private Context context ;
        ArrayList<String> listName = new ArrayList<>();
        LayoutInflater inflater;

        /**
         * Seeds arrImgClicked from the list size, so seven days give seven true flags. Building a
         * second adapter would append seven more.
         */
        public DaysAdapter(Context context, ArrayList<String> listName) {
            this.context = context;
            this.listName = listName;

            for (int i = 0; i < this.listName.size(); i++) {
                arrImgClicked.add(true);
            }

        }
        @Override
        public int getCount() {
            return listName.size();
        }

        @Override
        public Object getItem(int i) {
            return listName.get(i);
        }
        @Override
        public long getItemId(int i) {
            // Every row id is 0; selection is tracked by position in arrImgClicked instead.
            return 0;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            final  ViewHolder holder;
            // A new row is inflated and its views are cached in the tag. A recycled row reuses the
            // cached holder and skips the lookups.
            if (convertView == null) {
                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vi = inflater.inflate(R.layout.row_days, null);
                holder = new ViewHolder();
                holder.imgApproveHeader = vi.findViewById(R.id.imgApproveHeader);
                holder.imgUnApproveHeader = vi.findViewById(R.id.imgUnApproveHeader);
                holder.txtName = vi.findViewById(R.id.tvName);
                holder.listviewlinearlayout = vi.findViewById(R.id.listviewlinearlayout);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder)vi.getTag();
            }
            holder.txtName.setText(listName.get(position));

            int color = ColorGenerator.MATERIAL.getColor(listName.get(position));
            // Two badges: a blank circle in a color derived from the day name for unselected days,
            // and a gray circle with "X" for selected ones.
            final TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound(" ", color);

            final TextDrawable drawablegreen = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound("X", Color.GRAY);
            holder.imgApproveHeader.setImageDrawable(drawable);
            holder.imgUnApproveHeader.setVisibility(View.VISIBLE);
            // The badge is redrawn from the stored flag so that a recycled view shows the choice
            // for its new position.
            if (arrImgClicked.get(position)) {
                holder.imgApproveHeader.setImageDrawable(drawablegreen);
                holder.imgUnApproveHeader.setVisibility(View.GONE);
            } else {
                holder.imgUnApproveHeader.setVisibility(View.VISIBLE);
                holder.imgApproveHeader.setImageDrawable(drawable);
            }

            holder.imgApproveHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // Flips this day's flag and repaints the row at once without notifying the
                        // adapter. A selected row gets a light grey background (224, 224, 224) and
                        // a deselected one gets white.
                        arrImgClicked.set(position, !arrImgClicked.get(position));
                        if (arrImgClicked.get(position)) {
                            holder.imgApproveHeader.setImageDrawable(drawablegreen);
                            holder.imgUnApproveHeader.setVisibility(View.GONE);
                            holder.listviewlinearlayout.setBackgroundColor(Color.argb(255,224,224,224));

                        } else {
                            holder.imgApproveHeader.setImageDrawable(drawable);
                            holder.imgUnApproveHeader.setVisibility(View.VISIBLE);
                            holder.listviewlinearlayout.setBackgroundColor(Color.WHITE);
                        }

                    }

                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            return vi;
        }

        /**
         * Caches the row's badge images, day label and background layout so getView avoids
         * repeated findViewById calls.
         */
        private class ViewHolder {
            ImageView imgApproveHeader,imgUnApproveHeader;
            TextView  txtName;
            LinearLayout listviewlinearlayout;

        }
    }
}
