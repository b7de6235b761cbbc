/*
 * Pairs a date string with the count of words mastered on that day.
 */
package com.garrorel.music.bean;

public class WordDateNumBean {
    public String date;//日期
    public int count;//当日掌握的单词数
}
