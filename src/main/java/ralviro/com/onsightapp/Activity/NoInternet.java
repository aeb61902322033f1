/*
 * Shows the offline layout, whose single retry button closes this screen and opens Splash again.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import ralviro.com.onsightapp.R;

/**
 * Shown by Splash when the device has no connection. Retry starts Splash again.
 */
public class NoInternet extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);

        Button btnRetry = (Button) findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this screen from the back stack, so pressing back from Splash does not
                // land here again.
                finish();
                startActivity(new Intent(getApplicationContext(), Splash.class));
            }
        });
    }
}
