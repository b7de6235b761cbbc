/*
 * VIP payment data: a file path, index, version, four lists of pay entries by category and a list
 * of prices.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

/**
 * vip 支付数据
 */

public class VipPayData implements Serializable {
    public String filePath;
    public int index;
    public String version;
    public List<VipPayBean> musicJS;
    public List<VipPayBean> musicMD;
    public List<VipPayBean> musicMDAndJS;
    public List<VipPayBean> musicCzerny;
    public List<PriceBean> price;

    /**
     * One price option with two images, a name, a type, and current and original price, all as
     * strings.
     */
    public static class PriceBean implements Serializable {
        public String img1;
        public String img2;
        public String name;
        public String type;
        public String price;
        public String originPrice;
    }
}
