/*
 * Lists bound bank cards as rows that show the bank name and a masked card number. getView
 * inflates item_yinhangka only for a row without a tagged ViewHolder and keeps the holder in the
 * view's tag, so recycled rows skip inflation and view lookup. Only tvCardno and tvYinhang are
 * written; tvDate and tvYk keep whatever the layout or a previous item left in them.
 */
package com.valbeno.yueweipan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.newInterface.bean.QueryCardBindData;

import java.util.List;

public class YinhangkaAdapter extends BaseAdapter {

    protected Context mContext;
    private List<QueryCardBindData> dataList;
    
    public YinhangkaAdapter(Context context, List<QueryCardBindData> dataList) {
    	this.mContext = context;
    	this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }
    
    @Override
    public QueryCardBindData getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_yinhangka, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        
        QueryCardBindData data = dataList.get(position);

        // Masks the number: a space goes before every fourth character (indexes 3, 7, 11, 15 and
        // so on), and after the fourth space real digits replace stars. A 16-digit number comes
        // out as "*** **** **** **** 6" and a 19-digit one keeps its last four digits; an empty
        // number gives an empty string.
        char[]	cs=data.getCardNum().toCharArray(); 
    	String b = "";
    	int j = 0;
        for(int i=0; i<cs.length; i++){ 
        	if ((i + 1) % 4 == 0) {
        		b += " ";
        		j++;
        	}
        	
        	if (j < 4) {
            	b += "*";
        	} else {
        		b += cs[i];
        	}
        } 
        holder.tvCardno.setText(b);
        holder.tvYinhang.setText(data.getBankName());
        
        return convertView;
    }

    static class ViewHolder {
    	@Bind(R.id.tv_date)
    	TextView tvDate;
    	@Bind(R.id.tv_yinhang)
    	TextView tvYinhang;
    	@Bind(R.id.tv_cardno)
    	TextView tvCardno;
    	@Bind(R.id.tv_yk)
    	TextView tvYk;        

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
