/*
 * Represents one chat message for a student: ids and timestamps, a message type and sender code,
 * audio URL and length, text data, image and student paths, guide questions, and two local flags
 * for audio playback and upload failure. The nested StuMsgBean wraps a list of these with a
 * new-message flag and an unread count. Every field is plain state behind a getter and setter with
 * no checks or derived values.
 */
package com.garrorel.music.bean;

import java.io.Serializable;
import java.util.List;

public class StuChatBean implements Serializable{
    private int id;
    private String createTime;
    private String modifyTime;
    /**
     * msgType and msgFrom are plain int codes whose values this class does not define; they
     * default to 0 when not set.
     */
    private int msgType;
    private String audioUrl;
    /**
     * Held as a String rather than a number, so any duration math needs parsing by the caller.
     */
    private String audioTime;

    private String time;
    private String headImg;
    /**
     * Null until setGuideMsg; the setter stores the caller's list itself, so later changes to that
     * list show through getGuideMsg.
     */
    private List<String> guideMsg;//导学问题
    private String stuPath;
    private String imgPath;
    private String data;
    private int msgFrom;
    private String pairedReadingId;//伴读用户id
    private String operator;
    /**
     * Both flags start false; their setters drop the is prefix, so the bean properties are
     * playAudio and uploadFail.
     */
    private boolean isPlayAudio;
    private boolean isUploadFail;

    public String getAudioTime() {
        return audioTime;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getData() {
        return data;
    }

    public List<String> getGuideMsg() {
        return guideMsg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public int getMsgFrom() {
        return msgFrom;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getOperator() {
        return operator;
    }

    public String getPairedReadingId() {
        return pairedReadingId;
    }

    public String getStuPath() {
        return stuPath;
    }

    public String getTime() {
        return time;
    }

    public boolean isPlayAudio() {
        return isPlayAudio;
    }

    public boolean isUploadFail() {
        return isUploadFail;
    }

    public void setAudioTime(String audioTime) {
        this.audioTime = audioTime;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setGuideMsg(List<String> guideMsg) {
        this.guideMsg = guideMsg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setMsgFrom(int msgFrom) {
        this.msgFrom = msgFrom;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPairedReadingId(String pairedReadingId) {
        this.pairedReadingId = pairedReadingId;
    }

    public void setPlayAudio(boolean playAudio) {
        isPlayAudio = playAudio;
    }

    public void setStuPath(String stuPath) {
        this.stuPath = stuPath;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUploadFail(boolean uploadFail) {
        isUploadFail = uploadFail;
    }


    /**
     * Nested and static, with the same fields as the top-level StuMsgBean in this package, but a
     * separate type, so one cannot be assigned or cast to the other.
     */
    public static class StuMsgBean implements Serializable{
        private List<StuChatBean> data;
        /**
         * An int rather than a boolean; this class does not say which values mean new messages.
         */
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
}
