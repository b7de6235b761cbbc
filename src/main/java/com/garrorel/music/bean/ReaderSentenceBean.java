/*
 * Holds one sentence line with its text, Chinese text, role and role picture name, each behind a
 * plain getter and setter. All four are null until set, and nothing checks that the role and the
 * picture belong together.
 */
package com.garrorel.music.bean;

public class ReaderSentenceBean {

    private String chinese;
    private String roles;
    private String rolesPicName;
    private String sentence;

    public String getChinese() {
        return chinese;
    }

    public String getRoles() {
        return roles;
    }

    public String getRolesPicName() {
        return rolesPicName;
    }

    public String getSentence() {
        return sentence;
    }

    public void setChinese(String chinese) {
        this.chinese = chinese;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    public void setRolesPicName(String rolesPicName) {
        this.rolesPicName = rolesPicName;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }
}
