/*
 * Versioned list of pay entries plus one separate bottom-button entry.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class Vip99Data implements Serializable {
    public String version;
    public List<VipPayBean> content;
    public VipPayBean bottomButton;
}
