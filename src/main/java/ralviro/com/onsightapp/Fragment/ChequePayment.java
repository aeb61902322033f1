/*
 * Extends the cash tab by overriding its hooks, so the inherited submit button sends the cheque
 * number with the bank, the picked date and a base64 JPEG from the camera. onCreateView lets the
 * parent inflate the cheque layout and wire up submit. It then adds a date picker, a camera
 * launcher and a background load of bank names into the spinner. The photo arrives through
 * onActivityResult and is kept in strImage until submit.
 */
package ralviro.com.onsightapp.Fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;

import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

/**
 * AddPayment's "Cheque" tab: a cash payment's fields plus the cheque's number, bank (from the
 * company's bank list), date and a photo of it.
 */
public class ChequePayment extends CashPayment {

    /**
     * Matched in onActivityResult to tell the camera's reply from other results.
     */
    static final int REQUEST_CHEQUE_PHOTO = 1;
    EditText etChequeNo;
    TextView tvChequeDate;
    Spinner spBank;
    ImageView ivCheque;
    String strImage = "";

    @Override
    protected int getLayout() {
        return R.layout.fragment_cheque_payment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates getLayout(), which here is the cheque layout, so the cheque views
        // exist only after this call returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        etChequeNo = (EditText) view.findViewById(R.id.etChequeNo);
        tvChequeDate = (TextView) view.findViewById(R.id.tvChequeDate);
        spBank = (Spinner) view.findViewById(R.id.spBank);
        ivCheque = (ImageView) view.findViewById(R.id.ivCheque);
        tvChequeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar today = Calendar.getInstance();
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, so the fifth of January shows as 5/1
                        // followed by the year, without zero padding.
                        tvChequeDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        ivCheque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CHEQUE_PHOTO);
            }
        });
        new LoadBanks().execute();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHEQUE_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            // The camera's small preview bitmap is enough to read a cheque by.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            ivCheque.setImageBitmap(photo);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Base64.DEFAULT breaks the text into lines. Until a photo is taken, strImage stays
            // empty and an empty image is sent.
            photo.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            strImage = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        }
    }

    @Override
    protected boolean isComplete() {
        // The number, date and bank are required, but the photo is not. With no banks loaded the
        // selection is null, so the tab cannot be submitted.
        return !etChequeNo.getText().toString().trim().equalsIgnoreCase("")
                && !tvChequeDate.getText().toString().equalsIgnoreCase("") && spBank.getSelectedItem() != null;
    }

    /** The service keeps one cheque field, so the bank goes with the number. */
    @Override
    protected String getChequeNo() {
        // The number and bank name are joined by one space; number 123 with bank B gives "123 B".
        return etChequeNo.getText().toString().trim() + " " + spBank.getSelectedItem();
    }

    @Override
    protected String getChequeDate() {
        return tvChequeDate.getText().toString();
    }

    @Override
    protected String getImage() {
        return strImage;
    }

    private class LoadBanks extends AsyncTask<String, String, ArrayList<String>> {

        @Override
        protected ArrayList<String> doInBackground(String... strings) {
            ArrayList<String> banks = new ArrayList<>();
            try {
                // Each row gives its BANKNAME, or an empty string when that key is missing.
                JSONArray rows = new JSONArray(oclsWeb.FunGetBankMaster(DbConnection.strCompID));
                for (int i = 0; i < rows.length(); i++) {
                    banks.add(rows.getJSONObject(i).optString("BANKNAME"));
                }
            } catch (Exception e) {
                // no bank list: the cheque cannot be completed
            }
            // A failure part way through keeps the names read before it.
            return banks;
        }

        @Override
        protected void onPostExecute(ArrayList<String> banks) {
            // The fragment may be detached by the time the list arrives; in that case the spinner
            // is left alone.
            if (getActivity() != null) {
                spBank.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, banks));
            }
        }
    }
}
