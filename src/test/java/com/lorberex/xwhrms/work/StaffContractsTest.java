/*
 * Exercises the staff contract screens against the test HR server. It covers the contract list
 * with its status labels, opening a contract's PDF, signing an unsigned contract with a drawn
 * signature, and downloading a signed one. It also checks which page numbers the list asks for on
 * pull-up and pull-down. The helpers read the list's state straight from its ContractListAdapter
 * and find contracts by id, not by row position. The paging tests put a Recorder proxy between the
 * app and the server by swapping InterfaceUrl.Base_url, so each requested page can be checked in
 * order; the Recorder must be closed to put that URL back.
 */
package com.lorberex.xwhrms.work;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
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
import com.lorberex.xwhrms.other.common.network.InterfaceUrl;
import com.lorberex.xwhrms.work.model.ContractListModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StaffContractsTest extends AppTestBase {

    // ---- jobs ----

    @Test
    public void contractListShowsTheContractsAndOpensTheirPdf() {
        nextIntent(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        ContractListActivity list = openList(3);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Each label is searched in the whole list, so these checks only prove that each status
        // appears in some row.
        assertTrue(showsText(rows, "劳动合同续签协议") && showsText(rows, "待签"));
        assertTrue(showsText(rows, "已签") && showsText(rows, "过期"));

        // the expired one only tells so
        rows.findViewHolderForAdapterPosition(indexOf(list, "203")).itemView.performClick();
        waitForToast("该合同已过期");
        assertNull(shadowOf(list).getNextStartedActivity());

        // Contract 201 opens the PDF screen, whose title bar carries the contract's name.
        rows.findViewHolderForAdapterPosition(indexOf(list, "201")).itemView.performClick();
        PdfShowActivity pdf = next(list, PdfShowActivity.class);
        assertEquals("劳动合同续签协议", ((TextView) pdf.findViewById(R.id.title_bar)).getText().toString());
    }

    @Test
    public void pdfScreenShowsTheDownloadedPagesOfTheOriginalOrTheSignedFile() {
        nextIntent(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        ContractListActivity list = openList(3);
        RecyclerView rows = list.findViewById(R.id.recycler_view);

        // 201 is the unsigned contract and 202 the signed one, so the differing page counts show
        // which file the PDF screen downloaded for each.
        rows.findViewHolderForAdapterPosition(indexOf(list, "201")).itemView.performClick();
        ViewPager unsigned = shownPdfPager(next(list, PdfShowActivity.class).findViewById(R.id.remote_pdf_root));
        assertEquals(3, unsigned.getAdapter().getCount());   // the contract file has 3 pages
        assertTrue(showsText(unsigned, "第 1 页"));

        rows.findViewHolderForAdapterPosition(indexOf(list, "202")).itemView.performClick();
        ViewPager signed = shownPdfPager(next(list, PdfShowActivity.class).findViewById(R.id.remote_pdf_root));
        assertEquals(2, signed.getAdapter().getCount());     // the signed file has 2 pages
    }

    @Test
    public void unsignedContractIsSignedWithADrawnSignature() {
        nextIntent(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        grantStorage();
        ContractDetailActivity detail = openDetail(model(openList(3), "201"));
        // The detail renders the PDF through the bundled pdf.html page, with the remote URL as its
        // query. The WebView must not let that file page read other origins.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl()
                .startsWith("file:///android_asset/pdf.html?http"));
        assertFalse(((WebView) detail.findViewById(R.id.web_view)).getSettings().getAllowUniversalAccessFromFileURLs());

        detail.findViewById(R.id.sign_sb).performClick();
        drawAndConfirm();
        waitForToast("签订成功");
        // A successful signing closes the detail screen.
        assertTrue(detail.isFinishing());

        ContractListModel now = model(openList(3), "201");   // as the server now lists it
        assertEquals(1, now.status);
        // After signing, the signed file is served from the test server's own base URL.
        assertTrue(now.sign_contract_url.startsWith(server.baseUrl()));
        assertTrue(now.signature_img, now.signature_img.contains("/files/up"));   // the drawn one, uploaded
    }

    @Test
    public void signedContractIsDownloadedToTheDownloadFolder() throws IOException {
        nextIntent(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        grantStorage();
        // 202 is already signed, so on its detail the same sign_sb button is visible and downloads
        // instead of signing.
        ContractListModel signed = model(openList(3), "202");
        ContractDetailActivity detail = openDetail(signed);
        TextView button = detail.findViewById(R.id.sign_sb);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        waitForToast("下载成功！");
        // The test expects this fixed folder and file name under external storage, and the saved
        // bytes must equal what sign_contract_url serves.
        File saved = new File(Environment.getExternalStorageDirectory(), "示例下载/劳动合同.pdf");
        try (InputStream in = new URL(signed.sign_contract_url).openStream()) {
            assertArrayEquals(in.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
    }

    // ---- rules ----

    @Test
    public void refreshAsksPageOneAndLoadMoreTheNextPageOnlyAfterRowsCameBack() throws IOException {
        nextIntent(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        try (Recorder recorder = new Recorder(server.baseUrl())) {
            ContractListActivity list = openList(3);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            // Opening the list asks for page 1 exactly once.
            assertEquals(List.of(1), recorder.pages);

            pullUp(list, rows);   // rows came back: page 2
            assertEquals(List.of(1, 2), recorder.pages);
            assertEquals(3, rowsOf(list));   // page 2 is empty: nothing added, the page stays
            pullUp(list, rows);
            // The page counter only moves on after a page that brought rows, so the empty page 2
            // is asked for again rather than page 3.
            assertEquals(List.of(1, 2, 2), recorder.pages);

            pullDown(list, rows);   // refresh starts again at page 1 and replaces the rows
            assertEquals(List.of(1, 2, 2, 1), recorder.pages);
            assertEquals(3, rowsOf(list));
            pullUp(list, rows);
            // Refresh reset the counter to 1, so the next load-more asks for 2 again.
            assertEquals(List.of(1, 2, 2, 1, 2), recorder.pages);
        }
    }

    @Test
    public void noContractsShowTheEmptyViewAndLoadMoreStaysOnPageOne() throws IOException {
        nextIntent(login(OTHER_STAFF, DEMO_PASSWORD), MainActivity.class);
        try (Recorder recorder = new Recorder(server.baseUrl())) {
            // With 0 expected rows, openList stops waiting as soon as the adapter is empty and
            // does not wait for any row to be bound.
            ContractListActivity list = openList(0);
            RecyclerView rows = list.findViewById(R.id.recycler_view);
            waitFor(() -> showsText(rows, "暂无数据"));

            pullUp(list, rows);
            // With no rows from page 1, load-more repeats page 1, and the empty view stays.
            assertEquals(List.of(1, 1), recorder.pages);
            assertTrue(showsText(rows, "暂无数据"));
        }
    }

    // ---- helpers ----

    private ContractListActivity openList(int rows) {
        ContractListActivity list = open(ContractListActivity.class, null);
        RecyclerView view = list.findViewById(R.id.recycler_view);
        // Waits for both the adapter size and the binding of the last row. Later
        // findViewHolderForAdapterPosition calls on those rows then do not return null.
        waitFor(() -> rowsOf(list) == rows && (rows == 0 || view.findViewHolderForAdapterPosition(rows - 1) != null));
        return list;
    }

    /** The contracts the list's adapter holds. */
    private static List<ContractListModel> contracts(ContractListActivity list) {
        // Assumes the RecyclerView's adapter is a ContractListAdapter; any other adapter makes
        // this cast throw ClassCastException.
        return ((ContractListAdapter) ((RecyclerView) list.findViewById(R.id.recycler_view)).getAdapter()).getData();
    }

    private static int rowsOf(ContractListActivity list) {
        return contracts(list).size();
    }

    private static ContractListModel model(ContractListActivity list, String id) {
        return contracts(list).get(indexOf(list, id));
    }

    private static int indexOf(ContractListActivity list, String id) {
        List<ContractListModel> data = contracts(list);
        for (int i = 0; i < data.size(); i++) {
            // Linear search by id, where the first match wins. A missing id fails the test with an
            // AssertionError rather than returning -1.
            if (id.equals(data.get(i).id)) {
                return i;
            }
        }
        throw new AssertionError("no contract " + id);
    }

    private static ContractDetailActivity openDetail(ContractListModel model) {
        // The detail screen takes its contract as the JSON string extra "model", so the list's
        // model is serialised with Gson.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContractDetailActivity.class)
                .putExtra("model", new Gson().toJson(model));
        return open(ContractDetailActivity.class, intent);
    }

    /** Draws on the pad of the shown signature dialog, then taps 确定. */
    private static void drawAndConfirm() {
        // Runs pending main-looper work first, so the signature dialog opened by the sign tap
        // exists before dialogRoot looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = dialogRoot();
        drawSignature(dialog);
        dialog.findViewById(R.id.confirm_tv).performClick();
    }

    /**
     * Sits between the app and the HR stand-in and keeps the page ("current") of each user_contract
     * request.
     */
    private static final class Recorder implements AutoCloseable {
        /**
         * Synchronized because the HttpServer handler thread appends while the test thread reads
         * and compares the list.
         */
        final List<Integer> pages = Collections.synchronizedList(new ArrayList<>());
        private final HttpServer http;
        /**
         * Captured when the Recorder is built, so close restores the base URL the app had before.
         */
        private final String previous = InterfaceUrl.Base_url;

        Recorder(String target) throws IOException {
            // Port 0 lets the system pick a free port, which is read back below to build the new
            // base URL; a backlog of 0 means the system default.
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String origin = target.substring(0, target.indexOf("/hr/"));
            http.createContext("/", ex -> {
                // The body is read in full first because it is used twice: once to read the page
                // number and once to forward it.
                byte[] body = ex.getRequestBody().readAllBytes();
                String path = ex.getRequestURI().toString();
                if (path.contains("user_contract")) {
                    // Only user_contract requests are recorded, and their JSON body must carry an
                    // integer "current" field or parsing fails.
                    pages.add(JsonParser.parseString(new String(body, StandardCharsets.UTF_8))
                            .getAsJsonObject().get("current").getAsInt());
                }
                HttpURLConnection c = (HttpURLConnection) new URL(origin + path).openConnection();
                c.setRequestMethod(ex.getRequestMethod());
                // Only the token and Content-Type headers are forwarded; any other request header
                // is dropped.
                for (String h : Arrays.asList("token", "Content-Type")) {
                    String v = ex.getRequestHeaders().getFirst(h);
                    if (v != null) {
                        c.setRequestProperty(h, v);
                    }
                }
                // Output is enabled only when there is a body, since setDoOutput(true) would turn
                // a GET into a POST.
                if (body.length > 0) {
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = c.getResponseCode();
                byte[] answer;
                // For status 400 and above getInputStream throws, so the error body is read from
                // getErrorStream and passed back with the same code.
                try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                    answer = in.readAllBytes();
                }
                ex.getResponseHeaders().set("Content-Type", c.getContentType());
                // The length is known in advance, so a fixed-length response is sent; for an empty
                // answer HttpServer takes 0 as chunked, and no bytes follow.
                ex.sendResponseHeaders(code, answer.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(answer);
                }
            });
            http.start();
            // Requests built from Base_url after this point go through the proxy until close.
            InterfaceUrl.Base_url = "http://127.0.0.1:" + http.getAddress().getPort() + "/hr/";
        }

        @Override
        public void close() {
            InterfaceUrl.Base_url = previous;
            // stop(0) gives exchanges still in progress no time to finish.
            http.stop(0);
        }
    }
}
