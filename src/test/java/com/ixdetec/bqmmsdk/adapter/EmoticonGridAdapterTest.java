package com.ixdetec.bqmmsdk.adapter;

import android.app.Activity;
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

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The README's example: a grid of emoticons, each cell showing its placeholder until its thumbnail loads. */
@RunWith(RobolectricTestRunner.class)
public class EmoticonGridAdapterTest {

    @Test
    public void gridShowsOneImageCellPerEmoticon() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String json = "[{\"thumbail\":\"missing/smile.png\"},{\"thumbail\":\"missing/wave.png\"},{}]";
        List<Emoticon> emoticons = new Gson().fromJson(json, new TypeToken<List<Emoticon>>() {}.getType());
        GridView gridView = new GridView(activity);
        gridView.setNumColumns(4);
        activity.setContentView(gridView);
        gridView.setAdapter(new EmoticonGridAdapter(emoticons, activity, false));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, gridView.getChildCount());
        for (int i = 0; i < gridView.getChildCount(); i++) {
            ImageView image = (ImageView) ((ViewGroup) gridView.getChildAt(i)).getChildAt(0);
            assertNotNull("cell " + i + " shows no image", image.getDrawable());
        }
    }
}
