/*
 * Shows a list of outlets, one row per Outlet, using the BaseAdapter recycling pattern. getView
 * inflates outlet_list_cell only when the list passes no reusable view, caches the row's child
 * views in a Holder stored as the view's tag, and then refills the cached views from the outlet at
 * that position on every call. Each row shows the outlet name, contact person, mobile number and
 * site code, a round badge with the name's first letter, and a green "+" badge. The list is held
 * by reference, so later getCount and getItem calls see changes made to it.
 */
package ralviro.com.onsightapp.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;

import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

public class DistributprDisplayAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    ArrayList<Outlet> arrayOutlet;

    /**
     * Keeps the given list itself rather than a copy; the Context is used later to obtain the
     * layout inflater.
     */
    public DistributprDisplayAdapter(Context mContext, ArrayList<Outlet> arrayOutlet) {
        this.mContext = mContext;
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
        return 0;
    }

    @Override
    public View getView(int pos, View view, ViewGroup group) {
        Holder holder;
        // A null view means there is no row to recycle; only then is the layout inflated and its
        // child views looked up, so scrolling does not repeat findViewById.
        if (view==null){
            layoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view=layoutInflater.inflate(R.layout.outlet_list_cell, null);

            holder=new Holder();
            holder.header=(ImageView)view.findViewById(R.id.imgOutletListHeader);
            holder.name=(TextView)view.findViewById(R.id.listoutletname);
            holder.person=(TextView)view.findViewById(R.id.listcontactpname);
            holder.mobile=(TextView)view.findViewById(R.id.listcontactpcontactnumber);
            holder.outletCode=(TextView)view.findViewById(R.id.outletcode);
            holder.outletDetail=(ImageView)view.findViewById(R.id.imgOutletDetail);
            holder.llLower=(LinearLayout) view.findViewById(R.id.llLower);
            holder.llUpper=(RelativeLayout) view.findViewById(R.id.rlUpper);
            holder.llVisitDays=(LinearLayout) view.findViewById(R.id.llVisit);
            holder.llNoRequire=(LinearLayout) view.findViewById(R.id.llnoRequire);
            holder.llSales=(LinearLayout) view.findViewById(R.id.llSales);
            holder.llPromotion=(LinearLayout) view.findViewById(R.id.llPromotion);
            holder.ivDetails=(ImageView) view.findViewById(R.id.ivDetails);
            holder.rlTotal=(RelativeLayout) view.findViewById(R.id.rlTotal);

            // Hidden only when the row is first built; nothing below shows it again, so recycled
            // rows keep it gone.
            holder.ivDetails.setVisibility(View.GONE);

            view.setTag(holder);
        }else {
            // Recycled row: the Holder saved as its tag still points at that row's child views.
            holder=(Holder)view.getTag();
        }

        // Every visible field is set again for the current position, because a recycled row still
        // holds the previous outlet's text.
        holder.name.setText(arrayOutlet.get(pos).getOUTLETNAME());
        holder.person.setText(arrayOutlet.get(pos).getPERSONNAME());
        holder.mobile.setText(arrayOutlet.get(pos).getPERSONMOBILE());
        // Example: an outlet code of ABC12 is displayed as "Site Code : ABC12".
        holder.outletCode.setText("Site Code : " + arrayOutlet.get(pos).getOUTLETCODE());

        // color derived from the outlet name
        int color = ColorGenerator.MATERIAL.getColor(arrayOutlet.get(pos).getOUTLETNAME());
        // The badge letter is the first character of the name, so "Metro Store" gives a bold "M"
        // inside a circle of the colour picked above; ColorGenerator maps the same name to the
        // same colour.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .bold()
                .endConfig()
                .buildRound(arrayOutlet.get(pos).getOUTLETNAME().substring(0, 1), color);

        holder.header.setImageDrawable(drawable);

        // "+" badge
        TextDrawable drawablePlus = TextDrawable.builder()
                .beginConfig()
                .bold()

                .endConfig()
                .buildRoundRect("+", Color.parseColor("#A5D6A7"),10);
        // Rounded rectangle with corner radius 10, the same light green on every row.
        holder.outletDetail.setImageDrawable(drawablePlus);

        Animation slidedown=AnimationUtils.loadAnimation(mContext,R.anim.slide_down);
        Animation slideup=AnimationUtils.loadAnimation(mContext,R.anim.slide_up);

        return view;
    }

    /**
     * Caches the row's child views so a recycled row skips the lookups.
     */
    public class Holder {


        ImageView ivDetails, header, outletDetail;
        TextView name, person, mobile, outletCode;
        RelativeLayout llUpper, rlTotal;
        LinearLayout llLower,llVisitDays,llNoRequire,llSales,llPromotion;
    }
}
