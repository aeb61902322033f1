/*
 * Fetches the company's showcase master list from the web service on a background task and shows
 * it in a ListView. LoadShowCase parses the JSON reply with Gson into arrayshowcaselist.
 * onPostExecute then runs on the main thread and either attaches a MyShowcaseAdapter over that
 * list or shows a "No data" toast.
 */
package ralviro.com.onsightapp.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Adapter.MyShowcaseAdapter;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.ShowcaseTypeList;
import ralviro.com.onsightapp.R;

public class ShowCaseList extends AppCompatActivity {
    Toolbar toolbar;
    TextView addToolbar;
    ListView rvshowcase;
    String strdata;

    ClsWebConnection oclsWeb;
    /**
     * Starts empty and is replaced as a whole by the list Gson returns, which is the list the
     * adapter is given.
     */
    ArrayList<ShowcaseTypeList> arrayshowcaselist = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_case_list);
        oclsWeb = new ClsWebConnection();

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        rvshowcase = (ListView) findViewById(R.id.rvshowcase);
        addToolbar = (TextView) findViewById(R.id.addToolbar);


        setSupportActionBar(toolbar);
        addToolbar.setText("My ShowCase List");

        // Runs without parameters; the task reads the company ID from DbConnection.strCompID
        // itself.
        new LoadShowCase().execute();
    }

    private class LoadShowCase extends AsyncTask<String,String,String>{

        @Override
        protected String doInBackground(String... voids) {

            try {
                strdata=oclsWeb.FunGetShowcaseMaster(DbConnection.strCompID);
                // A reply that is empty, "[]" or "false" (in any case) is treated as no data and
                // is not parsed.
                if (strdata.equalsIgnoreCase("") || strdata.equalsIgnoreCase("[]")||strdata.equalsIgnoreCase("false")) {
                    return "false";
                } else {
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic List<ShowcaseTypeList>
                    // type available at runtime, so Gson knows which element class to build.
                    Type userType = new TypeToken<List<ShowcaseTypeList>>() {
                    }.getType();
                    arrayshowcaselist = gson.fromJson(strdata, userType);
                    return "data";
                }
            } catch (Exception e) {
                Log.d("Exception", e.toString());
            }
            // Reached only after an exception has been caught and logged. onPostExecute treats
            // this result the same as "false" and shows "No data".
            return "catch";

           }


            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (s.equalsIgnoreCase("data")){
                    // Runs on the main thread after the background assignment has finished, so the
                    // adapter gets the fully parsed list.
                    rvshowcase.setAdapter(new MyShowcaseAdapter(getApplicationContext(),arrayshowcaselist));
                }
                else {

                    Toast.makeText(ShowCaseList.this, "No data", Toast.LENGTH_SHORT).show();
                }




            }
        }

}
