/*
 * Carries one learned-word record, with its text, options, media links and numeric flags as public
 * fields, plus a titleSection string derived from learnTime for grouping records under a date
 * heading.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class WordPunchRecordBean implements Serializable {

    public String id;
    public String learnTime;
    public String word;
    public String img;
    public String translate;
    public String optionsFp;
    public String optionsFt;
    public String example;
    public String kpType;
    public String createTime;
    public String modifyTime;
    public String fillInQuestion;
    public String titleSection;
    public int isRevise;
    public int isKet;
    public int isPicture;
    public String pronunciation;
    public String optionsFpTranslate;
    public int sortNum;
    public String audio2;
    public String audio;
    public int type;
    public int isHighFrequency;
    public int reciteStatus;

    public int status;

    private boolean displayTranslate;//显示翻译，默认不显示

    public boolean isDisplayTranslate() {
        return displayTranslate;
    }

    public void setDisplayTranslate(boolean displayTranslate) {
        this.displayTranslate = displayTranslate;
    }

    // 去掉末尾的时间部分，只保留日期作为分组标题
    public void setSection(){
        // Keeps all but the last 9 characters: a 19-character learnTime keeps its first 10. A null
        // learnTime throws NullPointerException, and one shorter than 9 characters throws
        // StringIndexOutOfBoundsException.
        titleSection = learnTime.substring(0,learnTime.length()-9);
    }

}
