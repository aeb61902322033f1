/*
 * Collects a consumer's name, mobile number and quantity for the product whose ID arrives in the
 * "ProductID" argument, and sends them to the web service on a background task. The click handler
 * checks that all three fields are non-empty. It then starts PromotionConsumerAsync with quantity,
 * product ID, name and mobile in that order, and clears the form at once without waiting for the
 * reply. The task adds the static company, user and outlet IDs from DbConnection and shows a toast
 * for the reply once it returns.
 */
package ralviro.com.onsightapp.Fragment;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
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

public class Consumer extends Fragment {
    EditText name,mobile,quantity;
    Button ok;
    DbConnection oDbCon;
    ClsWebConnection oClsWeb = new ClsWebConnection();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_consumer,container,false);

        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Whoever creates this fragment must set the arguments bundle. The ID is read once here
        // and captured as final by the click listener.
        final String strProductID = getArguments().getString("ProductID");
        name = (EditText)view.findViewById(R.id.consumername);
        mobile = (EditText)view.findViewById(R.id.consumermobleno);
        quantity = (EditText)view.findViewById(R.id.consumerproductqty);
        ok = (Button)view.findViewById(R.id.consumerok);

        oDbCon = new DbConnection(getActivity());
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String strName = name.getText().toString();
                final String strMobile = mobile.getText().toString();
                final String strQty = quantity.getText().toString();


                // Only the length is tested, so a field holding just spaces passes. Each empty
                // field gives the same toast.
                if(strName.length()>0){
                    if(strMobile.length()>0){
                        if(strQty.length()>0){

                                // The order matters: doInBackground passes params[0] to params[3]
                                // positionally to FunPromoCustomer after the three static IDs.
                                new PromotionConsumerAsync().execute(strQty,strProductID,strName,strMobile);
                                // The form is cleared as soon as the task starts, whatever the
                                // service later replies.
                                name.setText("");
                                mobile.setText("");
                                quantity.setText("");

                        }
                        else{
                            Toast.makeText(getActivity(), "Please fill all the details.", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(getActivity(), "Please fill all the details.", Toast.LENGTH_SHORT).show();
                    }

                }
                else{
                    Toast.makeText(getActivity(), "Please fill all the details.", Toast.LENGTH_SHORT).show();
                }
            }
        });


        return view;
    }

    private class PromotionConsumerAsync extends AsyncTask<String,String,String>{
        @Override
        protected String doInBackground(String... params) {

            String result = oClsWeb.FunPromoCustomer(DbConnection.strCompID,DbConnection.strUserID,DbConnection.strOutletID,params[0],
                    params[1],params[2],params[3]);

            // An empty reply becomes "nodata", which onPostExecute treats like any reply other
            // than "True" and shows the failure toast for.
            if(result.equalsIgnoreCase("")){
                result = "nodata";
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            // A tab no longer shown has no activity to tell.
            if (getActivity() == null) {
                return;
            }

            // Only "True", in any letter case, counts as success.
            if(result.equalsIgnoreCase("True")){
                Toast.makeText(getActivity(), "Sampling Done Successfully", Toast.LENGTH_SHORT).show();
            }
            else{
                Toast.makeText(getActivity(), "Couldn't enter data.Try again later", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
