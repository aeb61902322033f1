package ralviro.com.onsightapp.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ralviro.com.onsightapp.Fragment.ViewPagerCarouselFragment;

/**
 * Carousel pager with one fragment per image URL. The state adapter may destroy off-screen pages
 * and rebuild them through getItem.
 */
public class ViewPagerCarouselAdapter extends FragmentStatePagerAdapter {
    private String[] imageUrls;

    public ViewPagerCarouselAdapter(FragmentManager fm, String[] imageUrls) {
        super(fm);
        this.imageUrls = imageUrls;
    }

    @Override
    public Fragment getItem(int position) {
        // Instantiate a new Fragment
        Bundle args = new Bundle();
        // The URL is passed in the fragment's arguments, so it survives when the fragment is
        // recreated.
        args.putString(ViewPagerCarouselFragment.IMAGE_URL, imageUrls [position]);
        ViewPagerCarouselFragment viewPagerCarouselFragment = new ViewPagerCarouselFragment();
        viewPagerCarouselFragment.setArguments(args);

        return viewPagerCarouselFragment;
    }

    @Override
    public int getCount() {
        // Return the total number of elements
        return imageUrls == null ? 0 : imageUrls.length;
    }
}
