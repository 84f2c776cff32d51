/*
 * Drives the car-choosing screens under Robolectric: MainActivity's three tabs and its chat and
 * camera buttons, the home tab's card stack, the second tab's entry screens, and
 * EveryAllActivity's car list as opened from budget, brand and use choices. Tests that need a
 * failed load first point the shared Event_URL.URL_ALL at a closed port or a canned reply, then
 * set it back to server.base(), so each test must set that URL before building the activity that
 * reads it. Card order is read through cards and top, which take a RecyclerView's laid-out
 * children bottom first, so the last child is the top card. openList builds EveryAllActivity from
 * an intent made by list and waits until cards appear, so every titles check runs on a filled
 * stack.
 */
package com.belnenor.hxc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnenor.hxc.Ativity.*;
import com.belnenor.hxc.fragment.BrushCarFragment;
import com.belnenor.hxc.fragment.MeFragment;
import com.belnenor.hxc.fragment.ScreenCarFragment;
import com.belnenor.hxc.utils.Event_URL;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Choosing cars: app start, home cards, the second tab, budget/brand/use and the car list. */
public class ChooseCarTest extends AppTestBase {

    /** Texts of the given view in the stacked cards, bottom first, top card last. */
    private static List<String> cards(RecyclerView rv, int id) {
        // Walks children in drawing order, so index 0 is the bottom card and the last index is the
        // top one; only laid-out children are read, which can be fewer than the adapter's items.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    private static String top(RecyclerView rv, int id) {
        List<String> c = cards(rv, id);
        // With no card laid out, c.size() - 1 is -1 and get throws, so callers wait for cards
        // first.
        return c.get(c.size() - 1);
    }

