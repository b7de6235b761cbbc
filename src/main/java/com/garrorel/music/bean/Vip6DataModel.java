/*
 * Versioned list of VIP popup items from the platform.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 会员弹窗预显示 平台数据
 */

public class Vip6DataModel implements Serializable {
    public String version;

    public List<Vip6DataBean> content;
}
