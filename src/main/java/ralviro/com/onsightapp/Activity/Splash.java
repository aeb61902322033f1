/*
 * Startup screen that decides where the app goes first. After a delay it reads the stored user row
 * from the local SQLite table on a worker thread, and opens Login if there is no row. Otherwise it
 * asks the web service to validate that company, user and device serial. On success it copies the
 * row into DbConnection's static session fields and starts loadViewDashboard, which fetches the
 * employee picture URL and today's dashboard figures. It passes these to DashBoard both as intent
 * extras and as DbConnection statics, or opens NoInternet when there is no connection. Work that
 * touches the UI is posted back from the worker thread with runOnUiThread.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Extra.InternetConnection;
import ralviro.com.onsightapp.Model.ViewDashboard;
import ralviro.com.onsightapp.R;

public class Splash extends AppCompatActivity {
    private static final String TAG="Splash";
    public static String strSerial;
    ViewDashboard dash;
    /**
     * year, month and day hold today's date as strings and are sent to the dashboard service.
     * imageURL holds the picture URL returned by the web service.
     */
    String  imageURL,year,day,month;
    Date date;
    ClsWebConnection oClsWeb = new ClsWebConnection();
    DbConnection oDbCon;
    ClsWebConnection oclsWeb;
    private String strcompanyID;
    private String strUserID;
    private String strCompanyname;
    int month1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        oDbCon = new DbConnection(getApplicationContext());
        date=new Date();
        oclsWeb=new ClsWebConnection();
        Calendar cal= Calendar.getInstance();
        cal.setTime(date);

        year=String.valueOf(cal.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, so one is added to send the calendar month number.
        month=String.valueOf((cal.get(Calendar.MONTH)+1));
        day=String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        dash=new ViewDashboard();
        // The serial must be stored before the worker thread runs, because the validation call
        // reads DbConnection.strSerial.
        DbConnection.strSerial = getSerialNumber();

        // The Handler runs this on the main thread after 1000 ms. The sleep inside it blocks that
        // thread for another second, so about two seconds pass before the worker starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000L);
                    // The database query and the network call both block, so they run on a plain
                    // background thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            SQLiteDatabase dbC = oDbCon.getWritableDatabase();
                            Log.d("SPLASH", "COMPANY REGISTRATION");

                            Cursor company = dbC.rawQuery("Select * from TBL_USER_MASTER", null);

                            // If several rows exist, the loop leaves these fields holding the
                            // values of the last row.
                            if (company.moveToFirst()) {
                                do {
                                     strcompanyID = company.getString(company.getColumnIndex("COMPID"));
                                     strUserID = company.getString(company.getColumnIndex("USERID"));
                                     strCompanyname = company.getString(company.getColumnIndex("COMPNAME"));
                                }
                                while (company.moveToNext());
                            }


                            if (company.getCount() > 0) {

                                String  strisValidateCompany = oClsWeb.FunValidateLogin(strcompanyID,strUserID,DbConnection.strSerial);

                                Log.d(TAG, "Device Validated : " + strisValidateCompany);
                                Log.d(TAG, "User " + strUserID);

                                // Only a reply of "FALSE", compared ignoring case, is treated as a
                                // rejection; any other reply continues to the dashboard.
                                if (strisValidateCompany.equalsIgnoreCase("FALSE"))  {

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                        Toast.makeText(getApplicationContext(), "Unregistered Device / No Internet Connection", Toast.LENGTH_SHORT).show();
                                        finish();
                                        }
                                    });

                                } else {

                                    // The cursor is moved back to the first row because the first
                                    // loop left it past the last row. The statics again end up
                                    // with the last row's values, and USERNAME is read only here.
                                    if (company.moveToFirst()) {
                                        do {
                                            DbConnection.strUserID = company.getString(company.getColumnIndex("USERID"));
                                            DbConnection.strCompID = company.getString(company.getColumnIndex("COMPID"));
                                            DbConnection.strCompName = company.getString(company.getColumnIndex("COMPNAME"));
                                            DbConnection.strUserName = company.getString(company.getColumnIndex("USERNAME"));

                                        } while (company.moveToNext());
                                    }

                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            // The task is executed from the main thread through
                                            // runOnUiThread, as AsyncTask expects.
                                            new loadViewDashboard().execute();
                                        }
                                    });

                                }

                            } else {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        Intent iLogin = new Intent(getApplicationContext(), Login.class);
                                        // Calling finish before startActivity removes the splash
                                        // screen from the back stack.
                                        finish();
                                        startActivity(iLogin);
                                    }
                                });
                            }

                            // The cursor is closed on the worker thread after every branch. The
                            // Runnables posted above use only fields already copied out of it,
                            // never the cursor itself.
                            company.close();
                        }
                    }).start();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }

    /**
     * Starts from Build.SERIAL, then calls the hidden SystemProperties.get(key, default) through
     * reflection for "sys.serialnumber" and then "ril.serialnumber". "Error" is the default value
     * that signals a missing property. get is static, so the receiver passed to invoke is ignored.
     * If both properties are missing, Build.SERIAL is returned.
     */
    private String getSerialNumber() {
        String serialnumber = Build.SERIAL;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            serialnumber = (String) (get.invoke(c, "sys.serialnumber", "Error"));
            if (serialnumber.equals("Error")) {

                serialnumber = (String) (get.invoke(c, "ril.serialnumber", "Error"));

            }
            if (!serialnumber.equalsIgnoreCase("Error")) {
                return serialnumber;
            } else {
                return Build.SERIAL;
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Reached only when the reflective lookup threw, in which case the serial is an empty
        // string.
        return "";
    }


    /**
     * Fetches the dashboard figures for today and routes to DashBoard or NoInternet. Its fields
     * hold the parsed result that doInBackground produces for onPostExecute to use.
     */
    private class loadViewDashboard extends AsyncTask<String,String,String>{

        ViewDashboard objdash;
        ArrayList<ViewDashboard> dashlist;
        @Override
        protected String doInBackground(String... strings) {

            try {
                if(InternetConnection.checkConnection(getApplicationContext())) {

                    // The picture URL is fetched first and kept in imageURL whatever the dashboard
                    // reply turns out to be.
                    imageURL = oclsWeb.FunSetEmployeePic(DbConnection.strCompID, DbConnection.strUserID);
                   String strdata=oclsWeb.FunViewDashboard(DbConnection.strCompID, DbConnection.strUserID,day,month,year);

                    // An empty reply, "[]" or "false" all give "false", which ends in the "No
                    // data" toast.
                    if (strdata.equalsIgnoreCase("") || strdata.equalsIgnoreCase("[]")|| strdata.equalsIgnoreCase("false")) {
                        return "false";
                    }

                    else {

                        Gson gson = new Gson();
                        Type userType = new TypeToken<List<ViewDashboard>>() {
                        }.getType();
                        dashlist = gson.fromJson(strdata, userType);

                        // Only the first element of the parsed list is used.
                        objdash = dashlist.get(0);

                        return "data";
                    }
                }
                else {
                    return "noint";
                }
            } catch (Exception e) {
                Log.d("Exception", e.toString());
            }
            // Reached only after an exception has been logged. Like "false", this result shows "No
            // data" and leaves the splash screen open.
            return "catch";
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s.equalsIgnoreCase("data")) {

                Intent idashboard = new Intent(getApplicationContext(), DashBoard.class);

                idashboard.putExtra("imageURL",imageURL);
                // strcompanyID, strUserID and strCompanyname come from the first cursor loop on
                // the worker thread.
                idashboard.putExtra("CompID",strcompanyID);
                idashboard.putExtra("UserID",strUserID);
                idashboard.putExtra("companyname",strCompanyname);
                idashboard.putExtra("VISIT",objdash.getVISIT());
                idashboard.putExtra("TOTAL",objdash.getTOTAL());
                idashboard.putExtra("ISOUTLETADD",objdash.getISOUTLETADD());
                idashboard.putExtra("ISEXPENSEADD",objdash.getISEXPENSEADD());
                idashboard.putExtra("ISMARKATTENDANCE",objdash.getISMARKATTENDANCE());
                // The same values are copied into DbConnection statics so that other screens can
                // read them without the intent.
                DbConnection.totalVISIT =objdash.getVISIT();
                DbConnection.totalOutlet =objdash.getTOTAL();
                DbConnection.ISOUTLETADD =objdash.getISOUTLETADD();
                DbConnection.ISEXPENSEADD =objdash.getISEXPENSEADD();
                DbConnection.ISMARKATTENDANCE =objdash.getISMARKATTENDANCE();
                DbConnection.imageURL =imageURL;

                // Finishing before starting keeps the splash screen out of the back stack, so Back
                // from the dashboard does not return here.
                finish();
                startActivity(idashboard);

                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }
            else if(s.equalsIgnoreCase("noint"))
            {

                // With no connection, NoInternet replaces the splash screen, using the same slide
                // animation.
                Intent i=new Intent(getApplicationContext(), NoInternet.class);
                finish();
                startActivity(i);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }
            else {
                Toast.makeText(Splash.this, "No data", Toast.LENGTH_SHORT).show();
            }




        }
    }






}
