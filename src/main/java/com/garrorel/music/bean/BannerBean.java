/*
 * Carries the values of a single banner item as private fields behind plain getters and setters.
 * No method validates, converts or defaults anything, so each getter returns what its setter last
 * stored, or Java's default of null or 0.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM derives one from the
 * class structure, and adding or removing members changes it.
 */
public class BannerBean implements Serializable {
    private String display;//显示方式
    private String func;//点击类型
    private long id;
    /**
     * isShowExpert, isShowReview, needLogin and whitelist are int flags rather than booleans, so
     * any int value is accepted and returned unchanged.
     */
    private int isShowExpert;
    private int isShowReview;
    private String name;//名字
    private int needLogin;//是否需要登陆
    private String pic;//图片
    private int sortNo;
    private int whitelist;

    /**
     * The only public field and the only one without a getter or setter, so callers read and write
     * it directly.
     */
    public String bgColor;


    public String getDisplay() {
        return display;
    }

    public String getFunc() {
        return func;
    }

    public long getId() {
        return id;
    }

    public int getIsShowExpert() {
        return isShowExpert;
    }

    public int getIsShowReview() {
        return isShowReview;
    }

    public String getName() {
        return name;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public String getPic() {
        return pic;
    }

    public int getSortNo() {
        return sortNo;
    }

    public int getWhitelist() {
        return whitelist;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsShowExpert(int isShowExpert) {
        this.isShowExpert = isShowExpert;
    }

    public void setIsShowReview(int isShowReview) {
        this.isShowReview = isShowReview;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedLogin(int needLogin) {
        this.needLogin = needLogin;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public void setWhitelist(int whitelist) {
        this.whitelist = whitelist;
    }
}
