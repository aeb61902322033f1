/*
 * Activity that only sets its layout, activity_distributor_for_my_sales_approval, and adds no
 * behaviour of its own.
 */
package ralviro.com.onsightapp.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ralviro.com.onsightapp.R;

public class DistributorForMySalesApprovalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_for_my_sales_approval);
    }
}
