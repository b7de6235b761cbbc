/*
 * Three public unread flags for the home page, each false until set.
 */
package com.garrorel.music.bean;

public class HomePageUnreadBean {
    public boolean onequest;

    /**
     * 首页图片
     */
    public boolean banner2;

    /**
     * 作业点评、互动更新
     */
    public boolean bajiao;
}
