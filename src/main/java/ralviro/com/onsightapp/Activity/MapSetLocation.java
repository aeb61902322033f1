/*
 * Reads the last GPS fix once in onCreate and draws it as a marker when the map is ready. On a
 * button tap it sends the latitude and longitude through FunSetGPSLocation for the company, user
 * and outlet held in DbConnection. The fix is not refreshed while the screen is open, so a null
 * fix from onCreate leaves the map without a marker and makes every tap show a toast. A reply of
 * "true" in any case closes the screen; any other reply keeps it open with a failure toast.
 */
package ralviro.com.onsightapp.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

/**
 * Shows the device's position on the map and saves it as the current outlet's location.
 */
public class MapSetLocation extends AppCompatActivity implements OnMapReadyCallback {

    ClsWebConnection oclsWeb;
    Location location;

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tvaddtoolbar)).setText(DbConnection.strOutletName);
        oclsWeb = new ClsWebConnection();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getLastKnownLocation returns null when the GPS provider has no cached fix, and both the
        // click handler and onMapReady check for that.
        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

        Button btnSetLocation = (Button) findViewById(R.id.btnSetLocation);
        // activity_maps is the same layout MapsGetLocation uses; only this screen makes the button
        // visible.
        btnSetLocation.setVisibility(View.VISIBLE);
        btnSetLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (location == null) {
                    Toast.makeText(MapSetLocation.this, "Location not found", Toast.LENGTH_SHORT).show();
                } else {
                    // Coordinates go as decimal strings, latitude first, to match strings[0] and
                    // strings[1] in doInBackground.
                    new SetLocationAsync().execute(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                }
            }
        });
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (location != null) {
            LatLng position = new LatLng(location.getLatitude(), location.getLongitude());
            googleMap.addMarker(new MarkerOptions().position(position).title(DbConnection.strOutletName));
            // Zoom level 17 centres closely on the fix.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17.0f));
        }
    }

    private class SetLocationAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            // doInBackground runs on a worker thread, which keeps the web call off the UI thread.
            return oclsWeb.FunSetGPSLocation(DbConnection.strCompID, DbConnection.strUserID, DbConnection.strOutletID, strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(String s) {
            if (s.equalsIgnoreCase("true")) {
                Toast.makeText(getApplicationContext(), "Location saved", Toast.LENGTH_SHORT).show();
                // finish returns to the screen that opened this one.
                finish();
            } else {
                Toast.makeText(MapSetLocation.this, "Location not saved", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
