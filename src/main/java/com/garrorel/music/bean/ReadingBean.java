/*
 * Holds one reading item: text fields for chinese, roles, titles and voices, a separate list field
 * for each of those four, and the user's answer. Each accessor reads or writes only its own field,
 * so the String forms and the List forms are never derived from each other here, and whoever fills
 * the object must keep them in step. The lists are stored and returned as the same references, so
 * changes made through a returned list show up in this object.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class ReadingBean implements Serializable {

    private String chinese;
    private String createTime;
    private int id;
    private String img;
    private String modifyTime;
    private String readingId;
    /**
     * roleImgs has no list counterpart, unlike roles, titles, voices and chinese.
     */
    private String roleImgs;
    private String roles;
    private String titles;
    /**
     * The only reference to another bean here; it stays null until setUserAnswer is called, so
     * readers must check it.
     */
    private UserAnswerBean userAnswer;
    private String voices;
    /**
     * bookId is separate from id and readingId; all three are independent values, and none is set
     * from another.
     */
    private int bookId;
    /**
     * The four lists default to null, not to empty lists, so callers must null-check them before
     * iterating.
     */
    private List<String> chineseList;
    private List<String> rolesList;
    private List<String> titlesList;
    private List<String> voicesList;

    public int getBookId() {
        return bookId;
    }

    public String getChinese() {
        return chinese;
    }

    public List<String> getChineseList() {
        return chineseList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getReadingId() {
        return readingId;
    }

    public String getRoleImgs() {
        return roleImgs;
    }

    public String getRoles() {
        return roles;
    }

    public List<String> getRolesList() {
        return rolesList;
    }

    public String getTitles() {
        return titles;
    }

    public List<String> getTitlesList() {
        return titlesList;
    }

    public UserAnswerBean getUserAnswer() {
        return userAnswer;
    }

    public String getVoices() {
        return voices;
    }

    public List<String> getVoicesList() {
        return voicesList;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setChineseList(List<String> chineseList) {
        this.chineseList = chineseList;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setReadingId(String readingId) {
        this.readingId = readingId;
    }

    public void setRoleImgs(String roleImgs) {
        this.roleImgs = roleImgs;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public void setRolesList(List<String> rolesList) {
        this.rolesList = rolesList;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public void setTitlesList(List<String> titlesList) {
        this.titlesList = titlesList;
    }

    public void setUserAnswer(UserAnswerBean userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setVoices(String voices) {
        this.voices = voices;
    }

    public void setVoicesList(List<String> voicesList) {
        this.voicesList = voicesList;
    }
}
