/*
 * Builds an approval screen with two tabs, Outlet and Distributor, each backed by a fragment page
 * in a ViewPager. onCreate adds the tabs, has setupViewPager give the pager its adapter, links the
 * tab strip to the pager, then installs the toolbar and its title. Both back-key paths close this
 * screen and open DashBoard.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import ralviro.com.onsightapp.Adapter.ViewPagerAdapter;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Fragment.DistributorApprovalList;
import ralviro.com.onsightapp.Fragment.OutletApprovalList;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

public class OutletApprove extends AppCompatActivity {

    ProgressBar progressBar;
    DbConnection oDBCon;
    ListView outletlistview;
    ClsWebConnection oclsWeb;
    String strType,StrRouteName;
    Toolbar toolbar;
    TextView tvText;
    ImageView ivnodata,ivNodata;
    TextView tvaddtoolbar;
    ArrayList<Outlet> arrOutlet =new ArrayList<>();
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_approve);

        oDBCon=new DbConnection(getApplicationContext());
        tvaddtoolbar=(TextView) findViewById(R.id.tvaddtoolbar);
        oclsWeb=new ClsWebConnection();
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        // Set the text for each tab
        tabLayout.addTab(tabLayout.newTab().setText("Outlet"));
        tabLayout.addTab(tabLayout.newTab().setText("Distributor"));
        // FILL makes the two tabs share the full width of the strip instead of sizing to their
        // labels.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = (ViewPager)findViewById(R.id.viewPager);
        // The adapter must be on the pager before setupWithViewPager, because TabLayout builds its
        // tabs from the pager's adapter.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tvaddtoolbar.setText("Approve Outlet-Dealer");
    }
    /**
     * Page order follows the addFragment calls: page 0 is the outlet list and page 1 is the
     * distributor list.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new OutletApprovalList(), "Outlet");
        adapter.addFragment(new DistributorApprovalList(), "Distributor");
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is taken over. Returning true marks it handled here, and every other
        // key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            Intent intent = new Intent(getApplicationContext(), DashBoard.class);
            // finish is called before startActivity, so this screen is not left under DashBoard in
            // the back stack.
            OutletApprove.this.finish();
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onBackPressed () {
        // super runs the default back handling first. DashBoard is then started so that leaving
        // this screen always lands on the dashboard.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        OutletApprove.this.finish();
        startActivity(intent);

    }

}
