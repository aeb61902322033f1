/*
 * Shows one image per pager page and keeps a copy of it on disk. newInstance stores the image
 * address in the fragment's arguments, and onCreateView reads it back and has Glide fetch it as a
 * bitmap. When the bitmap arrives it is shown in the view and passed to storeImage. storeImage
 * writes it to an unused file under the ShowcaseFiles folder of external storage and gives that
 * file's path to the host activity captured in onAttach.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

import ralviro.com.onsightapp.R;

public class UnlimitedImageFragment extends Fragment {
    private static final String IMAGE_DATA = "IMAGE_DATA";
    private static final String DESCRIPTION = "DESCRIPTION";
    private static final String TAG = "UnlimitedImageFragment";

    OnDataPass dataPasser ;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host activity must implement OnDataPass; a host that does not fails here with a
        // ClassCastException.
        dataPasser = (OnDataPass) context;
    }

    /**
     * The address goes into the arguments bundle rather than a field, so a fragment re-created by
     * the framework still finds it in onCreateView.
     */
    public static final UnlimitedImageFragment newInstance(String message)
    {
        UnlimitedImageFragment f = new UnlimitedImageFragment();
        Bundle bdl = new Bundle();
        bdl.putString(IMAGE_DATA, message);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is null for an instance not built through newInstance.
        String strImgURl = getArguments().getString(IMAGE_DATA);
        Log.d(TAG, "String Length : " + strImgURl.length());
        View view = inflater.inflate(R.layout.activity_unlimited_image_fragment, container, false);
       ImageView unlimitedImage = (ImageView) view.findViewById(R.id.unlimitedImage);

        // SOURCE caches the downloaded original rather than the resized result. The SimpleTarget
        // callback runs on the main thread, so the view is set directly. Each load, including one
        // made when the page's view is created again, writes another file.
        Glide.with(getActivity())
                .load(strImgURl)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        Log.d("Size ","width :"+resource.getWidth()+" height :"+resource.getHeight());
                        unlimitedImage.setImageBitmap(resource);
                        storeImage(resource);
                    }
                });
        return view;
    }

    public interface OnDataPass {
        public void onDataPass(String data);
    }


    private void storeImage(Bitmap resource) {
        File pictureFile = getOutputMediaFile();
        if (pictureFile == null) {
            Log.d(TAG,"Error creating media file, check storage permissions: ");
            return;
        }
        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // PNG is lossless, so the quality argument 90 has no effect.
            resource.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            Log.d(TAG, "img dir: "+pictureFile);
            // This is reached only after compress and close return normally; on an exception the
            // host is not told, and only a log line remains.
            dataPasser.onDataPass(pictureFile.getAbsolutePath());

        } catch (FileNotFoundException e) {
            Log.d(TAG,"File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d(TAG,"Error accessing file: " + e.getMessage());
        }
    }

    /**
     * Returns null only when the directory cannot be created. The name is "Image-n.jpg" with n in
     * 0–999, e.g. Image-42.jpg; a name already taken is drawn again, so no earlier file is
     * overwritten.
     */
    private  File getOutputMediaFile(){
        // To be safe, you should check that the SDCard is mounted
        // using Environment.getExternalStorageState() before doing this.

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory()
                + "/ShowcaseFiles");

        // Create the storage directory if it does not exist
        if (! mediaStorageDir.exists()){
            if (! mediaStorageDir.mkdirs()){

                return null;
            }
        }
        // Create a media file name
        Random generator = new Random();
        int n = 1000;
        n = generator.nextInt(n);

        String timeStamp = "Image-"+ n + ".jpg";


        File mediaFile;
        mediaFile = new File(mediaStorageDir.getPath() + File.separator + timeStamp);
        // Retries draw from 0 up to Integer.MAX_VALUE - 1, so after a collision a name such as
        // Image-1834501127.jpg appears; the loop stops at the first name with no existing file.
        while (mediaFile.exists()) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator + "Image-" + generator.nextInt(Integer.MAX_VALUE) + ".jpg");
        }

        return mediaFile;
    }



}
