/*
 * Shows the company's employees with their expense totals in a RecyclerView and opens
 * ViewExpenseDetails for the tapped employee. Each onResume starts DisplayAsync, which fetches
 * JSON from the web service off the UI thread and parses it into its own list. In onPostExecute it
 * publishes that list to the activity's arrEmp and to a new RecyclerAdapter. The holders read the
 * activity's arrEmp when clicked, so after a successful load the adapter and the click handler
 * work from the same list.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Extra.VerticalSpaceItemDecoration;
import ralviro.com.onsightapp.Model.ExpenseEmp;
import ralviro.com.onsightapp.R;

public class EmployeeExpenseList extends AppCompatActivity {
    @BindView(R.id.employeeExpenseList)
    RecyclerView rvList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ivnodata)
    ImageView ivnodata;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvaddtoolbar)
    TextView tvaddtoolbar;

    /**
     * The list the screen currently shows; only DisplayAsync.onPostExecute replaces it, on the UI
     * thread.
     */
    ArrayList<ExpenseEmp> arrEmp = new ArrayList<>();
    ClsWebConnection oclsWeb = new ClsWebConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_expense_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        tvaddtoolbar.setText("Employee List");

        LinearLayoutManager layoutManager = new LinearLayoutManager(EmployeeExpenseList.this);
        rvList.setLayoutManager(layoutManager);
        rvList.addItemDecoration(
                new VerticalSpaceItemDecoration(5));
    }

    @Override
    protected void onResume() {
        super.onResume();
        new DisplayAsync().execute();
    }

    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView empName, amount;
        ImageView count_image;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            amount = itemView.findViewById(R.id.totalExpense);
            empName = itemView.findViewById(R.id.tvName);
            count_image = itemView.findViewById(R.id.count_image);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), ViewExpenseDetails.class);
            // getLayoutPosition indexes the activity's arrEmp, which onPostExecute sets to the
            // same list the adapter was built from, so the id and name match the tapped row.
            intent.putExtra("EMPID", arrEmp.get(getLayoutPosition()).getEMPID());
            intent.putExtra("EMPName", arrEmp.get(getLayoutPosition()).getEMPNAME());
            startActivity(intent);
        }
    }

    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {
        private ArrayList<ExpenseEmp> arrayEmp = new ArrayList<>();
        private Context context;
        LayoutInflater inflater;

        public RecyclerAdapter(Context context, ArrayList<ExpenseEmp> itemList) {
            this.context = context;
            this.arrayEmp = itemList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = inflater.inflate(R.layout.row_employee_expense_list, parent, false);
            RecyclerViewHolders holder = new RecyclerViewHolders(layoutView);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, int position) {
            holder.empName.setText(arrayEmp.get(position).getEMPNAME());
            // The amount reads the activity's arrEmp, the same list as arrayEmp after a load; an
            // amount string of 1500 shows as Rs. 1500.
            holder.amount.setText("Rs. ".concat(arrEmp.get(position).getStrAmount()));
            ColorGenerator generator = ColorGenerator.MATERIAL;
            // ColorGenerator.MATERIAL picks from a fixed palette keyed on the position, so a row
            // keeps the same badge color when it is rebound.
            int color = generator.getColor(position);
            String str = arrayEmp.get(position).getEMPNAME();
            // The badge shows the first character of the name; an empty name makes substring
            // throw.
            String fl = str.substring(0, 1);
            TextDrawable image = TextDrawable.builder().beginConfig().bold().endConfig().buildRound(fl, color);
            holder.count_image.setImageDrawable(image);
        }

        @Override
        public int getItemCount() {
            return arrayEmp.size();
        }
    }

    private class DisplayAsync extends AsyncTask<String, String, String> {
        // This load's list, made off the UI thread; onPostExecute shows it, so the shown list
        // never changes under its adapter.
        ArrayList<ExpenseEmp> arrEmp = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Clearing first means a failed or empty fetch leaves this task's list empty,
                // though only a "true" result publishes it.
                arrEmp.clear();
                // Results are plain strings: "true", "nodata", "nointernet", or "catch" when the
                // call or the parsing throws.
                if (ClsWebConnection.FunIsNetAvailable()) {
                    String strEmpList = oclsWeb.FunViewExpenseEmployeeList(DbConnection.strCompID, DbConnection.strUserID);
                    // An empty reply or "[]" counts as no employees.
                    if (!strEmpList.equalsIgnoreCase("") && !strEmpList.equalsIgnoreCase("[]")) {
                        arrEmp = new Gson().fromJson(strEmpList, new TypeToken<List<ExpenseEmp>>() {
                        }.getType());
                        return "true";
                    } else {
                        return "nodata";
                    }
                } else {
                    return "nointernet";
                }
            } catch (Exception ex) {
                return "catch";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            progressBar.setVisibility(View.GONE);
            if (result.equalsIgnoreCase("true")) {
                // Publishing to the outer field first is what makes the holders' click handler and
                // the amount text see the new rows.
                EmployeeExpenseList.this.arrEmp = arrEmp;
                rvList.setAdapter(new RecyclerAdapter(getApplicationContext(), arrEmp));
                rvList.setVisibility(View.VISIBLE);
                ivnodata.setVisibility(View.GONE);
            } else if (result.equalsIgnoreCase("nodata")) {
                rvList.setVisibility(View.GONE);
                ivnodata.setVisibility(View.VISIBLE);
            }
        }
    }
}
