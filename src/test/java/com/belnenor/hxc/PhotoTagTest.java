/*
 * Robolectric tests that follow a photo to tags and then to cars. recognisedPhoto takes a JPEG
 * through MainActivity's camera intent into TagActivity, whose tags feed SelectCarActivity
 * directly or pass through MapTagActivity. The helpers selectCar, row, names and shownCard read
 * the screens that result. Tests share static state (Event's tag lists and Event_URL.URL_ALL), and
 * they set or clear it before starting an activity because the activities read it. Replies are
 * awaited with waitFor and by idling the main looper, and settle and swipeLeft drive ViewPager
 * scrolling by hand. The last test calls BeautyEngine directly on an NV21 buffer and on a bitmap.
 */
package com.belnenor.hxc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belnenor.hxc.Ativity.MainActivity;
import com.belnenor.hxc.Ativity.MapTagActivity;
import com.belnenor.hxc.Ativity.ParticularsActivity;
import com.belnenor.hxc.Ativity.RegionSelectAllActivity;
import com.belnenor.hxc.Ativity.SelectCarActivity;
import com.belnenor.hxc.Ativity.SelectTagActivity;
import com.belnenor.hxc.Ativity.TagActivity;
import com.belnenor.hxc.utils.Event;
import com.belnenor.hxc.utils.Event_URL;
import com.seltatro.beautyengine.BeautyEngine;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Photo to cars, editing my tags, beautifying an image. */
public class PhotoTagTest extends AppTestBase {

    // Camera -> TagActivity (upload, six tags, age) -> 选车 -> three cards -> the detail of the shown card
    @Test
    public void photoGivesTagsAgeAndMatchingCars() throws Exception {
        // recognisedPhoto returns only after tag_include is visible, so all six labels are already
        // filled here.
        TagActivity tag = recognisedPhoto();
        // The ids are listed in the same order as Event.men_list, index by index. Their names
        // don't follow that order; for example, index 1 is tag_seven.
        int[] labels = {R.id.tag_one, R.id.tag_seven, R.id.tag_two, R.id.tag_three, R.id.tag_ength, R.id.tag_fore};
        assertEquals(6, Event.men_list.size());
        for (int i = 0; i < 6; i++) assertEquals(Event.men_list.get(i), text(tag, labels[i]));
        // The age label is digits followed by a fixed suffix; editedTagsAndRegionGiveNewCars
        // strips that suffix before comparing it with the menage extra.
        assertTrue(text(tag, R.id.tag_five).matches("\\d+周岁"));

        tag.findViewById(R.id.selectcar).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so a second call returns
        // the next intent or null.
        Intent i = shadowOf(tag).getNextStartedActivity();
        assertEquals(SelectCarActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("yes", i.getStringExtra("tag"));
        SelectCarActivity sel = selectCar(i);
        ViewPager pager = (ViewPager) sel.findViewById(R.id.id_viewpager);
        // At least three cards are needed so that image_three, the third dot, has a card to show.
        assertTrue(pager.getAdapter().getCount() >= 3);
        sel.findViewById(R.id.image_three).performClick();
        // The dot click starts a scroll to index 2; settle runs it to the end so that
        // getCurrentItem and the card's layout position agree when shownCard reads them.
        settle(pager);
        sel.findViewById(R.id.select_car_button).performClick();
        Intent detail = shadowOf(sel).getNextStartedActivity();
        assertEquals(ParticularsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, pager.getCurrentItem());
        // The extra must name the series on the card actually laid out at the scroll position, not
        // just any series that matched.
        assertEquals(shownCard(pager), detail.getStringExtra("carSeriesName"));
    }

    // Rule: the button opens the card shown, also past the three dots (getMatchCar: "three or more")
    @Test
    public void selectCarButtonOpensTheSwipedToCard() throws Exception {
        // Cleared first because an earlier test may have left six recognised tags in the shared
        // static list.
        Event.men_list.clear();
        Event.men_list.addAll(Arrays.asList("成熟稳重", "居家暖男"));   // ten series have these
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SelectCarActivity.class).putExtra("tag", "yes");
        SelectCarActivity sel = selectCar(i);
        ViewPager pager = (ViewPager) sel.findViewById(R.id.id_viewpager);
        // These two tags give six pages, more than the three dot buttons can reach, so swiping is
        // the only way to get to index 3.
        assertEquals(6, pager.getAdapter().getCount());
        swipeLeft(pager);
        swipeLeft(pager);
        // Two swipes land on index 3, so the pager opens on index 1 and each swipe moves exactly
        // one page.
        assertEquals(3, pager.getCurrentItem());
        sel.findViewById(R.id.select_car_button).performClick();
        assertEquals(shownCard(pager), shadowOf(sel).getNextStartedActivity().getStringExtra("carSeriesName"));
    }

