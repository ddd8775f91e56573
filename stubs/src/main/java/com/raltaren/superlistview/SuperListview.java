/*
 * Stand-in for the SuperListView library (package renamed to com.raltaren.superlistview, not served by
 * any registry): a FrameLayout holding a ListView inside a SwipeRefreshLayout, a progress view, an
 * optional empty layout and a "loading more" view at the bottom. It inflates
 * R.layout.view_progress_listview (or the superlv_mainLayoutID attribute) and reads its attributes
 * through the committed com.raltaren.superlistview.superlistview.R, whose ids public.xml pins to the
 * app's own.
 */
package com.raltaren.superlistview;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.raltaren.superlistview.superlistview.R;

public class SuperListview extends FrameLayout {

    private int mMainLayoutId;
    private int mEmptyId;
    private int mProgressId;
    private int mMoreProgressId;
    private Drawable mSelector;
    private Drawable mDivider;
    private int mDividerHeight = -1;
    private boolean mClipToPadding;
    private int mPadding = -1;
    private int mPaddingTop;
    private int mPaddingBottom;
    private int mPaddingLeft;
    private int mPaddingRight;
    private int mScrollbarStyle = -1;

    private SwipeRefreshLayout mPtrLayout;
    private ListView mList;
    private ViewStub mEmptyStub;
    private View mEmpty;
    private View mProgress;
    private View mMoreProgress;

    private ListAdapter mAdapter;
    private OnMoreListener mOnMoreListener;
    private int mItemLeftToLoadMore = 10;
    private boolean isLoadingMore;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // New data ends a load-more round and a pull to refresh.
            isLoadingMore = false;
            mPtrLayout.setRefreshing(false);
            mMoreProgress.setVisibility(View.GONE);
            updateEmpty();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public SuperListview(Context context) {
        super(context);
        initView(null);
    }

