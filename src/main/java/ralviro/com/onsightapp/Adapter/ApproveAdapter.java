/*
 * Binds a list of Outlet objects to outlet_list_cell rows in a ListView, showing the outlet name,
 * contact person, mobile and site code next to a round letter badge. getView reuses recycled rows
 * through the Holder stored in the view tag. Tapping the badge opens Outlet_Detail for that row's
 * outlet. The adapter holds no state beyond the list it was given.
 */
package ralviro.com.onsightapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;

import ralviro.com.onsightapp.Activity.Outlet_Detail;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

public class ApproveAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is kept by reference, so rows follow later changes to it once the list
     * view refreshes.
     */
    ArrayList<Outlet> arrayOutlet;
    private LayoutInflater layoutInflater;

    public ApproveAdapter(Context c, ArrayList<Outlet> arrayOutlet) {
        mContext = c;
        this.arrayOutlet = arrayOutlet;
    }
    @Override
    public int getCount() {
        return arrayOutlet.size();
    }
    @Override
    public Object getItem(int position) {
        return arrayOutlet.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Every row id is 0; rows are identified only by position.
        return 0;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        View vi = convertView;
        final Holder holder;
        // Inflates and caches views only for a new row; a recycled row gets its holder back from
        // the tag.
        if (convertView == null) {
            layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = layoutInflater.inflate(R.layout.outlet_list_cell, null);
            holder = new Holder();

            holder.header = vi.findViewById(R.id.imgOutletListHeader);
            holder.name = vi.findViewById(R.id.listoutletname);
            holder.person = vi.findViewById(R.id.listcontactpname);
            holder.mobile = vi.findViewById(R.id.listcontactpcontactnumber);
            holder.outletCode = vi.findViewById(R.id.outletcode);
            holder.outletDetail = vi.findViewById(R.id.imgOutletDetail);
            holder.llLower = vi.findViewById(R.id.llLower);
            holder.llUpper = vi.findViewById(R.id.rlUpper);
            holder.llVisitDays = vi.findViewById(R.id.llVisit);


            vi.setTag(holder);
        } else {
            holder = (Holder) vi.getTag();
        }
        holder.name.setText(arrayOutlet.get(pos).getOUTLETNAME());
        holder.person.setText(arrayOutlet.get(pos).getPERSONNAME());
        holder.mobile.setText(arrayOutlet.get(pos).getPERSONMOBILE());
        // The code gets a fixed prefix, so code A12 shows as "Site Code : A12".
        holder.outletCode.setText("Site Code : " + arrayOutlet.get(pos).getOUTLETCODE());

        // The badge color is computed from the outlet name, so the same name gets the same color
        // on every bind.
        int color = ColorGenerator.MATERIAL.getColor(arrayOutlet.get(pos).getOUTLETNAME());
        // The header letter is the first character of the outlet name; an empty name gets a
        // blank badge.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .bold()
                .endConfig()
                .buildRound(arrayOutlet.get(pos).getOUTLETNAME().isEmpty() ? " " : arrayOutlet.get(pos).getOUTLETNAME().substring(0, 1), color);
        holder.header.setImageDrawable(drawable);

        // A "+" on a light green rounded rectangle with corner radius 10.
        TextDrawable drawablePlus = TextDrawable.builder()
                .beginConfig()
                .bold()
                .endConfig()
                .buildRoundRect("+", Color.parseColor("#A5D6A7"), 10);
        holder.outletDetail.setImageDrawable(drawablePlus);

        // Set again on each bind, which replaces the old listener, so a recycled row opens the
        // outlet now in its position.
        holder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's outlet opens read-only: the caller tag "OutletList" hides the submit
                // button.
                Intent myIntent = new Intent(mContext, Outlet_Detail.class);
                // Passing an Outlet as an extra needs it to be Serializable or Parcelable, the
                // only object forms putExtra accepts.
                myIntent.putExtra("Outlet", arrayOutlet.get(pos));
                myIntent.putExtra("CalledFrom", "OutletList");
                // Needed for startActivity when mContext is not an Activity, such as an
                // application context.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(myIntent);
            }
        });
        return vi;
    }

    /**
     * Caches the row's views. Only header, name, person, mobile, outletCode and outletDetail are
     * bound here.
     */
    public class Holder {
        ImageView header, outletDetail;
        TextView name, person, mobile, outletCode;
        LinearLayout llLower, llVisitDays;
        RelativeLayout llUpper;
    }
}
