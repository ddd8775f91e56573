/*
 * Tests the edit-my-info screen and the pickers that it and UIHelp launch for a result: list,
 * checkbox list, city and photo. Under Robolectric a started activity is only recorded, so picker
 * reads the recorded intent, checks its target and request code, and builds the picker from it.
 * After the picker finishes, answer feeds its result code and intent back to the caller. The
 * avatar step also plays the crop screen by hand: it writes the cropped PNG itself and returns the
 * crop result to the photo picker.
 */
package com.valbeno.yueweipan.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valbeno.yueweipan.R;
import com.valbeno.yueweipan.VvApp;
import com.valbeno.yueweipan.aty.ChoseCheckBoxListActivty;
import com.valbeno.yueweipan.aty.ChoseCityActivty;
import com.valbeno.yueweipan.aty.ChoseListActivty;
import com.valbeno.yueweipan.aty.EditMyInfoActivty;
import com.valbeno.yueweipan.aty.EditQianmingActivty;
import com.valbeno.yueweipan.aty.MainActivity;
import com.valbeno.yueweipan.config.C;
import com.valbeno.yueweipan.util.UIHelp;
import com.wq.photo.PhotoPickActivity;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5, editing my info with its pickers, job 6, the city picker, and what each picker returns. */
public class PickersTest extends AccountTestBase {

