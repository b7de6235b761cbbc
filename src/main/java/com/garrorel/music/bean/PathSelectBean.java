/*
 * Holds the display data for one course choice: the title, the suitable age grade, total and
 * current lesson counts, a background drawable resource id, and whether to show a free trial. The
 * fields are public and also have getter/setter pairs.
 */
package com.garrorel.music.bean;

public class PathSelectBean {
    /**
     * 课程标题
     */
    public String title;
    /**
     * 适龄
     */
    public int grade;
    /**
     * 课程总数
     */
    public int sum;
    /**
     * 当前学到第几课
     */
    public int indexNum;
    /**
     * 背景图片
     */
    public int bgDrawable;
    /**
     * 是否显示试听
     */
    public boolean isShowFree;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }

    public int getBgDrawable() {
        return bgDrawable;
    }

    public void setBgDrawable(int bgDrawable) {
        this.bgDrawable = bgDrawable;
    }

    /**
     * The getter isShowFree and the setter setShowFree follow the JavaBean boolean pattern for a
     * property named showFree, while the field itself is called isShowFree.
     */
    public boolean isShowFree() {
        return isShowFree;
    }

    public void setShowFree(boolean showFree) {
        isShowFree = showFree;
    }
}