    // Rules: the links open nothing before recognition: upload failing (still "uploading"),
    // or a {"status":false} reply (the stand-in's answer to bad input). The stand-in always sends
    // six tags, so the five-tag branch (tag_three hidden) is not reachable here.
    @Test
    public void tagLinksWaitForRecognition() throws Exception {
        // startTag passes this cache path straight to TagActivity, skipping MainActivity's camera
        // step.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg");
        writeJpeg(photo);
        // With a port that refuses connections the upload cannot finish, so TagActivity stays in
        // its uploading state.
        Event_URL.URL_ALL = closedPort();
        TagActivity tag = startTag(photo.getPath());
        // Gives the failing request time to end, then runs whatever it posted to the main looper,
        // so the click below sees the settled state.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        tag.findViewById(R.id.selectcar).performClick();
        assertEquals("正在上传照片,请稍后....", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tag).getNextStartedActivity());

        Event_URL.URL_ALL = server.base() + "carBrand/selectByCountry?country=&";
        TagActivity failed = startTag(photo.getPath());
        waitFor(() -> "未识别出标签,请重新拍照".equals(ShadowToast.getTextOfLatestToast()));
        // Reset so the assertion below sees the toast raised by the click, not the one shown while
        // loading.
        ShadowToast.reset();
        failed.findViewById(R.id.map_tag).performClick();
        assertEquals("未识别出标签,请重新拍照", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(failed).getNextStartedActivity());

