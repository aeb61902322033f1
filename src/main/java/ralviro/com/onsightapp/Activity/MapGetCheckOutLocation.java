package ralviro.com.onsightapp.Activity;

import ralviro.com.onsightapp.Connection.DbConnection;

/**
 * Where a junior ("selectedemployee" extra) checked out on a day ("attedate" extra).
 */
public class MapGetCheckOutLocation extends MapGetCheckInLocation {

    @Override
    protected String getTitleText() {
        return "Check Out : " + getIntent().getStringExtra("attedate");
    }

    @Override
    protected String loadLocation() {
        return oclsWeb.FunGetCheckOut(DbConnection.strCompID, getIntent().getStringExtra("selectedemployee"), getIntent().getStringExtra("attedate"));
    }
}
