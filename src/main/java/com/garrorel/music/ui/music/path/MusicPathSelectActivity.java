/*
 * Shows the level choices passed in the intent as a list of course classes, revealing one frame
 * for each level 1 or level 2 entry. onCreate binds the views and reads the list, then posts
 * startLevelAnimations to ivDo so it runs after the first layout pass. For each matching entry the
 * frame is made visible, tagged with its bean and given a frame-by-frame animation built from six
 * sampled bitmaps, which starts at once. The back button finishes the activity, and the two level
 * frames go to the same click handler.
 */
package com.garrorel.music.ui.music.path;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.CourseClazzBean;
import com.garrorel.music.ui.base.BaseHorizontalActivity;

import app.util.BitmapUtils;

import java.util.List;

public class MusicPathSelectActivity extends BaseHorizontalActivity {
  @BindView(R.id.flLevel1)
  public FrameLayout flLevel1;
  @BindView(R.id.flLevel2)
  public FrameLayout flLevel2;
  @BindView(R.id.flRoot)
  public RelativeLayout flRoot;
  @BindView(R.id.ivDo)
  public ImageView ivDo;
  @BindView(R.id.ivRe)
  public ImageView ivRe;
  @BindView(R.id.ll_setting_button)
  public LinearLayout llSettingButton;
  @BindView(R.id.ll_vip_button)
  public LinearLayout llVipButton;

  /**
   * Set from the "levels" intent extra in onCreate; it must be non-null by the time the posted
   * task runs, because startLevelAnimations iterates it directly.
   */
  public List<CourseClazzBean> levels;

  /**
   * Shared by the two level frames and the back button; only the back id is acted on here.
   */
  @OnClick({R.id.flLevel1, R.id.flLevel2, R.id.ivBack})
  public void onViewClicked(View view) {
    if (view.getId() == R.id.ivBack) {
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131492947);
    // Binding must come after setContentView because it looks views up in the inflated layout.
    ButterKnife.bind(this);
    this.setupCutoutDisplay();
    levels = (List<CourseClazzBean>) getIntent().getSerializableExtra("levels");
    // the frames are scaled to ivDo, whose size is known only after layout
    ivDo.post(this::startLevelAnimations);
  }

  /**
   * Entries with a level other than 1 or 2 are skipped. With two level-1 entries, the frame's tag
   * ends up as the later bean, and ivDo shows a second, freshly built animation in place of the
   * first.
   */
  private void startLevelAnimations() {
    for (int i = 0; i < levels.size(); i++) {
      CourseClazzBean clazzBean = levels.get(i);
      if (clazzBean.getLevel() == 1) {
        flLevel1.setVisibility(View.VISIBLE);
        // The tag holds the bean itself, so it can be read back from the view.
        flLevel1.setTag(levels.get(i));
        AnimationDrawable animation = createDoAnimation();
        ivDo.setImageDrawable(animation);
        // oneShot is never set, so the AnimationDrawable loops and the frames keep cycling while
        // shown.
        animation.start();
      }
      if (clazzBean.getLevel() == 2) {
        flLevel2.setVisibility(View.VISIBLE);
        flLevel2.setTag(levels.get(i));
        AnimationDrawable animation = createReAnimation();
        ivRe.setImageDrawable(animation);
        animation.start();
      }
    }
  }

  /**
   * Decodes each frame at ivDo's current width and height, so it needs a laid-out view; before
   * layout, both sizes are zero.
   */
  public final AnimationDrawable createDoAnimation() {
    AnimationDrawable animationDrawable = new AnimationDrawable();
    Drawable d1 = new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), 2131231157, ivDo.getWidth(), ivDo.getHeight()));
    // The first frame holds for 2030 ms and the other five for 100 ms each, so one cycle lasts
    // 2530 ms.
    animationDrawable.addFrame(d1, 2030);
    Drawable d2 = new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), 2131231158, ivDo.getWidth(), ivDo.getHeight()));
    animationDrawable.addFrame(d2, 100);
    Drawable d3 = new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), 2131231159, ivDo.getWidth(), ivDo.getHeight()));
    animationDrawable.addFrame(d3, 100);
    Drawable d4 = new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), 2131231160, ivDo.getWidth(), ivDo.getHeight()));
    animationDrawable.addFrame(d4, 100);
    Drawable d5 = new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), 2131231161, ivDo.getWidth(), ivDo.getHeight()));
    animationDrawable.addFrame(d5, 100);
    Drawable d6 = new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), 2131231162, ivDo.getWidth(), ivDo.getHeight()));
    animationDrawable.addFrame(d6, 100);
    return animationDrawable;
  }

  /**
   * Same timing and sizing as createDoAnimation, with a different set of six images.
   */
  public final AnimationDrawable createReAnimation() {
    AnimationDrawable animationDrawable = new AnimationDrawable();
    Drawable d1 = new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), 2131231285, ivDo.getWidth(), ivDo.getHeight()));
    animationDrawable.addFrame(d1, 2030);
    Drawable d2 = new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), 2131231286, ivDo.getWidth(), ivDo.getHeight()));
    animationDrawable.addFrame(d2, 100);
    Drawable d3 = new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), 2131231287, ivDo.getWidth(), ivDo.getHeight()));
    animationDrawable.addFrame(d3, 100);
    Drawable d4 = new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), 2131231288, ivDo.getWidth(), ivDo.getHeight()));
    animationDrawable.addFrame(d4, 100);
    Drawable d5 = new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), 2131231289, ivDo.getWidth(), ivDo.getHeight()));
    animationDrawable.addFrame(d5, 100);
    Drawable d6 = new BitmapDrawable(getResources(), BitmapUtils.decodeSampledBitmap(getResources(), 2131231290, ivDo.getWidth(), ivDo.getHeight()));
    animationDrawable.addFrame(d6, 100);
    return animationDrawable;
  }
}
