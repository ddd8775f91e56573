/*
 * Stand-in for the StickyListHeaders library (the served artifact is not used): a FrameLayout holding a
 * plain ListView. The adapter is wrapped so that every row whose header id differs from the row above
 * carries its header on top of it (rows keep their adapter positions), and the header of the first
 * visible row stays pinned over the list while it scrolls, pushed up by the next section's header.
 */
package se.emilsjolander.stickylistheaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

public class StickyListHeadersListView extends FrameLayout {

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId);
    }

    private final ListView mList;
    private StickyListHeadersAdapter mAdapter;
    private AdapterWrapper mWrapper;
    private AbsListView.OnScrollListener mOnScrollListener;
    private OnHeaderClickListener mOnHeaderClickListener;
    private View mPinnedHeader;
    private int mPinnedPosition = -1;
    private boolean mReportListScroll;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new ListView(context);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updatePinnedHeader(firstVisibleItem);
                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    public ListView getWrappedList() {
        return mList;
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        if (mWrapper != null) {
            mWrapper.release();
        }
        mAdapter = adapter;
        mWrapper = adapter == null ? null : new AdapterWrapper(adapter);
        mList.setAdapter(mWrapper);
        mPinnedPosition = -1;
        updatePinnedHeader(mList.getFirstVisiblePosition());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mList.setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
        mPinnedPosition = -1;
        updatePinnedHeader(mList.getFirstVisiblePosition());
    }

    /**
     * Makes this view answer canScrollVertically with the wrapped list's state, so a
     * SwipeRefreshLayout (or ScrollableLayout) around it only takes over a downward drag once the
     * list is at its top.
     */
    public void setScroll() {
        mReportListScroll = true;
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (mReportListScroll) {
            return mList.canScrollVertically(direction);
        }
        return super.canScrollVertically(direction);
    }

    private boolean hasHeader(int position) {
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    /** Shows the header of the given first visible row over the top of the list. */
    private void updatePinnedHeader(int firstVisible) {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (firstVisible < 0 || firstVisible >= count) {
            if (mPinnedHeader != null) {
                mPinnedHeader.setVisibility(View.GONE);
            }
            mPinnedPosition = -1;
            return;
        }
        if (firstVisible != mPinnedPosition) {
            final int position = firstVisible;
            View header = mAdapter.getHeaderView(position, mPinnedHeader, this);
            if (header != mPinnedHeader) {
                if (mPinnedHeader != null) {
                    removeView(mPinnedHeader);
                }
                mPinnedHeader = header;
                addView(header);
            }
            if (mOnHeaderClickListener != null) {
                header.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnHeaderClickListener.onHeaderClick(StickyListHeadersListView.this, v, position,
                                mAdapter.getHeaderId(position));
                    }
                });
            } else {
                header.setOnClickListener(null);
                header.setClickable(false);
            }
            mPinnedPosition = position;
        }
        mPinnedHeader.setVisibility(View.VISIBLE);
        // The next section's header pushes the pinned one up as it reaches the top.
        int offset = 0;
        int headerHeight = mPinnedHeader.getHeight();
        if (firstVisible + 1 < count && hasHeader(firstVisible + 1) && mList.getChildCount() > 1) {
            int nextTop = mList.getChildAt(1).getTop();
            if (nextTop < headerHeight) {
                offset = nextTop - headerHeight;
            }
        }
        mPinnedHeader.setTranslationY(offset);
    }

    /** A row: the section header (shown only on a section's first row) above the adapter's row. */
    private static class WrapperView extends LinearLayout {
        View header;
        View item;

        WrapperView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        void update(View item, View header) {
            if (this.item != item) {
                if (this.item != null) {
                    removeView(this.item);
                }
                this.item = item;
                addView(item);
            }
            if (header != null) {
                if (this.header != header) {
                    if (this.header != null) {
                        removeView(this.header);
                    }
                    this.header = header;
                    addView(header, 0);
                }
                header.setVisibility(View.VISIBLE);
            } else if (this.header != null) {
                this.header.setVisibility(View.GONE);
            }
        }
    }

    private class AdapterWrapper extends BaseAdapter {
        private final StickyListHeadersAdapter mDelegate;
        private final DataSetObserver mObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                mPinnedPosition = -1;
                updatePinnedHeader(mList.getFirstVisiblePosition());
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        AdapterWrapper(StickyListHeadersAdapter delegate) {
            mDelegate = delegate;
            delegate.registerDataSetObserver(mObserver);
        }

        void release() {
            mDelegate.unregisterDataSetObserver(mObserver);
        }

        @Override
        public int getCount() {
            return mDelegate.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mDelegate.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mDelegate.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mDelegate.hasStableIds();
        }

        @Override
        public boolean isEnabled(int position) {
            return mDelegate.isEnabled(position);
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mDelegate.areAllItemsEnabled();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WrapperView wrapper = convertView instanceof WrapperView
                    ? (WrapperView) convertView : new WrapperView(parent.getContext());
            View item = mDelegate.getView(position, wrapper.item, wrapper);
            // Headers shown inside rows get no click listener in this stub, so only the pinned
            // header at the top reaches OnHeaderClickListener; in the library, once that listener
            // is set, a click on any header reaches it.
            View header = hasHeader(position) ? mDelegate.getHeaderView(position, wrapper.header, wrapper) : null;
            wrapper.update(item, header);
            return wrapper;
        }
    }
}
