/*
 * Hosts a ViewPager filled by ViewPagerCarouselAdapter and moves it on one page each interval,
 * using a Runnable that reposts itself on a main-thread Handler. A page-change listener turns the
 * wrapped list into a loop: once scrolling settles on an end copy, it jumps without animation to
 * the twin page inside the list. setData starts the timer and onDestroy stops it.
 */
package ralviro.com.onsightapp.Extra;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import ralviro.com.onsightapp.Adapter.ViewPagerCarouselAdapter;

/**
 * An image carousel that moves on by itself. The callers wrap their images (last, all, first), so
 * landing on the first or last page jumps to the page that shows the same image inside the list,
 * and the carousel runs round without end.
 */
public class ViewPagerCarouselView extends FrameLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            // Reposting itself keeps the advance going until setData or onDestroy removes it.
            handler.postDelayed(this, interval);
        }
    };

    public ViewPagerCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
                // Jumping only once scrolling is idle lets the slide animation finish first; fewer
                // than three pages cannot hold a wrap.
                if (state != ViewPager.SCROLL_STATE_IDLE || count < 3) {
                    return;
                }
                // With three images wrapped as five pages (last, 1, 2, 3, first), settling on page
                // 0 jumps to page 3 and settling on page 4 jumps to page 1.
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(count - 2, false);
                } else if (viewPager.getCurrentItem() == count - 1) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        });
    }

    public void setData(FragmentManager fragmentManager, String[] imageUrls, long interval) {
        this.interval = interval;
        viewPager.setAdapter(new ViewPagerCarouselAdapter(fragmentManager, imageUrls));
        // Page 1 is the first real image when the list is wrapped.
        viewPager.setCurrentItem(imageUrls.length > 1 ? 1 : 0, false);
        // Removing first keeps a repeated setData from running two timers.
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void onDestroy() {
        // The owner must call this, or the Runnable keeps posting after the view is gone.
        handler.removeCallbacks(next);
    }
}
