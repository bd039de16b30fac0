/*
 * Checks the path from a list row to the page screen. It taps tab_bdcast in a MainActivity and
 * clicks the row at position 1. It then starts WebviewActivity with the Intent that click
 * produced, so the heading and the loaded URL come from that row's extras.
 */
package cn.gov.sydavel.chengdulqy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {
    @Test
    public void pageScreenShowsTitleAndLoadsUrl() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_bdcast).performClick();
        // Idling commits the tab's fragment, so list_view exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) main.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();

        // Building with the captured Intent makes getIntent in onCreate return the row's title and
        // url extras.
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        assertEquals("以案释法", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = (WebView) page.findViewById(R.id.web_view);
        // getLastLoadedUrl reports the string the WebView last received through loadUrl.
        assertEquals("http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./yasf/",
                shadowOf(webView).getLastLoadedUrl());
    }
}
