/*
 * Shows the activity_main_dashboard layout and adds no behavior of its own beyond standard
 * activity setup.
 */
package ralviro.com.onsightapp.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ralviro.com.onsightapp.R;

public class MainDashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_dashboard);
    }
}
