/*
 * Backs the shop's expandable list. Groups are package categories and children are the emoticon
 * packages inside each one. getChildView binds the cover, the "new" badge, the texts, and a
 * download button whose look depends on the package's downstate string: "1" downloaded, "0"
 * downloadable, "2" downloading with progress from downloadpro. Every child row gets its flat
 * position as its view id, which DownloadClickListener uses to find the row. context and
 * categories are package-visible so the click listeners can read them.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.layout.ShopLayouts;
import com.ixdetec.bqmmsdk.resourceutil.ResourceHelper;
import com.ixdetec.bqmmsdk.resourceutil.text.ShopText;
import com.ixdetec.bqmmsdk.widget.DownloadProgressButton;
import com.ixdetec.bqmmsdk.widget.ThemeColors;
import com.ixdetec.sop.api.models.open.modelinfos.EmoticonPackage;
import com.ixdetec.sop.api.models.open.modelinfos.PackageCategory;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PackageExpandableAdapter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Shared with the click listeners, which read packages by position and set downstate on them.
     */
    List<PackageCategory> categories;
    private Map<String,Integer> idMap;
    
    public PackageExpandableAdapter(final Context context,
            final List<PackageCategory> categories) {
        this.context = context;
        this.categories = categories;
        idMap = new HashMap<String,Integer>();
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return categories.get(groupPosition).getEmoticonPackages()
                .get(childPosition);
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        // Only unique within a group, so ids repeat across groups; hasStableIds reports false to
        // match.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition,final int childPosition,
            final boolean isLastChild, final View convertView,final ViewGroup parent) {
    	
        // Only used when a row is created; the recycled path swaps in the holder stored in the
        // tag.
        ChildViewHolder childViewHolder = new ChildViewHolder();
        EmoticonPackage emoticonPackage = (EmoticonPackage) getChild(
                groupPosition, childPosition);
        Context ctx = context;
        View contentView = convertView;
        if (contentView == null) {
            contentView = ShopLayouts.createPackageItem(ctx);
            Map<String, Integer> id = (Map<String, Integer>) contentView.getTag();
            childViewHolder.coverView = (ImageView) contentView.findViewById(id.get("listItemImageView"));
            childViewHolder.newBadgeView = (ImageView) contentView.findViewById(id.get("listItemImageViewNewEmoji"));
            childViewHolder.rootLayout = (RelativeLayout) contentView.findViewById(id.get("listItemRoot"));
            childViewHolder.titleView = (TextView) contentView.findViewById(id.get("listItemTextViewTitle"));
            childViewHolder.introView = (TextView) contentView.findViewById(id.get("listItemTextViewIntroduction"));
            childViewHolder.timeView = (TextView) contentView.findViewById(id.get("listItemTextViewTime"));
            childViewHolder.downloadButton = (DownloadProgressButton) contentView.findViewById(id.get("listItemButtonDownload"));
            contentView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) contentView.getTag();
        }
        // Promotion values other than 0 and 1 leave the badge as the recycled row had it.
        if(emoticonPackage.getPromotion() == 0){
            childViewHolder.newBadgeView.setVisibility(View.GONE);
        }
        else if(emoticonPackage.getPromotion() == 1){
            childViewHolder.newBadgeView.setVisibility(View.VISIBLE);
        }
        
        Glide.with(ctx)
                .load(emoticonPackage.getCover())
                .placeholder(
                        ResourceHelper.getResourceId(ctx, "drawable",
                                "bqmm_pic_bg"))
                .into(childViewHolder.coverView);
        // A null name, intro or time leaves the recycled row's old text in place.
        if (emoticonPackage.getName() != null) {
            childViewHolder.titleView.setText(emoticonPackage.getName());
        }
        if (emoticonPackage.getIntro() != null) {
            childViewHolder.introView.setLines(2);
            childViewHolder.introView.setEllipsize(TextUtils.TruncateAt.END);
            childViewHolder.introView.setText(emoticonPackage.getIntro());
        }
        if (emoticonPackage.getCreatetime() != null) {
            childViewHolder.timeView.setText(emoticonPackage.getCreatetime().toString());
        }
        
        // downstate must be non-null here, since equals is called on it; a value other than "0",
        // "1" or "2" leaves the button as the recycled row had it.
        if (emoticonPackage.getDownstate().equals("1")) {
            // Clears the stored progress on the model once the package counts as downloaded.
            emoticonPackage.setDownloadpro(-1);
            childViewHolder.downloadButton.setEnabled(false);
            childViewHolder.downloadButton
                    .setProgress(ShopText.DOWNLOAD_COMPLETE, 0f);
            childViewHolder.downloadButton
                    .setLabel(ShopText.DOWNLOADED);
            // Each ThemeColors lookup falls back to the literal color given when the theme has no
            // entry for the key.
            childViewHolder.downloadButton.setTextColor(ThemeColors
                    .getColor(
                            ctx,
                            "bqmm_download_button_text_color_downloaded",
                            -4408132));
            childViewHolder.downloadButton.setBorderColor(ThemeColors.getColor(
                    ctx,
                    "bqmm_download_button_border_color_downloaded",
                    -4408132));
            childViewHolder.downloadButton.setBackgroundColor(ThemeColors.getColor(
                    ctx,
                    "bqmm_download_button_background_color_downloaded",
                    Color.WHITE));
            childViewHolder.downloadButton.setEnabled(false);
            childViewHolder.downloadButton.setState(0);
            
        } else if (emoticonPackage.getDownstate().equals("0")) {
            childViewHolder.downloadButton.setEnabled(true);
            childViewHolder.downloadButton.setState(0);
            childViewHolder.downloadButton.resetProgress();
            childViewHolder.downloadButton.setLabel(ShopText.DOWNLOAD);
            childViewHolder.downloadButton.setTextColor(ThemeColors.getColor(
                    ctx, "bqmm_download_button_text_color_download",
                    -13186378));
            childViewHolder.downloadButton.setBorderColor(ThemeColors.getColor(
                    ctx, "bqmm_download_button_border_color_download",
                    -4408132));
            childViewHolder.downloadButton.setBackgroundColor(ThemeColors.getColor(
                    ctx, "bqmm_download_button_background_color_download",
                    Color.TRANSPARENT));

        } else if (emoticonPackage.getDownstate().equals("2")) {
            childViewHolder.downloadButton.setProgressColor(ThemeColors.getColor(
                    ctx, "bqmm_download_button_text_color_downloading",
                    Color.WHITE));
            childViewHolder.downloadButton.setTextColor(ThemeColors
                    .getColor(ctx, "bqmm_download_button_text_color_download", 
                            -13186378));
            childViewHolder.downloadButton.setState(1);
            childViewHolder.downloadButton.setEnabled(false);
            // A stored progress of -1 shows the bar with -1; otherwise the 0 to 1 fraction becomes
            // a rounded percentage, for example 0.374 * 100 = 37.4, which rounds to 37.
            if (emoticonPackage.getDownloadpro() == -1) {
                childViewHolder.downloadButton
                        .setProgress(ShopText.DOWNLOADING, -1);
            } else {
                childViewHolder.downloadButton
                        .setProgress(
                                ShopText.DOWNLOADING,
                                Math.round(emoticonPackage.getDownloadpro()*100f));
            }
        }
        
        // Listeners are rebuilt on each bind so they carry this row's current positions, and the
        // list parent lets the download listener find the row by id.
        childViewHolder.downloadButton.setOnClickListener(new DownloadClickListener(this, groupPosition, childPosition, parent));
        childViewHolder.rootLayout.setOnClickListener(new PackageItemClickListener(this, groupPosition, childPosition));
        
        // DownloadClickListener looks the row up under parent by this id.
        contentView.setId(getFlatPosition(groupPosition, childPosition));
        return contentView;
    }
    
    /**
     * Starts at 2, then adds one header plus all children for each earlier group. For example,
     * with groups of 3 and 4 packages, group 2 child 1 gives 2 + (1 + 3) + (1 + 4) + 1 = 12.
     */
    final int getFlatPosition(int groupPosition, int childPosition) {

        int flatPos = 2;

        for (int i = 0; i < groupPosition; i++) {
            flatPos++;
            flatPos += getChildrenCount(i);
        }
        return flatPos + childPosition;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // The size test is true for any list, so -1 comes back only when categories is null.
        return categories != null && categories.size() >= 0 ? categories
                .get(groupPosition).getEmoticonPackages().size() : -1;
    }

    @Override
    public Object getGroup(final int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition,
            final boolean isExpanded, View convertView,
            final ViewGroup parent) {
        PackageCategory category = (PackageCategory) getGroup(groupPosition);
        Context ctx = context;
        GroupViewHolder groupViewHolder = new GroupViewHolder();
        if (convertView != null) {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        } else {
        	convertView = ShopLayouts.createCategoryItem(ctx);
            Map<String, Integer> id = (Map<String, Integer>) convertView.getTag();
            groupViewHolder.titleView = (TextView) convertView.findViewById(id.get("groupItmeTextViewTitle"));
            convertView.setTag(groupViewHolder);
        }
        if (category.getCategoryName() != null) {
            groupViewHolder.titleView.setText(category.getCategoryName());
        }
        // A clickable header takes taps itself, so the list's own group click handling, which
        // expands and collapses groups, does not get them.
        convertView.setClickable(true);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because group and child ids are positions that shift when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        return true;
    }

    // ViewHolder
    class ChildViewHolder {
        ImageView coverView;
        ImageView newBadgeView;
        RelativeLayout rootLayout;
        TextView titleView;
        TextView introView;
        TextView timeView;
        /**
         * Also restyled directly by DownloadClickListener when a download starts.
         */
        DownloadProgressButton downloadButton;
    }

    class GroupViewHolder {
        TextView titleView;
    }
}
