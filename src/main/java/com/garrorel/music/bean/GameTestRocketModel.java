/*
 * Holds one rocket test round: the word, a voice path, rightIndex and an options list that starts
 * empty rather than null. Each Option keeps view references, an ObjectAnimator and pixel positions
 * together, so an Option holds on to the views of the screen that filled it for as long as it
 * lives.
 */
package com.garrorel.music.bean;

import android.animation.ObjectAnimator;
import android.graphics.Point;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GameTestRocketModel extends BaseGameTestModel {
    public String word;

    public String testVoicePath;

    // 正确答案的索引
    public int rightIndex;



    public List<Option> options = new ArrayList<>();


    public static class Option {
        public ObjectAnimator startAnimator;

        public LinearLayout rootView;
        public LinearLayout rocketView;

        public ImageView iv1;
        public ImageView iv2;
        public ImageView ivFire;

        public TextView tvBody;
        public FrameLayout flBody;


        public int y;
        public int startX;
        public int finalX;
        public int rootViewWidth;

        public Point point;

        // tv的宽度
        public int tvWidth;

        // rocket 的x坐标
        public int rocketX;

        public String optionWord;
    }
}
