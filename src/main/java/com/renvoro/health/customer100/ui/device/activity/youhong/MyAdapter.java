/*
 * Shows a list of HistoryHrInfo records as rows, each with a date and twelve numbers, hr1 to hr12.
 * getView reuses a recycled row when Android hands one back. The row's TextViews are kept in a
 * ViewHolder stored as the row's tag, so findViewById runs only when a row is first inflated.
 * getCount, getItem and getView all read the same list held from the constructor, so later changes
 * to that list change what the adapter reports.
 */
package com.renvoro.health.customer100.ui.device.activity.youhong;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renvoro.health.customer100.R;

import java.util.List;

public class MyAdapter extends BaseAdapter
{
    /**
     * Held by reference, not copied; it must be non-null because getCount calls size on it
     * directly.
     */
    private List<HistoryHrInfo> mlist;
 
    private LayoutInflater mInflater;
    
    public MyAdapter(Context context, List<HistoryHrInfo> mlist)
    {
    	this.mlist = mlist;
        mInflater = LayoutInflater.from(context);
    }
 
    @Override
    public int getCount()
    {
        return mlist.size();
    }
 
    @Override
    public Object getItem(int position)
    {
        return mlist.get(position);
    }
 
    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so an id stays tied to one record only while the list
        // order is unchanged.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;
        // A null convertView means no recycled row is available, so a row is inflated and its
        // thirteen views are looked up once; otherwise the cached holder is reused.
        if (convertView == null)
        {   
            
            holder = new ViewHolder();
            // With a null root, the layout parameters declared on the item layout's root are not
            // applied against the list.
            convertView = mInflater.inflate(R.layout.history_hr_item, null);
            holder.tx1 = (TextView)convertView.findViewById(R.id.date);	  
            holder.tx2 = (TextView)convertView.findViewById(R.id.history_hr1);
            holder.tx3 = (TextView)convertView.findViewById(R.id.history_hr2);
            holder.tx4 = (TextView)convertView.findViewById(R.id.history_hr3);
            holder.tx5 = (TextView)convertView.findViewById(R.id.history_hr4);
            holder.tx6 = (TextView)convertView.findViewById(R.id.history_hr5);
            holder.tx7 = (TextView)convertView.findViewById(R.id.history_hr6);
            
            holder.tx8 = (TextView)convertView.findViewById(R.id.history_hr7);
            holder.tx9 = (TextView)convertView.findViewById(R.id.history_hr8);
            holder.tx10 = (TextView)convertView.findViewById(R.id.history_hr9);
            holder.tx11 = (TextView)convertView.findViewById(R.id.history_hr10);
            holder.tx12 = (TextView)convertView.findViewById(R.id.history_hr11);
            holder.tx13 = (TextView)convertView.findViewById(R.id.history_hr12);
           
            // The tag is what lets the else branch recover the views without another lookup.
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        
        HistoryHrInfo bean = mlist.get(position);
        holder.tx1.setText(bean.date);
        // Joining with "" turns each value into its text, e.g. 72 shows as "72"; a bare int passed
        // to setText would be read as a string resource id.
        holder.tx2.setText(""+bean.hr1);
        holder.tx3.setText(""+bean.hr2);
        holder.tx4.setText(""+bean.hr3);
        holder.tx5.setText(""+bean.hr4);
        holder.tx6.setText(""+bean.hr5);
        holder.tx7.setText(""+bean.hr6); 
        
        holder.tx8.setText(""+bean.hr7);
        holder.tx9.setText(""+bean.hr8);
        holder.tx10.setText(""+bean.hr9);
        holder.tx11.setText(""+bean.hr10);
        holder.tx12.setText(""+bean.hr11);
        holder.tx13.setText(""+bean.hr12);
        
        return convertView;
    }
 
    /**
     * tx1 holds the date view; tx2 to tx13 hold the views for hr1 to hr12, in that order.
     */
    public   class ViewHolder
    {
        public   TextView tx1;
        public   TextView tx2;
        public   TextView tx3;
        public   TextView tx4;
        public   TextView tx5;
        public   TextView tx6;
        public   TextView tx7;
        public   TextView tx8;
        public   TextView tx9;
        public   TextView tx10;
        public   TextView tx11;
        public   TextView tx12;
        public   TextView tx13;
    }}
