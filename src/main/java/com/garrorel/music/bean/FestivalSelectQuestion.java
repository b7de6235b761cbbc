/*
 * Models one choice question: a title, a type number, the answer string and a list of options,
 * each option holding its text, a serial label and an isRight flag. Both classes implement
 * Serializable, so the option list is written out along with the question when it is serialized.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 选择题
 */

public class FestivalSelectQuestion implements Serializable {
    /**
     * The field starts with a capital A, so setAnswer can assign it without this; the lowercase
     * parameter does not shadow it.
     */
    private String Answer;

    private String title;
    private int type;
    private ArrayList<FestivalSelectOption> options;

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public ArrayList<FestivalSelectOption> getOptions() {
        return options;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setOptions(ArrayList<FestivalSelectOption> options) {
        this.options = options;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 选项

    public static class FestivalSelectOption implements Serializable {
        private String optionl;
        private boolean isRight;

        private String serial;


        public String getOptionl() {
            return optionl;
        }

        public boolean isRight() {
            return isRight;
        }

        public String getSerial() {
            return serial;
        }

        public void setOptionl(String optionl) {
            this.optionl = optionl;
        }

        public void setRight(boolean right) {
            isRight = right;
        }


        public void setSerial(String serial) {
            this.serial = serial;
        }


    }
}
