/*
 * Serializable holder that groups a lesson, its school teacher and a book as three public
 * nested-type fields, with no accessors or logic. Each nested class is static and also
 * Serializable, and their fields are only Strings and ints, so the whole object graph can be
 * written with Java serialization.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class LessonBean implements Serializable {

    /**
     * All three fields are public and start null, so code must null-check before reaching their
     * nested fields.
     */
    public LessonCourseBean lesson;
    public SchoolTeacherBean schoolTeacher;
    public BookBean book;
    public static class LessonCourseBean implements Serializable {

        public String schoolTeacherId;
        public String bookId;
        public String clazzId;
        public int finished;
        /**
         * A String, unlike LessonBean.book, which is a BookBean. It sits beside bookId, and
         * nothing keeps the two consistent.
         */
        public String book;
        public String id;
        public String timeStart;
        public int indexNum;
        public String createTime;
        public String timeEnd;
        public String schoolId;
        public String modifyTime;
    }

    public static class SchoolTeacherBean implements Serializable {

        public String manager;
        public String deviceId;
        public String nickName;
        public String createTime;
        public String schoolId;
        public int disable;
        public String profilePic;
        public String realName;
        public String id;
        public String mark;
        public String memo;
        public String mobile;
    }

    /**
     * A separate type from the BookBean classes nested in MistakeDataBean and MistakeDetailsBean.
     * Several values those classes store as Object are Strings here, and id is an int while
     * LessonCourseBean.id is a String.
     */
    public static class BookBean implements Serializable {

        public String category;
        public String img;
        public int indexNum;
        public String level;
        public String createTime;
        public String name;
        public int sortNum;
        public int type;
        public int id;
        public String url;
        public String modifyTime;
        public String scene;
        public String version;
        public String speed;
        public int isInterface;
        public String soundRecords;
        public String soundRecords2;
        public String wrongAnswers;
        public int starNum;
        public String stars;
        public int isRead;
        public int testEnd;
        public int gameNum;
        public int wrongAnswerCount;
        public String video;
        public String videoImg;
        public String b2bVideo;
        public String b2bVideoImg;
        public String data;
        public String rightRate;
        public String nameCn;
        public String isFree;
        public String packUrl;
        public int grade;
    }
}
