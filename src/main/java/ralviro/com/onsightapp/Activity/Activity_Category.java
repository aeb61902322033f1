/*
 * Serves as the per-outlet menu: most tiles in the layout open another screen, while a background
 * task loads banner image URLs for the current company into a carousel at the top. Company, user,
 * outlet and outlet name come from static fields on DbConnection, so they must be set before this
 * screen opens. Two tiles work in place: one asks to mark the outlet as favourite and calls the
 * service on a plain thread, the other opens a form whose date and time texts are filled through
 * picker dialogs and then sent by SubmitAsync. The picked date lives in pYear, pMonth and pDay,
 * shared by the picker listener, the form setup and onCreateDialog.
 */
package ralviro.com.onsightapp.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Extra.ViewPagerCarouselView;
import ralviro.com.onsightapp.R;

public class Activity_Category extends AppCompatActivity {

    /**
     * Read once at creation, so the form's initial date and time and the time picker's start
     * values reflect this instant, not the moment the form opens.
     */
    Calendar cal;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    TextView addToolbar;

    String[] imageUrls;
    ClsWebConnection oclsWeb;
    @BindView(R.id.llLog)
    LinearLayout llLogExp;
    @BindView(R.id.llPromotion)
    LinearLayout llPromotion;
    @BindView(R.id.visibility)
    LinearLayout llVisibility;
    @BindView(R.id.sales)
    LinearLayout llSales;
    @BindView(R.id.llDayTime)
    LinearLayout llVisit;
    @BindView(R.id.llview)
    LinearLayout llview;
    @BindView(R.id.llFav)
    LinearLayout llFav;
    @BindView(R.id.llGetLocation)
    LinearLayout llGetLocation;
    @BindView(R.id.llspecialvisitset)
    LinearLayout llspecialvisitset;
    @BindView(R.id.llnoRequire)
    LinearLayout lnoRequire;
    LinearLayout businessProfile;

    ViewPagerCarouselView viewPagerCarouselView;
    private static final String SUBJECT = "SUBJECT";
    /**
     * Appended to on the worker thread by the banner task and turned into an array on the UI
     * thread in onPostExecute; entries are added, never cleared here.
     */
    ArrayList<String> imgUrl = new ArrayList<>();

    private static final String BPID = "BPID";
    private ArrayList<String> profiles = new ArrayList<String>();
    private ArrayList<String> profileID = new ArrayList<String>();
    private ArrayList<String> profilestatus = new ArrayList<String>();

    private String strProfileID;
    /**
     * First bound to the activity layout, then rebound to the form's views in setSpecialVisit, so
     * updateDisplay and updateDateDisplay write to whichever views were bound last.
     */
    private TextView tvFromDate, tvToDate;

