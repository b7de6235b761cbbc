/*
 * Holds one writing-mistake entry's word, image and voice, plus a flag that starts as true.
 */
package com.garrorel.music.bean;

public class MistakeWriteModel {
    public String word;
    public String image;
    public String voice;
    // 生命锁
    public boolean lifeLock = true;
}
