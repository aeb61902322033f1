/*
 * Lists every expense the server returns for the company and user held in DbConnection, shown as
 * cards in a RecyclerView. onCreate binds the views, sets the toolbar title and sets up a linear
 * list with row spacing. onResume then starts DisplayAsync, so the list is reloaded each time the
 * screen comes back to the front. DisplayAsync fetches JSON off the main thread and parses it with
 * Gson into its own list. Only on success does it hand that list to the activity field and to a
 * fresh RecyclerAdapter, which turns each status string into a coloured label and shows an
 * attachment icon that opens the stored path in an image viewer.
 */
package ralviro.com.onsightapp.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import ralviro.com.onsightapp.Model.UserAllExpense;
import ralviro.com.onsightapp.R;

public class ViewEmployeeAllExpense extends AppCompatActivity {

    @BindView(R.id.employeeExpenseList)
    RecyclerView rvList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.addToolbar)
    TextView addToolbar;
    private String strRemark,strSelEmpID, EMPName;
    private EditText etRemark;
    private Button btnClose;

    ClsWebConnection oClsWeb=new ClsWebConnection();
    /**
     * Holds the last list that loaded successfully; DisplayAsync replaces the reference rather
     * than filling this list, so an adapter already attached keeps its own list.
     */
    private ArrayList<UserAllExpense> arrListExpense=new ArrayList<>();
    ClsWebConnection oclsWeb=new ClsWebConnection();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_employee_all_expense);
        // ButterKnife.bind must follow setContentView, because it looks up the annotated views in
        // the inflated layout; toolbar and addToolbar are null until it runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The title uses the signed-in user's name from DbConnection, not a value passed in the
        // Intent.
        addToolbar.setText("All Expense Details of  " + DbConnection.strUserName);
        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayout);
        // Each addItemDecoration call adds another gap, so this runs once in onCreate rather than
        // on every resume.
        VerticalSpaceItemDecoration verticalSpaceItemDecoration = new VerticalSpaceItemDecoration(5);
        rvList.addItemDecoration(verticalSpaceItemDecoration);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning from another
        // screen reloads the list; doInBackground takes the IDs it sends from DbConnection.
        new DisplayAsync().execute(strSelEmpID);
    }

    /**
     * Looks up each row's views once when the row is inflated, so rebinding a recycled row only
     * sets text, colour and visibility.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView expenseFor, date, totalExpense, description, leadName;
        ImageView  ivAttach;
        TextView  expensestatus;
        public RecyclerViewHolders(View itemView) {
            super(itemView);

            itemView.setOnClickListener(this);
            expenseFor = (TextView) itemView.findViewById(R.id.expenseFor);
            date = (TextView) itemView.findViewById(R.id.date);
            totalExpense = (TextView) itemView.findViewById(R.id.totalExpense);
            description = (TextView) itemView.findViewById(R.id.description);
            leadName = (TextView) itemView.findViewById(R.id.tvLeadName);
            ivAttach = (ImageView) itemView.findViewById(R.id.ivExpense);
            expensestatus= (TextView) itemView.findViewById(R.id.expenseStatus);

        }

        @Override
        public void onClick(View v) {
        }
    }

    /**
     * Shows the list it is given by reference; DisplayAsync gives each successful load a new
     * adapter rather than changing this list in place.
     */
    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

        LayoutInflater inflater;
        private ArrayList<UserAllExpense> arrayExpense = new ArrayList<UserAllExpense>();
        private Context context;

        public RecyclerAdapter(Context context, ArrayList<UserAllExpense> itemList) {
            this.context = context;
            this.arrayExpense = itemList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = inflater.inflate(R.layout.row_employee_expense, parent, false);
            RecyclerViewHolders rcv = new RecyclerViewHolders(layoutView);
            return rcv;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, final int position) {
            // Getter results go to setText as they are, so a null field shows as an empty
            // TextView.
            holder.expenseFor.setText(arrayExpense.get(position).getDESCRIPTION());
            holder.date.setText(arrayExpense.get(position).getEXPDATE());
            // concat needs a non-null amount, so each row must carry one; for example, "250" is
            // shown as "Rs. 250".
            holder.totalExpense.setText("Rs. ".concat(arrayExpense.get(position).getEXPENSEAMOUNT()));
            holder.description.setText(arrayExpense.get(position).getNOTES());
            holder.leadName.setText(arrayExpense.get(position).getOUTLETNAME());
            // The raw status is set first, and the branches below overwrite it for three known
            // values, so any other value is shown unchanged and keeps the text colour the view
            // already had.
            holder.expensestatus.setText(arrayExpense.get(position).getSTATUS());

            // "false" becomes Denied in red, "true" becomes Approved in green and null becomes
            // Pending in orange; the match is exact and case-sensitive, so "True" falls through.
            if("false".equals(arrayExpense.get(position).getSTATUS())){
                holder.expensestatus.setText("Denied");
                holder.expensestatus.setTextColor(Color.parseColor("#FF0000"));

            } else if("true".equals(arrayExpense.get(position).getSTATUS())){
                holder.expensestatus.setText("Approved");
                holder.expensestatus.setTextColor(Color.parseColor("#4CAF50"));
            } else if(arrayExpense.get(position).getSTATUS()==null) {
                holder.expensestatus.setText("Pending");
                holder.expensestatus.setTextColor(Color.parseColor("#FF8000"));
            }


            // The icon shows only for a non-null, non-empty path; visibility is set in both
            // branches because recycled rows keep the state of their last item.
            if ((arrayExpense.get(position).getEXPENSEPATH() != null) &&
                    !arrayExpense.get(position).getEXPENSEPATH().equalsIgnoreCase("")) {
                holder.ivAttach.setVisibility(View.VISIBLE);
            } else {
                holder.ivAttach.setVisibility(View.GONE);
            }

            // The listener captures this bind's position, and a new listener replaces it each time
            // the row is rebound.
            holder.ivAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stored path is handed to any app that can show an image; if none accepts
                    // the intent, startActivity throws and a short toast is shown instead.
                    Uri imgUri = Uri.parse(arrayExpense.get(position).getEXPENSEPATH());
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

    /**
     * Passes every key to the default handling, so Back closes the screen as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * onPreExecute shows the spinner on the main thread, doInBackground fetches and parses, and
     * onPostExecute hides the spinner and publishes the result.
     */
    private class DisplayAsync extends AsyncTask<String, String, String> {
        // This load's list, made off the UI thread; onPostExecute shows it, so the shown list
        // never changes under its adapter.
        ArrayList<UserAllExpense> arrListExpense = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... f_url) {
            String response = "";
            try {
                // Empties this load's list before any network check.
                arrListExpense.clear();
                // Result codes are "true" after a parsed list, "nodata" for an empty body or "[]",
                // "nointernet" without a network, and "catch" for any exception, including a JSON
                // parse error.
                if (ClsWebConnection.FunIsNetAvailable()) {
                    // The request uses the company and user IDs held in DbConnection.
                    response = oclsWeb.FunViewExpenseListOutletView(DbConnection.strCompID,DbConnection.strUserID);
                    if (!response.equalsIgnoreCase("") && !response.equalsIgnoreCase("[]")) {
                        Gson gson = new Gson();
                        Type typeMaster = new TypeToken<List<UserAllExpense>>() {}.getType();
                        // Gson returns a new list here, which replaces the one cleared above.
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
            // The spinner is hidden for every result, but only "true" changes the list; after any
            // other result the rows already shown stay.
            progressBar.setVisibility(View.GONE);

            if (response1.equalsIgnoreCase("true")) {
                // Publishes this load's list to the activity field and attaches a new adapter over
                // that same list.
                ViewEmployeeAllExpense.this.arrListExpense = arrListExpense;
                rvList.setAdapter(new RecyclerAdapter(getApplicationContext(), arrListExpense));
            }
        }
    }
}
