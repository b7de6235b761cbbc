/*
 * Pairs each category's int value with a GameStarBean result in a matching _data field; letter is
 * the only category without one.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

/**
 * 游戏部分 返回的数据
 */
public class BookGamesBean implements Serializable {
    public int word;

    public GameStarBean word_data;

    public int letter;

    public int phonetic;

    public GameStarBean phonetic_data;

    public int sentence;

    public GameStarBean sentence_data;

    public int phrase;

    public GameStarBean phrase_data;

    public int grammar;

    public GameStarBean grammar_data;

    /**
     * 游戏结果数据
     */
    public static class GameStarBean implements Serializable {
        /**
         * Plain ints with no range checks, defaulting to 0.
         */
        public int rightRate;
        public int starNum;
        public int medalType;
    }
}
