// Stand-in for the chuangyuan video library's playback control view: play/pause, position, time bar, duration and the speed button (exoMediaSpeed).
package chuangyuan.ycj.videolibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrorel.music.R;
import com.google.android.exoplayer2.ui.TimeBar;

import java.util.Locale;

import chuangyuan.ycj.videolibrary.utils.AnimUtils;
import chuangyuan.ycj.videolibrary.video.ExoUserPlayer;

/**
 * Builds the control bar in code: play/pause toggles the player given to setPlayer, scrubbing
 * updates the time text and seeks only when a scrub stops without being cancelled, and
 * updateProgress fills both labels and the time bar. Times show as minutes:seconds, with negatives
 * shown as 00:00. The speed label starts hidden. setInAnim and setOutAnim set the isShowing flag
 * before they tell the shown listener.
 */
public class PlaybackControlView extends LinearLayout {
    private final ImageView playPause;
    private final TextView position;
    private final TextView duration;
    private final DefaultTimeBar timeBar;
    private ExoUserPlayer player;
    private AnimUtils.AnimatorListener shownListener;
    private boolean showing = true;

    public PlaybackControlView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x80000000);
        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        playPause = new ImageView(context);
        playPause.setId(R.id.vl_play_pause);
        playPause.setImageResource(android.R.drawable.ic_media_play);
        playPause.setOnClickListener(v -> {
            if (player != null) {
                player.setStartOrPause(!player.isPlaying());
            }
        });
        addView(playPause);
        position = label(context);
        addView(position);
        timeBar = new DefaultTimeBar(context);
        timeBar.setId(R.id.vl_time_bar);
        timeBar.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar bar, long pos) {
            }

            @Override
            public void onScrubMove(TimeBar bar, long pos) {
                position.setText(format(pos));
            }

            @Override
            public void onScrubStop(TimeBar bar, long pos, boolean canceled) {
                if (player != null && !canceled) {
                    player.getPlayer().seekTo(pos);
                }
            }
        });
        addView(timeBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        duration = label(context);
        addView(duration);
        TextView speed = label(context);
        speed.setId(R.id.exoMediaSpeed);
        speed.setVisibility(GONE);
        addView(speed);
    }

    private static TextView label(Context context) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        t.setPadding(12, 0, 12, 0);
        return t;
    }

    private static String format(long ms) {
        long s = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }

    void setPlayer(ExoUserPlayer player) {
        this.player = player;
    }

    void setShownListener(AnimUtils.AnimatorListener listener) {
        shownListener = listener;
    }

    void setPlaying(boolean playing) {
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    void updateProgress(long pos, long buffered, long total) {
        position.setText(format(pos));
        duration.setText(format(total));
        timeBar.setDuration(total);
        timeBar.setPosition(pos);
        timeBar.setBufferedPosition(buffered);
    }

    public TimeBar getTimeBar() {
        return timeBar;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setInAnim() {
        showing = true;
        AnimUtils.setInAnim(this).start();
        if (shownListener != null) {
            shownListener.show(true);
        }
    }

    public void setOutAnim() {
        showing = false;
        AnimUtils.setOutAnim(this, true).start();
        if (shownListener != null) {
            shownListener.show(false);
        }
    }
}
