/*
 * Stand-in for the BQMM emoticon SDK (not served by any registry): the item views of the emoticon
 * shop list, built in code. Each returned view's tag maps the names PackageExpandableAdapter looks
 * up to view ids; the download button has id 570425348 (0x22000004), the id DownloadClickListener
 * finds it by.
 */
package com.ixdetec.bqmmsdk.layout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.widget.DownloadProgressButton;

import java.util.HashMap;
import java.util.Map;

public class ShopLayouts {
    private static final int ROOT_ID = 0x22000001;
    private static final int COVER_ID = 0x22000002;
    private static final int NEW_BADGE_ID = 0x22000003;
    private static final int DOWNLOAD_BUTTON_ID = 0x22000004;
    private static final int TITLE_ID = 0x22000005;
    private static final int INTRODUCTION_ID = 0x22000006;
    private static final int TIME_ID = 0x22000007;
    private static final int TEXTS_ID = 0x22000008;
    private static final int GROUP_TITLE_ID = 0x22000009;

    public static View createPackageItem(Context context) {
        int padding = ItemLayouts.dp(context, 8);
        RelativeLayout root = new RelativeLayout(context);
        root.setId(ROOT_ID);
        root.setPadding(padding, padding, padding, padding);

        int coverSize = ItemLayouts.dp(context, 60);
        ImageView cover = new ImageView(context);
        cover.setId(COVER_ID);
        RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(coverSize, coverSize);
        coverParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        coverParams.addRule(RelativeLayout.CENTER_VERTICAL);
        root.addView(cover, coverParams);

        int badgeSize = ItemLayouts.dp(context, 16);
        ImageView badge = new ImageView(context);
        badge.setId(NEW_BADGE_ID);
        RelativeLayout.LayoutParams badgeParams = new RelativeLayout.LayoutParams(badgeSize, badgeSize);
        badgeParams.addRule(RelativeLayout.ALIGN_TOP, COVER_ID);
        badgeParams.addRule(RelativeLayout.ALIGN_LEFT, COVER_ID);
        root.addView(badge, badgeParams);

        DownloadProgressButton button = new DownloadProgressButton(context);
        button.setId(DOWNLOAD_BUTTON_ID);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(
                ItemLayouts.dp(context, 72), ItemLayouts.dp(context, 30));
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buttonParams.addRule(RelativeLayout.CENTER_VERTICAL);
        root.addView(button, buttonParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setId(TEXTS_ID);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, padding, 0);
        TextView title = new TextView(context);
        title.setId(TITLE_ID);
        texts.addView(title);
        TextView introduction = new TextView(context);
        introduction.setId(INTRODUCTION_ID);
        texts.addView(introduction);
        TextView time = new TextView(context);
        time.setId(TIME_ID);
        texts.addView(time);
        RelativeLayout.LayoutParams textsParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textsParams.addRule(RelativeLayout.RIGHT_OF, COVER_ID);
        textsParams.addRule(RelativeLayout.LEFT_OF, DOWNLOAD_BUTTON_ID);
        textsParams.addRule(RelativeLayout.CENTER_VERTICAL);
        root.addView(texts, textsParams);

        Map<String, Integer> ids = new HashMap<String, Integer>();
        ids.put("listItemRoot", ROOT_ID);
        ids.put("listItemImageView", COVER_ID);
        ids.put("listItemImageViewNewEmoji", NEW_BADGE_ID);
        ids.put("listItemTextViewTitle", TITLE_ID);
        ids.put("listItemTextViewIntroduction", INTRODUCTION_ID);
        ids.put("listItemTextViewTime", TIME_ID);
        ids.put("listItemButtonDownload", DOWNLOAD_BUTTON_ID);
        root.setTag(ids);
        return root;
    }

    public static View createCategoryItem(Context context) {
        int padding = ItemLayouts.dp(context, 8);
        TextView title = new TextView(context);
        title.setId(GROUP_TITLE_ID);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setPadding(padding, padding, padding, padding);
        Map<String, Integer> ids = new HashMap<String, Integer>();
        ids.put("groupItmeTextViewTitle", GROUP_TITLE_ID);
        title.setTag(ids);
        return title;
    }
}
