/*
 * Overrides the three hooks of MapsGetLocation, so its map flow fetches the junior's check-in
 * through FunGetCheckIn and titles the marker with the date. POSITION1 and POSITION2 serve as
 * latitude and longitude, and LOGWHEN becomes the marker snippet; MapGetCheckOutLocation inherits
 * this readLocation.
 */
package ralviro.com.onsightapp.Activity;

import org.json.JSONObject;

import ralviro.com.onsightapp.Connection.DbConnection;

/**
 * Where a junior ("selectedemployee" extra) checked in on a day ("attedate" extra).
 */
public class MapGetCheckInLocation extends MapsGetLocation {

    @Override
    protected String getTitleText() {
        return "Check In : " + getIntent().getStringExtra("attedate");
    }

    @Override
    protected String loadLocation() {
        return oclsWeb.FunGetCheckIn(DbConnection.strCompID, getIntent().getStringExtra("selectedemployee"), getIntent().getStringExtra("attedate"));
    }

    @Override
    protected String[] readLocation(JSONObject row) {
        return new String[]{row.optString("POSITION1"), row.optString("POSITION2"), row.optString("LOGWHEN")};
    }
}
