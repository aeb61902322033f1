/*
 * Binds Outlet objects to expandable outlet_list_cell rows, each with a letter badge and a lower
 * panel of actions. getView caches row views in a Holder on the view tag. On every bind it
 * attaches listeners that capture the row position. The badge opens Outlet_Detail with the Outlet
 * as an extra. The visit-days, no-requirement, sales, promotion and details entries first write
 * the outlet id and name into static DbConnection fields, then start their screens. Tapping the
 * upper part of the row shows or hides the lower panel.
 */
package ralviro.com.onsightapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;

import ralviro.com.onsightapp.Activity.Activity_Category;
import ralviro.com.onsightapp.Activity.NoRequirement;
import ralviro.com.onsightapp.Activity.Outlet_Detail;
import ralviro.com.onsightapp.Activity.PreferredVisitDays;
import ralviro.com.onsightapp.Activity.PromotionProduct;
import ralviro.com.onsightapp.Activity.SalesDemo;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

public class DisplayAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The caller's list is kept by reference; count and contents follow it on refresh.
     */
    ArrayList<Outlet> arrayOutlet;
    private LayoutInflater layoutInflater;

    public DisplayAdapter(Context c, ArrayList<Outlet> arrayOutlet) {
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
        // Every row id is 0; listeners locate the outlet by the captured position instead.
        return 0;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        // Expanded state of the lower panel, kept per getView call
        final boolean[] visible = new boolean[1];
        View vi = convertView;
        final Holder holder;
        // Only a new row is inflated and has its views looked up; a recycled row reuses the Holder
        // from its tag.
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
            holder.llNoRequire = vi.findViewById(R.id.llnoRequire);
            holder.llSales = vi.findViewById(R.id.llSales);
            holder.llPromotion = vi.findViewById(R.id.llPromotion);
            holder.ivDetails = vi.findViewById(R.id.ivDetails);

            holder.rlTotal = vi.findViewById(R.id.rlTotal);

            vi.setTag(holder);
        } else {
            holder = (Holder) vi.getTag();
        }
        holder.name.setText(arrayOutlet.get(pos).getOUTLETNAME());
        holder.person.setText(arrayOutlet.get(pos).getPERSONNAME());
        holder.mobile.setText(arrayOutlet.get(pos).getPERSONMOBILE());
        // The code gets a fixed prefix, so code A12 shows as "Site Code : A12".
        holder.outletCode.setText("Site Code : " + arrayOutlet.get(pos).getOUTLETCODE());

        // The badge color comes from the outlet name, so a given name gets the same color on each
        // bind.
        int color = ColorGenerator.MATERIAL.getColor(arrayOutlet.get(pos).getOUTLETNAME());
        // The header letter is the first character of the outlet name; an empty name gets a
        // blank badge.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .bold()
                .endConfig()
                .buildRound(arrayOutlet.get(pos).getOUTLETNAME().isEmpty() ? " " : arrayOutlet.get(pos).getOUTLETNAME().substring(0, 1), color);
        holder.header.setImageDrawable(drawable);

        // A "+" badge on a light green rounded rectangle with corner radius 10.
        TextDrawable drawablePlus = TextDrawable.builder()
                .beginConfig()
                .bold()
                .endConfig()
                .buildRoundRect("+", Color.parseColor("#A5D6A7"), 10);
        holder.outletDetail.setImageDrawable(drawablePlus);

        // The row's outlet opens read-only: the caller tag "OutletList" hides the submit button.
        holder.header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent myIntent = new Intent(mContext, Outlet_Detail.class);
                // The Outlet must be Serializable or Parcelable to go into an intent extra.
                myIntent.putExtra("Outlet", arrayOutlet.get(pos));
                myIntent.putExtra("CalledFrom", "OutletList");
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(myIntent);
            }
        });

        // Instead of intent extras, the outlet id and name go into static DbConnection fields, and
        // each tap overwrites them with this row's values before the screen starts. String.valueOf
        // turns a numeric id such as 42 into "42".
        holder.llVisitDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(mContext, PreferredVisitDays.class);
                DbConnection.strOutletID = String.valueOf(arrayOutlet.get(pos).getOUTLETID());
                DbConnection.strOutletName = String.valueOf(arrayOutlet.get(pos).getOUTLETNAME());
                // Lets startActivity run from a context that is not an Activity.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(myIntent);
            }
        });

        // Same hand-off as visit days: store this row's id and name statically, then open
        // NoRequirement.
        holder.llNoRequire.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(mContext, NoRequirement.class);
                DbConnection.strOutletID = String.valueOf(arrayOutlet.get(pos).getOUTLETID());
                DbConnection.strOutletName = String.valueOf(arrayOutlet.get(pos).getOUTLETNAME());
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(myIntent);
            }
        });

        // Name and id are written in the other order here, but both are set before startActivity.
        holder.llSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(mContext, SalesDemo.class);
                DbConnection.strOutletName = String.valueOf(arrayOutlet.get(pos).getOUTLETNAME());
                DbConnection.strOutletID = String.valueOf(arrayOutlet.get(pos).getOUTLETID());
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(myIntent);
            }
        });

        // Stores this row's outlet in the static fields, then opens PromotionProduct.
        holder.llPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(mContext, PromotionProduct.class);
                DbConnection.strOutletName = String.valueOf(arrayOutlet.get(pos).getOUTLETNAME());
                DbConnection.strOutletID = String.valueOf(arrayOutlet.get(pos).getOUTLETID());
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(myIntent);
            }
        });

        // The details icon sets the same two static fields and opens Activity_Category.
        holder.ivDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(mContext, Activity_Category.class);
                DbConnection.strOutletID = String.valueOf(arrayOutlet.get(pos).getOUTLETID());
                DbConnection.strOutletName = String.valueOf(arrayOutlet.get(pos).getOUTLETNAME());
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(myIntent);
            }
        });

        AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
        AnimationUtils.loadAnimation(mContext, R.anim.slide_up);

        // Each tap flips the flag and shows or hides the lower panel. The flag starts false on
        // every bind, so the first tap after a bind sets the panel VISIBLE.
        holder.llUpper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                visible[0] = !visible[0];

                if (visible[0]) {
                    holder.llLower.setVisibility(View.VISIBLE);
                } else {
                    holder.llLower.setVisibility(View.GONE);
                }

            }
        });
        return vi;
    }

    /**
     * Caches every row view that getView binds or hangs a listener on, including the action
     * entries in the lower panel.
     */
    public class Holder {
        ImageView header, outletDetail, ivDetails;
        TextView name, person, mobile, outletCode;
        LinearLayout llLower, llVisitDays, llNoRequire, llSales, llPromotion;
        RelativeLayout llUpper, rlTotal;
    }

}
