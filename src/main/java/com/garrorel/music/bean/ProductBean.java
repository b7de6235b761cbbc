/*
 * Holds one product record as private fields with a matching getter and setter each. No method
 * checks or combines fields, so every value comes back exactly as it was last set.
 */
package com.garrorel.music.bean;

public class ProductBean {

    /**
     * allotTime and endTime are typed as Object while createTime and modifyTime are Strings, so
     * the two pairs need different handling, and either may be null when never set.
     */
    private Object allotTime;
    private String createTime;
    private Object endTime;
    private int id;
    private int kidId;
    private String modifyTime;
    private int source;
    private int status;
    /**
     * totalQty, source, status and type are ints that default to 0, so an unset value cannot be
     * told apart from a stored 0.
     */
    private int totalQty;
    private int type;
    private String userId;

    public Object getAllotTime() {
        return allotTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public int getKidId() {
        return kidId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public int getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public void setAllotTime(Object allotTime) {
        this.allotTime = allotTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
