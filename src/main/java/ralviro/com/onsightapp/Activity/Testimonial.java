package ralviro.com.onsightapp.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

/**
 * Shows the showcase image for the description passed in the "showcasedes" extra inside a
 * ViewPager, with a timed slideshow and a share action. Implements OnDataPass so each image
 * fragment can report the path of the file it saved.
 */
public class Testimonial extends AppCompatActivity implements UnlimitedImageFragment.OnDataPass {


    ClsWebConnection oclsWeb;

    TextView addToolbar;

    Bitmap bitmapimage;
    private String description, mode;
    Toolbar toolbar;
    private ViewPager viewPager = null;
    private ArrayList<String> arrListImageData = new ArrayList<>();
    boolean mTouch = false;
    int count = 0;


    boolean play = true;

    String strFile = "";


    ArrayList<String> imgUrl = new ArrayList<>();

    Timer swipeTimer;

    GestureDetector tapGestureDetector;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_testimonial);

        addToolbar = (TextView) findViewById(R.id.addToolbar);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        Intent intent = getIntent();
        // description is used as the toolbar title, as the lookup key sent to FunGetShowcaseTrans
        // and as the share text. A missing extra leaves it null in all three places.
        description = intent.getStringExtra("showcasedes");
        setSupportActionBar(toolbar);

        oclsWeb = new ClsWebConnection();

        addToolbar.setText(description);

        viewPager = (ViewPager) findViewById(R.id.viewPager);

        if (Build.VERSION.SDK_INT > 9) {
            // Allowing everything lifts the thread policy's checks on the UI thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }



        // The pager gets its adapter only in onPostExecute. It stays empty until then and stays
        // empty for any result other than "true".
        new loadShowcase().execute();


    }

    /**
     * Builds one fragment per URL in list order, so pager page i shows imgurl.get(i). An empty
     * list gives an empty pager.
     */
    private List<Fragment> getFragments(ArrayList<String> imgurl) {
        List<Fragment> imageFragmentList = new ArrayList<>();
        for (int i = 0; i < imgurl.size(); i++) {
            Log.d("SHOWCASE","String Length : "+imgurl.get(i).length());
            UnlimitedImageFragment imageFragment = UnlimitedImageFragment.newInstance(imgurl.get(i));
            imageFragmentList.add(imageFragment);



        }

        return imageFragmentList;
    }



    @Override
    public void onDataPass(String strFileName) {
        strFile = strFileName;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Applied on every resume so the status bar is hidden again whenever the activity returns
        // to the foreground. Below API 16 the window flag is used, and from 16 the decor view
        // flag.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {

            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }


    }


    @Override
    public void onBackPressed() {

        finish();
        return;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.showcase_menu, menu);


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {


            case R.id.mplay:
                // Makes the menu be rebuilt through onCreateOptionsMenu.
                invalidateOptionsMenu();
                // Nothing plays until the showcase has loaded its pages.
                if (imageFragments == null) {
                    break;
                }
                if (play) {
                    startSlideShow();
                } else {
                    stopSlideShow();
                }
                play = !play;
                break;

            case R.id.mshare:
                try {
                    shareImage();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                break;


        }
        // Every item is reported as handled, whatever its id.
        return true;
    }

    public void shareImage() throws MalformedURLException {
        // strip the surrounding brackets of the list's string form
        String strimgUrl = String.valueOf(imgUrl);
        // For a one-entry list the string form is "[u]", which becomes "u". An empty list gives
        // "", and new URL then throws MalformedURLException.
        final String received = strimgUrl.substring(1, strimgUrl.length() - 1);
        // a malformed address still fails here, for the menu handler to catch
        new URL(received);
        // The download runs off the UI thread; the share starts on it once the image is stored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = null;
                try {
                    bitmapimage = null;
                    getBitmapFromURL(received);
                    // insertImage stores bitmapimage in the media store and returns its content
                    // URI as a string. That URI is what the share intent streams.
                    if (bitmapimage != null) {
                        path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmapimage, "title", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final String strPath = path;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (strPath == null) {
                            Toast.makeText(getApplicationContext(), "Could not load the image. Try again later", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Uri screenshotUri = Uri.parse(strPath);

                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);


                        intent.setType("image/*");
                        // add three fields to intent using putExtra function
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Star App");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT,
                                description);
                        intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                        startActivity(Intent.createChooser(intent, "hello hello"));
                    }
                });
            }
        }).start();
    }

    /**
     * Called from shareImage's worker thread, so the download runs there and bitmapimage is set
     * before the return. I/O failures are swallowed and leave bitmapimage as it was.
     */
    public Bitmap getBitmapFromURL(String photoUrl) throws MalformedURLException {
        final URL url = new URL(photoUrl);
        try {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmapimage = BitmapFactory.decodeStream(input);

        } catch (IOException e) {
        }


        return bitmapimage;
    }


    /**
     * Hides the action bar and advances one page every 3000 ms, wrapping to 0 after the last page.
     * With 3 pages and current page 1, the ticks show 1, 2, 0, 1, …, so the first tick at 3 s
     * keeps the current page.
     */
    private void startSlideShow() {

        getSupportActionBar().hide();

        NUM_PAGES = imageFragments.size();
        currentPage = viewPager.getCurrentItem();

        // Created on the UI thread, so posted runnables run on the main looper.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                viewPager.setCurrentItem(currentPage++, true);
            }
        };

        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread. Posting through the handler moves the
                // page change onto the main thread, where ViewPager must be touched.
                handler.post(Update);
            }
        }, 3000, 3000);
    }

    private void stopSlideShow() {
        swipeTimer.cancel();
        getSupportActionBar().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a running slideshow stops with the screen
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }


    /**
     * Static, so these values are shared by all Testimonial instances until the next
     * startSlideShow resets them.
     */
    private static int currentPage;
    private static int NUM_PAGES;
    List<Fragment> imageFragments;

    /**
     * Serves a fixed fragment list. The count is taken once in the constructor, so later changes
     * to the list do not change getCount.
     */
    private class UnlimitedImageAdapter extends FragmentPagerAdapter {
        private int SIZE = 0;
        private List<Fragment> fragmentList;

        public UnlimitedImageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
            this.SIZE = fragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return SIZE;
        }

    }

    /**
     * Only onPageSelected does anything, and it just logs the index.
     */
    private class UnlimitedPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * This method will be invoked when the current page is scrolled, either as part
         * of a programmatically initiated smooth scroll or a user initiated touch scroll.
         *
         * @param position             Position index of the first page currently being displayed.
         *                             Page position+1 will be visible if positionOffset is nonzero.
         * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
         * @param positionOffsetPixels Value in pixels indicating the offset from position.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * This method will be invoked when a new page becomes selected. Animation is not
         * necessarily complete.
         *
         * @param position Position index of the new selected page.
         */
        @Override
        public void onPageSelected(int position) {
            Log.d("Destination number", "Selected Position : " + String.valueOf(position));
        }

        /**
         * Called when the scroll state changes. Useful for discovering when the user
         * begins dragging, when the pager is automatically settling to the current page,
         * or when it is fully stopped/idle.
         *
         * @param state The new scroll state.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


    /**
     * Fetches showcase data for DbConnection.strCompID and description. Returns "nodata" for "" or
     * "[]", "catch" for any exception (including a null result), and "true" once a URL is added.
     */
    private class loadShowcase extends AsyncTask<String, String, String> {
        /*
     * (non-Javadoc)
     *
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
        @Override
        protected String doInBackground(String... params) {
            // Cleared first so a new load never keeps the previous URL.
            imgUrl.clear();
            try {

                String result = oclsWeb.FunGetShowcaseTrans(DbConnection.strCompID,description);

                if (result.equalsIgnoreCase("[]") || result.equalsIgnoreCase("")) {
                    return "nodata";
                } else {


                    JSONArray jsonarray = new JSONArray(result);
                    // only the last entry is shown
                    JSONObject json1 = jsonarray.getJSONObject(jsonarray.length() - 1);
                       // imgUrl ends with at most one entry, which shareImage relies on when it
                       // turns the list's string form into a single URL.
                       imgUrl.add(json1.getString("SHOWCASEURL"));



                    return "true";
                }
            } catch (Exception e) {
                Log.d("Exception", e.toString());
                return "catch";
            }

        }

        /*
         * (non-Javadoc)
         *
         * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
         */
        @Override
        protected void onPostExecute(String result) {

            if (result.equalsIgnoreCase("true")) {

                imageFragments = getFragments(imgUrl);
                viewPager.setAdapter(new UnlimitedImageAdapter(getSupportFragmentManager(), imageFragments));
                viewPager.addOnPageChangeListener(new UnlimitedPageChangeListener());




            }

        }
    }

}
