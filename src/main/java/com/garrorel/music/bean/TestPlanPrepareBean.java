/*
 * Holds one record of string id fields, two time strings, a title and several int settings in
 * plain mutable fields, each read and written through a matching getter and setter that check
 * nothing, so null strings or negative numbers are stored exactly as given, and it implements
 * Serializable so the whole object can be written out and restored.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class TestPlanPrepareBean implements Serializable {
        private String createTime;
        /**
         * The several *Ids fields are kept as raw strings; nothing here splits or parses them, so
         * any list format is left to the code that reads them.
         */
        private String grammarIds;
        /**
         * Declared long, unlike the int ids of the other beans here, so values above
         * Integer.MAX_VALUE fit.
         */
        private long id;
        private String modifyTime;
        private String questionPartIds;
        private String spokenIds;
        private String spokenNewIds;
        private String title;
        private int type;
        private int weekNum;
        /**
         * wordEndNum and wordStartNum are independent ints; no code here checks that the start is
         * not greater than the end.
         */
        private int wordEndNum;
        private int wordStartNum;
        private String writingIds;

        public String getCreateTime() {
            return this.createTime;
        }

        public String getGrammarIds() {
            return this.grammarIds;
        }

        public long getId() {
            return this.id;
        }

        public String getModifyTime() {
            return this.modifyTime;
        }

        public String getQuestionPartIds() {
            return this.questionPartIds;
        }

        public String getSpokenIds() {
            return this.spokenIds;
        }

        public String getSpokenNewIds() {
            return this.spokenNewIds;
        }

        public String getTitle() {
            return this.title;
        }

        public int getType() {
            return this.type;
        }

        public int getWeekNum() {
            return this.weekNum;
        }

        public int getWordEndNum() {
            return this.wordEndNum;
        }

        public int getWordStartNum() {
            return this.wordStartNum;
        }

        public String getWritingIds() {
            return this.writingIds;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setGrammarIds(String grammarIds) {
            this.grammarIds = grammarIds;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setQuestionPartIds(String questionPartIds) {
            this.questionPartIds = questionPartIds;
        }

        public void setSpokenIds(String spokenIds) {
            this.spokenIds = spokenIds;
        }

        public void setSpokenNewIds(String spokenNewIds) {
            this.spokenNewIds = spokenNewIds;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWeekNum(int weekNum) {
            this.weekNum = weekNum;
        }

        public void setWordEndNum(int wordEndNum) {
            this.wordEndNum = wordEndNum;
        }

        public void setWordStartNum(int wordStartNum) {
            this.wordStartNum = wordStartNum;
        }

        public void setWritingIds(String writingIds) {
            this.writingIds = writingIds;
        }
    }
