/*
 * Drives the notice list screen as a logged-in staff user. It waits for the first page of four
 * notices and checks which titles show, then taps a row to reach the web page screen. It also
 * checks that pulling up for more and pulling down to refresh both leave the same four rows.
 */
package com.lorberex.xwhrms.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.other.common.activity.WebViewActivity;
import com.lorberex.xwhrms.other.common.network.InterfaceUrl;

import org.junit.Test;

public class NoticeListTest extends AppTestBase {

    @Test
    public void listsTheCompanyNoticesAndOpensOne() {
        login(STAFF, DEMO_PASSWORD);
        NoticeListActivity notices = open(NoticeListActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so the test waits for exactly four rows before asserting
        // on any text.
        waitFor(() -> rows(list) == 4);
        assertTrue(showsRow(list, "新版考勤管理制度发布"));
        // This title must not be among the rows shown on the first page.
        assertFalse(showsRow(list, "上海分公司办公地址变更通知"));

        tapRow(list, 0);
        WebViewActivity page = next(notices, WebViewActivity.class);
        // Row 0 opens a WebViewActivity whose title bar shows the notice title and whose WebView
        // loads the base info URL with the notice id appended, here 1.
        assertEquals("关于2025年国庆节放假安排的通知", ((TextView) page.findViewById(R.id.title_bar)).getText().toString());
        assertEquals(InterfaceUrl.Base_infor_url + "1", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void loadMoreAddsOnlyTheNextPageAndRefreshReloadsPageOne() {
        login(STAFF, DEMO_PASSWORD);
        NoticeListActivity notices = open(NoticeListActivity.class, null);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        waitFor(() -> rows(list) == 4);

        pullUp(notices, list);              // page 2 is empty: the four stay, none repeated
        settle();
        assertEquals(4, rows(list));
        // Refresh reloads page one and replaces the rows instead of appending them, so the count
        // is still four and a first-page title is still shown.
        pullDown(notices, list);
        settle();
        assertEquals(4, rows(list));
        assertTrue(showsRow(list, "公司年度体检安排"));
    }
}
