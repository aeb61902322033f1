package ralviro.com.onsightapp.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import ralviro.com.onsightapp.R;

/**
 * One carousel page. It shows the image at its IMAGE_URL argument.
 */
public class ViewPagerCarouselFragment extends Fragment{

    public static final String IMAGE_URL = "image_resource_id";
    private String imageUrl;
    private ImageView ivCarouselImage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.view_pager_carousel_fragment, container,false);
        ivCarouselImage = (ImageView) rootView.findViewById(R.id.iv_carousel_image);
        // Arguments must be set before the fragment is shown. The value is handed to Glide.
        imageUrl = getArguments().getString(IMAGE_URL);
        // The same drawable is shown while loading and when loading fails.
        Glide.with(getContext()).load(imageUrl)
                .placeholder(R.drawable.comingimage)
                .error(R.drawable.comingimage)
                .into(ivCarouselImage);
        // Setting a listener makes the root clickable, so taps on the page are consumed here.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return rootView;
    }
}
