/*
 * Holds a payment-order response. It has an int amount; order number, order time and result code
 * as strings; a third-party product number and a user number. Object-typed fields cover card type,
 * HTML, pause flag, key, URLs, partner, referer, seller and signature. Each field has a getter and
 * setter that store and return the value untouched, so the class holds data and does no payment
 * logic itself.
 */
package com.garrorel.music.bean;

public class OrderModel {

    /**
     * amount : 100
     * cardType : null
     * html : null
     * isPaused : null
     * key : null
     * noticeUrl : null
     * orderNo : null
     * orderTime : 20180814192304
     * partner : null
     * referer : null
     * requestUrl : null
     * result : 00
     * returnUrl : null
     * seller : null
     * sign : null
     * wapPayUrl : null
     */

    private int amount;
    /**
     * These fields are typed Object, so they accept any value, including null. A caller must check
     * and cast the runtime type before use, and each getter returns the same reference that was
     * set.
     */
    private Object cardType;
    private Object html;
    private Object isPaused;
    private Object key;
    private Object noticeUrl;
    /**
     * The order number and order time are strings, so no numeric or date parsing happens here, and
     * orderTime keeps whatever format it was given.
     */
    private String orderNo;
    private String orderTime;
    private Object partner;
    private Object referer;
    private Object requestUrl;
    /**
     * Because result is a String, a code with leading zeros keeps them, which an int field would
     * drop.
     */
    private String result;
    private Object returnUrl;
    private Object seller;
    private Object sign;
    /**
     * thirdPartProductNo and userno are absent from the sample field list above but are read and
     * written the same way.
     */
    private String thirdPartProductNo;
    private String userno;
    private Object wapPayUrl;

    public int getAmount() {
        return amount;
    }

    public Object getCardType() {
        return cardType;
    }

    public Object getHtml() {
        return html;
    }

    public Object getIsPaused() {
        return isPaused;
    }

    public Object getKey() {
        return key;
    }

    public Object getNoticeUrl() {
        return noticeUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public Object getPartner() {
        return partner;
    }

    public Object getReferer() {
        return referer;
    }

    public Object getRequestUrl() {
        return requestUrl;
    }

    public String getResult() {
        return result;
    }

    public Object getReturnUrl() {
        return returnUrl;
    }

    public Object getSeller() {
        return seller;
    }

    public Object getSign() {
        return sign;
    }

    public String getThirdPartProductNo() {
        return thirdPartProductNo;
    }

    public String getUserno() {
        return userno;
    }

    public Object getWapPayUrl() {
        return wapPayUrl;
    }

    /**
     * Setters accept any value without validation, so a negative amount or a null orderNo is
     * stored as given.
     */
    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCardType(Object cardType) {
        this.cardType = cardType;
    }

    public void setHtml(Object html) {
        this.html = html;
    }

    public void setIsPaused(Object isPaused) {
        this.isPaused = isPaused;
    }

    public void setKey(Object key) {
        this.key = key;
    }

    public void setNoticeUrl(Object noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPartner(Object partner) {
        this.partner = partner;
    }

    public void setReferer(Object referer) {
        this.referer = referer;
    }

    public void setRequestUrl(Object requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setReturnUrl(Object returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setSeller(Object seller) {
        this.seller = seller;
    }

    public void setSign(Object sign) {
        this.sign = sign;
    }

    public void setThirdPartProductNo(String thirdPartProductNo) {
        this.thirdPartProductNo = thirdPartProductNo;
    }

    public void setUserno(String userno) {
        this.userno = userno;
    }

    public void setWapPayUrl(Object wapPayUrl) {
        this.wapPayUrl = wapPayUrl;
    }
}
