/*
 * Puts the promotion screen's six widgets, including the tab strip, view pager and image carousel,
 * into the activity's fields by looking up each id and checking its type. unbind sets them back to
 * null and can run only once, because it clears target first and throws when it finds target
 * already empty.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ralviro.com.onsightapp.Extra.ViewPagerCarouselView;
import ralviro.com.onsightapp.R;

public class PromotionMainPage_ViewBinding implements Unbinder {
  private PromotionMainPage target;

  public PromotionMainPage_ViewBinding(PromotionMainPage target) {
    // Searches the window's decor view, which holds the layout only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionMainPage_ViewBinding(PromotionMainPage target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field PromoviewPager is filled from the promoViewPager id; the two names differ only in
    // case.
    target.PromoviewPager = Utils.findRequiredViewAsType(source, R.id.promoViewPager, "field 'PromoviewPager'", ViewPager.class);
    target.addToolbar = Utils.findRequiredViewAsType(source, R.id.addToolbar, "field 'addToolbar'", TextView.class);
    target.carouselView = Utils.findRequiredViewAsType(source, R.id.carousel_view, "field 'carouselView'", ViewPagerCarouselView.class);
  }

  @Override
  public void unbind() {
    PromotionMainPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tabLayout = null;
    target.toolbar = null;
    target.PromoviewPager = null;
    target.addToolbar = null;
    target.carouselView = null;
  }
}
