/*
 * Signs a sales user in with a company code, user name and password. SubmitLoginAsync first
 * validates the company and then the credentials. It stores the company and employee details in
 * the static DbConnection fields that other screens read, replaces the row of TBL_USER_MASTER with
 * them, and opens Splash with the employee picture URL. Text watchers and editor actions move
 * focus from company code to user name to password as each field is filled.
 */
package ralviro.com.onsightapp.Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONArray;
import org.json.JSONObject;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

public class Login extends AppCompatActivity {

    TextInputEditText etUserName, etCompanyCode, etPassword;
    DbConnection oDb;
    ClsWebConnection oclsWeb;
    ProgressBar progressBar;
    Button btnLogin;
    String strSerial, imageURL;
    Toolbar toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls must come before setContentView, because requesting a window feature
        // after the content is set throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_login);

        oclsWeb = new ClsWebConnection();
        oDb = new DbConnection(getApplicationContext());
        etUserName = (TextInputEditText) findViewById(R.id.etUsername);
        etPassword = (TextInputEditText) findViewById(R.id.etPassword);
        etCompanyCode = (TextInputEditText) findViewById(R.id.etCompany);
        progressBar = findViewById(R.id.progressBar);
        btnLogin = (Button) findViewById(R.id.btnSubmit);

        // Pressing Done moves focus to the next field. Returning false keeps the default editor
        // handling as well.
        etCompanyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    etUserName.requestFocus();
                }
                return false;
            }
        });

        etUserName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    etPassword.requestFocus();
                }
                return false;
            }
        });

        etCompanyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Eight characters count as a full company code. The keyboard is hidden if it was
                // shown implicitly, and focus moves to the user name. This runs on every change,
                // so typing past eight characters repeats the move.
                if (s.length() >= 8) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etCompanyCode.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                    etCompanyCode.clearFocus();
                    etUserName.requestFocus();
                    etUserName.setFocusable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ten characters count as a full user name. Flag 0 hides the keyboard however it
                // was shown, and the token from the company field works because both fields share
                // this window.
                if (s.length() >= 10) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etCompanyCode.getWindowToken(), 0);
                    etUserName.clearFocus();
                    etPassword.requestFocus();
                    etPassword.setFocusable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });


        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onButtonClick();

            }
        });

    }

    /**
     * Scales the app name from five times its size down to normal while fading it in; all three
     * animations run for 600 ms after a 250 ms delay. The logo and card start their resource
     * animations at the same time, and the card is left at 80 percent opacity.
     */
    private void setAnimation() {

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(findViewById(R.id.tvAppName), "scaleX", 5f, 1f);
        scaleDownX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDownX.setDuration(600);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(findViewById(R.id.tvAppName), "scaleY", 5f, 1f);
        scaleDownY.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDownY.setDuration(600);
        ObjectAnimator scaleDownAlpha = ObjectAnimator.ofFloat(findViewById(R.id.tvAppName), "alpha", 0f, 1f);
        scaleDownAlpha.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleDownAlpha.setDuration(600);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleDownX).with(scaleDownY).with(scaleDownAlpha);
        scaleDown.setStartDelay(250);
        scaleDown.start();

        findViewById(R.id.imagelogo).setAlpha(1f);
        Animation animation2 = AnimationUtils.loadAnimation(this, R.anim.translate_top_to_center);
        findViewById(R.id.imagelogo).startAnimation(animation2);
        findViewById(R.id.cardview).setAlpha(0.8f);
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.translate_center_to_top);
        findViewById(R.id.cardview).startAnimation(animation1);

    }


    public void onButtonClick() {

        // Only the user name is checked here; an empty company code or password is sent as typed.
        if (!etUserName.getText().toString().equalsIgnoreCase("")) {
            new SubmitLoginAsync().execute(etCompanyCode.getText().toString(), etUserName.getText().toString(), etPassword.getText().toString());
        } else {
            Toast.makeText(getApplicationContext(), "Please enter all details to proceed", Toast.LENGTH_SHORT).show();
        }
    }


    private class SubmitLoginAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {

            // INVALID and EXPIRED are compared case-insensitively. Any other reply is split on
            // commas, with the id at index 0 and the name at index 2, so the reply must have at
            // least three parts.
            String strObj = oclsWeb.FunValidateCompany(strings[0]);

            if (strObj.equalsIgnoreCase("INVALID")) {
                return "invalid";
            } else if (strObj.equalsIgnoreCase("EXPIRED")) {
                return "expired";
            } else {
                String strTemp[] = strObj.split(",");
                // Stored before the login call because FunLoginSales and later screens read the
                // company id from DbConnection.
                DbConnection.strCompID = strTemp[0];
                DbConnection.strCompName = strTemp[2];

                // The device serial comes from the static DbConnection.strSerial, not from this
                // activity's field. A reply of NA means the credentials did not match.
                String strMsg = oclsWeb.FunLoginSales(DbConnection.strCompID, strings[1], strings[2], DbConnection.strSerial);
                if (strMsg.equalsIgnoreCase("NA"))
                    return "invalid";
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(strMsg);
                    // Only the first employee object is used. optString gives an empty string for
                    // a missing EMPID or EMPNAME, while getString throws for a missing MOBILE or
                    // EMAIL, which ends in catch.
                    JSONObject jsonobject1 = jsonArray.getJSONObject(0);
                    DbConnection.strUserID = jsonobject1.optString("EMPID");
                    DbConnection.strUserName = jsonobject1.optString("EMPNAME");
                    DbConnection.strMobile = jsonobject1.getString("MOBILE");
                    DbConnection.strEmail = jsonobject1.getString("EMAIL");
                } catch (Exception e) {
                    return "catch";
                }
                imageURL = oclsWeb.FunSetEmployeePic(DbConnection.strCompID, DbConnection.strUserID);
                // Deleting every row first leaves TBL_USER_MASTER holding only the user who just
                // signed in.
                SQLiteDatabase db = oDb.getWritableDatabase();
                db.delete("TBL_USER_MASTER", null, null);
                ContentValues values = new ContentValues();
                values.put("USERID", DbConnection.strUserID);
                values.put("USERNAME", DbConnection.strUserName);
                values.put("MOBILE", DbConnection.strMobile);
                values.put("EMAIL", DbConnection.strEmail);
                values.put("COMPID", DbConnection.strCompID);
                values.put("COMPNAME", DbConnection.strCompName);
                db.insert("TBL_USER_MASTER", null, values);
                return "true";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            // Every other result (invalid, expired or catch) shows the same toast.
            if (result.equalsIgnoreCase("true")) {
                Intent intent = new Intent(getApplicationContext(), Splash.class);
                intent.putExtra("ImageURL", imageURL);
                // Finishing first removes the login screen from the back stack.
                finish();
                startActivity(intent);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            } else {
                Toast.makeText(getApplicationContext(), "Invalid Credentials", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
