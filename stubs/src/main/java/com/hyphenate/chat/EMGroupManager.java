/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry): the group manager.
 * Groups are the app server's business here (GroupFrag lists them from its API), so loading does
 * nothing and removing a member has nothing to remove from.
 */
package com.hyphenate.chat;

public class EMGroupManager {
    EMGroupManager() {
    }

    public void loadAllGroups() {
    }

    public void removeUserFromGroup(String groupId, String username) {
    }
}
