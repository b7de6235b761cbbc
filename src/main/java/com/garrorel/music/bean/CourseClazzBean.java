/*
 * Holds a record's ids, counts, level, term, school and next-lesson values as private fields
 * behind getters and setters, plus an isSelect flag. No accessor checks, converts or defaults its
 * value. The outer class and its nested SchoolBean both implement Serializable, which Java
 * serialization needs for a school value to be written along with the outer object.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class CourseClazzBean implements Serializable {

    private String createTime;
    /**
     * finished, finishedQty and lessonQty are independent ints; nothing here derives one from
     * another or keeps finishedQty within lessonQty.
     */
    private int finished;
    private int finishedQty;
    private int hasDel;
    /**
     * id and schoolId are Strings, while nextLessonId is a long.
     */
    private String id;
    private int lessonQty;
    private int level;//课程等级
    private String modifyTime;
    private String name;//课程班级的名称
    /**
     * nextLesson and pic are typed Object, so serialization succeeds only when the values stored
     * in them are Serializable. A value that is not makes writing fail with
     * NotSerializableException.
     */
    private Object nextLesson;
    private long nextLessonId;
    private int part;//学期
    private Object pic;
    private SchoolBean school;
    private String schoolId;

    /**
     * Defaults to false. Its accessors follow the boolean isSelect and setSelect pattern rather
     * than get and set.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getFinishedQty() {
        return finishedQty;
    }

    public void setFinishedQty(int finishedQty) {
        this.finishedQty = finishedQty;
    }

    public int getHasDel() {
        return hasDel;
    }

    public void setHasDel(int hasDel) {
        this.hasDel = hasDel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLessonQty() {
        return lessonQty;
    }

    public void setLessonQty(int lessonQty) {
        this.lessonQty = lessonQty;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getNextLesson() {
        return nextLesson;
    }

    public void setNextLesson(Object nextLesson) {
        this.nextLesson = nextLesson;
    }

    public long getNextLessonId() {
        return nextLessonId;
    }

    public void setNextLessonId(long nextLessonId) {
        this.nextLessonId = nextLessonId;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public Object getPic() {
        return pic;
    }

    public void setPic(Object pic) {
        this.pic = pic;
    }

    public SchoolBean getSchool() {
        return school;
    }

    public void setSchool(SchoolBean school) {
        this.school = school;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    /**
     * A static nested class, so it holds no reference to an outer CourseClazzBean and can be built
     * on its own.
     */
    public static class SchoolBean implements Serializable {

        private String createTime;
        /**
         * disable is an int flag passed through its accessors unchanged.
         */
        private int disable;
        private String id;
        private String modifyTime;
        private String name;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDisable() {
            return disable;
        }

        public void setDisable(int disable) {
            this.disable = disable;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
