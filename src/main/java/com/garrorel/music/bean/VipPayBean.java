/*
 * One pay entry: an image with string sizes, a link and a video link.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class VipPayBean implements Serializable {
    public String width;
    public String height;
    public String img;
    public String url;
    public String videoUrl;
}
