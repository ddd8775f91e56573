/*
 * Stand-in for the Hyphenate EaseUI module (not served by any registry): a chat user as the app
 * registers it (user name, nick, avatar URL).
 */
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nick;
    private String avatar;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
