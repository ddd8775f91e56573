/*
 * Renders the messages of a live room: sender avatar and name, message text, an optional reply
 * header and a short timestamp. setFxs stores the analyst's name, id and avatar URL and redraws
 * the list. getView compares each message's sender with that id and with the logged-in user's
 * phone to choose the name and the avatar. Text passes through ToDBC, so full-width punctuation is
 * shown in its ASCII form.
 */
package com.valbeno.yueweipan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hyphenate.chatuidemo.DemoHelper;
import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.bean.httpresult.ZhiboMessageListResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ZhibolistAdapter extends BaseAdapter {

    protected Context mContext;
    private List<ZhiboMessageListResult.Data> dataList;
    /**
     * These non-null defaults keep the equals calls in getView working before setFxs is called.
     */
    private String fxsName = "";
    private String fxsId = "";
    private String fxsUrl = "";

    
    public ZhibolistAdapter(Context context, List<ZhiboMessageListResult.Data> dataList) {
    	this.mContext = context;
    	this.dataList = dataList;
    }

    public void setFxs(String name, String id, String url) {
    	this.fxsName = name;
    	this.fxsId = id;
    	this.fxsUrl = url;
    	
    	// notifyDataSetChanged makes the visible rows bind again, so their names and avatars pick
    	// up the new analyst.
    	notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return dataList.size();
    }
    
    @Override
    public ZhiboMessageListResult.Data getItem(int position) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_zhibolist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        
        ZhiboMessageListResult.Data data = dataList.get(position);
    	String name = "";
    	
    	// A sender that is neither the analyst nor the current user gets an empty name, and ivImg
    	// is not set, so a recycled row keeps its previous avatar.
    	if (data.getSend_user().equals(fxsId)) {
        	name = fxsName;
    		if (fxsUrl != null && !fxsUrl.equals("")) {
            	Picasso.with(mContext).load(fxsUrl).placeholder(R.mipmap.icon_nologin).into(holder.ivImg);
    		} else {
                holder.ivImg.setImageResource(R.mipmap.icon_nologin);
    		}
    	} else if (data.getSend_user().equals(VvApp.user.getPhone())){
        	name = "我";
        	Picasso.with(mContext).load(VvApp.user.img.getThumbnail()).placeholder(R.mipmap.icon_nologin).into(holder.ivImg);
    	}
    	
    	if (data.getText() != null) {
	    	System.out.println(data.getText());
    	}
    	
    	// This text is set for every message, and the reply branch below replaces it with the part
    	// from ")：" on. A null text is shown as "null" because of string concatenation.
    	holder.tvName.setText(ToDBC("           " + name + ": " + data.getText()));
    	
        if (data.getText() != null && data.getText().length() != 0) {
    		// Reply messages are expected in the form "回复 <user> (<tag>)：<body>". The tag goes to
    		// tvHf, the name shown is cut from ")：" onward, and the user between "回复 " and "(",
    		// trimmed, is looked up for a nick, so the space before "(" may be missing. lyHf is left
    		// unchanged when the text is empty.
    		if (data.getText().contains("回复") && data.getText().contains("(") && data.getText().contains(")：")) {
    			holder.lyHf.setVisibility(View.VISIBLE);
    			holder.tvHf.setText(data.getText().substring(data.getText().indexOf("(") + 1, data.getText().indexOf(")")));
    			holder.tvName.setText(ToDBC("           " + name + ": " + data.getText().substring(data.getText().indexOf(")："))));
    			holder.tvDes.setText(DemoHelper.getInstance().getUserInfo(data.getText().substring(data.getText().indexOf("回复 ") + 3, data.getText().indexOf("(")).trim()).getNick());
    		} else {
    			holder.lyHf.setVisibility(View.GONE);
    		}
        }
    	
    	String time = data.getTime();
    	if (time != null) {
        	// Expects the time as "<year>/<month>/<day> <hh:mm...>". Splitting the date part on
        	// "/" gives the month and the day, and the time part keeps its first five characters,
        	// so "Y/MM/DD hh:mm:ss" becomes "MM-DD" above "hh:mm". A null time shows dashes on
        	// both lines.
        	holder.tvTime.setText(time.split(" ")[0].split("/")[1] + "-" + time.split(" ")[0].split("/")[2] + "\n" + time.split(" ")[1].substring(0, 5));
    	} else {
        	holder.tvTime.setText("-" + "\n" + "-");
    	}
    	
        return convertView;
    }

    
    /**
     * Converts full-width characters to their ASCII forms. The ideographic space 12288 becomes a
     * normal space, and each char from 65281 to 65374 is moved down by 65248, so the full-width
     * colon "：" (65306) becomes ":" (58). All other characters pass through unchanged.
     */
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i< c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
 
            if (c[i]> 65280 && c[i]< 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
    
    
    static class ViewHolder {
    	@Bind(R.id.tv_time)
    	TextView tvTime;
    	@Bind(R.id.iv_img)
    	CircleImageView ivImg;
    	@Bind(R.id.tv_name)
    	TextView tvName;
    	@Bind(R.id.tv_hf)
    	TextView tvHf;
    	@Bind(R.id.tv_des)
    	TextView tvDes;
    	@Bind(R.id.ly_hf)
    	LinearLayout lyHf;
    	
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
