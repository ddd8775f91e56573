/*
 * Plays the video given by the "url" intent extra. onCreate binds the views and calls initData,
 * which streams the url into the VideoView, hides the loading view once it is prepared, and shows
 * a replay icon when playback completes. initView takes another route: it downloads the url with
 * OkHttpUtils to a fixed file in the app's video directory and plays that file from disk. Back
 * finishes the screen, and the play icon restarts playback.
 */
package com.valbeno.yueweipan.aty;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.util.FileUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import okhttp3.Call;

public class VideoActivity extends BaseActivity {
    @Bind(R.id.video)
    VideoView video;
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.iv_play)
    ImageView ivPlay;
    MediaController mediaController;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void initView() {
        showLoading();
        mediaController = new MediaController(this);
        ivPlay.setVisibility(View.GONE);
        OkHttpUtils
                .get()
                .url(getIntent().getStringExtra("url"))
                .build()
                .execute(new FileCallBack(FileUtils.getVideoPathdir(this), "tempUser.mp4")
                {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On download failure the screen closes and a toast is shown.
                        finish();
                        showToast("获得视频失败");
                        dissLoadingView();
                    }

                    @Override
                    public void onResponse(File  response, int id) {
                        dissLoadingView();
                        // Playback starts only if the downloaded file exists.
                        if(  response.exists()){
                            video.setVideoPath(response.getAbsolutePath());
                            video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    ivPlay.setVisibility(View.VISIBLE);
                                }
                            });
                            video.requestFocus();
                            video.start();
                        }

                    }
                });
    }

    @Override
    public void initData() {

        showLoading();
        ivPlay.setVisibility(View.GONE);
        // Streams straight from the url; the loading view stays up until onPrepared fires.
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));

        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {//监听视频是否准备完成
            @Override
            public void onPrepared(MediaPlayer mp) {
                dissLoadingView();
            }
        });
        video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {//监听视频播放是否已经完成
                // The icon appears only after playback ends, so tapping it is the way to replay.
                ivPlay.setVisibility(View.VISIBLE);
            }
        });
        video.requestFocus();
        video.start();


    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick({R.id.back, R.id.iv_play})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_play:
                // Starts playback again and hides the icon until the next completion.
                video.start();
                ivPlay.setVisibility(View.GONE);
                break;
        }
    }
}
