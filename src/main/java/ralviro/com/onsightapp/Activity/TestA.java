/*
 * Shows one outlet received as the "Outlet" parcelable extra, and lets the user switch the screen
 * into an edit mode, change its details and send them to the server. onCreate fills read-only text
 * views from the outlet, then starts background loads of the state and outlet-type lists. Choosing
 * a state loads that state's cities, and choosing a city loads its routes; each spinner listener
 * stores the picked id in a field. The submit handler later reads those ids, the edited fields and
 * strImage, which holds a Base64 photo taken with the camera or chosen from the gallery.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

/**
 * Each picker has two lists kept in step, names for the spinner and ids for the server, and the
 * spinner position indexes both. The caller extra decides whether the Edit and Submit buttons are
 * offered.
 */
public class TestA extends AppCompatActivity {
    @BindView(R.id.detailoutletstate)
    TextView tvState;
    @BindView(R.id.detailoutletType)
    TextView tvOutletType;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvShopno)
    TextView tvShopNo;
    @BindView(R.id.outletAddState)
    Spinner spState;
    @BindView(R.id.outletAddAddress3)
    EditText etArea;
    @BindView(R.id.etShopNumber)
    EditText etShopNo;

    /**
     * Request code for the gallery chooser; onActivityResult sends it to the branch that decodes
     * the returned content URI.
     */
    private static final int PICK_IMAGE_REQUEST = 202;
    /**
     * Request code used for the camera capture in dispatchTakePictureIntent, so its result goes to
     * grabImage.
     */
    private static final int PICK_FROM_GALLERY = 101;
    private TextView texOutletName, textRouteName, textAddress, textCity, textPersonName, textMobileNumber, textEmail, tvWhatsapp;
    private TextView tvbirtdate, tvAddress2, detailoutletpersonLandline, tvlandline, tvgst, tvZip, tvPanNo;
    TextView tvToDate;
    private Spinner spCity, spRoute, spOutletType;
    private EditText editOutletName, editPersonName, editMobileNumber, etEmail, etAddress, etZip, etGst, etAddress2;
    private EditText etPanNo, etLandLine, etlandline, etWhatsapp;
    private Uri photoURI;
    private TextView tvremark;
    TextView addToolbar;
    private Integer intOutletId;
    /**
     * strImage stays empty until a photo is attached, and the update then sends it empty. The id
     * strings stay null until their spinner reports a selection.
     */
    private String strRouteId, strCityId, strStateId, stroutlettypeid, strImage = "";
    private String strCaller, strGst = "", strPan = "";
    String strOutletName;
    private Button btnEdit, btnSubmit;
    private DbConnection oDbCon;
    private String mCurrentPhotoPath;
    private ClsWebConnection oClsWeb = new ClsWebConnection();
    private AlertDialog cameraDialog;
    /**
     * Name and id lists for one picker must stay index-aligned; each load fills both in the same
     * loop from the same JSON row.
     */
    private ArrayList<String> arrOutletTypeDes = new ArrayList<>();
    private ArrayList<String> arrOutletTypeId = new ArrayList<>();
    private ArrayList<String> arrStateName = new ArrayList<>();
    private ArrayList<String> arrStateId = new ArrayList<>();
    private ArrayList<String> arrCityName = new ArrayList<>();
    private ArrayList<String> arrCityId = new ArrayList<>();
    private ArrayList<String> arrRouteName = new ArrayList<>();
    private ArrayList<String> arrRouteId = new ArrayList<>();
    /**
     * Ids taken from the outlet in onCreate; intStateSelected is turned into a string and looked
     * up among the STATEID values once the state list arrives.
     */
    private int intStateSelected = 0;
    private int intCitySelected = 0;
    private int intRouteSelected = 0;
    private int intShopTypeSelected = 0;
    int mYear, mMonth, mDay;
    LinearLayout llAttach;
    private TextView tvImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_a);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.outletdetailtoolbar);
        setSupportActionBar(toolbar);
        addToolbar = findViewById(R.id.addToolbar);
        addToolbar.setText("Pending Outlet Details");
        Intent intent = getIntent();
        tvImage = findViewById(R.id.tvPic);
        llAttach = findViewById(R.id.llAttachPic);

        oDbCon = new DbConnection(getApplicationContext());
        textPersonName = findViewById(R.id.detailoutletpersonname);
        textMobileNumber = findViewById(R.id.detailoutletpersonmobile);
        texOutletName = findViewById(R.id.detailoutletname);
        textRouteName = findViewById(R.id.detailoutletroute);
        textAddress = findViewById(R.id.detailoutletaddres);
        textCity = findViewById(R.id.detailoutletcity);
        textEmail = findViewById(R.id.detailoutletpersonemail);
        tvWhatsapp = findViewById(R.id.detailoutletwhatsapp);
        tvlandline = findViewById(R.id.tvlandline);
        tvbirtdate = findViewById(R.id.tvFromDate);
        tvAddress2 = findViewById(R.id.detailaddress2);
        etPanNo = findViewById(R.id.etPanNo);
        tvToDate = findViewById(R.id.tvToDate);
        editOutletName = findViewById(R.id.editOutletName);
        editPersonName = findViewById(R.id.editPersonName);
        editMobileNumber = findViewById(R.id.editPersonMobileNumber);
        etEmail = findViewById(R.id.etEmail);
        etAddress = findViewById(R.id.etAddress);
        etZip = findViewById(R.id.etZip);
        etGst = findViewById(R.id.etGst);
        etAddress2 = findViewById(R.id.etAddress2);
        etWhatsapp = findViewById(R.id.etoutletdetailwhatsapp);
        spCity = findViewById(R.id.outletAddCity);
        spRoute = findViewById(R.id.outletAddRoute);
        spOutletType = findViewById(R.id.spshopOutletType);
        btnEdit = findViewById(R.id.btnEditOutletDetails);
        btnSubmit = findViewById(R.id.btnSubmitOutletDetails);
        etlandline = findViewById(R.id.etlandline);
        tvgst = findViewById(R.id.tvGst);
        tvZip = findViewById(R.id.tvzip);
        tvPanNo = findViewById(R.id.tvPanNo);
        tvremark = findViewById(R.id.tvRemark);

        // The outlet's values go into the read-only views first; the edit fields are copied from
        // these views later, when Edit is pressed. The landline view shows the outlet's SHOPNO
        // value and the shop-number view shows its BUILDING value.
        final Outlet outlet = getIntent().getParcelableExtra("Outlet");
        texOutletName.setText(outlet.getOUTLETNAME());
        textAddress.setText(outlet.getrOAD());
        textRouteName.setText(outlet.getROUTENAME());
        textCity.setText(outlet.getCITYNAME());
        textPersonName.setText(outlet.getPERSONNAME());
        textMobileNumber.setText(outlet.getPERSONMOBILE());
        textEmail.setText(outlet.getPERSONEMAIL());
        tvlandline.setText(outlet.getSHOPNO());
        tvPanNo.setText(outlet.getPAN());
        tvOutletType.setText(outlet.getoUTLETTYPENAME());
        tvToDate.setText(outlet.getDOA());
        tvbirtdate.setText(outlet.getDOB());
        tvWhatsapp.setText(outlet.getPERSONWHATSAPP());
        etWhatsapp.setText(outlet.getPERSONWHATSAPP());
        tvArea.setText(outlet.getAREA());
        etArea.setText(outlet.getAREA());
        tvState.setText(outlet.getSTATENAME());
        tvShopNo.setText(outlet.getBUILDING());


        intOutletId = outlet.getOUTLETID();
        intStateSelected = outlet.getSTATEID();
        intCitySelected = outlet.getCITYID();
        intRouteSelected = outlet.getROUTEID();
        intShopTypeSelected = outlet.getSHOPTYPEID();
        strOutletName = outlet.getOUTLETNAME();
        // The "CalledFrom" extra selects the mode: "Approved", "OutletList" and "OutletSequence"
        // hide both buttons, "Denied" also shows the remark, and any other caller keeps Edit
        // available.
        strCaller = getIntent().getStringExtra("CalledFrom");
        strGst = outlet.getGSTNUMBER();
        strPan = outlet.getPAN();

        if (strCaller.equalsIgnoreCase("Approved")) {
            btnEdit.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        }
        if (strCaller.equalsIgnoreCase("Denied")) {
            tvremark.setVisibility(View.VISIBLE);
            tvremark.setText(intent.getStringExtra("Remark"));
        }

        tvZip.setText(outlet.getZIP());

        // GST and PAN views are only made visible when the outlet has a non-empty value.
        if (!strGst.equalsIgnoreCase("")) {
            tvgst.setVisibility(View.VISIBLE);
            tvgst.setText(strGst);
        }

        if (!strPan.equalsIgnoreCase("")) {
            tvPanNo.setVisibility(View.VISIBLE);
            tvPanNo.setText(strPan);
        }

        if (strCaller.equalsIgnoreCase("OutletList") || strCaller.equalsIgnoreCase("OutletSequence")) {
            btnEdit.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
        }

        new DbConnection(getApplicationContext());
        // The date views start unclickable and become clickable only when Edit is pressed.
        tvbirtdate.setClickable(false);
        tvToDate.setClickable(false);

        // Edit mode hides each read-only view and shows its editor or spinner, copying the shown
        // values across so the user starts from the current data.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnEdit.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                textPersonName.setVisibility(View.GONE);
                textMobileNumber.setVisibility(View.GONE);
                editPersonName.setVisibility(View.VISIBLE);
                editMobileNumber.setVisibility(View.VISIBLE);

                // The attach-photo row only gets a click listener here, so a picture can only be
                // added after Edit is pressed.
                llAttach.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CameraOrGallery();
                    }
                });

                tvbirtdate.setClickable(true);
                tvToDate.setClickable(true);
                tvZip.setVisibility(View.GONE);
                etZip.setVisibility(View.VISIBLE);

                tvgst.setVisibility(View.GONE);
                etGst.setVisibility(View.VISIBLE);

                tvPanNo.setVisibility(View.GONE);
                etPanNo.setVisibility(View.VISIBLE);

                textRouteName.setVisibility(View.GONE);
                spRoute.setVisibility(View.VISIBLE);

                textCity.setVisibility(View.GONE);
                spCity.setVisibility(View.VISIBLE);

                tvState.setVisibility(View.GONE);
                tvOutletType.setVisibility(View.GONE);
                spState.setVisibility(View.VISIBLE);

                textAddress.setVisibility(View.GONE);
                etAddress.setVisibility(View.VISIBLE);
                spOutletType.setVisibility(View.VISIBLE);

                textEmail.setVisibility(View.GONE);
                etEmail.setVisibility(View.VISIBLE);

                tvAddress2.setVisibility(View.GONE);
                etAddress2.setVisibility(View.VISIBLE);

                tvWhatsapp.setVisibility(View.GONE);
                etWhatsapp.setVisibility(View.VISIBLE);

                tvArea.setVisibility(View.GONE);
                etArea.setVisibility(View.VISIBLE);

                tvShopNo.setVisibility(View.GONE);
                etShopNo.setVisibility(View.VISIBLE);

                // Editors are filled from the views' current text. The area and WhatsApp editors
                // were already set in onCreate, so they are not copied here.
                editOutletName.setText(texOutletName.getText());
                editPersonName.setText(textPersonName.getText());
                editMobileNumber.setText(textMobileNumber.getText());
                etAddress.setText(textAddress.getText());
                etZip.setText(tvZip.getText());
                etGst.setText(tvgst.getText());
                etEmail.setText(textEmail.getText());
                etPanNo.setText(tvPanNo.getText());
                etShopNo.setText(tvShopNo.getText());
                etlandline.setText(tvlandline.getText().toString());
                // Spinners are matched by display name in the loaded lists, so these selections
                // depend on the state, city, route and outlet-type loads having finished.
                spState.setSelection(arrStateName.indexOf(tvState.getText().toString()));
                spCity.setSelection(arrCityName.indexOf(textCity.getText().toString()));
                spRoute.setSelection(arrRouteName.indexOf(textRouteName.getText().toString()));
                spOutletType.setSelection(arrOutletTypeDes.indexOf(tvOutletType.getText().toString()));
            }
        });
        // AsyncTask.execute runs tasks one after another on the default serial executor, so the
        // state list loads before the outlet-type list.
        new loadState().execute();
        new loadOutletType().execute();
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dates are sent exactly as the views show them, either the outlet's stored value
                // or the day/month/year text written by a date picker.
                String strDOB = tvbirtdate.getText().toString();
                String strDOA = tvToDate.getText().toString();
                String isDealer = String.valueOf(outlet.getISDEALER());
                // Only the person name and mobile number are required; every other field may be
                // empty and is sent as it is.
                if (editPersonName.getText().length() > 0 && editMobileNumber.getText().length() > 0) {
                    final String strPersonName = editPersonName.getText().toString();
                    final String strMobileNumber = editMobileNumber.getText().toString();
                    final String StrWhatsApp = etWhatsapp.getText().toString();
                    final String strShopNo = etShopNo.getText().toString();
                    // A one-element array lets the worker Runnable store the server reply in a
                    // variable that is final yet can still be written, so the UI Runnable can read
                    // it.
                    final String[] strResult = {""};
                    Thread oUpdate = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The server call runs off the main thread. The state, city, route and
                            // outlet-type ids are whatever the spinner listeners stored last, so
                            // they follow the user's latest picks rather than the outlet's
                            // original values.
                            strResult[0] = oClsWeb.FunUpdateOutlet(String.valueOf(intOutletId), DbConnection.strCompID, DbConnection.strUserID,
                                    editOutletName.getText().toString(),
                                    strPersonName, strMobileNumber,
                                    StrWhatsApp, etEmail.getText().toString(), etlandline.getText().toString(), strShopNo,
                                    etAddress.getText().toString(), etArea.getText().toString(), strStateId, strCityId,
                                    strRouteId, etZip.getText().toString(),
                                    etGst.getText().toString(), isDealer, strImage,
                                    strDOB, strDOA, etPanNo.getText().toString(), stroutlettypeid);
                            // Toasts must be shown from the main thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // "True" means the update was accepted and "NI" means no
                                    // connection; any other reply is shown as a failure.
                                    if (strResult[0].equalsIgnoreCase("True")) {
                                        Toast.makeText(getApplicationContext(), "Details Updated", Toast.LENGTH_SHORT).show();
                                    } else if (strResult[0].equalsIgnoreCase("NI")) {
                                        Toast.makeText(getApplicationContext(), "Internet not connected.", Toast.LENGTH_SHORT).show();
                                    } else
                                        Toast.makeText(getApplicationContext(), "Details not updated", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    // The screen finishes and opens MyAddedOutlet without waiting for the
                    // update thread. The result toast uses the application context so it can still
                    // show after this activity is gone.
                    oUpdate.start();
                    Intent intent = new Intent(getApplicationContext(), MyAddedOutlet.class);
                    finish();
                    startActivity(intent);
                } else
                    Toast.makeText(getApplicationContext(), "Please fill all details", Toast.LENGTH_SHORT).show();
            }
        });

        spState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Storing the state id and loading its cities chains the pickers: a new city list
                // leads to a city selection, which in turn loads the routes.
                strStateId = arrStateId.get(position);
                new loadCity().execute(strStateId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // arrCityId is replaced by loadCity before its adapter is set, so this position
                // indexes the id list that belongs to the list now shown.
                strCityId = arrCityId.get(position);
                new loadRoutes().execute(strCityId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spRoute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The route id is only stored here; nothing is loaded after a route is chosen.
                strRouteId = arrRouteId.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spOutletType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The outlet-type id sent on submit comes from this selection, indexed into the
                // list filled by loadOutletType.
                stroutlettypeid = arrOutletTypeId.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Opens a date picker starting from mYear, mMonth - 1 and mDay. The minus one turns a 1-based
     * month into the picker's 0-based one, and the chosen date is written into tvbirtdate. Any
     * exception while building or showing the dialog is only logged.
     */
    public void selectFromDate(View view) {
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {

                            // The picker reports months from 0, so adding one gives 1 for January
                            // before formatting.
                            populateSetFromDate(year, monthOfYear + 1,
                                    dayOfMonth);

                        }
                    }, mYear, mMonth - 1, mDay);
            datePickerDialog.show();
        } catch (Exception ex) {
            Log.d("exception", ex.toString());
            ex.printStackTrace();
        }
    }

    public void populateSetFromDate(int year, int month, int day) {
        // No zero padding is applied, so day 5 of month 3 becomes "5/3/" followed by the year.
        String strDate = day + "/" + month + "/" + year;
        tvbirtdate.setText(strDate);
    }

    /**
     * Same as selectFromDate, but the chosen date goes to tvToDate through populateSetToDate.
     */
    public void selectToDate(View view) {
        try {
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                            populateSetToDate(year, monthOfYear + 1,
                                    dayOfMonth);
                        }
                    }, mYear, mMonth - 1, mDay);
            datePickerDialog.show();
        } catch (Exception ex) {
            Log.d("exception", ex.toString());
            ex.printStackTrace();
        }
    }

    public void populateSetToDate(int year, int month, int day) {
        String strDate = day + "/" + month + "/" + year;
        tvToDate.setText(strDate);
    }

    /**
     * Asks whether to use the camera or the gallery; the camera button leads to
     * dispatchTakePictureIntent and the gallery button to SelectFromGallery, and each result comes
     * back through onActivityResult.
     */
    private void CameraOrGallery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(TestA.this);
        builder.setMessage("Choose Option");
        builder.setPositiveButton("Camera",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dispatchTakePictureIntent();
                    }
                });
        builder.setNegativeButton("Gallery",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SelectFromGallery();
                    }
                });
        cameraDialog = builder.create();
        cameraDialog.show();
    }

    /**
     * Any app that can return an image may answer ACTION_GET_CONTENT; the chosen URI arrives in
     * onActivityResult under PICK_IMAGE_REQUEST.
     */
    private void SelectFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * The camera writes its full-size picture into a file this activity creates, and grabImage
     * later reads that file back through photoURI.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, or the file cannot be created, nothing is
        // launched and no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                // FileProvider throws if this authority or the app-specific Pictures directory is
                // not covered by its configuration, so the authority must stay in step with it.
                photoURI = FileProvider.getUriForFile(this,
                        "ralviro.com.onsightapp.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, PICK_FROM_GALLERY);
            }
        }
    }

    private File createImageFile() throws IOException {
        // createTempFile adds a random part after the prefix, so two pictures taken within the
        // same second still get different names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir points to the app's own external storage, which is removed when the
        // app is uninstalled.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,
                ".jpg",
                storageDir
        );
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancel, change nothing, and any image attached
        // earlier stays in strImage.
        if (requestCode == PICK_FROM_GALLERY && resultCode == RESULT_OK) {
            grabImage();
        } else if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
            Uri filePath = data.getData();
            try {
                // The gallery image gets the same treatment as the camera one: decoded, scaled to
                // at most 700 pixels on its longer side, then Base64 encoded. An IOException while
                // decoding is only printed.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                bitmap = getResizedBitmap(bitmap, 700);
                strImage = BitmaptoString(bitmap);
                if (!strImage.equalsIgnoreCase("")) {
                    tvImage.setText("Image Attached");
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void grabImage() {
        // Reads back the file the camera wrote through photoURI. Any failure while decoding or
        // encoding shows "Failed to load" and leaves strImage as it was.
        this.getContentResolver().notifyChange(photoURI, null);
        ContentResolver cr = this.getContentResolver();
        Bitmap bitmap;
        try {
            bitmap = android.provider.MediaStore.Images.Media
                    .getBitmap(cr, photoURI);
            bitmap = getResizedBitmap(bitmap, 700);
            strImage = BitmaptoString(bitmap);
            if (!strImage.equalsIgnoreCase("")) {
                tvImage.setText("Image Attached");
            }

        } catch (Exception e) {
            Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Scales so the longer side becomes maxSize and keeps the aspect ratio, which can make small
     * images larger. For example, 1400x1000 has ratio 1.4, giving a width of 700 and a height of
     * 500.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float bitmapRatio = (float) width / (float) height;
        // A square image or a portrait one takes the else branch. For example, 600x900 has ratio
        // 0.667 and becomes 466x700, since the int cast drops the fraction.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Compresses to JPEG at quality 100 and Base64-encodes the bytes. Base64.DEFAULT inserts line
     * breaks into the output, and this string is what the update call receives as the image.
     */
    private String BitmaptoString(Bitmap bitmap) {
        String encodedImage = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] b = baos.toByteArray();
        encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Fetches the state master in the background and, on success, attaches it to spState and
     * preselects the outlet's state.
     */
    private class loadState extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // The shared lists are cleared and refilled on the worker thread. onPostExecute then
            // builds the adapter from them only when the result is "TRUE".
            arrStateName.clear();
            arrStateId.clear();
            String response = oClsWeb.FunGetStateMaster(DbConnection.strCompID, DbConnection.strUserID);
            // An empty reply or "NA" returns "nodata" and a parse error returns "catch"; in both
            // cases the state spinner gets no adapter.
            if (!response.equalsIgnoreCase("") && !response.equalsIgnoreCase("NA")) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        arrStateId.add(jsonObject.optString("STATEID"));
                        arrStateName.add(jsonObject.optString("STATENAME"));
                    }
                    return "TRUE";
                } catch (Exception ex) {
                    return "catch";
                }
            } else
                return "nodata";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s.equalsIgnoreCase("true")) {
                ArrayAdapter<String> oArrOutletState = new ArrayAdapter<String>(TestA.this,
                        android.R.layout.simple_list_item_1, arrStateName);
                oArrOutletState.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                oArrOutletState.notifyDataSetChanged();
                spState.setAdapter(oArrOutletState);
                // The row whose id is the outlet's state.
                spState.setSelection(arrStateId.indexOf(String.valueOf(intStateSelected)));

            }
        }
    }

    /**
     * Loads the outlet-type master for the company into the parallel id and description lists that
     * the spOutletType listener reads.
     */
    private class loadOutletType extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            arrOutletTypeId.clear();
            arrOutletTypeDes.clear();
            String response = oClsWeb.FunGetShopMaster(DbConnection.strCompID);
            if (!response.equalsIgnoreCase("") && !response.equalsIgnoreCase("NA")) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        arrOutletTypeId.add(jsonObject.optString("SHOPTYPEID"));
                        arrOutletTypeDes.add(jsonObject.optString("DESCRIPTION"));
                    }
                    return "TRUE";
                } catch (Exception ex) {
                    return "catch";
                }
            } else
                return "nodata";
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s.equalsIgnoreCase("true")) {
                ArrayAdapter<String> oArrOutletTypeDes = new ArrayAdapter<String>(TestA.this,
                        android.R.layout.simple_list_item_1, arrOutletTypeDes);
                oArrOutletTypeDes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                oArrOutletTypeDes.notifyDataSetChanged();
                spOutletType.setAdapter(oArrOutletTypeDes);
            } else {
                // Any result other than "TRUE", from a parse failure or from an empty or "NA"
                // reply, shows this prompt and leaves the outlet-type spinner empty.
                Toast.makeText(TestA.this, "Please fill Outlet Type Master", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Loads the cities of the state id given as params[0]; spState's listener starts it each time
     * a state is selected.
     */
    private class loadCity extends AsyncTask<String, String, String> {
        // Filled off the main thread and handed to the spinner in onPostExecute, so a later load
        // does not change the lists a shown spinner holds.
        private final ArrayList<String> ids = new ArrayList<>(), names = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {
            // An empty reply or "NA" counts as no data.
            String response = oClsWeb.FunGetCityMaster(DbConnection.strCompID, DbConnection.strCompID, params[0]);
            if (!response.equalsIgnoreCase("") && !response.equalsIgnoreCase("NA")) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ids.add(jsonObject.optString("CITYID"));
                        names.add(jsonObject.optString("CITYNAME"));

                    }
                    return "TRUE";
                } catch (Exception ex) {
                    return "catch";
                }
            } else
                return "nodata";

        }

        @Override
        protected void onPostExecute(String s) {
            // On failure the city spinner keeps its previous adapter and lists.
            if (s.equalsIgnoreCase("true")) {
                // The field lists are swapped for this task's own lists just before the adapter is
                // built, so spCity's listener indexes the same list that is shown.
                arrCityId = ids;
                arrCityName = names;
                ArrayAdapter<String> oArrayCity = new ArrayAdapter<String>(TestA.this,
                        android.R.layout.simple_list_item_1, arrCityName);
                oArrayCity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spCity.setAdapter(oArrayCity);
            }
        }
    }

    /**
     * Loads the routes of the city id given as params[0]; spCity's listener starts it each time a
     * city is selected, and on success it replaces the route lists and the spRoute adapter.
     */
    private class loadRoutes extends AsyncTask<String, String, String> {
        // Handed to the spinner in onPostExecute, as in loadCity.
        private final ArrayList<String> ids = new ArrayList<>(), names = new ArrayList<>();

        @Override
        protected String doInBackground(String... params) {
            // As in loadCity, an empty reply or "NA" returns "nodata" and the route spinner keeps
            // its earlier adapter.
            String response = oClsWeb.FunGetRouteMaster(DbConnection.strCompID, DbConnection.strCompID, params[0]);
            if (!response.equalsIgnoreCase("") && !response.equalsIgnoreCase("NA")) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ids.add(jsonObject.optString("ROUTEID"));
                        names.add(jsonObject.optString("ROUTENAME"));
                    }
                    return "TRUE";
                } catch (Exception ex) {
                    return "catch";
                }
            } else
                return "nodata";

        }

        @Override
        protected void onPostExecute(String s) {
            if (s.equalsIgnoreCase("true")) {
                arrRouteId = ids;
                arrRouteName = names;
                ArrayAdapter<String> oArrayRoute = new ArrayAdapter<String>(TestA.this,
                        android.R.layout.simple_list_item_1, arrRouteName);
                oArrayRoute.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spRoute.setAdapter(oArrayRoute);
            }
        }
    }
}
