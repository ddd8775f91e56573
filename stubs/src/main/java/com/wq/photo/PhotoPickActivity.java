/*
 * Stand-in for the wq photo picker library (com.wq.photo, not served by any registry): the picker screen
 * PickConfig.Builder.build() opens. Lists the image files under external storage's Pictures and DCIM
 * folders (newest first) in a plain ListView; tapping one returns RESULT_OK with its path in the extra
 * "data" (an ArrayList<String>). With EXTRA_CROP (PickConfig.Builder.isneedcrop) the tapped image is
 * first cropped in uCrop's UCropActivity (1:1 with EXTRA_SQUARE_CROP, with the UCrop.Options bundle
 * of EXTRA_CROP_OPTIONS) into the cache folder, and the cropped file's path comes back; cancelling
 * the crop returns to the list.
 */
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PhotoPickActivity extends Activity {
    public static final String EXTRA_CROP = "crop";
    public static final String EXTRA_SQUARE_CROP = "squareCrop";
    public static final String EXTRA_CROP_OPTIONS = "cropOptions";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<File> images = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images);
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> paths = new ArrayList<>();
        for (File file : images) {
            paths.add(file.getAbsolutePath());
        }

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (getIntent().getBooleanExtra(EXTRA_CROP, false)) {
                    crop(images.get(position));
                } else {
                    pick(images.get(position).getAbsolutePath());
                }
            }
        });
        setContentView(listView);
    }

    private void pick(String path) {
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("data", result));
        finish();
    }

    private void crop(File image) {
        File out = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop crop = UCrop.of(Uri.fromFile(image), Uri.fromFile(out));
        if (getIntent().getBooleanExtra(EXTRA_SQUARE_CROP, false)) {
            crop = crop.withAspectRatio(1, 1);
        }
        Intent intent = crop.getIntent(this);
        Bundle options = getIntent().getBundleExtra(EXTRA_CROP_OPTIONS);
        if (options != null) {
            intent.putExtras(options);
        }
        startActivityForResult(intent, UCrop.REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            pick(UCrop.getOutput(data).getPath());
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, out);
            } else {
                String name = file.getName().toLowerCase();
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".webp") || name.endsWith(".gif")) {
                    out.add(file);
                }
            }
        }
    }
}
