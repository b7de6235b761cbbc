/*
 * Holds one exchange record as public fields: the item, a delivery address whose province, city
 * and area appear both as int codes and as strings, a contact mobile, courier and tracking
 * details, a status, and timestamps kept as strings.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class GoldExchangeBean implements Serializable {
    public String address;
    public int area;
    public String cityStr;
    public String createTime;
    public int credit;
    public String deliveryTime;
    public String expressCompany;
    public String finishTime;
    public String id;
    public int itemId;
    public String itemName;
    public int kidId;
    public String memo;
    public String mobile;
    public String modifyTime;
    public String operator;
    public String provinceStr;
    public int status;
    public String trackingNum;
    public int type;
    public String userId;
    public String areaStr;
    public String img;
    public String name;
    public int city;
    public int province;
}
