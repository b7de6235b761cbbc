/*
 * Video course category sortable by sortNum: compareTo returns the difference, so a lower sortNum
 * sorts first.
 */
package com.garrorel.music.bean;

import java.io.Serializable;

/**
 * 
 * 视频课分类
 */
public class VideoType implements Serializable, Comparable<VideoType> {
	public  int id;
	public  String name;
	public  int sortNum;
	@Override
	public int compareTo(VideoType another) {
		return this.sortNum-another.sortNum;
	}
}
