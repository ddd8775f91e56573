/*
 * Abstract base that makes each subclass implement the view-setup, HTTP-callback and
 * scrollable-container contracts together.
 */
package com.valbeno.yueweipan.frag;

import android.support.v4.app.Fragment;

import com.scrollablelayout.ScrollableHelper;
import com.valbeno.yueweipan.listener.BaseInterfaceView;
import com.valbeno.yueweipan.listener.HttpUpdateView;

public abstract class BaseFragment extends Fragment implements BaseInterfaceView,
        HttpUpdateView, ScrollableHelper.ScrollableContainer {

}
