/*
 * Shows a list of visibility records from a web service, lets the user pick or add a competitor,
 * and uploads a camera photo for the tapped record. onCreate starts two background tasks: one
 * fills the list and one fills the competitor spinner. Both tasks replace the activity's lists,
 * which the click and selection listeners later index by position. Tapping a row stores its
 * TRANSID, checks camera and storage permissions, and opens the camera. The returned bitmap is
 * Base64-encoded and sent with that ID, the selected competitor ID and the static session values
 * in DbConnection; on success the image is saved, offered for sharing and the screen closes.
 */
package ralviro.com.onsightapp.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Competitor;
import ralviro.com.onsightapp.Model.Visibility;
import ralviro.com.onsightapp.R;

public class VisibilityPage extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.visibilityImg1)
    KenBurnsView kenBurnsView;
    @BindView(R.id.visibilitylist)
    ListView lvVisibility;
    @BindView(R.id.llAddNew)
    LinearLayout llAddNew;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.spCompetitor)
    Spinner spCompetitor;
    @BindView(R.id.llCompetitor)
    LinearLayout llCompetitor;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    @BindView(R.id.addToolbar)
    TextView addToolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Replaced as a whole by DisplayAsync when the fetch returns data; the item click handler
     * indexes it by list position, so it must be the same list the adapter shows.
     */
    ArrayList<Visibility> arrayVisibility = new ArrayList<>();
    ClsWebConnection oclsWeb = new ClsWebConnection();
    /**
     * Last photo returned by the camera; submitData reads it again after upload to save and share
     * it.
     */
    Bitmap bitmapimage;
    public static final int MULTIPLE_PERMISSIONS = 10;
    /**
     * Base64 text of the last captured photo, sent to the service as the image parameter.
     */
    String img_str = "";
    /**
     * TRANSID of the last tapped row, read by submitData; stays empty if the upload is triggered
     * without a tap.
     */
    String strPosterID = "";
    private static final int PICK_FROM_GALLERY = 1001;
    /**
     * True while the add-competitor name field and button are visible; flipped by each tap on
     * llAddNew.
     */
    private boolean flag = false;
    /**
     * Replaced by getCompetitor when data arrives; spinner position i maps to element i here.
     */
    ArrayList<Competitor> arrCompetitor = new ArrayList<>();
    /**
     * ID of the competitor currently selected in the spinner; empty until the first selection
     * event fires.
     */
    String strCompetitorID = "";
    /**
     * Set of permissions checkPermissions examines and requests together.
     */
    String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visibility_page);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede any use of the view fields below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Toolbar title is the outlet name held in the shared session values.
        addToolbar.setText(DbConnection.strOutletName);
        kenBurnsView.setImageDrawable(getResources().getDrawable(R.drawable.logo));
        // Both tasks are started before the listeners are set; their results arrive later on the
        // UI thread.
        new DisplayAsync().execute();
        new getCompetitor().execute();
        lvVisibility.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                 // Position indexes arrayVisibility in the adapter's order, e.g. tapping the third
                 // row stores arrayVisibility.get(2).getTRANSID().
                 strPosterID = arrayVisibility.get(position).getTRANSID();
                // Camera is checked before storage; only when both are granted does the camera
                // open at once, otherwise a single-permission request goes out with code 100 or
                // 107, followed by a combined request for whatever is still missing.
                if (checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(VisibilityPage.this, new String[]{Manifest.permission.CAMERA}, 100);
                    checkPermissions();
                } else if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(VisibilityPage.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 107);
                    checkPermissions();
                } else {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The photo comes back in onActivityResult under PICK_FROM_GALLERY.
                    startActivityForResult(cameraIntent, PICK_FROM_GALLERY);
                }
            }
        });
        llAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap alternates between showing and hiding the name field and add button.
                if (flag == false) {
                    etName.setVisibility(View.VISIBLE);
                    btnAdd.setVisibility(View.VISIBLE);
                    flag = true;
                } else {
                    etName.setVisibility(View.GONE);
                    btnAdd.setVisibility(View.GONE);
                    flag = false;
                }
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name shows a toast instead of calling the service.
                if (etName.getText().length() > 0) {
                    new addCompetitorAsync().execute(etName.getText().toString());
                } else {
                    Toast.makeText(getApplicationContext(), "Please enter competitor name", Toast.LENGTH_SHORT).show();
                }
            }
        });
        spCompetitor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Valid because the spinner's adapter was built from arrCompetitor in the same
                // order.
                strCompetitorID = arrCompetitor.get(position).getCOMPITUTORID().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * Fetches the competitor list for the current company, parses it with Gson and reports "true",
     * "nodata" or "nointernet" to onPostExecute, which updates the spinner section.
     */
    private class getCompetitor extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            String strResult = "", strRes = "";
            boolean result = ClsWebConnection.FunIsNetAvailable();
            if (result) {
                strRes = oclsWeb.FunGetCompititor(DbConnection.strCompID);
                // An empty reply and an empty JSON array "[]" both count as no data, leaving
                // arrCompetitor unchanged.
                if (!strRes.equalsIgnoreCase("") && !strRes.equalsIgnoreCase("[]")) {
                    // TypeToken carries the generic element type that erasure would otherwise
                    // drop, so Gson builds Competitor objects.
                    arrCompetitor = new Gson().fromJson(strRes, new TypeToken<List<Competitor>>() {
                    }.getType());
                    strResult = "true";
                } else {
                    strResult = "nodata";
                }
            } else {
                strResult = "nointernet";
            }

            return strResult;
        }

        @Override
        protected void onPostExecute(String result) {

            progressBar.setVisibility(View.GONE);
            if (result.equalsIgnoreCase("true")) {
                // Names are copied in list order so spinner position i refers to
                // arrCompetitor.get(i).
                String[] arr = new String[arrCompetitor.size()];
                for (int i = 0; i < arrCompetitor.size(); i++) {
                    arr[i] = arrCompetitor.get(i).getCOMPUTATORNAME();
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(VisibilityPage.this, R.layout.spinner_item, arr);
                spCompetitor.setAdapter(adapter);
                llCompetitor.setVisibility(View.VISIBLE);

            } else if (result.equalsIgnoreCase("nodata")) {
                // With no competitors, the spinner row is hidden and the add-new row is shown so
                // the first one can be created.
                llCompetitor.setVisibility(View.GONE);
                llAddNew.setVisibility(View.VISIBLE);
            } else if (result.equalsIgnoreCase("nointernet")) {
                DbConnection.ToastMessage(getApplicationContext(), "Internet not connected");
            }
        }

    }
    /**
     * Collects each entry of permissions that is not yet granted and requests them all in one call
     * with MULTIPLE_PERMISSIONS; returns true only when none were missing.
     */
    private boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : permissions) {
            result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 100 (the camera-only request) has a case; results for 107 and
        // MULTIPLE_PERMISSIONS do nothing here.
        switch (requestCode) {
            case 100:
                // An empty grantResults array, as when the request is cancelled, is treated like a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, PICK_FROM_GALLERY);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(VisibilityPage.this, "Please Allow camera permission to continue.", Toast.LENGTH_LONG).show();
                        }
                    });
                }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FROM_GALLERY && resultCode == RESULT_OK) {
            // ACTION_IMAGE_CAPTURE without an output URI returns a small thumbnail Bitmap in the
            // "data" extra.
            bitmapimage = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (bitmapimage != null) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmapimage.compress(Bitmap.CompressFormat.PNG, 100, baos);
            }
            // If no bitmap came back, the stream is empty and an empty string is submitted.
            img_str = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
            new submitData().execute(img_str);
            Log.d("img_str", img_str);
        }
    }

    /**
     * Saves the bitmap to the media store and opens a share chooser with name as the text;
     * submitData's success branch repeats the same steps inline.
     */
    void shareImage(Bitmap myBitmap, String name) {
        String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), myBitmap, "title", null);
        Uri bitmapUri = Uri.parse(bitmapPath);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Star App");
        sendIntent.putExtra(Intent.EXTRA_TEXT, name);
        sendIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        startActivity(Intent.createChooser(sendIntent, "hello hello"));
    }

    /**
     * Sends company, user and outlet IDs, the stored poster ID, the Base64 image from params[0]
     * and the competitor ID, then returns the service's reply or "nointernet".
     */
    private class submitData extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String strResult = "";
            boolean result = ClsWebConnection.FunIsNetAvailable();
            if (result) {
                strResult = oclsWeb.FunSetVisibilityTrans(DbConnection.strCompID, DbConnection.strUserID, DbConnection.strOutletID, strPosterID, params[0], strCompetitorID);
            } else {
                strResult = "nointernet";
            }

            return strResult;
        }

        @Override
        protected void onPostExecute(String result) {
            // Only a case-insensitive "true" counts as success; any other reply gets no message
            // and the screen stays open.
            if (result.equalsIgnoreCase("true")) {
                // Uses the bitmapimage field set in onActivityResult, not the Base64 string that
                // was sent.
                String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmapimage, "title", null);
                Uri bitmapUri = Uri.parse(bitmapPath);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("image/*");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Star App");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Visibility");
                sendIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                startActivity(Intent.createChooser(sendIntent, "hello hello"));
                DbConnection.ToastMessage(getApplicationContext(), "Image Uploaded Successfully");
                // The chooser is started before finish, so it opens over the closing activity.
                finish();
            } else if (result.equalsIgnoreCase("nointernet")) {
                DbConnection.ToastMessage(getApplicationContext(), "Internet not connected");
            }
        }
    }

    /**
     * Shows each Visibility as its POSTERTYPE text next to a round badge holding its first letter;
     * it keeps the list reference it is given.
     */
    public class DisplayAdapter extends BaseAdapter {
        private Context mContext;
        public ArrayList<Visibility> arrVis = new ArrayList<Visibility>();

        public DisplayAdapter(Context c, ArrayList<Visibility> listdetail) {
            mContext = c;
            arrVis = listdetail;
        }

        public int getCount() {
            return arrVis.size();
        }

        /**
         * The click handler uses the position directly, so neither this nor getItemId is used for
         * selection.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // New rows are inflated once and cache their child views in a Holder tag; recycled
            // rows reuse the tag so findViewById is not repeated.
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater) mContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(R.layout.visibility_list_cell, null);

                holder = new Holder();
                holder.header = (ImageView) convertView.findViewById(R.id.compititortextheader);
                holder.name = (TextView) convertView.findViewById(R.id.compititotbrandname);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            holder.name.setText(arrVis.get(position).getPOSTERTYPE());
            ColorGenerator generator = ColorGenerator.MATERIAL;
            // MATERIAL chooses a colour from the key's hash, so rows with the same POSTERTYPE
            // always get the same colour.
            int color = generator.getColor(arrVis.get(position).getPOSTERTYPE());
            // Badge text is the first character, e.g. "Banner" gives "B".
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound(arrVis.get(position).getPOSTERTYPE().substring(0, 1), color);
            holder.header.setImageDrawable(drawable);
            return convertView;
        }

        public class Holder {
            TextView name;
            ImageView header;
        }
    }

    /**
     * Fetches the visibility master list for the company and user, parses it with Gson and reports
     * "true", "nodata" or "nointernet".
     */
    private class DisplayAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String strResult = "", strRes = "";
            boolean result = ClsWebConnection.FunIsNetAvailable();
            if (result) {
                strRes = oclsWeb.FunGetVisibilityMaster(DbConnection.strCompID, DbConnection.strUserID);
                if (!strRes.equalsIgnoreCase("") && !strRes.equalsIgnoreCase("[]")) {
                    arrayVisibility = new Gson().fromJson(strRes, new TypeToken<List<Visibility>>() {
                    }.getType());
                    strResult = "true";
                } else {
                    strResult = "nodata";
                }
            } else {
                strResult = "nointernet";
            }

            return strResult;
        }

        @Override
        protected void onPostExecute(String result) {
            if (result.equalsIgnoreCase("true")) {
                // The adapter is set only when data arrived; on "nodata" the list keeps no adapter
                // and no message is shown.
                DisplayAdapter dis = new DisplayAdapter(getApplicationContext(), arrayVisibility);
                lvVisibility.setAdapter(dis);
            } else if (result.equalsIgnoreCase("nointernet")) {
                DbConnection.ToastMessage(getApplicationContext(), "Internet not connected");
            }
        }
    }

    /**
     * Sends the new competitor name with the company and user IDs, without first checking the
     * network; an empty reply becomes "nodata".
     */
    public class addCompetitorAsync extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            String strCompetitor = oclsWeb.FunSetCompititor(DbConnection.strCompID, DbConnection.strUserID, strings[0]);
            if (strCompetitor.equalsIgnoreCase("")) {
                strCompetitor = "nodata";
            }
            return strCompetitor;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // On success the competitor list is fetched again so the spinner includes the new
            // name, and the input row is hidden.
            if (result.equalsIgnoreCase("true")) {
                Toast.makeText(getApplicationContext(), "Competitor added successfully", Toast.LENGTH_SHORT).show();
                new getCompetitor().execute();
                etName.setVisibility(View.GONE);
                btnAdd.setVisibility(View.GONE);
            }
        }
    }
}
