/*
 * Shows the company's business profiles as a tickable list and sends the ticked ones back to the
 * server. Each resume runs BusinessAsync, which fetches profiles off the UI thread. On success it
 * installs new name and ID lists and a new RecyclerAdapter, whose constructor resets arrFlag to
 * one false per row. Row taps flip arrFlag entries, and the submit button's sendProfiles walks
 * arrFlag, sending the profileID at each ticked index. arrFlag, profiles and profileID line up by
 * index only while they come from the same load, and the load and the send share progressDialog.
 */
package ralviro.com.onsightapp.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Extra.VerticalSpaceItemDecoration;
import ralviro.com.onsightapp.R;

public class BusinessProfile extends AppCompatActivity {
    Toolbar toolbar;
    TextView tvaddtoolbar;
    /**
     * One web helper serves both the profile fetch and each send call.
     */
    ClsWebConnection oClsWeb = new ClsWebConnection();
    Button btnSubmit;
    ArrayList<String> arrProfileID = new ArrayList<>();
    ArrayList<String> arrProfileName = new ArrayList<>();
    /**
     * Shown profile names, replaced as a whole by BusinessAsync.onPostExecute; entry i matches
     * entry i of profileID and arrFlag.
     */
    private ArrayList<String> profiles = new ArrayList<>();
    /**
     * Profile IDs taken from the BPID key, parallel to profiles; sendProfiles reads it at the
     * index of each ticked flag.
     */
    private ArrayList<String> profileID = new ArrayList<>();
    ArrayList<String> arrSortProfileID = new ArrayList<>();
    ArrayList<String> arrSortProfileName = new ArrayList<>();
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    /**
     * JSON keys read from each element of the profile array: BPID gives the ID and SUBJECT gives
     * the shown name.
     */
    private static final String BPID = "BPID";
    private static final String SUBJECT = "SUBJECT";
    private EditText search;
    private Boolean isSorted = false;
    private String strCheck;
    /**
     * One tick state per shown row. The activity owns it, but each RecyclerAdapter constructor
     * rebuilds it and sendProfiles reads it on its worker thread.
     */
    ArrayList<Boolean> arrFlag = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_profile);
        search = findViewById(R.id.search);
        toolbar = findViewById(R.id.toolbar);
        tvaddtoolbar = findViewById(R.id.tvaddtoolbar);
        setSupportActionBar(toolbar);
        tvaddtoolbar.setText("Business Profile");
        btnSubmit = findViewById(R.id.btnSubmit);
        recyclerView =  findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Rows are stacked in a vertical list, spaced by VerticalSpaceItemDecoration(5).
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(5));
        // Submit only starts the send; the list itself is loaded in onResume. A tap before the
        // first load finishes finds arrFlag empty, sends nothing and still reports success.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendProfiles();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first. Each reload loads new lists and builds a new
        // adapter, which drops all current selections.
        new BusinessAsync().execute();
    }
    //recyclerview viewholder class
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_business;
        public ImageView imgApprove, imgUnApprove;
        public LinearLayout llRow;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tv_business = itemView.findViewById(R.id.tv_business);
            imgApprove = itemView.findViewById(R.id.imgApproveHeader);
            imgUnApprove = itemView.findViewById(R.id.imgUnApproveHeader);
            llRow = itemView.findViewById(R.id.llRow);
        }
    }
    //recyclerview adapter class
    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        LayoutInflater inflater;
        Context context;
        ArrayList<String> arrProfileName = new ArrayList<>();

        /**
         * Clears arrFlag and refills it with one false per name, so a new adapter always starts
         * with nothing ticked. For three names arrFlag becomes [false, false, false].
         */
        public RecyclerAdapter(Context context, ArrayList<String> arrProfileName) {
            this.context = context;
            this.arrProfileName = arrProfileName;
            inflater = LayoutInflater.from(this.context);
            arrFlag.clear();
            for(int i=0;i<arrProfileName.size();i++)
                arrFlag.add(false);
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.row_send_multiple_business_profile, parent, false);
            RecyclerViewHolder viewHolder = new RecyclerViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
            holder.tv_business.setText(arrProfileName.get(position));
            // ColorGenerator.MATERIAL picks the colour from the name, so the same name gets the
            // same colour on every bind.
            int color1 = ColorGenerator.MATERIAL.getColor(arrProfileName.get(position));
            // drawable1, a blank circle in that colour, marks a ticked row; drawable2, a grey
            // circle with "X", marks an unticked one.
            final TextDrawable drawable1 = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound(" ", color1);
            final TextDrawable drawable2 = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound("X", Color.GRAY);
            // Sets the views from the stored flag, so a recycled holder shows the state of its new
            // position rather than the row it last held.
            if(arrFlag.get(position).equals(false)){
                holder.imgApprove.setImageDrawable(drawable2);
                holder.imgUnApprove.setVisibility(View.GONE);
            }else {
                holder.imgApprove.setImageDrawable(drawable1);
                holder.imgApprove.setVisibility(View.VISIBLE);
                holder.imgUnApprove.setVisibility(View.VISIBLE);
                holder.imgUnApprove.setImageDrawable(drawable1);
                holder.llRow.setBackgroundColor(Color.WHITE);
            }
            // The tap flips the flag at this position and updates the same holder's views
            // directly, with no notify call. With arrFlag [false, false, false], tapping row 1
            // gives [false, true, false], and a later submit sends profileID.get(1).
            holder.llRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    arrFlag.set(position,!arrFlag.get(position));
                    if (arrFlag.get(position)){
                        holder.imgApprove.setImageDrawable(drawable1);
                        holder.imgApprove.setVisibility(View.VISIBLE);
                        holder.imgUnApprove.setVisibility(View.VISIBLE);
                        holder.llRow.setBackgroundColor(Color.WHITE);
                    } else {
                        holder.imgApprove.setImageDrawable(drawable2);
                        holder.imgUnApprove.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from the list handed to the constructor, which matches arrFlag's
            // size right after construction.
            return arrProfileName.size();
        }

    }
    //call for get all business profile list
    private class BusinessAsync extends AsyncTask<String, String, String> {
        // This load's rows, filled off the UI thread; onPostExecute makes them the shown lists, so
        // the list under the shown adapter never changes.
        ArrayList<String> profiles = new ArrayList<>(), profileID = new ArrayList<>();

        @Override
        protected void onPreExecute(){
            // Clears this task's own lists. The dialog is not cancelable, so it stays up until
            // onPostExecute dismisses it.
            profileID.clear();
            profiles.clear();
            progressDialog = ProgressDialog.show(BusinessProfile.this,"","Sending Business Profile",true,false);
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            // Result codes: "true" after a usable reply, "nointernet" when there is no network,
            // and "catch" both for an exception and for a reply that is empty or "false", since
            // those leave the default unchanged.
            String result = "catch";
            try {
                if (ClsWebConnection.FunIsNetAvailable()) {
                    String strResult = oClsWeb.FunGetProfile(DbConnection.strCompID);
                    if (!strResult.equalsIgnoreCase("") && !strResult.equalsIgnoreCase("false")){
                        // A JSONException is only logged and result still becomes "true", so rows
                        // parsed before the bad element are kept and shown. optString gives "" for
                        // a missing key instead of throwing.
                        try{
                            final JSONArray arr = new JSONArray(strResult);
                            for(int i=0; i < arr.length(); i++){
                                final JSONObject jsonObject = arr.getJSONObject(i);
                                profileID.add(jsonObject.optString(BPID));
                                profiles.add(jsonObject.optString(SUBJECT));
                            }
                        } catch (JSONException e){
                            e.printStackTrace();
                        }
                        result = "true";
                    }
                } else {
                    result = "nointernet";
                }
            } catch (Exception ex){
                ex.printStackTrace();
                result = "catch";
            }
            return result;
        }
        @Override
        protected void onPostExecute(String result){
            // The dialog is dismissed for every result, but only "true" changes the screen.
            // "nointernet" and "catch" leave the previous list and ticks as they were, with no
            // message.
            progressDialog.dismiss();
            //if true then show the loaded profiles
            if(result.equalsIgnoreCase("true")){
                // The activity fields now point at this task's lists, and the new adapter reads
                // the same profiles list. Names, IDs and the freshly reset arrFlag therefore line
                // up by index.
                BusinessProfile.this.profiles = profiles;
                BusinessProfile.this.profileID = profileID;
                RecyclerAdapter adapter = new RecyclerAdapter(getApplicationContext(), profiles);
                recyclerView.setAdapter(adapter);
            }
        }
    }
    /**
     * Sends one FunSetProfile call per ticked row on a worker thread, using profileID at the same
     * index as the flag. With nothing ticked, no call is made but the success message is still
     * shown; after a failed send it is not, and the screen stays open.
     */
    private boolean blnSendFailed;

    private void sendProfiles() {
         // Reset before each send, so a failure from an earlier submit does not block this
         // submit's success path.
         blnSendFailed = false;
         progressDialog = ProgressDialog.show(BusinessProfile.this,"","Sending Business Profile",true,false);
         progressDialog.show();
         // Network calls run on a plain thread; every view and dialog change goes back through
         // runOnUiThread.
         Thread t = new Thread(new Runnable() {
         @Override
         public void run() {
           // The loop does not stop on failure. Each failing ticked row dismisses the dialog and
           // posts its own toast, and later ticked rows are still tried. With rows 0 and 2 ticked
           // and row 0 returning "", a "No internet" toast is posted and row 2 is still sent.
           for (int i=0;i<arrFlag.size();i++){
               if (arrFlag.get(i)){
                   try {
                            if (ClsWebConnection.FunIsNetAvailable()) {
                                // Only an empty reply counts as a failure; any other reply,
                                // whatever its content, counts as sent.
                                String strResult = oClsWeb.FunSetProfile(DbConnection.strCompID,DbConnection.strUserID,DbConnection.strOutletID,profileID.get(i));
                              if (strResult.equalsIgnoreCase("")) {
                                blnSendFailed = true;
                                runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                       progressDialog.dismiss();
                                    DbConnection.ToastMessage(BusinessProfile.this, "No internet");
                                }
                            });
                        }
                    }else {
                        blnSendFailed = true;
                        runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        progressDialog.dismiss();
                    DbConnection.ToastMessage(BusinessProfile.this, "No internet");
                             }
                            });
                          }
                     } catch (Exception ex) {
                        blnSendFailed = true;
                        runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        progressDialog.dismiss();
                            DbConnection.ToastMessage(BusinessProfile.this, "Something went wrong. Try again later");
                            }
                           });
                         }
                     }
               }
                // Runs once after the loop. It closes the dialog and, when no send failed, shows
                // success and ends the activity.
                runOnUiThread(new Runnable() {
                    // Posted from the worker after the loop, so it runs after any failure toasts
                    // the loop posted earlier.
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (blnSendFailed) {
                            return;
                        }
                        DbConnection.ToastMessage(BusinessProfile.this, "Business Profiles Sent Successfully.");
                        // finish closes the screen only on the success path.
                        finish();
                    }
                });
            }
         });
         t.start();
    }
}
