/*
 * Stand-in for the wq photo picker library (com.wq.photo, not served by any registry): the picker screen
 * PickConfig.Builder.build() opens. Lists the image files under external storage's Pictures and DCIM
 * folders (newest first) in a plain ListView; tapping one returns RESULT_OK with its path in the extra
 * "data" (an ArrayList<String>).
 */
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PhotoPickActivity extends Activity {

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
                ArrayList<String> result = new ArrayList<>();
                result.add(images.get(position).getAbsolutePath());
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("data", result));
                finish();
            }
        });
        setContentView(listView);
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
