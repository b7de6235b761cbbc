/*
 * Pairs one book record with two counts, wordQty and bookQty, through plain getters and setters.
 * The nested BookBean is a separate class from the BookBean types in LessonBean and
 * MistakeDetailsBean, even though its fields match the ones in MistakeDetailsBean exactly. An
 * instance of one therefore cannot be assigned to a variable of another, and values must be copied
 * across by hand. No method computes or validates anything.
 */
package com.garrorel.music.bean;

public class MistakeDataBean {

    /**
     * Null until setBook runs. getBook returns this same reference, so changes made through it
     * show up here.
     */
    private BookBean book;
    /**
     * Both counts are stored as given. Nothing ties them to the book or to each other, and
     * negative values are accepted.
     */
    private int wordQty;
    private int bookQty;

    public BookBean getBook() {
        return book;
    }

    public int getWordQty() {
        return wordQty;
    }

    public int getBookQty() {
        return bookQty;
    }

    public void setBook(BookBean book) {
        this.book = book;
    }

    public void setWordQty(int wordQty) {
        this.wordQty = wordQty;
    }

    public void setBookQty(int bookQty) {
        this.bookQty = bookQty;
    }

    /**
     * Static nested, so it is built with new MistakeDataBean.BookBean() and needs no outer
     * instance.
     */
    public static class BookBean {

        private String category;
        private String createTime;
        /**
         * gameNum, indexNum and sortNum are plain ints that default to 0 when unset.
         */
        private int gameNum;
        private int id;
        private String img;
        private int indexNum;
        /**
         * isRead and testEnd are ints rather than booleans. Any int is accepted, and this class
         * gives no value a meaning.
         */
        private int isRead;
        private String level;
        private String modifyTime;
        private String name;
        private String scene;
        private int sortNum;
        /**
         * soundRecords, soundRecords2, speed, stars and wrongAnswers are typed Object, so any
         * value fits and callers must check the runtime type before casting. LessonBean.BookBean
         * holds the same names as Strings.
         */
        private Object soundRecords;
        private Object soundRecords2;
        private Object speed;
        /**
         * Stored apart from stars, and setting one never updates the other.
         */
        private int starNum;
        private Object stars;
        private int testEnd;
        private int type;
        /**
         * url and img are plain strings with no format check.
         */
        private String url;
        private String version;
        /**
         * Likewise independent of wrongAnswers, so this count need not match that value.
         */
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
}
