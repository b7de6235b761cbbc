/*
 * Holds one payment record as plain fields, with a getter and setter for each private field. No
 * method reads or changes more than its own field, so whoever fills the object must keep amount,
 * status and the time fields consistent. Numeric fields start at 0 and references at null until
 * set.
 */
package com.garrorel.music.bean;

public class PayResultModel {

    private String agencyNo;
    /**
     * Amount is an int, so it cannot hold a fractional value, and an unset amount reads as 0, the
     * same as a real zero.
     */
    private int amount;
    private String createTime;
    private String description;
    private String expand;
    /**
     * Typed as Object, unlike the String createTime and modifyTime, so a caller must check for
     * null and the runtime type before using it as text.
     */
    private Object finishTime;
    private String id;
    private int kidId;
    private String modifyTime;
    private String payType;
    private int paymentType;
    private int status;
    private String tradeNo;
    private String userId;
    /**
     * The only public field and the only one without a getter or setter; callers read and write it
     * directly.
     */
    public String groupPurchaseUrl;

    public String getAgencyNo() {
        return agencyNo;
    }

    public int getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getExpand() {
        return expand;
    }

    public Object getFinishTime() {
        return finishTime;
    }

    public String getId() {
        return id;
    }

    public int getKidId() {
        return kidId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPayType() {
        return payType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public int getStatus() {
        return status;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setAgencyNo(String agencyNo) {
        this.agencyNo = agencyNo;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setFinishTime(Object finishTime) {
        this.finishTime = finishTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
