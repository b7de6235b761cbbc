/*
 * Keeps a process-wide instance around a MediaPlayer reference that stays null until assigned from
 * outside; while it is null, isPlaying reports false and pause does nothing. AudioPlayer,
 * StreamPlayer and PlaybackController pause it before their own playback starts and call syncState
 * when theirs completes.
 */
package app.audio;

import android.media.MediaPlayer;

import app.util.AppForegroundMonitor;

/**
 * 单例，持有一个 {@link MediaPlayer} 引用；资源准备就绪后从头开始播放。
 */
public class BackgroundPlayer implements MediaPlayer.OnPreparedListener {

    public static BackgroundPlayer instance;
    public MediaPlayer player;
    

    public static BackgroundPlayer getInstance() {
        // Created on the first call; the public constructor can still make separate instances.
        if (instance == null) {
            instance = new BackgroundPlayer();
        }
        return instance;
    }

    public BackgroundPlayer() {
        reset();
    }

    /**
     * 清空当前持有的 {@link MediaPlayer} 引用。
     */
    public final void reset() {
        player = null;
    }

    /**
     * 判断后台播放器是否处于播放状态。
     *
     * @return 正在播放时返回 true，否则返回 false
     */
    public boolean isPlaying() {
        return player == null ? false : player.isPlaying();
    }

    /**
     * 暂停后台播放，仅在当前确实处于播放状态时执行。
     */
    public void pause() {
        if (player != null && isPlaying()) {
            player.pause();
        }
    }

    /**
     * 查询应用是否处于后台。
     * <p>
     * 当前为占位实现，不做其他处理。
     * </p>
     */
    public void syncState() {
        if (AppForegroundMonitor.getInstance().isBackground()) {
        }
    }


    /**
     * 由 {@link MediaPlayer} 回调：资源加载完成时从头开始播放。
     */
    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Uses the held player rather than the callback argument, and restarts it from position 0.
        if (player != null) {
            player.seekTo(0);
            player.start();
        }
    }
}
