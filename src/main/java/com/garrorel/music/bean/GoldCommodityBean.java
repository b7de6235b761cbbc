package com.garrorel.music.bean;

import java.io.Serializable;

/**
 * Public fields for one commodity entry, priced in goldSum and credit, with an exchangeLimit and a
 * status code.
 */
public class GoldCommodityBean implements Serializable {
    public int id;
    public int type;
    public String name;
    public String img;
    public String val;
    public int goldSum;
    public int sortNum;
    public String createTime;
    public String modifyTime;
    public String memo;
    public int status;
    public int credit;
    public int exchangeLimit;


    /**
     * adapterType is the only field given an explicit default, 0.
     */
    public int adapterType = 0;

}
