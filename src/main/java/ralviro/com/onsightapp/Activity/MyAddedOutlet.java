/*
 * Sets the shared tab layout's title and fills a ViewPager with PendingOutlet and then
 * DeniedOutlet, so Pending is the first tab shown. Once linked to the pager, the TabLayout takes
 * its two titles from ViewPagerAdapter.
 */
package ralviro.com.onsightapp.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ralviro.com.onsightapp.Adapter.ViewPagerAdapter;
import ralviro.com.onsightapp.Fragment.DeniedOutlet;
import ralviro.com.onsightapp.Fragment.PendingOutlet;
import ralviro.com.onsightapp.R;

/**
 * The outlets this user added that wait for approval or were denied, under two tabs. Outlet_Detail
 * comes back here after an outlet is resubmitted.
 */
public class MyAddedOutlet extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.tvaddtoolbar)).setText("My Outlets");

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab order matches the addFragment calls: Pending is page 0 and Denied is page 1.
        adapter.addFragment(new PendingOutlet(), "Pending");
        adapter.addFragment(new DeniedOutlet(), "Denied");
        // The adapter is set before setupWithViewPager so the tabs can read the page titles.
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }
}
