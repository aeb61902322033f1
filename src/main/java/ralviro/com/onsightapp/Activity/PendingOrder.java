/*
 * Shows pending orders as swipeable tabs. onCreate sets the toolbar as the action bar with an up
 * arrow, gives the ViewPager a ViewPagerAdapter built on the support fragment manager, and then
 * links the TabLayout to that pager.
 */
package ralviro.com.onsightapp.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ralviro.com.onsightapp.Adapter.ViewPagerAdapter;
import ralviro.com.onsightapp.R;

public class PendingOrder extends AppCompatActivity {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_order);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, so the up arrow has to be
        // enabled after setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.pendingorderpager);
        // The adapter is set before setupWithViewPager, so the tabs are created from its pages
        // when the two are linked.
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.tab);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }
}
