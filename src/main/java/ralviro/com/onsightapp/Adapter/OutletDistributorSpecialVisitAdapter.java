/*
 * Lists outlets so that a special visit can be arranged. Each row, built from outlet_list_cell,
 * shows the outlet name, contact person, mobile, site code, a round initial badge and a green "+"
 * badge. getView inflates a row only when none is passed for reuse, caches its child views in a
 * Holder stored as the tag, and refills them for the position on each call. Tapping a row's upper
 * layout stores that outlet's id in the static DbConnection.strOutletID and then starts
 * SetSpecialVisit, so the chosen outlet travels through that shared field rather than through the
 * intent.
 */
package ralviro.com.onsightapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;
import java.util.Calendar;

import ralviro.com.onsightapp.Activity.SetSpecialVisit;
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

public class OutletDistributorSpecialVisitAdapter extends BaseAdapter {
    private Context mContext;

    private LayoutInflater layoutInflater;
    ArrayList<Outlet> arrayOutlet;


    /**
     * Holds the caller's list by reference; mContext is used later for the inflater and to start
     * the activity.
     */
    public OutletDistributorSpecialVisitAdapter(Context mContext, ArrayList<Outlet> arrayOutlet) {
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
    public View getView(final int pos, View view, ViewGroup group) {
        final OutletDistributorSpecialVisitAdapter.Holder holder;
        // Only a fresh row is inflated and searched; a recycled row reuses the Holder from its
        // tag.
        if (view==null){
            layoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view=layoutInflater.inflate(R.layout.outlet_list_cell, null);

            holder=new OutletDistributorSpecialVisitAdapter.Holder();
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

            // Hidden once, when the row is created; no later line shows it, so recycled rows keep
            // it hidden.
            holder.ivDetails.setVisibility(View.GONE);


            view.setTag(holder);
        }else {
            holder=(OutletDistributorSpecialVisitAdapter.Holder)view.getTag();
        }

        // All text is set again for the current position, because a recycled row still shows its
        // previous outlet.
        holder.name.setText(arrayOutlet.get(pos).getOUTLETNAME());
        holder.person.setText(arrayOutlet.get(pos).getPERSONNAME());
        holder.mobile.setText(arrayOutlet.get(pos).getPERSONMOBILE());
        // Example: outlet code 1042 shows as "Site Code : 1042".
        holder.outletCode.setText("Site Code : "+ arrayOutlet.get(pos).getOUTLETCODE());

        // color derived from the outlet name
        int color = ColorGenerator.MATERIAL.getColor(arrayOutlet.get(pos).getOUTLETNAME());
        // An empty outlet name gets a blank badge, as substring(0, 1) would throw on it.
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .bold()
                .endConfig()
                .buildRound(arrayOutlet.get(pos).getOUTLETNAME().isEmpty() ? " " : arrayOutlet.get(pos).getOUTLETNAME().substring(0, 1), color);

        // The badge pairs the name-derived colour with the first letter, so "Metro Store" gives a
        // bold "M", and an outlet keeps the same colour as the list scrolls.
        holder.header.setImageDrawable(drawable);

        // "+" badge
        TextDrawable drawablePlus = TextDrawable.builder()
                .beginConfig()
                .bold()

                .endConfig()

                .buildRoundRect("+", Color.parseColor("#A5D6A7"),10);


        // Rounded rectangle with corner radius 10, identical on every row.
        holder.outletDetail.setImageDrawable(drawablePlus);

        final Animation slidedown=AnimationUtils.loadAnimation(mContext,R.anim.slide_down);
        final Animation slideup=AnimationUtils.loadAnimation(mContext,R.anim.slide_up);





        // Set again on each bind, replacing the listener from the row's earlier use, so the
        // captured pos matches what the row now shows.
        holder.llUpper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               Intent intent=new Intent(mContext, SetSpecialVisit.class);
                // Written to a static field before the activity starts. Because there is only one
                // shared value, the most recently tapped outlet replaces any earlier one.
                DbConnection.strOutletID = String.valueOf(arrayOutlet.get(pos).getOUTLETID());
                // Needed for startActivity when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });






        return view;
    }


    /**
     * Caches the row's child views found in getView.
     */
    public class Holder{


        ImageView ivDetails, header, outletDetail;
        TextView name, person, mobile, outletCode;
        RelativeLayout llUpper, rlTotal;
        LinearLayout llLower,llVisitDays,llNoRequire,llSales,llPromotion;
    }

    static final int TIME_DIALOG_ID = 0;
    static final int DATE_DIALOG_ID = 1;
    Button btnTest;
    private int pYear;
    private int pMonth;
    private int pDay;
    Calendar cal;
    private TextView tvFromDate;
    private TextView tvToDate;
}
