package com.support.framework.db;

/**
 * One row of the NET_DATA table: a cached reply text under its request key, with the time it was
 * stored.
 */
public class NetData {

    private String id;
    private String text;
    private Long time;

    public NetData() {
    }

    public NetData(String id, String text, Long time) {
        this.id = id;
        this.text = text;
        this.time = time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

}
