/*
 * One VIP popup item: display type, purchase id, name, category, price, image and button images.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class Vip6DataBean implements Serializable {
    //图片显示类型
    public String type;
    //购买的项目标识符
    public String purchID;
    //项目名称
    public String purchName;
    public String bookCategory;
    //对应的价格
    public String price;
    //普通情况的图片提示
    public String img;
    /**
     * Sizes are kept as text and need parsing before layout.
     */
    public String width;
    public String height;
    public String button_img1;
    public String button_img2;
    public String button_width;
    public String button_height;

}
