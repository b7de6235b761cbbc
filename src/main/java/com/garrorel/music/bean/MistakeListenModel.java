/*
 * Holds one listening-mistake entry: its word, image, voice, type, position and local audio path,
 * tied to the View that shows it.
 */
package com.garrorel.music.bean;

import android.view.View;

public class MistakeListenModel {
    public String word;
    public String image;
    public String voice;
    public String bookId;
    public String type; // 听音类型 审题 / 单词
    public int baseIndex;// 当前位置
    public String filePath; // 单词音频本地路径
    public boolean lifeLock = true;
    public View view;

    public MistakeListenModel(View v){
        view = v;
    }
}
