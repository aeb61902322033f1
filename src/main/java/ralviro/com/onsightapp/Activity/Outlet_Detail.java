/*
 * Runs a form screen for a single outlet record. onCreate fills the text fields from the Outlet
 * extra, or from a blank Outlet when there is none, wires the listeners and starts the state and
 * shop-type loads. Four AsyncTask inner classes fetch JSON lists through ClsWebConnection and fill
 * parallel name and id lists behind the spinners. Spinner selections copy the matching id into
 * strStateId, strCityId, strRouteId and stroutlettypeid. An attached photo goes from camera or
 * gallery through onActivityResult, is resized and Base64-encoded into strImage, and submit sends
 * all of these shared fields with the text fields on a background thread.
 */
package ralviro.com.onsightapp.Activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

/**
 * Shows one outlet passed in the "Outlet" extra and lets the user edit and resubmit it through
 * ClsWebConnection.FunUpdateOutlet. Started without that extra (the dashboard's Add Outlet), the
 * form starts empty and adds a new outlet or distributor through ClsWebConnection.FunAddOutlet.
 * State, city, route and shop type come from server lists that load one after another: a state
 * selection loads its cities, and a city selection loads its routes.
 */
public class Outlet_Detail extends AppCompatActivity
{
    //Variable Declaration

    private AppCompatButton btnSubmit,btnEdit;
    /**
     * At submit, tvFromDate supplies strDOB and tvToDate supplies strDOA; both are filled from the
     * outlet and rewritten by the date pickers.
     */
    private TextView tvFromDate,tvToDate,tvaddtoolbar,tvImage ;
    /**
     * One connection object shared by the loader tasks and the submit thread.
     */
    ClsWebConnection oClsWeb = new ClsWebConnection();

