/*
 * Runs a matching round with up to three draggable options and three egg targets. The JSON choice
 * and question lists of each question are paired by index into ChoicePair objects. pairs keeps
 * JSON order and drives the draggable options, while shuffledPairs drives the play buttons and
 * targets. After layout, bindAnswers gives drag layout i the shuffled position of its own pair,
 * plus a DragListener that starts the SplitAnimationRunnable, ChickAnimationRunnable,
 * NextRoundRunnable chain on a correct drop. The view lists, clickable and finishedCount are state
 * shared with those helpers.
 */
package com.garrorel.music.ui.music.game;

import android.graphics.RectF;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.audio.AudioPlayer;
import app.audio.PlaybackController;
import app.util.BitmapUtils;
import app.util.JsonUtil;

import com.garrorel.music.R;
import com.garrorel.music.bean.CheckModel;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.view.DragBackFrameLayoutV2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 拖拽选项到对应的蛋上，答对后蛋裂开并出现小鸡
 */
public class Game17Activity extends BaseGameActivity {

  @BindView(R.id.fl_a)
  public FrameLayout flA;
  @BindView(R.id.fl_b)
  public FrameLayout flB;
  @BindView(R.id.fl_c)
  public FrameLayout flC;
  @BindView(R.id.iv_play_0)
  public ImageView ivPlay0;
  @BindView(R.id.iv_play_1)
  public ImageView ivPlay1;
  @BindView(R.id.iv_play_2)
  public ImageView ivPlay2;
  @BindView(R.id.iv_egg_split_animation)
  public ImageView ivEggSplitAnimation;
  @BindView(R.id.iv_egg_split_animation_1)
  public ImageView ivEggSplitAnimation1;
  @BindView(R.id.iv_egg_split_animation_2)
  public ImageView ivEggSplitAnimation2;
  @BindView(R.id.iv_chick)
  public ImageView ivChick;
  @BindView(R.id.iv_chick_1)
  public ImageView ivChick1;
  @BindView(R.id.iv_chick_2)
  public ImageView ivChick2;
  @BindView(R.id.iv_content_0)
  public ImageView ivContent0;
  @BindView(R.id.iv_content_1)
  public ImageView ivContent1;
  @BindView(R.id.iv_content_2)
  public ImageView ivContent2;
  @BindView(R.id.ll_a)
  public DragBackFrameLayoutV2 llA;
  @BindView(R.id.ll_b)
  public DragBackFrameLayoutV2 llB;
  @BindView(R.id.ll_c)
  public DragBackFrameLayoutV2 llC;
  @BindView(R.id.iv_bt_1)
  public ImageView ivBt1;
  @BindView(R.id.iv_bt_2)
  public ImageView ivBt2;
  @BindView(R.id.iv_bt_3)
  public ImageView ivBt3;
  @BindView(R.id.iv_left)
  public ImageView ivLeft;
  @BindView(R.id.iv_right)
  public ImageView ivRight;
  @BindView(R.id.iv_egg_1)
  public ImageView ivEgg1;
  @BindView(R.id.iv_egg_2)
  public ImageView ivEgg2;
  @BindView(R.id.iv_egg_3)
  public ImageView ivEgg3;
  @BindView(R.id.iv_egg_bottom_1)
  public ImageView ivEggBottom1;
  @BindView(R.id.iv_egg_bottom_2)
  public ImageView ivEggBottom2;
  @BindView(R.id.iv_egg_bottom_3)
  public ImageView ivEggBottom3;
  @BindView(R.id.fl_root)
  public ConstraintLayout flRoot;

