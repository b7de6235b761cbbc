/*
 * Pairs a text string with an isCheck flag; both are public and mutable.
 */
package com.garrorel.music.bean;

public class EyeProtectionModel {
    public String text;
    public boolean isCheck;
}
