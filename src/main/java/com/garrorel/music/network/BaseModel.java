/*
 * Holds one server response envelope: a failure flag, an error code and message, the server time,
 * an untyped payload in value, an encrypt flag and a list of popups. BasePayment reads the payload
 * through getData and turns its string form into a result model.
 */
package com.garrorel.music.network;

import com.garrorel.music.bean.PopupModel;

import java.util.List;

/**
 * 返回的BaseModel
 *
 */
public class BaseModel {
    public boolean isFailure;
    //错误代码
    public String code;
    //错误信息
    private String msg;
    private String serverTime;
    public Object value;
    public boolean encrypt;
    private List<PopupModel> popup;

    public Object getData() {
        return value;
    }

    /**
     * Returns the code field under a different getter name.
     */
    public String getErrorcode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getServertime() { return serverTime; }

    public List<PopupModel> getPopup() { return popup; }


    public void setData(Object data) {
        this.value = data;
    }
    /**
     * Sets the message, despite the parameter's name.
     */
    public void setMsg(String errorcode) {
        this.msg = errorcode;
    }
    public void setServertime(String servertime) {
        this.serverTime = servertime;
    }
    public void setPopup(List<PopupModel> popup) {
        this.popup = popup;
    }
}
