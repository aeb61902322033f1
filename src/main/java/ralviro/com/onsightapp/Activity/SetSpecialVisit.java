/*
 * Shows a dialog-sized screen where the user picks a date and a time for a special visit, then
 * sends both to the web service. onCreate fills the two text views from the current calendar.
 * Tapping the date text opens a DatePickerDialog and tapping the time text opens a
 * TimePickerDialog, and each listener writes the chosen value back into its text view. The button
 * sends the two displayed strings, with the company, user and outlet IDs read from DbConnection
 * static fields, on a background task. The task's result string decides which toast shows and
 * whether the screen closes.
 */
package ralviro.com.onsightapp.Activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

public class SetSpecialVisit extends AppCompatActivity {
    Button btnTest;
    private TextView tvFromDate, tvToDate;
    /**
     * The time dialog built in onCreateDialog calls this listener, and it only redraws tvToDate.
     * The chosen time therefore lives only in that text, while cal keeps the time read in
     * onCreate.
     */
    private TimePickerDialog.OnTimeSetListener mTimeSetListener =
            new TimePickerDialog.OnTimeSetListener() {
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                    updateDisplay(hourOfDay, minute);
                }
            };

    /**
     * Stores the picked date in pYear, pMonth and pDay before redrawing. These fields are what
     * updateDateDisplay formats and what onCreateDialog passes in as the dialog's starting date.
     */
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
     * pMonth is zero-based, as Calendar and DatePicker supply it, so updateDateDisplay adds one
     * when it shows the month.
     */
    private int pYear;
    private int pMonth;
    private int pDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_special_visit);
        // Shrinks the window to wrap its content, so the activity shows at the size of its layout
        // rather than filling the screen.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        tvFromDate = (TextView) findViewById(R.id.tvFromDate);
        tvToDate = (TextView) findViewById(R.id.tvToDate);
        btnTest = (Button) findViewById(R.id.btnTest);


        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showDialog routes through onCreateDialog with this ID, which builds the date
                // picker.
                showDialog(DATE_DIALOG_ID);
            }
        });
        // cal must be set before the time text is drawn and before onCreateDialog can run, because
        // the time dialog reads its starting hour and minute from it.
        cal = Calendar.getInstance();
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

        // get the current time
        int mHour = cal.get(Calendar.HOUR_OF_DAY);
        int mMinute = cal.get(Calendar.MINUTE);

        // display the current time
        updateDisplay(mHour, mMinute);

        tvFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(DATE_DIALOG_ID);
            }
        });

        btnTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The submitted values are exactly the displayed text: the date as day/month/year
                // without zero padding, and the time as h:mm:00 followed by AM or PM.
                String fromD =  tvFromDate.getText().toString();
                String toD =  tvToDate.getText().toString();

                SubmitAsync asyncrun = new SubmitAsync();
                // executeOnExecutor on the thread pool lets this task run alongside other
                // AsyncTasks instead of queueing behind them. The five arguments arrive in
                // doInBackground as strings[0] to strings[4], in this order.
                asyncrun.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, DbConnection.strCompID, DbConnection.strUserID,DbConnection.strOutletID,fromD,toD);
            }
        });

    }

    Calendar cal;
    /**
     * These IDs are passed to showDialog and matched in the switch in onCreateDialog.
     */
    static final int TIME_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID = 1;
    /**
     * Turns a 24-hour value into 12-hour text: 14:30 gives "2:30:00 PM", 12:30 gives "12:30:00
     * PM", 0:05 gives "12:05:00 AM".
     */
    private void updateDisplay(int hourOfDay, int minute) {
            StringBuilder Dttime = new StringBuilder();
            // Minutes take two digits, and the hour after midnight is 12 AM.
            String strMinute = (minute < 10 ? "0" : "") + minute;
            if (hourOfDay > 12) {
                Dttime.append(hourOfDay - 12).append(":").append(strMinute).append(":00")
                        .append(" PM");
            } else if (hourOfDay == 12) {
                Dttime.append(hourOfDay).append(":").append(strMinute).append(":00")
                        .append(" PM");
            } else {
                Dttime.append(hourOfDay == 0 ? 12 : hourOfDay).append(":").append(strMinute).append(":00")
                        .append(" AM");
            }


            tvToDate.setText(Dttime);

    }

    private void updateDateDisplay() {
        // Neither day nor month is zero-padded, so day 5 of month index 2 renders as "5/3/"
        // followed by the year.
        tvFromDate.setText(
                new StringBuilder()
                        .append(pDay).append("/").append(pMonth+1).append("/").append(pYear));
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id)
        {
            case DATE_DIALOG_ID:
                DatePickerDialog _date = new DatePickerDialog(this, pDateSetListener,    pYear,pMonth,
                        pDay);
                // Setting the minimum to one second before now blocks past days from being picked
                // while still allowing today.
                _date.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                return _date;

            case TIME_DIALOG_ID:

                // The false argument selects 12-hour mode with AM/PM, which matches the text
                // updateDisplay writes.
                return new TimePickerDialog(this,mTimeSetListener, cal.get(Calendar.HOUR_OF_DAY),cal.get(Calendar.MINUTE),false);

        }
        // Any other ID gets no dialog.
        return null;
    }

    private class SubmitAsync extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {

            // This is a blocking network call, which is why it runs on the background thread. The
            // argument order matches the executeOnExecutor call in onCreate.
            String strData = new ClsWebConnection().FunSetSpecialVisit(strings[0],strings[1],strings[2],strings[3],strings[4]);

            // Any reply other than an empty string or "[]" counts as success; the content of the
            // reply is not inspected further.
            if (!strData.equalsIgnoreCase("") && !strData.equalsIgnoreCase("[]")) {
                return "true";
            } else {
                return "nodata";
            }

        }

        @Override
        protected void onPostExecute(String result) {
            // A "true" result shows a success toast and closes the screen. A "nodata" result asks
            // the user to try again and also closes the screen.
            if (result.equalsIgnoreCase("true"))
            {
                Toast.makeText(getApplicationContext(), "Special Visit set successfully", Toast.LENGTH_SHORT).show();

                finish();
            }

            else if (result.equalsIgnoreCase("catch")) {
                DbConnection.ToastMessage(getApplicationContext(),
                        "Something went wrong");
                finish();
            }
            else if (result.equalsIgnoreCase("nointernet")) {
                DbConnection.ToastMessage(getApplicationContext(),
                        "Internet not connected");

            }

            else if(result.equalsIgnoreCase("FALSE"))
            {
                Toast.makeText(getApplicationContext(), "Preferred Days can not be set", Toast.LENGTH_LONG).show();

            }
            else if(result.equalsIgnoreCase("NODATA"))
            {

                Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_LONG).show();
                finish();

            }


        }

    }


}
