/*
 * Robolectric tests for the search screen, the chat-style car finder, the series detail page and
 * its all-types list, run against the server behind Event_URL.URL_ALL. Each test builds an
 * activity, drives it through text, editor actions and clicks, and waits with waitFor until
 * asynchronous replies reach the views. It then checks either the next started intent through
 * next(...) or the state of a view. Pointing URL_ALL at closedPort() or replying(...) changes the
 * static field the activities read, and that is how the failure and bad-answer branches are
 * reached. detail, send and row are small builders and finders shared by several tests.
 */
package com.belnenor.hxc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnenor.hxc.Ativity.*;
import com.belnenor.hxc.utils.Event;
import com.belnenor.hxc.utils.Event_URL;
import com.iflytek.cloud.SpeechRecognizer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import lecho.lib.hellocharts.view.ColumnChartView;

/** Search, the chat finder, the car detail and all car types. */
public class SearchChatDetailTest extends AppTestBase {

    // Edits fill suggestions; the search key on a series opens its detail; a brand suggestion opens the brand list
    @Test
    public void searchSuggestsAndOpensSeriesOrBrand() throws Exception {
        SeekCarActivity a = Robolectric.buildActivity(SeekCarActivity.class).setup().get();
        EditText edit = (EditText) a.findViewById(R.id.seekcar_edit);
        ListView list = (ListView) a.findViewById(R.id.seekcar_listview);
        edit.setText("卡罗拉");
        // The suggestion list must be visible and hold exactly one entry for a full series name.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // Calls the editor action listener just as the keyboard's search key would.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent i = next(a, ParticularsActivity.class);
        assertEquals("卡罗拉", i.getStringExtra("carSeriesName"));
        assertEquals("全球销量常青树，省油省心", i.getStringExtra("intro"));
        // The image extra is the URL_IMAGE prefix followed by the relative path from the reply.
        assertEquals(Event_URL.URL_IMAGE + "img/car/corolla_1.jpg", i.getStringExtra("carImage"));

        edit.setText("宝马");
        // A brand text gives three suggestions, and the first is the brand name itself.
        waitFor(() -> list.getAdapter().getCount() == 3 && "宝马".equals(list.getAdapter().getItem(0)));
        // performItemClick needs a row view, so the adapter builds one for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        i = next(a, EveryAllActivity.class);
        assertEquals("brandselectcar", i.getStringExtra("oncilker_name"));
        assertEquals("宝马", i.getStringExtra("brandcar"));
    }

