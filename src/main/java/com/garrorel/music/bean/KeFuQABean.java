/*
 * Holds an id, key and val plus a QABean that groups AccountQBean entries into four lists; each
 * entry carries an isOpen flag alongside its two text fields.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 客服 问答
 */
public class KeFuQABean implements Serializable{

    public String id;
    public String key;
    public String val;
    public QABean qaBean;

    public static class QABean implements Serializable{
        public List<AccountQBean> fuctionQ;
        public List<AccountQBean> accountQ;
        public List<AccountQBean> otherQ;
        public List<AccountQBean> payQ;
    }

    public static class AccountQBean implements Serializable {
        public String q;
        public String a;
        public boolean isOpen;
    }
}
