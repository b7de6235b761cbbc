/*
 * Holds seven int counters for credit details with matching getters and setters and no
 * computation; it is Serializable so a whole instance can be passed at once.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class CreditDetailsBean implements Serializable {

    /**
     * Every field defaults to 0 until set, and nothing here ties todayCredit to the other counters
     * or bounds currentDayIndex.
     */
    private int attendance;
    private int shareSound;
    private int shareApp;
    private int testEnd;
    private int bindWx;
    private int currentDayIndex;
    private int todayCredit;

    public int getAttendance() {
        return attendance;
    }

    public int getShareSound() {
        return shareSound;
    }

    public int getShareApp() {
        return shareApp;
    }

    public int getTestEnd() {
        return testEnd;
    }

    public int getBindWx() {
        return bindWx;
    }

    public int getCurrentDayIndex() {
        return currentDayIndex;
    }

    public int getTodayCredit() {
        return todayCredit;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public void setShareSound(int shareSound) {
        this.shareSound = shareSound;
    }

    public void setShareApp(int shareApp) {
        this.shareApp = shareApp;
    }

    public void setTestEnd(int testEnd) {
        this.testEnd = testEnd;
    }

    public void setBindWx(int bindWx) {
        this.bindWx = bindWx;
    }

    public void setCurrentDayIndex(int currentDayIndex) {
        this.currentDayIndex = currentDayIndex;
    }

    public void setTodayCredit(int todayCredit) {
        this.todayCredit = todayCredit;
    }
}
