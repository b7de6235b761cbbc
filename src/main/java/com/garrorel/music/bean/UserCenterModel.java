/*
 * Aggregates the user-centre data in one Serializable object: the user, the children list, payment
 * details, fan, star and like counts, course status values, the current book and medal types. Some
 * values are public fields and others sit behind getters and setters, so callers must use
 * whichever form each member has.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserCenterModel implements Serializable {
    /**
     * Exposed as getKids and setKids rather than getKidInfos, so the property name seen through
     * accessors differs from the field name.
     */
    private List<KidInfoBean> kidInfos;
    private UserInfoBean user;
    public String fansNewAddRemind;
    /**
     * Counts arrive as strings, e.g. a value of "12" needs Integer.parseInt before any arithmetic.
     */
    public String fansQty;
    public String starsQty;
    public List<PaymentDetailBean> paymentDetails;
    public String zanNewAddRemind;
    public String zanQty;
    public int questionCommentsNumOfTimes1;
    public int questionCommentsNumOfTimes2;
    public String testPaperPaymentConfig;
    private int courseNormalStatus;
    private int courseSpokenStatus;
    private int courseVideoStatus;
    private int gradeGrammarStatus;

    private CurrentBookBean currentBook;
    /**
     * Values are untyped Object, so readers must check or cast each entry's type themselves.
     */
    private Map<String, Object> medalTypes;

    public int getCourseNormalStatus() {
        return courseNormalStatus;
    }

    public int getCourseSpokenStatus() {
        return courseSpokenStatus;
    }

    public int getCourseVideoStatus() {
        return courseVideoStatus;
    }

    public CurrentBookBean getCurrentBook() {
        return currentBook;
    }

    public int getGradeGrammarStatus() {
        return gradeGrammarStatus;
    }

    public List<KidInfoBean> getKids() {
        return kidInfos;
    }

    public Map<String, Object> getMedalTypes() {
        return medalTypes;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setCourseNormalStatus(int courseNormalStatus) {
        this.courseNormalStatus = courseNormalStatus;
    }

    public void setCourseSpokenStatus(int courseSpokenStatus) {
        this.courseSpokenStatus = courseSpokenStatus;
    }

    public void setCourseVideoStatus(int courseVideoStatus) {
        this.courseVideoStatus = courseVideoStatus;
    }

    public void setCurrentBook(CurrentBookBean currentBook) {
        this.currentBook = currentBook;
    }

    public void setGradeGrammarStatus(int gradeGrammarStatus) {
        this.gradeGrammarStatus = gradeGrammarStatus;
    }

    public void setKids(List<KidInfoBean> kids) {
        this.kidInfos = kids;
    }

    public void setMedalTypes(Map<String, Object> medalTypes) {
        this.medalTypes = medalTypes;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
