/*
 * Streams a URL through one MediaPlayer, passing the address through ProxyUrlResolver first,
 * starting playback once it is prepared and reporting the duration to progressListener. Each end
 * path (empty URL, setup failure, error, completion or stop) notifies callback and then clears it,
 * so a later end event finds it null.
 */
package app.audio;

import android.media.MediaPlayer;
import android.text.TextUtils;

import app.callback.Callback;
import app.util.ProxyUrlResolver;

public class StreamPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    public MediaPlayer player;
    public Callback callback;
    public AudioPlayer.ProgressListener progressListener;

    /**
     * Only callback is cleared; progressListener stays set.
     */
    public void clearCallbacks() {
        this.callback = null;
    }

    /**
     * 停止播放，释放 {@link MediaPlayer} 资源并清理结束回调。
     */
    public void release() {
        try {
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

    public final void initPlayer() {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(this);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
        }
    }

    public void playUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL ends at once: callback fires and is cleared.
            stopAndNotify();
            return;
        }
        // The player loads the resolved address, not the one passed in.
        url = ProxyUrlResolver.resolveUrl(url);
        initPlayer();

        try {
            player.reset();
            player.setDataSource(url);
            player.setLooping(false);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            stopAndNotify();
        }
    }

    public void playUrlWithListeners(String url, AudioPlayer.ProgressListener progressListener, Callback callback) {
        this.callback = callback;
        this.progressListener = progressListener;
        playUrl(url);
    }

    public void stopAndNotify() {
        try {
            if (player != null) {
                player.stop();
            }
            if (callback != null) {
                callback.onFinished();
            }
            clearCallbacks();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        BackgroundPlayer.getInstance().syncState();
        if (callback != null) {
            callback.onFinished();
        }
        clearCallbacks();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
        // The callback is taken out first so stopAndNotify cannot fire it, and it then fires
        // exactly once here. Returning false makes MediaPlayer also call onCompletion, which finds
        // callback already null.
        Callback finished = callback;
        callback = null;
        stopAndNotify();
        if (finished != null) {
            finished.onFinished();
        }
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        BackgroundPlayer.getInstance().pause();
        player.start();

        if (progressListener != null) {
            int duration = mediaPlayer.getDuration();
            progressListener.onProgress(duration);
        }
    }

}
