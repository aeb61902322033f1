/*
 * Serves as a template. onCreate sets the title from getTitleText and requests the map. onMapReady
 * stores the map in mMap and starts LocationAsync, which calls loadLocation, parses the reply as a
 * JSON array and hands its first row to readLocation. Subclasses override these three hooks to
 * show other places. onPostExecute turns the returned strings into a marker, titled again by
 * getTitleText, with the third value as its snippet.
 */
package ralviro.com.onsightapp.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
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

import org.json.JSONArray;
import org.json.JSONObject;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

/**
 * Shows a place on the map: here the current outlet's saved location. The check-in and check-out
 * maps show a junior's attendance places the same way.
 */
public class MapsGetLocation extends AppCompatActivity implements OnMapReadyCallback {

    ClsWebConnection oclsWeb;
    /**
     * Set in onMapReady before LocationAsync starts, so onPostExecute can use it without a null
     * check.
     */
    GoogleMap mMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tvaddtoolbar)).setText(getTitleText());
        oclsWeb = new ClsWebConnection();
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    protected String getTitleText() {
        return DbConnection.strOutletName;
    }

    /** The service's reply: a JSON array whose first row holds the place. */
    protected String loadLocation() {
        return oclsWeb.FunGetGPSLocation(DbConnection.strCompID, DbConnection.strUserID, DbConnection.strOutletID);
    }

    /** The place's latitude and longitude, the row's time or name, or null when it has none. */
    protected String[] readLocation(JSONObject row) {
        // isNull is true for a missing key or a JSON null, so a single absent coordinate is enough
        // to mean no place.
        if (row.isNull("LOCATION1") || row.isNull("LOCATION2")) {
            return null;
        }
        return new String[]{row.optString("LOCATION1"), row.optString("LOCATION2"), row.optString("OUTLETNAME")};
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The task starts only once the map exists, because its result is drawn on mMap.
        new LocationAsync().execute();
    }

    private class LocationAsync extends AsyncTask<String, String, String[]> {

        @Override
        protected String[] doInBackground(String... strings) {
            try {
                JSONArray rows = new JSONArray(loadLocation());
                // Only the first row is read. An empty array or any exception yields null, which
                // onPostExecute reports as "Location not found".
                return rows.length() == 0 ? null : readLocation(rows.getJSONObject(0));
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(String[] place) {
            if (place == null) {
                Toast.makeText(MapsGetLocation.this, "Location not found", Toast.LENGTH_SHORT).show();
                return;
            }
            // place[0] is the latitude and place[1] the longitude, both as strings; for example
            // "19.07" and "72.87" give LatLng(19.07, 72.87).
            LatLng position = new LatLng(Double.parseDouble(place[0]), Double.parseDouble(place[1]));
            mMap.addMarker(new MarkerOptions().position(position).title(getTitleText()).snippet(place[2]));
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17.0f));
        }
    }
}
