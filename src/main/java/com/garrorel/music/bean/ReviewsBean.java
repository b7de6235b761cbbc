/*
 * Carries one review-count record as a serializable value holder: three numeric ids, a practice
 * type code and a count, each read and written only through its paired getter and setter, with no
 * checks or derived values.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class ReviewsBean implements Serializable {
    private long courseId;
    private long otherId;
    private long planId;
    private int practiceTypeCode;
    /**
     * Kept as a String, unlike the numeric ids, so it stays null until set and any arithmetic on
     * it needs parsing by the caller.
     */
    private String reviewsCount;

    public long getCourseId() {
        return courseId;
    }

    public long getOtherId() {
        return otherId;
    }

    public long getPlanId() {
        return planId;
    }

    public int getPracticeTypeCode() {
        return practiceTypeCode;
    }

    public String getReviewsCount() {
        return reviewsCount;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public void setOtherId(long otherId) {
        this.otherId = otherId;
    }

    public void setPlanId(long planId) {
        this.planId = planId;
    }

    public void setPracticeTypeCode(int practiceTypeCode) {
        this.practiceTypeCode = practiceTypeCode;
    }

    public void setReviewsCount(String reviewsCount) {
        this.reviewsCount = reviewsCount;
    }
}