  /**
   * The view lists below are filled by collectViews in slot order 0 to 2 and are indexed in
   * parallel, so entry i of each list belongs to the same slot.
   */
  public List<DragBackFrameLayoutV2> dragLayouts = new ArrayList<>();
  public List<ImageView> contentViews = new ArrayList<>();
  /**
   * Decoded frames shared by every AnimationDrawable that buildChickAnimation and
   * buildEggAnimation create.
   */
  public List<BitmapDrawable> chickFrames = new ArrayList<>();
  public List<BitmapDrawable> eggSplitFrames = new ArrayList<>();
  public List<FrameLayout> frameLayouts = new ArrayList<>();
  public List<ImageView> playViews = new ArrayList<>();
  public List<ImageView> eggSplitViews = new ArrayList<>();
  public List<ImageView> chickViews = new ArrayList<>();
  public List<ImageView> buttonViews = new ArrayList<>();
  /**
   * One target rectangle per pair, rebuilt in bindAnswers for each question; isFinish is set by
   * DragListener when a target is answered.
   */
  public List<CheckModel> checkModels = new ArrayList<>();
  public List<ImageView> eggViews = new ArrayList<>();
  public List<ImageView> eggBottomViews = new ArrayList<>();

  /**
   * Parsed from the current question. Both lists must have the same size, or the question is
   * skipped.
   */
  public List<String> questions, choices;
  /**
   * shuffledPairs holds the same ChoicePair objects as pairs, in random order.
   */
  public List<ChoicePair> pairs, shuffledPairs;

  /**
   * Correct drops so far in this question; ChickAnimationRunnable compares it against
   * pairs.size().
   */
  public int finishedCount = 0;

  /**
   * Gates the play buttons and drag layouts. It stays false until a question is shown and during
   * each egg and chick sequence.
   */
  public boolean clickable = false;

  /**
   * These static bridges let the helper runnables in this package reach base-class behaviour and
   * the audio player through the activity.
   */
  public static void runAdvanceRound(Game17Activity activity) {
    activity.advanceQuestion();
  }

  public static void runBaseReset(Game17Activity activity) {
    activity.pauseAudio();
  }

  public static AnimationDrawable runGetChickAnimation(Game17Activity activity) {
    return activity.buildChickAnimation();
  }

  public static AnimationDrawable runGetEggAnimation(Game17Activity activity) {
    return activity.buildEggAnimation();
  }

  public static AudioPlayer getSoundPlayer(Game17Activity activity) {
    return activity.audioPlayer;
  }

  /**
   * Steps run in this order: reset round state, parse, pair, shuffle, update views, then defer
   * binding.
   */
  @Override
  public void onQuestionShown() {
    clickable = true;
    finishedCount = 0;
    choices = JsonUtil.parseList(currentQuestion.getChoice(), String.class);
    questions = JsonUtil.parseList(currentQuestion.getQuestion(), String.class);

    // Example: two choices but three questions cannot be paired by index, so the question is
    // skipped without building pairs.
    if (choices.size() != questions.size()) {
      skipToNextOnError();
      return;
    }

    pairs = new ArrayList<>();
    for (int i = 0; i < choices.size(); i++) {
      ChoicePair pair = new ChoicePair();
      pair.choice = choices.get(i);
      pair.question = questions.get(i);
      pairs.add(pair);
    }
    shuffledPairs = new ArrayList<>(pairs);
    Collections.shuffle(shuffledPairs);

    setupQuestionViews();
    setSlotsClickable(clickable);
    // 等布局完成后再计算拖拽目标区域
    flRoot.post(Game17Activity.this::bindAnswers);
  }

  /**
   * Resets every play icon to the default frame, then points the frame animation at the tapped
   * icon and plays that slot's question audio. Slot i plays shuffledPairs[i], the same order
   * bindAnswers uses for targets, so the button and its egg match.
   */
  public final void selectOption(int selectedIndex) {
    // Pausing first stops audio from an earlier tap before the new voice starts.
    pauseAudio();

    for (int i = 0; i < playViews.size(); i++) {
      playViews.get(i).setImageDrawable(getDefaultFrame());
    }

    setAnimationTarget(playViews.get(selectedIndex));
    playVoice(shuffledPairs.get(selectedIndex).question);
  }

  /**
   * Used both when the list sizes differ and when a pair cannot be found in shuffledPairs.
   */
  public final void skipToNextOnError() {
    advanceQuestion();
    showToast("参数异常，跳到下一题");
  }

