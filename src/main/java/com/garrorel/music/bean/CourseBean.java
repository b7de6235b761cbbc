/*
 * Holds one course entry and its qtys list. Every class here is a Serializable holder of public
 * fields, with no methods or validation.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class CourseBean implements Serializable {

    public int id;
    public String img;
    public String oriUrl;
    public String title;
    public String type;
    public int typeId;
    public String url;
    public List<QtysBean> qtys;

    public static class QtysBean implements Serializable {
        public int isExist;
        public int qty;
        public int subType;
    }

}
