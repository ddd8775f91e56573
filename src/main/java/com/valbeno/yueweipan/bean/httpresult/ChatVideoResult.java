/*
 * Holds one Data object with an id string plus img and media values of the nested types
 * CommonResult.Image and CommonResult.Video.
 */
package com.valbeno.yueweipan.bean.httpresult;

public class ChatVideoResult extends BaseResult {

	public Data data;

	/**
	 * Inner, non-static class: each instance is tied to an enclosing ChatVideoResult.
	 */
	public class Data {
		private String id;
		private CommonResult.Image img;
		private CommonResult.Video media;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public CommonResult.Image getImg() {
			return img;
		}

		public void setImg(CommonResult.Image img) {
			this.img = img;
		}

		public CommonResult.Video getMedia() {
			return media;
		}

		public void setMedia(CommonResult.Video media) {
			this.media = media;
		}

	}

}
