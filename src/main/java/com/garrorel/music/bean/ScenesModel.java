package com.garrorel.music.bean;

/**
 * Both flags start false, and groupId stays 0 until it is assigned.
 */
public class ScenesModel {

    public String name;
    public int groupId;
    // 是否选中
    public boolean isSelect = false;
    public boolean isFirstAll = false;
}
