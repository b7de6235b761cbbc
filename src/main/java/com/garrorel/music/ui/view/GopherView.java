/*
 * A whack-a-mole question: the gopher image fades out and back in on a loop with random pauses,
 * and tapping it while it is shown ends the loop, shows a hit picture, swings the hammer and
 * reports whether answer equals expected. startGame fills delays and queues the first message;
 * handler passes it to onHandlerMessage, which starts hideGopher, whose end starts showGopher,
 * whose end queues the next message. stopped, set by markStopped or by a tap, breaks that cycle at
 * either check. The listener is dropped when the view leaves the window, after which taps do
 * nothing.
 */
package com.garrorel.music.ui.view;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.badoo.mobile.util.WeakHandler;
import com.garrorel.music.R;
import com.garrorel.music.widget.BaseLinearLayout;

import app.util.Logger;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GopherView extends BaseLinearLayout {

    @BindView(R.id.iv_question)
    public ImageView ivQuestion;
    @BindView(R.id.iv_gopher)
    public ImageView ivGopher;
    @BindView(R.id.rl_gopher)
    public RelativeLayout rlGopher;
    @BindView(R.id.iv_result)
    public ImageView ivResult;
    @BindView(R.id.iv_hammer)
    public ImageView ivHammer;

    public AnswerListener listener;
    public String expected;
    public String answer;

    public GopherView(Context context) {
        this(context, null);
    }

    public GopherView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public GopherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Pauses in ms between the gopher being shown and hidden again; one is picked at random for
     * each round.
     */
    private List<Integer> delays = new ArrayList<>();
    public WeakHandler handler = new WeakHandler(msg -> onHandlerMessage(msg));

    /**
     * Read when a message arrives and when a fade-in ends; once true, no further round is queued.
     */
    private boolean stopped;

    private boolean onHandlerMessage(Message msg) {
        Logger.log("地鼠", "收到消息，当前是否停止动画：" + stopped);
        // Only message 0 is queued by this view, and one that arrives after a stop is ignored.
        if (msg.what == 0 && !stopped) {
            hideGopher();
        }
        return false;
    }

    private void showGopher() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(800);
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The gopher is tappable only between the end of this fade-in and the start of the
                // next fade-out.
                if (stopped) {
                    ivGopher.clearAnimation();
                    rlGopher.setClickable(false);
                } else {
                    rlGopher.setClickable(true);
                    // delays must already be filled, as nextInt throws on a size of 0; this point
                    // is only reached through a message startGame queued.
                    int randomIndex = new Random().nextInt(delays.size());
                    handler.sendEmptyMessageDelayed(0, delays.get(randomIndex));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivGopher.startAnimation(alphaAnimation);
    }

    public final void hideGopher() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(800);
        alphaAnimation.setFillAfter(false);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                rlGopher.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 显示动画
                showGopher();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivGopher.startAnimation(alphaAnimation);
    }

    public void startGame(String expected, String answer, AnswerListener listener) {
        this.listener = listener;
        this.expected = expected;
        this.answer = answer;

        // Each call appends the four choices; picking index 1, for example, waits 1500 ms before
        // the first fade-out.
        delays.add(3000);
        delays.add(1500);
        delays.add(2000);
        delays.add(1800);
        int randomIndex = new Random().nextInt(delays.size());
        handler.sendEmptyMessageDelayed(0, delays.get(randomIndex));
        Logger.log("地鼠", "延时开启动画");
    }

    public void markStopped() {
        this.stopped = true;
    }

    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_gopher_view;
    }

    /**
     * Shows the correct mark without a tap and without stopping the loop.
     */
    public void showCorrectResult() {
        ivResult.setVisibility(VISIBLE);
        ivResult.setBackground(ResourceHelper.getDrawable(R.drawable.gopher_correct));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Taps after detach do nothing, since onViewClicked needs a listener.
        listener = null;
    }

    public final void playHammerAnimation() {
        ivHammer.setVisibility(VISIBLE);
        // The pivot is the hammer's centre in its own pixels, and fill-after keeps it tilted 20
        // degrees after the 300 ms swing.
        RotateAnimation rotateAnimation = new RotateAnimation(0, -20, ivHammer.getWidth() / 2, ivHammer.getHeight() / 2);
        rotateAnimation.setDuration(300);
        rotateAnimation.setFillAfter(true);
        ivHammer.startAnimation(rotateAnimation);
    }

    @OnClick(R.id.rl_gopher)
    public void onViewClicked() {
        if (listener != null) {
            // expected must not be null; the result depends only on the two strings, not on when
            // the tap landed.
            boolean correct = expected.equals(answer);
            ivResult.setVisibility(VISIBLE);

            playHammerAnimation();

            // 设置为已停止
            stopped = true;
            // stopped is set before the animation is cleared so any fade end that follows sees it
            // and queues nothing more.
            ivGopher.clearAnimation();
            ivGopher.setBackground(ResourceHelper.getDrawable(R.drawable.gopher_hit));

            if (correct) {
                ivResult.setBackground(ResourceHelper.getDrawable(R.drawable.gopher_correct));
            } else {
                ivResult.setVisibility(VISIBLE);
                ivResult.setBackground(ResourceHelper.getDrawable(R.drawable.gopher_wrong));
            }

            // Reported for every tap while a listener is set, right or wrong.
            listener.onAnswer(answer, correct);
        }
    }

    public interface AnswerListener {
        void onAnswer(String answer, boolean correct);
    }

}
