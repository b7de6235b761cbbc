/*
 * Holds counters and flags for one item, keyed by otherId and type, with a plain getter and setter
 * per field. Nothing here derives one counter from another.
 */
package com.garrorel.music.bean;

public class PlayZanQtyBean {

    private Object createTime;
    /**
     * id, createTime and modifyTime are typed as Object, so callers must check for null and the
     * runtime type before use.
     */
    private Object id;
    /**
     * isZan is an int, not a boolean, so any value is stored as given, and the class never checks
     * it against zanQty.
     */
    private int isZan;
    private Object modifyTime;
    private String otherId;
    private int playQty;
    private int shareQty;
    private int type;
    private int zanQty;

    public Object getCreateTime() {
        return createTime;
    }

    public Object getId() {
        return id;
    }

    public int getIsZan() {
        return isZan;
    }

    public Object getModifyTime() {
        return modifyTime;
    }

    public String getOtherId() {
        return otherId;
    }

    public int getPlayQty() {
        return playQty;
    }

    public int getShareQty() {
        return shareQty;
    }

    public int getType() {
        return type;
    }

    public int getZanQty() {
        return zanQty;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setIsZan(int isZan) {
        this.isZan = isZan;
    }

    public void setModifyTime(Object modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setOtherId(String otherId) {
        this.otherId = otherId;
    }

    public void setPlayQty(int playQty) {
        this.playQty = playQty;
    }

    public void setShareQty(int shareQty) {
        this.shareQty = shareQty;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setZanQty(int zanQty) {
        this.zanQty = zanQty;
    }
}