    // Rule: text naming no car hides the suggestions and the search key toasts "not found", opening nothing
    @Test
    public void searchUnknownTextToastsNotFound() throws Exception {
        SeekCarActivity a = Robolectric.buildActivity(SeekCarActivity.class).setup().get();
        EditText edit = (EditText) a.findViewById(R.id.seekcar_edit);
        ListView list = (ListView) a.findViewById(R.id.seekcar_listview);
        // A text with suggestions comes first so that hiding the list below is a change, not the
        // starting state.
        edit.setText("宝");
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        edit.setText("火星飞车");
        waitFor(() -> list.getVisibility() == View.GONE);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The toast comes only after the search reply, so it is awaited rather than asserted at
        // once.
        waitFor(() -> "未找到您搜索的车".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // A typed series gets the reply line, which opens the detail; speech fills the voice box
    @Test
    public void chatTypedSeriesOpensDetailAndSpeechFillsText() throws Exception {
        ScreenCarAcivity a = Robolectric.buildActivity(ScreenCarAcivity.class).setup().get();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.screencar_recyclerview);
        send(a, "我想看看卡罗拉");
        // The reply line has exactly three spaces between its prefix and the name, and row
        // compares text exactly.
        View reply = row(rv, "您要找的是不是   卡罗拉");
        View mine = row(rv, "我想看看卡罗拉");
        assertEquals(View.GONE, mine.findViewById(R.id.screen_chart_error).getVisibility());
        // Sending clears the input box.
        assertEquals("", text(a, R.id.screen_et_message));
        reply.findViewById(R.id.screen_chart_left_text).performClick();
        Intent i = next(a, ParticularsActivity.class);
        assertEquals("卡罗拉", i.getStringExtra("carSeriesName"));

        a.findViewById(R.id.screen_bt_voice).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.screen_all_voive).getVisibility());
        // Sets the words the recognizer reports; the finally block clears them so no later test
        // hears them.
        SpeechRecognizer.setMicrophoneWords("我想买一辆思域");
        try {
            // performLongClick returns true only if a long-click listener handled the press.
            assertTrue(a.findViewById(R.id.screen_spack).performLongClick());
            waitFor(() -> "我想买一辆思域".equals(text(a, R.id.screen_all_voive_edit)));
        } finally {
            SpeechRecognizer.setMicrophoneWords(null);
        }
    }

    // Rule: only a brand named -> brand suggestion opening the brand list (whatever TYPE was); no car -> toast, no reply
    @Test
    public void chatBrandOnlyTextOpensBrandList() throws Exception {
        // TYPE is set beforehand to show that a brand-only text gives a brand suggestion whatever
        // TYPE was.
        Event.TYPE = "series";
        ScreenCarAcivity a = Robolectric.buildActivity(ScreenCarAcivity.class).setup().get();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.screencar_recyclerview);
        send(a, "宝马");
        row(rv, "您要找的是不是   宝马").findViewById(R.id.screen_chart_left_text).performClick();
        Intent i = next(a, EveryAllActivity.class);
        assertEquals("brandselectcar", i.getStringExtra("oncilker_name"));
        assertEquals("宝马", i.getStringExtra("brandcar"));

        send(a, "今天天气不错");
        // The user's own line appears even though no car is named.
        row(rv, "今天天气不错");
        waitFor(() -> "请您输入汽车相关的信息".equals(ShadowToast.getTextOfLatestToast()));
        // No reply line follows the last text, so the count stays at five.
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    // Rule: a send that cannot reach the backend shows the user's line marked failed, without the
    // marker; an empty answer adds no line
    @Test
    public void chatFailedSendShowsLineMarkedFailed() throws Exception {
        ScreenCarAcivity a = Robolectric.buildActivity(ScreenCarAcivity.class).setup().get();
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.screencar_recyclerview);
        // A refused connection makes the send fail, and the user's line is marked with its error
        // view.
        Event_URL.URL_ALL = closedPort();
        send(a, "卡罗拉");
        View mine = row(rv, "卡罗拉");
        assertEquals(View.VISIBLE, mine.findViewById(R.id.screen_chart_error).getVisibility());
        assertEquals(3, rv.getAdapter().getItemCount());

        // With an empty body the count stays at three, so neither the user's line nor a reply is
        // added.
        Event_URL.URL_ALL = replying("");
        send(a, "思域");
        answered();
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    // The detail fills name, price, specs, pager, on-sale types and chart, similar cars; share sends the name
    @Test
    public void detailShowsSeriesAndShares() throws Exception {
        ParticularsActivity a = detail("卡罗拉").setup().get();
        waitFor(() -> "卡罗拉".equals(text(a, R.id.particulars_carname)));
        assertEquals("指导价：10.98-15.98万", text(a, R.id.particulars_carmoney));
        assertEquals("1.2T", text(a, R.id.particulars_cardisplacement));
        assertEquals("CVT无级变速", text(a, R.id.particulars_carbox));
        assertEquals("紧凑型车", text(a, R.id.particulars_carstyle));
        // The counter is the 1-based current page over the total, so item 1 shows as 2/3.
        assertEquals("1/3", text(a, R.id.particulars_pagenum));
        ((ViewPager) a.findViewById(R.id.particulars_viewpager)).setCurrentItem(1);
        assertEquals("2/3", text(a, R.id.particulars_pagenum));
        RecyclerView types = (RecyclerView) a.findViewById(R.id.particulars_recycleview_horizontal);
        // The types adapter is filled from a reply, so the test waits for laid-out children before
        // reading them.
        waitFor(() -> types.getChildCount() > 0);
        assertEquals(3, types.getAdapter().getItemCount());
        assertEquals("卡罗拉 1.2T 先锋版", ((TextView) types.getChildAt(0).findViewById(R.id.particulars_rvitem_carTypeName)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.particulars_nodata).getVisibility());
        assertEquals(3, ((ColumnChartView) a.findViewById(R.id.chart)).getColumnChartData().getColumns().size());
        for (int id : new int[]{R.id.particulars_one_text_price, R.id.particulars_two_text_price, R.id.particulars_three_text_price}) {
            assertTrue(text(a, id).endsWith("万"));
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.particulars_love_three).getVisibility());

        a.findViewById(R.id.particulars_share).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        // The chooser wraps the share intent as EXTRA_INTENT, and that inner intent's EXTRA_TEXT
        // carries the series name.
        assertTrue(((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("卡罗拉"));
    }

    // Logged out, collect opens login; after logging in there, collect and uncollect toggle and show in MyCollectActivity
    @Test
    public void detailCollectAfterLoginTogglesCollection() throws Exception {
        ActivityController<ParticularsActivity> c = detail("凯美瑞").setup();
        ParticularsActivity a = c.get();
        waitFor(() -> "凯美瑞".equals(text(a, R.id.particulars_carname)));
        a.findViewById(R.id.particulars_no_collect).performClick();
        // While logged out, the uncollected icon opens LoginActivity instead of collecting.
        Intent login = next(a, LoginActivity.class);
        // The detail is paused and stopped as if covered by the login screen, then restarted below
        // so it resumes after login.
        c.pause().stop();
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((EditText) l.findViewById(R.id.login_phone)).setText(String.valueOf(13000000000L + System.nanoTime() % 1000000000L));
        l.findViewById(R.id.login_button).performClick();
        // LoginActivity finishes itself once login succeeds, so finishing marks completion.
        waitFor(l::isFinishing);
        c.restart().resume();
        View collect = a.findViewById(R.id.particulars_collect), noCollect = a.findViewById(R.id.particulars_no_collect);

        noCollect.performClick();
        waitFor(() -> collect.getVisibility() == View.VISIBLE && noCollect.getVisibility() == View.GONE);
        MyCollectActivity m = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView lv = (ListView) m.findViewById(R.id.my_collect_listView);
        waitFor(() -> lv.getChildCount() > 0);
        // Exactly one entry, the car collected just above.
        assertEquals(1, lv.getAdapter().getCount());
        assertEquals("凯美瑞", ((TextView) lv.getChildAt(0).findViewById(R.id.mycollect_text_title)).getText().toString());

        collect.performClick();
        waitFor(() -> noCollect.getVisibility() == View.VISIBLE && collect.getVisibility() == View.GONE);
        MyCollectActivity m2 = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        // mycollect_ll becomes visible once the collection is empty again.
        waitFor(() -> m2.findViewById(R.id.mycollect_ll).getVisibility() == View.VISIBLE);
    }

    // A closed port shows the error view; its retry fills the page
    @Test
    public void detailErrorViewRetryFillsPage() throws Exception {
        // The working base is kept so the retry can reach the server.
        String base = Event_URL.URL_ALL;
        Event_URL.URL_ALL = closedPort();
        ParticularsActivity a = detail("思域").setup().get();
        waitFor(() -> a.findViewById(R.id.particulars_error_rl).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.particulars_scroll).getVisibility());
        // Restored before the retry click so the retry's request succeeds.
        Event_URL.URL_ALL = base;
        a.findViewById(R.id.particulars_error_web_text).performClick();
        waitFor(() -> "思域".equals(text(a, R.id.particulars_carname)));
        assertEquals(View.GONE, a.findViewById(R.id.particulars_error_rl).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.particulars_scroll).getVisibility());
    }

    // The detail's "all types" link opens ParticularsNextAllActivity, which lists the series' types
    @Test
    public void allCarTypesListsSeriesTypes() throws Exception {
        ParticularsActivity a = detail("卡罗拉").setup().get();
        waitFor(() -> "卡罗拉".equals(text(a, R.id.particulars_carname)));
        a.findViewById(R.id.particulars_nextall).performClick();
        Intent i = next(a, ParticularsNextAllActivity.class);
        assertEquals("卡罗拉", i.getStringExtra("carSeriesName"));
        ParticularsNextAllActivity n = Robolectric.buildActivity(ParticularsNextAllActivity.class, i).setup().get();
        RecyclerView rv = (RecyclerView) n.findViewById(R.id.particulars_na_recyclerview);
        waitFor(() -> rv.getChildCount() > 0);
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = rv.getChildAt(0);
        assertEquals("卡罗拉 1.2T 先锋版", ((TextView) first.findViewById(R.id.particulars_na_rvitem_carTypeName)).getText().toString());
        assertEquals("（2023款）", ((TextView) first.findViewById(R.id.particulars_na_rvitem_year)).getText().toString());
        assertEquals("厂商指导价：10.21万", ((TextView) first.findViewById(R.id.particulars_na_rvitem_firmmoney)).getText().toString());
    }

    // Rule: an empty or unreadable answer leaves the types list empty
    @Test
    public void allCarTypesUnreadableAnswerListsNone() throws Exception {
        // The intent has no component; buildActivity supplies the activity class.
        Intent i = new Intent().putExtra("carSeriesName", "卡罗拉");
        for (String body : new String[]{"", "<html>error</html>"}) {
            Event_URL.URL_ALL = replying(body);
            ParticularsNextAllActivity n = Robolectric.buildActivity(ParticularsNextAllActivity.class, i).setup().get();
            // answered() waits until the reply has been handled before the adapter is checked.
            answered();
            // Neither body sets an adapter, so the list stays empty.
            assertNull(((RecyclerView) n.findViewById(R.id.particulars_na_recyclerview)).getAdapter());
        }
    }

    private static ActivityController<ParticularsActivity> detail(String name) {
        // Empty intro and image extras, so every field checked on the page comes from the server's
        // reply.
        Intent i = new Intent().putExtra("carSeriesName", name).putExtra("intro", "").putExtra("carImage", "");
        return Robolectric.buildActivity(ParticularsActivity.class, i);
    }

    private static void send(Activity a, String s) {
        ((EditText) a.findViewById(R.id.screen_et_message)).setText(s);
        a.findViewById(R.id.screen_tv_send).performClick();
    }

    /** The shown chat row whose visible line reads s (waits for it). */
    private static View row(RecyclerView rv, String s) throws Exception {
        // A one-element array lets the lambda pass the found row out.
        View[] found = new View[1];
        waitFor(() -> {
            for (int k = 0; k < rv.getChildCount(); k++) {
                View r = rv.getChildAt(k);
                // Each row has a left and a right text, and the visible side decides which one
                // holds the line.
                boolean left = r.findViewById(R.id.screen_chart_left).getVisibility() == View.VISIBLE;
                TextView t = (TextView) r.findViewById(left ? R.id.screen_chart_left_text : R.id.screen_chart_right_text);
                // The loop keeps going, so when several rows match, the last one laid out is
                // returned.
                if (s.equals(t.getText().toString())) found[0] = r;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
