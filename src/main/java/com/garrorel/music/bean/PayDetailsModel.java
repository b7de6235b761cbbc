/*
 * Holds a payment-detail record: ids for the record, kid and user, a type code, a lifelong flag,
 * an expand value, a deadline of any type, and creation and modification times as strings. Each
 * field has a plain getter and setter.
 */
package com.garrorel.music.bean;

public class PayDetailsModel {

    /**
     * createTime : 13:41:38.679
     * deadline : null
     * expand : 7
     * id : 197
     * lifelong : 0
     * modifyTime : 13:41:38.679
     * type : 1
     */

    private String createTime;
    /**
     * deadline is typed Object, so it can hold null or any value, and readers must check its type
     * before casting.
     */
    private Object deadline;
    private String expand;
    private int id;
    private int kidId;
    /**
     * lifelong is an int rather than a boolean, and its setter accepts any int.
     */
    private int lifelong;
    private String modifyTime;
    private int type;
    /**
     * userId is a long while id and kidId are ints, so the ids in this record differ in width.
     */
    private long userId;

    public String getCreateTime() {
        return createTime;
    }

    public Object getDeadline() {
        return deadline;
    }

    public String getExpand() {
        return expand;
    }

    public int getId() {
        return id;
    }

    public int getKidId() {
        return kidId;
    }

    public int getLifelong() {
        return lifelong;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getType() {
        return type;
    }

    public long getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeadline(Object deadline) {
        this.deadline = deadline;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setLifelong(int lifelong) {
        this.lifelong = lifelong;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
