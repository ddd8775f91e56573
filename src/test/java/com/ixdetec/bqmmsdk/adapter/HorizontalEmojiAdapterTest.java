package com.ixdetec.bqmmsdk.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixdetec.bqmmsdk.bean.Emoji;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** A row of emoji: a png shows in the image view, a gif in the gif view, on recycled rows too. */
@RunWith(RobolectricTestRunner.class)
public class HorizontalEmojiAdapterTest {

    @Test
    public void aRecycledRowShowsTheViewOfEachEmojisKind() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Emoji> emojis = new Gson().fromJson("[{'mainImage':'smile.png','pathofImage':'smile.png','pathofThumb':'smile_s.png'},"
                + "{'mainImage':'wave.gif','pathofImage':'wave.gif','pathofThumb':'wave_s.png'}]", new TypeToken<List<Emoji>>() {}.getType());
        HorizontalEmojiAdapter adapter = new HorizontalEmojiAdapter(activity, emojis);
        ListView parent = new ListView(activity);
        ViewGroup row = (ViewGroup) adapter.getView(1, adapter.getView(0, null, parent), parent);
        // the row's children: the gif view, then the png view
        assertEquals(View.VISIBLE, row.getChildAt(0).getVisibility());
        assertEquals(View.GONE, row.getChildAt(1).getVisibility());
        adapter.getView(0, row, parent);
        assertEquals(View.GONE, row.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, row.getChildAt(1).getVisibility());
    }
}
