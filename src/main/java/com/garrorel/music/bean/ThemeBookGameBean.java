/*
 * Holds one game item with its question, answer, choices, media strings and the user's answer, and
 * orders items by gameIndex through compareTo so lists of them can be sorted. Most fields are
 * private behind getters and setters; titles and h5Game are public and have no accessors.
 * ThemeBookDataBean's section classes hold these items in List fields that can be sorted with this
 * ordering.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class ThemeBookGameBean implements Serializable, Comparable<ThemeBookGameBean> {

    private String answer;
    private int bookId;
    private String brokenImgs;
    private String chinese;
    private String choice;
    private String createTime;
    private String frames;
    /**
     * gameId and id are strings while bookId and gameIndex are ints; only gameIndex takes part in
     * ordering.
     */
    private String gameId;
    /**
     * Sort key for compareTo; two items with the same value compare as 0 whatever their other
     * fields hold.
     */
    private int gameIndex;
    private String id;
    private String img;
    private String knowledge;
    private String knowledgeName;
    private String modifyTime;
    private String phonetic;
    private String question;
    private int subType;
    private String title;
    private String type;
    /**
     * Holds the user's answer object as assigned; this class never creates it or reads inside it.
     */
    private UserAnswerBean userAnswer;
    private String voice;
    private String word;
    /**
     * Public fields with no getters or setters; code reads and writes them directly on the
     * instance, and compareTo ignores them.
     */
    public String titles;
    public String h5Game;

    public String getAnswer() {
        return answer;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBrokenImgs() {
        return brokenImgs;
    }

    public String getChinese() {
        return chinese;
    }

    public String getChoice() {
        return choice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFrames() {
        return frames;
    }

    public String getGameId() {
        return gameId;
    }

    public int getGameIndex() {
        return gameIndex;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public String getKnowledgeName() {
        return knowledgeName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getQuestion() {
        return question;
    }

    public int getSubType() {
        return subType;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public UserAnswerBean getUserAnswer() {
        return userAnswer;
    }

    public String getVoice() {
        return voice;
    }

    public String getWord() {
        return word;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setBrokenImgs(String brokenImgs) {
        this.brokenImgs = brokenImgs;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFrames(String frames) {
        this.frames = frames;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameIndex(int gameIndex) {
        this.gameIndex = gameIndex;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public void setKnowledgeName(String knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserAnswer(UserAnswerBean userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public void setWord(String word) {
        this.word = word;
    }


    // Orders games by their gameIndex
    @Override
    public int compareTo(ThemeBookGameBean o) {
        // Example: this.gameIndex 3 and o.gameIndex 5 give -2, so this item sorts first, while 5
        // against 3 gives 2; ties return 0, and because Collections.sort is stable, tied items
        // keep their existing order.
        return this.getGameIndex() - o.getGameIndex();
    }
}
