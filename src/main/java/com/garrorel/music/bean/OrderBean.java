/*
 * Describes an order to be placed: its price fields, an optional coupon, lesson package or credit
 * item, a payment type that starts at -1, and whether the order is a renewal.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

    public String orderId;
    public String newPrice;
    public String price;
    public String couponId;//指定优惠券
    public String orderName;//订单名字
    public String lessonPackageId;//指定课程ID
    public String creditItemId; // 指定学分商品消费

    public int paymentType = -1; //支付方式

    /**
     * 是否为续费
     */
    public boolean isContinue;

    public OrderBean() {
        this(false);
    }

    public OrderBean(boolean isContinue) {
        this.isContinue = isContinue;
    }
}
