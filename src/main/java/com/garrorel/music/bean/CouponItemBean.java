/*
 * Holds one coupon as a plain serializable record, with a getter and a setter for every field, so
 * a parser or a list adapter can fill and read it field by field.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

/**
 * One coupon. rules is a JSON object held as text; type 1 or 2; status 1 unused, 2 used, else
 * expired. select is local state only.
 */
public class CouponItemBean implements Serializable {

    private String id;
    private String title;
    private String description;
    /**
     * Both dates stay as text, as received; nothing here parses them or compares them with each
     * other.
     */
    private String startDate;
    private String endDate;
    private String rules;
    /**
     * The setters accept any int for type and status, so values outside the documented codes pass
     * through unchanged.
     */
    private int type;
    private int status;
    /**
     * select is not transient, so it goes along whenever the object is serialized, with its
     * default false unless set.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
