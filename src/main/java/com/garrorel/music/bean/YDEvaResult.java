/*
 * Pairs a reference text with a list of Double values under words, and is Serializable so both can
 * pass through Java serialization together.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class YDEvaResult implements Serializable {

    /**
     * A boxed Double list, so entries may be null, and unboxing one throws NullPointerException.
     */
    private List<Double> words;
    private String refText;

    public String getRefText() {
        return refText;
    }

    public List<Double> getWords() {
        return words;
    }

    public void setRefText(String refText) {
        this.refText = refText;
    }

    public void setWords(List<Double> words) {
        this.words = words;
    }
}
