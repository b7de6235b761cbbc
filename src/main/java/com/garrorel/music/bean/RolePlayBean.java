/*
 * Describes one role-play item: cover, title, participant count, release time, its list of roles,
 * its sentences and per-key record data. Role entries and the recordData map each carry a recordId
 * and score, so a caller can read a result either by walking roles or by looking up a key in the
 * map. All state lives in plain fields set through setters; nothing is computed or checked here.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RolePlayBean implements Serializable {

    private String cover;
    private String id;
    /**
     * 参与人数
     */
    private long participantQty;
    /**
     * 发布时间
     */
    private String releaseTime;
    /**
     * Role is an inner class, so each element holds a hidden link to the RolePlayBean that created
     * it, and serializing a Role also writes that enclosing bean.
     */
    private List<Role> roles;
    private List<SentenceBean> sentences;
    private String title;
    /**
     * Keyed by a String whose meaning this class does not fix; a key with no entry yields null
     * from Map.get, and the whole map is null until setRecordData runs.
     */
    private Map<String, RoleRecordData> recordData;
    /**
     * Separate from each Role's participate flag; nothing here keeps the two in step.
     */
    private boolean participant;

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public long getParticipantQty() {
        return participantQty;
    }

    public Map<String, RoleRecordData> getRecordData() {
        return recordData;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public List<SentenceBean> getSentences() {
        return sentences;
    }

    public String getTitle() {
        return title;
    }

    public boolean isParticipant() {
        return participant;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParticipant(boolean participant) {
        this.participant = participant;
    }

    public void setParticipantQty(long participantQty) {
        this.participantQty = participantQty;
    }

    public void setRecordData(Map<String, RoleRecordData> recordData) {
        this.recordData = recordData;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setRoles(List<Role> roles) {
        this.roles = roles;
    }

    public void setSentences(List<SentenceBean> sentences) {
        this.sentences = sentences;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Non-static, so creating a Role needs an enclosing instance, for example outerBean.new
     * Role(); participantQty here is an int while the outer one is a long.
     */
    public class Role implements Serializable {
        private String avatar;
        private int participantQty;
        private boolean participate;
        private String recordId;
        private String roleName;
        private int score;

        public String getAvatar() {
            return avatar;
        }

        public int getParticipantQty() {
            return participantQty;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getRoleName() {
            return roleName;
        }

        public int getScore() {
            return score;
        }

        public boolean isParticipate() {
            return participate;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setParticipantQty(int participantQty) {
            this.participantQty = participantQty;
        }

        public void setParticipate(boolean participate) {
            this.participate = participate;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public void setScore(int score) {
            this.score = score;
        }

    }

    /**
     * Static, unlike Role, so it can be built without a RolePlayBean; it holds the same recordId
     * and score pair that Role carries.
     */
    public static class RoleRecordData implements Serializable {
        private String recordId;
        private int score;

        public String getRecordId() {
            return recordId;
        }

        public int getScore() {
            return score;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }


}
