/*
 * Shows a grid of tiles and opens a different screen when each one is clicked. The tile views are
 * bound through ButterKnife in onCreateView, and their click handlers are set in
 * onActivityCreated, so binding must happen first. Most tiles only start an activity. Some tiles
 * first write static fields on DbConnection (isOutlet, StrSelectedEmpID, strOutletID) before
 * starting their screen. The attendance tile opens its screen only while GPS is on. The expense
 * tile first runs a background check against the web service and opens the expense form only if
 * that check finds expense master data.
 */
package ralviro.com.onsightapp.Fragment;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import ralviro.com.onsightapp.Activity.AddExpense;
import ralviro.com.onsightapp.Activity.Attendance;
import ralviro.com.onsightapp.Activity.CheckUserGPSLocation;
import ralviro.com.onsightapp.Activity.EmployeeExpenseList;
import ralviro.com.onsightapp.Activity.MarkAttendance;
import ralviro.com.onsightapp.Activity.MyAddedOutlet;
import ralviro.com.onsightapp.Activity.MySalesApproval;
import ralviro.com.onsightapp.Activity.OrderReceiveOutlet;
import ralviro.com.onsightapp.Activity.OutletApprove;
import ralviro.com.onsightapp.Activity.OutletListForPayment;
import ralviro.com.onsightapp.Activity.OutletsForMySalesApprovalActivity;
import ralviro.com.onsightapp.Activity.RouteList;
import ralviro.com.onsightapp.Activity.ShowCaseList;
import ralviro.com.onsightapp.Activity.SpecialVisit;
import ralviro.com.onsightapp.Activity.ViewEmployeeAllExpense;
import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

public class Utilities extends Fragment {

    /**
     * Each tile field is filled from the view id in its annotation. The id and field name differ
     * for llOutletList (OutletList), llLogExpense (llExpense), llOnlineUsers (llOnlineUser) and
     * llDistributorList (distributorList).
     */
    @BindView(R.id.llOutletStatus)
    LinearLayout llOutletStatus;

    @BindView(R.id.llApprove)
    LinearLayout llApprove;

    @BindView(R.id.OutletList)
    LinearLayout llOutletList;

    @BindView(R.id.llMarkAttendance)
    LinearLayout llMarkAttendance;

    @BindView(R.id.llViewAttendance)
    LinearLayout llViewAttendance;

    @BindView(R.id.llExpense)
    LinearLayout llLogExpense;

    @BindView(R.id.llOrderconfirmstatus)
    LinearLayout llOrderconfirmstatus;

    @BindView(R.id.llshowcase)
    LinearLayout llshowcase;

    @BindView(R.id.llApproveExp)
    LinearLayout llApproveExp;

    @BindView(R.id.llsalesapproval)
    LinearLayout llsalesapproval;

    @BindView(R.id.llOnlineUser)
    LinearLayout llOnlineUsers;


    @BindView(R.id.llspecialvisit)
    LinearLayout llspecialvisit;

    @BindView(R.id.distributorList)
    LinearLayout llDistributorList;

    @BindView(R.id.llPayment)
    LinearLayout llPayment;

    @BindView(R.id.llEmpExpense)
    LinearLayout llEmpExpense;


    private Unbinder unbinder;

