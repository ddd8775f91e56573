/*
 * Builds three emoticons from JSON: one pointing at a real image file, one at a path that does not
 * exist, and one with no thumbnail at all. It shows them through the adapter in a GridView and
 * checks that each cell has an image. It then checks that the real file replaces the placeholder
 * while the entry with no thumbnail keeps it.
 */
package com.ixdetec.bqmmsdk.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdetec.sop.api.models.open.modelinfos.Emoticon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The README's example: a grid of emoticons, each cell showing its placeholder until its thumbnail loads. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonGridAdapterTest {

    @Test
    public void gridShowsOneImageCellPerEmoticonAndLoadsTheThumbnailThatExists() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File smile = new File(activity.getCacheDir(), "smile.png");
        try (FileOutputStream out = new FileOutputStream(smile)) {
            // Writes a real 10×10 PNG, so the first path points at a file that can be decoded.
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The third object has no thumbnail key at all.
        String json = "[{\"thumbail\":\"" + smile.getAbsolutePath() + "\"},{\"thumbail\":\"missing/wave.png\"},{}]";
        List<Emoticon> emoticons = new Gson().fromJson(json, new TypeToken<List<Emoticon>>() {}.getType());
        GridView gridView = new GridView(activity);
        gridView.setNumColumns(4);
        activity.setContentView(gridView);
        gridView.setAdapter(new EmoticonGridAdapter(emoticons, activity, false));
        // Running the main looper lets the grid lay out its cells before they are counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, gridView.getChildCount());
        // Cell 1's file does not exist, so its drawable serves as the placeholder for later
        // comparisons.
        Drawable placeholder = imageOf(gridView, 1).getDrawable();
        for (int i = 0; i < gridView.getChildCount(); i++) {
            assertNotNull("cell " + i + " shows no image", imageOf(gridView, i).getDrawable());
        }
        // Polls up to 100 times, 50 ms apart (about 5 seconds), because the load finishes off the
        // main thread and its result is delivered through the main looper.
        for (int tries = 0; tries < 100 && sameImage(imageOf(gridView, 0).getDrawable(), placeholder); tries++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("the existing thumbnail stays on the placeholder", sameImage(imageOf(gridView, 0).getDrawable(), placeholder));
        assertTrue("a missing thumbnail leaves the placeholder", sameImage(imageOf(gridView, 2).getDrawable(), placeholder));
    }

    private static ImageView imageOf(GridView gridView, int cell) {
        // Each cell is a ViewGroup whose first child is the image.
        return (ImageView) ((ViewGroup) gridView.getChildAt(cell)).getChildAt(0);
    }

    private static boolean sameImage(Drawable a, Drawable b) {
        // Compares constant states instead of instances, because drawables loaded from the same
        // resource share one state while a decoded bitmap has its own.
        return a.getConstantState() == b.getConstantState();
    }
}
