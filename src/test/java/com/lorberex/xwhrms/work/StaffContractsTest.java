package com.lorberex.xwhrms.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.adapter.ContractListAdapter;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.other.common.network.InterfaceUrl;
import com.lorberex.xwhrms.work.model.ContractListModel;
import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StaffContractsTest extends AppTestBase {

    // ---- jobs ----

    @Test
    public void contractListShowsTheContractsAndOpensTheirPdf() {
        signIn("13800000001");
        ContractListActivity list = openList(3);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(showsText(rows, "劳动合同续签协议") && showsText(rows, "待签"));
        assertTrue(showsText(rows, "已签") && showsText(rows, "过期"));

        // the expired one only tells so
        rows.findViewHolderForAdapterPosition(indexOf(list, "203")).itemView.performClick();
        waitForToast("该合同已过期");
        assertNull(shadowOf(list).getNextStartedActivity());

        rows.findViewHolderForAdapterPosition(indexOf(list, "201")).itemView.performClick();
        PdfShowActivity pdf = next(list, PdfShowActivity.class);
        assertEquals("劳动合同续签协议", ((TextView) pdf.findViewById(R.id.title_bar)).getText().toString());
    }

    @Test
    public void pdfScreenShowsTheDownloadedPagesOfTheOriginalOrTheSignedFile() {
        signIn("13800000001");
        ContractListActivity list = openList(3);
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        rows.findViewHolderForAdapterPosition(indexOf(list, "201")).itemView.performClick();
        ViewPager unsigned = shownPager(next(list, PdfShowActivity.class));
        assertEquals(3, unsigned.getAdapter().getCount());   // the contract file has 3 pages
        assertTrue(showsText(unsigned, "第 1 页"));

        rows.findViewHolderForAdapterPosition(indexOf(list, "202")).itemView.performClick();
        ViewPager signed = shownPager(next(list, PdfShowActivity.class));
        assertEquals(2, signed.getAdapter().getCount());     // the signed file has 2 pages
    }

    @Test
    public void unsignedContractIsSignedWithADrawnSignature() {
        signIn("13800000001");
        grantStorage();
        ContractDetailActivity detail = openDetail(model(openList(3), "201"));
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl()
                .startsWith("file:///android_asset/pdf.html?http"));

        detail.findViewById(R.id.sign_sb).performClick();
        drawAndConfirm();
        waitForToast("签订成功");
        assertTrue(detail.isFinishing());

        ContractListModel now = model(openList(3), "201");   // as the server now lists it
        assertEquals(1, now.status);
        assertTrue(now.sign_contract_url.startsWith(server.baseUrl()));
        assertTrue(now.signature_img, now.signature_img.contains("/files/up"));   // the drawn one, uploaded
    }

    @Test
    public void signedContractIsDownloadedToTheDownloadFolder() throws IOException {
        signIn("13800000001");
        grantStorage();
        ContractListModel signed = model(openList(3), "202");
        ContractDetailActivity detail = openDetail(signed);
        TextView button = detail.findViewById(R.id.sign_sb);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        waitForToast("下载成功！");
        File saved = new File(Environment.getExternalStorageDirectory(), "示例下载/劳动合同.pdf");
        try (InputStream in = new URL(signed.sign_contract_url).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    // ---- rules ----

    @Test
    public void refreshAsksPageOneAndLoadMoreTheNextPageOnlyAfterRowsCameBack() throws IOException {
        signIn("13800000001");
        try (Recorder recorder = new Recorder(server.baseUrl())) {
            ContractListActivity list = openList(3);
            View layout = list.findViewById(R.id.refreshLayout);
            assertEquals(List.of(1), recorder.pages);

            pull(layout, false);   // rows came back: page 2
            assertEquals(List.of(1, 2), recorder.pages);
            assertEquals(3, rowsOf(list));   // page 2 is empty: nothing added, the page stays
            pull(layout, false);
            assertEquals(List.of(1, 2, 2), recorder.pages);

            pull(layout, true);   // refresh starts again at page 1 and replaces the rows
            assertEquals(List.of(1, 2, 2, 1), recorder.pages);
            assertEquals(3, rowsOf(list));
            pull(layout, false);
            assertEquals(List.of(1, 2, 2, 1, 2), recorder.pages);
        }
    }

    @Test
    public void noContractsShowTheEmptyViewAndLoadMoreStaysOnPageOne() throws IOException {
        signIn("13900000005");
        try (Recorder recorder = new Recorder(server.baseUrl())) {
            ContractListActivity list = openList(0);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            waitFor(() -> showsText(rows, "暂无数据"));

            pull(list.findViewById(R.id.refreshLayout), false);
            assertEquals(List.of(1, 1), recorder.pages);
            assertTrue(showsText(rows, "暂无数据"));
        }
    }

    @Test
    public void expiredContractCannotBeSigned() {
        signIn("13800000001");
        grantStorage();
        ContractDetailActivity detail = openDetail(model(openList(3), "203"));
        detail.findViewById(R.id.sign_sb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_tv).performClick();   // nothing drawn yet
        waitForToast("您尚未签字");
        assertTrue(dialog.isShowing());

        drawAndConfirm();
        waitForToast("该合同已过期");
        assertFalse(detail.isFinishing());
        assertEquals(2, model(openList(3), "203").status);
    }

    // ---- helpers ----

    /** Logs in and takes the screen the log-in routes to, so that later started screens are this test's. */
    private void signIn(String phone) {
        LoginActivity login = login(phone, "123456");
        Intent[] routed = new Intent[1];
        waitFor(() -> (routed[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), routed[0].getComponent().getClassName());
    }

    private ContractListActivity openList(int rows) {
        ContractListActivity list = open(ContractListActivity.class, null);
        RecyclerView view = list.findViewById(R.id.recycler_view);
        waitFor(() -> rowsOf(list) == rows && (rows == 0 || view.findViewHolderForAdapterPosition(rows - 1) != null));
        return list;
    }

    private static int rowsOf(ContractListActivity list) {
        return ((ContractListAdapter) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter()).getData().size();
    }

    private static ContractListModel model(ContractListActivity list, String id) {
        return ((ContractListAdapter) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter())
                .getData().get(indexOf(list, id));
    }

    private static int indexOf(ContractListActivity list, String id) {
        List<ContractListModel> data = ((ContractListAdapter) ((RecyclerView) list.findViewById(R.id.recycler_view))
                .getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (id.equals(data.get(i).id)) {
                return i;
            }
        }
        throw new AssertionError("no contract " + id);
    }

    private static ContractDetailActivity openDetail(ContractListModel model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractDetailActivity.class)
                .putExtra("model", new Gson().toJson(model));
        return open(ContractDetailActivity.class, intent);
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The pager PdfShowActivity puts on screen once the PDF is downloaded. */
    private static ViewPager shownPager(PdfShowActivity pdf) {
        ViewGroup root = pdf.findViewById(R.id.remote_pdf_root);
        waitFor(() -> root.getChildCount() == 1 && ((ViewPager) root.getChildAt(0)).getAdapter() != null
                && ((ViewPager) root.getChildAt(0)).getChildCount() > 0);
        return (ViewPager) root.getChildAt(0);
    }

    /** Draws a stroke on the shown signature dialog's pad with real touches, then taps 确定. */
    private static void drawAndConfirm() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View pad = dialog.findViewById(R.id.signature_pad);
        waitFor(() -> pad.getWidth() > 0);
        long start = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 20, 20, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(start, start + 16L * i, MotionEvent.ACTION_MOVE,
                    20 + 15 * i, 20 + 8 * i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + 200, MotionEvent.ACTION_UP, 170, 100, 0));
        dialog.findViewById(R.id.confirm_tv).performClick();
    }

    /** A pull down (refresh) or up (load more) with real touches on the refresh layout, then the answer. */
    private static void pull(View layout, boolean down) {
        float x = layout.getWidth() / 2f;
        float from = layout.getHeight() / 2f;
        float sign = down ? 1 : -1;
        float dp = layout.getResources().getDisplayMetrics().density;
        long start = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 16, MotionEvent.ACTION_MOVE, x, from + sign * 20 * dp, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 32, MotionEvent.ACTION_MOVE, x, from + sign * 90 * dp, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(start, start + 48, MotionEvent.ACTION_UP, x, from + sign * 90 * dp, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // the screen waits 500 ms
        waitFor(() -> OkGo.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sits between the app and the HR stand-in and keeps the page ("current") of each user_contract
     * request.
     */
    private static final class Recorder implements AutoCloseable {
        final List<Integer> pages = Collections.synchronizedList(new ArrayList<>());
        private final HttpServer http;
        private final String previous = InterfaceUrl.Base_url;

        Recorder(String target) throws IOException {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String origin = target.substring(0, target.indexOf("/hr/"));
            http.createContext("/", ex -> {
                byte[] body = ex.getRequestBody().readAllBytes();
                String path = ex.getRequestURI().toString();
                if (path.contains("user_contract")) {
                    pages.add(JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                            .getAsJsonObject().get("current").getAsInt());
                }
                HttpURLConnection c = (HttpURLConnection) new URL(origin + path).openConnection();
                c.setRequestMethod(ex.getRequestMethod());
                for (String h : Arrays.asList("token", "Content-Type")) {
                    String v = ex.getRequestHeaders().getFirst(h);
                    if (v != null) {
                        c.setRequestProperty(h, v);
                    }
                }
                if (body.length > 0) {
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = c.getResponseCode();
                byte[] answer;
                try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                    answer = in.readAllBytes();
                }
                ex.getResponseHeaders().set("Content-Type", c.getContentType());
                ex.sendResponseHeaders(code, answer.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(answer);
                }
            });
            http.start();
            InterfaceUrl.Base_url = "http://127.0.0.1:" + http.getAddress().getPort() + "/hr/";
        }

        @Override
        public void close() {
            InterfaceUrl.Base_url = previous;
            http.stop(0);
        }
    }
}
