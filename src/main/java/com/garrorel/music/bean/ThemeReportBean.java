/*
 * Report payload for a theme: a download path, the list of theme game entries and an int type, all
 * exposed through plain getters and setters with no checks.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class ThemeReportBean implements Serializable {
    private String downLoadPath;
    private List<ThemeBookGameBean> themeList;
    private int type;
    public String getDownLoadPath() {
        return downLoadPath;
    }

    public List<ThemeBookGameBean> getThemeList() {
        return themeList;
    }

    public int getType() {
        return type;
    }

    public void setDownLoadPath(String downLoadPath) {
        this.downLoadPath = downLoadPath;
    }

    public void setThemeList(List<ThemeBookGameBean> themeList) {
        this.themeList = themeList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
