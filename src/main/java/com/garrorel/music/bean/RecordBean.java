/*
 * Holds one recorded role-play result: the user and kid ids, the role and role-play ids, the score
 * and the list of sentences, each with a plain getter and setter.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class RecordBean implements Serializable{

    private String id;
    /**
     * kidId is a long here but an int in PayResultModel and ProductBean, so a value copied into
     * those beans must fit in an int once narrowed.
     */
    private long kidId;
    private String roleName;
    private String rolePlayId;
    private int score;
    private String userId;
    private List<SentenceBean> sentences;


    public String getId() {
        return id;
    }

    public long getKidId() {
        return kidId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRolePlayId() {
        return rolePlayId;
    }

    public int getScore() {
        return score;
    }

    public List<SentenceBean> getSentences() {
        return sentences;
    }

    public String getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKidId(long kidId) {
        this.kidId = kidId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRolePlayId(String rolePlayId) {
        this.rolePlayId = rolePlayId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSentences(List<SentenceBean> sentences) {
        this.sentences = sentences;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
