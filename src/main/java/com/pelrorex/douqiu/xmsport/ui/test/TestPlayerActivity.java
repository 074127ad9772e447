/*
 * Sets up a video view for a fixed demo clip. It builds a standard controller with cover,
 * completion, error, title, on-demand control and gesture components, then gives the view a
 * separately built NewsVideoController along with a URL and mute. The activity then replaces the
 * state listener with one whose callbacks are empty.
 */
package com.pelrorex.douqiu.xmsport.ui.test;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.dueeeke.videoplayer.util.PlayerLog;
import com.pelrorex.douqiu.R;

public class TestPlayerActivity extends AppCompatActivity {

    private static final String VOD_URL = "http://vfx.mtime.cn/Video/2019/03/18/mp4/190318231014076505.mp4";

    private static final String THUMB = "https://cms-bucket.nosdn.127.net/eb411c2810f04ffa8aaafc42052b233820180418095416.jpeg";
    private DKVideoView mVideoView;
    /**
     * When the play state equals 3, reads the view's video size and logs index 0 as width and
     * index 1 as height; player-state changes do nothing.
     */
    private DKVideoView.OnStateChangeListener mOnStateChangeListener = new DKVideoView.OnStateChangeListener() {
        @Override
        public void onPlayStateChanged(int playState) {
            if (playState == 3) {
                // Dereferences mVideoView, so this only works after onCreate has assigned the
                // view.
                int[] videoSize = mVideoView.getVideoSize();
                PlayerLog.a("视频宽：" + videoSize[0]);
                PlayerLog.a("视频高：" + videoSize[1]);
            }
        }

        @Override
        public void onPlayerStateChanged(int playerState) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_player);

        mVideoView = findViewById(R.id.player);

        // All player setup sits inside this check; with a null intent the view gets no controller,
        // URL or listener.
        if (getIntent() != null) {
            StandardVideoController controller = new StandardVideoController(this);
            controller.setEnableOrientation(true);
            PrepareView prepareView = new PrepareView(this);//准备播放界面
            // The thumb is looked up inside prepareView's own layout, so Glide loads the cover
            // into that component rather than into the activity layout.
            ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
            Glide.with(this).load(THUMB).into(thumb);
            controller.m(prepareView);
            controller.m(new CompleteView(this));//自动完成播放界面
            controller.m(new ErrorView(this));//错误界面
            TitleView titleView = new TitleView(this);//标题栏
            controller.m(titleView);
            controller.m(new VodControlView(this));//点播控制条

            controller.m(new GestureView(this));//滑动控制视图
            controller.setCanChangePosition(true);//设置是否可以滑动调节进度
            titleView.setTitle("啊打发十分");

            // This is the controller passed to setVideoController, so its title and cutout setting
            // are the ones applied to the view.
            NewsVideoController controller2 = new NewsVideoController(this);
            controller2.O("叶问4", false);
            controller2.setAdaptCutout(true);
            // 设置适配刘海屏

            mVideoView.setVideoController(controller2);

            mVideoView.setUrl("http://vfx.mtime.cn/Video/2019/03/18/mp4/190318231014076505.mp4");
            mVideoView.setMute(true);//设置是否静音

            // Registers a listener whose callbacks are both empty, so play and player state
            // changes trigger no action from this activity.
            mVideoView.setOnStateChangeListener(new DKVideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {

                }

                @Override
                public void onPlayerStateChanged(int playerState) {

                }
            });
        }
    }
}
