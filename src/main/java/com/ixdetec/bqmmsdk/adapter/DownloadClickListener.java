/*
 * Handles a tap on a package's download button in the shop list. With no network it only shows a
 * toast. Otherwise it queues a download task for the package at (groupPosition, childPosition) in
 * the adapter's categories, marks that package as downloading, restyles the button already on
 * screen, and reports a download event. The row is found by view id, so it depends on
 * PackageExpandableAdapter.getChildView having given each child row the id from getFlatPosition.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.ixdetec.baseframe.utils.NetworkUtils;
import com.ixdetec.bqmmsdk.download.DownloadManager;
import com.ixdetec.bqmmsdk.resourceutil.text.ShopText;
import com.ixdetec.bqmmsdk.sdk.event.EventReporter;
import com.ixdetec.bqmmsdk.utils.DownloadTask;
import com.ixdetec.bqmmsdk.utils.ToastUtils;
import com.ixdetec.bqmmsdk.widget.DownloadProgressButton;
import com.ixdetec.bqmmsdk.widget.ThemeColors;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;

class DownloadClickListener implements View.OnClickListener {
	
	/**
	 * Positions are fixed when the listener is made, so the adapter builds a new listener on every
	 * bind.
	 */
	final int groupPosition;
	final int childPosition;
	final ViewGroup parent;
	final PackageExpandableAdapter adapter;
	
    DownloadClickListener(PackageExpandableAdapter adapter, int groupPosition,int childPosition, ViewGroup parent){
    	this.adapter = adapter;
    	this.groupPosition = groupPosition;
    	this.childPosition = childPosition;
    	this.parent = parent;
    }

	@Override
	public void onClick(View v) {
		
		if (!NetworkUtils.isConnected(adapter.context)) {
			ToastUtils.show(adapter.context, ShopText.NETWORK_UNAVAILABLE);
		} else {
			DownloadTask task = new DownloadTask();
			// The task starts in the DOWNLOADING state before the manager sees it.
			task.state = DownloadTask.State.DOWNLOADING;
			task.setPackage( adapter.categories.get(groupPosition)
							.getEmoticonPackages()
							.get(childPosition));
			DownloadManager.getInstance().addTask(task);
			// Setting downstate to "2" makes a later getChildView take its downloading branch;
			// without it, a rebind would redraw the row as downloadable.
			adapter.categories.get(groupPosition).getEmoticonPackages().get(childPosition).setDownstate("2");
			// The row id is the flat position set in getChildView; for example, group 1 child 0
			// with three packages in group 0 gives 2 + (1 + 3) + 0 = 6.
			View button = parent.findViewById(adapter.getFlatPosition(groupPosition, childPosition));
			button = button.findViewById(570425348);
			// These calls match what getChildView does for state "2" when downloadpro is -1, so
			// the button looks the same before and after a rebind.
			if (button != null && button instanceof DownloadProgressButton) {
				((DownloadProgressButton) button).setProgressColor(ThemeColors.getColor(adapter.context, "bqmm_download_button_text_color_downloading", Color.WHITE));
				((DownloadProgressButton) button).setState(1);
				((DownloadProgressButton) button).setEnabled(false);
				((DownloadProgressButton) button).setProgress(ShopText.DOWNLOADING, -1);
				
			}
			
			// The event carries the category guid, the package guid, the package's index within
			// its category and its promotion flag.
			BQMMEventParam param = new BQMMEventParam();
			param.setCategoryId(adapter.categories.get(groupPosition).getGuid());
			param.setPackageId(adapter.categories.get(groupPosition).getEmoticonPackages().get(childPosition).getGuid());
			param.setIndex(childPosition);
			param.setPromotion(adapter.categories.get(groupPosition).getEmoticonPackages().get(childPosition).getPromotion());
			EventReporter.report(adapter.context, EventReporter.EventType.downloadPackageOnShopPage.toString(), param);
		}
	}

}