    /**
     * Web client created again on each onCreateView. loadExpense uses it on its background thread
     * to fetch the expense master.
     */
    ClsWebConnection oclsWeb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_utilities, container, false);
        // Assigns every @BindView field from this layout. The handler setup in onActivityCreated
        // dereferences those fields, so it depends on this call having run.
        ButterKnife.bind(this, view);
        oclsWeb = new ClsWebConnection();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Every handler builds its intent from the hosting activity's application context and
        // starts it through the fragment's own startActivity.
        llOutletStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), MyAddedOutlet.class);
                startActivity(i);
            }
        });
        llApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), OutletApprove.class);
                startActivity(i);
            }
        });
        llspecialvisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), SpecialVisit.class);
                startActivity(i);
            }
        });
        // This tile and the distributor tile both open RouteList. The only difference between the
        // two launches is the value written to DbConnection.isOutlet. Keep that write before
        // startActivity.
        llOutletList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), RouteList.class);
                DbConnection.isOutlet = false;
                startActivity(i);
            }
        });

        llsalesapproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), MySalesApproval.class);
                startActivity(i);
            }
        });

        llOrderconfirmstatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), OrderReceiveOutlet.class);
                startActivity(i);
            }
        });

        llsalesapproval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), OutletsForMySalesApprovalActivity.class);
                startActivity(i);
            }
        });

        llMarkAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the GPS provider is checked. With GPS off the user sees a toast and
                // MarkAttendance is not started.
                if(isGPSEnabled())
                {
                    Intent i = new Intent(getActivity().getApplicationContext(), MarkAttendance.class);
                    startActivity(i);
                }
                else
                {
                    Toast.makeText(getActivity(),"Please enable GPS to mark attendance",Toast.LENGTH_SHORT).show();
                }
            }
        });

        llViewAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), Attendance.class);
                startActivity(i);
            }
        });

        llLogExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is made on each click because an AsyncTask instance can be executed
                // only once. The expense form is opened later from onPostExecute, not here.
                new loadExpense().execute();
            }
        });

        llApproveExp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), EmployeeExpenseList.class);
                startActivity(i);
            }
        });

        llDistributorList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), RouteList.class);
                DbConnection.isOutlet = true;
                startActivity(i);
            }
        });

        llPayment.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent i = new Intent(getActivity().getApplicationContext(), OutletListForPayment.class);
                startActivity(i);
            }
        });

        llOnlineUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the logged-in user's ID into the selected-employee field before
                // CheckUserGPSLocation starts.
                DbConnection.StrSelectedEmpID=DbConnection.strUserID;
                Intent i = new Intent(getActivity().getApplicationContext(), CheckUserGPSLocation.class);
                startActivity(i);
            }
        });

        llEmpExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), ViewEmployeeAllExpense.class);
                startActivity(i);
            }
        });

        llshowcase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity().getApplicationContext(), ShowCaseList.class);
                startActivity(i);
            }
        });
    }

    /**
     * Asks the system LocationManager whether the GPS provider is switched on in device settings,
     * which says nothing about whether a location fix exists. It needs an attached activity to
     * reach getSystemService.
     */
    private boolean isGPSEnabled()
    {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isEnabled;
    }

    /**
     * Runs the expense master lookup off the main thread and returns one of four status strings:
     * "true", "nodata", "nointernet" or "catch". onPostExecute maps these to a screen or a toast.
     */
    private class loadExpense extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                // Network availability is checked first, so no request is made while offline. That
                // case returns "nointernet".
                if (ClsWebConnection.FunIsNetAvailable()) {
                    String strResult = oclsWeb.FunExpenseMaster(DbConnection.strCompID, DbConnection.strUserID);
                    Log.d("data", strResult);
                    // An empty body and an empty JSON array both count as no expense master. For
                    // example, "[]" gives "nodata", while any other non-empty text, such as a
                    // one-item array, gives "true".
                    if (strResult.equalsIgnoreCase("") == false && strResult.equalsIgnoreCase("[]") == false) {
                        return "true";
                    } else {
                        return "nodata";
                    }
                } else {
                    return "nointernet";
                }
            } catch (Exception e) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // A screen left before the check ends opens nothing.
            if (getActivity() == null) {
                return;
            }
            if (result.equalsIgnoreCase("true")) {
                Intent i = new Intent(getActivity().getApplicationContext(), AddExpense.class);
                // Clears any outlet ID left in the shared field by earlier screens before
                // AddExpense starts.
                DbConnection.strOutletID = "";
                startActivity(i);
            } else if (result.equalsIgnoreCase("nodata")) {
                Toast.makeText(getActivity(), "Please enter Expense Master", Toast.LENGTH_SHORT).show();
            } else if (result.equalsIgnoreCase("nointernet")) {
                Toast.makeText(getActivity(), "Internet not connected", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
