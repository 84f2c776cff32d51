/*
 * Exercises the me tab and the screens behind it, namely login, collections, profile editing and
 * system settings, under Robolectric, checking server-side effects through the inherited server
 * object. Login state lives in the app files userlogin.txt and userloginidnick.txt and in SPUtils
 * values that later screens read, so most tests first call logIn with a fresh number from
 * newPhone, which gives each test its own account. The collection list is driven by synthetic
 * touches: swipeOpen drags a row left, tap presses and releases with looper time in between, and
 * settle advances the main looper so that pending replies and posted work run. Server effects are
 * checked through server.user and server.feedbackOf, or by posting to the server directly.
 */
package com.belnenor.hxc;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belnenor.hxc.Ativity.IdeaActivity;
import com.belnenor.hxc.Ativity.LoginActivity;
import com.belnenor.hxc.Ativity.MainActivity;
import com.belnenor.hxc.Ativity.MeSetActivity;
import com.belnenor.hxc.Ativity.MyCollectActivity;
import com.belnenor.hxc.Ativity.NickNameActivity;
import com.belnenor.hxc.Ativity.ParticularsActivity;
import com.belnenor.hxc.Ativity.SetSexActivity;
import com.belnenor.hxc.Ativity.SystemSetActivity;
import com.belnenor.hxc.Ativity.UserTextActivity;
import com.belnenor.hxc.utils.Event_URL;
import com.belnenor.hxc.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** The me tab, login, my collections, profile and settings, against the backend stand-in. */
public class MeTest extends AppTestBase {

