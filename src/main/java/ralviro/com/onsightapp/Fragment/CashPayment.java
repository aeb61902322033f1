/*
 * Collects an amount and an optional discount. On submit, an AsyncTask sends them to
 * FunAddPaymentOutletOrder with the company, outlet, order and user held in DbConnection, and
 * reports the reply in a toast. Its protected hooks (layout, completeness check, cheque number,
 * cheque date and image) return the cash defaults. A subclass overrides them to reuse the same
 * view wiring and submit path with extra fields.
 */
package ralviro.com.onsightapp.Fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

/**
 * AddPayment's "Cash/Online" tab: records a payment, with an optional discount, against the order
 * in DbConnection.strSalesId of the outlet in DbConnection.strOutletID.
 */
public class CashPayment extends Fragment {

    ClsWebConnection oclsWeb;
    EditText etAmount, etDiscount;
    ProgressBar progressBar;

    /**
     * A subclass's layout must contain etAmount, etDiscount, progressBar and btnSubmit, because
     * onCreateView looks them up by these ids.
     */
    protected int getLayout() {
        return R.layout.fragment_cash_payment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        oclsWeb = new ClsWebConnection();
        etAmount = (EditText) view.findViewById(R.id.etAmount);
        etDiscount = (EditText) view.findViewById(R.id.etDiscount);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        Button btnSubmit = (Button) view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is always required. The discount may be blank and is then sent as an
                // empty string.
                if (etAmount.getText().toString().trim().equalsIgnoreCase("") || !isComplete()) {
                    Toast.makeText(getActivity(), "Please enter all details", Toast.LENGTH_SHORT).show();
                } else {
                    new SubmitPayment().execute(etAmount.getText().toString().trim(), etDiscount.getText().toString().trim());
                }
            }
        });
        return view;
    }

    /** Whether the tab's own fields are filled; cash needs only the amount. */
    protected boolean isComplete() {
        return true;
    }

    protected String getChequeNo() {
        return "";
    }

    protected String getChequeDate() {
        return "";
    }

    protected String getImage() {
        return "";
    }

    private class SubmitPayment extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            // The hooks fill the cheque number, date and image, which are empty strings for cash;
            // the discount is the last argument.
            return oclsWeb.FunAddPaymentOutletOrder(DbConnection.strCompID, DbConnection.strOutletID, DbConnection.strSalesId,
                    DbConnection.strUserID, strings[0], getChequeNo(), getChequeDate(), getImage(), strings[1]);
        }

        @Override
        protected void onPostExecute(String s) {
            progressBar.setVisibility(View.GONE);
            // A reply of "true" closes the whole host activity. "NI" is reported as no connection,
            // and any other reply leaves the form open for another try.
            if (s.equalsIgnoreCase("true")) {
                Toast.makeText(getActivity().getApplicationContext(), "Payment submitted", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            } else if (s.equalsIgnoreCase("NI")) {
                Toast.makeText(getActivity(), "Internet not connected", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Payment not submitted", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
