/*
 * Lighter version of the path screen that keeps only the background music handling. It starts and
 * binds the music service in onCreate, unbinds and stops it in onDestroy, and pauses or plays
 * through the bound control. Flag events and app background or foreground changes drive playback,
 * and calls made before the service connects are ignored.
 */
package com.garrorel.music.ui.base;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;

import com.garrorel.music.R;
import com.garrorel.music.service.FestivalMusicService;

import app.event.Flag;
import app.core.helper.ActivityStack;

import org.greenrobot.eventbus.Subscribe;

public abstract class BasePathActivityV2 extends BaseHorizontalActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activityContext).inflate(R.layout.activity_path, null);
        setContentView(view);
        setupCutoutDisplay();
        startMusicService();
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

    @Subscribe
    public void pauseMusicPlayEvent(Flag event) {
        setMusicPlaying(event.getEnabled());
    }

    /**
     * Fills musicService when the binding arrives; until then setMusicPlaying returns early.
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
     * true pauses, false plays; a null control means the service has not connected yet.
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
        intent.putExtra("music_name", "level_bg_music1");
        // Started as well as bound so the service keeps playing across rebinding; onDestroy both
        // unbinds and stops it.
        startService(intent);
        bindService(intent, musicConnection, BIND_AUTO_CREATE);
    }

    @Override
    public void onBackground() {
        setMusicPlaying(true);
    }

    @Override
    public void onForeground() {
        Activity activity = ActivityStack.getInstance().peek();
        // Playback resumes only when the top activity is one of these music screens, so returning
        // to the app on any other screen leaves it paused.
        if (activity instanceof BasePathActivityV2 || activity instanceof BasePartActivity) {
            setMusicPlaying(false);
        }
    }
}
