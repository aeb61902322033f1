/*
 * Lists showcase types, one row_showcase row per ShowcaseTypeList, showing the description next to
 * a round badge of its first letter. Rows are recycled through a Holder kept in the view's tag.
 * Each bind attaches a click listener to the upper layout that opens Testimonial with the row's
 * description as the "showcasedes" extra; the description is the only value passed on.
 */
package ralviro.com.onsightapp.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;

import java.util.ArrayList;

import ralviro.com.onsightapp.Activity.Testimonial;
import ralviro.com.onsightapp.Model.ShowcaseTypeList;
import ralviro.com.onsightapp.R;

public class MyShowcaseAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    ArrayList<ShowcaseTypeList> arrayShowcase;

    public MyShowcaseAdapter(Context mContext, ArrayList<ShowcaseTypeList> arrayShowcase) {
        this.mContext = mContext;
        this.arrayShowcase = arrayShowcase;
    }

    @Override
    public int getCount() {
        return arrayShowcase.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayShowcase.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup group) {
        Holder holder;
        if (view==null){
            layoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view=layoutInflater.inflate(R.layout.row_showcase, null);

            holder=new Holder();
            holder.showcasename=(TextView)view.findViewById(R.id.showcasename);
            holder.header=(ImageView)view.findViewById(R.id.imgshowcaseListHeader);
            holder.rlUpper=(RelativeLayout) view.findViewById(R.id.rlUpper);
            view.setTag(holder);
        }else {
            holder=(Holder)view.getTag();
        }
        // Set on every call, so a recycled row does not keep the previous description.
        holder.showcasename.setText(arrayShowcase.get(pos).getsHOWDESC());

        // color derived from the showcase description
        int color = ColorGenerator.MATERIAL.getColor(arrayShowcase.get(pos).getsHOWDESC());
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .bold()
                .endConfig()
                .buildRound(arrayShowcase.get(pos).getsHOWDESC().substring(0, 1), color);

        holder.header.setImageDrawable(drawable);
        // Replaced on each bind so the listener's captured pos matches the row's current item.
        holder.rlUpper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,Testimonial.class);
                intent.putExtra("showcasedes",arrayShowcase.get(pos).getsHOWDESC());
                // The new-task flag lets startActivity work when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    public class Holder {
        ImageView header;
        TextView showcasename;
        RelativeLayout rlUpper;
    }
}
