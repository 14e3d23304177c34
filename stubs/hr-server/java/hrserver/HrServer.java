// Stand-in for the HR backend that the app calls at InterfaceUrl.Base_url (the real one can't be had here).
package hrserver;

/*
 * Serves the InterfaceUrl paths under http://127.0.0.1:<port>/hr/ from in-memory state seeded from
 * /hr-seed.json on the class path (repeated slashes in a path count as one).
 *
 * Protocol: every answer is JSON {"result": int, "message": string, "data": ...}; 1 success, 0 failure
 * with a message the app shows, 1004 when a /v1/api/ path comes without a valid "token" header
 * (except v1/api/app/judge, which LauncherActivity calls before any log-in), 1008 for a disabled
 * user on the company, organization and address-list paths. /v1/openApi/ paths need no token.
 * POST bodies are JSON, GET parameters are in the query, the two uploads are multipart ("file").
 * Files (uploads, generated PDFs, the release file) are served by GET at /hr/files/<name>.
 *
 * Demo accounts (password 123456 for all):
 *   13800000001 张伟  staff (status 1), in two companies (department_ids 11,21), three contracts:
 *                     unsigned / signed / expired
 *   13800000002 李娜  new hire who hasn't started (is_flow false) -> EntryNotesActivity
 *   13800000003 王强  part-way through onboarding: now_step 2 (offer signed, entry data approved,
 *                     labour contract and rules still to sign)
 *   13800000004 赵敏  disabled staff: 1008 on the address-book paths
 * SMS codes are not sent: each is printed to this log ("HR SMS code ...") and kept 5 minutes.
 * The latest release of com.lorberex.xwhrms is 1.0.0 (the app's versionName), so no update at start.
 *
 * Review rule of submit_entry_data (applied at once): approved (approve_state 1, and the flow moves
 * from step 1 to step 2) when 姓名, 民族, 籍贯, 出生日期, 学历, 专业, 毕业院校, 身份证号 and both ID
 * photos are present and the ID number is 18 characters with a valid check character (GB 11643);
 * else rejected (approve_state -1) with the reason as remark. edit_auth refuses a change that fails it.
 *
 * change_step rule: only the user's current step may be sent, and only when it is done (0 offer
 * signed, 1 entry data approved, 2 labour contract signed, 3 every rule confirmed); finishing step 3
 * makes the user staff (status 1, is_flow false).
 */

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class HrServer {
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HrFiles files;
    private final HrStore store;
    private final Map<String, Function<HrStore.Req, HrStore.Reply>> routes = new HashMap<>();
    private final Gson gson = new Gson();

    private HrServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        files = new HrFiles(baseUrl());
        try (InputStream in = HrServer.class.getResourceAsStream("/hr-seed.json")) {
            if (in == null) throw new IOException("hr-seed.json is not on the class path");
            store = new HrStore(new String(in.readAllBytes(), StandardCharsets.UTF_8), files);
        }
        HrStore s = store;
        routes.put("v1/api/app/judge", s::judge);
        routes.put("v1/openApi/user/user_login", s::login);
        routes.put("v1/api/user/app_user_info", s::userInfo);
        routes.put("v1/openApi/phone/login/send_code", r -> s.sendCode("login", r));
        routes.put("v1/openApi/phone/forget/send_code", r -> s.sendCode("forget", r));
        routes.put("v1/openApi/phone/phone_send_code", r -> s.sendCode("phone", r));
        routes.put("v1/openApi/user/user_forget_pass", s::forgetPass);
        routes.put("v1/api/user/update_phone", s::updatePhone);
        routes.put("v1/api/user/edit_user", s::editUser);
        routes.put("v1/api/user/update_avatar", s::updateAvatar);
        routes.put("v1/openApi/aliyun/oss/uploadImage", s::uploadImage);
        routes.put("v1/api/entry/start_entry", s::startEntry);
        routes.put("v1/api/entry/entry_step", s::entryStep);
        routes.put("v1/api/entry/step_info", s::stepInfo);
        routes.put("v1/api/entry/change_step", s::changeStep);
        routes.put("v1/api/entry/submit_entry_data", s::submitEntry);
        routes.put("v1/api/entry/staff_info", s::staffInfo);
        routes.put("v1/api/user/auth_info", s::authInfo);
        routes.put("v1/api/user/edit_auth", s::editAuth);
        routes.put("v1/api/organization/app_company_list", s::companyList);
        routes.put("v1/api/organization/App_organization", s::organization);
        routes.put("v1/api/organization/organization_count", s::organizationCount);
        routes.put("v1/api/organization/address_list", s::addressList);
        routes.put("v1/api/company/findUser_id_list", s::userCompanies);
        routes.put("v1/api/staff/app_page_list", s::pageList);
        routes.put("v1/api/staff/app_staff_info", s::appStaffInfo);
        routes.put("v1/api/notice/notice_list", s::noticeList);
        routes.put("v1/api/contract/user_contract", s::userContract);
        routes.put("v1/api/contract/add_records", s::addRecords);
        routes.put("v1/api/contract/sign_contract", s::signContract);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts on 127.0.0.1 at that port (0 = a free one). */
    public static HrServer start(int port) {
        try {
            HrServer server = new HrServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/hr/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        files.deleteAll();
    }

    /** Expires every issued token (the next /v1/api/ call answers 1004). */
    public void forgetTokens() { synchronized (store) { store.forgetTokens(); } }

    /** The last SMS code made for that phone, or null. */
    public String lastCode(String phone) { synchronized (store) { return store.lastCode(phone); } }

    /** Changes the latest release of the app (e.g. "1.1.0", 2 = forced). */
    public void setLatestRelease(String version, int updateStatus) {
        synchronized (store) { store.setLatestRelease(version, updateStatus); }
    }

    /** Sets the review state of the user's latest entry data, as HR's own review would (e.g. 0 = waiting). */
    public void setApproveState(String phone, int approveState) {
        synchronized (store) { store.setApproveState(phone, approveState); }
    }

    /** Rewrites the unsigned PDF of every document, and of those made later, with that many pages (3 at start). */
    public void setDocPages(int pages) { synchronized (store) { store.setDocPages(pages); } }

    /** Deletes every served file, as a server that lost them: each file GET then answers 404. */
    public void dropFiles() { files.deleteAll(); }

    public static void main(String[] args) {
        HrServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server.files::deleteAll));
        System.out.println("HR backend stand-in at " + server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        System.out.println("HR " + ex.getRequestMethod() + " " + path);
        try {
            String p = path.startsWith("/hr/") ? path.substring(4) : null;
            if (p != null && p.startsWith("files/") && ex.getRequestMethod().equals("GET")) {
                serveFile(ex, URLDecoder.decode(p.substring(6), StandardCharsets.UTF_8));
                return;
            }
            Function<HrStore.Req, HrStore.Reply> route = p == null ? null : routes.get(p);
            if (route == null) {
                send(ex, 404, HrStore.fail("接口不存在"));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = type != null && type.startsWith("multipart/");
            HrStore.Reply reply;
            synchronized (store) {
                HrStore.User user = store.userByToken(ex.getRequestHeaders().getFirst("token"));
                if (user == null && p.startsWith("v1/api/") && !p.equals("v1/api/app/judge")) {
                    reply = new HrStore.Reply(HrStore.NO_TOKEN, "登录已失效，请重新登录", null);
                } else {
                    reply = route.apply(new HrStore.Req(query(ex.getRequestURI().getRawQuery()),
                            multipart ? new JsonObject() : json(body), user, multipart ? multipart(body, type) : null));
                }
            }
            send(ex, 200, reply);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, HrStore.fail("服务器错误"));
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path f = files.find(name);
        if (f == null) {
            send(ex, 404, HrStore.fail("文件不存在"));
            return;
        }
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".png") ? "image/png"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        write(ex, 200, Files.readAllBytes(f));
    }

    private void send(HttpExchange ex, int status, HrStore.Reply r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        String json = gson.toJson(HrStore.map("result", r.result(), "message", r.message(), "data", r.data()));
        write(ex, status, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void write(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            m.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The JSON object of the body; an empty object for an empty body or the literal null. */
    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The part named "file" of a multipart/form-data body, or null. */
    private static HrStore.Upload multipart(byte[] body, String type) {
        byte[] boundary = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, boundary, 0);
        while (pos >= 0) {
            int headEnd = indexOf(body, crlf2, pos);
            int next = headEnd < 0 ? -1 : indexOf(body, boundary, headEnd + 4);
            if (next < 0) return null;
            String head = new String(body, pos + boundary.length, headEnd - pos - boundary.length, StandardCharsets.UTF_8);
            if (head.matches("(?is).*name=\"file\".*")) {
                String name = head.matches("(?is).*filename=\"[^\"]*\".*") ? head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1") : "file";
                return new HrStore.Upload(name, Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            pos = next;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
