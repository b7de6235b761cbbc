/*
 * Path screen with ButterKnife-bound user, level and login views, a double-press-to-exit back key,
 * and a background music service. The service is started and bound in onCreate and unbound and
 * stopped in onDestroy. Until the binding arrives, musicService is null, so play and pause
 * requests from lifecycle callbacks and Flag events are ignored. Login events go to
 * onLoginSuccess, which subclasses can override.
 */
package com.garrorel.music.ui.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.dialog.SwitchLevelDialog;
import com.garrorel.music.service.FestivalMusicService;
import com.garrorel.music.ui.login.LoginActivityV2;
import com.garrorel.music.widget.CircleImageView;
import com.garrorel.music.widget.YuantiTextView;

import app.event.Divider;
import app.event.Flag;
import app.util.ToastHelper;
import app.core.helper.ActivityStack;

import org.greenrobot.eventbus.Subscribe;

@Deprecated
public abstract class BasePathActivity extends com.garrorel.music.ui.base.BaseHorizontalActivity {
    @BindView(R.id.fl_no_class_content) public FrameLayout mNoClassContent;
    @BindView(R.id.tv_select) public YuantiTextView tvSelect;
    @BindView(R.id.iv_arrow) public ImageView ivArrow;
    @BindView(R.id.rl_change_level) public RelativeLayout rlChangeLevel;
    @BindView(R.id.cpt) public FrameLayout cpt;
    @BindView(R.id.tv_name) public YuantiTextView tvName;
    @BindView(R.id.iv_avatar) public CircleImageView ivAvatar;
    @BindView(R.id.tv_corn_num) public TextView tvCornNum;
    @BindView(R.id.ll_corn) public LinearLayout llCorn;
    @BindView(R.id.rl_user_info) public RelativeLayout rlUserInfo;
    @BindView(R.id.tv_to_login) public YuantiTextView tvToLogin;
    @BindView(R.id.fl_no_login) public FrameLayout mNoLoginView;
    @BindView(R.id.tv_change_cpt) public YuantiTextView tvChangeCpt;

    /**
     * Only shown when a subclass has assigned it; a tap on the level area does nothing while it is
     * null.
     */
    public SwitchLevelDialog levelDialog;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows the toast.
     */
    public long lastBackPressTime = 0L;



    @OnClick(R.id.cpt)
    public void onClick() {
    }

    @OnClick(R.id.iv_avatar)
    public void onClickInfo() {
    }

    @OnClick(R.id.rl_change_level)
    public void onClickChangeLevel() {
        if (levelDialog != null)
            levelDialog.show();
    }

    @OnClick(R.id.tv_to_login)
    public void onClickToLogin() {
        LoginActivityV2.start(activityContext);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activityContext).inflate(R.layout.activity_path, null);
        setContentView(view);
        setupCutoutDisplay();
        startMusicService();
        FrameLayout contentView = findViewById(R.id.fl_no_content);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bind is requested in onCreate, so it is released and the service stopped here even
        // if the connection never arrived.
        unbindService(musicConnection);
        stopService(new Intent(activityContext, FestivalMusicService.class));
        musicService = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                long currentTimeMillis = System.currentTimeMillis();
                // Two presses within 1500 ms exit the app. Example: presses at 10000 and 11000 ms
                // exit; presses at 10000 and 12000 ms show the toast again and restart the window.
                if (currentTimeMillis - lastBackPressTime > 1500) {
                    ToastHelper.showCenterToast(getString(R.string.press_twice_to_exit));
                    lastBackPressTime = currentTimeMillis;
                } else {
                    ActivityStack.getInstance().exitApp();
                }
                // Back key-downs are consumed here, so the default finish behaviour never runs for
                // them.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * login success
     */
    @Subscribe
    public void loginSuccess(Divider login) {
        onLoginSuccess();
    }

    public void onLoginSuccess() {

    }


    /**
     * Stores the binder as the playback control once the service connects; nothing is cleared on
     * disconnect.
     */
    public ServiceConnection musicConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service != null) {
                musicService = (FestivalMusicService.PlaybackControl) service;
            }
        }

        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public FestivalMusicService.PlaybackControl musicService;

    /**
     * The parameter means pause: true pauses and false plays, so a Flag carrying true stops the
     * music.
     */
    public final void setMusicPlaying(boolean pause) {
        if (musicService == null) {
            return;
        }
        if (pause) {
            musicService.pause();
        } else {
            musicService.play();
        }
    }

    public final void startMusicService() {
        Intent intent = new Intent(activityContext, FestivalMusicService.class);
        // The service reads this extra to pick which track to play.
        intent.putExtra("music_name", "level_bg_music1");
        startService(intent);
        // The service is both started and bound, so it is stopped explicitly in onDestroy as well
        // as unbound.
        bindService(intent, musicConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onBackground() {
        setMusicPlaying(true);
    }

    @Override
    public void onForeground() {
        // Music resumes only when the top activity is a path or part screen; any other screen
        // coming to the foreground keeps it paused.
        Activity activity = ActivityStack.getInstance().peek();
        if (activity instanceof BasePathActivity || activity instanceof BasePartActivity) {
            setMusicPlaying(false);
        }
    }

    @Subscribe
    public void pauseMusicPlayEvent(Flag event) {
        setMusicPlaying(event.getEnabled());
    }
}
