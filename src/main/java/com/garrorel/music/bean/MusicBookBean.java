/*
 * Extends the base book type with a deprecated list of route games and makes it serializable.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 音乐课实体
 */

public class MusicBookBean extends BaseBookBean implements Serializable {

    @Deprecated
    public List<RouteGameBean> gameBeans;

}
