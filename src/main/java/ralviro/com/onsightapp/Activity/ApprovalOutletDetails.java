/*
 * Shows one outlet, passed in as a parcelable extra, and lets the user approve or deny it through
 * a web call. onCreate fills the bound text views from the Outlet and keeps its id. The Accept
 * button starts SubmitData straight away; the Deny button opens a remark dialog whose close button
 * starts SubmitData with the remark. SubmitData runs the web call off the main thread and, on a
 * "True" reply, shows a toast and returns to OutletApprove. The buttons and the task share
 * intOutletId and strRemark through the activity.
 */
package ralviro.com.onsightapp.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

public class ApprovalOutletDetails extends AppCompatActivity {

    @BindView(R.id.finalApprovalName)
    TextView textOutletName;
    @BindView(R.id.finalApprovalAddress)
    TextView textAddress;
    @BindView(R.id.finalroute)
    TextView textRouteName;
    @BindView(R.id.finalcity)
    TextView textCity;
    @BindView(R.id.finalApprovalPersonName)
    TextView textPersonName;
    @BindView(R.id.finalApprovalPersonMobile)
    TextView textMobileNumber;
    @BindView(R.id.outletAddPersonEmail)
    TextView textEmail;
    @BindView(R.id.finalApprovalPersonLandline)
    TextView detailoutletpersonLandline;

    /**
     * Not annotated, so ButterKnife leaves it alone; onCreate looks it up by id itself.
     */
    TextView tvaddtoolbar;
    @BindView(R.id.FinalZip)
    TextView tvZip;
    @BindView(R.id.finalGst)
    TextView tvgst;
    @BindView(R.id.finalApprovalAddress2)
    TextView tvAddress2;
    private String strGst = "";
    @BindView(R.id.finalApprovalAccept)
    Button btnAccept;
    @BindView(R.id.finalState)
    TextView textState;
    @BindView(R.id.outletAddPersonwhatsup)
    TextView textWhatsApp;
    @BindView(R.id.finalApprovalDeny)
    Button btnDeny;

    @BindView(R.id.tvoutletType)
    TextView tvoutletType;
    @BindView(R.id.outletPanCard)
    TextView outletPanCard;
    @BindView(R.id.tvDOB)
    TextView tvDOB;
    @BindView(R.id.tvDOA)
    TextView tvDOA;


    EditText tvremark;
    private DbConnection oDbCon;
    private Integer intOutletId;
    private String strCaller;
    private ClsWebConnection oClsWeb = new ClsWebConnection();
    /**
     * Remark sent with a denial; it stays empty unless the dialog text is longer than one
     * character.
     */
    String strRemark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_outlet_details);

        // Must follow setContentView, because binding looks the annotated views up in the layout
        // that was just inflated.
        ButterKnife.bind(this);

        // Get the intent extra containing the Outlet object
        Outlet oSightOutlet = getIntent().getParcelableExtra("Outlet");
        textOutletName.setText(oSightOutlet.getOUTLETNAME());
        textAddress.setText(oSightOutlet.getAREA());
        textRouteName.setText(oSightOutlet.getROUTENAME());
        textCity.setText(oSightOutlet.getCITYNAME());
        textPersonName.setText(oSightOutlet.getPERSONNAME());
        textMobileNumber.setText(oSightOutlet.getPERSONMOBILE());
        textEmail.setText(oSightOutlet.getPERSONEMAIL());
        detailoutletpersonLandline.setText(oSightOutlet.getSHOPNO());
        tvAddress2.setText(oSightOutlet.getBUILDING());
        textWhatsApp.setText(oSightOutlet.getPERSONWHATSAPP());
        tvaddtoolbar = findViewById(R.id.tvaddtoolbar);
        textState.setText(oSightOutlet.getSTATENAME());
        outletPanCard.setText(oSightOutlet.getPAN());
        tvDOB.setText(oSightOutlet.getDOB());
        tvDOA.setText(oSightOutlet.getDOA());
        tvoutletType.setText(oSightOutlet.getoUTLETTYPENAME());

        intOutletId = oSightOutlet.getOUTLETID();
        strCaller = getIntent().getStringExtra("CalledFrom");
        strGst = oSightOutlet.getGSTNUMBER();

        tvZip.setText(oSightOutlet.getZIP());

        // The GST row is shown only for a non-empty number; otherwise it keeps the visibility set
        // in the layout.
        if (!strGst.equalsIgnoreCase("")) {
            tvgst.setVisibility(View.VISIBLE);
            tvgst.setText(strGst);
        }

        new DbConnection(getApplicationContext());
        btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The task takes its arguments by position: the action word first, then the outlet
                // id as text.
                new SubmitData().execute("Approve", String.valueOf(intOutletId));

            }
        });

        btnDeny.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog dialog = new Dialog(ApprovalOutletDetails.this, R.style.Dialog);
                dialog.setContentView(R.layout.deny_remark_dialog);
                dialog.setTitle("Reason For Deny!");
                EditText etRemark = dialog.findViewById(R.id.etRemark);

                Button btnClose = dialog.findViewById(R.id.btnClose);
                dialog.show();
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // A one-character remark is ignored: with "x" typed, strRemark keeps
                            // its earlier value, empty at first, and that is what gets sent.
                            if (etRemark.getText().length() > 1)
                                strRemark = etRemark.getText().toString();
                            // Each tap starts a new request with the remark as it stands at that
                            // moment.
                            new SubmitData().execute("Deny", String.valueOf(intOutletId),strRemark);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Back closes this screen and opens OutletApprove afresh, the same destination a successful
     * submit uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), OutletApprove.class);
        finish();
        startActivity(i);
    }

    /**
     * Calls the approve or deny service for one outlet; the arguments are the action, the outlet
     * id and, for a denial, the remark, read as data[0], data[1] and data[2].
     */
    private class SubmitData extends AsyncTask<String, String, String> {

        /**
         * Holds the action word (Approve or Deny), not the remark, so onPostExecute can pick its
         * message.
         */
        String strReason = "";

        @Override
        protected String doInBackground(String... data) {
            String res = "";
            strReason = data[0];
            // Any action other than Approve, compared without case, is treated as a denial and
            // needs a third argument.
            if (data[0].equalsIgnoreCase("Approve")) {
                res = oClsWeb.FunApproveOutlet(DbConnection.strCompID, DbConnection.strUserID, data[1]);
                // An empty reply becomes "nodata", which onPostExecute ignores.
                if (res.equalsIgnoreCase(""))
                    return "nodata";
                else {
                    return res;
                }
            } else {
                res = oClsWeb.FunDenyOutlet(DbConnection.strCompID, DbConnection.strUserID, data[1],data[2]);
                if (res.equalsIgnoreCase(""))
                    return "nodata";
                else {
                    return res;
                }
            }

        }

        @Override
        protected void onPostExecute(String result) {
            // Only a "True" reply, in any case, leads anywhere; "nodata" or any other text leaves
            // the screen as it is, with no message.
            if (result.equalsIgnoreCase("True")) {
                if (strReason.equalsIgnoreCase("Approve")) {
                    Toast.makeText(getApplicationContext(), " Approved Successfully!", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(getApplicationContext(), OutletApprove.class);
                    finish();
                    startActivity(i);
                } else {
                    Toast.makeText(getApplicationContext(), " Denied Successfully!", Toast.LENGTH_LONG).show();
                    Intent i = new Intent(getApplicationContext(), OutletApprove.class);
                    finish();
                    startActivity(i);
                }
            }


        }

    }
}
