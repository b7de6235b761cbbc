/*
 * Pairs a test paper with one of its questions, both as public Serializable fields. The paper's
 * generateKey builds a lookup key from type, grade and level; the question carries its options and
 * answer as strings, plus a user answer object.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class GradeModel implements Serializable {

    public GradeTestPaperBean gradeTestPaper;
    public GradeQuestionBean gradeQuestion;

    public static class GradeTestPaperBean implements Serializable {
        public Integer grade;
        public Integer level;
        public Integer type;
        public String title;
        public Integer totalQty;
        public Integer id;
        public String cover;
        public Integer status;
        public String createTime;
        public String modifyTime;
        public String key;
        public Object rightRate;
        public Object speedQty;

        /**
         * For type 2, grade 3, level 1 the key becomes "2_3_1"; type 4 leaves key untouched, a
         * null grade or level shows up as null in the key, and a null type throws on intValue.
         */
        public void generateKey() {
            if (type.intValue() != 4) {
                key = type + "_" + grade + "_" + level;
            }
        }
    }

    public static class GradeQuestionBean implements Serializable {
        public Integer gradeTestPaperId;
        public String question;
        public Integer gameId;
        public String type;
        public Integer subType;
        public String knowledge;
        public String options;
        public String answer;
        public String voice;
        public String tips;
        public Integer id;
        public Integer gradeSceneId;
        public String gradeScene;
        public String createTime;
        public String modifyTime;

        public UserAnswerBean userAnswer;


    }
}
