/*
 * Holds a book, a history entry, a play counter entry, a score and a list of sound strings, and
 * turns that list into a play queue. initTask empties task and copies sounds into it in list
 * order. Each getTask then removes and returns the head, and returns null once the queue is empty;
 * clearTask drops whatever is left. Because task is a separate list, consuming it leaves sounds
 * intact, so initTask can restart from the first entry. isPlay is a flag that none of these
 * methods touch.
 */
package com.garrorel.music.bean;

import java.util.LinkedList;
import java.util.List;

/**
 * 每首歌结束跟唱后 的  记录 以及分数
 */
public class BookRecordHistoryModel {

    private RecordBookBean book;
    private HistoryBean history;
    private PlayZanQtyBean playZanQty;
    /**
     * A single int stored unchanged; nothing here computes it.
     */
    private int score;
    /**
     * Source for the play queue. Setting a new list after initTask does not change the queue until
     * initTask runs again.
     */
    private List<String> sounds;

    public RecordBookBean getBook() {
        return book;
    }

    public void setBook(RecordBookBean book) {
        this.book = book;
    }

    public HistoryBean getHistory() {
        return history;
    }

    public void setHistory(HistoryBean history) {
        this.history = history;
    }

    public PlayZanQtyBean getPlayZanQty() {
        return playZanQty;
    }

    public void setPlayZanQty(PlayZanQtyBean playZanQty) {
        this.playZanQty = playZanQty;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public List<String> getSounds() {
        return sounds;
    }

    public void setSounds(List<String> sounds) {
        this.sounds = sounds;
    }

    /**
     * rightRate, starNum, medalType and testEnd are raw ints and wrongAnswerAll is an Object, and
     * none of the accessors converts them.
     */
    public static class HistoryBean {

        private int bookId;
        private String createTime;
        private int id;
        private int kidId;
        private int medalType;
        private String modifyTime;
        private int rightRate;
        private String speed;
        private int starNum;
        private int testEnd;
        private String testEndTime;
        private String userId;
        private Object wrongAnswerAll;
        private int wrongAnswerCount;

        public int getBookId() {
            return bookId;
        }

        public void setBookId(int bookId) {
            this.bookId = bookId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getKidId() {
            return kidId;
        }

        public void setKidId(int kidId) {
            this.kidId = kidId;
        }

        public int getMedalType() {
            return medalType;
        }

        public void setMedalType(int medalType) {
            this.medalType = medalType;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public int getRightRate() {
            return rightRate;
        }

        public void setRightRate(int rightRate) {
            this.rightRate = rightRate;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public int getStarNum() {
            return starNum;
        }

        public void setStarNum(int starNum) {
            this.starNum = starNum;
        }

        public int getTestEnd() {
            return testEnd;
        }

        public void setTestEnd(int testEnd) {
            this.testEnd = testEnd;
        }

        public String getTestEndTime() {
            return testEndTime;
        }

        public void setTestEndTime(String testEndTime) {
            this.testEndTime = testEndTime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public Object getWrongAnswerAll() {
            return wrongAnswerAll;
        }

        public void setWrongAnswerAll(Object wrongAnswerAll) {
            this.wrongAnswerAll = wrongAnswerAll;
        }

        public int getWrongAnswerCount() {
            return wrongAnswerCount;
        }

        public void setWrongAnswerCount(int wrongAnswerCount) {
            this.wrongAnswerCount = wrongAnswerCount;
        }
    }

    /**
     * Play, share and zan quantities plus an isZan int flag, all passed through the accessors
     * unchanged.
     */
    public static class PlayZanQtyBean {

        private String createTime;
        private int id;
        private int isZan;
        private String modifyTime;
        private String otherId;
        private int playQty;
        private int shareQty;
        private int type;
        private int zanQty;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsZan() {
            return isZan;
        }

        public void setIsZan(int isZan) {
            this.isZan = isZan;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getOtherId() {
            return otherId;
        }

        public void setOtherId(String otherId) {
            this.otherId = otherId;
        }

        public int getPlayQty() {
            return playQty;
        }

        public void setPlayQty(int playQty) {
            this.playQty = playQty;
        }

        public int getShareQty() {
            return shareQty;
        }

        public void setShareQty(int shareQty) {
            this.shareQty = shareQty;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getZanQty() {
            return zanQty;
        }

        public void setZanQty(int zanQty) {
            this.zanQty = zanQty;
        }
    }

    /**
     * Not changed by initTask, clearTask or getTask; the caller sets and reads it.
     */
    public boolean isPlay;//是否在播放内


    /**
     * Created empty with the object. Because it is public and not final, callers may also edit it
     * between getTask calls or replace it.
     */
    public LinkedList<String> task = new LinkedList<>();//播放任务，按顺序取出


    /**
     * Clearing first means a second call restarts from the first sound instead of appending a
     * second copy. sounds must be non-null, because LinkedList.addAll throws NullPointerException
     * on a null collection. Example: sounds [a, b] gives task [a, b] on every call.
     */
    public void initTask() {
        clearTask();
        task.addAll(sounds);
    }

    public void clearTask() {
        task.clear();
    }

    /**
     * Consumes the queue rather than reading it: with task [a, b], calls return a, then b, then
     * null. It also returns null if initTask was never called.
     */
    public String getTask() {
        if (!task.isEmpty()) {
            return task.removeFirst();
        }
        return null;
    }
}
