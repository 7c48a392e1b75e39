/*
 * Plays a video from the address passed in the intent extra "url" under a title bar.
 * BaseActivity.onCreate inflates the layout and binds both views before it calls initView, which
 * sets up and starts playback.
 */
package com.dravevel.android.emergency.video;

import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.dravevel.android.emergency.R;
import com.example.tomasyb.baselib.base.BaseActivity;
import com.example.tomasyb.baselib.widget.HeadView;

/**
 * 视频播放
 */
public class VideoActivity extends BaseActivity {

    /**
     * Not private, because VideoActivity_ViewBinding assigns it directly.
     */
    @BindView(R.id.video_head)
    HeadView videoHead;
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        videoHead.setTitle("视频监控");
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }
}
