/*
 * Holds exam statistics in plain getter and setter fields: an error rate, a scene string, and
 * sentence and word counts.
 */
package com.garrorel.music.bean;

public class ExamDataBean {

    /**
     * Stored as a long, so a fractional rate must already be scaled or rounded by whoever sets it.
     */
    private long errorRate;
    private String scene;
    private long sentenceQty;
    private long wordQty;

    public long getErrorRate() {
        return errorRate;
    }

    public String getScene() {
        return scene;
    }

    public long getSentenceQty() {
        return sentenceQty;
    }

    public long getWordQty() {
        return wordQty;
    }

    public void setErrorRate(long errorRate) {
        this.errorRate = errorRate;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSentenceQty(long sentenceQty) {
        this.sentenceQty = sentenceQty;
    }

    public void setWordQty(long wordQty) {
        this.wordQty = wordQty;
    }
}
