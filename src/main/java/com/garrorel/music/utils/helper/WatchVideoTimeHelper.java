/*
 * Measures how long a video part is actually watched. The constructor attaches a listener whose
 * callbacks flip the shared flags playing, started and finished. The first onPlayStart records the
 * duration, seeds watchedTime and starts a handler tick that adds elapsed time while the player is
 * playing. onDestroy stops the tick, sends the totals as one tracking event, and then drops the
 * context and player.
 */
package com.garrorel.music.utils.helper;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;

import com.garrorel.music.bean.PartBean;
import com.garrorel.music.bean.WatchTimeBan;
import com.google.android.exoplayer2.ExoPlaybackException;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.AppUtils;
import app.util.GsonUtil;
import app.util.ToastHelper;
import app.core.helper.EventTracker;

/**
 * Accumulates played milliseconds for one PartBean from player callbacks and reports them once, in
 * onDestroy.
 */
public class WatchVideoTimeHelper implements DefaultLifecycleObserver {
    public Context context;
    public ExoUserPlayer player;
    public PartBean partBean;
    public boolean playing;
    public boolean finished;
    public long watchedTime;
    public boolean started;
    public final Handler handler = new Handler();
    /**
     * Stays -1 until onPlayStart; a non-positive value suppresses both the report and the first
     * tick.
     */
    public long duration=-1;

    public WatchVideoTimeHelper(Context context, ExoUserPlayer exoPlayerManager, PartBean partBean) {
        this.context = context;
        this.player = exoPlayerManager;
        this.partBean = partBean;
        // Registration happens here, so the player must already exist when it is passed in for
        // anything to be counted.
        registerListener();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        finished = true;
        // The tick is cancelled before reporting so watchedTime no longer changes.
        handler.removeCallbacks(progressTicker);
        if (partBean != null)
            reportWatchTime("dolala_music", partBean.base.id + "");
        context=null;
        player=null;
    }

    public void reportWatchTime(String minkyType,String bookId) {
        if (duration > 0) {
            // Example: 45000 ms watched of a 60000 ms video gives ratio 0.75, percent "75",
            // watchTime "45.0" and totalTime "60.0".
            double ratio = (watchedTime / 1000d) / (duration / 1000d);
            String percent = Math.round(ratio * 100d) + "";
            WatchTimeBan bean = new WatchTimeBan();
            bean.watchTime = watchedTime / 1000d + "";
            bean.minkyType = minkyType;
            bean.bookId = bookId;
            bean.totalTime = duration / 1000d + "";
            bean.percent = percent;
            String json = GsonUtil.toJson(bean);
            EventTracker.trackEventWithParams(context, "BookVideo_WatchTime", json);
        }
    }


    // Adds the played time (scaled by playback speed) every 100 ms, aligned to the clock
    public final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // Exits only when both hold, which onDestroy sets; after markEnded or markError alone,
            // the tick keeps rescheduling.
            if (finished&&player==null) return;
            if (player.isPlaying() && playing) {
                float speed=1f;
                if(player.getPlaybackParameters()!=null){
                    speed=player.getPlaybackParameters().speed;
                }
                // Speed-scaled step: at 1.5x each tick adds 150 ms, and at 1x it adds 100 ms.
                int increment = (int) (speed * 100);
                watchedTime += increment;
            }
            long now = SystemClock.uptimeMillis();
            // Next whole 100 ms of uptime: now 12345 gives 12400, and now 12300 also gives 12400,
            // never the current instant.
            long next = now + (100 - now % 100);
            handler.postAtTime(progressTicker, next);
        }
    };

    public final void registerListener() {
        if (player == null) {
            if (AppUtils.isTestMode()) {
                ToastHelper.showCenterToast("无法统计时间，exoPlayerManager == null");
            }
            return;
        }
        // A missing partBean still registers the listener; only the report in onDestroy is
        // skipped.
        if (partBean == null) {
            if (AppUtils.isTestMode()) {
                ToastHelper.showCenterToast("无法统计时间，partBean == null");
            }
        }
        player.addVideoInfoListener(createListener());
    }

    public VideoInfoListener createListener() {
        return new WatchVideoTimeListener(this);
    }

    public void setPlaying(boolean value) {
        this.playing = value;
    }

    public void pause() {
        playing = false;
    }

    public void markEnded() {
        finished = true;
    }

    public void startTracking(long startPosition) {
        // Duration refreshes on every onPlayStart. Only the first call seeds watchedTime with the
        // start position and starts ticking, so time before a resume position counts as watched.
        duration = player.getDuration();
        if (!started) {
            started = true;
            watchedTime = startPosition;
            scheduleTick();
        }
    }

    public void markError() {
        finished = true;
    }

    public void scheduleTick() {
        // Called only from startTracking in this class, so the tick starts only if isPlaying(true)
        // arrived before onPlayStart and the duration is already known.
        if (started && playing && !finished && duration > 0) {
            long now = SystemClock.uptimeMillis();
            long next = now + (100 - now % 100);
            handler.postAtTime(progressTicker, next);
        }
    }

    /**
     * Adapts player callbacks into the helper's state changes and holds the helper strongly.
     */
    public static class WatchVideoTimeListener implements VideoInfoListener {
        public final WatchVideoTimeHelper helper;

        public WatchVideoTimeListener(WatchVideoTimeHelper tracker) {
            this.helper = tracker;
        }

        @Override public void isPlaying(boolean playWhenReady) {
            helper.setPlaying(playWhenReady);
        }

        /**
         * A loading change is treated as a pause until the next isPlaying(true).
         */
        @Override public void onLoadingChanged() {
            helper.pause();
        }

        @Override public void onPlayEnd() {
            helper.markEnded();
        }

        @Override public void onPlayStart(long startTime) {
            helper.startTracking(startTime);
        }

        @Override public void onPlayerError(ExoPlaybackException e) {
            helper.markError();
        }
    }
}
