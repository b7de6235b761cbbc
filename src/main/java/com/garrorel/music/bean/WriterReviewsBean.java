/*
 * Groups one review item: a title, a problem image URL, a list of answer strings and a
 * ReviewsBean, each reached only through its getter/setter pair.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @ Description转动物语故事会回顾的集合
 */

public class WriterReviewsBean implements Serializable{

    private String problemImgUrl;
    /**
     * Because this class is Serializable, this field must hold a serializable ReviewsBean or null
     * for serialization to succeed.
     */
    private ReviewsBean reviewsBean;
    private String title;
    private List<String> answerList;

    public List<String> getAnswerList() {
        return answerList;
    }

    public String getProblemImgUrl() {
        return problemImgUrl;
    }

    public ReviewsBean getReviewsBean() {
        return reviewsBean;
    }

    public String getTitle() {
        return title;
    }

    public void setAnswerList(List<String> answerList) {
        this.answerList = answerList;
    }

    public void setProblemImgUrl(String problemImgUrl) {
        this.problemImgUrl = problemImgUrl;
    }

    public void setReviewsBean(ReviewsBean reviewsBean) {
        this.reviewsBean = reviewsBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
