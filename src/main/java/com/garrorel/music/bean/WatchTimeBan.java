package com.garrorel.music.bean;

import java.io.Serializable;

/**
 * 汽车练耳 和听写小游戏 播放情况
 */
public class WatchTimeBan implements Serializable{
        /**
         * Every value, including seconds and percent, is a string; callers parse before
         * arithmetic.
         */
        public String bookId;
        public String minkyType;//0 ，是汽车：  1 是外星人
        public String totalTime;//视频总时长(单位:秒)
        public String watchTime;//看完时长(单位:秒)
        public String percent;//完成百分比(1%~100%)
}
