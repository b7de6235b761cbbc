/*
 * Holds the account profile of a user: identity fields, VIP flags and expiry times, registration
 * and login details, and location and carrier data. Most members sit behind getters and setters,
 * while userName, mobile, isScreencap and b2bMobile are public fields with no accessors, so code
 * must reach each member in the form it has.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {
    private String id;
    private String createTime;
    private String realName;
    private String idCard;
    private String agencyno;
    /**
     * An int flag rather than a boolean, so callers compare it against a number; getIsVip returns
     * it unchanged.
     */
    private int isVip;
    private int circleUser;
    /**
     * Expiry values are kept as strings, with a separate value in tempVipTime; neither is parsed
     * or compared here.
     */
    private String vipTime;
    private String tempVipTime;
    /**
     * Declared as Object, so any value type can be stored and readers must check or cast before
     * use; the same holds for lastLoginTime, idCardLocation and modifyTime.
     */
    private Object activeTime;
    /**
     * Stored as an int, so the value is held as a number rather than dotted text.
     */
    private int regIp;
    private Object lastLoginTime;
    private String mobileLocation;
    private Object idCardLocation;
    private String mobileISP;
    private Object modifyTime;
    /**
     * Public and without accessors, so this field and the three below it are read and set
     * directly.
     */
    public String userName;
    public String mobile;
    //是否开通屏幕录制功能
    public int isScreencap;
    public String b2bMobile;

    public Object getActiveTime() {
        return activeTime;
    }

    public String getAgencyno() {
        return agencyno;
    }

    public int getCircleUser() {
        return circleUser;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public Object getIdCardLocation() {
        return idCardLocation;
    }

    public int getIsVip() {
        return isVip;
    }

    public Object getLastLoginTime() {
        return lastLoginTime;
    }

    public String getMobileISP() {
        return mobileISP;
    }

    public String getMobileLocation() {
        return mobileLocation;
    }

    public Object getModifyTime() {
        return modifyTime;
    }

    public String getRealName() {
        return realName;
    }

    public int getRegIp() {
        return regIp;
    }

    public String getTempVipTime() {
        return tempVipTime;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setActiveTime(Object activeTime) {
        this.activeTime = activeTime;
    }

    public void setAgencyno(String agencyno) {
        this.agencyno = agencyno;
    }

    public void setCircleUser(int circleUser) {
        this.circleUser = circleUser;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIdCardLocation(Object idCardLocation) {
        this.idCardLocation = idCardLocation;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLastLoginTime(Object lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMobileISP(String mobileISP) {
        this.mobileISP = mobileISP;
    }

    public void setMobileLocation(String mobileLocation) {
        this.mobileLocation = mobileLocation;
    }

    public void setModifyTime(Object modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegIp(int regIp) {
        this.regIp = regIp;
    }

    public void setTempVipTime(String tempVipTime) {
        this.tempVipTime = tempVipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }
}
