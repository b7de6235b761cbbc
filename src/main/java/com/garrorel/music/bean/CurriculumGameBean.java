/*
 * Describes one game in a curriculum: its type code, level, star result and list of GameTestBean
 * questions, plus flags for whether it comes from mistakes and whether it is the last game. The
 * string constants list the recognised type codes, and getGameName maps each one to a fixed
 * Chinese label. Each nested GameTestBean holds one question's text, answer and media file names,
 * plus a resourcePath it joins with those names to build full image and audio paths.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class CurriculumGameBean implements Serializable {


    private String type;
    private int level;
    /**
     * Defaults to -1, so an instance whose star was never set returns -1 instead of 0.
     */
    private int star = -1;
    private String name;
    private List<GameTestBean> testList;
    private String bookId;
    private String filePath;
    private boolean isFromMistake;
    private boolean isLastGame = false;
    /**
     * scene is public with no accessor and is read or written directly.
     */
    public String scene;

    /**
     * getGameName matches type against these values exactly and case-sensitively; a type equal to
     * none of them gets an empty name.
     */
    public static final String EXAM_FILL = "ExamFill";
    public static final String CHOICE = "Choice";
    public static final String Sentence_Sort = "SentenceSort";
    public static final String EXAM_SPEAK = "ExamSpeak";
    public static final String EXAM_SPELL = "ExamSpell";
    public static final String Word_Clear = "WordClear";
    public static final String LINK_LINK = "LinkLink";
    public static final String EXAM_SCENE = "ExamScene";
    public static final String T_OR_F = "TorF";
    public static final String WORD_SORT = "WordSort";
    public static final String COLOR_GAME = "ColorGame";
    public static final String LINE = "Line";
    public static final String Y_OR_N = "YorN";

    public String getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public int getStar() {
        return star;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStar(int star) {
        this.star = star;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<GameTestBean> getTestList() {
        return testList;
    }

    public void setTestList(List<GameTestBean> testList) {
        this.testList = testList;
    }

    /**
     * getType() must be non-null, because a switch on a null String throws NullPointerException.
     * For example, type "WordSort" returns the WORD_SORT label, while "wordsort" matches nothing
     * and returns the empty string.
     */
    public String getGameName() {
        switch (getType()) {
            case EXAM_FILL:
                return "阅读填空";
            case CHOICE:
                return "章鱼吐泡";
            case Sentence_Sort:
                return "火速就位";
            case EXAM_SPEAK:
                return "口语游戏";
            case EXAM_SPELL:
                return "听写游戏";
            case Word_Clear:
                return "单词乐消除";
            case EXAM_SCENE:
                return "听力游戏";
            case LINK_LINK:
                return "单词对对碰";
            case T_OR_F:
                return "阅读判断";
            case WORD_SORT:
                return "词牌乐排";
            case COLOR_GAME:
                return "颜色游戏";
            case LINE:
                return "连线游戏";
            case Y_OR_N:
                return "单词判断";
        }
        return "";
    }

    public String getBookId() {
        return bookId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isFromMistake() {
        return isFromMistake;
    }

    public void setFromMistake(boolean fromMistake) {
        isFromMistake = fromMistake;
    }

    public void setLastGame(boolean lastGame) {
        isLastGame = lastGame;
    }

    public boolean isLastGame() {
        return isLastGame;
    }

    public static class GameTestBean implements Serializable {

        private String content;
        private String point;
        private String answer;
        private String answerWord;
        private String voice;
        private String voiceSpeak;
        private String word;
        private String img;
        private String imgSpeak;
        private String wordSpeak;
        private String offsetX;
        /**
         * type starts as an empty string, so getType here returns "" rather than null unless null
         * is set explicitly.
         */
        private String type = "";
        private Object choice;
        /**
         * This bookId is a long, while the outer class keeps bookId as a String; converting
         * between them is left to callers.
         */
        private long bookId;
        /**
         * leftTimes is kept as a String and is not parsed here.
         */
        private String leftTimes;
        /**
         * isKill and isWritingWrong are public fields with no accessors; isKill starts true and
         * isWritingWrong starts false.
         */
        public boolean isKill = true;
        private String answerVoice;
        private String resourcePath;
        public boolean isWritingWrong;

        public String getContent() {
            return content;
        }

        public String getPoint() {
            return point;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnswerWord() {
            return answerWord;
        }

        public String getVoice() {
            return voice;
        }

        /**
         * Joins resourcePath, "Audios/" and voice with no separator added: resourcePath "res/g1/"
         * and voice "a.mp3" give "res/g1/Audios/a.mp3". resourcePath must be set first, because a
         * null one is concatenated as the text "null".
         */
        public String getVoicePath() {
            return resourcePath +"Audios/"+ voice;
        }

        public String getVoiceSpeak() {
            return voiceSpeak;
        }

        public String getWord() {
            return word;
        }

        public String getImg() {
            return img;
        }

        /**
         * Same joining as getVoicePath with "Images/" and img, so both paths share resourcePath
         * and differ only in folder and file name.
         */
        public String getImagePath() {
            return resourcePath +"Images/"+ img;
        }

        public String getImgSpeak() {
            return imgSpeak;
        }

        public String getWordSpeak() {
            return wordSpeak;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswerWord(String answerWord) {
            this.answerWord = answerWord;
        }

        public void setVoice(String voice) {
            this.voice = voice;
        }

        public void setVoiceSpeak(String voiceSpeak) {
            this.voiceSpeak = voiceSpeak;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgSpeak(String imgSpeak) {
            this.imgSpeak = imgSpeak;
        }

        public void setWordSpeak(String wordSpeak) {
            this.wordSpeak = wordSpeak;
        }

        public String getOffsetX() {
            return offsetX;
        }

        public void setOffsetX(String offsetX) {
            this.offsetX = offsetX;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * choice is an Object, so its concrete type depends on whoever sets it and must be checked
         * before casting.
         */
        public Object getChoice() {
            return choice;
        }

        public void setChoice(Object choice) {
            this.choice = choice;
        }

        public long getBookId() {
            return bookId;
        }

        public void setBookId(long bookId) {
            this.bookId = bookId;
        }

        public String getLeftTimes() {
            return this.leftTimes;
        }

        public void setLeftTimes(String leftTimes) {
            this.leftTimes = leftTimes;
        }

        public String getAnswerVoice() {
            return answerVoice;
        }

        public void setAnswerVoice(String answerVoice) {
            this.answerVoice = answerVoice;
        }

        public String getResourcePath() {
            return resourcePath;
        }

        public void setResourcePath(String resourcePath) {
            this.resourcePath = resourcePath;
        }
    }
}
