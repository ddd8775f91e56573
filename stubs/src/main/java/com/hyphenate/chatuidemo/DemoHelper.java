/*
 * Stand-in for the Hyphenate chat demo module's DemoHelper (not served by any registry): holds the
 * chat users the app registers (tempUsers, saved contacts), the live room ids it lists and the
 * current user name, all in memory.
 */
package com.hyphenate.chatuidemo;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DemoHelper {
    private static DemoHelper instance;

    /** Users the app is about to chat with, put here before it opens ChatActivity. */
    public Map<String, EaseUser> tempUsers = new Hashtable<String, EaseUser>();
    /** Room ids of the live rooms ZhiboFrag has listed. */
    public List<String> tempZhibo = new ArrayList<String>();

    private final Map<String, EaseUser> contacts = new LinkedHashMap<String, EaseUser>();
    private String currentUserName;

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public synchronized void setCurrentUserName(String username) {
        currentUserName = username;
    }

    public synchronized void saveContact(EaseUser user) {
        contacts.put(user.getUsername(), user);
    }

    public synchronized Map<String, EaseUser> getContactList() {
        return new LinkedHashMap<String, EaseUser>(contacts);
    }

    /**
     * A saved contact, else a user from tempUsers, else a new user whose nick is the user name
     * itself.
     */
    public synchronized EaseUser getUserInfo(String username) {
        EaseUser user = contacts.get(username);
        if (user == null) {
            user = tempUsers.get(username);
        }
        if (user == null) {
            user = new EaseUser(username);
            user.setNick(username);
        }
        return user;
    }
}
