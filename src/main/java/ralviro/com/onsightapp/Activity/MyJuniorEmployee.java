/*
 * Fetches the team once in onCreate through FunGetMyTeam for the DbConnection company and user. It
 * parses the JSON with Gson into MyEmp rows and shows them through MyEmployeeAdapter. The toolbar
 * title is built from the "senioremp" extra. An empty reply, "[]" or any exception while fetching
 * or parsing all end in the same "No Junior" toast.
 */
package ralviro.com.onsightapp.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Adapter.MyEmployeeAdapter;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.MyEmp;
import ralviro.com.onsightapp.R;

/**
 * The signed-in user's team ("senioremp" extra: the senior's name). A tap opens that junior's
 * attendance.
 */
public class MyJuniorEmployee extends AppCompatActivity {

    ClsWebConnection oclsWeb;
    ListView lvEmployee;
    ProgressBar progressBar;
    /**
     * Starts empty and is replaced by the parsed list in doInBackground before onPostExecute hands
     * it to the adapter.
     */
    ArrayList<MyEmp> arrmyJrEmp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_junior_employee);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tvaddtoolbar)).setText("Team of " + getIntent().getStringExtra("senioremp"));
        lvEmployee = (ListView) findViewById(R.id.lvEmployee);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        oclsWeb = new ClsWebConnection();

        new DiplayEmpAsync().execute();
    }

    private class DiplayEmpAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                String data = oclsWeb.FunGetMyTeam(DbConnection.strCompID, DbConnection.strUserID);
                // An empty string or "[]" both mean there is no team, and the check runs before
                // any parsing.
                if (data.equalsIgnoreCase("") || data.equalsIgnoreCase("[]")) {
                    return "nodata";
                }
                // The anonymous TypeToken keeps the generic List<MyEmp> type, so Gson builds MyEmp
                // objects rather than maps.
                arrmyJrEmp = new Gson().fromJson(data, new TypeToken<List<MyEmp>>() {
                }.getType());
                return "true";
            } catch (Exception e) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // Hidden whatever the result.
            progressBar.setVisibility(View.GONE);
            if (s.equalsIgnoreCase("true")) {
                lvEmployee.setAdapter(new MyEmployeeAdapter(MyJuniorEmployee.this, arrmyJrEmp));
            } else {
                Toast.makeText(MyJuniorEmployee.this, "No Junior", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
