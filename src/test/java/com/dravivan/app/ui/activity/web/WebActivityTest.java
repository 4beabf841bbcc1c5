/*
 * Launches WebActivity with a URL and a title in its intent, then checks the title bar, the close
 * label on its right, the page loaded and that JavaScript is on. It then checks that the view's
 * client loads a link itself and that back walks the view's history before the screen finishes.
 */
package com.dravivan.app.ui.activity.web;

import android.content.Intent;
import android.webkit.WebView;

import com.dravivan.app.AppTestApp;
import com.dravivan.app.AppTestSupport;
import com.telvotra.app.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web screen shows the page it is given, under its title, and keeps links inside.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppTestApp.class)
public class WebActivityTest {

    private static final String PAGE = "http://127.0.0.1:8080/page/notice.html";
    private static final String LINK = "http://127.0.0.1:8080/page/rules.html";

    @Test
    public void pageAndTitleThenLinksStayInside() {
        // The extras use WebActivity's own key constants; the screen reads the page and title from
        // them.
        Intent intent = new Intent().putExtra(WebActivity.VALUE_URL, PAGE).putExtra(WebActivity.VALUE_TITLE, "活动说明");
        WebActivity web = AppTestSupport.launch(WebActivity.class, intent);
        assertEquals("活动说明", AppTestSupport.text(web, R.id.tv_bar_title));
        assertEquals("关闭", AppTestSupport.text(web, R.id.tv_bar_right));
        WebView view = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(PAGE, shadow.getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());

        // A link opens in the same view; back returns to the page, then leaves.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, LINK));
        // Returning true means the client took the link, and the last loaded URL shows it loaded
        // the link in the same view.
        assertEquals(LINK, shadow.getLastLoadedUrl());
        // The history as the browser keeps it (Robolectric's view keeps none of itself).
        shadow.pushEntryToHistory(PAGE);
        shadow.pushEntryToHistory(LINK);
        // With two entries in the history, the first back goes back once in the view and the
        // screen stays open.
        web.onBackPressed();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        // The second back finishes the screen.
        assertTrue(web.isFinishing());
    }
}
