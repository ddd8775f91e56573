/*
 * Lays out up to six image views in fixed patterns chosen by how many image URLs are given, sized
 * from the screen width. setImagesData is the entry point: it adds or removes children to match
 * the list, stores it, then has layoutChildrenView assign URLs, tags and positions, and
 * dispatchChildEvent attach click handlers. The click handlers read the tags set during layout, so
 * that order must hold. Every child is cast to ListImageView, so no other child type may be added.
 */
package com.valbeno.yueweipan.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valbeno.yueweipan.util.UIHelp;
import com.valbeno.yueweipan.util.Utils;

import java.util.ArrayList;

public class VVGridlayout extends ViewGroup {

	private ArrayList<String> listData;
	/**
	 * Screen width in pixels and a 1dp spacing; both are set only by the two-argument constructor
	 * and stay zero otherwise.
	 */
	private int totalWidth,gap;
	/**
	 * Loop counter kept as a field and reused by both layoutChildrenView and dispatchChildEvent.
	 */
	private int index;
	
	public VVGridlayout(Context context) {
		super(context);
	}
	
	public VVGridlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		totalWidth=Utils.getScreenWidth(context);
		gap=Utils.dpToPx(1);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	
		
	}
	
	/**
	 * Positions children by hand by calling layout on each one. Height starts equal to totalWidth,
	 * giving a square grid, and some counts then override it.
	 */
	private void layoutChildrenView(){
		int childrenCount=listData.size();
		ViewGroup.LayoutParams params = getLayoutParams();
		// Height defaults to the full width, so one to three images fill a square.
		params.height=totalWidth;
		setLayoutParams(params);
		for(index=0;index<childrenCount;index++){
			ListImageView childrenView=(ListImageView) getChildAt(index);
			childrenView.setImageUrl(listData.get(index));
			// The tag records each child's index for dispatchChildEvent.
			childrenView.setTag(index);
		}
		switch (childrenCount) {
		case 1:
			for(int i=0;i<childrenCount;i++){
				ListImageView childrenView=(ListImageView) getChildAt(i);
				childrenView.layout(0, 0,totalWidth,totalWidth);//left,top,right,bottom
			}
			break;
		case 2:
			for(int i=0;i<childrenCount;i++){
				ListImageView childrenView=(ListImageView) getChildAt(i);
				childrenView.layout(totalWidth/2*i+gap*i, 0, totalWidth/2*i+gap*i+totalWidth/2, totalWidth);
			}
			break;
		// With totalWidth 1080 and gap 3, the first image spans 0..1080 across and 0..540 down,
		// and the second row is split at 537 and 543, starting at y 546.
		case 3:
			((ListImageView) getChildAt(0)).layout(0, 0,totalWidth,totalWidth/2);
			((ListImageView) getChildAt(1)).layout(0, totalWidth/2+gap*2, totalWidth/2-gap,totalWidth);
			((ListImageView) getChildAt(2)).layout(totalWidth/2+gap, totalWidth/2+gap*2, totalWidth,totalWidth);
			break;
		// One large image on the left with three stacked on the right. With totalWidth 1080 and
		// gap 3, it spans 0..807 by 0..810, the right column starts at x 813 with rows 0..267,
		// 273..537 and 543..810, and the height becomes 810.
		case 4:
			((ListImageView) getChildAt(0)).layout(0, 0, totalWidth*3/4-gap,totalWidth*3/4);
			((ListImageView) getChildAt(1)).layout(totalWidth*3/4+gap, 0, totalWidth,totalWidth*1/4-gap);
			((ListImageView) getChildAt(2)).layout(totalWidth*3/4+gap, totalWidth*1/4+gap, totalWidth,totalWidth*1/2-gap);
			((ListImageView) getChildAt(3)).layout(totalWidth*3/4+gap, totalWidth*2/4+gap, totalWidth,totalWidth*3/4);
			params.height=totalWidth*3/4;
			setLayoutParams(params);
			break;
		// Two halves on top with three thirds below. With totalWidth 1080, the bottom row spans y
		// 543..900 and the height value becomes 540+360 = 900.
		case 5:
			((ListImageView) getChildAt(0)).layout(0, 0, totalWidth*1/2-gap,totalWidth*1/2-gap);
			((ListImageView) getChildAt(1)).layout(totalWidth*1/2+gap, 0, totalWidth,totalWidth*1/2-gap);
			((ListImageView) getChildAt(2)).layout(0, totalWidth*1/2+gap, totalWidth*1/3-gap,totalWidth*1/3+totalWidth*1/2);
			((ListImageView) getChildAt(3)).layout(totalWidth*1/3+gap, totalWidth*1/2+gap, totalWidth*2/3-gap,totalWidth*1/3+totalWidth*1/2);
			((ListImageView) getChildAt(4)).layout(totalWidth*2/3+gap, totalWidth*1/2+gap, totalWidth,totalWidth*1/3+totalWidth*1/2);
			params.height=totalWidth*1/2+totalWidth*1/3;
			break;
		// A two-thirds square in the top left, two cells on the right and three along the bottom.
		// With totalWidth 1080 and gap 3, the big cell ends at 717 and the bottom row starts at y
		// 723.
		case 6: 
			((ListImageView) getChildAt(0)).layout(0, 0, totalWidth*2/3-gap,totalWidth*2/3-gap);
			((ListImageView) getChildAt(1)).layout(totalWidth*2/3+gap, 0, totalWidth,totalWidth*1/3-gap);
			((ListImageView) getChildAt(2)).layout(totalWidth*2/3+gap, totalWidth*1/3+gap, totalWidth,totalWidth*2/3-gap);
			((ListImageView) getChildAt(3)).layout(0, totalWidth*2/3+gap, totalWidth*1/3-gap,totalWidth);
			((ListImageView) getChildAt(4)).layout(totalWidth*1/3+gap, totalWidth*2/3+gap, totalWidth*2/3-gap,totalWidth);
			((ListImageView) getChildAt(5)).layout(totalWidth*2/3+gap, totalWidth*2/3+gap, totalWidth,totalWidth);
			break;

		// Counts above six get URLs and tags but no positions.
		default:
			break;
		}
	}

	/**
	 * Null or empty input is ignored and leaves the current images as they are. On the first call
	 * one child is added per URL; later calls add or remove children until their count equals the
	 * new list size.
	 */
	public void setImagesData(ArrayList<String> lists) {
		if(lists == null || lists.isEmpty())
			return;
		if(listData==null){
			for (int i = 0; i < lists.size(); i++) {
				ListImageView iv=generateImageView(i);
				addView(iv,generateDefaultLayoutParams());
			}
		}else{
			int oldViewCount=listData.size();
			int newViewCount=lists.size();
			if(oldViewCount>newViewCount){
				// Removes oldViewCount-newViewCount children starting at index newViewCount-1,
				// which leaves exactly newViewCount children.
				removeViews(newViewCount-1, oldViewCount-newViewCount);
			}else if (oldViewCount<newViewCount) {
				for(int i=0;i<newViewCount-oldViewCount;i++){
					ListImageView iv=generateImageView(i);
					addView(iv,generateDefaultLayoutParams());
				}
			}
		}
		this.listData=lists;
		layoutChildrenView();
		dispatchChildEvent();
	}
	
	// 在这里，需要给分配给每个imageview分配点击事件
	private void dispatchChildEvent() {
		for(index=0;index<listData.size();index++){
			ListImageView childView=(ListImageView) getChildAt(index);
			// Reads the index tag set in layoutChildrenView, so this must run after layout.
			final int position=(Integer)childView.getTag();
			childView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens the image browser with the full URL list and the index of the image
					// that was tapped.
					UIHelp.toImageBrowse(getContext(), listData, position);
				}
			});
		}
	}
	
	/**
	 * Each new child crops its image to fill its cell over a light grey background.
	 */
	private ListImageView generateImageView(int index) {
		ListImageView iv=new ListImageView(getContext());
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		iv.setBackgroundColor(Color.parseColor("#f5f5f5"));
		return iv;
	}
	
	
}
