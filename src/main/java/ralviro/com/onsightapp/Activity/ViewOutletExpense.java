/*
 * Lists the expenses recorded against the outlet whose id and name are held in DbConnection's
 * static fields, and reloads them each time the screen resumes. onCreate binds the views and sets
 * up a vertically spaced RecyclerView. onResume starts DisplayAsync, which fetches and parses the
 * list off the UI thread; only a successful load installs a new RecyclerAdapter over it. Each row
 * shows the date, amount, notes, description and approval status. Rows with an attachment path
 * also show an icon that opens that path in an image viewer.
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

import java.util.ArrayList;
import java.util.List;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Extra.VerticalSpaceItemDecoration;
import ralviro.com.onsightapp.Model.ExpenseofOutlet;
import ralviro.com.onsightapp.R;

public class ViewOutletExpense extends AppCompatActivity {

    @BindView(R.id.employeeExpenseList)
    RecyclerView rvList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.addToolbar)
    TextView addToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String EMPName;
    private String strSelEmpID;
    private String strRemark;
    ClsWebConnection oClsWeb = new ClsWebConnection();
    /**
     * Holds the list from the last successful load; rows read the list held by their own adapter.
     */
    private ArrayList<ExpenseofOutlet > arrListExpense=new ArrayList<>();
    private Button btnClose;
    private EditText etRemark;
    ClsWebConnection oclsWeb=new ClsWebConnection();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_outlet_expense);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Reads DbConnection.strOutletName as it is when the screen is created.
        addToolbar.setText("Expense Details of  "+ DbConnection.strOutletName);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvList.setLayoutManager(llm);
        rvList.addItemDecoration(new VerticalSpaceItemDecoration(5));



    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because this runs in onResume, a new task starts on first display and on every return
        // from another screen, such as the image viewer, so the list is fetched again each time.
        DisplayAsync mDisplayAsync = new DisplayAsync();
        mDisplayAsync.execute(strSelEmpID);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    private  class DisplayAsync extends AsyncTask<String,String,String> {
        // This load's list, made off the UI thread; onPostExecute shows it, so the shown list
        // never changes under its adapter.
        ArrayList<ExpenseofOutlet> arrListExpense = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strParams) {

            try
            {
                // This load's list is emptied first; only success shows it.
                arrListExpense.clear();
                if(ClsWebConnection.FunIsNetAvailable())
                {
                    // The query is keyed by DbConnection's company and outlet ids.
                    String strJsonArray = oclsWeb.FunViewExpenseListOutlet(DbConnection.strCompID,DbConnection.strOutletID);
                    // An empty body or "[]" means no records; any other body goes to Gson, and a
                    // parse failure ends up as catch.
                    if(!strJsonArray.equalsIgnoreCase("") && !strJsonArray.equalsIgnoreCase("[]"))
                    {
                        Gson gson = new Gson();
                        arrListExpense = gson.fromJson(strJsonArray, new TypeToken<List<ExpenseofOutlet>>(){}.getType());
                        return  "true";
                    }
                    else
                        return "nodata";
                }
                else
                    return "nointernet";
            }
            catch (Exception e)
            {
                return "catch";
            }

        }

        @Override
        protected void onPostExecute(String strResult) {

            progressBar.setVisibility(View.GONE);
            // Only true changes the list; nodata, nointernet and catch leave any adapter already
            // showing in place and just hide the progress bar.
            if(strResult.equalsIgnoreCase("true"))
            {
                // Publishes this load's list to the activity field on the UI thread, after the
                // background work has finished.
                ViewOutletExpense.this.arrListExpense = arrListExpense;
                rvList.setAdapter(new RecyclerAdapter(getApplicationContext(),arrListExpense));
            }

        }
    }
    /**
     * Caches the six views of one row_expense_detailss row, and registers the whole row as its own
     * click target.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView   date, totalExpense,description,leadName;
        TextView expensestatus;
        ImageView ivAttach;


        public RecyclerViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            date =  itemView.findViewById(R.id.date);
            totalExpense = itemView.findViewById(R.id.totalExpense);
            description= itemView.findViewById(R.id.description);
            leadName= itemView.findViewById(R.id.tvLeadName);
            ivAttach= itemView.findViewById(R.id.ivExpense);
            expensestatus= itemView.findViewById(R.id.expenseStatus);
        }

        @Override
        public void onClick(View v) {

        }
    }
    /**
     * Binds expense rows by position from the list passed in, inflating row_expense_detailss
     * against the parent without attaching it.
     */
    private  class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {
        private ArrayList<ExpenseofOutlet> arrayExpense = new ArrayList<>();
        LayoutInflater inflater;
        private Context context;

        public RecyclerAdapter(Context context, ArrayList<ExpenseofOutlet> itemList) {
            this.arrayExpense = itemList;
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int i) {
            View v = inflater.inflate(R.layout.row_expense_detailss, parent, false);
            RecyclerViewHolders rcv = new RecyclerViewHolders(v);
            return rcv;
        }

        @Override
        public void onBindViewHolder(RecyclerViewHolders holder, final int position) {

            holder.date.setText(arrayExpense.get(position).getEXPDATE());
            // The amount is shown as given with a Rs. prefix, so 250 appears as "Rs. 250".
            holder.totalExpense.setText("Rs. ".concat(arrayExpense.get(position).getEXPENSEAMOUNT()));
            holder.description.setText(arrayExpense.get(position).getNOTES());
            holder.leadName.setText(arrayExpense.get(position).getDESCRIPTION());
            // The raw approval string is shown first. The checks below replace it with a label and
            // colour only for exactly "false", exactly "true" or null, so any other value stays as
            // the raw text.
            holder.expensestatus.setText(arrayExpense.get(position).getSENIORAPPROVAL());
            if("false".equals(arrayExpense.get(position).getSENIORAPPROVAL())){
                holder.expensestatus.setText("Denied");
                holder.expensestatus.setTextColor(Color.parseColor("#FF0000"));

            }
            else if("true".equals(arrayExpense.get(position).getSENIORAPPROVAL())){
                holder.expensestatus.setText("Approved");
                holder.expensestatus.setTextColor(Color.parseColor("#4CAF50"));

            }
            else if(arrayExpense.get(position).getSENIORAPPROVAL()==null){
                holder.expensestatus.setText("Pending");
                holder.expensestatus.setTextColor(Color.parseColor("#FF8000"));

            }
            // The attachment icon shows only for a non-null, non-empty path; GONE also removes it
            // from the layout.
            if(arrayExpense.get(position).getEXPENSEPATH()!=null && !arrayExpense.get(position).getEXPENSEPATH().equalsIgnoreCase("")){

                holder.ivAttach.setVisibility(View.VISIBLE);
            }
            else{
                holder.ivAttach.setVisibility(View.GONE);

            }
            // The listener is set on every bind, but a GONE icon cannot be tapped, so it fires
            // only for rows that have a path.
            holder.ivAttach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The path is parsed as a URI and handed, typed as an image, to whatever
                    // activity can view it.
                    Uri defaultUri = Uri.parse(arrayExpense.get(position).getEXPENSEPATH());

                    Intent intent = new Intent(Intent.ACTION_VIEW);

                    intent.setDataAndType(defaultUri, "image/*");

                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(),"Gallery app not found",Toast.LENGTH_SHORT).show();

                    }


                }
            });

        }
        @Override
        public int getItemCount() {
            return this.arrayExpense.size();
        }

    }
}