    private String strFrmDate,strTodate;
    private TextInputEditText outletName,outletAddress,outletMobileNo,outletWhatsAppNumber,personName,emailAddress,
            outletAddPersonLandline,outletPanCard,outletZip,outletGst,area;
    private EditText Address2;
    private Spinner outletAddCity,stateName,cityName,routeName,shopTypeName;
    /**
     * Each name list pairs with the id list below it by index: row i of a spinner is shown from
     * the name list, and its id is the id list's element i. The state and shop-type pairs are
     * cleared and refilled in place.
     */
    private ArrayList<String> arrStateName = new ArrayList<>();
    private ArrayList<String> arrStateId = new ArrayList<>();
    /**
     * Unlike the state lists, the city and route lists are replaced whole in loadCity and
     * loadRoutes once a load succeeds, not cleared.
     */
    private ArrayList<String> arrCityName = new ArrayList<>();
    private ArrayList<String> arrCityId = new ArrayList<>();
    private ArrayList<String> arrRouteName = new ArrayList<>();
    private ArrayList<String> arrRouteId = new ArrayList<>();
    private ArrayList<String> arrShopTypeName = new ArrayList<>();
    private ArrayList<String> arrShopTypeId = new ArrayList<>();
    /**
     * strStateId, strCityId, strRouteId and stroutlettypeid are set only by the spinner listeners
     * in onCreate, stay null until a row is selected, and are passed to the add or update call as
     * they stand.
     */
    private String StrContactPersonNumber ,StrContactPersonName,StrWhatsAppNumber,strRouteId,
            strStateId,strCityId,strArea,strBranch,strShopID,strAddress2,isdealer,stroutlettypeid,StrResult;
    private ArrayList<String> arrListMinDate = new ArrayList<>();
    /**
     * Outlet id from the extra; only the update call sends it, as a string.
     */
    private Integer intOutletId;
    private String strOutlet, strDOA,strDOB = "",StrOutletName ,StrOutletAddress,strCity  ;
    /**
     * Stays empty until a camera or gallery image is encoded; submit sends it whether or not an
     * image was attached.
     */
    private String strImage="";
    /**
     * Request code used for the camera capture; onActivityResult tells the camera result apart
     * from the gallery result (PICK_IMAGE_REQUEST) by these two values.
     */
    private static final int PICK_FROM_GALLERY = 101;
    private static final int PICK_IMAGE_REQUEST = 202;
    Calendar cal;
    int mYear ,mMonth,mDay;
    Date minDate;
    Outlet outlet;
    /**
     * Content URI that the camera writes its photo to; set in dispatchTakePictureIntent and read
     * back in grabImage.
     */
    private Uri photoURI;
    private AlertDialog cameraDialog;
    private LinearLayout llgst,llAttach,llchkgstno;
    private String mCurrentPhotoPath;
    String strOutletName;
    private String strPanNo,strGst="",strPan = "";
    /**
     * Ids from the outlet, used to preselect the matching spinner row each time a list finishes
     * loading.
     */
    private Integer intStateSelected=0,intCitySelected=0,intRouteSelected=0,intShopTypeSelected=0;
    /**
     * Read from the "CalledFrom" extra; the values "Approved", "OutletList" and "OutletSequence"
     * hide the submit button.
     */
    private String strCaller;
    DbConnection oDbCon;
    double latitude, longitude;
    /**
     * True when no Outlet extra was passed; it chooses FunAddOutlet over FunUpdateOutlet and
     * decides where the dealer flag comes from.
     */
    private boolean isAdd;
    private CheckBox chkIsDealer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind and every findViewById below, or those
        // lookups find no views.
        setContentView(R.layout.activity_outlet__detail);
        // ButterKnife
        ButterKnife.bind(this);
        // Set Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        tvaddtoolbar = findViewById(R.id.tvaddtoolbar);
        // Replaced by "Add Outlet" further down when the form is adding.
        tvaddtoolbar.setText("Pending Outlet Details");
        // get intent
        Intent i = getIntent();
        tvImage = findViewById(R.id.tvPic);
        llAttach = findViewById(R.id.llAttachPic);
        oDbCon = new DbConnection(getApplicationContext());
        // initializing button
        btnSubmit = (AppCompatButton) findViewById(R.id.btnSubmitOutletDetails);
        // date
        tvFromDate = findViewById(R.id.tvFromDate);
        tvToDate = findViewById(R.id.tvToDate);
        // contact name, number , address Input fields
        outletName = findViewById(R.id.outletAddName);
        outletAddress = findViewById(R.id.outletAddAddress);
        outletMobileNo = findViewById(R.id.outletAddPersonMobile);
        outletWhatsAppNumber = findViewById(R.id.outletAddPersonwhatsup);
        personName = findViewById(R.id.outletAddPersonName);
        emailAddress = findViewById(R.id.outletAddPersonEmail);
        outletAddPersonLandline = findViewById(R.id.outletAddPersonLandline);
        llchkgstno = findViewById(R.id.llgstno);
        outletPanCard = findViewById(R.id.outletPanCard);
        outletZip = findViewById(R.id.outletZip);
        outletGst = findViewById(R.id.outletgst);
        llgst = findViewById(R.id.llGst);
        llAttach = findViewById(R.id.llAttachPic);
        tvImage = findViewById(R.id.tvPic);

        Address2 = findViewById(R.id.outletAddAddress2);
        area = findViewById(R.id.outletAddAddress3);
        cityName =findViewById(R.id.outletAddCity);
        shopTypeName = findViewById(R.id.shopOutletType);
        routeName = findViewById(R.id.outletAddRoute);
        stateName = findViewById(R.id.outletAddState);

        // Without an outlet extra the form adds one: an empty outlet, with the dealer flag to choose.
        outlet=getIntent().getParcelableExtra("Outlet");
        isAdd = outlet == null;
        chkIsDealer = findViewById(R.id.chkIsDealer);
        if (isAdd) {
            outlet = new Outlet();
            // GST and PAN get empty strings so that the strGst and strPan equalsIgnoreCase checks
            // below have a string to call on.
            outlet.setGSTNUMBER("");
            outlet.setPAN("");
            tvaddtoolbar.setText("Add Outlet");
            chkIsDealer.setVisibility(View.VISIBLE);
        }
        // Text fields mirror the outlet; GST is filled later, only when non-empty.
        outletName.setText(outlet.getOUTLETNAME());
        Address2.setText(outlet.getrOAD());
        personName.setText(outlet.getPERSONNAME());
        outletMobileNo.setText(outlet.getPERSONMOBILE());
        emailAddress.setText(outlet.getPERSONEMAIL());
        outletAddPersonLandline.setText(outlet.getSHOPNO());
        outletPanCard.setText(outlet.getPAN());
        tvFromDate.setText(outlet.getDOB());
        tvToDate.setText(outlet.getDOA());
        outletWhatsAppNumber.setText(outlet.getPERSONWHATSAPP());
        area.setText(outlet.getAREA());
        outletAddress.setText(outlet.getBUILDING());