        // Each bad body must end in the same no-tags toast rather than a crash.
        for (String body : new String[]{"", "<html>error</html>"}) {   // an empty or unreadable reply
            ShadowToast.reset();
            // replying(body) yields a base URL whose server answers every request with body.
            Event_URL.URL_ALL = replying(body);
            startTag(photo.getPath());
            waitFor(() -> "未识别出标签,请重新拍照".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    // Rule: the constellation list keeps one choice, and the one before shows unchecked
    @Test
    public void constellationKeepsOneChoice() throws Exception {
        // Cleared so that only this test's clicks decide the list contents.
        Event.sigin_list_copy.clear();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SelectTagActivity.class)
                .putExtra("url_end", MapTagActivity.URL_SIGIN).putExtra("id_num", "3");
        SelectTagActivity st = Robolectric.buildActivity(SelectTagActivity.class, i).setup().get();
        int list = R.id.select_tag_recyclerview, box = R.id.item_tag_select_imageview;
        // Two clicks in a row: the second choice must replace the first rather than be added to
        // it.
        row(st, list, "白羊座").findViewById(R.id.item_tag_select_rl).performClick();
        row(st, list, "金牛座").findViewById(R.id.item_tag_select_rl).performClick();
        assertEquals(Arrays.asList("金牛座"), Event.sigin_list_copy);
        assertFalse(((CheckBox) row(st, list, "白羊座").findViewById(box)).isChecked());
        assertTrue(((CheckBox) row(st, list, "金牛座").findViewById(box)).isChecked());
    }

    // TagActivity -> MapTagActivity; choose an interest, a region (province, its cities, the city's
    // counties, result 200), then cars from updateInfo.do
    @Test
    public void editedTagsAndRegionGiveNewCars() throws Exception {
        // Cleared so an earlier interest choice cannot show up in maptag_interest.
        Event.interest_list_copy.clear();
        TagActivity tag = recognisedPhoto();
        tag.findViewById(R.id.map_tag).performClick();
        Intent i = shadowOf(tag).getNextStartedActivity();
        assertEquals(MapTagActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(text(tag, R.id.tag_five).replace("周岁", ""), i.getStringExtra("menage"));
        String menid = i.getStringExtra("menid");
        // A menid other than "0" shows the upload reply carried an id; the same id is used below
        // to read what the server stored.
        assertNotEquals("0", menid);
        ActivityController<MapTagActivity> mc = Robolectric.buildActivity(MapTagActivity.class, i).setup();
        MapTagActivity map = mc.get();
        // MapTagActivity shows the recognised tags joined by single spaces.
        assertEquals(String.join(" ", Event.men_list), text(map, R.id.maptag_men));

        map.findViewById(R.id.maptag_interest_rl).performClick();
        Intent si = shadowOf(map).getNextStartedActivity();
        assertEquals("getInterest.do", si.getStringExtra("url_end"));
        assertEquals("2", si.getStringExtra("id_num"));
        SelectTagActivity st = Robolectric.buildActivity(SelectTagActivity.class, si).setup().get();
        View row = row(st, R.id.select_tag_recyclerview, "摄影");
        row.findViewById(R.id.item_tag_select_rl).performClick();
        assertTrue(((CheckBox) row.findViewById(R.id.item_tag_select_imageview)).isChecked());
        // The interest label is checked only after pause and resume, so MapTagActivity takes up
        // the SelectTagActivity choice when it returns to the front.
        mc.pause().resume();
        assertEquals("摄影", text(map, R.id.maptag_interest));

        map.findViewById(R.id.maptag_button).performClick();   // no region yet
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(map).getNextStartedActivity());

        map.findViewById(R.id.maptag_region_rl).performClick();
        // The region screen is started for a result, so its intent is in the for-result queue
        // rather than the one getNextStartedActivity reads.
        Intent req = shadowOf(map).getNextStartedActivityForResult().intent;
        assertEquals(RegionSelectAllActivity.class.getName(), req.getComponent().getClassName());
        ActivityController<RegionSelectAllActivity> rc = Robolectric.buildActivity(RegionSelectAllActivity.class, req).setup();
        RegionSelectAllActivity r = rc.get();
        row(r, R.id.list_province, "广东省").performClick();
        // Each level's rows appear only after a click on the level above; row waits until the
        // named entry is present.
        assertEquals(Arrays.asList("广州市", "深圳市", "珠海市"), names(r, R.id.list_city));
        row(r, R.id.list_city, "广州市").performClick();
        assertEquals(Arrays.asList("越秀区", "海珠区", "天河区"), names(r, R.id.list_county));
        row(r, R.id.list_county, "天河区").performClick();
        assertEquals(200, shadowOf(r).getResultCode());
        // Robolectric does not route results between activities, so the region screen's code 200
        // and its intent are handed to MapTagActivity by hand.
        shadowOf(map).receiveResult(req, 200, shadowOf(r).getResultIntent());
        rc.destroy();
        assertEquals("广东省 广州市 天河区", text(map, R.id.maptag_region));

        map.findViewById(R.id.maptag_button).performClick();
        Intent sc = shadowOf(map).getNextStartedActivity();
        assertEquals("addtag", sc.getStringExtra("tag"));
        assertEquals(menid, sc.getStringExtra("menid"));
        assertEquals(i.getStringExtra("menage"), sc.getStringExtra("menage"));
        // The address extra keeps its parts separated by spaces, while the address stored on the
        // server (checked below) has none.
        assertEquals("广东省 广州市 天河区", sc.getStringExtra("map_addr"));
        SelectCarActivity sel = selectCar(sc);
        assertTrue(((ViewPager) sel.findViewById(R.id.id_viewpager)).getAdapter().getCount() >= 3);
        // Looks up the stored user by the numeric id from the upload, so the assertions below
        // check the server state rather than the screen.
        Map<String, Object> user = server.user(Long.parseLong(menid));
        assertEquals("摄影", user.get("interest"));
        assertEquals(String.join(",", Event.men_list), user.get("personTag"));
        assertEquals("广东省广州市天河区", user.get("addr"));   // SelectCarActivity joins the parts
    }

    // Whitening brightens NV21 luma and a bitmap; after Uninitialize: no change
    @Test
    public void beautyEngineWhitensUntilUninitialized() {
        BeautyEngine e = new BeautyEngine();
        e.Initialize();
        // 8 × 8 × 3 / 2 = 96 bytes: 64 luma bytes followed by 32 bytes of interleaved chroma.
        byte[] frame = new byte[8 * 8 * 3 / 2];
        Arrays.fill(frame, (byte) 100);
        e.setWhitingRatio(60);
        e.BeautyFace(frame, 8, 8, 8, ImageFormat.NV21);
        // Masking with 255 reads each byte as unsigned. Only the 64 luma bytes may grow, and the
        // 32 chroma bytes must stay exactly 100.
        for (int k = 0; k < frame.length; k++) assertTrue(k < 64 ? (frame[k] & 255) > 100 : frame[k] == 100);
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(Color.rgb(100, 100, 100));
        e.BeautyBitmap(bmp);
        assertTrue(Color.green(bmp.getPixel(3, 3)) > 100);

        e.Uninitialize();
        // A snapshot taken after uninitialising, so the calls below can be shown to leave both the
        // frame and the bitmap unchanged.
        byte[] before = frame.clone();
        int pixel = bmp.getPixel(3, 3);
        e.BeautyFace(frame, 8, 8, 8, ImageFormat.NV21);
        e.BeautyBitmap(bmp);
        assertArrayEquals(before, frame);
        assertEquals(pixel, bmp.getPixel(3, 3));
    }

    /** MainActivity's camera entry, a JPEG in its output file, then TagActivity until recognised. */
    private TagActivity recognisedPhoto() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_camera).performClick();
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The JPEG must sit at the path of the output Uri before the result comes in, because the
        // result intent below carries no data.
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new File(out.getPath()));
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(out.getPath(), next.getStringExtra("path_photo"));
        TagActivity tag = Robolectric.buildActivity(TagActivity.class, next).setup().get();
        // Recognition is asynchronous; tag_include becoming visible marks the reply as handled.
        waitFor(() -> tag.findViewById(R.id.tag_include).getVisibility() == View.VISIBLE);
        return tag;
    }

    /** SelectCarActivity once its pager has the reply's cards. */
    private static SelectCarActivity selectCar(Intent i) throws Exception {
        SelectCarActivity sel = Robolectric.buildActivity(SelectCarActivity.class, i).setup().get();
        // The adapter stays null until the car reply arrives, so a non-null adapter means the
        // cards exist.
        waitFor(() -> ((ViewPager) sel.findViewById(R.id.id_viewpager)).getAdapter() != null);
        return sel;
    }

    private static TagActivity startTag(String path) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TagActivity.class).putExtra("path_photo", path);
        return Robolectric.buildActivity(TagActivity.class, i).setup().get();
    }

    /** The row of list listId showing text, once there. */
    private static View row(Activity a, int listId, String text) throws Exception {
        waitFor(() -> names(a, listId).contains(text));
        // names walks the laid-out children in order, so its index is the child index; only rows
        // on screen can be found.
        return ((RecyclerView) a.findViewById(listId)).getChildAt(names(a, listId).indexOf(text));
    }

    /** The texts of a region or tag list's rows. */
    private static List<String> names(Activity a, int listId) {
        // Idling first lets adapter updates posted to the main looper be laid out before the
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        List<String> out = new ArrayList<>();
        // An absent list gives an empty result, so waitFor in row keeps polling instead of
        // failing.
        if (list == null) return out;
        for (int k = 0; k < list.getChildCount(); k++) {
            View c = list.getChildAt(k);
            // Region rows hold their text in R.id.name, and tag rows in item_tag_select_textview.
            out.add(text(c, c.findViewById(R.id.name) != null ? R.id.name : R.id.item_tag_select_textview));
        }
        return out;
    }

    /** The series on the card laid out at the pager's scroll position. */
    private static String shownCard(ViewPager pager) {
        for (int k = 0; k < pager.getChildCount(); k++) {
            View card = pager.getChildAt(k);
            // With no page margin, page n is laid out at paddingLeft plus n times the width. For
            // example, at width 300 and padding 0, page 2 sits at left 600, which matches when
            // scrollX is 600.
            if (card.getLeft() == pager.getScrollX() + pager.getPaddingLeft())
                return text(card, R.id.select_item_series);
        }
        // Null when no card lines up exactly, for example in the middle of an unsettled scroll.
        return null;
    }

    /** A finger drag from right to left, then the scroll run to its end. */
    private static void swipeLeft(ViewPager v) {
        long t = SystemClock.uptimeMillis();
        int w = v.getWidth();
        // The touch x moves from 4/5 to 1/2 to 1/10 of the width. For a width of 480 that is 384,
        // 240 and 48, a 336-pixel drag to the left.
        int[][] moves = {{MotionEvent.ACTION_DOWN, w * 4 / 5}, {MotionEvent.ACTION_MOVE, w / 2}, {MotionEvent.ACTION_UP, w / 10}};
        // Each event's time is 50 ms after the previous one, and y stays at mid-height.
        for (int[] m : moves) v.dispatchTouchEvent(MotionEvent.obtain(t, t += 50, m[0], m[1], v.getHeight() / 2f, 0));
        settle(v);
    }

    /** No frames are drawn here: let time pass, end the scroll as a frame would. */
    private static void settle(ViewPager v) {
        // Moving the clock forward one second lets the scroll animation time run out;
        // computeScroll then applies the scroller's final position, as a drawn frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        v.computeScroll();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void writeJpeg(File f) throws Exception {
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The red channel comes from the low 8 bits of nanoTime, so successive photos usually
        // differ in their bytes.
        b.eraseColor(Color.rgb((int) (System.nanoTime() & 255), 120, 60));
        // The camera output path may point into a directory that does not exist yet.
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            // compress returns false when it cannot write, and that would leave the file unusable
            // for the upload.
            assertTrue(b.compress(Bitmap.CompressFormat.JPEG, 90, o));
        }
    }
}
