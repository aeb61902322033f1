/*
 * Shows employee locations as markers on a map, in one of two ways chosen by the intent extra
 * "Mode". onCreate reads the extras into fields and asks the SupportMapFragment for the map;
 * onMapReady then draws from those fields, so they are set before getMapAsync is called. The
 * single-employee view takes a name, two coordinates and a time from separate extras and zooms
 * close on one marker. The list view parses one string of '#'-separated records into one marker
 * each, then zooms to 12 around the last one.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ralviro.com.onsightapp.R;

public class UserGPSLocation extends FragmentActivity implements OnMapReadyCallback {

    private GoogleMap mMap;
    /**
     * These fields are filled from the intent in onCreate. Which of them are set depends on Mode,
     * and onMapReady reads only those that its branch needs.
     */
    private String strCheck, strShowAllData, strEmpName, strEmpPosition1, strEmpPosition2, strTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_gpslocation);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is missing, so a Mode extra is required;
        // without it the contains call below throws.
        strCheck = intent.getStringExtra("Mode");

        // onMapReady sends every mode other than IND (in any case) to the list branch, which needs
        // strResult. So a mode that only contains IND must also carry strResult.
        if (strCheck.contains("IND")) {
            strEmpName = intent.getStringExtra("arrEmpName");
            strEmpPosition1 = intent.getStringExtra("arrPosition1");
            strEmpPosition2 = intent.getStringExtra("arrPosition2");
            strTime = intent.getStringExtra("arrTime");

        } else if (strCheck.contains("MULT")) {
            strShowAllData = intent.getStringExtra("strResult");
            Log.d("strShowAllData", strShowAllData);
        }
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.LocationMap);
        // The map arrives later through onMapReady on the main thread, and the fields above are
        // already set by then.
        mapFragment.getMapAsync(this);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        // Clearing removes markers from an earlier draw, so a repeated callback starts from an
        // empty map.
        mMap.clear();

        if (strCheck.equalsIgnoreCase("IND")) {
            // An empty first coordinate means no known position, and the screen closes instead of
            // showing a map. The extra must be present, because a null value fails this test.
            if (!strEmpPosition1.equalsIgnoreCase("")) {

                mMap.clear();
                // Position1 is the latitude and Position2 the longitude, and each must parse as a
                // decimal, e.g. "12.97" and "77.59"; otherwise parseDouble throws
                // NumberFormatException. LatLng clamps latitude to -90..90 and wraps longitude
                // into -180..180.
                LatLng latLng = new LatLng(Double.parseDouble(strEmpPosition1), Double.parseDouble(strEmpPosition2));

                // The title is the name, and the snippet below it reads Last Seen followed by the
                // time, e.g. "Last Seen : 10:30".
                mMap.addMarker(new MarkerOptions().position(latLng).title(strEmpName).snippet("Last Seen : " + strTime));
                // The camera jumps to the point at zoom 1, the whole world, then animates in to
                // zoom 17, so the map closes in on the marker.
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, (float) 1.0));
                mMap.animateCamera(CameraUpdateFactory.zoomTo(17.0f));
            } else {
                finish();
            }
        } else {


            // Records are separated by '#', and fields inside a record by ','. split drops
            // trailing empty strings, so a final '#' adds no record. An empty strResult still
            // yields one empty record, which has no field 1 and throws
            // ArrayIndexOutOfBoundsException.
            String splitData[] = strShowAllData.split("#");
            Log.d("strShowAllData1", strShowAllData);
            // For example, the record "7,A,12.5,77.1,10:30" splits into [7, A, 12.5, 77.1, 10:30].
            // Field 0 is not used, field 1 becomes the title, fields 2 and 3 the latitude and
            // longitude, and field 4 the Last Seen text. Fields after index 4 are ignored, but a
            // comma inside the name shifts every later field.
            for (int i = 0; i < splitData.length; i++) {
                LatLng latLng;
                // Indices 0–14 have a case and every later record takes the last one, so each
                // record gets a marker. The cases differ only in local variable names.
                switch (i) {

                    case 0:
                        // Each of the four lookups splits the record again. A record with fewer
                        // than five comma fields throws ArrayIndexOutOfBoundsException at the
                        // first missing index.
                        String strName1 = splitData[i].split(",")[1];
                        String strPosition11 = splitData[i].split(",")[2];
                        String strPosition21 = splitData[i].split(",")[3];
                        String strLastseen1 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition11), Double.parseDouble(strPosition21));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName1).snippet("Last Seen : " + strLastseen1));
                        // Each record re-centers the camera without changing the zoom, so after
                        // the loop the view is centered on the last record.
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 1:
                        String strName2 = splitData[i].split(",")[1];
                        String strPosition12 = splitData[i].split(",")[2];
                        String strPosition22 = splitData[i].split(",")[3];
                        String strLastseen2 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition12), Double.parseDouble(strPosition22));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName2).snippet("Last Seen : " + strLastseen2));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 2:
                        String strName3 = splitData[i].split(",")[1];
                        String strPosition13 = splitData[i].split(",")[2];
                        String strPosition23 = splitData[i].split(",")[3];
                        String strLastseen3 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition13), Double.parseDouble(strPosition23));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName3).snippet("Last Seen : " + strLastseen3));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 3:
                        String strName4 = splitData[i].split(",")[1];
                        String strPosition14 = splitData[i].split(",")[2];
                        String strPosition24 = splitData[i].split(",")[3];
                        String strLastseen4 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition14), Double.parseDouble(strPosition24));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName4).snippet("Last Seen : " + strLastseen4));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 4:
                        String strName5 = splitData[i].split(",")[1];
                        String strPosition15 = splitData[i].split(",")[2];
                        String strPosition25 = splitData[i].split(",")[3];
                        String strLastseen5 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition15), Double.parseDouble(strPosition25));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName5).snippet("Last Seen : " + strLastseen5));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 5:
                        String strName6 = splitData[i].split(",")[1];
                        String strPosition16 = splitData[i].split(",")[2];
                        String strPosition26 = splitData[i].split(",")[3];
                        String strLastseen6 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition16), Double.parseDouble(strPosition26));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName6).snippet("Last Seen : " + strLastseen6));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 6:
                        String strName7 = splitData[i].split(",")[1];
                        String strPosition17 = splitData[i].split(",")[2];
                        String strPosition27 = splitData[i].split(",")[3];
                        String strLastseen7 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition17), Double.parseDouble(strPosition27));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName7).snippet("Last Seen : " + strLastseen7));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 7:
                        String strName8 = splitData[i].split(",")[1];
                        String strPosition18 = splitData[i].split(",")[2];
                        String strPosition28 = splitData[i].split(",")[3];
                        String strLastseen8 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition18), Double.parseDouble(strPosition28));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName8).snippet("Last Seen : " + strLastseen8));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 8:
                        String strName9 = splitData[i].split(",")[1];
                        String strPosition19 = splitData[i].split(",")[2];
                        String strPosition29 = splitData[i].split(",")[3];
                        String strLastseen9 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition19), Double.parseDouble(strPosition29));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName9).snippet("Last Seen : " + strLastseen9));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 9:
                        String strName10 = splitData[i].split(",")[1];
                        String strPosition110 = splitData[i].split(",")[2];
                        String strPosition210 = splitData[i].split(",")[3];
                        String strLastseen10 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition110), Double.parseDouble(strPosition210));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName10).snippet("Last Seen : " + strLastseen10));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 10:
                        String strName11 = splitData[i].split(",")[1];
                        String strPosition111 = splitData[i].split(",")[2];
                        String strPosition211 = splitData[i].split(",")[3];
                        String strLastseen11 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition111), Double.parseDouble(strPosition211));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName11).snippet("Last Seen : " + strLastseen11));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 11:
                        String strName12 = splitData[i].split(",")[1];
                        String strPosition112 = splitData[i].split(",")[2];
                        String strPosition212 = splitData[i].split(",")[3];
                        String strLastseen12 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition112), Double.parseDouble(strPosition212));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName12).snippet("Last Seen : " + strLastseen12));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 12:
                        String strName13 = splitData[i].split(",")[1];
                        String strPosition113 = splitData[i].split(",")[2];
                        String strPosition213 = splitData[i].split(",")[3];
                        String strLastseen13 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition113), Double.parseDouble(strPosition213));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName13).snippet("Last Seen : " + strLastseen13));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 13:
                        String strName14 = splitData[i].split(",")[1];
                        String strPosition114 = splitData[i].split(",")[2];
                        String strPosition214 = splitData[i].split(",")[3];
                        String strLastseen14 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition114), Double.parseDouble(strPosition214));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName14).snippet("Last Seen : " + strLastseen14));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    case 14:
                        String strName15 = splitData[i].split(",")[1];
                        String strPosition115 = splitData[i].split(",")[2];
                        String strPosition215 = splitData[i].split(",")[3];
                        String strLastseen15 = splitData[i].split(",")[4];
                        latLng = new LatLng(Double.parseDouble(strPosition115), Double.parseDouble(strPosition215));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName15).snippet("Last Seen : " + strLastseen15));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;

                    // Every record from index 15 on, e.g. the 16th or the 40th, comes here.
                    default:
                        String strName16 = splitData[i].split(",")[1];
                        String strPosition116 = splitData[i].split(",")[2];
                        String strPosition216 = splitData[i].split(",")[3];
                        String strLastseen16 = splitData[i].split(",")[4];
                        // A latitude or longitude field that is not a number throws
                        // NumberFormatException here, out of onMapReady. No later record is drawn,
                        // and earlier markers stay on the map.
                        latLng = new LatLng(Double.parseDouble(strPosition116), Double.parseDouble(strPosition216));
                        mMap.addMarker(new MarkerOptions().position(latLng).title(strName16).snippet("Last Seen : " + strLastseen16));
                        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        break;
                }
            }
            // The animation starts from the last record's center and ends at zoom 12 whatever the
            // number of records, so markers far from the last one may lie outside the view.
            mMap.animateCamera(CameraUpdateFactory.zoomTo(12.0f));
        }
    }
}
