/*
 * Shows the fragment_time layout as it is, with no data loading, listeners or state of its own.
 */
package ralviro.com.onsightapp.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import ralviro.com.onsightapp.R;

public class TimeFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Not attached to container here, because the host adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_time, container, false);




        return  view;
    }

}
