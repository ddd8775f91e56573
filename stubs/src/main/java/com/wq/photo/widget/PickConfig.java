/*
 * Stand-in for the wq photo picker library (com.wq.photo, not served by any registry): Builder.build()
 * opens com.wq.photo.PhotoPickActivity for a result under PICK_REQUEST_CODE (10607); the chosen image
 * paths come back in the extra "data" as an ArrayList<String>. This picker only lists image files;
 * with isneedcrop the picked image goes through uCrop (square with isSqureCrop, with the given
 * UCrop.Options) and the cropped file comes back. The camera, colour and grid options are accepted
 * and not applied.
 */
package com.wq.photo.widget;

import android.app.Activity;
import android.content.Intent;

import com.wq.photo.PhotoPickActivity;
import com.yalantis.ucrop.UCrop;

public class PickConfig {
    public static final int PICK_REQUEST_CODE = 10607;
    public static final int MODE_SINGLE_PICK = 1;

    public static class Builder {
        private final Activity mActivity;
        private boolean needCrop;
        private boolean squareCrop;
        private UCrop.Options options;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder isneedcrop(boolean needCrop) {
            this.needCrop = needCrop;
            return this;
        }

        public Builder actionBarcolor(int color) {
            return this;
        }

        public Builder statusBarcolor(int color) {
            return this;
        }

        public Builder isneedcamera(boolean needCamera) {
            return this;
        }

        public Builder isSqureCrop(boolean squareCrop) {
            this.squareCrop = squareCrop;
            return this;
        }

        public Builder setUropOptions(UCrop.Options options) {
            this.options = options;
            return this;
        }

        public Builder spanCount(int spanCount) {
            return this;
        }

        /** Only MODE_SINGLE_PICK exists: one tap picks one image. */
        public Builder pickMode(int pickMode) {
            return this;
        }

        public void build() {
            Intent intent = new Intent(mActivity, PhotoPickActivity.class);
            intent.putExtra(PhotoPickActivity.EXTRA_CROP, needCrop);
            intent.putExtra(PhotoPickActivity.EXTRA_SQUARE_CROP, squareCrop);
            if (options != null) {
                intent.putExtra(PhotoPickActivity.EXTRA_CROP_OPTIONS, options.getOptionBundle());
            }
            mActivity.startActivityForResult(intent, PICK_REQUEST_CODE);
        }
    }
}
