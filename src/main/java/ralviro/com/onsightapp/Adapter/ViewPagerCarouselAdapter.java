package ralviro.com.onsightapp.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ralviro.com.onsightapp.Fragment.ViewPagerCarouselFragment;

/**
 * Carousel pager with one fragment per string id. The state adapter may destroy off-screen pages
 * and rebuild them through getItem.
 */
public class ViewPagerCarouselAdapter extends FragmentStatePagerAdapter {
    private String[] imageResourceIds;

    public ViewPagerCarouselAdapter(FragmentManager fm, String[] imageResourceIds) {
        super(fm);
        this.imageResourceIds = imageResourceIds;
    }

    @Override
    public Fragment getItem(int position) {
        // Instantiate a new Fragment
        Bundle args = new Bundle();
        // The id is passed in the fragment's arguments, so it survives when the fragment is
        // recreated.
        args.putString("image_resource_id", imageResourceIds [position]);
        ViewPagerCarouselFragment viewPagerCarouselFragment = new ViewPagerCarouselFragment();
        viewPagerCarouselFragment.setArguments(args);

        return viewPagerCarouselFragment;
    }

    @Override
    public int getCount() {
        // Return the total number of elements
        return imageResourceIds == null ? 0 : imageResourceIds.length;
    }
}
