/*
 * Holds one scored game item. It has ids, type and subType; the word with its voice, phonetic,
 * picture and Chinese text; the related knowledge; and timestamps. Object-typed fields hold the
 * choice, answer, question, title, frames, broken images and knowledge name. A public userAnswer
 * is attached. The private fields are reached through getter/setter pairs that store and return
 * values unchanged, while userAnswer is read and written directly.
 */
package com.garrorel.music.bean;

public class PathScoreGameModelBean {
    private int id;
    private String type;
    private int subType;
    /**
     * Object-typed fields accept any kind of value, so code that reads them must check the runtime
     * type before casting. The getters return the stored reference itself.
     */
    private Object choice;//选项
    private Object answer;//答案
    /**
     * gameId is a String while bookId is an int, so matching them against ids held elsewhere may
     * need a conversion.
     */
    private String gameId;
    private int bookId;
    private String voice;//语音
    private String phonetic;//音标
    private Object question;//题目
    private Object title;
    private Object frames;//诗词游戏唱响时间，跟动画一样，区分动画部分
    private Object brokenImgs;
    private String img;
    private String word;
    private String chinese;
    /**
     * Times are kept as raw strings, and nothing here parses them.
     */
    private String createTime;
    private String modifyTime;
    private String knowledge;//课知识关联
    private Object knowledgeName;

    /**
     * userAnswer is public, has no accessor, and stays null until something assigns it.
     */
    public UserAnswerBean userAnswer;

    public Object getAnswer() {
        return answer;
    }

    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public Object getBrokenImgs() {
        return brokenImgs;
    }

    public void setBrokenImgs(Object brokenImgs) {
        this.brokenImgs = brokenImgs;
    }

    public String getChinese() {
        return chinese;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public Object getChoice() {
        return choice;
    }

    public void setChoice(Object choice) {
        this.choice = choice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getFrames() {
        return frames;
    }

    public void setFrames(Object frames) {
        this.frames = frames;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(String knowledge) {
        this.knowledge = knowledge;
    }

    public Object getKnowledgeName() {
        return knowledgeName;
    }

    public void setKnowledgeName(Object knowledgeName) {
        this.knowledgeName = knowledgeName;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public Object getQuestion() {
        return question;
    }

    public void setQuestion(Object question) {
        this.question = question;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    /**
     * type is a String, unlike the int subType, so comparisons must use equals rather than ==.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
