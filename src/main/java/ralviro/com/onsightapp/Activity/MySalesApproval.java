/*
 * Builds a two-tab screen on the shared activity_tabs layout. OutletsForMySalesApproval is page 0,
 * titled Outlet, and DistributorsForMySalesApproval is page 1, titled Distributor.
 * setupWithViewPager runs after the adapter is set, so the tabs take those titles.
 */
package ralviro.com.onsightapp.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ralviro.com.onsightapp.Adapter.ViewPagerAdapter;
import ralviro.com.onsightapp.Fragment.DistributorsForMySalesApproval;
import ralviro.com.onsightapp.Fragment.OutletsForMySalesApproval;
import ralviro.com.onsightapp.R;

/**
 * Orders waiting for sales approval, by outlet and by distributor, under two tabs.
 */
public class MySalesApproval extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tvaddtoolbar)).setText("Sales Approval");

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Under the BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT flag set in ViewPagerAdapter, only the
        // visible tab's fragment is resumed.
        adapter.addFragment(new OutletsForMySalesApproval(), "Outlet");
        adapter.addFragment(new DistributorsForMySalesApproval(), "Distributor");
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
