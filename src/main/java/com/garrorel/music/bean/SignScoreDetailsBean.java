/*
 * Holds one score-log entry with a balance, credit, id, memo, creation time and sign status, all
 * plain fields read and written through paired accessors without checks.
 */
package com.garrorel.music.bean;

public class SignScoreDetailsBean {

    /**
     * The int fields default to 0 and the String fields to null when the source leaves them out.
     */
    private int balance;
    private String createTime;
    private int credit;
    private int id;
    private String memo;
    private int signStatus;

    public int getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCredit() {
        return credit;
    }

    public int getId() {
        return id;
    }

    public String getMemo() {
        return memo;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }
}
