/*
 * Minimal holder with a single public String field, no methods, and no Serializable.
 */
package com.garrorel.music.bean;

/**
 * 每个游戏的基础数据model
 */
public class BaseGameTestModel {
    public String wrong;//答错的数据
}
