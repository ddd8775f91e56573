/*
 * Stand-in for the StickyListHeaders library (the served artifact is not used): the adapter of
 * StickyListHeadersListView. Rows with the same header id share one header.
 */
package se.emilsjolander.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