    private static Intent list(String kind, String key, String value) {
        // The oncilker_name extra picks the kind of list EveryAllActivity loads, and key and value
        // carry that kind's filter: budgetbuycar with price, brandselectcar with brandcar, and
        // actionselect with action in these tests.
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EveryAllActivity.class)
                .putExtra("oncilker_name", kind).putExtra(key, value);
    }

    /** Starts the car list and waits for its first cards. */
    private static EveryAllActivity openList(Intent intent) throws Exception {
        EveryAllActivity a = Robolectric.buildActivity(EveryAllActivity.class, intent).setup().get();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.every_all_recyclerview);
        // setup returns before the list's reply is in, so without this wait titles would read an
        // empty stack.
        waitFor(() -> rv.getChildCount() > 0);
        return a;
    }

    private static List<String> titles(EveryAllActivity a) {
        return cards((RecyclerView) a.findViewById(R.id.every_all_recyclerview), R.id.every_all_title_name);
    }

    private static boolean shown(FragmentManager fm, int tab, Class<? extends Fragment> kind) {
        // Tabs are looked up by the tags tab0, tab1 and tab2.
        Fragment f = fm.findFragmentByTag("tab" + tab);
        // A fragment counts as shown only when it has the expected class, is added and is not
        // hidden, so a tab that was hidden by a switch reads as not shown.
        return kind.isInstance(f) && f.isAdded() && !f.isHidden();
    }

    @Test
    public void appStartShowsTabsCameraAndChat() throws Exception {
        // Each tab click must show its own fragment and hide the one before; the chat button must
        // start ScreenCarAcivity, and the camera button must start an image capture that carries
        // an output URI.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = m.getSupportFragmentManager();
        assertTrue(shown(fm, 0, BrushCarFragment.class));
        m.findViewById(R.id.main_tab_two).performClick();
        assertTrue(shown(fm, 1, ScreenCarFragment.class));
        assertFalse(shown(fm, 0, BrushCarFragment.class));
        m.findViewById(R.id.main_tab_me).performClick();
        assertTrue(shown(fm, 2, MeFragment.class));
        assertFalse(shown(fm, 1, ScreenCarFragment.class));
        m.findViewById(R.id.main_tab_home).performClick();
        assertTrue(shown(fm, 0, BrushCarFragment.class));

        m.findViewById(R.id.main_chat).performClick();
        next(m, ScreenCarAcivity.class);
        m.findViewById(R.id.main_camera).performClick();
        // The camera is started for a result, so it is taken from the for-result queue, not from
        // getNextStartedActivity.
        ShadowActivity.IntentForResult camera = shadowOf(m).getNextStartedActivityForResult();
        assertNotNull(camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void homeTabRetriesStacksNextPageInFrontAndOpensDetail() throws Exception {
        // With a closed port the first load fails, so the error layout shows and the refresh
        // layout is gone.
        Event_URL.URL_ALL = closedPort();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        View error = m.findViewById(R.id.brushcar_error_rl);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, m.findViewById(R.id.swipRefresh).getVisibility());

        // Pointing back at server.base() before tapping the retry text lets the retried load
        // succeed.
        Event_URL.URL_ALL = server.base();
        m.findViewById(R.id.brushcar_error_web_text).performClick();
        RecyclerView rv = (RecyclerView) m.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getChildCount() > 0);
        assertEquals(View.GONE, error.getVisibility());
        // Page 1 holds 10 items, and its last item is drawn on top.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("奔驰C级", top(rv, R.id.stack_item_series));   // last of page 1 on top
        assertEquals("优雅随心", top(rv, R.id.stack_item_slogan));
        View card = rv.getChildAt(rv.getChildCount() - 1);      // laid out as measured: the slogan stays inside
        assertEquals(card.getMeasuredWidth(), card.getWidth());
        assertEquals(card.getMeasuredHeight(), card.getHeight());

        BrushCarFragment home = (BrushCarFragment) m.getSupportFragmentManager().findFragmentByTag("tab0");
        // onRefresh is called directly instead of by a pull gesture; it asks for page 2, which
        // takes the count from 10 to 20.
        home.onRefresh();
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        List<String> c = cards(rv, R.id.stack_item_series);
        // page 2 (奔驰S级 .. 博越) went in front: the top is page 1's first, page 2's last under it
        assertEquals(Arrays.asList("博越", "卡罗拉"), c.subList(c.size() - 2, c.size()));

        // Tapping the top card, which is page 1's first item, starts the detail screen with that
        // card's series name, intro and image path as extras.
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        Intent detail = next(m, ParticularsActivity.class);
        assertEquals("卡罗拉", detail.getStringExtra("carSeriesName"));
        assertEquals("全球销量常青树，省油省心", detail.getStringExtra("intro"));
        assertTrue(detail.getStringExtra("carImage").endsWith("img/car/corolla_1.jpg"));
    }

    @Test
    public void secondTabEntriesOpenTheirScreens() throws Exception {
        // Each click's started screen is checked before the next click, so every entry is matched
        // to its own screen.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.findViewById(R.id.main_tab_two).performClick();
        m.findViewById(R.id.screen_budget_car).performClick();
        next(m, BudgetBuyCarsActivity.class);
        m.findViewById(R.id.screen_brand_car).performClick();
        next(m, BrandSelectCarActivity.class);
        m.findViewById(R.id.screen_action_car).performClick();
        next(m, ActionSelectCarActivity.class);
        m.findViewById(R.id.screencar_seek).performClick();
        next(m, SeekCarActivity.class);
    }

    @Test
    public void budgetRangeOpensCarListWithItsPrice() throws Exception {
        BudgetBuyCarsActivity a = Robolectric.buildActivity(BudgetBuyCarsActivity.class).setup().get();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.buycars_recycleview);
        // The budget screen lists 8 price ranges.
        assertEquals(8, rv.getAdapter().getItemCount());
        // The row is found by its label text rather than by a fixed index.
        int row = cards(rv, R.id.buycars_text_price).indexOf("8-12万");
        rv.getChildAt(row).performClick();
        Intent i = next(a, EveryAllActivity.class);
        assertEquals("budgetbuycar", i.getStringExtra("oncilker_name"));
        assertEquals("8-12万", i.getStringExtra("price"));
    }

    @Test
    public void brandChipsOpenCarListOrToastWhenNoneChosen() throws Exception {
        BrandSelectCarActivity a = Robolectric.buildActivity(BrandSelectCarActivity.class).setup().get();
        // With no brand chosen, the button only toasts and starts nothing.
        a.findViewById(R.id.brand_sc_button).performClick();
        assertEquals("请您选择喜欢的品牌", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        a.findViewById(R.id.brand_sc_germany).performClick();
        ViewGroup chips = (ViewGroup) a.findViewById(R.id.brand_sc_flowlayout);
        // Chips arrive after the country's reply, so the test waits until all 4 are there.
        waitFor(() -> chips.getChildCount() == 4);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 4; i++) names.add(((TextView) chips.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("大众", "宝马", "奔驰", "奥迪"), names);
        chips.getChildAt(1).performClick();       // 宝马
        chips.getChildAt(0).performClick();       // 大众 on
        chips.getChildAt(2).performClick();       // 奔驰
        chips.getChildAt(0).performClick();       // 大众 off again
        // Chip clicks toggle, so after the second chip on, first on, third on and first off, only
        // the second and third remain; the extra lists them in the order they were chosen, each
        // followed by a comma, the last one included.
        a.findViewById(R.id.brand_sc_button).performClick();
        Intent i = next(a, EveryAllActivity.class);
        assertEquals("brandselectcar", i.getStringExtra("oncilker_name"));
        assertEquals("宝马,奔驰,", i.getStringExtra("brandcar"));
        // the list it opens holds those brands' series
        assertEquals(Arrays.asList("宝马3系", "宝马X5", "奔驰C级", "奔驰S级"), titles(openList(i)));
    }

    @Test
    public void useTileOpensCarListForItsLabel() throws Exception {
        ActionSelectCarActivity a = Robolectric.buildActivity(ActionSelectCarActivity.class).setup().get();
        // The tile's label is carried as the action extra, and the list opened for it holds two
        // series.
        a.findViewById(R.id.action_nine).performClick();
        Intent i = next(a, EveryAllActivity.class);
        assertEquals("actionselect", i.getStringExtra("oncilker_name"));
        assertEquals("客货多用", i.getStringExtra("action"));
        assertEquals(Arrays.asList("GL8", "五菱宏光"), titles(openList(i)));
    }

    @Test
    public void carListRetriesStacksNextPageInFrontAndOpensDetail() throws Exception {
        // A closed port makes the first load fail, which brings up this screen's error layout.
        Event_URL.URL_ALL = closedPort();
        EveryAllActivity a = Robolectric.buildActivity(EveryAllActivity.class,
                list("actionselect", "action", "日常家用")).setup().get();
        View error = a.findViewById(R.id.every_all_error_rl);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.every_all_swipRefresh).getVisibility());

        Event_URL.URL_ALL = server.base();
        a.findViewById(R.id.every_all_error_web_text).performClick();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.every_all_recyclerview);
        waitFor(() -> rv.getChildCount() > 0);
        assertEquals(View.GONE, error.getVisibility());
        // A successful retry both hides the error layout and shows the refresh layout again.
        assertEquals(View.VISIBLE, a.findViewById(R.id.every_all_swipRefresh).getVisibility());
        assertEquals(10, rv.getAdapter().getItemCount());

        a.onRefresh();                       // page 2 holds one car: 沃尔沃XC60
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        // Only two cards are laid out here: page 2's single card sits under the top card, which is
        // still page 1's first.
        assertEquals(Arrays.asList("沃尔沃XC60", "卡罗拉"), titles(a));

        rv.getChildAt(rv.getChildCount() - 1).performClick();
        Intent detail = next(a, ParticularsActivity.class);
        assertEquals("卡罗拉", detail.getStringExtra("carSeriesName"));
        assertEquals("全球销量常青树，省油省心", detail.getStringExtra("intro"));
        assertTrue(detail.getStringExtra("carImage").endsWith("img/car/corolla_1.jpg"));
    }

    // Rule: each price label lists exactly the series whose prices overlap its range.
    @Test
    public void priceLabelsListOnlyCarsInTheirRange() throws Exception {
        // The expected lists are built from stubs/server/backend-data.json, a path relative to the
        // directory the tests run in.
        JsonObject data = new Gson().fromJson(new FileReader("stubs/server/backend-data.json"), JsonObject.class);
        String[] labels = {"5万以下", "5-8万", "8-12万", "12-18万", "18-25万", "25-40万", "40-80万", "80万以上"};
        // bounds has one entry more than labels: label k covers bounds[k] to bounds[k + 1], and
        // Long.MAX_VALUE leaves the last range open above.
        long[] bounds = {0, 50000, 80000, 120000, 180000, 250000, 400000, 800000, Long.MAX_VALUE};
        for (int k = 0; k < labels.length; k++) {
            List<String> want = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("series")) {
                JsonObject s = e.getAsJsonObject();
                // A series with no minPrice falls in no range.
                if (s.get("minPrice").isJsonNull()) continue;
                // Overlap with inclusive ends: a series from 75000 to 90000 counts for 5-8万 (50000
                // to 80000) and for 8-12万 (80000 to 120000), and a price of exactly 80000 also
                // counts for both.
                if (s.get("minPrice").getAsLong() <= bounds[k + 1] && s.get("maxPrice").getAsLong() >= bounds[k]) {
                    want.add(s.get("name").getAsString());
                }
            }
            // Only the first 10 are compared because the list shows one page of 10; the label is
            // the assertion message, so a failure names its range.
            assertEquals(labels[k], want.subList(0, Math.min(10, want.size())),
                    titles(openList(list("budgetbuycar", "price", labels[k]))));
        }
    }

    // Rule: the card at initialStackCount is on top, full size; a drag brings up the next.
    @Test
    public void stackShowsInitialCardOnTopAndDragBringsNext() throws Exception {
        // The stack starts with adapter position 9, the last of the first page, on top at scale 1;
        // the card under it is scaled to 0.8 and shifted down by 15.
        EveryAllActivity a = openList(list("actionselect", "action", "日常家用"));
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.every_all_recyclerview);
        View topCard = rv.getChildAt(rv.getChildCount() - 1), under = rv.getChildAt(rv.getChildCount() - 2);
        assertEquals(9, rv.getChildAdapterPosition(topCard));
        assertEquals("五菱宏光", top(rv, R.id.every_all_title_name));
        assertEquals(1f, topCard.getScaleX(), 0.001f);
        assertEquals(0.8f, under.getScaleX(), 0.001f);
        assertEquals(15f, under.getTranslationY(), 0.001f);

        rv.scrollBy(0, 200);                  // drag up: the card below comes up
        assertEquals("哈弗H6", top(rv, R.id.every_all_title_name));
        rv.scrollBy(0, -200);                 // drag down: back again
        assertEquals("五菱宏光", top(rv, R.id.every_all_title_name));
    }

    // Rule: a refresh past the last page toasts and keeps the cards shown.
    @Test
    public void emptyPageToastsAndKeepsCards() throws Exception {
        // This range holds 4 series, fewer than a page, so the refresh that follows gets an empty
        // page.
        EveryAllActivity a = openList(list("budgetbuycar", "price", "80万以上"));
        List<String> before = titles(a);
        assertEquals(4, before.size());
        a.onRefresh();
        // The toast comes with the reply, so the test waits for its text instead of reading it
        // straight after onRefresh.
        waitFor(() -> "亲，没有了~~~~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, titles(a));
    }

    // Rule: a pull before any card came, a pull and then leaving within its two seconds, and
    // leaving before the first reply came, all pass without a crash.
    @Test
    public void homeRefreshBeforeCardsOrAfterLeaving() throws Exception {
        // Every request gets a false status, so no card ever arrives and each pull runs on an
        // empty stack.
        Event_URL.URL_ALL = replying("{\"status\":false}");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        answered();
        BrushCarFragment home = (BrushCarFragment) c.get().getSupportFragmentManager().findFragmentByTag("tab0");
        // sent holds the reply count from before the pull, so the wait ends only after the pull's
        // own request was answered.
        int sent = replied.get();
        home.onRefresh();
        waitFor(() -> replied.get() > sent);      // the next page was asked for
        answered();
        // The second pull is still pending when the activity is destroyed; sleeping past two
        // seconds and then idling the main looper runs whatever the pull posted, after the views
        // are gone.
        home.onRefresh();
        c.pause().stop().destroy();
        Thread.sleep(2200);
        shadowOf(Looper.getMainLooper()).idle();

        try (ServerSocket held = new ServerSocket(0)) {         // answers only once the app is left
            Event_URL.URL_ALL = "http://127.0.0.1:" + held.getLocalPort() + "/";
            // The activity is torn down while its first request waits on a socket that has not
            // been accepted yet.
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            try (Socket k = held.accept()) {
                // Content-Length 16 is the byte length of the body {"status":false}.
                k.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 16\r\n\r\n{\"status\":false}".getBytes());
                answered();
            }
        }
    }

    // Rule: a reply for a country picked earlier adds no chips to the country picked now.
    @Test
    public void brandChipsOnlyOfTheLastPickedCountry() throws Exception {
        BrandSelectCarActivity a = Robolectric.buildActivity(BrandSelectCarActivity.class).setup().get();
        // The second country is picked before the first one's reply arrives; once both replies are
        // in, only the second country's 4 chips may be there, led by its first brand.
        a.findViewById(R.id.brand_sc_korea).performClick();
        a.findViewById(R.id.brand_sc_germany).performClick();    // before 韩国's reply
        answered();
        ViewGroup chips = (ViewGroup) a.findViewById(R.id.brand_sc_flowlayout);
        assertEquals(4, chips.getChildCount());
        assertEquals("大众", ((TextView) chips.getChildAt(0)).getText().toString());
    }
}
