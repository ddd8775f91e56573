/*
 * Robolectric tests of the picture browsers, the video player, the comment dialog and two image
 * widgets. Each test uses the plain host activity to open a screen through UIHelp or a widget
 * click, then next() fetches the activity started from it. label() reads the "(n/total)" position
 * text that both image browsers show. The paging tests check that this text follows the ViewPager,
 * and the video test drives the completion callback by hand.
 */
package com.valbeno.yueweipan.aty;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.valbeno.yueweipan.AppTestBase;
import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.bean.httpresult.CommonResult;
import com.valbeno.yueweipan.util.UIHelp;
import com.valbeno.yueweipan.widget.CommentDialog;
import com.valbeno.yueweipan.widget.FileFailUploadDialog;
import com.valbeno.yueweipan.widget.VVGridShowImageLayout;
import com.valbeno.yueweipan.widget.VVGridlayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Pictures, video and the comment dialog. */
public class MediaTest extends AppTestBase {

    /** Runs what clicks left queued: ButterKnife re-enables its clicks with a posted runnable. */
    private static final String IMG = "http://api.upload-host.example/img/";

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own fresh host.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private static String label(Activity screen) {
        // The label counts from one: pager item 1 of 3 reads "(2/3)".
        return ((TextView) screen.findViewById(R.id.tv_position_browse)).getText().toString();
    }

    @Test
    public void photosPageThroughTheImagesFromTheGivenOne() {
        // Unquoted keys are accepted by Gson's lenient parsing; the images are a.png, b.png and
        // c.png.
        List<CommonResult.Image> images = Arrays.asList(new Gson().fromJson(
                "[{url:'" + IMG + "a.png'},{url:'" + IMG + "b.png'},{url:'" + IMG + "c.png'}]", CommonResult.Image[].class));
        // The start index is zero-based, so 1 opens b.png.
        UIHelp.toPhoto(host, 1, images);
        PhotoActivity photos = next(host, PhotoActivity.class);
        ViewPager pager = (ViewPager) photos.findViewById(R.id.vv_vp_img);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("(2/3)", label(photos));
        // The label is redrawn on page change, with no extra call from the test.
        pager.setCurrentItem(2);
        assertEquals("(3/3)", label(photos));
        photos.findViewById(R.id.iv_back).performClick();
        assertTrue(photos.isFinishing());
    }

    @Test
    public void aTappedGridPictureOpensTheBrowserAtIt() {
        // The widget needs an AttributeSet, so an empty one is built; it is then laid out in the
        // content view as match_parent (-1) by wrap_content (-2), so it gets child views to click.
        VVGridlayout grid = new VVGridlayout(host, Robolectric.buildAttributeSet().build());
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(grid, new FrameLayout.LayoutParams(-1, -2));
        grid.setImagesData(new ArrayList<>(Arrays.asList(IMG + "a.png", IMG + "b.png", IMG + "c.png")));
        // Child 1 is b.png, so the browser opens at "(2/3)".
        grid.getChildAt(1).performClick();
        ImageBroseActivity browser = next(host, ImageBroseActivity.class);
        assertEquals("(2/3)", label(browser));
        ((ViewPager) browser.findViewById(R.id.vv_vp_img)).setCurrentItem(0);
        assertEquals("(1/3)", label(browser));
    }

    @Test
    public void aVideoPlaysFromItsUrlAndOffersAReplayWhenDone() {
        UIHelp.toVideo(host, "http://api.upload-host.example/upload/1");
        VideoActivity video = next(host, VideoActivity.class);
        VideoView view = (VideoView) video.findViewById(R.id.video);
        // The URL passed to UIHelp.toVideo reaches the VideoView unchanged.
        assertEquals("http://api.upload-host.example/upload/1", shadowOf(view).getVideoURIString());
        View replay = video.findViewById(R.id.iv_play);
        assertEquals(View.GONE, replay.getVisibility());
        // Calls the completion listener the shadow captured, with a null player, as if playback
        // had ended.
        shadowOf(view).getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, replay.getVisibility());
        // Replaying hides the button again.
        replay.performClick();
        assertEquals(View.GONE, replay.getVisibility());
    }

    @Test
    public void theCommentDialogPublishesOnlyText() {
        final List<String> published = new ArrayList<>();
        // Each text the dialog publishes is added to the list.
        CommentDialog dialog = new CommentDialog(host, published::add);
        dialog.show();
        dialog.findViewById(R.id.vv_tv_publish_comment).performClick();
        // Runs posted main-thread work so the toast is in place before it is read.
        shadowOf(host.getMainLooper()).idle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.comment_is_empty), ShadowToast.getTextOfLatestToast());
        // Surrounding spaces are trimmed, and the earlier empty click published nothing, so the
        // list ends as just "看多".
        dialog.vv_et_comement_content.setText(" 看多 ");
        dialog.findViewById(R.id.vv_tv_publish_comment).performClick();
        assertEquals(Arrays.asList("看多"), published);
    }

    @Test
    public void theImageRowRefusesNoPicturesAndTheUploadFailedDialogOpensWithItsContextAlone() {
        try {
            // An empty picture list must throw IllegalArgumentException; reaching fail() means it
            // did not.
            new VVGridShowImageLayout(host, new ArrayList<String>());
            fail();
        } catch (IllegalArgumentException expected) {
        }
        FileFailUploadDialog failed = new FileFailUploadDialog(host);
        failed.show();
        assertTrue(failed.isShowing());
        // Built from a context alone, the dialog's grid has no adapter.
        assertNull(failed.vv_gv_img.getAdapter());
    }
}
