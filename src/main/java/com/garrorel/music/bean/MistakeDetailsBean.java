/*
 * Holds one record that ties a word string to a nested book object and a nested word-info object,
 * alongside ids, a status and type codes. It declares three static nested types, BookBean,
 * WordInfoBean and IdBean inside WordInfoBean, each a plain getter/setter holder. Several values
 * appear at more than one level (book id, word, category, level, scene, times). Because every
 * setter just stores its argument, nothing keeps these copies in step, and a caller that changes
 * one must change the others itself.
 */
package com.garrorel.music.bean;

public class MistakeDetailsBean {

    /**
     * Null until setBook runs. getBook returns the stored reference, so callers must check it for
     * null before calling getId() on it.
     */
    private BookBean book;
    /**
     * An int stored apart from book.getId() and from wordInfo.getId().getBookId(), which is a
     * String. Comparing against that String needs a parse or String.valueOf, and nothing here
     * keeps the three values equal.
     */
    private int bookId;
    /**
     * category, level and scene also exist on BookBean and WordInfoBean, and the three copies are
     * independent fields.
     */
    private String category;
    private String createTime;
    private int id;
    /**
     * kidId is an int and userId is a String, each stored as given without any lookup.
     */
    private int kidId;
    private String level;
    private String modifyTime;
    private String scene;
    private int sortNum;
    /**
     * status and wordType accept any int, and this class gives them no meaning or range check.
     */
    private int status;
    private String userId;
    /**
     * The same word may also be held in wordInfo.getId().getWord(). This field is not derived from
     * it and can differ.
     */
    private String word;
    /**
     * Null until setWordInfo runs, so reaching the nested word needs two null checks: one on
     * wordInfo and one on its id.
     */
    private WordInfoBean wordInfo;
    private int wordType;

    public BookBean getBook() {
        return book;
    }

    public int getBookId() {
        return bookId;
    }

    public String getCategory() {
        return category;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getKidId() {
        return kidId;
    }

    public String getLevel() {
        return level;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getScene() {
        return scene;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public String getWord() {
        return word;
    }

    public WordInfoBean getWordInfo() {
        return wordInfo;
    }

    public int getWordType() {
        return wordType;
    }

    public void setBook(BookBean book) {
        this.book = book;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKidId(int kidId) {
        this.kidId = kidId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordInfo(WordInfoBean wordInfo) {
        this.wordInfo = wordInfo;
    }

    public void setWordType(int wordType) {
        this.wordType = wordType;
    }

    /**
     * Its own type with the same fields as MistakeDataBean.BookBean, yet neither is assignable to
     * the other. Moving a book between them means copying each field.
     */
    public static class BookBean {

        private String category;
        private String createTime;
        private int gameNum;
        private int id;
        private String img;
        private int indexNum;
        /**
         * isRead and testEnd are ints, not booleans, and any int is kept.
         */
        private int isRead;
        private String level;
        private String modifyTime;
        private String name;
        private String scene;
        private int sortNum;
        /**
         * soundRecords, soundRecords2, speed, stars and wrongAnswers are typed Object. They take
         * any value and need a runtime type check before a cast.
         */
        private Object soundRecords;
        private Object soundRecords2;
        private Object speed;
        /**
         * starNum and wrongAnswerCount are stored apart from stars and wrongAnswers, and nothing
         * recomputes either count from the matching value.
         */
        private int starNum;
        private Object stars;
        private int testEnd;
        private int type;
        private String url;
        private String version;
        private int wrongAnswerCount;
        private Object wrongAnswers;

        public String getCategory() {
            return category;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getGameNum() {
            return gameNum;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public int getIndexNum() {
            return indexNum;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getLevel() {
            return level;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getName() {
            return name;
        }

        public String getScene() {
            return scene;
        }

        public int getSortNum() {
            return sortNum;
        }

        public Object getSoundRecords() {
            return soundRecords;
        }

        public Object getSoundRecords2() {
            return soundRecords2;
        }

        public Object getSpeed() {
            return speed;
        }

        public int getStarNum() {
            return starNum;
        }

        public Object getStars() {
            return stars;
        }

        public int getTestEnd() {
            return testEnd;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getVersion() {
            return version;
        }

        public int getWrongAnswerCount() {
            return wrongAnswerCount;
        }

        public Object getWrongAnswers() {
            return wrongAnswers;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGameNum(int gameNum) {
            this.gameNum = gameNum;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIndexNum(int indexNum) {
            this.indexNum = indexNum;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setSoundRecords(Object soundRecords) {
            this.soundRecords = soundRecords;
        }

        public void setSoundRecords2(Object soundRecords2) {
            this.soundRecords2 = soundRecords2;
        }

        public void setSpeed(Object speed) {
            this.speed = speed;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public void setStars(Object stars) {
            this.stars = stars;
        }

        public void setTestEnd(int testEnd) {
            this.testEnd = testEnd;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setWrongAnswerCount(int wrongAnswerCount) {
            this.wrongAnswerCount = wrongAnswerCount;
        }

        public void setWrongAnswers(Object wrongAnswers) {
            this.wrongAnswers = wrongAnswers;
        }
    }

    /**
     * Static nested type describing the word. Unlike the outer class and BookBean, its id is a
     * composite IdBean instead of an int.
     */
    public static class WordInfoBean {

        private String category;
        private String createTime;
        /**
         * example and keyword are typed Object, so callers must check what they hold before
         * casting.
         */
        private Object example;
        private IdBean id;
        private Object keyword;
        private String level;
        private String modifyTime;
        private String scene;
        /**
         * Defaults to 0 when unset, like the outer wordType, but the two are separate fields.
         */
        private int type;

        public String getCategory() {
            return category;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getExample() {
            return example;
        }

        /**
         * Returns the composite key object, not a number. Code written against the int-returning
         * getId() of the other beans must adapt.
         */
        public IdBean getId() {
            return id;
        }

        public Object getKeyword() {
            return keyword;
        }

        public String getLevel() {
            return level;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getScene() {
            return scene;
        }

        public int getType() {
            return type;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setExample(Object example) {
            this.example = example;
        }

        public void setId(IdBean id) {
            this.id = id;
        }

        public void setKeyword(Object keyword) {
            this.keyword = keyword;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setScene(String scene) {
            this.scene = scene;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Composite key of a book id and a word, both Strings. It is reached as
         * MistakeDetailsBean.WordInfoBean.IdBean because it is nested two levels deep and static
         * at each level.
         */
        public static class IdBean {

            /**
             * A String, whereas the outer bookId and BookBean.id are ints.
             */
            private String bookId;
            /**
             * Null until setWord runs, and no check ties it to the outer word field.
             */
            private String word;

            public String getBookId() {
                return bookId;
            }

            public String getWord() {
                return word;
            }

            public void setBookId(String bookId) {
                this.bookId = bookId;
            }

            public void setWord(String word) {
                this.word = word;
            }
        }
    }
}