    public SuperListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.superlistview);
        try {
            mMainLayoutId = a.getResourceId(R.styleable.superlistview_superlv_mainLayoutID, R.layout.view_progress_listview);
            mEmptyId = a.getResourceId(R.styleable.superlistview_superlv__empty, 0);
            mProgressId = a.getResourceId(R.styleable.superlistview_superlv__progress, R.layout.view_progress);
            mMoreProgressId = a.getResourceId(R.styleable.superlistview_superlv__moreProgress, R.layout.view_more_progress);
            mSelector = a.getDrawable(R.styleable.superlistview_superlv__listSelector);
            mDivider = a.getDrawable(R.styleable.superlistview_superlv__listDivider);
            mDividerHeight = a.getDimensionPixelSize(R.styleable.superlistview_superlv__listDividerHeight, -1);
            mClipToPadding = a.getBoolean(R.styleable.superlistview_superlv__listClipToPadding, false);
            mPadding = a.getDimensionPixelSize(R.styleable.superlistview_superlv__listPadding, -1);
            mPaddingTop = a.getDimensionPixelSize(R.styleable.superlistview_superlv__listPaddingTop, 0);
            mPaddingBottom = a.getDimensionPixelSize(R.styleable.superlistview_superlv__listPaddingBottom, 0);
            mPaddingLeft = a.getDimensionPixelSize(R.styleable.superlistview_superlv__listPaddingLeft, 0);
            mPaddingRight = a.getDimensionPixelSize(R.styleable.superlistview_superlv__listPaddingRight, 0);
            mScrollbarStyle = a.getInt(R.styleable.superlistview_superlv__scrollbarStyle, -1);
        } finally {
            a.recycle();
        }

        View v = LayoutInflater.from(getContext()).inflate(mMainLayoutId, this);
        mPtrLayout = (SwipeRefreshLayout) v.findViewById(R.id.ptr_layout);
        mPtrLayout.setEnabled(false);

        ViewStub progressStub = (ViewStub) v.findViewById(android.R.id.progress);
        progressStub.setLayoutResource(mProgressId);
        mProgress = progressStub.inflate();
        mProgress.setVisibility(View.GONE);

        ViewStub moreProgressStub = (ViewStub) v.findViewById(R.id.more_progress);
        moreProgressStub.setLayoutResource(mMoreProgressId);
        mMoreProgress = moreProgressStub.inflate();
        mMoreProgress.setVisibility(View.GONE);

        mEmptyStub = (ViewStub) v.findViewById(R.id.empty);
        if (mEmptyId != 0) {
            setEmptyLayout(mEmptyId);
        }

        initAbsListView(v.findViewById(android.R.id.list));
    }

    private void initAbsListView(View view) {
        mList = (ListView) view;
        mList.setClipToPadding(mClipToPadding);
        if (mSelector != null) {
            mList.setSelector(mSelector);
        }
        if (mDivider != null) {
            mList.setDivider(mDivider);
        }
        if (mDividerHeight != -1) {
            mList.setDividerHeight(mDividerHeight);
        }
        if (mPadding != -1) {
            mList.setPadding(mPadding, mPadding, mPadding, mPadding);
        } else {
            mList.setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        }
        if (mScrollbarStyle != -1) {
            mList.setScrollBarStyle(mScrollbarStyle);
        }
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnMoreListener == null || isLoadingMore || totalItemCount == 0) {
                    return;
                }
                int lastVisible = firstVisibleItem + visibleItemCount - 1;
                if (totalItemCount - 1 - lastVisible <= mItemLeftToLoadMore) {
                    isLoadingMore = true;
                    mMoreProgress.setVisibility(View.VISIBLE);
                    mOnMoreListener.onMoreAsked(mAdapter == null ? totalItemCount : mAdapter.getCount(),
                            mItemLeftToLoadMore, lastVisible);
                }
            }
        });
    }

    /** Shows the empty layout while the adapter holds no rows (once an empty layout is set). */
    private void updateEmpty() {
        if (mEmpty != null) {
            mEmpty.setVisibility(mAdapter == null || mAdapter.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mList.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
    }

    /**
     * @param onMoreListener     called when the list nears its end; null turns load-more off
     * @param max                how many rows may remain below the last visible one when it is called
     */
    public void setupMoreListener(OnMoreListener onMoreListener, int max) {
        mOnMoreListener = onMoreListener;
        mItemLeftToLoadMore = max;
    }

    /** Inflates the given layout in place of the empty stub (replacing an earlier empty layout). */
    public void setEmptyLayout(int emptyResourceId) {
        mEmptyId = emptyResourceId;
        if (mEmpty == null) {
            mEmptyStub.setLayoutResource(emptyResourceId);
            mEmpty = mEmptyStub.inflate();
        } else {
            ViewGroup parent = (ViewGroup) mEmpty.getParent();
            int index = parent.indexOfChild(mEmpty);
            ViewGroup.LayoutParams params = mEmpty.getLayoutParams();
            parent.removeView(mEmpty);
            mEmpty = LayoutInflater.from(getContext()).inflate(emptyResourceId, parent, false);
            parent.addView(mEmpty, index, params);
        }
        mEmpty.setVisibility(View.GONE);
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return mPtrLayout;
    }

    public ListView getList() {
        return mList;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mList.setOnItemClickListener(listener);
    }

    /** Touches land on the list, so a touch listener set on this view is set on the list. */
    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        mList.setOnTouchListener(listener);
    }

    /** Shows the progress view in place of the list and the empty layout. */
    public void showProgress() {
        mList.setVisibility(View.INVISIBLE);
        if (mEmpty != null) {
            mEmpty.setVisibility(View.GONE);
        }
        mProgress.setVisibility(View.VISIBLE);
    }

    /** Hides the progress view and shows the list (or the empty layout while the adapter is empty). */
    public void showList() {
        mProgress.setVisibility(View.GONE);
        mList.setVisibility(View.VISIBLE);
        updateEmpty();
    }

    /**
     * Marks whether a load-more round is running; while it is, onMoreAsked is not called again.
     * The "more" progress view follows the flag.
     */
    public void setLoadingMore(boolean isLoadingMore) {
        this.isLoadingMore = isLoadingMore;
        mMoreProgress.setVisibility(isLoadingMore ? View.VISIBLE : View.GONE);
    }

    public void hideMoreProgress() {
        mMoreProgress.setVisibility(View.GONE);
    }
}
