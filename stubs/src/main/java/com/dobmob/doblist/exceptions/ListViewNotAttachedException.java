/*
 * Stand-in for the DobList library (not served by any registry): thrown when DobList needs its ListView
 * before one was registered.
 */
package com.dobmob.doblist.exceptions;

public class ListViewNotAttachedException extends Exception {
    public ListViewNotAttachedException() {
        super("No ListView registered with DobList; call register(ListView) first");
    }
}
