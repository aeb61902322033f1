/*
 * Shows a list of highlight strings in a RecyclerView, each as a bulleted line in row_highlights.
 * onCreateViewHolder inflates the row, and the holder binds its TextView through ButterKnife.
 * onBindViewHolder only sets the text for the position.
 */
package ralviro.com.onsightapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.R;

public class HighlightAdapter extends RecyclerView.Adapter<HighlightAdapter.HightViewHolder> {

    Context context;
    ArrayList<String> arrayListHighlight;
    DbConnection oDb;

    public HighlightAdapter(Context context, ArrayList<String> arrayListHighlight) {
        this.context = context;
        this.arrayListHighlight = arrayListHighlight;
        oDb = new DbConnection(context);
    }

    @NonNull
    @Override
    public HightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent to get its layout parameters but is not attached,
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_highlights, parent, false);
        return new HightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HightViewHolder holder, int position) {
        // Prefixes a bullet and three spaces: "Sales up" shows as "•   Sales up".
        holder.tvHightlight.setText("\u2022   " + arrayListHighlight.get(position));
    }

    @Override
    public int getItemCount() {
        return arrayListHighlight.size();
    }

    public class HightViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvHighlight) TextView tvHightlight;

        public HightViewHolder(@NonNull View view) {
            super(view);
            // Fills tvHightlight from R.id.tvHighlight through the matching ViewBinding class;
            // this must run before onBindViewHolder uses the field.
            ButterKnife.bind(this,view);
        }
    }
}
