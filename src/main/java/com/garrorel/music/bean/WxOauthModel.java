/*
 * Plain holder for a template_id, a scene string and a long reserved value, read and written
 * through getters and setters.
 */
package com.garrorel.music.bean;

public class WxOauthModel {

    private String template_id;
    /**
     * A primitive long, so it reads 0 when never set.
     */
    private long reserved;
    private String scene;

    public long getReserved() {
        return reserved;
    }

    public String getScene() {
        return scene;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setReserved(long reserved) {
        this.reserved = reserved;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

}
