package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Cloneable enables Object.clone, which copies shallowly: a clone shares the same imgUrls and
 * chineseList lists.
 */
public class ReviewWordModel implements Serializable, Cloneable {
	public String word;// 单词
	public String yb;// 音标
	public List<String> imgUrls;// 图片url
	public List<String> chineseList;// 中文
	public int thisType;// 本次类型
	public boolean isCanSplit;// 是否可拆分
	public int rightIndex;// 正确答案
	public String audioUrl;// 音频
}
