/*
 * Three public ints, each 0 until set; nothing here checks the range of status.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

/**
 * @Description 每日练习页面分享数据
 */
public class GQJShareData implements Serializable {
    /**
     * 天的个数
     */
    public int daysQty;
    /**
     * 获得MQ个数
     */
    public int mqQty;
    public int status;
}