    @Test
    public void meTabSendsLoggedOutUsersToLogin() throws Exception {
        // Logged out, all three entries lead to login; after logIn, pausing and resuming lets the
        // tab pick up the new state, and from then on the avatar starts nothing.
        ActivityController<MainActivity> c = meTab();
        MainActivity main = c.get();
        assertEquals("未登录", text(main, R.id.nickname));
        for (int id : new int[]{R.id.my_collect, R.id.me_set, R.id.profile_image}) {
            main.findViewById(id).performClick();
            next(main, LoginActivity.class);
        }
        logIn(newPhone());
        c.pause().resume();
        main.findViewById(R.id.my_collect).performClick();
        next(main, MyCollectActivity.class);
        main.findViewById(R.id.me_set).performClick();
        next(main, MeSetActivity.class);
        main.findViewById(R.id.profile_image).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void loginFromMeTabSavesTheAccount() throws Exception {
        ActivityController<MainActivity> c = meTab();
        c.get().findViewById(R.id.profile_image).performClick();
        // The intent that the avatar click started is given to buildActivity, so LoginActivity
        // runs with whatever extras the me tab put in it.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, next(c.get(), LoginActivity.class)).setup().get();
        a.findViewById(R.id.login_agreement).performClick();
        UserTextActivity u = Robolectric.buildActivity(UserTextActivity.class, next(a, UserTextActivity.class)).setup().get();
        assertEquals("file:///android_asset/html/agreement.html",
                shadowOf((WebView) u.findViewById(R.id.uesrtext_webview)).getLastLoadedUrl());
        // Opening the asset shows that the page named in the URL is packaged; close releases the
        // stream.
        app().getAssets().open("html/agreement.html").close();

        String phone = newPhone();
        ((EditText) a.findViewById(R.id.login_phone)).setText(phone);
        a.findViewById(R.id.login_button).performClick();
        waitFor(a::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // userlogin.txt holds the flag 1, and userloginidnick.txt holds id#nick on one line.
        assertEquals("1", read("userlogin.txt"));
        String[] idNick = read("userloginidnick.txt").split("#");
        // split drops trailing empty strings, so a length of 2 also shows that the nick part is
        // not empty.
        assertEquals(2, idNick.length);
        assertEquals(phone, server.user(Long.parseLong(idNick[0])).get("phone"));
        // null is the default passed to SPUtils, so reading an empty string shows that the empty
        // value was actually written.
        assertEquals(phone, SPUtils.getString(app(), "Useriphone", null));
        assertEquals("", SPUtils.getString(app(), "Usernickname", null));
        assertEquals("", SPUtils.getString(app(), "Userimage", null));
        assertEquals("", SPUtils.getString(app(), "Usersex", null));
        c.pause().resume();
        // With no nickname set, the tab shows HXC and the phone from index 6 on; for 13800001234
        // that is HXC01234.
        assertEquals("HXC" + phone.substring(6), text(c.get(), R.id.nickname));
    }

    @Test // Rule: only 11 digits are sent
    public void loginRefusesPhonesThatAreNotElevenDigits() {
        // Ten digits is one short of 11: the toast shows, the screen stays open and no login file
        // is written.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.login_phone)).setText("1381234567");
        a.findViewById(R.id.login_button).performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(new File(app().getFilesDir(), "userlogin.txt").exists());
    }

    @Test
    public void myCollectionsListDeleteAndOpen() throws Exception {
        long id = logIn(newPhone());
        // Collections are made through the detail screen, and the list shows them in the order
        // they were collected.
        MyCollectActivity m = collections("卡罗拉", "思域", "汉");
        ListView list = (ListView) m.findViewById(R.id.my_collect_listView);

        swipeOpen(list, 1);
        // The delete action sits at the right edge of an opened row, hence a tap at width - 20 in
        // the row's middle.
        tap(list, list.getWidth() - 20, middle(list, 1)); // the delete item
        waitFor(() -> rows(list).equals(asList("卡罗拉", "汉")));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's list is fetched directly, with the id as a form field, to check that the
        // delete reached it.
        String onServer = post("user/userCollect.json", "id=" + id);
        assertFalse(onServer, onServer.contains("思域"));
        assertTrue(onServer, onServer.contains("汉"));

        // After the delete, row 1 holds what was the third car, and a tap near the left edge opens
        // it instead of deleting it.
        tap(list, 20, middle(list, 1)); // the row now showing 汉
        Intent detail = next(m, ParticularsActivity.class);
        assertEquals("汉", detail.getStringExtra("carSeriesName"));
    }

    @Test // Rule: the empty layout, for a user with none and after the last one is deleted
    public void myCollectionsEmptyLayout() throws Exception {
        logIn(newPhone());
        // A new user has no collections, so the empty layout shows and the list is gone.
        MyCollectActivity none = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        waitFor(() -> none.findViewById(R.id.mycollect_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.my_collect_listView).getVisibility());

        MyCollectActivity m = collections("凯美瑞");
        View empty = m.findViewById(R.id.mycollect_ll);
        ListView list = (ListView) m.findViewById(R.id.my_collect_listView);
        assertEquals(View.GONE, empty.getVisibility());
        swipeOpen(list, 0);
        // Deleting the only row has to switch back to the empty layout.
        tap(list, list.getWidth() - 20, middle(list, 0));
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test // Rule: a delete that fails (no network, or status false) lets the next one through
    public void myCollectionsDeleteAfterFailedOnes() throws Exception {
        long id = logIn(newPhone());
        MyCollectActivity m = collections("卡罗拉", "思域", "汉");
        ListView list = (ListView) m.findViewById(R.id.my_collect_listView);
        // The first delete goes to a closed port, the second gets a false status and the third
        // reaches the working server; the third must still succeed, so neither failure may block
        // later deletes.
        Event_URL.URL_ALL = closedPort();
        swipeOpen(list, 0);
        tap(list, list.getWidth() - 20, middle(list, 0));
        waitFor(() -> "网络加载失败".equals(ShadowToast.getTextOfLatestToast()));

        Event_URL.URL_ALL = replying("{\"status\":false}");
        swipeOpen(list, 0);
        tap(list, list.getWidth() - 20, middle(list, 0));    // 思域: status false
        answered();
        Event_URL.URL_ALL = server.base();
        swipeOpen(list, 0);
        tap(list, list.getWidth() - 20, middle(list, 0));    // 汉
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the last delete is checked on the server.
        assertFalse(post("user/userCollect.json", "id=" + id).contains("汉"));
    }

    @Test // The me tab shows the nickname
    public void profileSavesNicknameAndSex() throws Exception {
        long id = logIn(newPhone());
        ActivityController<MainActivity> main = meTab();
        main.get().findViewById(R.id.me_set).performClick();
        // MeSetActivity is built from the intent the me tab started, so it gets the same extras.
        ActivityController<MeSetActivity> c = Robolectric.buildActivity(MeSetActivity.class, next(main.get(), MeSetActivity.class)).setup();
        MeSetActivity s = c.get();
        // A new account shows an empty nickname and the prompt 请选择 for sex, and that prompt is
        // also passed on to SetSexActivity as select_sex.
        assertEquals("", text(s, R.id.meset_nickname));
        assertEquals("请选择", text(s, R.id.meset_sex));

        s.findViewById(R.id.meset_nickname_rl).performClick();
        Intent i = next(s, NickNameActivity.class);
        assertEquals("", i.getStringExtra("userNickname"));
        NickNameActivity n = Robolectric.buildActivity(NickNameActivity.class, i).setup().get();
        // Adding the id makes the nickname unique to this account and keeps spaces out of it,
        // since the nickname screen refuses them.
        String nick = "车友" + id;
        ((EditText) n.findViewById(R.id.me_set_nickname_edittext)).setText(nick);
        n.findViewById(R.id.me_set_nickname_button).performClick();
        waitFor(n::isFinishing);
        // Resuming the settings screen refreshes its fields, so they show the saved nickname.
        c.pause().resume();
        assertEquals(nick, text(s, R.id.meset_nickname));
        assertEquals(nick, server.user(id).get("nickName"));

        s.findViewById(R.id.meset_sex_rl).performClick();
        i = next(s, SetSexActivity.class);
        assertEquals("请选择", i.getStringExtra("select_sex"));
        SetSexActivity x = Robolectric.buildActivity(SetSexActivity.class, i).setup().get();
        x.findViewById(R.id.boy_rl).performClick();
        waitFor(x::isFinishing);
        c.pause().resume();
        assertEquals("男", text(s, R.id.meset_sex));
        assertEquals("男", server.user(id).get("sex"));

        // The me tab, resumed last, now shows the new nickname instead of the HXC default.
        main.pause().resume();
        assertEquals(nick, text(main.get(), R.id.nickname));
    }

    @Test // Rule: a nickname with a space (or none) is refused before sending
    public void nicknameWithSpaceIsRefused() throws Exception {
        // Logging in first means a refusal can only come from the input check; the server's
        // nickName must stay empty.
        long id = logIn(newPhone());
        Intent i = new Intent(app(), NickNameActivity.class).putExtra("userNickname", "");
        NickNameActivity n = Robolectric.buildActivity(NickNameActivity.class, i).setup().get();
        EditText edit = (EditText) n.findViewById(R.id.me_set_nickname_edittext);
        edit.setText("车 友");
        n.findViewById(R.id.me_set_nickname_button).performClick();
        assertEquals("不能包含特殊字符", ShadowToast.getTextOfLatestToast());
        edit.setText("");
        n.findViewById(R.id.me_set_nickname_button).performClick();
        assertEquals("您的昵称不能为空", ShadowToast.getTextOfLatestToast());
        // settle gives any request that was sent time to arrive before the test checks that
        // nothing changed.
        settle();
        assertFalse(n.isFinishing());
        assertEquals("", server.user(id).get("nickName"));
    }

    @Test // Rule: with no stored id, saving a nickname or a sex tells of the failure
    public void profileChangesWithoutStoredIdFail() throws Exception {
        // Without the id file both saves fail; each toast is checked right after its click, so it
        // comes before any network reply could.
        app().deleteFile("userloginidnick.txt");
        Intent i = new Intent(app(), NickNameActivity.class).putExtra("userNickname", "");
        NickNameActivity n = Robolectric.buildActivity(NickNameActivity.class, i).setup().get();
        ((EditText) n.findViewById(R.id.me_set_nickname_edittext)).setText("车友");
        n.findViewById(R.id.me_set_nickname_button).performClick();
        assertEquals("网络加载失败", ShadowToast.getTextOfLatestToast());
        // The reset keeps the second check from passing on the first screen's toast.
        ShadowToast.reset();
        i = new Intent(app(), SetSexActivity.class).putExtra("select_sex", "请选择");
        SetSexActivity x = Robolectric.buildActivity(SetSexActivity.class, i).setup().get();
        x.findViewById(R.id.girl_rl).performClick();
        assertEquals("网络加载失败", ShadowToast.getTextOfLatestToast());
        assertFalse(n.isFinishing() || x.isFinishing());
    }

    @Test
    public void settingsClearCacheFeedbackAndLogOut() throws Exception {
        long id = logIn(newPhone());
        File cache = app().getCacheDir();
        // 3 * 1024 * 1024 / 2 is 1572864 bytes, shown as 1.5 MB; after clearing, the size reads
        // 0.0 KB and the cache directory is empty.
        write(new File(cache, "img.bin"), 3 * 1024 * 1024 / 2);
        SystemSetActivity s = Robolectric.buildActivity(SystemSetActivity.class).setup().get();
        assertEquals("1.5 MB", text(s, R.id.data_clean));
        s.findViewById(R.id.clear_cache).performClick();
        assertEquals("0.0 KB", text(s, R.id.data_clean));
        assertEquals(0, cache.listFiles().length);

        s.findViewById(R.id.idea).performClick();
        IdeaActivity idea = Robolectric.buildActivity(IdeaActivity.class, next(s, IdeaActivity.class)).setup().get();
        // The id makes the text unique, and feedbackOf must return exactly this one entry.
        String words = "希望增加更多新能源车 " + id;
        ((EditText) idea.findViewById(R.id.ider_editText)).setText(words);
        idea.findViewById(R.id.ider_TiJiao).performClick();
        waitFor(idea::isFinishing);
        List<Map<String, Object>> stored = server.feedbackOf(id);
        assertEquals(1, stored.size());
        assertEquals(words, stored.get(0).get("content"));

        ActivityController<MainActivity> main = meTab();
        main.get().findViewById(R.id.system_set).performClick();
        SystemSetActivity s2 = Robolectric.buildActivity(SystemSetActivity.class, next(main.get(), SystemSetActivity.class)).setup().get();
        // While logged in, the log-out entry is visible, and clicking it finishes the settings
        // screen at once.
        assertEquals(View.VISIBLE, s2.findViewById(R.id.edit_login).getVisibility());
        s2.findViewById(R.id.edit_login).performClick();
        assertTrue(s2.isFinishing());
        main.pause().resume();
        assertEquals("未登录", text(main.get(), R.id.nickname));
        main.get().findViewById(R.id.my_collect).performClick();
        next(main.get(), LoginActivity.class);
        // A settings screen opened after log-out hides the entry.
        SystemSetActivity s3 = Robolectric.buildActivity(SystemSetActivity.class).setup().get();
        assertEquals(View.GONE, s3.findViewById(R.id.edit_login).getVisibility());
    }

    @Test // Rule: empty feedback is refused
    public void emptyFeedbackIsRefused() throws Exception {
        IdeaActivity idea = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        // Both empty and blank text are refused; resetting each round makes each check read its
        // own toast.
        for (String t : new String[]{"", "   "}) {
            ShadowToast.reset();
            ((EditText) idea.findViewById(R.id.ider_editText)).setText(t);
            idea.findViewById(R.id.ider_TiJiao).performClick();
            assertEquals("请输入意见再提交", ShadowToast.getTextOfLatestToast());
        }
        settle();
        assertFalse(idea.isFinishing());
    }

    // ---- helpers ----

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String newPhone() {
        // nanoTime modulo 10^10, zero-padded to 10 digits behind a leading 1, gives 11 digits;
        // nanoTime 123456789012345 gives 1 followed by 6789012345, that is 16789012345.
        return "1" + String.format("%010d", Math.abs(System.nanoTime()) % 10_000_000_000L);
    }

    /** Logs in through LoginActivity and returns the user id it stored. */
    private static long logIn(String phone) throws Exception {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.login_phone)).setText(phone);
        a.findViewById(R.id.login_button).performClick();
        waitFor(a::isFinishing);
        // The id is the part before # in userloginidnick.txt, read once the login screen has
        // finished.
        return Long.parseLong(read("userloginidnick.txt").split("#")[0]);
    }

    private static ActivityController<MainActivity> meTab() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // After setup the home tab is shown, so the me tab has to be clicked.
        c.get().findViewById(R.id.main_tab_me).performClick();
        return c;
    }

