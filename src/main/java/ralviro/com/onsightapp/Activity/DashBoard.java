/*
 * Builds the home screen by filling the header from Intent extras where present and from
 * DbConnection statics otherwise. It loads the user photo with Glide and links a three-page
 * ViewPager to a TabLayout. extraOr is the one helper that chooses between an extra and its
 * fallback for every header value except the user name. The add-outlet button appears only for an
 * ISOUTLETADD value of "true" in any case, and a tap on it opens Outlet_Detail.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import ralviro.com.onsightapp.Adapter.ViewPagerAdapter;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Fragment.Target;
import ralviro.com.onsightapp.Fragment.TodaysVisit;
import ralviro.com.onsightapp.Fragment.Utilities;
import ralviro.com.onsightapp.R;

/**
 * Home screen: the user, the company, the user's photo, today's visits and the outlet count, and
 * the tabs Today's Visit, Utilities and Target. Splash passes the figures as extras; when started
 * without them (back from another screen) the DbConnection statics that Splash filled are shown.
 */
public class DashBoard extends AppCompatActivity {

    Toolbar toolbar;
    ImageView ivUserPic;
    TextView tvUserName, tvCompanyName, tvVisit, tvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ivUserPic = (ImageView) findViewById(R.id.ivUserPic);
        tvUserName = (TextView) findViewById(R.id.tvUserName);
        tvCompanyName = (TextView) findViewById(R.id.tvCompanyName);
        tvVisit = (TextView) findViewById(R.id.tvVisit);
        tvTotal = (TextView) findViewById(R.id.tvTotal);

        Intent intent = getIntent();
        // The user name always comes from DbConnection.strUserName and never from an extra, unlike
        // the other header fields.
        tvUserName.setText(DbConnection.strUserName);
        tvCompanyName.setText(extraOr(intent, "companyname", DbConnection.strCompName));
        tvVisit.setText("Today's Visits : " + extraOr(intent, "VISIT", DbConnection.totalVISIT));
        tvTotal.setText("Total Outlets : " + extraOr(intent, "TOTAL", DbConnection.totalOutlet));
        // Glide shows the unknown drawable while the image loads and keeps it when the load fails.
        Glide.with(this)
                .load(extraOr(intent, "imageURL", DbConnection.imageURL))
                .placeholder(R.drawable.unknown)
                .error(R.drawable.unknown)
                .into(ivUserPic);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tab order follows the addFragment calls: Today's Visit is page 0, Utilities page 1 and
        // Target page 2.
        adapter.addFragment(new TodaysVisit(), "Today's Visit");
        adapter.addFragment(new Utilities(), "Utilities");
        adapter.addFragment(new Target(), "Target");
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // setupWithViewPager reads the tab titles from the adapter's getPageTitle, so it runs
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // Only a user who may add outlets (ISOUTLETADD) gets the entry to the empty outlet form.
        Button btnAddOutlet = (Button) findViewById(R.id.btnAddOutlet);
        // Any other value, including null, hides the button with GONE so it takes no space; "TRUE"
        // also shows it, because the comparison ignores case.
        btnAddOutlet.setVisibility("true".equalsIgnoreCase(extraOr(intent, "ISOUTLETADD", DbConnection.ISOUTLETADD))
                ? View.VISIBLE : View.GONE);
        btnAddOutlet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent add = new Intent(getApplicationContext(), Outlet_Detail.class);
                add.putExtra("CalledFrom", "DashBoard");
                startActivity(add);
            }
        });
    }

    /**
     * Returns the named extra whenever the Intent carries that key, and the fallback only when the
     * key is absent. For example, started with VISIT "5" it yields "5", and started without extras
     * it yields DbConnection.totalVISIT.
     */
    private static String extraOr(Intent intent, String name, String fallback) {
        return intent.hasExtra(name) ? intent.getStringExtra(name) : fallback;
    }
}
