/*
 * Shows seven weekday tiles that the user toggles to pick days, then submits the picked days for
 * the current outlet. onCreateView fills arrName with SUN to SAT and arrStatus with "false" for
 * each day, and RecyclerAdapter turns those strings into one boolean arrFlag entry per tile.
 * Tapping a tile flips its flag, adds 300 to amount or takes 300 off it, and adds or removes the
 * day name in arrRenew, a list the adapter shares with the fragment. Submit joins arrRenew into
 * one string and SubmitPayment sends it with the static outlet ID, reporting the reply in a toast.
 */
package ralviro.com.onsightapp.Fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ralviro.com.onsightapp.Connection.ClsWebConnection;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

public class DaysFragment extends Fragment {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    String strAgentID, strAgentName;
    ProgressBar progressBar;
    LinearLayout llAmount;
    TextView tvAmount;
    ArrayList<String> arrName = new ArrayList<>();
    ArrayList<String> arrStatus = new ArrayList<>();
    ArrayList<String> arrRenew = new ArrayList<>();
    int amount = 0;
    ClsWebConnection oClsWeb = new ClsWebConnection();
    /**
     * Reused on every submit; setLength(0) in the click handler empties it before each join.
     */
    StringBuilder builder = new StringBuilder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_days, container, false);
        ButterKnife.bind(this,view);

        // The order SUN to SAT fixes each position. arrName, arrStatus and the adapter's arrFlag
        // are indexed in parallel, so they must keep the same size and order. A recreated view
        // starts again from no day and no amount.
        arrName.clear();
        arrStatus.clear();
        arrRenew.clear();
        amount = 0;
        arrName.add("SUN");
        arrName.add("MON");
        arrName.add("TUE");
        arrName.add("WED");
        arrName.add("THU");
        arrName.add("FRI");
        arrName.add("SAT");
        for (int i=0;i<arrName.size();i++) {
            // ""+false yields "false", which the adapter parses back with Boolean.parseBoolean, so
            // every tile starts unselected.
            arrStatus.add(""+false);
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no day picked, no request is sent.
                if (arrRenew.isEmpty()) {
                    return;
                }
                builder.setLength(0);
                // The days are joined in the order they were tapped, not in week order: tapping
                // FRI and then MON gives "FRI, MON".
                builder.append(arrRenew.get(0));
                for(int i=1;i<arrRenew.size();i++){
                    builder.append(", "+arrRenew.get(i));
                }
                new SubmitPayment().execute(DbConnection.strOutletID,builder.toString());
            }
        });

        // Three columns lay the seven days out in rows of 3, 3 and 1.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(),3));
        rvList.setAdapter(new RecyclerAdapter(getActivity(),arrName,arrStatus));

        return view;
    }

    public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        Context context;
        LayoutInflater inflater;
        ArrayList<String> arrNameList = new ArrayList<>();
        ArrayList<String> arrStatus = new ArrayList<>();
        ArrayList<Boolean> arrFlag = new ArrayList<>();
        boolean flag;

        public RecyclerAdapter(Context context, ArrayList<String> name, ArrayList<String> status) {
            flag = false;
            this.context = context;
            // These are the fragment's own list objects, assigned without copying, so the adapter
            // and the fragment read the same entries.
            arrNameList = name;
            arrStatus = status;
            inflater = LayoutInflater.from(context);
            // arrFlag is built once, one entry per status. onBindViewHolder indexes it by the same
            // position as arrNameList, so both lists must have the same size.
            for(int i=0;i<arrStatus.size();i++){
                arrFlag.add(Boolean.parseBoolean(arrStatus.get(i)));
            }
        }

        @Override
        public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.row_subsription_layout,parent,false);
            return new RecyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {
            // Only the text before the first space is shown. The day names contain no space, so
            // each shows whole.
            String[] strs = arrNameList.get(position).split(" ");

            holder.tvName.setText(strs[0]);
            // A flag that is true at bind time gives the green border and disables llLayout,
            // whether it comes from the start status or from an earlier tap. The tap listener
            // below is set on itemView in either case.
            if(arrFlag.get(position)){
                holder.llLayout.setBackground(getResources().getDrawable(R.drawable.greendrawableborder));
                holder.llLayout.setEnabled(false);
                holder.llLayout.setOnClickListener(null);
            }
            else{
                holder.llLayout.setBackground(getResources().getDrawable(R.drawable.moneyborder));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    flag = !flag;
                    // position is the one captured when this row was bound.
                    arrFlag.set(position, !arrFlag.get(position));
                    if(arrFlag.get(position)) {
                        holder.llLayout.setBackground(getResources().getDrawable(R.drawable.whitedrawableborder));
                        // Each picked day adds 300, so three picked days give 900.
                        amount = amount+300;
                        arrRenew.add(arrName.get(position));

                    }else {
                        holder.llLayout.setBackground(getResources().getDrawable(R.drawable.moneyborder));
                        // This check keeps amount from dropping below zero.
                        if(amount>0){
                            amount = amount-300;
                        }
                        // remove(Object) drops the first equal string. A day is added only when
                        // its flag turns true and removed when it turns false, so it appears at
                        // most once.
                        arrRenew.remove(arrName.get(position));

                    }
                    }
            });

        }

        @Override
        public int getItemCount() {
            return arrNameList.size();
        }
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
       public TextView tvName,tvYear;
        public FrameLayout llLayout;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvYear = (TextView) itemView.findViewById(R.id.tvYear);
            llLayout = (FrameLayout) itemView.findViewById(R.id.llLayout);

        }
    }

    /**
     * params[0] is the outlet ID and params[1] is the joined day string.
     */
    private class SubmitPayment extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The network check comes first. "nointernet" and "catch" are marker strings that
                // onPostExecute tells apart from the service's reply.
                if (ClsWebConnection.FunIsNetAvailable()) {
                    return oClsWeb.FunSetDayMaster(DbConnection.strCompID, DbConnection.strUserID,
                            params[0], params[1]);
                }else {
                    return "nointernet";
                }
            } catch (Exception e) {
                return "catch";
            }

        }

        @Override
        protected void onPostExecute(String response) {
            // A fragment no longer shown has no activity to tell.
            if (getActivity() == null) {
                return;
            }
            // Only "true", in any letter case, counts as renewed. "catch" and any other reply fall
            // to the "Please try again" toast.
            if (response.equalsIgnoreCase("true")) {
                Toast.makeText(getActivity().getApplicationContext(), "Subscription renewed successfully", Toast.LENGTH_SHORT).show();
            } else if(response.equalsIgnoreCase("nointernet")){
                Toast.makeText(getActivity().getApplicationContext(), "Internet not connected", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(getActivity().getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();

        }
    }

}
