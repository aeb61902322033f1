/*
 * Shows one list row per special visit, with the outlet name, contact person, mobile number and
 * visit date and time. getView inflates a row layout only when no recycled view is given and
 * caches its child views in a Holder kept in the view's tag. It then rebinds every value for the
 * current position. Tapping a row's upper area stores that outlet's id and name in static fields
 * of DbConnection and opens Activity_Category, so the chosen outlet reaches the next screen
 * through shared static state and not through intent extras.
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
import ralviro.com.onsightapp.Connection.DbConnection;
import ralviro.com.onsightapp.Model.SpecialSetOutlet;
import ralviro.com.onsightapp.R;

public class SpecialVisitAdapter extends BaseAdapter {
	/**
	 * The caller's list is kept by reference; getCount and getItem read it live at each call.
	 */
	ArrayList<SpecialSetOutlet> arrayOutlet;
	private Context mContext;
	private LayoutInflater layoutInflater;

	public SpecialVisitAdapter(Context c, ArrayList<SpecialSetOutlet> arrayOutlet) {
		mContext = c;
		this.arrayOutlet = arrayOutlet;
	}

	public int getCount() {
		return arrayOutlet.size();
	}

	public Object getItem(int position) {
		return arrayOutlet.get(position);
	}

	/**
	 * Every row reports id 0, so row ids cannot tell rows apart.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int pos, View view, ViewGroup parent) {
		final Holder holder;
		// Inflate and look up the child views once per new row; a recycled row reuses the Holder
		// from its tag, which saves repeated findViewById calls.
		if (view == null) {
			layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = layoutInflater.inflate(R.layout.specialvisit_list_cell, null);
			holder = new Holder();

			holder.header = (ImageView) view.findViewById(R.id.imgOutletListHeader);
			holder.name = (TextView) view.findViewById(R.id.listoutletname);
			holder.person = (TextView) view.findViewById(R.id.listcontactpname);
			holder.mobile = (TextView) view.findViewById(R.id.listcontactpcontactnumber);
			holder.visitdate = (TextView) view.findViewById(R.id.visitdate);
			holder.outletDetail = (ImageView) view.findViewById(R.id.imgOutletDetail);
			holder.llLower = (LinearLayout) view.findViewById(R.id.llLower);
			holder.llUpper = (RelativeLayout) view.findViewById(R.id.rlUpper);
			holder.llVisitDays = (LinearLayout) view.findViewById(R.id.llVisit);
			holder.llNoRequire = (LinearLayout) view.findViewById(R.id.llnoRequire);
			holder.llSales = (LinearLayout) view.findViewById(R.id.llSales);
			holder.llPromotion = (LinearLayout) view.findViewById(R.id.llPromotion);
			holder.ivDetails = (ImageView) view.findViewById(R.id.ivDetails);
			holder.rlTotal = (RelativeLayout) view.findViewById(R.id.rlTotal);
			view.setTag(holder);

		} else {
			holder = (Holder) view.getTag();
		}

		// Every field is set again on each bind, because a recycled view still shows the values of
		// the row it last displayed.
		holder.name.setText(arrayOutlet.get(pos).getOUTLETNAME());
		holder.person.setText(arrayOutlet.get(pos).getPERSONNAME());
		holder.mobile.setText(arrayOutlet.get(pos).getPERSONMOBILE());
		holder.visitdate.setText("Visit Date and Time : "+arrayOutlet.get(pos).getVDATE()+" @ "+arrayOutlet.get(pos).getVTIME());

			// The colour is taken from the outlet name, so the same outlet gets the same badge
			// colour on every bind. substring(0, 1) needs a non-empty name.
			int color = ColorGenerator.MATERIAL.getColor(arrayOutlet.get(pos).getOUTLETNAME());
			TextDrawable drawable = TextDrawable.builder().beginConfig().bold().endConfig().buildRound(arrayOutlet.get(pos).getOUTLETNAME().substring(0, 1), color);
			holder.header.setImageDrawable(drawable);

			TextDrawable drawablePlus = TextDrawable.builder().beginConfig().bold().endConfig().buildRoundRect("+", Color.parseColor("#A5D6A7"), 10);
			holder.outletDetail.setImageDrawable(drawablePlus);


			// The listener is replaced on each bind, so a recycled row's click uses the current
			// pos and not the position the view was first built for.
			holder.llUpper.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(mContext, Activity_Category.class);
					DbConnection.strOutletID=String.valueOf(arrayOutlet.get(pos).getOUTLETID());
					DbConnection.strOutletName=String.valueOf(arrayOutlet.get(pos).getOUTLETNAME());
					// FLAG_ACTIVITY_NEW_TASK lets startActivity run when mContext is not an
					// Activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(intent);
				}
			});

		AnimationUtils.loadAnimation(mContext, R.anim.slide_down);
		AnimationUtils.loadAnimation(mContext, R.anim.slide_up);

			return view;

	}

	/**
	 * Holds the child views of one inflated row so that later binds can reach them directly.
	 */
	public class Holder {

		TextView name;
		ImageView header;
		ImageView outletDetail;
		ImageView ivDetails;
		TextView visittime, visitdate;
		TextView person, mobile;
		LinearLayout llLower,llVisitDays,llNoRequire,llSales,llPromotion;
		RelativeLayout llUpper,rlTotal;
	}

}
