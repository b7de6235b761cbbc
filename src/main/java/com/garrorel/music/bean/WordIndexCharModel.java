/*
 * Plain mutable state for one letter at a given position in a word.
 */
package com.garrorel.music.bean;

public class WordIndexCharModel {
    public Character charByIndex;
    public String strByIndex;
    public int index;
    public boolean lock = false;//锁定 只能单点某一个字母
    public boolean flag = false;//标记点击正确的字母
}