    /** Collects a series with the detail screen's collect button. */
    private static void collect(String car) throws Exception {
        Intent i = new Intent(app(), ParticularsActivity.class).putExtra("carSeriesName", car);
        ParticularsActivity p = Robolectric.buildActivity(ParticularsActivity.class, i).setup().get();
        // The collect button is clicked only after the loading view is gone, and the collected
        // marker turning visible shows the collect took effect.
        waitFor(() -> p.findViewById(R.id.particulars_loading).getVisibility() == View.GONE);
        p.findViewById(R.id.particulars_no_collect).performClick();
        waitFor(() -> p.findViewById(R.id.particulars_collect).getVisibility() == View.VISIBLE);
    }

    /** Collects the cars, then opens MyCollectActivity once both its replies show them. */
    private static MyCollectActivity collections(String... cars) throws Exception {
        for (String car : cars) {
            collect(car);
        }
        MyCollectActivity m = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        ListView list = (ListView) m.findViewById(R.id.my_collect_listView);
        // rows compares the laid-out titles, in order, to the cars given.
        waitFor(() -> rows(list).equals(asList(cars)));
        answered();
        return m;
    }

    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.mycollect_text_title)).getText().toString());
        }
        return out;
    }

    private static float middle(ListView list, int row) {
        View r = list.getChildAt(row);
        // Vertical centre of a laid-out row in list coordinates; a top of 96 and a bottom of 192
        // give 144.
        return (r.getTop() + r.getBottom()) / 2f;
    }

    private static void swipeOpen(ListView list, int row) {
        // Starts 20 in from the right edge and drags left by 200 in two moves, then lifts; settle
        // lets the row finish opening.
        float y = middle(list, row), x = list.getWidth() - 20;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_MOVE, x - 100, y);
        touch(list, MotionEvent.ACTION_MOVE, x - 200, y);
        touch(list, MotionEvent.ACTION_UP, x - 200, y);
        settle();
    }

    private static void tap(ListView list, float x, float y) {
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        settle(); // held past the tap timeout, as a finger is
        touch(list, MotionEvent.ACTION_UP, x, y);
        settle();
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now, with meta state 0; the event is recycled after
        // dispatch because obtain takes it from a shared pool.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** MyCollectActivity asks twice (onCreate and onStart); lets the second reply land too. */
    private static void settle() {
        // Advances the main looper's clock by 150 ms and runs everything due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    private static void write(File f, int bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
    }

    private static String read(String name) throws Exception {
        // Only the first line is read, the one where these login files keep their values.
        try (BufferedReader r = new BufferedReader(new InputStreamReader(app().openFileInput(name), "UTF-8"))) {
            return r.readLine();
        }
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + path).openConnection();
        // Writing a body turns the request into a POST carrying the form.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the Scanner return the whole body as one token; an empty body
            // makes next throw.
            return s.useDelimiter("\\A").next();
        }
    }
}
