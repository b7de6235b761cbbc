/*
 * Wraps one lazily created MediaPlayer that prepares asset or URL audio asynchronously and starts
 * it once ready, after pausing the shared BackgroundPlayer. A prepare method loads the player,
 * onPrepared starts playback and reports the duration to progressListener, and onCompletion or the
 * stop methods notify callback. The stop variants differ only in when callback fires. release
 * stops playback, frees the player and drops both listeners, after which the next prepare builds a
 * fresh player.
 */
package app.audio;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.text.TextUtils;

import app.callback.Callback;

/**
 * 通用型音频播放器封装，负责加载本地资源或网络链接，
 * 并提供播放/暂停、时长回调与完成回调等能力。
 */
public class AudioPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public MediaPlayer player;
    public Callback callback;
    public ProgressListener progressListener;

    public void clearCallbacks() {
        this.callback = null;
        this.progressListener = null;
    }

    /**
     * 停止播放，释放 {@link MediaPlayer} 资源并清理所有回调。
     */
    public void release() {
        try {
            // Fires callback only if audio was actually playing, and does so before the player is
            // released.
            stopAndNotify();
            if (player != null) {
                player.release();
                player = null;
            }
            clearCallbacks();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the player only when none exists and registers this object as its prepared and
     * completion listener; later calls reuse the same player.
     */
    public final void initPlayer() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
        }
    }

    public void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public void start() {
        if (player != null) {
            player.start();
        }
    }

    public void prepareFromAsset(AssetFileDescriptor afd) {
        initPlayer();
        try {
            // reset returns a reused player to the idle state, the only state in which
            // setDataSource is accepted; the URL path relies on the same step.
            player.reset();
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            player.setLooping(false);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
            player = null;
            stopWithCallback();
        }
    }

    public void prepareFromUrl(String url) {
        // An empty or null URL returns without notifying callback.
        if (TextUtils.isEmpty(url)) return;
        initPlayer();
        try {
            player.reset();
            player.setDataSource(url);
            player.setLooping(false);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            player.release();
            player = null;
            stopWithCallback();
        }
    }

    public void playUrlWithCallback(String url, Callback callback) {
        // A null callback keeps whichever callback was set before, unlike playUrlWithListeners,
        // which overwrites both listeners even with null.
        if (callback != null) {
            this.callback = callback;
        }
        prepareFromUrl(url);
    }

    public void playUrlWithListeners(String url, ProgressListener progressListener, Callback callback) {
        this.callback = callback;
        this.progressListener = progressListener;
        prepareFromUrl(url);
    }

    @Deprecated
    public void stopWithCallback() {
        // Notifies callback whether or not anything was playing; stopSilently never notifies, and
        // stopAndNotify notifies only when it actually stopped playback.
        try {
            if (player != null && player.isPlaying()) {
                player.stop();
            }
            if (callback != null) {
                callback.onFinished();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void stopSilently() {
        try {
            if (player != null && player.isPlaying()) {
                player.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    public void stopAndNotify() {
        try {
            if (player != null && player.isPlaying()) {
                player.stop();
                if (callback != null) {
                    callback.onFinished();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        BackgroundPlayer.getInstance().syncState();
        // callback is not cleared after firing, so it also receives the next playback's completion
        // unless it is replaced or cleared.
        if (callback != null) {
            callback.onFinished();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Pauses background playback before this player starts, so the two do not sound at once.
        BackgroundPlayer.getInstance().pause();
        mediaPlayer.start();

        if (progressListener != null) {
            int duration = mediaPlayer.getDuration();
            progressListener.onProgress(duration);
        }
    }

    /** 准备完成后回调，向外部汇报当前媒体的时长。 */
    public interface ProgressListener {
        void onProgress(int durationMs);
    }
}
