/*
 * Shows one GopherView per choice image in a row, and the question's answer, a zero-based index
 * string, marks which one is correct. Each GopherView reports the tapped index and whether it was
 * right through its callback. submitResult then stops the audio, records and submits the result,
 * and freezes every gopher. After a miss it also reveals the correct gopher, and 2500 ms later the
 * handler moves on to the next question.
 */
package com.garrorel.music.ui.music.game;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.badoo.mobile.util.WeakHandler;
import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.view.GopherView;

import app.util.ListUtil;
import app.util.JsonUtil;
import app.util.ResourceHelper;
import app.util.ToastHelper;

import java.util.List;

public class GameGopherActivity extends BaseGameActivity {

    @BindView(R.id.ll_game_content)
    public LinearLayout llGameContent;
    /**
     * Index whose string equals the answer, used to reveal the right gopher after a wrong tap; it
     * keeps its old value if no index matches.
     */
    public int answerIndex;

    /**
     * Delayed messages arrive in handleMessage, where message 0 advances the question.
     */
    public WeakHandler handler = new WeakHandler(this::handleMessage);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.activity_game_gopher);
        playCurrentQuestion();
    }

    public final void loadChoices() {
        autoPlayEnabled = true;


        List<String> images = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
        // A missing choice list or voice aborts with a toast and leaves the previous row in place.
        if (ListUtil.isEmpty(images) || TextUtils.isEmpty(currentQuestion.getVoice())) {
            ToastHelper.showCenterToast(ResourceHelper.getString(R.string.data_abnormal));
            return;
        }
        llGameContent.removeAllViews();

        for (int i = 0; i < images.size(); i++) {
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 5 px side margins space the gophers apart.
            params.setMargins(5, 0, 5, 0);
            GopherView gopherView = new GopherView(activityContext);
            gopherView.startGame(currentQuestion.getAnswer(), i + "", (answer, result) -> {
                submitResult(answer, result);
            });
            loadImage(gopherView.ivQuestion, images.get(i));
            if (currentQuestion.getAnswer().equals(i + "")) {
                answerIndex = i;
            }
            llGameContent.addView(gopherView, params);
        }
    }

    @Override
    public void onQuestionShown() {
        loadChoices();
    }

    private void submitResult(String answer, boolean result) {
        audioPlayer.stopAndNotify();
        recordScore(result, currentQuestion.getGameId());
        for (int i = 0; i < llGameContent.getChildCount(); i++) {
            GopherView gopherView = (GopherView) llGameContent.getChildAt(i);
            gopherView.markStopped();
            if (!result && i == answerIndex) {
                gopherView.showCorrectResult();
            }
        }
        submitAnswer(currentQuestion.getGameId(), result, answer);
        // The 2500 ms pause lets the result stay visible before the next question.
        handler.sendEmptyMessageDelayed(0, 2500);
    }

    private boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // Skips advancing if the activity is closing by the time the delayed message
                // arrives.
                if (!isFinishing()) {
                    advanceQuestion();
                }
                break;
        }
        return false;
    }
}
