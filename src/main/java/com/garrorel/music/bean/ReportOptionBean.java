/*
 * Holds one answer option with its order label, its text and two display flags. The boolean
 * accessors are isRight/setRight and isShowIcon/setShowIcon, so by JavaBeans naming the properties
 * are right and showIcon rather than the field names.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class ReportOptionBean implements Serializable {

    private String order;
    private String option;
    private boolean isRight;
    private boolean isShowIcon;

    public String getOption() {
        return option;
    }

    public String getOrder() {
        return order;
    }

    public boolean isRight() {
        return isRight;
    }

    public boolean isShowIcon() {
        return isShowIcon;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRight(boolean right) {
        isRight = right;
    }

    public void setShowIcon(boolean showIcon) {
        isShowIcon = showIcon;
    }
}
