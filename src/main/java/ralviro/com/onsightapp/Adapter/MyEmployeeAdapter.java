/*
 * Lists employees from MyEmp objects, one row_junior_employee row each, showing the name beside a
 * round badge of its first letter. Rows are recycled through a Holder kept in the view's tag. Each
 * bind sets a click listener on the upper layout that opens ViewJrAttendenceLoc for that employee,
 * passing the employee id and name as intent extras.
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

import ralviro.com.onsightapp.Activity.ViewJrAttendenceLoc;
import ralviro.com.onsightapp.Model.MyEmp;
import ralviro.com.onsightapp.R;

public class MyEmployeeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater layoutInflater;
    ArrayList<MyEmp> arrayEmp;

    public MyEmployeeAdapter(Context mContext, ArrayList<MyEmp> arrayEmp) {
        this.mContext = mContext;
        this.arrayEmp = arrayEmp;
    }

    @Override
    public int getCount() {
        return arrayEmp.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayEmp.get(position);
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
            view=layoutInflater.inflate(R.layout.row_junior_employee, null);

            holder=new Holder();
            holder.name=(TextView)view.findViewById(R.id.personname);
            holder.header=(ImageView)view.findViewById(R.id.imgOutletListHeader);
            holder.rlUpper=(RelativeLayout) view.findViewById(R.id.rlUpper);
            view.setTag(holder);
        }else {
            // Reused row: its Holder already points at the child views, and only the content below
            // changes.
            holder=(Holder)view.getTag();
        }

        holder.name.setText(arrayEmp.get(pos).getEMPNAME());
        // color derived from the employee name
        int color = ColorGenerator.MATERIAL.getColor(arrayEmp.get(pos).getEMPNAME());
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .bold()
                .endConfig()
                .buildRound(arrayEmp.get(pos).getEMPNAME().substring(0, 1), color);

        holder.header.setImageDrawable(drawable);
        // A new listener replaces the old one on every bind, so a recycled row opens the employee
        // now at pos, not the one it showed before.
        holder.rlUpper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ViewJrAttendenceLoc.class);
                intent.putExtra("selectedemployee",arrayEmp.get(pos).getEMPID());
                intent.putExtra("selectedemployeename",arrayEmp.get(pos).getEMPNAME());
                // Needed when the Context is not an Activity, because starting an activity from
                // such a context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
        return view;
    }

    public class Holder {
        ImageView header;
        TextView name;
        RelativeLayout rlUpper;
    }
}
