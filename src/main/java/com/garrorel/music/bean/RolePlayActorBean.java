/*
 * Pairs a kid's info with a recording and two flags for one actor in a role play; a SentenceBean
 * can hold one through its actor field.
 */
package com.garrorel.music.bean;

public class RolePlayActorBean {

    /**
     * Both flags start false; their setters drop the is prefix, so the bean properties are named
     * default and selected.
     */
    private boolean isDefault;
    private boolean isSelected;
    private KidInfoBean kidInfo;
    private RecordBean record;

    public KidInfoBean getKidInfo() {
        return kidInfo;
    }

    public RecordBean getRecord() {
        return record;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setKidInfo(KidInfoBean kidInfo) {
        this.kidInfo = kidInfo;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
