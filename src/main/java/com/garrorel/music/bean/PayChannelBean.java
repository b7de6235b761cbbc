/*
 * Describes one payment channel: its name, config value, channel code, sort number, memo and logo,
 * each read through getters. isChoice is a public mutable flag outside the getter/setter set, and
 * it starts as false.
 */
package com.garrorel.music.bean;

public class PayChannelBean {

    private String name;
    private String configValue;
    private String payChannel;
    /**
     * sortNo is only stored, and no ordering of channels happens in this class.
     */
    private int sortNo;
    private String memo;
    private String logo;
    public boolean isChoice;


    public String getName() {
        return name;
    }

    public String getConfigValue() {
        return configValue;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public int getSortNo() {
        return sortNo;
    }

    public String getMemo() {
        return memo;
    }

    public String getLogo() {
        return logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
