// Stand-in for the chuangyuan video library's ExoUserPlayer: an ExoPlayer 2.19 player that loads and plays the URI into a VideoPlayerView.
package chuangyuan.ycj.videolibrary.video;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import chuangyuan.ycj.videolibrary.listener.DataSourceListener;
import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.utils.AnimUtils;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ExoUserPlayer {
    private static final long TICK_MS = 250;

    private final VideoPlayerView view;
    private String uri;
    private final DataSourceListener dataSource;
    private final List<VideoInfoListener> infoListeners = new CopyOnWriteArrayList<>();
    private final List<AnimUtils.UpdateProgressListener> progressListeners;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ExoPlayer player;
    private boolean started;
    private boolean resumeOnResume;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            long duration = getDuration();
            long position = player.getCurrentPosition();
            long buffered = player.getBufferedPosition();
            view.updateProgress(position, buffered, duration);
            for (AnimUtils.UpdateProgressListener l : progressListeners) {
                l.updateProgress(position, buffered, duration);
            }
            if (isPlaying()) {
                handler.postDelayed(this, TICK_MS);
            }
        }
    };

    ExoUserPlayer(VideoPlayerManager.Builder b) {
        view = b.view;
        uri = b.uri;
        dataSource = b.dataSource;
        infoListeners.addAll(b.infoListeners);
        progressListeners = new CopyOnWriteArrayList<>(b.progressListeners);
        player = new ExoPlayer.Builder(view.getContext()).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                view.setLoading(state == Player.STATE_BUFFERING);
                if (state == Player.STATE_READY) {
                    checkStarted();
                } else if (state == Player.STATE_ENDED) {
                    started = false;
                    ticker.run();
                    view.onPlayEnd();
                    for (VideoInfoListener l : infoListeners) {
                        l.onPlayEnd();
                    }
                }
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                view.setPlaying(playWhenReady);
                checkStarted();
                for (VideoInfoListener l : infoListeners) {
                    l.isPlaying(playWhenReady);
                }
                handler.removeCallbacks(ticker);
                handler.post(ticker);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                for (VideoInfoListener l : infoListeners) {
                    l.onLoadingChanged();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                ExoPlaybackException e = error instanceof ExoPlaybackException ? (ExoPlaybackException) error
                        : ExoPlaybackException.createForUnexpected(new RuntimeException(error), error.errorCode);
                view.setLoading(false);
                for (VideoInfoListener l : infoListeners) {
                    l.onPlayerError(e);
                }
            }

            @Override
            public void onVideoSizeChanged(VideoSize size) {
                if (size.width > 0 && size.height > 0) {
                    view.setVideoAspect(size.width * size.pixelWidthHeightRatio / size.height);
                }
            }
        });
        view.bind(this, b.playClickListener);
    }

    private void checkStarted() {
        if (!started && player.getPlayWhenReady() && player.getPlaybackState() == Player.STATE_READY) {
            started = true;
            view.onPlayStart();
            for (VideoInfoListener l : infoListeners) {
                l.onPlayStart(player.getCurrentPosition());
            }
        }
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void addVideoInfoListener(VideoInfoListener listener) {
        infoListeners.add(listener);
    }

    /** Prepares the URI on first use, restarts after the end, and plays. */
    public void startPlayer() {
        if (uri == null) {
            return;
        }
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            DataSource.Factory factory = dataSource != null ? dataSource.getDataSourceFactory()
                    : new DefaultDataSource.Factory(view.getContext());
            player.setMediaSource(new ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(uri))));
            player.prepare();
        } else if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        view.hidePreview();
        player.setPlayWhenReady(true);
    }

    /** Switches to another URI; the next startPlayer prepares it. */
    public void setPlayUri(String uri) {
        this.uri = uri;
        started = false;
        player.stop();
        player.clearMediaItems();
    }

    public void play() {
        startPlayer();
    }

    public void setStartOrPause(boolean start) {
        if (start) {
            startPlayer();
        } else {
            player.setPlayWhenReady(false);
        }
    }

    public boolean isPlaying() {
        int state = player.getPlaybackState();
        return player.getPlayWhenReady() && (state == Player.STATE_READY || state == Player.STATE_BUFFERING);
    }

    /** The media's duration in ms, 0 while unknown. */
    public long getDuration() {
        long d = player.getDuration();
        return d == C.TIME_UNSET ? 0 : d;
    }

    public PlaybackParameters getPlaybackParameters() {
        return player.getPlaybackParameters();
    }

    public void setPlaybackParameters(float speed, float pitch) {
        player.setPlaybackParameters(new PlaybackParameters(speed, pitch));
    }

    /** The full-screen button; this stand-in has none, so it stays hidden. */
    public void initShowFull(boolean show) {
    }

    public void onResume() {
        if (resumeOnResume) {
            resumeOnResume = false;
            player.setPlayWhenReady(true);
        }
    }

    public void onPause() {
        resumeOnResume = isPlaying();
        player.setPlayWhenReady(false);
    }

    public void onStop() {
        onPause();
    }

    public void onDestroy() {
        handler.removeCallbacks(ticker);
        infoListeners.clear();
        progressListeners.clear();
        player.release();
    }
}
