/*
 * Sends a poster quantity for one product at the current outlet to the web layer and reports the
 * result in a toast. The product ID comes from the fragment arguments. Company, user and outlet
 * IDs are read from static fields on DbConnection when the task runs. Each tap on OK with a
 * non-empty quantity starts a new PromotionPosterAsync.
 */
package ralviro.com.onsightapp.Fragment;

import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

public class Poster extends Fragment {

    ClsWebConnection oClsWeb = new ClsWebConnection();
    SQLiteDatabase db;
    EditText quantity;
    Button ok;
    DbConnection oDbCon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_poster, container, false);


        // getArguments() must be non-null and hold a "ProductID" string; it is read once and
        // captured by the click listener.
        final String strProductID=getArguments().getString("ProductID");
        quantity= view.findViewById(R.id.posterqty);
        ok= view.findViewById(R.id.posterok);
        oDbCon = new DbConnection(getActivity());

        ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only emptiness is checked; the text is sent exactly as typed.
                if(quantity.getText().toString().length()>0)
                {
                    // Arguments go in as quantity then product ID, matching params[0] and
                    // params[1] below. The field is cleared at once, before any reply arrives.
                    new PromotionPosterAsync().execute(quantity.getText().toString(),strProductID);
                    quantity.setText("");
                }
                else
                {
                    Toast.makeText(getActivity(), "Please enter the quantity", Toast.LENGTH_SHORT).show();
                }
            }
        });


        return view;
    }

    private class PromotionPosterAsync extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params)
        {
            String finalResult = oClsWeb.FunPromoOutlet(DbConnection.strCompID,DbConnection.strUserID,DbConnection.strOutletID,params[0],params[1]);
            // An empty reply becomes "nodata". Any reply other than "True", ignoring case,
            // produces the failure toast.
            if (finalResult.equalsIgnoreCase(""))
            {
                return "nodata";
            }
            return finalResult;
        }


        @Override
        protected void onPostExecute(String s)
        {
            if(s.equalsIgnoreCase("True"))
            {
                Toast.makeText(getActivity(), "Sampling Done Successfully", Toast.LENGTH_SHORT).show();
            }

            else
            {
                Toast.makeText(getActivity(), "Couldn't enter data.Try again later", Toast.LENGTH_SHORT).show();
            }
        }

    }
}
