/*
 * Shows an about screen: the app name, company name and company link come from static fields on
 * DbConnection, the version line comes from the package manager, and the toolbar title is fixed
 * text.
 */
package ralviro.com.onsightapp.Activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

public class About_Us extends AppCompatActivity {


    TextView addToolbar;
    Toolbar toolbar;

    private TextView txtVwClientCompName;
    private TextView txtVwAppName;
    private TextView txtVwAppVersion;



    private DbConnection DBCon;
    private SQLiteDatabase SQLDataBase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about__us);

        DBCon = new DbConnection(getApplicationContext());

        addToolbar = (TextView) findViewById(R.id.addToolbar);

        TextView txt = (TextView) findViewById(R.id.tvLink);
txt.setText(DbConnection.strComplink);
        // LinkMovementMethod lets links inside the link text be tapped; without it the text is
        // shown but taps on it do nothing.
        txt.setMovementMethod(LinkMovementMethod.getInstance());
        txtVwAppName = (TextView) findViewById(R.id.tvAppName);
        txtVwAppVersion = (TextView) findViewById(R.id.tvVersion);

        txtVwAppName.setText(DbConnection.strAppName);
        txtVwAppVersion.setText("Version : "+getVersionName());

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Makes the layout's toolbar act as this activity's action bar.
        setSupportActionBar(toolbar);

        addToolbar.setText("About Developer ");

        txtVwClientCompName = (TextView) findViewById(R.id.tvuserName);
        txtVwClientCompName.setText(DbConnection.strCompName);

    }


    /**
     * Reads versionName of this app's own package. If the lookup throws NameNotFoundException, the
     * stack trace is printed and an empty string is returned, so the version line reads just
     * "Version : ".
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
