/*
 * Shows one expense, fetched by the expense id in the intent, and lets the approver approve it or
 * deny it with a remark. onCreate calls DisplayData, which splits the service's comma-separated
 * reply into fields, then fills the views from those fields; the Base64 image goes through
 * StringToBitMap. All web calls run on the UI thread, which the relaxed StrictMode policy set
 * first allows. Approving, denying and going back each finish this screen and open
 * ViewExpenseDetails, passing SELEMPID and arrayListDateSelect through from the intent.
 */
package ralviro.com.onsightapp.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

public class ExpenseApproval extends AppCompatActivity {

    private TextView CatName, expLimit, expConsumed, desc_text;
    private ImageView expenseImage;
    private Button btnApprove, btnDeny;
    /**
     * Detail fields stay null until DisplayData fills them; strSelID and strArrayDate are only
     * carried back to ViewExpenseDetails.
     */
    private String strDesc, strEmpName, strExpDate, strLimit, strConsumed, strCategory, strExpenseID, strImage, strSelID, strArrayDate;
    ClsWebConnection oClsWeb = new ClsWebConnection();
    TextView tvaddtoolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_approval);

        // permitAll turns off StrictMode's thread checks, so the synchronous network calls in
        // DisplayData and the button handlers run on the main thread without a StrictMode penalty.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        tvaddtoolbar = findViewById(R.id.tvaddtoolbar);
        // The expense id must be numeric, since approve and deny parse it with Integer.valueOf.
        strExpenseID = getIntent().getStringExtra("EXPENSE_ID");
        strSelID= getIntent().getStringExtra("SELEMPID");
        strArrayDate = getIntent().getStringExtra("arrayListDateSelect");
        Toolbar mTopToolbar = (Toolbar) findViewById(R.id.dashToolbar);
        setSupportActionBar(mTopToolbar);
        CatName = findViewById(R.id.CatName);
        expLimit = findViewById(R.id.expLimit);
        expConsumed = findViewById(R.id.expConsumed);
        desc_text = findViewById(R.id.desc_text);
        expenseImage = findViewById(R.id.expenseImage);
        btnApprove = findViewById(R.id.btnApprove);
        btnDeny = findViewById(R.id.btnDeny);

        // DisplayData must run before the lines below read its fields. With no network, or an "NA",
        // empty or short reply, the image field stays null and the screen closes.
        DisplayData();
        if (strImage == null) {
            Toast.makeText(getApplicationContext(), "Could not load the expense. Try again later", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The title reads as employee name, a dash, then the expense date, all taken from the
        // reply.
        tvaddtoolbar.setText(strEmpName.concat(" - ").concat(strExpDate));

        CatName.setText(strCategory);
        expLimit.setText("Limit : " + strLimit);
        expConsumed.setText("Consumed : " + strConsumed);
        desc_text.setText(strDesc);
        // "NA" in the image field hides the image view; any other value is decoded, and text that
        // is not valid Base64 image data yields a null bitmap, leaving the view blank.
        if (!strImage.equalsIgnoreCase("NA")) {
            Bitmap bitmap = StringToBitMap(strImage);
            expenseImage.setImageBitmap(bitmap);
        } else {
            expenseImage.setVisibility(View.GONE);
        }

        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ClsWebConnection.FunIsNetAvailable()) {
                        // Parsing and re-formatting the id normalises it, so "042" is sent as
                        // "42"; a non-numeric id throws NumberFormatException, which the catch
                        // below turns into the generic toast.
                        String strFeedBack = oClsWeb.FunExpenseApprove(DbConnection.strCompID, DbConnection.strUserID, String.valueOf(Integer.valueOf(strExpenseID)));
                        // Only a reply of "true", in any letter case, counts as approved; anything
                        // else keeps the screen open for another try.
                        if (strFeedBack.equalsIgnoreCase("true")) {
                            Toast.makeText(getApplicationContext(), "Expense Approved", Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getApplicationContext(), ViewExpenseDetails.class);
                            i.putExtra("SELEMPID",strSelID);
                            i.putExtra("arrayListDateSelect",strArrayDate);
                            finish();
                            startActivity(i);
                        } else {
                            Toast.makeText(getApplicationContext(), "Could not submit right now. Try again later", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Internet not connected", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Something went wrong. Try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnDeny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A new dialog is built on each tap of Deny, holding the remark field and its
                    // own submit button.
                    final Dialog dialog = new Dialog(ExpenseApproval.this);
                    dialog.setContentView(R.layout.expense_approval_dialog);
                    dialog.setTitle("Enter Remark");
                    final EditText remark;
                    Button btnSubmit;
                    remark = dialog.findViewById(R.id.remark);
                    btnSubmit = dialog.findViewById(R.id.btnSubmit);
                    dialog.show();
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A remark of only spaces is refused, but the text sent below is the
                            // untrimmed input.
                            if (!remark.getText().toString().trim().equalsIgnoreCase("")) {
                                if (ClsWebConnection.FunIsNetAvailable()) {
                                    String strFeedBack = oClsWeb.FunExpenseDenied(DbConnection.strCompID, DbConnection.strUserID, String.valueOf(Integer.valueOf(strExpenseID)), remark.getText().toString());
                                    // The dialog is dismissed only on success; on failure it stays
                                    // open with the remark kept, so the user can resubmit.
                                    if (strFeedBack.equalsIgnoreCase("true")) {
                                        dialog.dismiss();
                                        Toast.makeText(getApplicationContext(), "Expense Denied", Toast.LENGTH_SHORT).show();
                                        Intent i = new Intent(getApplicationContext(), ViewExpenseDetails.class);
                                        i.putExtra("SELEMPID",strSelID);
                                        i.putExtra("arrayListDateSelect",strArrayDate);
                                        finish();
                                        startActivity(i);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Could not submit right now. Try again later", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getApplicationContext(), "Internet not connected", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Remark not added", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Something went wrong. Try again later", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void DisplayData() {
        try{
            if (ClsWebConnection.FunIsNetAvailable()) {
                // Looks the expense up by its id within the signed-in company.
                String strDetails = oClsWeb.FunViewExpenseList(strExpenseID,DbConnection.strCompID);
                if(!strDetails.equalsIgnoreCase("NA") && !strDetails.equalsIgnoreCase("")){
                    // The reply is comma-separated, in the order name, category, date,
                    // description, consumed, limit, image. A comma inside a field shifts every
                    // later field. Fewer than seven parts throws, and the catch below reports it,
                    // leaving strImage null.
                    String[] arrDetails = strDetails.split(",");
                    strEmpName = arrDetails[0];
                    strCategory = arrDetails[1];
                    strExpDate = arrDetails[2];
                    strDesc = arrDetails[3];
                    strConsumed = arrDetails[4];
                    strLimit = arrDetails[5];
                    strImage = arrDetails[6];
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Something went wrong. Try again later",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns the Base64 image text from the reply into a Bitmap for expenseImage, returning null
     * when it cannot.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            // Malformed Base64 throws IllegalArgumentException, caught below as null; bytes that
            // are not an image also give null from decodeByteArray.
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity; the lines after it open
        // ViewExpenseDetails with the same extras as after approve or deny.
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), ViewExpenseDetails.class);
        i.putExtra("SELEMPID",strSelID);
        i.putExtra("arrayListDateSelect",strArrayDate);
        finish();
        startActivity(i);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key goes through onBackPressed, so it reopens the details screen the same
            // way, once: the key is handled here.
            this.onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
