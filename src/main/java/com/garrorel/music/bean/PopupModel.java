/*
 * Stores one popup's id, time, kind and link. It is built either empty or with all five values at
 * once, and each field can be changed later through its setter.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class PopupModel implements Serializable {
    //id
    private long id;
    //弹窗时间
    private long popupTime;
    //弹窗类型
    private int popupType;
    //弹窗url类型
    private String type;
    //跳转链接
    private String url;

    /**
     * Arguments come in the order id, popupType, type, url, popupTime, which differs from the
     * order the fields are declared in.
     */
    public PopupModel(long id, int popupType, String type, String url, long popupTime) {
        this.id = id;
        this.popupType = popupType;
        this.type = type;
        this.url = url;
        this.popupTime = popupTime;
    }

    public long getId() {
        return id;
    }

    public long getPopupTime() {
        return popupTime;
    }

    public int getPopupType() {
        return popupType;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Overload taking an int; the value widens to the long field, so it acts the same as
     * setId(long).
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setPopupTime(long popupTime) {
        this.popupTime = popupTime;
    }

    public void setPopupType(int type) {
        this.popupType = type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setId(long id) {
        this.id = id;
    }

    public PopupModel() {
    }

}
