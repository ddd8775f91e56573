package com.ixdetec.bqmmsdk.adapter;

import android.view.View;

/**
 * Click on a package row of the shop list (outside its download button). The tree has no package
 * detail screen to open, so the click is taken and nothing else happens; the row is downloaded
 * through its button (DownloadClickListener).
 */
class PackageItemClickListener implements View.OnClickListener {

	final PackageExpandableAdapter adapter;
	final int groupPosition;
	final int childPosition;

	PackageItemClickListener(PackageExpandableAdapter adapter, int groupPosition, int childPosition) {
		this.adapter = adapter;
		this.groupPosition = groupPosition;
		this.childPosition = childPosition;
	}

	@Override
	public void onClick(View v) {
	}

}
