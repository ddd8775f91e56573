/*
 * Shows another user's profile, looked up by the "id" intent extra, and lets the viewer chat with
 * that user or remove them from a group. onCreate binds the views and calls initView only when
 * "id" is present. initView posts the lookup, fills nickname, avatar and signature from the
 * response, and sets button visibility by comparing the "oid" and "id" extras with VvApp.user's
 * phone. The remove button runs deleteMembersFromGroup on a background thread against the "gid"
 * extra and posts results back to the UI thread. A failed lookup closes the screen.
 */
package com.valbeno.yueweipan.aty;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.squareup.picasso.Picasso;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.UserResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.UIHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

public class UserDetailsActivity  extends BaseActivity {


    @Bind(R.id.iv_imgfxs)
    CircleImageView ivImgfxs;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_qm)
    TextView tvQm;
    @Bind(R.id.btn_chat)
    Button btnChat;
    @Bind(R.id.btn_ti)
    Button btnTi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdetails);

        ButterKnife.bind(this);
        // Without an id there is nothing to look up, so the activity closes instead of calling
        // initView; the toast is still shown after finish.
        if(getIntent().getStringExtra("id")==null){
            finish();
            showToast("用户ID不能为空");
        }else{
            initView();
        }
    }

    @Override
    public void initView() {
         showLoading();
        // The server looks the user up under the "phone" key, so the id extra is sent as that
        // value.
        Map<String,String> map=new HashMap<>();
        map.put("phone",getIntent().getStringExtra("id"));
        Api.post("http://api.app-server.example/app/user/getUser", UserDetailsActivity.this, map, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                // The loading view is dismissed before parsing, so an exception while parsing
                // below leaves no loading view up.
                dissLoadingView();
                UserResult userResult=new Gson().fromJson(msg,UserResult.class);
                tvNickname.setText(userResult.getData().getNickname());
                // The default icon is used when there is no img or its thumbnail is null;
                // otherwise the img url, not the thumbnail, is loaded.
                if(userResult.getData().img==null ||userResult.getData().img.getThumbnail()==null){
                    ivImgfxs.setImageResource(R.mipmap.icon_nologin);
                }else{
                    Picasso.with(UserDetailsActivity.this).load(userResult.getData().img.getUrl()).into(ivImgfxs);
                }
                tvQm.setText(userResult.getData().getSignature());


            }

            @Override
            public void onFail(String msg, int errInt) {
                dissLoadingView();
                // A failed lookup closes the screen rather than leaving the fields empty.
                finish();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });

        // Both buttons start hidden and are shown only when "oid" equals the current user's phone
        // and "id" does not. Example: oid=A, current user=A, id=B gives both visible; id=A hides
        // them.
        btnChat.setVisibility(View.GONE);
        btnTi.setVisibility(View.GONE);
        if(getIntent().getStringExtra("oid")!=null){
            //oid 与当前用户一致时显示聊天和踢人按钮，查看的是自己时不显示
            btnChat.setVisibility(View.GONE);
            btnTi.setVisibility(View.GONE);
            if(  getIntent().getStringExtra("oid").equals(VvApp.user.getPhone()))
            {
                btnChat.setVisibility(View.VISIBLE);
                btnTi.setVisibility(View.VISIBLE);
            }
            // This runs after the oid check, so viewing yourself always overrides it.
            if(  getIntent().getStringExtra("id").equals(VvApp.user.getPhone()))
            {
                btnChat.setVisibility(View.GONE);
                btnTi.setVisibility(View.GONE);
            }

        }

        // Repeats the self-view rule for the case without an oid; it reads VvApp.user, so that
        // must be set before this screen opens.
        if(getIntent().getStringExtra("id").equals(VvApp.user.getPhone())){
            btnChat.setVisibility(View.GONE);
            btnTi.setVisibility(View.GONE);
        }




    }

    @Override
    public void initData() {

    }
    /**
     * Removes username from the group named by the "gid" extra. The SDK call blocks, so it runs on
     * a new thread and every UI update goes through runOnUiThread. On success the screen closes;
     * on any exception a failure toast is shown and the screen stays open.
     */
    protected void deleteMembersFromGroup(final String username) {
        final ProgressDialog deleteDialog = new ProgressDialog(UserDetailsActivity.this);
        showLoading();
        new Thread(new Runnable() {
            public void run() {
                try {
                    EMClient.getInstance().groupManager().removeUserFromGroup(getIntent().getStringExtra("gid"), username);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showToast("踢人成功");
                            finish();
                            dissLoadingView();
                        }
                    });
                } catch (Exception e) {
                    deleteDialog.dismiss();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showToast("请求失败");
                            dissLoadingView();
                        }
                    });
                }

            }
        }).start();
    }


    @Override
    public void onSuccess(String msg) {

    }

    /**
     * The activity-level HTTP failure callback also closes the screen.
     */
    @Override
    public void onFail(String msg, int errInt) {
         finish();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick({R.id.btn_chat, R.id.btn_ti})
    public void onClick(View view) {
        // btn_chat opens a chat with the viewed id; btn_ti removes that same id from the group.
        switch (view.getId()) {
            case R.id.btn_chat:
                UIHelp.toChat(UserDetailsActivity.this,getIntent().getStringExtra("id"));
                break;
            case R.id.btn_ti:
                deleteMembersFromGroup(getIntent().getStringExtra("id"));
                break;

        }

    }

    /**
     * Bound to R.id.back through this no-argument overload.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
