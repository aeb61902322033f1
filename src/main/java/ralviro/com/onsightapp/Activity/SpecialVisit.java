/*
 * Lists the outlets that have special visits for the current user, and opens the scheduling flow
 * from a floating button. Each onResume starts DiplayAsync, which checks connectivity, fetches the
 * list for the company and user IDs held in DbConnection, and parses it with Gson into arrOutlet.
 * onPostExecute then does one of three things: shows the list and hides the empty-state image,
 * shows a toast about the missing connection, or shows the image and hides the list. Because the
 * fetch runs in onResume, returning from the scheduling screen reloads the list.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Adapter.SpecialVisitAdapter;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.SpecialSetOutlet;
import ralviro.com.onsightapp.R;

public class SpecialVisit extends AppCompatActivity {
    Toolbar toolbarspecialvisit;
    FloatingActionButton fabSpecial;
    ListView outletlistview;
    TextView addToolbar;
    ClsWebConnection oclsWeb;
    ImageView ivnodata;
    /**
     * The background thread replaces this list with Gson output, and only onPostExecute reads it
     * afterwards.
     */
    ArrayList<SpecialSetOutlet> arrOutlet = new ArrayList<SpecialSetOutlet>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_visit);
        toolbarspecialvisit = (Toolbar) findViewById(R.id.toolbarspecialvisit);
        oclsWeb = new ClsWebConnection();
        addToolbar = (TextView) findViewById(R.id.addToolbar);
        outletlistview = (ListView) findViewById(R.id.lvOutlet);
        ivnodata = (ImageView) findViewById(R.id.ivnodata);
        fabSpecial = (FloatingActionButton) findViewById(R.id.fabscedulespecialvisit);

        setSupportActionBar(toolbarspecialvisit);

        // The toolbar title appends the signed-in user's name, taken from the DbConnection static
        // that Splash fills.
        addToolbar.setText("Special Visit " + DbConnection.strUserName);
        fabSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the outlet picker used for scheduling. This screen stays on the back stack
                // and reloads in onResume when the user comes back.
                Intent i = new Intent(getApplicationContext(), OutletDealerListSpecialVisit.class);
                startActivity(i);

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();

        // A fresh task is created on every resume because an AsyncTask instance can be executed
        // only once.
        DiplayAsync diplayasync = new DiplayAsync();
        diplayasync.execute();
    }

    private class DiplayAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            try {
                // Connectivity is checked before the network call, so a missing connection gives
                // "nointernet" instead of a failed request.
                if (ClsWebConnection.FunIsNetAvailable()) {
                     String strData = oclsWeb.FunGetSpecialVisit(DbConnection.strCompID, DbConnection.strUserID);
                     // A reply of "NA", "[]" or an empty string, compared ignoring case, means
                     // there are no visits to list.
                     if (strData.equalsIgnoreCase("NA") || strData.equalsIgnoreCase("[]") || strData.equalsIgnoreCase("")) {
                        return "nodata";
                     } else {

                        Gson gson = new Gson();
                        Type userType = new TypeToken<List<SpecialSetOutlet>>() {
                        }.getType();
                        arrOutlet = gson.fromJson(strData, userType);
                        return "true";

                      }
                } else {
                    return "nointernet";
                }

            } catch (Exception e) {
                // A "catch" result matches no branch in onPostExecute, so the screen keeps
                // whatever it was already showing.
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.equalsIgnoreCase("true")) {
                outletlistview.setAdapter(new SpecialVisitAdapter(getApplicationContext(), arrOutlet));
                outletlistview.setVisibility(View.VISIBLE);
                // Hides the empty-state image so that only the list shows.
                ivnodata.setVisibility(View.GONE);
            } else if (result.equalsIgnoreCase("nointernet")) {
                Toast.makeText(getApplicationContext(), "Internet not connected", Toast.LENGTH_SHORT).show();
            } else if (result.equalsIgnoreCase("nodata")) {
                ivnodata.setVisibility(View.VISIBLE);
                outletlistview.setVisibility(View.GONE);
            }
        }
}}
