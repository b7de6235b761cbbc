/*
 * Models a book's content tree: a top-level holder with a game section, reading, video and
 * video-question lists and a download path, plus nested static types for each item kind. GameBean
 * groups game lists into grammar, letter, phonetic, phrase, sentence and word sections, and each
 * section holds numbered List<ThemeBookGameBean> fields, so every playable item at the leaves is a
 * ThemeBookGameBean. Data is read top-down through getters, for example
 * getGame().getWord().getGame1(), and any level is null until its setter runs, so callers check
 * each step. ThemeBookBean holds one instance of the top-level class in its data field.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class ThemeBookDataBean implements Serializable {

    private GameBean game;
    /**
     * ThemeBookBean.isFinish passes this list to ListUtil.isEmpty to decide whether reading
     * progress is required.
     */
    private List<ReadingBean> reading;
    /**
     * Stored as a plain string; nothing here checks that the path exists or is usable.
     */
    private String userDownloadPath;
    /**
     * Getters in this class return the stored list itself, not a copy, so changes a caller makes
     * to it show up in this bean.
     */
    private List<VideoBean> video;
    /**
     * Kept in its own list apart from video; the only link between a question and a VideoBean here
     * is the shared bookId field.
     */
    private List<VideoQuestionsBean> videoQuestions;



    /**
     * May return null; none of the section getters below can be reached without a null check at
     * this step.
     */
    public GameBean getGame() {
        return game;
    }

    public List<ReadingBean> getReading() {
        return reading;
    }

    public String getUserDownloadPath() {
        return userDownloadPath;
    }

    /**
     * Returns the same list instance that was set; a null passed to setVideo comes back as null.
     */
    public List<VideoBean> getVideo() {
        return video;
    }

    public List<VideoQuestionsBean> getVideoQuestions() {
        return videoQuestions;
    }

    public void setGame(GameBean game) {
        this.game = game;
    }

    public void setReading(List<ReadingBean> reading) {
        this.reading = reading;
    }

    public void setUserDownloadPath(String userDownloadPath) {
        this.userDownloadPath = userDownloadPath;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }

    public void setVideoQuestions(List<VideoQuestionsBean> videoQuestions) {
        // Stores the reference as given, so later changes to the caller's list are visible here
        // too.
        this.videoQuestions = videoQuestions;
    }

    /**
     * One video entry tied to a book by bookId; video and videoEn are separate strings with no
     * relation enforced here, and type is text rather than a number.
     */
    public static class VideoBean implements Serializable {
        private int bookId;
        private String createTime;
        private int id;
        private String img;
        private String modifyTime;
        private String type;
        private String video;
        private String videoEn;

        public int getBookId() {
            return bookId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getType() {
            return type;
        }

        public String getVideo() {
            return video;
        }

        public String getVideoEn() {
            return videoEn;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setVideoEn(String videoEn) {
            this.videoEn = videoEn;
        }
    }

    /**
     * One question tied to a book by bookId; second is an int stored as given with no range check,
     * and questionId is a string while id is an int.
     */
    public static class VideoQuestionsBean implements Serializable {
        private int bookId;
        private String content;
        private String createTime;
        private int id;
        /**
         * The field is named isRight but its accessors are isRight() and setRight(boolean); it is
         * false on a new object until setRight is called.
         */
        private boolean isRight;
        private String modifyTime;
        private String questionId;
        private int second;
        private String type;

        public int getBookId() {
            return bookId;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getQuestionId() {
            return questionId;
        }

        /**
         * Returns the int stored by setSecond; this class attaches no unit to it.
         */
        public int getSecond() {
            return second;
        }

        public String getType() {
            return type;
        }

        public boolean isRight() {
            return isRight;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        /**
         * The parameter is named right, so assigning to isRight without "this." still reaches the
         * field.
         */
        public void setRight(boolean right) {
            isRight = right;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Container for the six game sections; each getter returns null until its setter runs, so a
     * book with only word games leaves the other five null.
     */
    public static class GameBean implements Serializable {

        private GrammarBean grammar;
        private Letter letter;
        private PhoneticBean phonetic;
        private PhraseBean phrase;
        private SentenceBean sentence;
        private WordBean word;

        public GrammarBean getGrammar() {
            return grammar;
        }

        public Letter getLetter() {
            return letter;
        }

        public PhoneticBean getPhonetic() {
            return phonetic;
        }

        public PhraseBean getPhrase() {
            return phrase;
        }

        public SentenceBean getSentence() {
            return sentence;
        }

        public WordBean getWord() {
            return word;
        }

        public void setGrammar(GrammarBean grammar) {
            this.grammar = grammar;
        }

        public void setLetter(Letter letter) {
            this.letter = letter;
        }

        public void setPhonetic(PhoneticBean phonetic) {
            this.phonetic = phonetic;
        }

        public void setPhrase(PhraseBean phrase) {
            this.phrase = phrase;
        }

        public void setSentence(SentenceBean sentence) {
            this.sentence = sentence;
        }

        public void setWord(WordBean word) {
            this.word = word;
        }

        /**
         * Letter section; unlike its siblings its name has no Bean suffix, but it holds the same
         * List<ThemeBookGameBean> type.
         */
        public static class Letter implements Serializable {
            private List<ThemeBookGameBean> game34;
            private List<ThemeBookGameBean> game35;

            public List<ThemeBookGameBean> getGame34() {
                return game34;
            }

            public List<ThemeBookGameBean> getGame35() {
                return game35;
            }

            public void setGame34(List<ThemeBookGameBean> game34) {
                this.game34 = game34;
            }

            public void setGame35(List<ThemeBookGameBean> game35) {
                this.game35 = game35;
            }
        }

        /**
         * Word section with nine numbered lists; the numbers are not contiguous (0 to 5, then 25,
         * 36 and 37), so callers must name each list directly rather than loop over a range.
         */
        public static class WordBean implements Serializable {
            private List<ThemeBookGameBean> game0;
            private List<ThemeBookGameBean> game1;
            private List<ThemeBookGameBean> game2;
            private List<ThemeBookGameBean> game25;
            private List<ThemeBookGameBean> game3;
            private List<ThemeBookGameBean> game36;
            private List<ThemeBookGameBean> game37;
            private List<ThemeBookGameBean> game4;
            private List<ThemeBookGameBean> game5;

            /**
             * Every getter in these section classes returns the list field directly, so sorting
             * the result in place with ThemeBookGameBean.compareTo reorders the bean's own list.
             */
            public List<ThemeBookGameBean> getGame0() {
                return game0;
            }

            public List<ThemeBookGameBean> getGame1() {
                return game1;
            }

            public List<ThemeBookGameBean> getGame2() {
                return game2;
            }

            public List<ThemeBookGameBean> getGame25() {
                return game25;
            }

            public List<ThemeBookGameBean> getGame3() {
                return game3;
            }

            public List<ThemeBookGameBean> getGame36() {
                return game36;
            }

            public List<ThemeBookGameBean> getGame37() {
                return game37;
            }

            public List<ThemeBookGameBean> getGame4() {
                return game4;
            }

            public List<ThemeBookGameBean> getGame5() {
                return game5;
            }

            public void setGame0(List<ThemeBookGameBean> game0) {
                this.game0 = game0;
            }

            public void setGame1(List<ThemeBookGameBean> game1) {
                this.game1 = game1;
            }

            public void setGame2(List<ThemeBookGameBean> game2) {
                this.game2 = game2;
            }

            public void setGame25(List<ThemeBookGameBean> game25) {
                this.game25 = game25;
            }

            public void setGame3(List<ThemeBookGameBean> game3) {
                this.game3 = game3;
            }

            public void setGame36(List<ThemeBookGameBean> game36) {
                this.game36 = game36;
            }

            public void setGame37(List<ThemeBookGameBean> game37) {
                this.game37 = game37;
            }

            public void setGame4(List<ThemeBookGameBean> game4) {
                this.game4 = game4;
            }

            public void setGame5(List<ThemeBookGameBean> game5) {
                this.game5 = game5;
            }
        }

        /**
         * Phrase section with game9, game10, game31 and game38; each list is independent and may
         * be null while others are set.
         */
        public static class PhraseBean implements Serializable {
            private List<ThemeBookGameBean> game10;
            private List<ThemeBookGameBean> game31;
            private List<ThemeBookGameBean> game38;
            private List<ThemeBookGameBean> game9;

            public List<ThemeBookGameBean> getGame10() {
                return game10;
            }

            public List<ThemeBookGameBean> getGame31() {
                return game31;
            }

            public List<ThemeBookGameBean> getGame38() {
                return game38;
            }

            public List<ThemeBookGameBean> getGame9() {
                return game9;
            }

            public void setGame10(List<ThemeBookGameBean> game10) {
                this.game10 = game10;
            }

            public void setGame31(List<ThemeBookGameBean> game31) {
                this.game31 = game31;
            }

            public void setGame38(List<ThemeBookGameBean> game38) {
                this.game38 = game38;
            }

            public void setGame9(List<ThemeBookGameBean> game9) {
                this.game9 = game9;
            }
        }

        /**
         * Grammar section of five lists; ThemeBookBean.isFinishGrammar does not look at them and
         * reads only the speed string.
         */
        public static class GrammarBean implements Serializable {
            private List<ThemeBookGameBean> game13;
            private List<ThemeBookGameBean> game14;
            private List<ThemeBookGameBean> game24;
            private List<ThemeBookGameBean> game29;
            private List<ThemeBookGameBean> game33;

            public List<ThemeBookGameBean> getGame13() {
                return game13;
            }

            public List<ThemeBookGameBean> getGame14() {
                return game14;
            }

            public List<ThemeBookGameBean> getGame24() {
                return game24;
            }

            public List<ThemeBookGameBean> getGame29() {
                return game29;
            }

            public List<ThemeBookGameBean> getGame33() {
                return game33;
            }

            public void setGame13(List<ThemeBookGameBean> game13) {
                this.game13 = game13;
            }

            public void setGame14(List<ThemeBookGameBean> game14) {
                this.game14 = game14;
            }

            public void setGame24(List<ThemeBookGameBean> game24) {
                this.game24 = game24;
            }

            public void setGame29(List<ThemeBookGameBean> game29) {
                this.game29 = game29;
            }

            public void setGame33(List<ThemeBookGameBean> game33) {
                this.game33 = game33;
            }
        }

        /**
         * Phonetic section with game6, game7 and game30; no game number in any section here
         * appears in a second section.
         */
        public static class PhoneticBean implements Serializable {
            private List<ThemeBookGameBean> game30;
            private List<ThemeBookGameBean> game6;
            private List<ThemeBookGameBean> game7;

            public List<ThemeBookGameBean> getGame30() {
                return game30;
            }

            public List<ThemeBookGameBean> getGame6() {
                return game6;
            }

            public List<ThemeBookGameBean> getGame7() {
                return game7;
            }

            public void setGame30(List<ThemeBookGameBean> game30) {
                this.game30 = game30;
            }

            public void setGame6(List<ThemeBookGameBean> game6) {
                this.game6 = game6;
            }

            public void setGame7(List<ThemeBookGameBean> game7) {
                this.game7 = game7;
            }
        }

        /**
         * Sentence section with six lists: game11, game12, game27, game28, game32 and game39.
         */
        public static class SentenceBean implements Serializable {
            private List<ThemeBookGameBean> game11;
            private List<ThemeBookGameBean> game12;
            private List<ThemeBookGameBean> game27;
            private List<ThemeBookGameBean> game28;
            private List<ThemeBookGameBean> game32;
            private List<ThemeBookGameBean> game39;

            public List<ThemeBookGameBean> getGame11() {
                return game11;
            }

            public List<ThemeBookGameBean> getGame12() {
                return game12;
            }

            public List<ThemeBookGameBean> getGame27() {
                return game27;
            }

            public List<ThemeBookGameBean> getGame28() {
                return game28;
            }

            public List<ThemeBookGameBean> getGame32() {
                return game32;
            }

            public List<ThemeBookGameBean> getGame39() {
                return game39;
            }

            public void setGame11(List<ThemeBookGameBean> game11) {
                this.game11 = game11;
            }

            public void setGame12(List<ThemeBookGameBean> game12) {
                this.game12 = game12;
            }

            public void setGame27(List<ThemeBookGameBean> game27) {
                this.game27 = game27;
            }

            public void setGame28(List<ThemeBookGameBean> game28) {
                this.game28 = game28;
            }

            public void setGame32(List<ThemeBookGameBean> game32) {
                this.game32 = game32;
            }

            public void setGame39(List<ThemeBookGameBean> game39) {
                this.game39 = game39;
            }
        }
    }


}
