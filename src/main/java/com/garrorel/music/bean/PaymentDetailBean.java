/*
 * Payment-detail entry with a static check over a list of entries.
 */
package com.garrorel.music.bean;

import app.util.ListUtil;

import java.io.Serializable;
import java.util.List;

public class PaymentDetailBean implements Serializable {

    public int id;
    public Object address;
    public String clazz;
    public String createTime;
    public int kidId;
    public String modifyTime;
    public int source;
    public String type;
    public String userId;

    /**
     * Returns false at once when ListUtil.isEmpty accepts the list, and otherwise stops at the
     * first entry whose type equals the argument; type must be non-null because equals is called
     * on it.
     */
    public static boolean containsType(List<PaymentDetailBean> mPaymentDetailBeans, String type) {
        if (ListUtil.isEmpty(mPaymentDetailBeans)) {
            return false;
        }
        for (PaymentDetailBean detailBean : mPaymentDetailBeans) {
            if (type.equals(detailBean.type)) {
                return true;
            }
        }
        return false;
    }
}
