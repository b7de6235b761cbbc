/*
 * Holds learning statistics for a scene: an ordered map of word keys to JSON objects, sentence
 * keys, accuracy rows and a level, and counts how many words and sentences are learned.
 */
package com.garrorel.music.bean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public class StatisticsModel {

    public String scenes;
    /**
     * LinkedHashMap keeps keys in insertion order; WordKey has no equals or hashCode of its own,
     * so lookups match only the same key object.
     */
    public LinkedHashMap<WordKey, JSONObject> map;
    public List<AccuracyModel> accuracyList;
    public ArrayList<WordKey> sentenceList;
    public boolean isOpenDetail = false;
    public int level;

    public static class AccuracyModel {
        public String word;
        public int lFinal;
        public int rFinal;
        public int sFinal;
        public int wFinal;
        public int aFinal;
        public String listenAccuracy;
        public String readAccuracy;
        public String speakAccuracy;
        public String writeAccuracy;
        public String allAccuracy;
        public boolean status;
    }

    public static class WordKey {
        public String word;
        public int status;
        public int allScore;
    }

    /**
     * Counts keys whose status is 1; map must be set first, and with keys of status 1, 0, 1 it
     * returns 2.
     */
    public int getLearnWordAccount() {
        int count = 0;
        for (WordKey key : map.keySet()) {
            if (key.status == 1)
                count++;
        }
        return count;
    }

    /**
     * Same count over sentenceList, which must also be set before the call.
     */
    public int getLearnSentenceAccount() {
        int count = 0;
        for (WordKey key : sentenceList) {
            if (key.status == 1)
                count++;
        }
        return count;
    }
}
