/*
 * Shows a promoted product: its name from the launching intent, two tabs titled Outlet and
 * Consumer holding Poster and Consumer fragments with the product id in their arguments, and an
 * image carousel. onCreate reads the intent extras before building the pager, because the
 * fragments' argument bundles need the product id. It then starts a background fetch of the
 * product's photos. The task fills arrImages off the main thread and hands them to the carousel in
 * onPostExecute, falling back to the intent's image URL when the service returns nothing.
 */
package ralviro.com.onsightapp.Activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ralviro.com.onsightapp.Adapter.ViewPagerAdapter;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Extra.ViewPagerCarouselView;
import ralviro.com.onsightapp.Fragment.Consumer;
import ralviro.com.onsightapp.Fragment.Poster;
import ralviro.com.onsightapp.R;

public class PromotionMainPage extends AppCompatActivity {
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.promoViewPager)
    ViewPager PromoviewPager;
    @BindView(R.id.addToolbar)
    TextView addToolbar;
    @BindView(R.id.carousel_view)
    ViewPagerCarouselView carouselView;
    ClsWebConnection oclsWeb;
    /**
     * These hold empty strings until onCreate reads them from the intent extras.
     */
    String strProductID ="",strCategoryID="",strProductName="";

    private ArrayList<String> arrImages = new ArrayList<>();
    String strUrl ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion_main_page);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        addToolbar.setText(DbConnection.strOutletName);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        strProductID = getIntent().getStringExtra("ProductID");
        strCategoryID = getIntent().getStringExtra("CategoryID");
        strProductName = getIntent().getStringExtra("ProductName");
        strUrl = getIntent().getStringExtra("ProductUrl");
        oclsWeb = new ClsWebConnection();
        tvProductName.setText(strProductName);
        // setupViewPager must run before setupWithViewPager, because the tab strip builds its tabs
        // from the pager's adapter.
        setupViewPager(PromoviewPager);
        tabLayout.setupWithViewPager(PromoviewPager);
        // The category id goes in as params[0] and the product id as params[1] of the photo
        // request.
        new loadMoreProducts().execute(strCategoryID,strProductID);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Builds the two tab pages in order and attaches them to the given pager; it reads
     * strProductID, so it must run after the intent is read.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Poster poster = new Poster();
        Bundle bundle = new Bundle();
        bundle.putString("ProductID",strProductID);
        poster.setArguments(bundle);
        adapter.addFragment(poster,"Outlet");

        Consumer consumer = new Consumer();
        Bundle bundle1 = new Bundle();
        bundle1.putString("ProductID",strProductID);
        consumer.setArguments(bundle);
        adapter.addFragment(consumer,"Consumer");

        viewPager.setAdapter(adapter);
    }





    private class loadMoreProducts extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String result = "";
            try {
                result = oclsWeb.FunGetProductMasterPhoto(DbConnection.strCompID,DbConnection.strUserID,DbConnection.strOutletID,params[0],params[1]);
                if(result.equalsIgnoreCase("") || result.equalsIgnoreCase("[]"))
                {
                    result = "nodata";

                } else {


                    // The carousel list is wrapped: last image first, then all images, then the first image again
                    JSONArray jsonarray = new JSONArray(result);
                    // A reply that is not a JSON array throws and yields "catch", which
                    // onPostExecute ignores.
                    JSONObject jsonobject = jsonarray.getJSONObject(jsonarray.length()-1);
                    arrImages.add( jsonobject.optString("IMAGEURL"));

                    for(int i=0;i<jsonarray.length();i++){
                        jsonobject = jsonarray.getJSONObject(i);
                        arrImages.add( jsonobject.optString("IMAGEURL"));


                    }
                    // Index 1 holds the first photo, because index 0 is the copy of the last one.
                    // For photos A, B, C the list ends as C, A, B, C, A, and for a single photo A
                    // it ends as A, A, A.
                    arrImages.add(arrImages.get(1));
                    result = "true";
                }
            } catch (Exception ex){
                result="catch";
            }
            return result;
        }


        @Override
        protected void onPostExecute(String uploaded) {

            super.onPostExecute(uploaded);

            // Only "true" and "nodata" set the carousel; after "catch" it is left without data.
            if(uploaded.equalsIgnoreCase("true")){
                String[] imageUrls = arrImages.toArray(new String[arrImages.size()]);

                carouselView.setData(getSupportFragmentManager(),imageUrls,60000);
            }else if(uploaded.equalsIgnoreCase("nodata")){
                // With no photos from the service, the single URL passed in the intent fills both
                // entries of the array.
                String[] imageUrls = {strUrl,strUrl };

                carouselView.setData(getSupportFragmentManager(),imageUrls,60000);
            }

        }
    }


}
