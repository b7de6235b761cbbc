/*
 * Holds a file name, a download URL and the isCompress flag for one download.
 */
package com.garrorel.music.bean;

public class DownloadModel {

    public String mFileName;

    public boolean isCompress;

    /**
     * 下载url
     */
    public String downloadUrl;
}
