/*
 * Stand-in for the Hyphenate chat demo module's DemoDBManager (not served by any registry): the
 * demo's user database. The stand-ins keep their data in memory, so there is no database to close.
 */
package com.hyphenate.chatuidemo.db;

public class DemoDBManager {
    private static final DemoDBManager instance = new DemoDBManager();

    public static DemoDBManager getInstance() {
        return instance;
    }

    public void closeDB() {
    }
}
