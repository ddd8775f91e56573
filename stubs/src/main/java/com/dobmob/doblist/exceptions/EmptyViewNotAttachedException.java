/*
 * Stand-in for the DobList library (not served by any registry): thrown when the central loading view
 * is asked for before an empty view (whose place it takes) was set.
 */
package com.dobmob.doblist.exceptions;

public class EmptyViewNotAttachedException extends Exception {
    public EmptyViewNotAttachedException() {
        super("No empty view set on DobList; call setEmptyView(View) first");
    }
}
