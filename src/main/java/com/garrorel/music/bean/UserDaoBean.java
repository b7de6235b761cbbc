/*
 * Entity persisted by UserDaoBeanDao: a nullable Long row id plus the kidId string stored in a
 * unique, non-null column.
 */
package com.garrorel.music.bean;

public class UserDaoBean {
    private Long id;
    private String kidId;
    public UserDaoBean(Long id, String kidId) {
        this.id = id;
        this.kidId = kidId;
    }
    public UserDaoBean() {
    }
    public Long getId() {
        return this.id;
    }
    public String getKidId() {
        return this.kidId;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public void setKidId(String kidId) {
        this.kidId = kidId;
    }
}
