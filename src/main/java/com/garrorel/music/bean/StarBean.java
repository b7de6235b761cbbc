/*
 * Holds a star value per game or exam kind in nullable Integer fields. Most getters turn a missing
 * value into -1, so callers can test for -1 instead of null; the four Exam getters return the raw
 * Integer and may give null. Choice, ColorGame, Line, Spell, TorF and YorN also have int setters
 * beside the Integer ones.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class StarBean implements Serializable {
    /**
     * Fields start null, meaning never set; a getter that maps null to -1 cannot tell that apart
     * from a value that really was -1.
     */
    private Integer Choice;
    private Integer ColorGame;
    private Integer Line;
    private Integer Spell;
    private Integer ExamSpell;
    private Integer ExamFill;
    private Integer ExamSpeak;
    private Integer YorN;
    private Integer TorF;
    private Integer ExamScene;
    private Integer WordSort;
    private Integer WordClear;
    private Integer LinkLink;
    private Integer SentenceSort;

    /**
     * Unboxes the stored value; with Choice null the result is -1, with Choice 3 it is 3.
     */
    public int getChoice() {
        return Choice == null ? -1 : Choice;
    }

    public int getColorGame() {
        return ColorGame == null ? -1 : ColorGame;
    }

    /**
     * Returns the raw field, so a caller unboxing it into an int throws NullPointerException when
     * it was never set.
     */
    public Integer getExamFill() {
        return ExamFill;
    }

    public Integer getExamScene() {
        return ExamScene;
    }

    public Integer getExamSpeak() {
        return ExamSpeak;
    }

    public Integer getExamSpell() {
        return ExamSpell;
    }

    public int getLine() {
        return Line == null ? -1 : Line;
    }

    /**
     * Declared Integer but never null here, since null becomes -1 before boxing.
     */
    public Integer getLinkLink() {
        return LinkLink == null ? -1 : LinkLink;
    }

    public Integer getSentenceSort() {
        return SentenceSort == null ? -1 : SentenceSort;
    }

    public int getSpell() {
        return Spell == null ? -1 : Spell;
    }

    public int getTorF() {
        return TorF == null ? -1 : TorF;
    }

    public Integer getWordClear() {
        return WordClear == null ? -1 : WordClear;
    }

    public Integer getWordSort() {
        return WordSort == null ? -1 : WordSort;
    }

    public int getYorN() {
        return YorN == null ? -1 : YorN;
    }

    public void setChoice(Integer choice) {
        Choice = choice;
    }

    public void setColorGame(Integer colorGame) {
        ColorGame = colorGame;
    }

    public void setExamFill(Integer examFill) {
        ExamFill = examFill;
    }

    public void setExamScene(Integer examScene) {
        ExamScene = examScene;
    }

    public void setExamSpeak(Integer examSpeak) {
        ExamSpeak = examSpeak;
    }

    public void setExamSpell(Integer examSpell) {
        ExamSpell = examSpell;
    }

    public void setLine(Integer line) {
        Line = line;
    }

    public void setLinkLink(Integer linkLink) {
        LinkLink = linkLink;
    }

    public void setSentenceSort(Integer sentenceSort) {
        SentenceSort = sentenceSort;
    }

    public void setSpell(Integer spell) {
        Spell = spell;
    }

    public void setTorF(Integer torF) {
        TorF = torF;
    }

    public void setWordClear(Integer wordClear) {
        WordClear = wordClear;
    }

    public void setWordSort(Integer wordSort) {
        WordSort = wordSort;
    }

    public void setYorN(Integer yorN) {
        YorN = yorN;
    }

    /**
     * Overloads the Integer setter; a call with an int literal picks this one, while a call with
     * an Integer variable, even null, picks the other.
     */
    public void setChoice(int choice) {
        Choice = choice;
    }

    public void setColorGame(int colorGame) {
        ColorGame = colorGame;
    }

    public void setLine(int line) {
        Line = line;
    }

    public void setSpell(int spell) {
        Spell = spell;
    }

    public void setTorF(int torF) {
        TorF = torF;
    }

    public void setYorN(int yorN) {
        YorN = yorN;
    }
}
