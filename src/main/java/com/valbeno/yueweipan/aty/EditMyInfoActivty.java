/*
 * Shows the signed-in user's profile and lets them edit it, then posts the edited fields back to
 * the server. initView loads the profile by the phone number kept in preferences. Each row opens a
 * list chooser, a text editor, a date picker or a photo picker. Edited values are held only in the
 * TextViews; update and uploadPhotoImg read them back when tv_go is tapped. Text from child
 * screens arrives in onActivityResult and goes into whichever TextView getText points at, so
 * getText must be set before a child is launched. The activity itself is the listener for the save
 * request.
 */
package com.valbeno.yueweipan.aty;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.wq.photo.widget.PickConfig;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.api.Api;
import com.valbeno.yueweipan.bean.httpresult.ImgUploadResult;
import com.valbeno.yueweipan.bean.httpresult.UserResult;
import com.valbeno.yueweipan.listener.HttpUpdateView;
import com.valbeno.yueweipan.util.LogUtils;
import com.valbeno.yueweipan.util.PreferencesUtils;
import com.valbeno.yueweipan.util.UIHelp;
import com.valbeno.yueweipan.widget.SublimePickerFragment;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class EditMyInfoActivty extends BaseActivity {

    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.iv_face)
    ImageView ivFace;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_go)
    TextView tvGo;
    private String key;
    /**
     * Target for text returned by the chooser and editor screens. The ly_sex, ly_nickname and
     * qianming paths set it before launching; it stays null until one of them runs.
     */
    private TextView getText;
    /**
     * Local file path of the picked photo; when it is non-null, saving uploads the photo first.
     */
    private String imgurl;
    @Bind(R.id.tv_qianming)
    TextView tvQianming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editmyinfo);
        // Binding must come before initView, which reads tvGo and the other bound views.
        ButterKnife.bind(this);
        initLbs();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void initView() {
        // The save control stays hidden until something changes; the date callback and
        // onActivityResult reveal it.
        tvGo.setVisibility(View.GONE);
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone", PreferencesUtils.getString(EditMyInfoActivty.this, PreferencesUtils.PHONE));
        Api.post("http://api.backend.example/app/user/getUser", this, map, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                // The parsed user is stored in the shared VvApp.user as well as shown here.
                UserResult userResult = new Gson().fromJson(msg, UserResult.class);
                VvApp.user = userResult.getData();
                if (VvApp.user != null) {
                    tvNickname.setText(VvApp.user.getNickname());
                    tvQianming.setText(VvApp.user.getSignature());
                    // A sex code of "0" shows the first label and any other code the second;
                    // update and uploadPhotoImg reverse this, mapping the first label back to "0"
                    // and anything else to "1".
                    tvSex.setText(VvApp.user.getSex().equals("0") ? "男孩" : "女孩");
                    tvAge.setText(VvApp.user.getBirthday());
                    tvPhone.setText(VvApp.user.getPhone());
                }
                // The placeholder icon is used when the user, their image or its URL is missing.
                if (VvApp.user == null || VvApp.user.img == null || VvApp.user.img.getUrl() == null) {
                    ivFace.setImageResource(R.mipmap.icon_nologin);
                } else {

                    Picasso.with(EditMyInfoActivty.this).load(VvApp.user.img.getUrl()).into(ivFace);
                }

            }

            @Override
            public void onFail(String msg, int errInt) {
                // The screen closes on load failure, so it never shows an empty profile.
                EditMyInfoActivty.this.finish();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });

    }

    @Override
    public void initData() {

    }

    /**
     * These three methods receive the updateUser responses, because update and uploadPhotoImg pass
     * this activity as the listener; a success closes the screen.
     */
    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        showToast("修改成功");
        finish();
    }

    @Override
    public void onFail(String msg, int errInt) {
        dissLoadingView();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick(R.id.btn_xiugai)
    public void onClick() {
        UIHelp.toAnotherActivity(EditMyInfoActivty.this, ChangePasswordActivity.class);
    }

    public void update() {
        showLoading();
        Map<String, String> map = new HashMap<String, String>();
        map.put("nickname", tvNickname.getText().toString());
        map.put("sex", tvSex.getText().toString().equals("男孩") ? "0" : "1");
        map.put("phone", tvPhone.getText().toString());
        map.put("birthday", tvAge.getText().toString());
        map.put("signature", tvQianming.getText().toString());
        Api.post("http://api.backend.example/app/user/updateUser", this, map, this);
    }

    @OnClick({R.id.tv_go,R.id.ly_sex, R.id.ly_age, R.id.ly_face, R.id.ly_nickname, R.id.ly_phone, R.id.back})
    public void onClick(View view) {
        // The list is only filled and used by the ly_sex case.
        ArrayList<String> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_go:
                // With a picked photo the upload runs first so that the update can carry its
                // img_id; otherwise only the text fields are sent.
                if (imgurl != null) {
                    uploadPhotoImg(imgurl);
                } else {
                    update();
                }
                break;
            case R.id.ly_face:
                // Sets up a single-pick, square-cropped JPEG at quality 100, with camera capture
                // allowed. The result comes back in onActivityResult under
                // PickConfig.PICK_REQUEST_CODE.
                key = "himg_id";
                UCrop.Options options = new UCrop.Options();
                options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                options.setCompressionQuality(100);
                new PickConfig.Builder(this)
                        .isneedcrop(true)
                        .actionBarcolor(getResources().getColor(R.color.main_color))
                        .statusBarcolor(getResources().getColor(R.color.main_color))
                        .isneedcamera(true)
                        .isSqureCrop(true)
                        .setUropOptions(options)
                        .spanCount(3)
                        .pickMode(PickConfig.MODE_SINGLE_PICK)
                        .build();
                break;
            case R.id.ly_nickname:
                key = "nickname";
                getText = tvNickname;
                // The editor gets the current nickname; its result returns through
                // EditQianmingActivty.TEXT_REQUEST into tvNickname via getText.
                UIHelp.toEditQianming(EditMyInfoActivty.this,tvNickname.getText().toString());
                break;
            case R.id.ly_phone:
                // The phone row has no action.
                break;

            case R.id.ly_sex:
                key = "sex";
                getText = tvSex;
                list.add("男孩");
                list.add("女孩");
                // The chosen label comes back under ChoseListActivty.TEXT_REQUEST and is written
                // into tvSex.
                UIHelp.toChoselist(EditMyInfoActivty.this, list, "性别");
                break;

            case R.id.ly_age:
                key = "birthday";
                SublimePickerFragment pickerFrag = new SublimePickerFragment();
                Calendar cal = Calendar.getInstance();
                cal.set(1900, 12, 31);

                Calendar endcal = Calendar.getInstance();

                // The picker range runs from cal up to the current moment.
                pickerFrag.setSEDate(cal.getTimeInMillis(), endcal.getTimeInMillis());
                pickerFrag.setCallback(mFragmentCallback);

                // Options
                Pair<Boolean, SublimeOptions> optionsPair = getOptions();

                // getOptions always sets both picker flags, so the first value of the pair is true
                // here.
                if (!optionsPair.first) { // No options selected: don't show the dialog.
                    return;
                }

                // Valid options
                Bundle bundle = new Bundle();
                bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
                pickerFrag.setArguments(bundle);

                pickerFrag.setStyle(SublimePickerFragment.STYLE_NO_TITLE, 0);

                // Add fragment to activity
                pickerFrag.show(getSupportFragmentManager(), "SUBLIME_PICKER");
                break;
        }
    }

    SublimePickerFragment.Callback mFragmentCallback = new SublimePickerFragment.Callback() {
        @Override
        public void onCancelled() {

        }

        @Override
        public void onDateTimeRecurrenceSet(SelectedDate selectedDate,
                                            int hourOfDay, int minute,
                                            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
                                            String recurrenceRule) {
            String mMonth = "";
            // Calendar.MONTH counts from 0, so 1 is added and single digits are zero-padded. For
            // example 5 March 1995 gives MONTH 2, which becomes "03"; day 5 becomes "05"; the
            // result is "1995-03-05".
            int month = selectedDate.getFirstDate().get(Calendar.MONTH) + 1;
            if (month < 10) {
                mMonth = "0" + month;
            } else {
                mMonth = "" + month;
            }
            String day = "";
            int dayOfMonth = selectedDate.getFirstDate().get(Calendar.DAY_OF_MONTH);
            if (dayOfMonth < 10) {
                day = "0" + dayOfMonth;
            } else {
                day = "" + dayOfMonth;
            }
            tvAge.setText(selectedDate.getFirstDate().get(Calendar.YEAR) + "-" + mMonth + "-" + day);
            // A date change counts as an edit, so the save control appears.
            tvGo.setVisibility(View.VISIBLE);
        }


    };

    /**
     * Uploads the image at pathurl, then sends the same fields as update plus the first returned
     * img_id. The final response goes to this activity's onSuccess/onFail. An upload failure only
     * dismisses the loading view.
     */
    private void uploadPhotoImg(String pathurl) {
        showLoading();
        Api.uploadSinglePic(pathurl, this, new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                ImgUploadResult imgUploadResult = new Gson().fromJson(msg, ImgUploadResult.class);
                Map<String, String> map = new HashMap<String, String>();
                LogUtils.i("ididididi",imgUploadResult.data.get(0).getImg_id());
                // Only the first uploaded entry is used, matching the single pick.
                map.put("img_id", imgUploadResult.data.get(0).getImg_id());
                map.put("nickname", tvNickname.getText().toString());
                map.put("sex", tvSex.getText().toString().equals("男孩") ? "0" : "1");
                map.put("phone", tvPhone.getText().toString());
                map.put("birthday", tvAge.getText().toString());
                map.put("signature", tvQianming.getText().toString());
                Api.post("http://api.backend.example/app/user/updateUser", EditMyInfoActivty.this, map, EditMyInfoActivty.this);
            }

            @Override
            public void onFail(String msg, int errInt) {
                dissLoadingView();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }

    /**
     * Builds picker options with the date and recurrence pickers enabled, the date picker shown
     * first, date ranges allowed and the initial date params set to 1990, 1, 1. The Boolean is
     * true whenever any display flag is set.
     */
    Pair<Boolean, SublimeOptions> getOptions() {
        int displayOptions = 0;

        SublimeOptions options = new SublimeOptions();

        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_RECURRENCE_PICKER;


        // Options
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);

        options.setDisplayOptions(displayOptions);
        options.setCanPickDateRange(true);
        options.setDateParams(1990, 1, 1);

        boolean hasSelectedOptions = displayOptions != 0;

        return new Pair<>(hasSelectedOptions, options);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both text-returning screens deliver their result in the "text" extra, which is written
        // into getText.
        if (resultCode == Activity.RESULT_OK && requestCode == ChoseListActivty.TEXT_REQUEST) {
            getText.setText(data.getStringExtra("text"));
        }
        if (resultCode == Activity.RESULT_OK && requestCode == EditQianmingActivty.TEXT_REQUEST) {
            getText.setText(data.getStringExtra("text"));
        }
        // result of the photo picker
        if (resultCode == Activity.RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            // The picker returns its paths under "data". Only the first is used: it is previewed
            // from the file with Picasso and kept for upload when saving.
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            if (paths != null && paths.size() > 0) {
                Picasso.with(this).load(new File(paths.get(0))).into(ivFace);
                imgurl = paths.get(0);
            }
        }
        // The save control is shown after every returned result, whatever the request or result
        // code.
        tvGo.setVisibility(View.VISIBLE);
    }

    /**
     * Sets getText to tvQianming so the edited signature returns to it through
     * EditQianmingActivty.TEXT_REQUEST.
     */
    @OnClick(R.id.ly_qianming)
    public void qianming(){
        key = "signature";
        getText = tvQianming;
        UIHelp.toEditQianming(EditMyInfoActivty.this,tvQianming.getText().toString());
    }
}
