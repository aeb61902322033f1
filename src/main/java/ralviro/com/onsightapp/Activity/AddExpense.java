/*
 * Records one expense. The user picks an expense type, a date, an amount and a description, and
 * may add a camera photo, which some types require, then sends it all to the server. On start a
 * background task loads the expense types into four parallel lists whose indexes match the spinner
 * positions; selecting a type sets the id, the limit and whether a photo is required. The camera
 * writes to a file whose content URI survives recreation, and the result is scaled, JPEG-encoded
 * and Base64-encoded into img_str. Saving validates on a worker thread, posts the data and reports
 * back on the UI thread.
 */
package ralviro.com.onsightapp.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

public class AddExpense extends AppCompatActivity {

    @BindView(R.id.dashMenuToolbar)
    Toolbar toolbar;
    @BindView(R.id.spexpenses)
    Spinner spExpenses;
    @BindView(R.id.edexdate)
    EditText etDate;
    @BindView(R.id.etDesc)
    EditText etDesc;
    @BindView(R.id.attachment)
    EditText etAttachment;
    @BindView(R.id.etAmount)
    EditText etAmount;
    @BindView(R.id.ivAttach)
    ImageView ivAttach;
    @BindView(R.id.ivImageAttach)
    ImageView ivImageAttach;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.tvexpenseslimit)
    TextView tvLimit;
    TextView addToolbar;
    DbConnection oDbCon;
    /**
     * Content URI the camera writes into; it is kept in the saved state so a recreated activity
     * can still read the photo.
     */
    private Uri photoURI;


    /**
     * Ties the camera launch in dispatchTakePictureIntent to the check in onActivityResult.
     */
    private static final int REQUEST_IMAGE_CAPTURE=101;
    private String mCurrentPhotoPath;
    /**
     * Base64 JPEG of the last photo. It stays null until a capture loads successfully, and the
     * save step treats null as no attachment.
     */
    String img_str;
    Bitmap bitmap;
    ClsWebConnection oClsWeb=new ClsWebConnection();

    /**
     * Today's date, read once in onCreate and used as the date picker's starting selection; the
     * month is zero-based, as Calendar returns it.
     */
    private int pYear;
    private int pMonth;
    private int pDay;
    /**
     * Filled together by loadExpense, one entry per server record, so index i in each list
     * describes spinner item i.
     */
    private ArrayList<String> arrExpenseId = new ArrayList<String>();
    private ArrayList<String> arrExpense = new ArrayList<String>();
    private ArrayList<String> arrExpenseMaxAmount = new ArrayList<String>();
    private ArrayList<String> arrExpenseType = new ArrayList<String>();
    /**
     * Null until a type is selected; true when that type's INVOICE value is exactly Mandatory.
     */
    Boolean blnExpenseInvoice;
    String strExpenseId,strLimit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expense);
        ButterKnife.bind(this);
        // The camera may outlive this instance; its photo comes back to the recreated one.
        if (savedInstanceState != null) {
            photoURI = savedInstanceState.getParcelable("photoURI");
        }
        // Fetches the types off the UI thread; the spinner stays empty until onPostExecute sets
        // its adapter.
        new loadExpense().execute();
        addToolbar=(TextView)findViewById(R.id.addToolbar);

        final Calendar cal = Calendar.getInstance();
        pYear = cal.get(Calendar.YEAR);
        pMonth = cal.get(Calendar.MONTH);
        pDay = cal.get(Calendar.DAY_OF_MONTH);
        updateDateDisplay(pYear,pMonth,pDay);

        setSupportActionBar(toolbar);
        addToolbar.setText("Add Expense");

        ivAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the camera permission is missing, request code 0 routes the answer to
                // onRequestPermissionsResult, which opens the camera only if the permission was
                // granted.
                int permissionCheck = checkCallingOrSelfPermission(Manifest.permission.CAMERA);

                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AddExpense.this,new String[]{Manifest.permission.CAMERA},0);
                }
                else{
                    takePictures();
                }
            }
        });

        spExpenses.setPrompt("Select Expense");
        spExpenses.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {

                // position indexes the parallel lists from loadExpense. The Mandatory comparison
                // is case-sensitive, so any other value makes the photo optional.
                strExpenseId = arrExpenseId.get(position);
                strLimit=arrExpenseMaxAmount.get(position);
                tvLimit.setText(arrExpenseMaxAmount.get(position));
                if (arrExpenseType.get(position).equals("Mandatory")){
                    etAttachment.setText("Attachment is Mandatory");
                    blnExpenseInvoice=true;
                } else {
                    etAttachment.setText("Attachment is Optional");
                    blnExpenseInvoice=false;
                }
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dialog = new DatePickerDialog(AddExpense.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        updateDateDisplay( year,monthOfYear, dayOfMonth);
                    }
                }, pYear, pMonth, pDay);
                DatePicker datePicker = dialog.getDatePicker();
                // Caps the picker at the current moment so no future date can be chosen. The
                // dialog always opens at the date from onCreate, not at the last date picked.
                datePicker.setMaxDate(new Date().getTime());
                dialog.show();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Indeterminate and not cancelable, so the user cannot leave it until one of the
                // three branches below dismisses it.
                final ProgressDialog oPD=ProgressDialog.show(AddExpense.this,"Please wait","Saving",true,false);

                // The network call blocks, so it runs on a plain thread; every dialog and Toast
                // change is posted back through runOnUiThread.
                Thread oThread=new Thread(new Runnable() {
                    @Override
                    public void run() {
                        String strDate=etDate.getText().toString();
                        String strAmount=etAmount.getText().toString();
                        String strDesc=etDesc.getText().toString();

                        // The three text fields must be non-empty, and a photo must have been
                        // taken when the expense type makes it mandatory. The expense id, limit
                        // and image are sent as they stand; img_str is null when no photo was taken.
                        if ((strDate.length()>0 && strAmount.length()>0 && strDesc.length()>0)
                                && (!Boolean.TRUE.equals(blnExpenseInvoice) || img_str != null)){

                            // Only a case-insensitive True counts as success; any other reply is
                            // reported as an unreachable server. Both outcomes close the activity,
                            // while failed validation leaves it open for correction.
                            if (oClsWeb.FunExpenseTrans(DbConnection.strCompID,DbConnection.strUserID,
                                    strExpenseId,strDate,strAmount,strLimit,strDesc,img_str,DbConnection.strOutletID).equalsIgnoreCase("True")) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        oPD.dismiss();

                                        Toast.makeText(AddExpense.this.getApplicationContext(), "Expense Added Successfully.", Toast.LENGTH_LONG).show();
                                        AddExpense.this.finish();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        oPD.dismiss();

                                        Toast.makeText(AddExpense.this.getApplicationContext(), "Server not reachable.", Toast.LENGTH_LONG).show();
                                        AddExpense.this.finish();
                                    }
                                });
                            }

                        } else {

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    oPD.dismiss();

                                    Toast.makeText(AddExpense.this.getApplicationContext(),"Please, Enter valid data \nAll fields are mandatory", Toast.LENGTH_SHORT).show();

                                }
                            });

                        }
                    }
                });
                oThread.start();

            }
        });
    }


    private void updateDateDisplay( int year, int month, int day) {
        // Formats the date as day/month/year with no zero padding, adding one to the zero-based
        // month; day 5 with month index 2 shows as 5/3 followed by the year.
        etDate.setText(new StringBuilder()
                .append(day).append("/").append(month + 1)
                .append("/").append(year));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreate. Without it, a restart during capture would leave
        // photoURI null when the result arrives.
        outState.putParcelable("photoURI", photoURI);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Because of EXTRA_OUTPUT the photo is already in the file at photoURI, so the returned
        // Intent is not read. A cancelled capture leaves img_str as it was.
        if(requestCode==REQUEST_IMAGE_CAPTURE && resultCode== Activity.RESULT_OK) {
            grabImage();
            String name = (String) ivImageAttach.getTag();
            etAttachment.setText(name);
        }

    }


    /**
     * Sets the width to maxSize and keeps the aspect ratio for the height; a 1400 by 1050 image
     * has a ratio of about 1.333, giving 700 by 525.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float)width / (float) height;
        if (bitmapRatio > 0) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }


    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // Request code 0 matches the request made from the attach icon; a denial, or an empty
        // result from a cancelled dialog, does nothing.
        if(requestCode==0 && grantResults.length>0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            takePictures();
        }
    }

    private  void takePictures(){
        try {
            // Any exception from the launch is only logged, so a failure leaves the screen
            // unchanged.
            dispatchTakePictureIntent();
        } catch (Exception e) {
            Log.d("Exc", e.toString());
        }
    }

    private void dispatchTakePictureIntent() {
        // here dispatching camera Intent
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app to handle the intent, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File image = null;
            try {
                // An IOException leaves image null, which skips the launch below.
                image = createImageFile();
            } catch (IOException ex) {

            }

            if (image != null) {
                // The authority string must match the FileProvider declared for the app; otherwise
                // getUriForFile throws, and takePictures only logs the exception.
                photoURI = FileProvider.getUriForFile(this,
                        "ralviro.com.onsightapp.fileprovider",
                        image);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

            }
        }
    }


    private File createImageFile() throws IOException{
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName="JPEG_"+timeStamp+"_";
        File storageDir=getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile adds a unique part after the prefix, so two captures in the same second
        // still get separate files. The file goes in the app's own external pictures folder.
        File image =File.createTempFile(imageFileName,".jpg",storageDir);
        mCurrentPhotoPath="file:"+image.getAbsolutePath();

        return image ;
    }


    public void grabImage() {
        this.getContentResolver().notifyChange(photoURI, null);
        ContentResolver cr = this.getContentResolver();


        try {
            // Reads the full image from the camera's output file and shrinks it to 700 pixels wide
            // before encoding. Any failure only shows a Toast and keeps the previous img_str.
            Bitmap capturedBitmap = MediaStore.Images.Media.getBitmap(cr, photoURI);
            Bitmap localBitmap=getResizedBitmap(capturedBitmap,700);
            img_str=BitmaptoString(localBitmap);
        } catch (Exception e) {
            Toast.makeText(this, "Failed to load", Toast.LENGTH_SHORT)
                    .show();
        }

    }
    private String BitmaptoString(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG setting, so the byte count is bounded by the earlier
        // scaling to 700 pixels wide.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos); //bm is the bitmap object
        byte[] b = baos.toByteArray();
        // Base64.DEFAULT inserts line breaks into the output.
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedImage;
    }

    private class loadExpense extends AsyncTask<String,String,String> {
        @Override
        protected String doInBackground(String... params) {

            // Result codes read by onPostExecute are true, nodata, nointernet, and catch for any
            // exception; catch shows no message at all.
            String str="catch";
            try{
                if (ClsWebConnection.FunIsNetAvailable()) {
                    String str_data = oClsWeb.FunExpenseMaster(DbConnection.strCompID, DbConnection.strUserID);
                    Log.d("data", str_data);

                    // An empty body and an empty JSON array both mean that no expense types are
                    // set up.
                    if (str_data.equalsIgnoreCase("") || str_data.equalsIgnoreCase("[]")) {
                        str="nodata";

                    } else {

                        JSONArray jsonArray = new JSONArray(str_data);
                        // Each record must carry DESCRIPTION, EXPID, LIMIT and INVOICE; a missing
                        // key throws, the result becomes catch, and the spinner gets no adapter.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            arrExpense.add(json.getString("DESCRIPTION"));
                            arrExpenseId.add(json.getString("EXPID"));
                            arrExpenseMaxAmount.add(json.getString("LIMIT"));
                            arrExpenseType.add(json.getString("INVOICE"));
                        }
                        str="true";
                    }
                } else {
                    str="nointernet";
                }
            }
            catch (Exception e){
                str="catch";
            }
            return str;
        }

        @Override
        protected void onPostExecute(String s) {
            if (s.equalsIgnoreCase("true")){
                // The adapter wraps arrExpense directly, so spinner positions line up with the id,
                // limit and type lists that the selection listener reads.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddExpense.this,android.R.layout.simple_spinner_item, arrExpense);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spExpenses.setAdapter(dataAdapter);
            } else if (s.equalsIgnoreCase("nodata")){
                Toast.makeText(getApplicationContext(),"Please enter Expense Master",Toast.LENGTH_SHORT).show();
            } else if (s.equalsIgnoreCase("nointernet")){
                Toast.makeText(getApplicationContext(),"Internet not connected",Toast.LENGTH_SHORT).show();
            }
        }
    }

}