    @Test
    public void editMyInfoSavesNicknameSexBirthdayAndACroppedAvatar() throws IOException {
        String phone = registerAndLogIn();
        MainActivity main = openMain();
        click(mineTab(main), R.id.rl_my);
        EditMyInfoActivty edit = next(main, EditMyInfoActivty.class);
        View root = edit.getWindow().getDecorView();
        // Waits for the profile to load and for C.gpsaddr to hold the location reported in the
        // test environment.
        waitUntil(() -> text(root, R.id.tv_phone).equals(phone) && "116.4074,39.9042".equals(C.gpsaddr));
        // Before any change, the sex shows 男孩.
        assertEquals("男孩", text(root, R.id.tv_sex));

        click(root, R.id.ly_nickname);
        EditQianmingActivty name = picker(edit, EditQianmingActivty.class, EditQianmingActivty.TEXT_REQUEST);
        assertEquals("用户" + phone.substring(7), text(name.getWindow().getDecorView(), R.id.et_text));
        type(name.getWindow().getDecorView(), R.id.et_text, "小明");
        click(name.getWindow().getDecorView(), R.id.tv_save);
        // Once the nickname picker returns, the new name shows and the save button tv_go becomes
        // visible.
        answer(edit, name);
        assertEquals("小明", text(root, R.id.tv_nickname));
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_go).getVisibility());

        click(root, R.id.ly_sex);
        ChoseListActivty sex = picker(edit, ChoseListActivty.class, ChoseListActivty.TEXT_REQUEST);
        ((ListView) sex.findViewById(R.id.listview)).performItemClick(null, 1, 1);
        // Row 1 of the sex list gives 女孩.
        answer(edit, sex);
        assertEquals("女孩", text(root, R.id.tv_sex));

        click(root, R.id.ly_age);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
        // Accepting the birthday dialog without changing it sets 1990-02-01.
        assertEquals("1990-02-01", text(root, R.id.tv_age));

        // A small PNG is written to the public pictures directory, so the photo picker has an
        // image to offer.
        File photos = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        photos.mkdirs();
        File photo = new File(photos, "me.png");
        writePng(photo);
        click(root, R.id.ly_face);
        PhotoPickActivity pick = picker(edit, PhotoPickActivity.class, PickConfig.PICK_REQUEST_CODE);
        ((ListView) ((ViewGroup) pick.findViewById(android.R.id.content)).getChildAt(0)).performItemClick(null, 0, 0);
        // Picking the first image starts the crop screen with an X aspect ratio of 1.
        IntentForResult crop = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.intent.getComponent().getClassName());
        assertEquals(1f, crop.intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0), 0);
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // The crop screen does not run, so the test writes the file at the output URI it was given
        // and returns that URI as the crop result.
        writePng(new File(cropped.getPath()));
        shadowOf(pick).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        // The photo picker passes the cropped path on in its data list.
        assertEquals(Arrays.asList(cropped.getPath()), shadowOf(pick).getResultIntent().getStringArrayListExtra("data"));
        answer(edit, pick);

        click(root, R.id.tv_go);
        // Saving finishes the screen; a freshly opened one reads the saved values back from the
        // server, and the avatar URL now contains the upload path.
        waitUntil(edit::isFinishing);
        assertEquals("修改成功", toast());
        View again = Robolectric.setupActivity(EditMyInfoActivty.class).getWindow().getDecorView();
        waitUntil(shows(again, "小明"));
        assertEquals("女孩", text(again, R.id.tv_sex));
        assertEquals("1990-02-01", text(again, R.id.tv_age));
        assertTrue(VvApp.user.img.getUrl().contains("/upload/"));
    }

    @Test
    public void cityPickerOpensThroughUIHelpAndReturnsProvinceCityAndDistrict() {
        MainActivity main = openMain();
        UIHelp.toChoseCity(main, "开户地区");
        ChoseCityActivty city = picker(main, ChoseCityActivty.class, ChoseCityActivty.CITY_REQUEST);
        View root = city.getWindow().getDecorView();
        ListView list = (ListView) city.findViewById(R.id.listview);
        assertEquals("开户地区", text(root, R.id.tv_title));
        // Row 2 is 广东省, which becomes the title; row 0 of its cities then leads to districts
        // headed by 不限.
        list.performItemClick(null, 2, 2);
        assertEquals("广东省", text(root, R.id.tv_title));
        list.performItemClick(null, 0, 0);
        assertEquals("不限\n荔湾区\n越秀区\n天河区\n", rowsOf(list));
        // Row 3, 天河区, ends the pick, and the result joins province, city and district: 广东省 + 广州市 +
        // 天河区.
        list.performItemClick(null, 3, 3);
        assertTrue(city.isFinishing());
        assertEquals("广东省广州市天河区", shadowOf(city).getResultIntent().getStringExtra("text"));
    }

    @Test
    public void cityPickerOffersAnyCityOfAMunicipalityTheLocatedPlaceAndClearing() {
        MainActivity main = openMain();
        UIHelp.toChoseCity(main, "地区");
        ChoseCityActivty city = picker(main, ChoseCityActivty.class, ChoseCityActivty.CITY_REQUEST);
        ListView list = (ListView) city.findViewById(R.id.listview);
        // Row 0 is 北京市, whose only city after 不限 is itself; choosing 不限 returns the province
        // alone.
        list.performItemClick(null, 0, 0);
        assertEquals("不限\n北京市\n", rowsOf(list));
        list.performItemClick(null, 0, 0);
        assertEquals("北京市", shadowOf(city).getResultIntent().getStringExtra("text"));

        UIHelp.toChoseCity(main, "地区");
        ChoseCityActivty located = picker(main, ChoseCityActivty.class, ChoseCityActivty.CITY_REQUEST);
        // The located row appears only once a location is known, and picking it returns the
        // located province, city and district joined together.
        waitUntil(() -> located.findViewById(R.id.rv_dingwei).getVisibility() == View.VISIBLE);
        click(located.getWindow().getDecorView(), R.id.rv_dingwei);
        assertEquals("北京市北京市东城区", shadowOf(located).getResultIntent().getStringExtra("text"));

        UIHelp.toChoseCity(main, "地区");
        ChoseCityActivty cleared = picker(main, ChoseCityActivty.class, ChoseCityActivty.CITY_REQUEST);
        // Clearing still returns RESULT_OK, with an empty text.
        click(cleared.getWindow().getDecorView(), R.id.tv_clear);
        assertEquals(Activity.RESULT_OK, shadowOf(cleared).getResultCode());
        assertEquals("", shadowOf(cleared).getResultIntent().getStringExtra("text"));
    }

    @Test
    public void listPickersReturnTheChosenTextItsIndexAndAtMostNumTicks() {
        MainActivity main = openMain();
        UIHelp.toChoselist(main, new ArrayList<>(Arrays.asList("工商银行", "农业银行", "中国银行")), "选择银行");
        ChoseListActivty banks = picker(main, ChoseListActivty.class, ChoseListActivty.TEXT_REQUEST);
        assertEquals("选择银行", text(banks.getWindow().getDecorView(), R.id.tv_title));
        ((ListView) banks.findViewById(R.id.listview)).performItemClick(null, 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        // The result carries both the chosen text and its index.
        assertEquals("中国银行", shadowOf(banks).getResultIntent().getStringExtra("text"));
        assertEquals(2, shadowOf(banks).getResultIntent().getIntExtra("i", -1));

        // The last argument caps the number of ticks at two.
        UIHelp.toChoseShenCaiCheckboxlist(main, new ArrayList<>(Arrays.asList("a", "b", "c")), "多选", 2);
        ChoseCheckBoxListActivty ticks = picker(main, ChoseCheckBoxListActivty.class, ChoseCheckBoxListActivty.TEXT_REQUEST);
        ListView list = (ListView) ticks.findViewById(R.id.listview);
        list.performItemClick(null, 2, 2);
        list.performItemClick(null, 0, 0);
        // Rows 2 and 0 are already ticked, so this third tick is refused with a toast.
        list.performItemClick(null, 1, 1);
        assertEquals("最多只能选择2项", toast());
        click(ticks.getWindow().getDecorView(), R.id.tv_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(ticks).getResultCode());
        // The result lists the ticks in list order, a then c, not in the order they were clicked.
        assertEquals("a,c", shadowOf(ticks).getResultIntent().getStringExtra("text"));
    }

    /** The picker caller started last for a result, after checking its request code. */
    private static <T extends Activity> T picker(Activity caller, Class<T> type, int requestCode) {
        IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // The picker is built from the recorded intent, so it sees the extras the caller put in.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the picker's result back to its caller. */
    private static void answer(Activity caller, Activity picker) {
        assertTrue(picker.isFinishing());
        // picker.getIntent() is the intent the caller recorded, which lets receiveResult match the
        // result to its request code.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static void writePng(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap compressed as PNG makes a small valid image file, and
            // try-with-resources closes the stream.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