        intOutletId = outlet.getOUTLETID();
        // The spinners are later set to the rows whose ids match these values.
        intStateSelected = outlet.getSTATEID();
        intCitySelected = outlet.getCITYID();
        intRouteSelected = outlet.getROUTEID();
        intShopTypeSelected=outlet.getSHOPTYPEID();

        strOutletName = outlet.getOUTLETNAME();

        strCaller = getIntent().getStringExtra("CalledFrom");
        strGst=outlet.getGSTNUMBER();
        strPan=outlet.getPAN();

        // For these callers the form is still filled and loaded; only the submit button is hidden.
        if (strCaller.equalsIgnoreCase("Approved")) {
            btnSubmit.setVisibility(View.GONE);
        }

        outletZip.setText(outlet.getZIP());

        // An empty GST leaves the field as the layout defines it.
        if (!strGst.equalsIgnoreCase("")){
            outletGst.setText(strGst);
        }

        if (!strPan.equalsIgnoreCase("")){
            outletPanCard.setText(strPan);
        }
        if (strCaller.equalsIgnoreCase("OutletList")||strCaller.equalsIgnoreCase("OutletSequence")) {
            btnSubmit.setVisibility(View.GONE);
        }
        new DbConnection(getApplicationContext());
        llAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraOrGallery();
            }
        });
        //Fill Statelist
        new loadState().execute();
        //filloultletype
        new loadOutletType().execute();


        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The date picker writes d/M/yyyy, but text loaded from the outlet may be in
                // another form. Text without a "/" is reparsed and reformatted to dd/MM/yyyy
                // before sending; text that does not parse, and a date left empty, are sent as
                // they stand.
                strDOB = tvFromDate.getText().toString();
                strDOA = tvToDate.getText().toString();
                // For example "05 Mar 1990" in an English locale parses as dd MMM yyyy and is sent
                // as "05/03/1990", while picker text such as "5/3/1990" contains "/" and is sent
                // unchanged.
                if (!strDOB.contains("/") && strDOB.length() > 0){
                    SimpleDateFormat spf=new SimpleDateFormat("dd MMM yyyy");
                    SimpleDateFormat spf_new=new SimpleDateFormat("dd/MM/yyyy");
                    Date newDate= null;
                    try {
                        newDate = spf.parse(strDOB);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // text in neither form is sent as it stands
                    if (newDate != null) {
                        strDOB = spf_new.format(newDate);
                    }
                }
                //Check DOA is proper type or not
                if (!strDOA.contains("/") && strDOA.length() > 0){
                    SimpleDateFormat spf=new SimpleDateFormat("ddd MMM yyyy");
                    SimpleDateFormat spf_new=new SimpleDateFormat("dd/MM/yyyy");
                    Date newDate= null;
                    try {
                        newDate = spf.parse(strDOA);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (newDate != null) {
                        strDOA = spf_new.format(newDate);
                    }
                }

                // An edit sends the dealer flag back exactly as it was received; an add sends
                // the checkbox.
                final String isDealer = isAdd ? String.valueOf(chkIsDealer.isChecked()) : String.valueOf(outlet.getISDEALER());
                // Only person name and mobile are required; every other field, outlet name
                // included, may be empty and is sent as typed.
                if (personName.getText().length() > 0 && outletMobileNo.getText().length() > 0)
                {
                    final String strPersonName = personName.getText().toString();
                    final String strMobileNumber=outletMobileNo.getText().toString();
                    final String StrWhatsApp=outletWhatsAppNumber.getText().toString();
                 // A one-element array lets the worker thread store a result that the inner UI
                 // Runnable can read, since captured locals must be effectively final.
                 final    String[] strResult= {""};

              new Thread(new Runnable() {
                       @Override
                       public void run() {

                          // Add and update take the same arguments, except that update puts the
                          // outlet id first. The EditText values inside this call are read on the
                          // worker thread when it runs.
                          strResult[0]= isAdd ? oClsWeb.FunAddOutlet(oDbCon.strCompID,oDbCon.strUserID
                                  ,outletName.getText().toString(),strPersonName,strMobileNumber,StrWhatsApp,emailAddress.getText().toString()
                                  ,outletAddPersonLandline.getText().toString(),outletAddress.getText().toString(),Address2.getText().toString(),
                                  area.getText().toString(),strStateId,strCityId,strRouteId,outletZip.getText().toString(),outletGst.getText().toString()
                                  ,isDealer,strImage,strDOB,strDOA,outletPanCard.getText().toString(),stroutlettypeid)
                                  : oClsWeb.FunUpdateOutlet(String.valueOf(intOutletId),oDbCon.strCompID,oDbCon.strUserID
                                  ,outletName.getText().toString(),strPersonName,strMobileNumber,StrWhatsApp,emailAddress.getText().toString()
                                  ,outletAddPersonLandline.getText().toString(),outletAddress.getText().toString(),Address2.getText().toString(),
                                  area.getText().toString(),strStateId,strCityId,strRouteId,outletZip.getText().toString(),outletGst.getText().toString()
                                  ,isDealer,strImage,strDOB,strDOA,outletPanCard.getText().toString(),stroutlettypeid);

                          // Toasts must be shown from the main thread
                          runOnUiThread(new Runnable() {
                              @Override
                              public void run() {
                                  // The server answer "True" counts as success and "NI" as no
                                  // connection; any other text, including for an add, shows the
                                  // not-updated message.
                                  if (strResult[0].equalsIgnoreCase("True")) {
                                      Toast.makeText(getApplicationContext(), "Details Updated", Toast.LENGTH_SHORT).show();
                                  }
                                  else if (strResult[0].equalsIgnoreCase("NI")){
                                      Toast.makeText(getApplicationContext(), "Internet not connected.", Toast.LENGTH_SHORT).show();
                                  }
                                  else{
                                      Toast.makeText(getApplicationContext(), "Details not updated", Toast.LENGTH_SHORT).show();
                                  }
                              }
                          });
                       }
                   }).start();

                    // The activity finishes and opens MyAddedOutlet right after starting the
                    // thread, without waiting for its answer. The toast uses the application
                    // context, so it can still appear after this screen is gone.
                    Intent i = new Intent(getApplicationContext(), MyAddedOutlet.class);
                    finish();
                    startActivity(i);




                }
                else
                {
                    // Shown when person name or mobile is empty; nothing is sent and the screen
                    // stays open.
                    Toast.makeText(getApplicationContext(), "Please fill all details", Toast.LENGTH_SHORT).show();
                }
            }
        });


        //State to city
        stateName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                // Position i is valid for arrStateId because the adapter was built from
                // arrStateName in the same order. Every state selection fetches that state's
                // cities anew.
                strStateId = arrStateId.get(i);
                new loadCity().execute(strStateId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //City to Routes
        cityName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                // Same pattern one level down: the city id at position i starts a route load for
                // that city.
                strCityId = arrCityId.get(i);
                new loadRoutes().execute(strCityId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        //Routes to Routeid
        routeName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                // Route selection only records the id; nothing further is loaded.
                strRouteId = arrRouteId.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //ShopType name to shopid
        shopTypeName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int i, long l) {
                // Records the shop type id sent as the last argument at submit.
                stroutlettypeid = arrShopTypeId.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    //from date creation
    public void selectFromDate(View v){

        try {
            // DatePicker months are zero-based, so the dialog is given mMonth-1 and onDateSet adds
            // 1 back. Picking March, for example, yields monthOfYear 2, which is shown as 3.
            DatePickerDialog startDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            populateSetFromDate(year, monthOfYear+1, dayOfMonth);
                        }
                    }, mYear,mMonth-1, mDay);

            startDialog.show();
        } catch (Exception e) {
            Log.d("exception", e.toString());
            e.printStackTrace();
        }
    }

    //show the selected from date as d/M/yyyy
    public void populateSetFromDate(int year, int month, int day) {
        // No zero padding: 5 March 1990 shows as "5/3/1990", and because it contains "/", submit
        // sends it unchanged.
        tvFromDate.setText(day + "/" + month + "/" + year);
    }

    //To date selection
    public void selectToDate(View v){

        try {
            DatePickerDialog startDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            populateSetToDate(year, monthOfYear+1, dayOfMonth);
                        }
                    }, mYear,mMonth-1, mDay);
            startDialog.show();
        } catch (Exception e) {
            Log.d("exception", e.toString());
            e.printStackTrace();
        }

    }

    //show the selected to date as d/M/yyyy
    public void populateSetToDate(int year, int month, int day) {
        // Same d/M/yyyy text as the from date, so submit does not reformat it.
        tvToDate.setText(day + "/" + month + "/" + year);
    }

    //method to open Alert for choosing Camera OR Gallery
    private void CameraOrGallery(){
        // The positive button leads to the camera flow and the negative button to the gallery
        // picker; the dialog is kept in cameraDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Choose Option");
        builder.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
            // Click listener on positive button
            @Override
            public void onClick(DialogInterface dialogInterface, final int i)
            {

                dispatchTakePictureIntent();

            }
        });
        builder.setNegativeButton("Gallery", new DialogInterface.OnClickListener() {
            // Click listener on negative button
            @Override
            public void onClick(DialogInterface dialogInterface, final int i)
            {
                SelectFromGallery();
            }
        });
        cameraDialog = builder.create();
        cameraDialog.show();

    }
    //To Select From GALLERY
    private void SelectFromGallery(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(Intent.createChooser(intent, "Select Picture"),PICK_IMAGE_REQUEST);
    }
    //To Click From Camera
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // An IOException is swallowed, which leaves photoFile null, so the camera is not
                // started.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws instead of returning a URI.
                photoURI = FileProvider.getUriForFile(this,
                        "ralviro.com.onsightapp.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The camera writes the full photo to photoURI rather than returning it in data;
                // the result arrives under PICK_FROM_GALLERY.
                startActivityForResult(takePictureIntent,PICK_FROM_GALLERY);
            }
        }
    }
    //To Create Image File
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // Prefix "JPEG_" plus a yyyyMMdd_HHmmss timestamp; createTempFile adds a unique part
        // between prefix and suffix, so two photos in the same second do not collide.
        String imageFileName = "JPEG_" + timeStamp + "_";
        // App-specific external Pictures directory, which is where the FileProvider URI above
        // points.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //get image from Camera
        if(requestCode == PICK_FROM_GALLERY && resultCode == RESULT_OK){
            // A camera result is read from photoURI, not from data.
            grabImage();
        }
        else  if ((requestCode == PICK_IMAGE_REQUEST) && (resultCode == RESULT_OK)) {
            // For a gallery pick the image location comes from the returned intent.
            Uri filePath = data.getData();

            try {

                // Decodes the full image first, then scales it, so large pictures are fully loaded
                // in memory before resizing.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                Bitmap resizebitmap = getResizedBitmap(bitmap,700);
                //convert base 64 string
                strImage = BitmaptoString(resizebitmap);

                if (!strImage.equalsIgnoreCase(""))
                {
                    tvImage.setText("Image Attached");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void grabImage() {
        // Notifies observers of photoURI before the photo written by the camera is read back.
        this.getContentResolver().notifyChange(photoURI, null);
        ContentResolver cr = this.getContentResolver();
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(cr, photoURI);
            //resize bitmap
            Bitmap resizebitmap = getResizedBitmap(bitmap,700);
            //convert base 64 string
            strImage = BitmaptoString(resizebitmap);
            if (!strImage.equalsIgnoreCase(""))
            {
                tvImage.setText("Image Attached");
            }
        } catch (Exception e) {
            // Any failure while reading, scaling or encoding leaves strImage as it was and shows
            // this message.
            Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT).show();
        }
    }
    //To resize image so its longer side is maxSize
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        // Scales so the longer side becomes maxSize and keeps the aspect ratio. A 1400x1050 image
        // has ratio 1.333, giving 700x525; a 1000x2000 image has ratio 0.5, giving 350x700. A
        // square falls into the else branch and becomes 700x700, and smaller images are scaled up
        // the same way.
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }

        return Bitmap.createScaledBitmap(image, width, height, true);
    }
    //convert Bitmap to Base64 String
    private String BitmaptoString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 100; Base64.DEFAULT wraps the output with line breaks, and the wrapped
        // text is what submit sends.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return encodedImage;
    }
    /**
     * Loads the state list used by the first spinner of the cascade.
     */
    private class loadState extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... params)
        {

            // Cleared on the background thread before refilling, so a repeated load does not
            // append duplicates.
            arrStateName.clear();
            arrStateId.clear();
            String strStateMaster = oClsWeb.FunGetStateMaster(oDbCon.strCompID,oDbCon.strUserID);
            // An empty answer or "NA" skips parsing and returns "nodata"; a JSON error returns
            // "catch". Only "TRUE" makes onPostExecute build the spinner.
            if (!strStateMaster.equalsIgnoreCase("") && !strStateMaster.equalsIgnoreCase("NA"))
            {
                try
                {
                    JSONArray json = new JSONArray(strStateMaster);
                    for (int i = 0; i < json.length(); i++)
                    {
                        JSONObject c = json.getJSONObject(i);
                        // Storing JSON item in a Variable
                        arrStateId.add(c.optString("STATEID"));
                        arrStateName.add(c.optString("STATENAME"));

                    }
                    // If parsing fails part way, the rows added so far stay in the lists but are
                    // not shown, since onPostExecute acts only on "TRUE".
                    return "TRUE";
                } catch (Exception e)
                {
                    return "catch";
                }
            }
            else
            {
                return "nodata";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Any other result leaves the state spinner without an adapter and shows no message,
            // so no city load starts.
            if (result.equalsIgnoreCase("true"))
            {

                ArrayAdapter<String> statenameadapter = new ArrayAdapter<String>(Outlet_Detail.this, android.R.layout.simple_list_item_1, arrStateName);
                statenameadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                statenameadapter.notifyDataSetChanged();
                stateName.setAdapter(statenameadapter);
                    // Preselects by id text: a saved state id of 7 looks up "7" in arrStateId.
                    // indexOf gives -1 when the id is not in the list.
                    if (outlet.getSTATENAME() !=null){
                        stateName.setSelection(arrStateId.indexOf(String.valueOf(intStateSelected)));
                        Log.d("Error1","Error1");
                        statenameadapter.notifyDataSetChanged();
                    }
            }
        }
    }

    /**
     * Loads the shop-type list that backs the shopTypeName spinner; it does not depend on the
     * state, city or route selections.
     */
    private class loadOutletType extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... params)
        {

            arrShopTypeId.clear();
            arrShopTypeName.clear();
            String strOutletType = oClsWeb.FunGetShopMaster(oDbCon.strCompID);
            if (!strOutletType.equalsIgnoreCase("") && !strOutletType.equalsIgnoreCase("NA"))
            {
                try
                {
                    JSONArray json = new JSONArray(strOutletType);
                    for (int i = 0; i < json.length(); i++)
                    {
                        JSONObject c = json.getJSONObject(i);
                        // Storing JSON item in a Variable
                        arrShopTypeId.add(c.optString("SHOPTYPEID"));
                        arrShopTypeName.add(c.optString("DESCRIPTION"));

                    }
                    return "TRUE";
                } catch (Exception e)
                {
                    return "catch";
                }
            }
            else
            {
                return "nodata";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result.equalsIgnoreCase("true"))
            {
                ArrayAdapter<String> outlettypeadapter = new ArrayAdapter<String>(Outlet_Detail.this, android.R.layout.simple_list_item_1, arrShopTypeName);
                outlettypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                outlettypeadapter.notifyDataSetChanged();
                shopTypeName.setAdapter(outlettypeadapter);
                if (outlet.getSHOPTYPEID() !=null){
                    shopTypeName.setSelection(arrShopTypeId.indexOf(String.valueOf(intShopTypeSelected)));
                    Log.d("Error1","Error1");
                    outlettypeadapter.notifyDataSetChanged();
                }


            } else
            {
                // Shown for an empty answer, "NA" or a parse failure alike.
                Toast.makeText(Outlet_Detail.this,"Please fill Outlet Type Master",Toast.LENGTH_SHORT).show();

            }
        }
    }
    /**
     * Loads the cities of one state, whose id is passed as params[0] by the state listener.
     */
    private class loadCity extends AsyncTask<String, String, String>
    {
        // Filled off the main thread and handed to the spinner in onPostExecute, so a later load
        // does not change the lists a shown spinner holds.
        private final ArrayList<String> ids = new ArrayList<>(), names = new ArrayList<>();

        @Override
        protected String doInBackground(String... params)
        {
            // params[0] is the state id chosen in the state spinner.
            String strCityMaster = oClsWeb.FunGetCityMaster(oDbCon.strCompID,oDbCon.strCompID,params[0]);
            if (!strCityMaster.equalsIgnoreCase("") && !strCityMaster.equalsIgnoreCase("NA"))
            {
                try
                {
                    JSONArray json = new JSONArray(strCityMaster);
                    for (int i = 0; i < json.length(); i++)
                    {
                        JSONObject c = json.getJSONObject(i);
                        // Storing JSON item in a Variable
                        ids.add(c.optString("CITYID"));
                        names.add(c.optString("CITYNAME"));

                    }
                    return "TRUE";
                } catch (Exception e)
                {
                    return "catch";
                }
            }
            else
            {
                return "nodata";
            }
        }

        @Override
        protected void onPostExecute(String result) {

            if (result.equalsIgnoreCase("true"))
            {
                // The lists are swapped in on the main thread, together with the new adapter, so
                // the id list and the displayed rows change together.
                arrCityId = ids;
                arrCityName = names;
                ArrayAdapter<String> citynameadapter = new ArrayAdapter<String>(Outlet_Detail.this, android.R.layout.simple_list_item_1, arrCityName);
                citynameadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                cityName.setAdapter(citynameadapter);
                // This runs on every city reload, so after a different state is picked the saved
                // intCitySelected is looked up in the new list too.
                if (outlet.getCITYID() !=null){
                    cityName.setSelection(arrCityId.indexOf(String.valueOf(intCitySelected)));
                    Log.d("Error1","Error1");
                    citynameadapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Loads the routes of one city, whose id is passed as params[0] by the city listener.
     */
    private class loadRoutes extends AsyncTask<String, String, String> {
        // Handed to the spinner in onPostExecute, as in loadCity.
        private final ArrayList<String> ids = new ArrayList<>(), names = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {

            // params[0] is the city id chosen in the city spinner.
            String strRoutesMaster = oClsWeb.FunGetRouteMaster(oDbCon.strCompID,oDbCon.strCompID,params[0]);
            if (!strRoutesMaster.equalsIgnoreCase("") && !strRoutesMaster.equalsIgnoreCase("NA")) {
                try {
                    JSONArray json = new JSONArray(strRoutesMaster);
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject c = json.getJSONObject(i);
                        // Storing JSON item in a Variable
                        ids.add(c.optString("ROUTEID"));
                        names.add(c.optString("ROUTENAME"));
                    }
                    return "TRUE";
                } catch (Exception e) {
                    return "catch";
                }
            } else {
                return "nodata";
            }
        }

        @Override
        protected void onPostExecute(String result) {

            if (result.equalsIgnoreCase("true")) {
                // Swapped in together with the adapter, as in loadCity.
                arrRouteId = ids;
                arrRouteName = names;
                ArrayAdapter<String> routenameadapter = new ArrayAdapter<String>(Outlet_Detail.this, android.R.layout.simple_list_item_1, arrRouteName);
                routenameadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                routeName.setAdapter(routenameadapter);
                if (outlet.getSHOPTYPEID() !=null){
                    // Picks the row whose id text equals the saved route id; indexOf gives -1 when
                    // the new list does not contain it.
                    routeName.setSelection(arrRouteId.indexOf(String.valueOf(intRouteSelected)));
                    Log.d("Error1","Error1");
                    routenameadapter.notifyDataSetChanged();
                }
            }
        }

    }

}
