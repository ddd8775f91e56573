package com.raltaren.superlistview.superlistview;

public final class R {
    public static final class attr {
        public static final int superlv__empty = 0x7f010273;
        public static final int superlv__listSelector = 0x7f010272;
        public static final int superlv__moreProgress = 0x7f010274;
        public static final int superlv__progress = 0x7f010275;
        public static final int superlv__listDivider = 0x7f010276;
        public static final int superlv__listDividerHeight = 0x7f010277;
        public static final int superlv__listClipToPadding = 0x7f010278;
        public static final int superlv__listPadding = 0x7f010279;
        public static final int superlv__listPaddingTop = 0x7f01027a;
        public static final int superlv__listPaddingBottom = 0x7f01027b;
        public static final int superlv__listPaddingLeft = 0x7f01027c;
        public static final int superlv__listPaddingRight = 0x7f01027d;
        public static final int superlv__scrollbarStyle = 0x7f01027e;
        public static final int superlv_mainLayoutID = 0x7f01027f;
        public static final int supergv__columns = 0x7f01026f;
        public static final int supergv__verticalSpacing = 0x7f010270;
        public static final int supergv__horizontalSpacing = 0x7f010271;
    }

    public static final class id {
        public static final int ptr_layout = 0x7f100480;
        public static final int empty = 0x7f10030e;
        public static final int more_progress = 0x7f10047f;
        public static final int insideInset = 0x7f100072;
        public static final int insideOverlay = 0x7f100073;
        public static final int outsideInset = 0x7f100074;
        public static final int outsideOverlay = 0x7f100075;
    }

    public static final class layout {
        public static final int view_progress = 0x7f04017a;
        public static final int view_more_progress = 0x7f040179;
        public static final int view_progress_gridview = 0x7f04017b;
        public static final int view_progress_listview = 0x7f04017c;
    }

    public static final class dimen {
        public static final int swipe_progress_bar_height = 0x7f0c012c;
    }

    public static final class string {
        public static final int app_name = 0x7f0a0194;
    }

    public static final class styleable {
        public static final int superlistview_superlv__listPaddingBottom = 0x00000009;
        public static final int superlistview_superlv__listClipToPadding = 0x00000006;
        public static final int superlistview_superlv__listDividerHeight = 0x00000005;
        public static final int superlistview_superlv__listDivider = 0x00000004;
        public static final int superlistview_superlv__progress = 0x00000003;
        public static final int superlistview_superlv__moreProgress = 0x00000002;
        public static final int superlistview_superlv__empty = 0x00000001;
        public static final int superlistview_superlv__listSelector = 0x00000000;
        public static final int supergridview_supergv__columns = 0x00000000;
        public static final int supergridview_supergv__verticalSpacing = 0x00000001;
        public static final int supergridview_supergv__horizontalSpacing = 0x00000002;
        public static final int superlistview_superlv__listPaddingTop = 0x00000008;
        public static final int superlistview_superlv__listPadding = 0x00000007;
        public static final int superlistview_superlv__listPaddingLeft = 0x0000000a;
        public static final int superlistview_superlv__scrollbarStyle = 0x0000000c;
        public static final int superlistview_superlv__listPaddingRight = 0x0000000b;
        public static final int superlistview_superlv_mainLayoutID = 0x0000000d;
        public static final int[] superlistview = {
            0x7f010272, 0x7f010273, 0x7f010274, 0x7f010275, 0x7f010276, 0x7f010277,
            0x7f010278, 0x7f010279, 0x7f01027a, 0x7f01027b, 0x7f01027c, 0x7f01027d,
            0x7f01027e, 0x7f01027f
        };
        public static final int[] supergridview = {
            0x7f01026f, 0x7f010270, 0x7f010271
        };
    }
}
