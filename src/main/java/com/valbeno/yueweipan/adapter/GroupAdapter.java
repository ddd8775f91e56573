/*
 * Lists chat groups, one row per GroupResult.Info, showing an image, the theme, the member count
 * and a points threshold, plus an enter control. Tapping enter calls into with the group's
 * required points and id. A user who is not logged in is sent to LoginActivty. Otherwise the user
 * is loaded by phone number: if their points fall short, a dialog offers the points popup anchored
 * at vTop; if not, the user is added to the group and the chat opens.
 */
package com.valbeno.yueweipan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.aty.LoginActivty;
import com.valbeno.yueweipan.bean.httpresult.GroupResult;
import com.valbeno.yueweipan.bean.httpresult.UserResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.JifenUtils;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.ToastUtils;
import com.valbeno.yueweipan.util.UIHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupAdapter extends BaseAdapter {
	private List<GroupResult.Info> dataList;
	protected Context mContext;
	/**
	 * Anchor handed to showJifenGuizePopupWindow from the low-points dialog; it is null until
	 * setvTop is called.
	 */
	private  View vTop=null;
	public GroupAdapter(Context context, List<GroupResult.Info> dataList) {
		this.mContext = context;
		this.dataList = dataList;
	}

	public void setvTop(View vTop) {
		this.vTop = vTop;
	}

	@Override
	public int getCount() {
		return this.dataList.size();
	}

	@Override
	public GroupResult.Info getItem(int position) {
		return this.dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	static class ViewHolder {
		@Bind(R.id.iv_img)
		CircleImageView ivImg;

		@Bind(R.id.tv_name)
		TextView tvName;

		@Bind(R.id.tv_xz)
		TextView tvXz;

		@Bind(R.id.tv_num)
		TextView tvNum;

		@Bind(R.id.tv_into)
		TextView tvInto;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	@Override
	public View getView(final int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		// A recycled row is reused only when its tag holds a ViewHolder; otherwise item_group is
		// inflated unattached and a new holder is tagged onto it.
		if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_group, viewGroup, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}
		final GroupResult.Info data = dataList.get(i);
		holder.tvName.setText(data.getTheme());
		holder.tvNum.setText("人数: "+data.getNum()+"人");
		// Example: integral 100 shows in the limit text as 积分达100以上可进入.
		holder.tvXz.setText("限制: 积分达"+data.getIntegral()+"以上可进入");
		// A null url falls back to icon_nologin, which also clears an image left on a recycled
		// row.
		if(data.getImg().getUrl()!=null){
			Picasso.with(mContext).load(data.getImg().getUrl()).into(holder.ivImg);
		}else{
			holder.ivImg.setImageResource(R.mipmap.icon_nologin);
		}
		holder.tvInto.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The required points come as a String and go through Integer.valueOf, so they
				// must parse as a decimal integer.
				into(Integer.valueOf(data.getIntegral()),data.getGroup_id());
			}
		});
		return convertView;
	}
	//进入群聊
	public void into(final int jifen, final String gid){
		// isAuto false leads straight to login with no request sent.
		if(!PreferencesUtils.isAuto(mContext)){
			UIHelp.toAnotherActivity(mContext, LoginActivty.class);
		}else{
			Map<String, String> map = new HashMap<>();
			// The user is fetched by the phone number stored in preferences, to read their current
			// points.
			map.put("phone", PreferencesUtils.getString(mContext, PreferencesUtils.PHONE));
			Api.post("http://api.service.example/app/user/getUser", mContext, map, new HttpUpdateView() {
				@Override
				public void onSuccess(String msg) {
					UserResult result = new Gson().fromJson(msg,UserResult.class);
					// Strict less-than: with 50 points and a group needing 100 the dialog shows,
					// while exactly 100 points goes on to join.
					if(Integer.valueOf(result.getData().getIntegral())<jifen){
						AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
						builder.setTitle("提示");
						builder.setMessage("您的积分不够，无法进入聊天群！快去充值吧");
						builder.setPositiveButton("获取积分", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								new JifenUtils().showJifenGuizePopupWindow((Activity) mContext,vTop,true);
							}
						});
						builder.show();
					}else {
						Map<String, String> map = new HashMap<>();
						// VvApp.user must already be set here, because its id is sent as userid.
						map.put("userid", VvApp.user.getId());
						map.put("group_id", gid);
						Api.post("http://api.service.example/app/live/addGroup", mContext, map, new HttpUpdateView() {
							@Override
							public void onSuccess(String msg) {
								UIHelp.toChatGroup(mContext,gid);
							}
							@Override
							public void onFail(String msg, int errInt) {
								// The "already joined" failure message is treated as success, so
								// the chat still opens. The text must match the server's message
								// exactly; any other failure is shown.
								if(msg.equals("您已经加入此群了")){
									UIHelp.toChatGroup(mContext,gid);
								}else {
									ToastUtils.show(mContext, msg);
								}
							}
							@Override
							public void onProcess(long count, long total) {
							}

						});
					}
				}

				@Override
				public void onFail(String msg, int errInt) {
					// If loading the user fails, only a toast is shown and no join is attempted.
					ToastUtils.show(mContext, "获取积分失败");
				}

				@Override
				public void onProcess(long count, long total) {
				}

			});
		}
	}

}
