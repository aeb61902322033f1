/*
 * Shows a payment screen for the current outlet with two swipeable tabs, cheque first and then
 * cash/online, each a fragment held by a pager adapter. The toolbar title is built from the static
 * outlet name in DbConnection, which must be set before this screen opens.
 */
package ralviro.com.onsightapp.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ralviro.com.onsightapp.Adapter.ViewPagerAdapter;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Fragment.CashPayment;
import ralviro.com.onsightapp.Fragment.ChequePayment;
import ralviro.com.onsightapp.R;

public class AddPayment extends AppCompatActivity{

    TextView tvaddtoolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_payment);
        tvaddtoolbar=(TextView)findViewById(R.id.tvaddtoolbar);
        Toolbar toolbar = findViewById(R.id.takepaymentToolbar);
        setSupportActionBar(toolbar);
        // String concatenation turns a null outlet name into the word null in the title.
        tvaddtoolbar.setText("Payment for :- "+ DbConnection.strOutletName);

        TabLayout tabLayout = findViewById(R.id.take_payment_tab_layout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        ViewPager viewPager = findViewById(R.id.takepaymentpager);
        setupViewPager(viewPager);
        // The tabs follow the pager's pages, so their order comes from the addFragment calls in
        // setupViewPager.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ChequePayment(), "Cheque");
        adapter.addFragment(new CashPayment(), "Cash/Online");
        viewPager.setAdapter(adapter);
    }


}
