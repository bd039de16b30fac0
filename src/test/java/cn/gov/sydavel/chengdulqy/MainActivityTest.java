/*
 * Robolectric tests drive MainActivity through its bottom tabs and home buttons, then check what
 * ends up in the fragment container and which Intents get started. Each test starts from a freshly
 * set-up activity. The tap helper clicks a view, drains the main looper and then reads the
 * fragment back from fl_main_container. Other helpers read a fragment's heading, its list view and
 * a row's text. Intent checks take the next started activity from the shadow and expect
 * WebviewActivity with "title" and "url" extras.
 */
package cn.gov.sydavel.chengdulqy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The five home-screen button ids, in the order that the titles and ids arrays in
     * homeButtonsOpenTheirPages match by index.
     */
    private static final int[] BUTTONS = {R.id.navigation_news, R.id.navigation_trend, R.id.navigation_video,
            R.id.navigation_knowledge, R.id.navigation_culture};
    /**
     * Kept alongside activity so that a test can call recreate and then swap in the new activity
     * instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        // setup runs the lifecycle through resume, so the home fragment is already attached when
        // each test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private Fragment tap(int tabId) {
        activity.findViewById(tabId).performClick();
        // A click only queues fragment transactions. Idling the main looper runs them, so the
        // container holds the new fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
    }

    private ListView list(Fragment f) {
        return (ListView) f.getView().findViewById(R.id.list_view);
    }

    private String heading(Fragment f) {
        return ((TextView) f.getView().findViewById(R.id.tv_title)).getText().toString();
    }

    private String rowText(ListView listView, int position) {
        // Passing no recycled view makes the adapter build a fresh row, so the text comes from the
        // adapter's data for that position.
        View row = listView.getAdapter().getView(position, null, listView);
        return ((TextView) row.findViewById(R.id.tv_list_item_text)).getText().toString();
    }

    @Test
    public void startShowsHomeTabSelectedWithItsButtons() {
        // There is no tap here, so setup alone must leave FragmentHome in the container.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
        assertTrue(f instanceof FragmentHome);
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
        assertFalse(activity.findViewById(R.id.tab_message).isSelected());
        for (int id : BUTTONS) {
            assertTrue(f.getView().findViewById(id).isShown());
        }
        assertEquals("本院新闻", ((TextView) f.getView().findViewById(R.id.navigation_news)).getText().toString());
    }

    @Test
    public void tabsShowTheirListsAndHomeComesBack() {
        // tabs, headings, counts and firstRows are parallel arrays indexed by i. For example, i=1
        // taps tab_bdcast and expects its list to hold 4 rows.
        int[] tabs = {R.id.tab_message, R.id.tab_bdcast, R.id.tab_public};
        String[] headings = {"信息服务", "信息宣传", "检务公开"};
        int[] counts = {11, 4, 3};
        String[] firstRows = {"律师接待预约", "本院动态", "职能职责"};
        for (int i = 0; i < tabs.length; i++) {
            Fragment f = tap(tabs[i]);
            assertTrue(f instanceof FragmentList);
            assertEquals(headings[i], heading(f));
            assertEquals(counts[i], list(f).getAdapter().getCount());
            assertEquals(firstRows[i], rowText(list(f), 0));
            // Only the tapped tab may be selected. For example, at i=2 tab_public is selected,
            // while tab_message and tab_bdcast are not.
            for (int tab : tabs) {
                assertEquals(tab == tabs[i], activity.findViewById(tab).isSelected());
            }
            assertFalse(activity.findViewById(R.id.tab_home).isSelected());
        }
        // Going back home must show the very same mFragmentHome instance, not a newly created one.
        assertSame(activity.mFragmentHome, tap(R.id.tab_home));
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void tappingTheSelectedTabChangesNothing() {
        Fragment f = tap(R.id.tab_bdcast);
        // This second click is not followed by an idle. executePendingTransactions returning false
        // shows that the click queued no transaction.
        activity.findViewById(R.id.tab_bdcast).performClick();
        assertFalse(activity.getSupportFragmentManager().executePendingTransactions());
        assertTrue(activity.findViewById(R.id.tab_bdcast).isSelected());
        assertSame(f, activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container));
    }

    @Test
    public void recreationShowsOnlyTheTabThatWasShowing() {
        tap(R.id.tab_message);
        // recreate gives a new activity object, so the field is replaced and later lookups go to
        // the rebuilt views.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one child view in the container means only the restored message list is present,
        // not also the home fragment's view.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fl_main_container)).getChildCount());
        assertEquals("信息服务", heading(activity.getSupportFragmentManager().findFragmentById(R.id.fl_main_container)));
        assertTrue(activity.findViewById(R.id.tab_message).isSelected());
        assertFalse(activity.findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void listFragmentIsMadeOnceAndReused() {
        // Leaving tab_public and coming back must give the same fragment object, with its heading
        // and its 3 rows intact.
        Fragment first = tap(R.id.tab_public);
        tap(R.id.tab_home);
        Fragment again = tap(R.id.tab_public);
        assertSame(first, again);
        assertEquals("检务公开", heading(again));
        assertEquals(3, list(again).getAdapter().getCount());
    }

    @Test
    public void homeButtonsOpenTheirPages() {
        String[] titles = {"本院新闻", "图片新闻", "检察新闻", "知识产权", "检察文化"};
        String[] ids = {"jcxw", "tpxw", "bydt1", "zwfzyf", "ddjcg"};
        View home = activity.mFragmentHome.getView();
        for (int i = 0; i < BUTTONS.length; i++) {
            home.findViewById(BUTTONS[i]).performClick();
            // getNextStartedActivity removes the Intent it returns, so each loop pass reads the
            // Intent from its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titles[i], intent.getStringExtra("title"));
            // The expected URL is a fixed prefix plus ids[i] between "./" and "/". For example,
            // i=2 ends in "./bydt1/".
            assertEquals("http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./"
                    + ids[i] + "/", intent.getStringExtra("url"));
        }
    }

    @Test
    public void listRowsOpenTheirPages() {
        ListView listView = list(tap(R.id.tab_message));
        // The view argument is null and both position and id are 0, which selects the first row of
        // the message list.
        listView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("律师接待预约", intent.getStringExtra("title"));
        assertEquals("https://wbjcy.jcy.org.cn/tyLawyer/user/login.jsp?cid=6", intent.getStringExtra("url"));

        listView = list(tap(R.id.tab_public));
        // Position 2 is the third and last of the public list's 3 rows.
        listView.performItemClick(null, 2, 2);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("典型案例", intent.getStringExtra("title"));
        assertEquals("http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./jwgk/dxal/",
                intent.getStringExtra("url"));
    }
}
