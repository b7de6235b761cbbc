/*
 * Holds a week's name and number, created selected by default through its only constructor.
 */
package com.garrorel.music.bean;

public class TaskWeekBean {

    public boolean isSelect = true;
    public String weekName;
    public int weekNum;


    public TaskWeekBean(String weekName, int weekNum) {
        this.weekName = weekName;
        this.weekNum = weekNum;
    }
}
