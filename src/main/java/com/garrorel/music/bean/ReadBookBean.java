/*
 * Pairs one course entry with its play flag and its local and downloaded recording paths.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class ReadBookBean implements Serializable {

    public boolean playState;

    /**
     * 课程数据
     */
    public ThemeBookGameBean bookGameBean;
    /**
     * 本地录音地址
     */
    public String localRecordPath;
    /**
     * 下载的录音地址
     */
    public String downloadRecordPath;
}
