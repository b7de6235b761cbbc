/*
 * Holds one sentence of a role play: its text and translation, audio and recorded audio paths,
 * role names and avatars, an illustration, the actor chosen for it, and two UI flags for playing
 * and selection. rolePlayId ties it back to its RolePlayBean, which keeps these in its sentences
 * list. Every field is plain state with a getter and setter and no checks.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class SentenceBean implements Serializable {

    private String audio;
    private String rolePlayId;
    private String textCn;
    /**
     * Kept alongside roleName as a separate value; nothing here derives one from the other.
     */
    private String roleNewName;
    private String roleName;
    private String text;
    private String illustration;
    /**
     * Separate from audio, so a sentence can hold both its source audio and a recording; each
     * stays null until set.
     */
    private String recordAudio;
    private String avatar;
    private String roleAvatar;
    /**
     * Both flags start false; the setters take playing and selected, so the bean properties are
     * named playing and selected.
     */
    private boolean isPlaying;
    private boolean isSelected;

    /**
     * Null until setActor; callers reaching through it to kid info or record must handle that.
     */
    private RolePlayActorBean actor;

    public RolePlayActorBean getActor() {
        return actor;
    }

    public String getAudio() {
        return audio;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIllustration() {
        return illustration;
    }

    public String getRecordAudio() {
        return recordAudio;
    }

    public String getRoleAvatar() {
        return roleAvatar;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getRoleNewName() {
        return roleNewName;
    }

    public String getRolePlayId() {
        return rolePlayId;
    }

    public String getText() {
        return text;
    }

    public String getTextCn() {
        return textCn;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setActor(RolePlayActorBean actor) {
        this.actor = actor;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIllustration(String illustration) {
        this.illustration = illustration;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public void setRecordAudio(String recordAudio) {
        this.recordAudio = recordAudio;
    }

    public void setRoleAvatar(String roleAvatar) {
        this.roleAvatar = roleAvatar;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleNewName(String roleNewName) {
        this.roleNewName = roleNewName;
    }

    public void setRolePlayId(String rolePlayId) {
        this.rolePlayId = rolePlayId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextCn(String textCn) {
        this.textCn = textCn;
    }


}
