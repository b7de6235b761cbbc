/*
 * Carries a credit account record as plain fields with getters and setters and no logic of its
 * own; it is Serializable so whole instances can be passed or stored.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class CreditAccountBean implements Serializable {

    private String id;
    /**
     * credit and totalCredit are independent ints; no code here keeps one within the other or
     * rejects negative values.
     */
    private int credit;
    private int totalCredit;
    /**
     * Typed as Object, so any value can be stored and callers must check its runtime type before
     * using it; the other times are kept as unparsed Strings.
     */
    private Object lastTradeTime;
    private String createTime;
    private String modifyTime;

    public String getId() {
        return id;
    }

    public int getCredit() {
        return credit;
    }

    public int getTotalCredit() {
        return totalCredit;
    }

    public Object getLastTradeTime() {
        return lastTradeTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setTotalCredit(int totalCredit) {
        this.totalCredit = totalCredit;
    }

    public void setLastTradeTime(Object lastTradeTime) {
        this.lastTradeTime = lastTradeTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
