/*
 * Supplies a list view with one row per DiseaseInfo, inflating R.layout.diseaselist and filling
 * its text views. Rows are recycled: a ViewHolder kept in each row's tag caches the TextViews, so
 * reused rows skip findViewById. The list is stored by reference, so the count and rows follow
 * later changes to it.
 */
package com.renvoro.health.customer100.service.NiaoDaiFu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvoro.health.customer100.R;

import java.util.List;

public class MyAdapter extends BaseAdapter {
	private LayoutInflater mInflater;// 得到一个LayoutInfalter对象用来导入布局

	private List<DiseaseInfo> mlist;

	public MyAdapter(Context context, List<DiseaseInfo> mlist) {
		this.mlist = mlist;
		this.mInflater = LayoutInflater.from(context);

	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public Object getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when none is offered for reuse; a reused row came from this
		// adapter, so its tag holds a ViewHolder.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.diseaselist, null);
			holder.tx1 = (TextView) convertView.findViewById(R.id.disease_id);
			holder.tx2 = (TextView) convertView.findViewById(R.id.disease_name);
			holder.tx3 = (TextView) convertView
					.findViewById(R.id.disease_intro);
			holder.tx4 = (TextView) convertView.findViewById(R.id.disease_desc);
			holder.tx5 = (TextView) convertView
					.findViewById(R.id.disease_status);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		DiseaseInfo o = mlist.get(position);
		holder.tx1.setText(o.disease_id);
		// Appending "" turns a null field into the text "null"; the id above is passed as it is.
		holder.tx2.setText(o.disease_name + "");
		holder.tx3.setText(o.disease_intro + "");
		holder.tx4.setText(o.disease_desc + "");
		holder.tx5.setText(o.disease_status + "");
		return convertView;
	}

	/**
	 * getView fills tx1 to tx5 with the id, name, intro, description and status.
	 */
	public class ViewHolder {
		public TextView tx1;
		public TextView tx2;
		public TextView tx3;
		public TextView tx4;
		public TextView tx5;
		public TextView tx6;
		public TextView tx7;
		public TextView tx8;
		public TextView tx9;
		public TextView tx10;
		public TextView tx11;
		public TextView tx12;
		public TextView tx13;
	}

}
