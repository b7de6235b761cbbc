/*
 * Holds one word question with its audio, options, translation, sort number, right index, game
 * type and finish flag.
 */
package com.garrorel.music.bean;

import java.util.List;

public class SingleTestWordsModel {

    public String word;
    public String audio;
    public List<String> options;
    public String translate;
    public int sortNum;
    public int rightIndex;
    public int gameType;
    public boolean isFinish;
}
