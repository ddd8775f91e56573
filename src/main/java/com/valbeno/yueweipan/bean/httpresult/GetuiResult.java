package com.valbeno.yueweipan.bean.httpresult;

/**
 * Payload of a Getui push: {"action_id": "10001".."10004", "title", "content"}.
 */
public class GetuiResult {

    private String action_id;
    private String title;
    private String content;

    public String getAction_id() {
        return action_id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
