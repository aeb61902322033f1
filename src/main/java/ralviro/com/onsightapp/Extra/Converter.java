/*
 * Builds a drawable of an icon with a red circular count badge. An off-screen FrameLayout holds an
 * ImageView and a TextView and is measured and laid out at a fixed square size. It is then drawn
 * onto a bitmap, which is returned wrapped as a BitmapDrawable.
 */
package ralviro.com.onsightapp.Extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Draws an icon with a count badge on its corner into one image, for a menu item (the cart).
 */
public class Converter {

    public static Drawable convertLayoutToImage(Context context, int count, int drawableId) {
        float density = context.getResources().getDisplayMetrics().density;
        // 48 dp in pixels; at a density of 2.0 this is 96, so the bitmap is 96 by 96 pixels.
        int size = Math.round(48 * density);
        FrameLayout layout = new FrameLayout(context);
        ImageView icon = new ImageView(context);
        icon.setImageResource(drawableId);
        layout.addView(icon, new FrameLayout.LayoutParams(size, size));
        TextView badge = new TextView(context);
        badge.setText(String.valueOf(count));
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(11);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.RED);
        badge.setBackground(circle);
        // The badge is 20 dp square, and the oval background makes it a circle in the layout's top
        // end corner.
        int badgeSize = Math.round(20 * density);
        layout.addView(badge, new FrameLayout.LayoutParams(badgeSize, badgeSize, Gravity.TOP | Gravity.END));
        // The layout never joins a window, so it must be measured and laid out by hand. Without
        // this its children keep zero size and nothing is drawn.
        layout.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, size, size);
        // ARGB_8888 keeps the empty area around the icon and badge transparent.
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
