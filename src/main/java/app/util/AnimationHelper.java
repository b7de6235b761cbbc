package app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

public class AnimationHelper {

    /** @说  明: ObjectAnimator返回一个ObjectAnimator对象 可以直接调动ofFloat传递对象 及属性值 来达到想要的效果 从而返回动画
     *
     * @param tarView 动画目标view
     * @param duration 动画时长
     * @param progress 移动距离 float[]{-150f, 0f}, [来表示] 从-150f 到达0f
     * @return ObjectAnimator
     */
    public static ObjectAnimator createTranslateAnimator(View tarView, int duration, float[] progress) {
        ObjectAnimator anime = ObjectAnimator.ofFloat(tarView, View.TRANSLATION_X, progress);
        anime.setDuration(duration);
        anime.setInterpolator(new LinearInterpolator());//设置动画的匀速系数 默认是 AccelerateDecelerateInterpolator
        anime.setRepeatCount(Animation.INFINITE);
        return anime;
    }

    /**
     * @说  明: 简单的缩小 提高的动画效果
     * @param tarView
     * @param scale 0.5f,1.0f
     * @param duration 动画时长
     */
    public static void playPulseAnimation(View tarView, float[] scale, int duration){
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(tarView, View.SCALE_X,scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(tarView, View.SCALE_Y,scale);

        //设置动画属性
        scaleX.setRepeatCount(Animation.INFINITE);//set repeat time
        scaleX.setRepeatMode(ValueAnimator.REVERSE);
        scaleX.setInterpolator(new AccelerateDecelerateInterpolator());//To custom the Interpolator
        //To set repeat time again...
        scaleY.setRepeatCount(Animation.INFINITE);//-1 also means INFINITE constant
        scaleY.setRepeatMode(ValueAnimator.REVERSE);
        scaleY.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimatorSet smileyAnim = new AnimatorSet();
        smileyAnim.play(scaleX).with(scaleY);
        smileyAnim.setDuration(duration);

        smileyAnim.start();
    }

    public static void playTranslateAnimation(View tarView, int duration, float[] progress){
        ObjectAnimator anim = createTranslateAnimator(tarView, duration, progress);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setRepeatCount(2);
        anim.start();

    }


}
