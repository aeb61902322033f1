/*
 * Keeps the field location current: onCreate seeds it from the last GPS fix, and onLocationChanged
 * replaces it on every update. The button sends the value held at tap time through
 * FunMarkAttendance for the DbConnection company and user. MarkAsync checks connectivity first and
 * then maps the reply to three outcomes: success, "nointernet" and any other reply. On success it
 * sets DbConnection.ISMARKATTENDANCE to "true" and closes the screen; the other two outcomes leave
 * it open with a toast. The updates registered in onCreate are removed in onDestroy.
 */
package ralviro.com.onsightapp.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

/**
 * Marks the user's attendance at the device's latest GPS fix, followed while the screen is open.
 * The first mark of a day is the check-in, the last one the check-out.
 */
public class MarkAttendance extends AppCompatActivity implements LocationListener {

    ClsWebConnection oclsWeb;
    ProgressBar progressBar;
    TextView tvLocation;
    Location location;
    LocationManager locationManager;

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_attendance);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tvaddtoolbar)).setText("Mark Attendance");
        tvLocation = (TextView) findViewById(R.id.tvLocation);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        oclsWeb = new ClsWebConnection();

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // Shows "lat, lng" as plain doubles, or a waiting text until a fix arrives through
        // onLocationChanged.
        tvLocation.setText(location == null ? "Waiting for GPS location"
                : location.getLatitude() + ", " + location.getLongitude());
        // A minimum time of 0 and a minimum distance of 0 ask for every GPS update, and this
        // activity is the listener.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);

        Button btnMarkAttendance = (Button) findViewById(R.id.btnMarkAttendance);
        btnMarkAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location == null) {
                    Toast.makeText(MarkAttendance.this, "Location not found", Toast.LENGTH_SHORT).show();
                } else {
                    // Coordinates are captured at the tap, so a later fix does not change a task
                    // that has already started.
                    new MarkAsync().execute(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                }
            }
        });
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        // Also replaces the value a later tap will send, so the button always sends the newest fix
        // received.
        location = newLocation;
        tvLocation.setText(location.getLatitude() + ", " + location.getLongitude());
    }

    @Override
    protected void onDestroy() {
        // Unregisters this listener so the LocationManager stops calling the destroyed activity.
        locationManager.removeUpdates(this);
        super.onDestroy();
    }

    private class MarkAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // The progress bar is shown before the call and hidden in onPostExecute whatever the
            // outcome.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // "nointernet" is a local marker, set before any network call is attempted.
            if (!ClsWebConnection.FunIsNetAvailable()) {
                return "nointernet";
            }
            return oclsWeb.FunMarkAttendance(DbConnection.strCompID, DbConnection.strUserID, strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(String s) {
            progressBar.setVisibility(View.GONE);
            if (s.equalsIgnoreCase("true")) {
                // Records in the shared static that attendance is marked, so other screens can
                // read it later.
                DbConnection.ISMARKATTENDANCE = "true";
                Toast.makeText(getApplicationContext(), "Attendance marked", Toast.LENGTH_SHORT).show();
                finish();
            } else if (s.equalsIgnoreCase("nointernet")) {
                Toast.makeText(MarkAttendance.this, "Internet not connected", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MarkAttendance.this, "Attendance not marked", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
