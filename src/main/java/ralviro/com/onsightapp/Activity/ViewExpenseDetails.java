/*
 * Shows one employee's expenses, chosen by the EMPID and EMPName extras, and lets the user approve
 * or deny each one. onCreate reads the extras, sets up the list and starts DisplayAsync once; that
 * task fills the arrListExpense field, which both the adapter and the row clicks read. Tapping a
 * row opens a dialog: APPROVE runs Approve with that expense's lead ID, and DENY opens a remark
 * dialog whose button runs Deny with the lead ID and the remark. Either task closes the activity
 * when the server answers "true"; otherwise a toast reports the failure and the screen stays open.
 */
package ralviro.com.onsightapp.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Extra.VerticalSpaceItemDecoration;
import ralviro.com.onsightapp.Model.ExpenseApprove;
import ralviro.com.onsightapp.R;

public class ViewExpenseDetails extends AppCompatActivity {

    @BindView(R.id.employeeExpenseList)
    RecyclerView rvList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addToolbar)
    TextView addToolbar;
    /**
     * strRemark starts null and keeps the last accepted remark for as long as this screen lives.
     */
    private String strRemark,strSelEmpID, strEmpName;
    private EditText etRemark;
    private Button btnClose;

    ClsWebConnection oClsWeb=new ClsWebConnection();
    /**
     * Row positions index into this list when a row is tapped, so it must be the same list the
     * adapter displays.
     */
    private ArrayList<ExpenseApprove> arrListExpense=new ArrayList<>();
    ClsWebConnection oclsWeb=new ClsWebConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_expense_details);
        ButterKnife.bind(this);
        Intent oIntent = getIntent();
        // Either extra may be absent; getStringExtra then returns null, and the title reads
        // "Expense Details of null".
        strSelEmpID = oIntent.getStringExtra("EMPID");
        strEmpName  = oIntent.getStringExtra("EMPName");

        setSupportActionBar(toolbar);
        addToolbar.setText("Expense Details of " +  strEmpName);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayout);
        VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(5);
        rvList.addItemDecoration(verticalSpaceItemDecoration);
        // The list is loaded once per activity instance, not on resume; a successful approve or
        // deny closes the screen instead of reloading it.
        new DisplayAsync().execute(strSelEmpID);
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView expenseFor, date, totalExpense, description, leadName;
        ImageView  ivAttach;
        public RecyclerViewHolders(View itemView) {
            super(itemView);

            // The whole row is the click target that opens the approve/deny choice.
            itemView.setOnClickListener(this);
            date = (TextView) itemView.findViewById(R.id.date);
            totalExpense = (TextView) itemView.findViewById(R.id.totalExpense);
            description = (TextView) itemView.findViewById(R.id.description);
            leadName = (TextView) itemView.findViewById(R.id.tvLeadName);
            ivAttach = (ImageView) itemView.findViewById(R.id.ivExpense);

        }

        /**
         * getLayoutPosition is read when a button is pressed, not when the row was bound, to pick
         * the expense from arrListExpense.
         */
        public void onClick(View v) {
            AlertDialog.Builder sInput = new AlertDialog.Builder(ViewExpenseDetails.this);
            sInput.setMessage("Choose one option");

            sInput.setPositiveButton("APPROVE", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The tapped expense's lead ID goes to execute; Approve adds the company and
                    // employee IDs.
                    new Approve().execute(arrListExpense.get(getLayoutPosition()).getLeadID());

                }
            });

            sInput.setNegativeButton("DENY", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Each DENY builds a new remark dialog, and the etRemark and btnClose fields
                    // are pointed at its views.
                    final Dialog remarkDialog = new Dialog(ViewExpenseDetails.this);
                    remarkDialog.setContentView(R.layout.expense_deny_remark);
                    remarkDialog.setTitle("Reason For Denial");
                    etRemark = remarkDialog.findViewById(R.id.etRemark);
                    btnClose = remarkDialog.findViewById(R.id.btnClose);
                    remarkDialog.show();

                    btnClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Only text longer than one character is taken; a shorter entry
                                // leaves the previous remark in place, which is null until one is
                                // set. For example, "ok" is taken but "x" is not.
                                if (etRemark.getText().length() > 1) {
                                    strRemark = etRemark.getText().toString();
                                }
                                // Deny receives the lead ID and the remark as f_url[0] and
                                // f_url[1].
                                new Deny().execute(arrListExpense.get(getLayoutPosition()).getLeadID(), strRemark);
                                remarkDialog.dismiss();

                            }catch (Exception e)
                            {
                                // An exception here comes before dismiss, so the remark dialog
                                // stays open.
                                e.printStackTrace();
                            }
                        }
                    });

                }
            });

            AlertDialog approvedialog = sInput.create();
            approvedialog.show();
        }
    }

    /**
     * The list passed in is the activity field, so adapter positions line up with the
     * arrListExpense reads in the row clicks.
     */
    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

        LayoutInflater inflater;
        private ArrayList<ExpenseApprove> arrayExpense = new ArrayList<ExpenseApprove>();
        private Context context;

        public RecyclerAdapter(Context context, ArrayList<ExpenseApprove> itemList) {
            this.context = context;
            this.arrayExpense = itemList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = inflater.inflate(R.layout.row_expense_details, parent, false);
            RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, final int position) {
            holder.date.setText(arrayExpense.get(position).getEXPDATE());
            // concat needs a non-null amount; for example, "1200" is shown as "Rs. 1200".
            holder.totalExpense.setText("Rs. ".concat(arrayExpense.get(position).getEXPENSEAMOUNT()));
            holder.description.setText(arrayExpense.get(position).getNOTES());
            holder.leadName.setText(arrayExpense.get(position).getDESCRIPTION());

            // Visibility is set both ways because a recycled row keeps the last item's state.
            if ((arrayExpense.get(position).getEXPENSE_PATH() != null) &&
                    !arrayExpense.get(position).getEXPENSE_PATH().equalsIgnoreCase("")) {
                holder.ivAttach.setVisibility(View.VISIBLE);
            } else {
                holder.ivAttach.setVisibility(View.GONE);
            }

            holder.ivAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the stored path in an image viewer; if no viewer is found, the
                    // exception is caught and a toast reports it.
                    Uri imgUri = Uri.parse(arrayExpense.get(position).getEXPENSE_PATH());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(imgUri, "image/*");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),
                                "Gallery app not found", Toast.LENGTH_SHORT)
                                .show();
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return arrayExpense.size();
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends one approval, and the server's response string is itself the result, so only "true" in
     * any letter case counts as success.
     */
    private class Approve extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... f_url) {
            String response = "";
            try {
                if (ClsWebConnection.FunIsNetAvailable()) {
                    // The arguments are the company ID from DbConnection, this screen's employee
                    // ID and the lead ID passed to execute.
                    response = oclsWeb.FunExpenseApprove(DbConnection.strCompID, strSelEmpID, f_url[0]);
                    return response;
                } else {
                    return "nointernet";
                }
            } catch (Exception e) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String response1) {
            // "nointernet" gets its own message, while "catch" and any other server reply fall to
            // the last branch; finish runs only on success.
            if (response1.equalsIgnoreCase("true")) {
                Toast.makeText(ViewExpenseDetails.this, "Expense Approved", Toast.LENGTH_LONG).show();
                finish();
            } else if (response1.equalsIgnoreCase("nointernet")) {
                Toast.makeText(ViewExpenseDetails.this, "Internet not connected", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ViewExpenseDetails.this, "Could not accept Expense", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends one denial with a remark; results are handled the same way as in Approve, with denial
     * wording on success.
     */
    private class Deny extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... f_url) {
            String response = "";
            try {
                if (ClsWebConnection.FunIsNetAvailable()) {
                    // f_url[1] may be null when no remark was accepted.
                    response = oclsWeb.FunExpenseDenied(DbConnection.strCompID, strSelEmpID, f_url[0], f_url[1]);
                    return response;
                } else {
                    return "nointernet";
                }
            } catch (Exception e) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String response1) {
            if (response1.equalsIgnoreCase("true")) {
                Toast.makeText(ViewExpenseDetails.this, "Expense Denied", Toast.LENGTH_LONG).show();
                finish();
            } else if (response1.equalsIgnoreCase("nointernet")) {
                Toast.makeText(ViewExpenseDetails.this, "Internet not connected", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(ViewExpenseDetails.this, "Could not accept Expense", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fetches this employee's expenses and, on success, binds a new adapter to the parsed list.
     */
    private class DisplayAsync extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... f_url) {
            String response = "";
            try {
                // The parsed result replaces this field rather than refilling the cleared list.
                arrListExpense.clear();
                if (ClsWebConnection.FunIsNetAvailable()) {
                    response = oclsWeb.FunViewExpenseList(DbConnection.strCompID, strSelEmpID);
                    // An empty body or "[]" gives "nodata"; only "true" leads onPostExecute to
                    // update the list.
                    if (!response.equalsIgnoreCase("") && !response.equalsIgnoreCase("[]")) {
                        Gson gson = new Gson();
                        Type typeMaster = new TypeToken<List<ExpenseApprove>>() {}.getType();
                        arrListExpense = gson.fromJson(response, typeMaster);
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
        protected void onPostExecute(String response1) {
            // Only "true" attaches a new adapter; other outcomes just hide the spinner.
            progressBar.setVisibility(View.GONE);

            if (response1.equalsIgnoreCase("true")) {
                rvList.setAdapter(new RecyclerAdapter(getApplicationContext(), arrListExpense));
            }
        }
    }
}
