/*
 * Scene data holder that pairs two lists of the nested YornBean items, open and yorn, with their
 * own counters, word text, a list of WordExplanBean entries, a ReviewsBean and two flags. Every
 * setter stores the reference it is given, and every getter returns that same reference. A list
 * fetched with getOpen() or getYorn() and then changed is therefore changed inside the bean too.
 * No method checks that the values agree with one another.
 */
package com.garrorel.music.bean;

import java.util.List;

public class KetSpokenScenesBean {

    private int id;
    private String img;
    /**
     * Holds YornBean items, the same nested type as yorn, so code that handles one list can handle
     * the other.
     */
    private List<YornBean> open;
    /**
     * Kept apart from open. Setting the list does not update this count, and setting the count
     * does not resize the list, so open.size() and openQty can differ.
     */
    private int openQty;
    private int sortNum;
    private int speedRate;
    private String title;
    private String words;
    private List<YornBean> yorn;
    private int yornQty;
    /**
     * Null until setExplanBean is called, so code that iterates it must check for null first.
     */
    private List<WordExplanBean> explanBean;
    private ReviewsBean reviewsBean;
    /**
     * Both flags start false. Their setters drop the "is" prefix (setFinish, setHaveReviews),
     * while their getters keep it (isFinish, isHaveReviews).
     */
    private boolean isFinish;
    private boolean isHaveReviews;

    public List<WordExplanBean> getExplanBean() {
        return explanBean;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public List<YornBean> getOpen() {
        return open;
    }

    public int getOpenQty() {
        return openQty;
    }

    public ReviewsBean getReviewsBean() {
        return reviewsBean;
    }

    public int getSortNum() {
        return sortNum;
    }

    public int getSpeedRate() {
        return speedRate;
    }

    public String getTitle() {
        return title;
    }

    public String getWords() {
        return words;
    }

    public List<YornBean> getYorn() {
        return yorn;
    }

    public int getYornQty() {
        return yornQty;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public boolean isHaveReviews() {
        return isHaveReviews;
    }

    public void setExplanBean(List<WordExplanBean> explanBean) {
        this.explanBean = explanBean;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setHaveReviews(boolean haveReviews) {
        isHaveReviews = haveReviews;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOpen(List<YornBean> open) {
        this.open = open;
    }

    public void setOpenQty(int openQty) {
        this.openQty = openQty;
    }

    public void setReviewsBean(ReviewsBean reviewsBean) {
        this.reviewsBean = reviewsBean;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setSpeedRate(int speedRate) {
        this.speedRate = speedRate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public void setYorn(List<YornBean> yorn) {
        this.yorn = yorn;
    }

    public void setYornQty(int yornQty) {
        this.yornQty = yornQty;
    }

    /**
     * Static nested, so items are created without a KetSpokenScenesBean instance. Each one is an
     * element of the open or yorn list.
     */
    public static class YornBean {
        private String answer;
        private String answerAudio;
        private String subject;
        private String subjectAudio;
        private int subjectNum;
        /**
         * type and subjectNum default to 0 when never set, and nothing here limits their range.
         */
        private int type;

        public String getAnswer() {
            return answer;
        }

        public String getAnswerAudio() {
            return answerAudio;
        }

        public String getSubject() {
            return subject;
        }

        public String getSubjectAudio() {
            return subjectAudio;
        }

        public int getSubjectNum() {
            return subjectNum;
        }

        public int getType() {
            return type;
        }

        /**
         * Declared after the getters rather than with the other fields, but it behaves the same
         * way: null until setUserAnswerAudio stores a value.
         */
        private String userAnswerAudio;

        public String getUserAnswerAudio() {
            return userAnswerAudio;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setAnswerAudio(String answerAudio) {
            this.answerAudio = answerAudio;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSubjectAudio(String subjectAudio) {
            this.subjectAudio = subjectAudio;
        }

        public void setSubjectNum(int subjectNum) {
            this.subjectNum = subjectNum;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserAnswerAudio(String userAnswerAudio) {
            this.userAnswerAudio = userAnswerAudio;
        }
    }
}
