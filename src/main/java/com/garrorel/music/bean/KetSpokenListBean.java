/*
 * Plain data holder for one list entry. Each value is a private field with its own getter and
 * setter. No method computes, checks or links values, so every field holds what was last set, or
 * Java's default (null, 0 or false) if nothing was set.
 */
package com.garrorel.music.bean;

public class KetSpokenListBean {
    /**
     * Starts false. The getter is isSelect() and the setter is setSelect(boolean), the usual
     * boolean accessor pair, so there is no getIsSelect.
     */
    private boolean isSelect;
    private String createTime;
    private int id;
    private String img;
    private String modifyTime;
    /**
     * openQty and yornQty are stored separately. Nothing ties them to each other or to any list,
     * and any int is accepted.
     */
    private int openQty;
    private int sortNum;
    private int speedRate;
    private String title;
    private int yornQty;

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getOpenQty() {
        return openQty;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getSpeedRate() {
        return speedRate;
    }

    public String getTitle() {
        return title;
    }

    public int getYornQty() {
        return yornQty;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOpenQty(int openQty) {
        this.openQty = openQty;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setSpeedRate(int speedRate) {
        this.speedRate = speedRate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYornQty(int yornQty) {
        this.yornQty = yornQty;
    }
}
