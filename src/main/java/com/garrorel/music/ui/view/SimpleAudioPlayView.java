/*
 * A compact audio player row: a play/pause icon, elapsed and total time labels, and a seek bar
 * that drive a PlaybackController. The controller calls onReady once the track can play, and
 * clicks are ignored until then. Each click toggles playback and restarts a timer that copies the
 * player position into the seek bar. When the user drags the seek bar, the timer stops updating it
 * and the player seeks on release. When playback completes, onFinished resets the icon.
 */
package com.garrorel.music.ui.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.widget.BaseLinearLayout;

import app.audio.PlaybackController;
import app.util.ResourceHelper;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 简单的音频播放view
 */
public class SimpleAudioPlayView extends BaseLinearLayout implements PlaybackController.PrepareListener, PlaybackController.CompletionListener {

    @BindView(R.id.iv_control)
    public ImageView ivControl;
    @BindView(R.id.tv_start)
    public TextView tv_start;
    @BindView(R.id.tv_end)
    public TextView tv_end;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;

    /**
     * Replaced on each start of playback so that only one timer pushes positions into the seek
     * bar.
     */
    public Timer progressTimer;
    /**
     * Set while the user's finger is on the seek bar; the timer skips updates then so it does not
     * fight the drag.
     */
    public boolean tracking;
    public boolean playing;
    /**
     * Stays false until onReady fires; onClick does nothing until then.
     */
    public boolean prepared;
    public PlaybackController player;

    public PlayListener listener;
    /**
     * Passed unchanged to PlayListener.onPlay so a host list can tell which row was clicked.
     */
    public int position;

    public SimpleAudioPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinished(MediaPlayer mediaPlayer) {
        // Clearing the flag means the next click toggles back into playing rather than pausing.
        playing = false;
        updateControlIcon();
    }

    @Override
    public void onReady(MediaPlayer mediaPlayer) {
        prepared = true;
        // Duration and position come back in units that are divided by 1000 to give the seconds
        // formatTime expects.
        int di = player.getDuration() / 1000;
        int csit = player.getPosition();
        tv_start.setText(formatTime(csit / 1000));
        tv_end.setText(formatTime(di));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.holder_simple_play;
    }

    @Override
    public void initViews() {
        setupSeekBar();
    }

    public final void setupSeekBar() {
        seekBar.getThumb().setColorFilter(ResourceHelper.getColor(context, R.color.black), PorterDuff.Mode.SRC_ATOP);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Reads the player rather than the progress argument, so the labels show the real
                // position even during timer updates.
                int di = player.getDuration() / 1000;
                int csit = player.getPosition();
                tv_start.setText(formatTime(csit / 1000));
                tv_end.setText(formatTime(di));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                tracking = false;
                // Progress uses the same units as getPosition, because startProgressTimer sets the
                // max to getDuration and the timer feeds getPosition values.
                int i = seekBar.getProgress();
                player.seek(i);
                tv_start.setText(formatTime(player.getPosition() / 1000));
            }
        });
    }

    /**
     * Turns whole seconds into a zero-padded "mm:ss" string; for example, 75 gives minute 1 and
     * second 15, so "01:15". 605 gives "10:05", and 9 takes the under-a-minute branch to give
     * "00:09".
     */
    public String formatTime(int ss) {
        String DateTimes = null;
        int minute = 0;
        int second = 0;
        if (ss >= 60) {
            minute = ss / 60;
            second = ss % 60;
            if (minute >= 0 && minute < 10) {
                if (second >= 0 && second < 10) {
                    DateTimes = "0" + minute + ":" + "0" + second;
                } else {
                    DateTimes = "0" + minute + ":" + second;
                }
            } else {
                if (second >= 0 && second < 10) {
                    DateTimes = minute + ":" + "0" + second;
                } else {
                    DateTimes = minute + ":" + second;
                }
            }
        } else if (ss < 60) {
            second = ss;
            if (second >= 0 && second < 10) {
                DateTimes = "00:0" + second;
            } else {
                DateTimes = "00:" + second;
            }
        }
        return DateTimes;
    }


    public void togglePlay() {
        // The flag flips before the icon and the player are touched, so updateControlIcon already
        // shows the new state.
        playing = !playing;
        updateControlIcon();
        if (playing) {
            player.startPlayback();
            startProgressTimer();
        } else {
            player.pause();
        }
    }

    public final void updateControlIcon() {
        if (playing) {
            ivControl.setImageResource(R.drawable.ic_play_pause);
        } else {
            ivControl.setImageResource(R.drawable.ic_play_circle_outline);
        }
    }

    public final void startProgressTimer() {
        // The max is taken from the player each time, so the bar's range matches the current track
        // before the timer starts filling it.
        int len = player.getDuration();
        seekBar.setMax(len);
        // Cancelling first keeps repeated play clicks from stacking several 50 ms timers.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();
        // 每50ms同步一次进度，拖动时不更新
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!tracking) {
                    seekBar.setProgress(player.getPosition());
                }
            }
        }, 0, 50);
    }

    @OnClick(R.id.iv_control)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_control) {
            if (!prepared) {
                return;
            }
            if (listener != null) {
                // The listener hears of the click before the toggle, with the row's position.
                listener.onPlay(position);
            }
            togglePlay();
        }
    }

    public interface PlayListener {
        void onPlay(int position);
    }
}
