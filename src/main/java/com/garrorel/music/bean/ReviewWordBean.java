package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class ReviewWordBean implements Serializable {
	public String word;// 单词
	public String yb;// 音标
	public String audioUrl;// 音频
	public int writeType;// 单词有几个
	/**
	 * Declared as LinkedList, not List, so any assigned value must be a LinkedList.
	 */
	public LinkedList<String> results;// 答案
	public List<String> imgUrls;// 图片url and option url
	public List<String> chineseList;// 中文
	public int isHasPicture; // 是否包含图片
	/**
	 * Reads 0 until assigned, which cannot be told apart from a real first position.
	 */
	public int rightIndex;// 正确答案
	public List<String> options; // 听后选择的选项
	public List<String> questions; // 听后选择的问题
	/**
	 * 游戏类型
	 */
	public int gameType;
}