  /**
   * Matches on the choice string only. With duplicate choices, every such pair gets the first
   * matching index. It returns -1 only when no choice matches.
   */
  public final int findShuffledIndex(ChoicePair pair) {
    for (int i = 0; i < shuffledPairs.size(); i++) {
      if (pair.choice.equals(shuffledPairs.get(i).choice)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Target i covers the lower half of frame i: its top is the frame's vertical middle, its bottom
   * is the frame's bottom, and its width comes from button i. Example: with no translation, a
   * frame at y=100 with height 200 gives top 200 and bottom 300. These values are only meaningful
   * after layout.
   */
  public final List<CheckModel> buildCheckModels() {
    List<CheckModel> models = new ArrayList<>();
    for (int i = 0; i < pairs.size(); i++) {
      RectF buttonRect = new RectF();
      buttonRect.top = frameLayouts.get(i).getY() + frameLayouts.get(i).getHeight() / 2f;
      buttonRect.left = frameLayouts.get(i).getX();
      buttonRect.right = frameLayouts.get(i).getX() + buttonViews.get(i).getWidth();
      buttonRect.bottom = frameLayouts.get(i).getBottom();

      CheckModel model = new CheckModel();
      model.rectF = buttonRect;
      models.add(model);
    }
    return models;
  }

  /**
   * Each call builds a fresh drawable over the shared frames, 200 ms per frame. The five chick
   * frames make a 1000 ms cycle that loops, because oneShot is left false.
   */
  public final AnimationDrawable buildChickAnimation() {
    AnimationDrawable chickAnimationDrawable = new AnimationDrawable();
    for (int i = 0; i < chickFrames.size(); i++) {
      chickAnimationDrawable.addFrame(chickFrames.get(i), 200);
    }
    return chickAnimationDrawable;
  }

  /**
   * Four frames at 200 ms each last 800 ms, which is the delay SplitAnimationRunnable waits before
   * the chick appears.
   */
  public final AnimationDrawable buildEggAnimation() {
    AnimationDrawable eggAnimationDrawable = new AnimationDrawable();
    for (int i = 0; i < eggSplitFrames.size(); i++) {
      eggAnimationDrawable.addFrame(eggSplitFrames.get(i), 200);
    }
    return eggAnimationDrawable;
  }

  @OnClick({R.id.iv_play_0, R.id.iv_play_1, R.id.iv_play_2})
  public void onClick(View view) {
    // Ignored until onQuestionShown sets clickable and while DragListener has locked input for an
    // animation.
    if (!clickable) {
      return;
    }
    switch (view.getId()) {
      case R.id.iv_play_0:
        selectOption(0);
        break;
      case R.id.iv_play_1:
        selectOption(1);
        break;
      case R.id.iv_play_2:
        selectOption(2);
        break;
    }
  }

  /**
   * Bitmaps are sampled to ivChick's measured size, so this must run after layout, as it does from
   * the post in onCreate. Frames are appended, so each call adds five more.
   */
  public final void loadChickFrames() {
    chickFrames.add(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(),
        R.mipmap.icon_chick_frame_0, ivChick.getWidth(), ivChick.getHeight())));
    chickFrames.add(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(),
        R.mipmap.icon_chick_frame_1, ivChick.getWidth(), ivChick.getHeight())));
    chickFrames.add(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(),
        R.mipmap.icon_chick_frame_2, ivChick.getWidth(), ivChick.getHeight())));
    chickFrames.add(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(),
        R.mipmap.icon_chick_frame_3, ivChick.getWidth(), ivChick.getHeight())));
    chickFrames.add(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(),
        R.mipmap.icon_chick_frame_4, ivChick.getWidth(), ivChick.getHeight())));
  }

  /**
   * All three egg slots reuse frames sampled to the first egg-split view's size.
   */
  public final void loadEggFrames() {
    eggSplitFrames.add(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(),
        R.mipmap.icon_egg_split_animation_frame_0, ivEggSplitAnimation.getWidth(), ivEggSplitAnimation.getHeight())));
    eggSplitFrames.add(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(),
        R.mipmap.icon_egg_split_animation_frame_1, ivEggSplitAnimation.getWidth(), ivEggSplitAnimation.getHeight())));
    eggSplitFrames.add(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(),
        R.mipmap.icon_egg_split_animation_frame_2, ivEggSplitAnimation.getWidth(), ivEggSplitAnimation.getHeight())));
    eggSplitFrames.add(new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(),
        R.mipmap.icon_egg_split_animation_frame_3, ivEggSplitAnimation.getWidth(), ivEggSplitAnimation.getHeight())));
  }

  /**
   * The order of these adds defines slot indices 0 to 2 for every parallel list.
   */
  public final void collectViews() {
    frameLayouts.add(flA);
    frameLayouts.add(flB);
    frameLayouts.add(flC);

    playViews.add(ivPlay0);
    playViews.add(ivPlay1);
    playViews.add(ivPlay2);

    eggSplitViews.add(ivEggSplitAnimation);
    eggSplitViews.add(ivEggSplitAnimation1);
    eggSplitViews.add(ivEggSplitAnimation2);

    chickViews.add(ivChick);
    chickViews.add(ivChick1);
    chickViews.add(ivChick2);

    contentViews.add(ivContent0);
    contentViews.add(ivContent1);
    contentViews.add(ivContent2);

    dragLayouts.add(llA);
    dragLayouts.add(llB);
    dragLayouts.add(llC);

    buttonViews.add(ivBt1);
    buttonViews.add(ivBt2);
    buttonViews.add(ivBt3);

    eggViews.add(ivEgg1);
    eggViews.add(ivEgg2);
    eggViews.add(ivEgg3);

    eggBottomViews.add(ivEggBottom1);
    eggBottomViews.add(ivEggBottom2);
    eggBottomViews.add(ivEggBottom3);
  }

  public final void setSlotsClickable(boolean value) {
    for (int i = 0; i < dragLayouts.size(); i++) {
      dragLayouts.get(i).setCanClick(value);
    }
  }

  /**
   * Example: if pairs is [p0, p1, p2] and shuffling gives [p2, p0, p1], option 0 gets target 1,
   * option 1 gets target 2, and option 2 gets target 0. Target rectangles come from measured
   * views, which is why the call is posted after layout.
   */
  public final void bindAnswers() {
    checkModels = buildCheckModels();
    for (int i = 0; i < pairs.size(); i++) {
      int answerIndex = findShuffledIndex(pairs.get(i));
      // Layouts bound before an error keep their new settings while the activity advances.
      if (answerIndex == -1) {
        skipToNextOnError();
        return;
      }

      DragBackFrameLayoutV2 dragLayout = dragLayouts.get(i);
      dragLayout.recordOrigin();
      dragLayout.setCanClick(clickable);
      dragLayout.setModels(checkModels, answerIndex);
      dragLayout.setOnIncludeListener(new DragListener(this, i));
    }
  }

  /**
   * Shows only as many slots as there are choices, and at most three are supported by the three
   * content views. It also hides the egg-split and chick views left from the previous question.
   * Example: two choices keep slots 0 and 1 visible and set slot 2 to GONE.
   */
  public final void setupQuestionViews() {
    for (int i = 0; i < choices.size(); i++) {
      loadImage(contentViews.get(i), choices.get(i));
    }
    for (int i = 0; i < dragLayouts.size(); i++) {
      if (i <= choices.size() - 1) {
        dragLayouts.get(i).setVisibility(View.VISIBLE);
        frameLayouts.get(i).setVisibility(View.VISIBLE);
      } else {
        dragLayouts.get(i).setVisibility(View.GONE);
        frameLayouts.get(i).setVisibility(View.GONE);
      }
      eggSplitViews.get(i).setVisibility(View.INVISIBLE);
      chickViews.get(i).setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inflateContent(R.layout.activity_game_17);
    ButterKnife.bind(this);
    setupCutoutDisplay();

    // View collection, frame decoding and the first question wait for layout, because decoding
    // reads measured view sizes.
    flRoot.post(new Runnable() {
      @Override
      public void run() {
        collectViews();
        setFrameAnimation(PlaybackController.createStyle8());
        loadChickFrames();
        loadEggFrames();
        playCurrentQuestion();
      }
    });
  }

  /**
   * A choice and its question taken from the same JSON index. The choice string also serves as the
   * pair's identity in findShuffledIndex.
   */
  public static class ChoicePair {
    public String choice;
    public String question;
  }
}
