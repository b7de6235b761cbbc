// Stand-in for the chuangyuan video library's VideoInfoListener: playback events of an ExoUserPlayer.
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface VideoInfoListener {
    /** Playback has started (again after an end); the argument is the current position in ms. */
    void onPlayStart(long currentPosition);

    void onLoadingChanged();

    void onPlayerError(ExoPlaybackException e);

    void onPlayEnd();

    void isPlaying(boolean playWhenReady);
}
