/*
 * Lists outlets with their status details, one my_outlet_status_list_cell row each. A row shows
 * the outlet name, route name, contact person and mobile, an optional remark, and a round badge
 * with the name's first letter. getView inflates only when no row is offered for reuse, keeps the
 * child views in a Holder set as the tag, and sets every field again for the given position.
 */
package ralviro.com.onsightapp.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;

import ralviro.com.onsightapp.Model.Outlet;
import ralviro.com.onsightapp.R;

public class OutletStatusAdapter extends BaseAdapter {

    Context context;
    ArrayList<Outlet> arrOutlet;


    LayoutInflater inflater;

    /**
     * Keeps the caller's list itself; the Context supplies the inflater in getView.
     */
    public OutletStatusAdapter(Context context, ArrayList<Outlet> arrOutlet ) {
        this.context = context;
        this.arrOutlet = arrOutlet;
    }

    @Override
    public int getCount() {
        return  arrOutlet.size();
    }

    @Override
    public Object getItem(int position) {
        return arrOutlet.get(position);

    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        Holder holder;
        // A row is built and its views looked up only once; reused rows get their Holder back from
        // the tag.
        if (view == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.my_outlet_status_list_cell, null);

            holder = new Holder();
            holder.name = (TextView) view.findViewById(R.id.myoutletTextView);
            holder.myoutletRemark = (TextView) view.findViewById(R.id.myoutletRemark);
            holder.layoutremark=(LinearLayout) view.findViewById(R.id.layoutremark);
            holder.outletRemark=(TextView) view.findViewById(R.id.outletRemark);
            holder.headerImage = (ImageView) view.findViewById(R.id.myoutletImageView);
            holder.myoutletRouteName = (TextView) view.findViewById(R.id.myoutletRouteName);
            holder.outletpersonname = (TextView) view.findViewById(R.id.outletpersonname);
            holder.outletpermob = (TextView) view.findViewById(R.id.outletpermob);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }



        holder.name.setText(arrOutlet.get(position).getOUTLETNAME());
        holder.myoutletRouteName.setText(arrOutlet.get(position).getROUTENAME());
        // The person label ends in " : " so it reads as a prefix to the mobile in the next view; a
        // person "Manager" shows as "Manager : " followed by the mobile text.
        holder.outletpersonname.setText(arrOutlet.get(position).getPERSONNAME() + " : ");
        holder.outletpermob.setText(arrOutlet.get(position).getPERSONMOBILE());
        // A remark shows both the remark text and its label, and a null remark hides both. Both
        // branches set visibility because a recycled row may still carry the previous outlet's
        // setting. An empty remark string is not null, so it keeps the label visible with blank
        // text.
        if(arrOutlet.get(position).getREMARK()!=null){
            holder.myoutletRemark.setVisibility(View.VISIBLE);
            holder.outletRemark.setVisibility(View.VISIBLE);
            holder.myoutletRemark.setText(arrOutlet.get(position).getREMARK());

        }else{
            holder.myoutletRemark.setVisibility(View.GONE);
            holder.outletRemark.setVisibility(View.GONE);
        }



        // An empty name skips the badge, which keeps substring(0, 1) from running on an empty
        // string.
        if(!arrOutlet.get(position).getOUTLETNAME().equalsIgnoreCase("")) {
            // The colour is chosen from the name, so the same name gets the same colour, and "City
            // Mart" gives a bold "C".
            int color = ColorGenerator.MATERIAL.getColor(arrOutlet.get(position).getOUTLETNAME());
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .bold()
                    .endConfig()
                    .buildRound(arrOutlet.get(position).getOUTLETNAME().substring(0, 1), color);
            holder.headerImage.setImageDrawable(drawable);
        }



        return view;

    }



    /**
     * Caches the row's child views between getView calls.
     */
    class Holder {
        TextView name, myoutletRemark;
        LinearLayout layoutremark;
        TextView outletRemark;
        TextView myoutletRouteName;
        ImageView headerImage;
        TextView outletpersonname;
        TextView outletpermob;

    }

}
