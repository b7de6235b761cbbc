/*
 * Tracks spoken and writing learning counts: current numbers, current-week counts and totals for
 * each, plus a nested ConfigBean holding per-kind learn numbers with its own id and timestamps.
 * The current numbers are public fields read and written directly, while the others go through
 * accessors; nothing here derives one count from another.
 */
package com.garrorel.music.bean;

public class SpokenWritingModel {

    /**
     * Public with no accessors, unlike the private counts below, so code using the getters cannot
     * reach these two; they are read and written as fields.
     */
    public int spokenCurrentNum;
    public int writingCurrentNum;
    /**
     * Null until setConfig; a caller reading config values must handle that.
     */
    private ConfigBean config;
    private int spokenCurrentWeekLearnNum;
    private int spokenTotal;
    private int writingCurrentWeekLearnNum;
    private int writingTotal;

    public ConfigBean getConfig() {
        return config;
    }

    public int getSpokenCurrentWeekLearnNum() {
        return spokenCurrentWeekLearnNum;
    }

    public int getSpokenTotal() {
        return spokenTotal;
    }

    public int getWritingCurrentWeekLearnNum() {
        return writingCurrentWeekLearnNum;
    }

    public int getWritingTotal() {
        return writingTotal;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public void setSpokenCurrentWeekLearnNum(int spokenCurrentWeekLearnNum) {
        this.spokenCurrentWeekLearnNum = spokenCurrentWeekLearnNum;
    }

    public void setSpokenTotal(int spokenTotal) {
        this.spokenTotal = spokenTotal;
    }

    public void setWritingCurrentWeekLearnNum(int writingCurrentWeekLearnNum) {
        this.writingCurrentWeekLearnNum = writingCurrentWeekLearnNum;
    }

    public void setWritingTotal(int writingTotal) {
        this.writingTotal = writingTotal;
    }

    /**
     * Static, so it can be built on its own; its learn numbers sit beside, not inside, the outer
     * totals and week counts, and nothing here checks one against the other.
     */
    public static class ConfigBean {

        private String createTime;
        private String id;
        private String modifyTime;
        private int spokenLearnNum;
        private int writingLearnNum;

        public String getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public int getSpokenLearnNum() {
            return spokenLearnNum;
        }

        public int getWritingLearnNum() {
            return writingLearnNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setSpokenLearnNum(int spokenLearnNum) {
            this.spokenLearnNum = spokenLearnNum;
        }

        public void setWritingLearnNum(int writingLearnNum) {
            this.writingLearnNum = writingLearnNum;
        }
    }
}
