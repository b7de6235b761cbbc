/*
 * Home menu that shows the user's avatar and name, plays background music through a bound service,
 * and sends icon taps to the path, course, VIP and personal-center screens. onCreate starts and
 * binds the music service, runs the daily update check and fills in the user info; onDestroy
 * unbinds and stops the service. Music is paused and resumed through controlMusic from
 * background/foreground hooks, EventBus Flag events and the VIP tap. All of these do nothing until
 * the connection has delivered musicBinder. A login Divider event refreshes the user info.
 */
package com.garrorel.music.ui.home;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.service.FestivalMusicService;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.garrorel.music.ui.music.MusicalInstrumentClassActivity;
import com.garrorel.music.ui.music.path.JSPathActivity;
import com.garrorel.music.ui.music.path.MDPathActivity;
import com.garrorel.music.ui.person.MineActivity;
import com.garrorel.music.widget.CircleImageView;
import com.garrorel.music.widget.YuantiTextView;

import app.audio.SoundEffectPlayer;
import app.event.Divider;
import app.event.Flag;
import app.image.GlideImageLoader;
import app.util.ToastHelper;
import app.util.UpdateChecker;
import app.util.UserPrefs;
import app.core.helper.ActivityStack;

import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class HomeActivity extends BaseHorizontalActivity {

    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    public long lastBackPressTime = 0;

    @BindView(2131296812)
    public ImageView ivVip;
    @BindView(2131296801)
    public ImageView ivSetting;
    @BindView(2131296755)
    public ImageView ivMdYy;
    @BindView(2131296817)
    public ImageView ivYqKc;
    @BindView(2131296819)
    public ImageView ivYyJs;

    @BindView(2131297306)
    public YuantiTextView tvName;
    @BindView(2131296628)
    public CircleImageView ivAvatar;


    public static void launch(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }


    public void showDailyPopup() {
        // The stored time is compared directly with currentTimeMillis, e.g. a value from 25 hours
        // ago is past the 86400000 ms gate and triggers UpdateChecker.
        long lastTime = UserPrefs.getUpdateTime();
        // more than one day since the last check
        if (System.currentTimeMillis() - lastTime > 86400000L) {
            UpdateChecker.checkUpdate(this, true);
        }
    }

    public void updateUserInfo() {
        boolean isLogin = UserPrefs.isLoggedIn();
        //update info
        GlideImageLoader.loadWithPlaceholderRes(activityContext, UserPrefs.getUserAvatar(), ivAvatar, 2131231155);
        // The avatar loads whether or not the user is logged in, with a placeholder resource; only
        // the name text depends on login.
        if (isLogin) {
            tvName.setText(UserPrefs.getKidName());
        } else {
            //not login
            tvName.setText("未登录");
        }
    }

    /**
     * Null until onServiceConnected sets it; onServiceDisconnected leaves it as is, and onDestroy
     * clears it.
     */
    public FestivalMusicService.PlaybackControl musicBinder;
    public ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // A null binder is ignored, so musicBinder keeps its previous value.
            if (service != null) {
                musicBinder = (FestivalMusicService.PlaybackControl) service;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * true pauses and false plays; before the service connects this is a no-op, so an early pause
     * or resume request is lost.
     */
    public final void controlMusic(boolean pause) {
        if (musicBinder != null) {
            if (pause) {
                musicBinder.pause();
            } else {
                musicBinder.play();
            }
        }
    }

    public final void startMusicService() {
        //start service
        Intent intent = new Intent(activityContext, FestivalMusicService.class);
        intent.putExtra("music_name", "level_bg_music1");
        // Starting as well as binding keeps the service alive apart from the binding; onDestroy
        // undoes both.
        startService(intent);
        bindService(intent, musicConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onBackground() {
        //pause
        controlMusic(true);
    }

    @Override
    public void onForeground() {
        //resume
        if (ActivityStack.isMainPage(ActivityStack.getInstance().peek())) {
            //in main page
            controlMusic(false);
        }
        // Launch reporting runs on every return to the foreground, whether or not the music was
        // resumed.
        reportAppLaunch();
    }


    // pause or resume music
    @Subscribe
    public void pauseMusicPlayEvent(Flag flag) {
        // A true flag pauses and false resumes, matching controlMusic's parameter.
        controlMusic(flag.getEnabled());
    }


    @Subscribe
    public void loginSuccess(Divider d) {
        updateUserInfo();
    }

    @OnClick({2131296628, 2131297306, 2131296755, 2131296819, 2131296817, 2131296812, 2131296801})
    public void onClick(View v) {
        // 播放点击音效资源
        SoundEffectPlayer.getInstance().play(5);
        // The avatar and name ids are bound to this handler but match no branch, so tapping them
        // only plays the click sound.
        int id = v.getId();
        if (id == 2131296755) {
            startActivityOf(MDPathActivity.class);
        } else if (id == 2131296819) {
            startActivityOf(JSPathActivity.class);
        } else if (id == 2131296817) {
            // 乐器课程
            startActivityOf(MusicalInstrumentClassActivity.class);
        } else if (id == 2131296812) {
            // Music is paused before the VIP config loads; nothing in this method resumes it.
            controlMusic(true);
            loadVipConfig();
        } else if (id == 2131296801) {
            // 个人中心
            MineActivity.start(activityContext);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492931);
        // Binding must follow setContentView because it looks views up in the inflated layout;
        // updateUserInfo runs last since it writes to the bound ivAvatar and tvName.
        ButterKnife.bind(this);
        setupCutoutDisplay();
        startMusicService();
        showDailyPopup();
        updateUserInfo();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bind is requested in onCreate, so it is released and the service stopped here even
        // if the connection never arrived.
        //stop service
        unbindService(musicConnection);
        Intent intent = new Intent(activityContext, FestivalMusicService.class);
        stopService(intent);
        musicBinder = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long time = System.currentTimeMillis();
            // E.g. presses at 10000 ms and then 11000 ms: the first is more than 1500 ms past 0
            // and shows the toast, the second is 1000 ms later and exits; a second press at 12000
            // ms would show the toast again.
            if (time - lastBackPressTime > 1500) {
                // press back again within 1.5s to exit app
                ToastHelper.showCenterToast(getString(2131689526));
                lastBackPressTime = time;
            } else {
                ActivityStack.getInstance().exitApp();
            }
            // Returning true consumes the back key so the default finish never runs; other keys go
            // to super.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
