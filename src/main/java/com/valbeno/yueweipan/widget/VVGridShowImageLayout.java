/*
 * Records how many image URLs it is built with and branches on that count, one through six, during
 * construction; a null or empty list throws.
 */
package com.valbeno.yueweipan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

public class VVGridShowImageLayout extends LinearLayout {
	
	private int img_count=0;
	private ImageView iv1,iv2,iv3,iv4,iv5,iv6;
	
	/**
	 * A null or empty imgList is refused.
	 */
	public VVGridShowImageLayout(Context context,AttributeSet attrs,final List<String> imgList) {
		super(context,attrs);
		
		if(imgList==null||imgList.size()==0){
			throw new IllegalArgumentException("ImageList is Empty?");
		}
		
		// Only the size is kept; the URLs themselves are not stored.
		img_count=imgList.size();
		
		init();
		
	}

	public VVGridShowImageLayout(Context context,final List<String> imgList) {
		this(context,null,imgList);
	}
	
	private void init(){

		// Counts above six match no case.
		switch(img_count){
			case 1:
				
				break;
			case 2:
				
				break;
			case 3:
				
				break;
			case 4:
			
				break;
			case 5:
				
				break;
			case 6:
				
				break;
		}
	}
	
	
	
}
