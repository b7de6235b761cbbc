/*
 * Holds an int existence flag and a listener with separate callbacks for each outcome.
 */
package com.garrorel.music.bean;

public class StudentExistBean {

    public int isExists;

    public interface OnStudentExistListener {

        void onNoExist();

        void onExist();
    }
}
