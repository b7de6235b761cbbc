/*
 * Adds no members to BaseBookBean; it only declares Serializable.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

public class EnglishBookBean extends BaseBookBean implements Serializable {

}
