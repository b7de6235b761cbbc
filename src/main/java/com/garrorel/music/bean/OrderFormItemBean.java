/*
 * Models one order record: ids, status with its display text, payment type with a display name and
 * icon address, amount, discount, expiry as both text and a millisecond timestamp, and the coupons
 * applied. It also holds public references to a lesson-package product and a credit-exchange item,
 * both serializable nested types. Its own scalar fields sit behind getter/setter pairs. The outer
 * class does not implement Serializable, although its nested product types do.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class OrderFormItemBean {

    private String id;
    /**
     * Both product references are null until assigned, and nothing in this class checks which one
     * is set.
     */
    public LessonPackageBean lessonPackage;
    public CredIBean creditItem;

    private String createTime;
    /**
     * The discount is an int while amount is a String, so any arithmetic between them first needs
     * amount parsed by the caller.
     */
    private int discountAmt;//优惠金额
    private int status;
    /**
     * Expiry is held twice, as expiredTime text and as expiredMills. The setters do not keep the
     * two in sync, so whoever fills one must fill the other.
     */
    private String expiredTime;
    private String description;
    private String amount;
    private int paymentType;
    private String userId;
    private String kidId;
    private String statusCn;//状态
    private String paymentTypeCn;//支付类型Cn
    private String paymentTypeIcon;//支付类型图标地址
    private List<CouponListBean> couponList;

    private long expiredMills;//过期时间时间戳

    //学分兑换订单
    public static class CredIBean implements Serializable {
        /**
         * The credit-exchange item's fields are public and read or written directly, with times
         * kept as strings. Being Serializable, the item can be passed on its own.
         */
        public String modifyTime;
        public int id;
        public String name;
        public int type;
        public int amount;
        public String img;
        public int status;
        public int exchangeLimit;
        public String otherId;// 本身的id
        public String val;
        public String clazz;
        public int credit;
        public String createTime;
        public String memo;
        public int sortNum;
    }


    //跳课商品订单
    public static class LessonPackageBean implements Serializable {
        /**
         * The lesson-package fields are public as well. testEndQty is typed Object, so callers
         * must check its runtime type before using it.
         */
        public String modifyTime;
        public String category;
        public int id;
        public int isBuy;// 默认0
        public int amount;
        public int grade;
        public String img;
        public int status;
        public String createTime;
        public String memo;
        public Object testEndQty;
        public String clazz;
        public String name;
        public int bookQty;//跳的课数量
    }

    /**
     * These getters and setters pass values straight through with no checks. getCouponList returns
     * the stored list object itself, so changes made to it show up in this order.
     */
    public String getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public String getUserId() {
        return userId;
    }

    public String getKidId() {
        return kidId;
    }

    public String getStatusCn() {
        return statusCn;
    }

    public String getPaymentTypeCn() {
        return paymentTypeCn;
    }

    public String getPaymentTypeIcon() {
        return paymentTypeIcon;
    }

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setKidId(String kidId) {
        this.kidId = kidId;
    }

    public void setStatusCn(String statusCn) {
        this.statusCn = statusCn;
    }

    public void setPaymentTypeCn(String paymentTypeCn) {
        this.paymentTypeCn = paymentTypeCn;
    }

    public void setPaymentTypeIcon(String paymentTypeIcon) {
        this.paymentTypeIcon = paymentTypeIcon;
    }

    public void setCouponList(List<CouponListBean> couponList) {
        this.couponList = couponList;
    }

    public int getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(int discountAmt) {
        this.discountAmt = discountAmt;
    }

    public long getExpiredMills() {
        return expiredMills;
    }

    public void setExpiredMills(long expiredMills) {
        this.expiredMills = expiredMills;
    }

    /**
     * One coupon applied to the order: its id, status and type codes, a display result and a rules
     * text, each kept in a getter/setter pair.
     */
    public static class CouponListBean {
        /**
         * id : D1C7EB5CF8DC39779DF1CB92935DCC59
         * status : 1
         * type : 1
         * promotionResult : 优惠
         * rules : 课程42.0
         */

        private String id;
        private int status;
        private int type;
        private String promotionResult;
        private String rules;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public String getPromotionResult() {
            return promotionResult;
        }

        public String getRules() {
            return rules;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setPromotionResult(String promotionResult) {
            this.promotionResult = promotionResult;
        }

        public void setRules(String rules) {
            this.rules = rules;
        }
    }
}
