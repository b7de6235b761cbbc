/*
 * Bound service that loops one raw-resource track as background music. onBind resolves the track
 * from the music_name extra and starts it, and MusicBinder lets clients resume or pause that same
 * MediaPlayer. Nothing plays unless the global BGM preference is on. In that case, or after a load
 * error, mediaPlayer stays null and play and pause do nothing.
 */
package com.garrorel.music.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import app.util.UserPrefs;

public class FestivalMusicService extends Service {
    public int resourceId;
    public int currentResourceId;
    public String musicName;

    public interface PlaybackControl {
        void play();

        void pause();
    }

    public class MusicBinder extends Binder implements PlaybackControl {
        @Override
        public void play() {
            startPlayback();
        }
        @Override
        public void pause() {
            pausePlayback();
        }
    }

    public MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        musicName = intent.getStringExtra("music_name");
        // Returning null gives the client no binder. Android calls onBind only for the first
        // client of an equal intent (extras are not compared) and hands later clients the same
        // binder, so binding again with another name does not switch tracks.
        if (TextUtils.isEmpty(musicName)) return null;
        // getIdentifier yields 0 when no raw resource has the lowercased name. playResource then
        // fails to open it and drops the player.
        resourceId = getResources().getIdentifier(musicName.toLowerCase(), "raw", getApplication().getPackageName());
        this.currentResourceId = resourceId;
        playResource(resourceId);
        return new MusicBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void startPlayback() {
        if (mediaPlayer != null) {
            Log.i("背景音", "mPlayer.start()");
            // Reloads only if resourceId was changed after the last load (the field is public);
            // otherwise it resumes where pause stopped.
            if (currentResourceId != resourceId) {
                playResource(resourceId);
                currentResourceId = resourceId;
            } else mediaPlayer.start();
        }
    }

    public void pausePlayback() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    public void playResource(int resId) {
        if (!UserPrefs.getGlobalBoolean("BGM")) return;
        if (mediaPlayer == null)
            mediaPlayer = new MediaPlayer();
        try {
            // reset returns a reused player to the idle state that setDataSource requires.
            mediaPlayer.reset();
            AssetFileDescriptor afd = getResources().openRawResourceFd(resId);
            try {
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            } finally {
                afd.close();
            }
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // After any failure the player is released and nulled, so the next playResource builds
            // a fresh one.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
