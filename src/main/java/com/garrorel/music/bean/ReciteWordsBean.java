/*
 * Holds one word entry, with audio, text, image and option fields plus view-state flags such as
 * isPlayAudio, displayTranslate and isCanPlay. Identity is by id alone: equals and hashCode both
 * look only at id. Two entries with the same id therefore count as equal even if every other field
 * differs, so hash sets and list lookups match on id.
 */
package com.garrorel.music.bean;

import java.util.Arrays;

public class ReciteWordsBean {

    private String audio;
    public String audio2;
    private String createTime;
    private String example;
    private String id;
    private String img;
    private String modifyTime;
    private String pronunciation;
    private int sortNum;
    private String translate;
    private boolean isPlayAudio;
    private boolean displayTranslate;// 显示中文
    public int isHighFrequency;//是否是高频词
    public String type;
    public String fillInQuestion;// 填空题
    public boolean isCanPlay;// 是否可播放
    public int isPicture;
    public String optionsFt;//翻译
    public String optionsFp;//翻译
    public String optionsFpTranslate;

    /**
     * The getter and setter are named isCanPlay and setCanPlay, so by JavaBeans naming the
     * property is canPlay, while the public field itself is isCanPlay and can also be written
     * directly.
     */
    public boolean isCanPlay() {
        return isCanPlay;
    }

    public void setCanPlay(boolean canPlay) {
        isCanPlay = canPlay;
    }

    public String getAudio() {
        return audio;
    }

    public String getAudio2() {
        return audio2;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExample() {
        return example;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getIsHighFrequency() {
        return isHighFrequency;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getTranslate() {
        return translate;
    }

    public boolean isPlayAudio() {
        return isPlayAudio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAudio2(String audio2) {
        this.audio2 = audio2;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isDisplayTranslate() {
        return displayTranslate;
    }

    public void setDisplayTranslate(boolean displayTranslate) {
        this.displayTranslate = displayTranslate;
    }

    public void setExample(String example) {
        this.example = example;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsHighFrequency(int isHighFrequency) {
        this.isHighFrequency = isHighFrequency;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPlayAudio(boolean playAudio) {
        isPlayAudio = playAudio;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    @Override
    public int hashCode() {
        // Wrapping id in a one-element array allows a null id: null gives 31, and any other id
        // gives 31 plus id.hashCode(), which agrees with equals comparing only id.
        return Arrays.hashCode(new Object[]{id});
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ReciteWordsBean that = (ReciteWordsBean) obj;
        // The reference check covers the case where both ids are null; otherwise the strings are
        // compared by content. Changing id while the entry is in a hash-based collection would
        // leave it in the wrong bucket.
        return id == that.id || (id != null && id.equals(that.id));
    }
}
