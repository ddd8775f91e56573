/*
 * Stand-in for the DobList library (not served by any registry): endless loading for a ListView. A
 * footer row shows a loading view while a further page loads, a central progress view stands in the
 * empty view's place while the first page loads, and the empty view shows once loading ended with an
 * empty list. OnListScrollListener (set on the list) triggers the OnLoadMoreListener through the
 * controller.
 *
 * State: startCentralLoading() and every load-more round mark the controller as loading;
 * finishLoading() only takes the loading views away, so no further round starts until the caller calls
 * getDobListController().setLoading(false) (after a page with data arrived).
 */
package com.dobmob.doblist;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.dobmob.doblist.controllers.DobListController;
import com.dobmob.doblist.events.OnLoadMoreListener;
import com.dobmob.doblist.exceptions.EmptyViewNotAttachedException;
import com.dobmob.doblist.exceptions.ListViewNotAttachedException;

public class DobList {
    private final DobListController mController = new DobListController(this);
    private ListView mListView;
    private View mFooterLoadingView;
    private View mEmptyView;
    private View mCentralLoadingView;
    private OnLoadMoreListener mOnLoadMoreListener;

    public void register(ListView listView) throws ListViewNotAttachedException {
        if (listView == null) {
            throw new ListViewNotAttachedException();
        }
        mListView = listView;
    }

    /** Adds the given layout as the list's footer; it shows only while a further page loads. */
    public void setFooterLoadingView(int layoutId) throws ListViewNotAttachedException {
        if (mListView == null) {
            throw new ListViewNotAttachedException();
        }
        // The footer row holds the loading view in a container, so hiding it leaves no empty row.
        FrameLayout container = new FrameLayout(mListView.getContext());
        mFooterLoadingView = LayoutInflater.from(mListView.getContext()).inflate(layoutId, container, false);
        mFooterLoadingView.setVisibility(View.GONE);
        container.addView(mFooterLoadingView);
        mListView.addFooterView(container, null, false);
    }

    /** The view the list shows in its place while it has no rows. */
    public void setEmptyView(View emptyView) throws ListViewNotAttachedException {
        if (mListView == null) {
            throw new ListViewNotAttachedException();
        }
        mEmptyView = emptyView;
        mListView.setEmptyView(emptyView);
    }

    /**
     * Shows a centred progress view where the empty view sits (in the empty view's parent) until
     * finishLoading().
     */
    public void startCentralLoading() throws EmptyViewNotAttachedException {
        if (mEmptyView == null || !(mEmptyView.getParent() instanceof ViewGroup)) {
            throw new EmptyViewNotAttachedException();
        }
        if (mCentralLoadingView == null) {
            FrameLayout container = new FrameLayout(mEmptyView.getContext());
            container.addView(new ProgressBar(mEmptyView.getContext()), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            ViewGroup parent = (ViewGroup) mEmptyView.getParent();
            parent.addView(container, parent.indexOfChild(mEmptyView) + 1, mEmptyView.getLayoutParams());
            mCentralLoadingView = container;
        }
        mController.setLoading(true);
        mEmptyView.setVisibility(View.GONE);
        mListView.setEmptyView(mCentralLoadingView);
    }

    /** Takes the footer and central loading views away; the empty view shows again while the list is empty. */
    public void finishLoading() {
        if (mFooterLoadingView != null) {
            mFooterLoadingView.setVisibility(View.GONE);
        }
        if (mCentralLoadingView != null) {
            mCentralLoadingView.setVisibility(View.GONE);
        }
        if (mEmptyView != null && mListView != null) {
            mListView.setEmptyView(mEmptyView);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return mOnLoadMoreListener;
    }

    public DobListController getDobListController() {
        return mController;
    }

    /** Shows the footer's loading view (called by the controller when a load-more round starts). */
    public void showFooterLoading() {
        if (mFooterLoadingView != null) {
            mFooterLoadingView.setVisibility(View.VISIBLE);
        }
    }
}
