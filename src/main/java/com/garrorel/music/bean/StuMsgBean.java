/*
 * Wraps a list of StuChatBean messages with a new-message code and an unread count, as plain
 * serializable fields behind accessors; StuChatBean.StuMsgBean has the same shape but is a
 * different type.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class StuMsgBean implements Serializable{
    private List<StuChatBean> data;
    private int hasNewMsg;
    private int unReadQty;//未读消息数量

    public void setData(List<StuChatBean> data) {
        this.data = data;
    }

    public void setHasNewMsg(int hasNewMsg) {
        this.hasNewMsg = hasNewMsg;
    }

    public void setUnReadQty(int unReadQty) {
        this.unReadQty = unReadQty;
    }

    public List<StuChatBean> getData() {
        return data;
    }

    public int getHasNewMsg() {
        return hasNewMsg;
    }

    public int getUnReadQty() {
        return unReadQty;
    }
}