    Button btnOk;
    Button btnTest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__category);
        // Must follow setContentView, because binding looks up the @BindView ids in the inflated
        // layout; binding earlier would leave those fields null.
        ButterKnife.bind(this);
        viewPagerCarouselView = (ViewPagerCarouselView) findViewById(R.id.carousel_view);
        addToolbar = (TextView) findViewById(R.id.addToolbar);
        tvFromDate = (TextView) findViewById(R.id.tvFromDate);
        tvToDate = (TextView) findViewById(R.id.tvToDate);
        cal = Calendar.getInstance();
        businessProfile = findViewById(R.id.leadBusinessProfile);
        oclsWeb = new ClsWebConnection();

        // Its result is only touched in onPostExecute on the UI thread, so starting it before the
        // toolbar setup is fine for the views it uses.
        new loadAdvertisement().execute();

        // Must run before getSupportActionBar, which returns the action bar backed by this toolbar
        // so the up arrow can be enabled.
        setSupportActionBar(toolbar);
        addToolbar.setText(DbConnection.strOutletName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each navigation tile builds an Intent from the application context and starts the named
        // screen; nothing is passed along, since the target screens read the shared DbConnection
        // fields.
        llSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent oIntProspect = new Intent(getApplicationContext(), SalesDemo.class);
                startActivity(oIntProspect);
            }
        });

        lnoRequire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent oIntProspect = new Intent(getApplicationContext(), NoRequirement.class);
                startActivity(oIntProspect);
            }
        });


        findViewById(R.id.llSetLocation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent oIntLineItem = new Intent(getApplicationContext(), MapSetLocation.class);
                startActivity(oIntLineItem);
            }
        });
        llPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent oIntPromo = new Intent(getApplicationContext(), PromotionProduct.class);
                startActivity(oIntPromo);
            }
        });
        llVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent oIntLineItem = new Intent(getApplicationContext(), PreferredVisitDays.class);
                startActivity(oIntLineItem);
            }
        });

        llspecialvisitset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSpecialVisit();


            }
        });
        llGetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent oIntGetL = new Intent(getApplicationContext(), MapsGetLocation.class);
                startActivity(oIntGetL);
            }
        });

        llFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFavourite();
            }
        });

        llVisibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent oIntVis = new Intent(getApplicationContext(), VisibilityPage.class);
                startActivity(oIntVis);


            }
        });


        llLogExp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent oIntLE = new Intent(getApplicationContext(), AddExpense.class);
                startActivity(oIntLE);

            }
        });
        llview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent oIntLineItem = new Intent(getApplicationContext(), ViewOutletExpense.class);
                startActivity(oIntLineItem);


            }
        });

        businessProfile.setOnClickListener(v -> {
            startActivity(new Intent(getApplicationContext(), BusinessProfile.class));

        });
    }

    /**
     * Keys passed to showDialog and switched on in onCreateDialog; the framework creates a managed
     * dialog once per key and reuses it on later showDialog calls.
     */
    static final int TIME_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID = 1;

    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    updateDisplay(hourOfDay, minute);
                }
            };

    /**
     * Formats a 24-hour time as 12-hour text without zero padding: 14 and 7 give "2:7:00 PM", 12
     * and 30 give "12:30:00 PM", and 0 and 5 give "0:5:00 AM". Seconds are always written as 00.
     */
    private void updateDisplay(int hourOfDay, int minute) {
        StringBuilder time = new StringBuilder();

        if (hourOfDay > 12) {
            time.append(hourOfDay - 12).append(":").append(minute).append(":00 PM");

        } else if (hourOfDay == 12) {
            time.append(hourOfDay).append(":").append(minute).append(":00 PM");
        } else {
            time.append(hourOfDay).append(":").append(minute).append(":00 AM");
        }
        tvToDate.setText(time);
    }


    /**
     * Date shown in the form; seeded from cal in setSpecialVisit and updated by the date picker.
     * pMonth is zero-based, as Calendar and DatePicker use it.
     */
    private int pYear;
    private int pMonth;
    private int pDay;

    private DatePickerDialog.OnDateSetListener pDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    pYear = year;
                    pMonth = monthOfYear;
                    pDay = dayOfMonth;
                    updateDateDisplay();
                }
            };

    /**
     * Writes day/month/year, adding one to the zero-based month, so month index 0 with day 5 shows
     * as "5/1/" followed by the year.
     */
    private void updateDateDisplay() {
        tvFromDate.setText(new StringBuilder()
                .append(pDay).append("/").append(pMonth + 1).append("/").append(pYear));
    }

    /**
     * The date dialog starts at pYear, pMonth and pDay as they stand when it is first created, and
     * its minimum date is now minus one second, so today stays selectable while earlier days are
     * blocked. The time dialog passes false for 24-hour view, giving an AM/PM picker. Any other id
     * yields null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case TIME_DIALOG_ID:
                return new TimePickerDialog(this, mTimeSetListener, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), false);
            case DATE_DIALOG_ID:
                DatePickerDialog dialog = new DatePickerDialog(this,
                        pDateSetListener, pYear, pMonth, pDay);
                dialog.getDatePicker()
                        .setMinDate(System.currentTimeMillis() - 1000);
                return dialog;
        }
        return null;
    }

    /**
     * Asks before marking the current outlet as favourite; "No" only closes the dialog.
     */
    public void setFavourite() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Set Favourite");
        builder.setMessage("Would you like to set this outlet as Favourite ?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The service call runs on a new thread, off the UI thread; the toast is posted
                // back with runOnUiThread because it must be shown from the UI thread. Any reply
                // other than "True", ignoring case, shows nothing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String result = oclsWeb.FunSetFavourite(DbConnection.strCompID, DbConnection.strUserID, DbConnection.strOutletID, "true");
                        if (result.equalsIgnoreCase("True")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DbConnection.ToastMessage(getApplicationContext(), "Outlet set Favourite");
                                }
                            });
                        }
                    }
                }).start();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * Confirmation that opens the special-visit form. The "Yes" label sits on the negative button
     * and "No" on the positive one, so the form is opened from the negative listener.
     */
    public void setSpecialVisit() {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setMessage("Would you like to set Special Offer for Set?");
        builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // A new form dialog is made on each "Yes"; the activity's tvFromDate, tvToDate and
                // btnTest fields are pointed at its views so the picker callbacks update this
                // form.
                final Dialog dSetSpecial = new Dialog(Activity_Category.this);
                dSetSpecial.setContentView(R.layout.dialog);
                tvFromDate = (TextView) dSetSpecial.findViewById(R.id.tvFromDate);
                tvToDate = (TextView) dSetSpecial.findViewById(R.id.tvToDate);
                btnTest = (Button) dSetSpecial.findViewById(R.id.btnTest);
                tvFromDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(DATE_DIALOG_ID);
                    }
                });

                // Seeds the shared date from cal and shows it before anything is picked; the time
                // text is seeded the same way by the updateDisplay call below.
                pYear = cal.get(Calendar.YEAR);
                pMonth = cal.get(Calendar.MONTH);
                pDay = cal.get(Calendar.DAY_OF_MONTH);
                updateDateDisplay();
                tvToDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(TIME_DIALOG_ID);
                    }
                });
                updateDisplay(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
                // Replaces the listener set above on the same view; both open the date picker.
                tvFromDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showDialog(DATE_DIALOG_ID);
                    }
                });
                dSetSpecial.show();

                // Sends the texts currently shown, in the order company, user, outlet, from, to
                // that SubmitAsync reads by index, on the thread pool executor; the form is
                // dismissed at once without waiting for the reply.
                btnTest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        String fromdate = tvFromDate.getText().toString();
                        String todate = tvToDate.getText().toString();


                        Activity_Category.SubmitAsync obj = new Activity_Category.SubmitAsync();
                        obj.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DbConnection.strCompID, DbConnection.strUserID, DbConnection.strOutletID, fromdate, todate);

                        dSetSpecial.dismiss();
                    }
                });

            }


        });

        builder.setPositiveButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }


    /**
     * Makes the toolbar's up arrow act like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Forwards destruction to the carousel view so it can run its own teardown along with the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewPagerCarouselView.onDestroy();
    }


    /**
     * Sends the special-visit request; the parameters must be five strings in the order company
     * id, user id, outlet id, from text, to text.
     */
    private class SubmitAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... values) {
            String compid = values[0];
            String userId = values[1];
            String oultetId = values[2];
            String fromDate = values[3];
            String toDate = values[4];


            ClsWebConnection oclsWeb = new ClsWebConnection();
            String res = oclsWeb.FunSetSpecialVisit(compid, userId, oultetId, fromDate, toDate);
            // Any reply other than an empty string or "[]" counts as success; its content is not
            // examined further.
            if (!res.equalsIgnoreCase("") && !res.equalsIgnoreCase("[]")) {
                return "true";
            } else {
                return "nodata";
            }
        }

        @Override
        protected void onPostExecute(String result) {

            // Results are compared ignoring case, so the "nodata" from doInBackground takes the
            // "NODATA" branch: a toast asking to try again, then the activity closes. Success also
            // closes it.
            if (result.equalsIgnoreCase("true")) {
                Toast.makeText(getApplicationContext(), "Special Visit set successfully", Toast.LENGTH_SHORT).show();

                finish();
            } else if (result.equalsIgnoreCase("catch")) {
                DbConnection.ToastMessage(getApplicationContext(), "Something went wrong");
                finish();
            } else if (result.equalsIgnoreCase("nointernet")) {
                DbConnection.ToastMessage(getApplicationContext(), "Internet not connected");
            } else if (result.equalsIgnoreCase("FALSE")) {
                Toast.makeText(getApplicationContext(), "Preferred Days can not be set", Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase("NODATA")) {
                Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }


    /**
     * Fetches the company's banner list on a worker thread and hands the image URLs to the
     * carousel. An empty string or "[]" gives "nodata", and any exception, such as a JSON parse
     * error or a missing IMAGEURL key, gives "catch"; in both cases the carousel gets no data.
     */
    private class loadAdvertisement extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                String StrData = oclsWeb.FunBannerUrl(DbConnection.strCompID);
                if (!StrData.equalsIgnoreCase("[]") && !StrData.equalsIgnoreCase("")) {
                    JSONArray jsonArray = new JSONArray(StrData);
                    // The list is built wrapped at both ends: the last entry, then every entry in
                    // order, then the first again. For banners A, B, C, imgUrl becomes C, A, B, C,
                    // A.
                    JSONObject JSONOBJ = jsonArray.getJSONObject(jsonArray.length() - 1);
                    imgUrl.add(JSONOBJ.getString("IMAGEURL"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        imgUrl.add(jsonObject.getString("IMAGEURL"));
                        Log.d("url " + i, jsonObject.getString("IMAGEURL"));
                    }
                    Log.d("url 0", jsonArray.getJSONObject(0).getString("IMAGEURL"));
                    imgUrl.add(jsonArray.getJSONObject(0).getString("IMAGEURL"));
                    Log.d("length", "" + jsonArray.length());
                    for (int i = 0; i < imgUrl.size(); i++) {
                        Log.d("Url " + i, imgUrl.get(i));
                    }

                    Log.d("StrData", StrData);
                    return "true";
                } else {
                    return "nodata";
                }
            } catch (
                    Exception oEx) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.equalsIgnoreCase("true")) {
                // Runs on the UI thread; passes the collected URLs, the fragment manager and the
                // constant 60000L to the carousel.
                imageUrls = imgUrl.toArray(new String[imgUrl.size()]);
                viewPagerCarouselView.setData(getSupportFragmentManager(), imageUrls, 60000L);

            }

        }
    }


    /**
     * Performs the same steps as loadAdvertisement: the same banner request, the same wrapped list
     * appended to imgUrl and the same carousel update on success.
     */
    private class GetProfile extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                String StrData = oclsWeb.FunBannerUrl(DbConnection.strCompID);
                if (!StrData.equalsIgnoreCase("[]") && !StrData.equalsIgnoreCase("")) {
                    JSONArray jsonArray = new JSONArray(StrData);
                    JSONObject JSONOBJ = jsonArray.getJSONObject(jsonArray.length() - 1);
                    imgUrl.add(JSONOBJ.getString("IMAGEURL"));
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        imgUrl.add(jsonObject.getString("IMAGEURL"));
                        Log.d("url " + i, jsonObject.getString("IMAGEURL"));
                    }
                    Log.d("url 0", jsonArray.getJSONObject(0).getString("IMAGEURL"));
                    imgUrl.add(jsonArray.getJSONObject(0).getString("IMAGEURL"));
                    Log.d("length", "" + jsonArray.length());
                    for (int i = 0; i < imgUrl.size(); i++) {
                        Log.d("Url " + i, imgUrl.get(i));
                    }

                    Log.d("StrData", StrData);
                    return "true";
                } else {
                    return "nodata";
                }
            } catch (
                    Exception oEx) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.equalsIgnoreCase("true")) {
                imageUrls = imgUrl.toArray(new String[imgUrl.size()]);
                viewPagerCarouselView.setData(getSupportFragmentManager(), imageUrls, 60000L);

            }

        }
    }


}
