package com.garrorel.music.bean;

public class ClientUpdateModel {

    public boolean clientUpdate;//是否升级
    public String currentVersion;//目前版本号
    public String updateUrl;//升级安装包地址
    /**
     * clientSize is a String, not a number, so it cannot be compared or summed as is.
     */
    public String clientSize;//安装包大小
    public String info;//升级信息
    public int mustStatus;//是否强制升级
}
