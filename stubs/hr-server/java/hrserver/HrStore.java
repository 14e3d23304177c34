// Stand-in for the HR backend's data and rules: in-memory state seeded from hr-seed.json (see HrServer for the protocol).
package hrserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/** All state and every rule; HrServer calls one method per path, holding this object's lock. */
class HrStore {
    static final String APP_ID = "com.lorberex.xwhrms";
    static final String[] STEP_NAMES = {"入职offer", "入职信息填写", "签订劳动合同", "公司制度查阅"};
    static final int NO_TOKEN = 1004, INVALID_USER = 1008;
    static final long CODE_MILLIS = 5 * 60 * 1000L;

    // Seeded records; field names are those of the seed file.
    static class Dept { String id, name, parent_id, logo; }
    static class User {
        String id, user_tel, password, user_name, name, img, email, gender, remark, position, dept_id,
                department_ids, group_id, signature_img, create_time;
        int age, status, now_step;
        boolean is_flow, disabled;
    }
    static class Group { String id, merchant_id, offer, contract; List<String> rules; }
    /** A document to sign: kind offer, contract or rule. */
    static class Doc {
        String id, user_id, kind, group_id, contract_name, effective_time, end_time, create_time,
                signature_img, contract_url, sign_contract_url;
        int status;
    }
    static class Entry {
        String id, user_id, real_name, id_card, nation, native_place, birthday, education, major,
                graduate_school, qualification, medical_certificate, resume, remark;
        List<String> id_photo = new ArrayList<>();
        int approve_state;
    }
    static class Notice { String news_id, merchant_id, title, top_time, create_date; Integer news_type; }
    static class Release { String identifier, version, update_describe, url; int update_status; }
    static class Seed {
        List<Dept> depts; List<User> users; List<Group> groups; List<Doc> docs; List<Entry> entries;
        List<Notice> notices; List<Release> releases;
    }
    record Code(String code, long until) {}
    record Upload(String name, byte[] bytes) {}
    /** One request: query parameters, JSON body (empty object when none), the token's user, a multipart file. */
    record Req(Map<String, String> query, JsonObject body, User user, Upload upload) {}
    record Reply(int result, String message, Object data) {}

    private final Gson gson = new Gson();
    private final HrFiles files;
    private final Seed db;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Map<String, Object>> views = new ArrayList<>();
    private final Random random = new Random();
    private int nextId = 1000;
    private int docPages = 3;

    HrStore(String seedJson, HrFiles files) {
        this.files = files;
        Matcher m = Pattern.compile("\\{files}([A-Za-z0-9._-]+\\.png)").matcher(seedJson);
        while (m.find()) files.write(m.group(1), HrFiles.png(m.group(1)));
        db = gson.fromJson(seedJson.replace("{files}", files.base), Seed.class);
        for (Doc d : db.docs) {
            d.contract_url = docPdf(d);
            if (d.status == 1) d.sign_contract_url = signedPdf(d);
        }
        for (User u : db.users) if (u.group_id != null) createFlowDocs(u);
        for (Release r : db.releases) r.url = releaseFile(r);
    }

    // ---- test hooks ----
    void forgetTokens() { tokens.clear(); }

    String lastCode(String phone) { return lastCodes.get(phone); }

    void setLatestRelease(String version, int updateStatus) {
        Release r = release(APP_ID);
        r.version = version;
        r.update_status = updateStatus;
        r.url = releaseFile(r);
    }

    void setApproveState(String phone, int approveState) { entryOf(byPhone(phone)).approve_state = approveState; }

    void setDocPages(int pages) {
        docPages = pages;
        for (Doc d : db.docs) d.contract_url = docPdf(d);
    }

    User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    // ---- app and account ----
    Reply judge(Req r) {
        Release rel = release(str(r.body, "identifier"));
        if (rel == null) return fail("未找到该应用");
        if (compareVersions(rel.version, str(r.body, "version")) <= 0) return fail("已是最新版本");
        return ok("发现新版本", map("update_describe", rel.update_describe,
                "url", rel.url, "update_status", rel.update_status));
    }

    Reply login(Req r) {
        String account = str(r.body, "user_name"), password = str(r.body, "password");
        if (blank(account) || blank(password)) return fail("请输入账号和密码");
        User u = byPhone(account);
        if (u == null || !password.equals(u.password)) return fail("账号或密码错误");
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        return ok("登录成功", map("access_token", token));
    }

    Reply userInfo(Req r) { return ok("成功", userView(r.user)); }

    /** purpose: login, forget or phone. */
    Reply sendCode(String purpose, Req r) {
        String phone = str(r.body, "phone");
        if (!isMobile(phone)) return fail("请输入正确的手机号");
        User owner = byPhone(phone);
        if (owner == null) return fail("该手机号未注册");
        if (purpose.equals("phone") && r.user != null && owner != r.user) return fail("只能向当前绑定的手机号发送验证码");
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + phone, new Code(code, System.currentTimeMillis() + CODE_MILLIS));
        lastCodes.put(phone, code);
        // No SMS goes out in this stub, though the reply says the code was sent: the code is only
        // printed to standard output and kept in lastCodes, where tests read it back through
        // lastCode.
        System.out.println("HR SMS code " + code + " for " + phone + " (" + purpose + ")");
        return ok("验证码已发送", null);
    }

    Reply forgetPass(Req r) {
        String phone = str(r.body, "user_tel"), pass = str(r.body, "user_pass");
        User u = byPhone(phone);
        if (u == null) return fail("该手机号未注册");
        if (pass == null || pass.length() < 6) return fail("密码长度不能少于6位");
        if (!takeCode("forget", phone, str(r.body, "code"))) return fail("验证码错误或已过期");
        u.password = pass;
        return ok("密码修改成功", null);
    }

    Reply updatePhone(Req r) {
        String old = str(r.body, "phone"), fresh = str(r.body, "user_tel");
        if (!Objects.equals(old, r.user.user_tel)) return fail("原手机号不正确");
        if (!isMobile(fresh)) return fail("请输入正确的新手机号");
        if (byPhone(fresh) != null) return fail("该手机号已被注册");
        if (!takeCode("phone", old, str(r.body, "code"))) return fail("验证码错误或已过期");
        r.user.user_tel = fresh;
        return ok("修改成功", null);
    }

    Reply editUser(Req r) {
        User u = r.user;
        String gender = str(r.body, "gender");
        if (gender != null && !gender.equals("0") && !gender.equals("1")) return fail("性别参数错误");
        if (r.body.has("user_name")) u.user_name = str(r.body, "user_name");
        if (r.body.has("email")) u.email = str(r.body, "email");
        if (r.body.has("img")) u.img = str(r.body, "img");
        if (r.body.has("remark")) u.remark = str(r.body, "remark");
        if (gender != null) u.gender = gender;
        if (r.body.has("age")) u.age = r.body.get("age").getAsInt();
        return ok("修改成功", userView(u));
    }

    Reply updateAvatar(Req r) {
        if (r.upload == null) return fail("请选择图片");
        r.user.img = files.store(r.upload.name, r.upload.bytes);
        return ok("头像已更新", map("name", r.upload.name, "fullUri", r.user.img));
    }

    Reply uploadImage(Req r) {
        if (r.upload == null) return fail("请选择文件");
        return ok("上传成功", map("name", r.upload.name, "fullUri", files.store(r.upload.name, r.upload.bytes)));
    }

    // ---- onboarding ----
    Reply startEntry(Req r) {
        User u = r.user;
        if (u.status == 1) return fail("您已完成入职");
        if (u.group_id == null) return fail("没有待办的入职流程");
        if (!u.is_flow) {
            u.is_flow = true;
            u.now_step = 0;
        }
        return ok("已开始入职", map("now_step", u.now_step));
    }

    Reply entryStep(Req r) {
        User u = r.user;
        if (u.group_id == null) return fail("没有入职流程");
        Entry e = entryOf(u);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < STEP_NAMES.length; i++) {
            list.add(map("group_id", u.group_id, "name", STEP_NAMES[i], "step", i, "is_now_step", i == u.now_step,
                    "entry_data", i == 1 && e != null ? map("id", e.id, "approve_state", e.approve_state, "remark", e.remark) : null));
        }
        return ok("成功", map("now_step", u.now_step, "list", list));
    }

    Reply stepInfo(Req r) {
        User u = r.user;
        if (u.group_id == null) return fail("没有入职流程");
        switch (String.valueOf(r.query.get("step"))) {
            case "0": return ok("成功", List.of(docView(flowDoc(u, "offer", group(u).offer))));
            case "2": return ok("成功", List.of(docView(flowDoc(u, "contract", group(u).contract))));
            case "3": return ok("成功", group(u).rules.stream().map(n -> docView(flowDoc(u, "rule", n))).collect(Collectors.toList()));
            default: return fail("步骤参数错误");
        }
    }

    /** Moves the user from the sent step to the next, only when the sent step is the current one and done. */
    Reply changeStep(Req r) {
        User u = r.user;
        int step;
        try {
            step = Integer.parseInt(r.query.get("step"));
        } catch (NumberFormatException e) {
            return fail("步骤参数错误");
        }
        if (u.status == 1 || u.now_step >= STEP_NAMES.length) return fail("入职流程已完成");
        if (!u.is_flow) return fail("尚未开始入职流程");
        if (!Objects.equals(r.query.get("group_id"), u.group_id)) return fail("入职流程不匹配");
        if (step != u.now_step) return fail("请先完成第" + (u.now_step + 1) + "步：" + STEP_NAMES[u.now_step]);
        String why = stepBlocker(u, step);
        if (why != null) return fail(why);
        u.now_step++;
        if (u.now_step == STEP_NAMES.length) {
            u.status = 1;
            u.is_flow = false;
            u.name = "正式员工";
        }
        return ok(u.status == 1 ? "入职流程已完成" : "已进入下一步", map("now_step", u.now_step));
    }

    private String stepBlocker(User u, int step) {
        Group g = group(u);
        switch (step) {
            case 0: return flowDoc(u, "offer", g.offer).status == 1 ? null : "请先签收入职offer";
            case 1: Entry e = entryOf(u); return e != null && e.approve_state == 1 ? null : "入职资料尚未审核通过";
            case 2: return flowDoc(u, "contract", g.contract).status == 1 ? null : "请先签订劳动合同";
            default: return g.rules.stream().allMatch(n -> flowDoc(u, "rule", n).status == 1) ? null : "您尚有未确认的公司制度";
        }
    }

    /** Stores the entry data (a new record, or in place of the sent id's) and reviews it at once (rule in HrServer's header). */
    Reply submitEntry(Req r) {
        User u = r.user;
        Entry current = entryOf(u);
        if (current != null && current.approve_state == 1) return fail("入职资料已审核通过，无需重新提交");
        String id = str(r.body, "id");
        if (id != null) {
            Entry old = db.entries.stream().filter(x -> x.id.equals(id) && x.user_id.equals(u.id)).findFirst().orElse(null);
            if (old == null) return fail("入职资料不存在");
            db.entries.remove(old);
        }
        Entry e = new Entry();
        e.id = id != null ? id : newId();
        e.user_id = u.id;
        fillEntry(e, r.body);
        e.real_name = str(r.body, "real_name");
        e.id_card = str(r.body, "id_card");
        db.entries.add(e);
        e.remark = review(e);
        e.approve_state = e.remark == null ? 1 : -1;
        if (e.approve_state == 1 && u.is_flow && u.now_step == 1) u.now_step = 2;
        return ok(e.remark == null ? "审核通过" : "审核未通过：" + e.remark,
                map("id", e.id, "approve_state", e.approve_state, "remark", e.remark));
    }

    Reply staffInfo(Req r) {
        String id = r.query.get("id");
        Entry e = id == null ? entryOf(r.user) : db.entries.stream().filter(x -> x.id.equals(id)).findFirst().orElse(null);
        return e == null ? fail("暂无入职资料") : ok("成功", e);
    }

    /** The user's entry data; the non-name fields also come nested in info as a JSON string. */
    Reply authInfo(Req r) {
        Entry e = entryOf(r.user);
        if (e == null) return fail("暂无入职资料");
        JsonObject o = gson.toJsonTree(e).getAsJsonObject();
        Map<String, Object> info = map("nation", e.nation, "native_place", e.native_place, "birthday", e.birthday,
                "education", e.education, "major", e.major, "graduate_school", e.graduate_school, "id_photo", e.id_photo,
                "qualification", e.qualification, "medical_certificate", e.medical_certificate, "resume", e.resume);
        o.addProperty("info", gson.toJson(info));
        return ok("成功", o);
    }

    /** Changes the verified data; a change that would fail the review is refused. */
    Reply editAuth(Req r) {
        Entry e = entryOf(r.user);
        if (e == null) return fail("暂无入职资料");
        String userId = str(r.body, "user_id");
        if (userId != null && !userId.equals(r.user.id)) return fail("只能修改本人的认证信息");
        Entry c = gson.fromJson(gson.toJson(e), Entry.class);
        if (r.body.has("real_name")) c.real_name = str(r.body, "real_name");
        if (r.body.has("id_card")) c.id_card = str(r.body, "id_card");
        if (r.body.has("info") && r.body.get("info").isJsonObject()) fillEntry(c, r.body.getAsJsonObject("info"));
        String why = review(c);
        if (why != null) return fail(why);
        db.entries.set(db.entries.indexOf(e), c);
        return ok("修改成功", null);
    }

    // ---- organisation ----
    Reply companyList(Req r) {
        if (r.user.disabled) return invalidUser();
        return ok("成功", companiesOf(r.query.get("ids")));
    }

    Reply userCompanies(Req r) {
        if (r.user.disabled) return invalidUser();
        return ok("成功", companiesOf(r.user.department_ids));
    }

    Reply organization(Req r) {
        if (r.user.disabled) return invalidUser();
        Dept d = dept(r.query.get("dept_id"));
        if (d == null) return fail("部门不存在");
        return ok("成功", children(d).stream().map(this::node).collect(Collectors.toList()));
    }

    Reply organizationCount(Req r) {
        if (r.user.disabled) return invalidUser();
        Dept d = dept(r.query.get("merchant_id"));
        if (d == null || d.parent_id != null) return fail("公司不存在");
        return ok("成功", List.of(node(d)));
    }

    Reply addressList(Req r) {
        if (r.user.disabled) return invalidUser();
        JsonObject q = obj(r.body, "data");
        Dept d = dept(str(q, "dept_id"));
        if (d == null) return fail("部门不存在");
        return ok("成功", page(staffIn(d, str(q, "mess")), r.body));
    }

    Reply pageList(Req r) {
        JsonObject q = obj(r.body, "data");
        String merchant = blank(str(q, "merchant_id")) ? company(dept(r.user.dept_id)).id : str(q, "merchant_id");
        Dept d = dept(blank(str(q, "department_value")) ? merchant : str(q, "department_value"));
        if (d == null || !company(d).id.equals(merchant)) return fail("部门不存在");
        return ok("成功", page(staffIn(d, str(q, "mess")), r.body));
    }

    Reply appStaffInfo(Req r) {
        User u = user(r.query.get("user_id"));
        String merchant = r.query.get("merchant_id");
        if (u == null || (!blank(merchant) && !company(dept(u.dept_id)).id.equals(merchant))) return fail("该员工不存在");
        return ok("成功", userView(u));
    }

    Reply noticeList(Req r) {
        String merchant = str(obj(r.body, "data"), "merchant_id");
        String m = blank(merchant) ? company(dept(r.user.dept_id)).id : merchant;
        List<Notice> list = db.notices.stream().filter(n -> n.merchant_id.equals(m))
                .sorted(Comparator.comparing((Notice n) -> n.top_time == null ? "" : n.top_time)
                        .thenComparing(n -> n.create_date).reversed())
                .collect(Collectors.toList());
        return ok("成功", page(list, r.body));
    }

    // ---- contracts ----
    Reply userContract(Req r) {
        List<Object> list = db.docs.stream().filter(d -> d.user_id.equals(r.user.id) && d.kind.equals("contract"))
                .sorted(Comparator.comparing((Doc d) -> d.create_time).reversed())
                .map(this::docView).collect(Collectors.toList());
        return ok("成功", page(list, r.body));
    }

    Reply addRecords(Req r) {
        Doc d = ownDoc(r.user, r.query.get("contract_id"));
        if (d == null) return fail("合同不存在");
        views.add(map("contract_id", d.id, "user_id", r.user.id, "time", now()));
        return ok("已记录", null);
    }

    /** Signs the offer, contract or rule: status 1, a signed PDF, and the signature kept as the user's. */
    Reply signContract(Req r) {
        Doc d = ownDoc(r.user, str(r.body, "id"));
        String sign = str(r.body, "signature_img");
        if (d == null) return fail("合同不存在");
        if (blank(sign)) return fail("请先签名");
        if (statusOf(d) == 2) return fail("该合同已过期");
        d.status = 1;
        d.signature_img = sign;
        d.sign_contract_url = signedPdf(d);
        r.user.signature_img = sign;
        return ok("签订成功", docView(d));
    }

    // ---- helpers ----
    /**
     * Review rule: every required field present (姓名, 民族, 籍贯, 出生日期, 学历, 专业, 毕业院校,
     * 身份证号, both ID photos) and a valid 18-character ID number; returns the reason or null.
     */
    static String review(Entry e) {
        String[][] required = {{e.real_name, "姓名"}, {e.nation, "民族"}, {e.native_place, "籍贯"},
                {e.birthday, "出生日期"}, {e.education, "学历"}, {e.major, "专业"}, {e.graduate_school, "毕业院校"},
                {e.id_card, "身份证号"}};
        List<String> missing = Arrays.stream(required).filter(f -> blank(f[0])).map(f -> f[1]).collect(Collectors.toList());
        if (e.id_photo == null || e.id_photo.stream().filter(p -> !blank(p)).count() < 2) missing.add("身份证正反面照片");
        if (!missing.isEmpty()) return "缺少" + String.join("、", missing);
        return validIdCard(e.id_card) ? null : "身份证号码无效";
    }

    /** 17 digits and the ISO 7064 MOD 11-2 check character (0-9 or X). */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private void fillEntry(Entry e, JsonObject b) {
        for (String k : new String[]{"nation", "native_place", "birthday", "education", "major", "graduate_school",
                "qualification", "medical_certificate", "resume"}) {
            if (b.has(k)) {
                try {
                    Entry.class.getDeclaredField(k).set(e, str(b, k));
                } catch (ReflectiveOperationException x) {
                    throw new IllegalStateException(x);
                }
            }
        }
        if (b.has("id_photo") && b.get("id_photo").isJsonArray()) {
            e.id_photo = new ArrayList<>();
            for (JsonElement p : b.getAsJsonArray("id_photo")) if (!p.isJsonNull()) e.id_photo.add(p.getAsString());
        }
    }

    private Map<String, Object> userView(User u) {
        Dept d = dept(u.dept_id), c = company(d);
        return map("user_name", u.user_name, "name", u.name, "img", u.img, "logo", c.logo,
                "email", u.email, "gender", u.gender, "age", u.age, "remark", u.remark, "user_tel", u.user_tel,
                "position", u.position, "status", u.status, "is_flow", u.is_flow,
                "department_ids", u.department_ids, "merchant_id", c.id, "signature_img", u.signature_img,
                "department", map("department_name", d.name, "company_name", c.name));
    }

    private Map<String, Object> staffRow(User u) {
        Dept d = dept(u.dept_id), c = company(d);
        return map("id", u.id, "user_id", u.id, "name", u.name, "img", u.img, "user_name", u.user_name,
                "user_tel", u.user_tel, "position", u.position, "email", u.email, "department_value", d.id,
                "department_name", d.name, "merchant_id", c.id, "merchant_name", c.name, "create_time", u.create_time);
    }

    private Map<String, Object> docView(Doc d) {
        User u = user(d.user_id);
        return map("id", d.id, "user_id", d.user_id, "merchant_id", company(dept(u.dept_id)).id, "group_id", d.group_id,
                "now_step", u.now_step, "name", u.user_name, "contract_name", d.contract_name,
                "effective_time", d.effective_time, "create_time", d.create_time, "status", statusOf(d),
                "signature_img", d.signature_img, "contract_url", d.contract_url, "sign_contract_url", d.sign_contract_url);
    }

    /** BookListModel: a department with its staff count and its sub-departments. */
    private Map<String, Object> node(Dept d) {
        List<Object> kids = children(d).stream().map(this::node).collect(Collectors.toList());
        return map("dept_id", d.id, "title", d.name, "amount", String.valueOf(staffIn(d, null).size()),
                "isLast", kids.isEmpty(), "children", kids);
    }

    /** Staff (status 1) of the department and its sub-departments whose name or phone contains mess. */
    private List<Object> staffIn(Dept root, String mess) {
        return db.users.stream().filter(u -> u.status == 1 && within(dept(u.dept_id), root))
                .filter(u -> blank(mess) || u.user_name.contains(mess) || u.user_tel.contains(mess))
                .map(this::staffRow).collect(Collectors.toList());
    }

    private List<Object> companiesOf(String ids) {
        if (ids == null) return List.of();
        return Arrays.stream(ids.split(",")).map(s -> dept(s.trim())).filter(Objects::nonNull).map(this::company).distinct()
                .map(c -> map("dept_id", c.id, "dept_name", c.name)).collect(Collectors.toList());
    }

    private Map<String, Object> page(List<?> all, JsonObject b) {
        int current = Math.max(1, b.has("current") ? b.get("current").getAsInt() : 1);
        int size = b.has("size") && b.get("size").getAsInt() > 0 ? b.get("size").getAsInt() : 10;
        int from = Math.min(all.size(), (current - 1) * size), to = Math.min(all.size(), from + size);
        return map("records", all.subList(from, to));
    }

    /** The user's document of that kind and name in their onboarding group. */
    private Doc flowDoc(User u, String kind, String name) {
        return db.docs.stream().filter(d -> d.user_id.equals(u.id) && d.kind.equals(kind)
                && Objects.equals(d.group_id, u.group_id) && d.contract_name.equals(name)).findFirst().orElse(null);
    }

    private void createFlowDocs(User u) {
        Group g = group(u);
        List<String[]> wanted = new ArrayList<>(List.of(new String[]{"offer", g.offer}, new String[]{"contract", g.contract}));
        for (String rule : g.rules) wanted.add(new String[]{"rule", rule});
        for (String[] w : wanted) {
            if (flowDoc(u, w[0], w[1]) != null) continue;
            Doc d = new Doc();
            d.id = newId();
            d.user_id = u.id;
            d.kind = w[0];
            d.group_id = g.id;
            d.contract_name = w[1];
            d.effective_time = LocalDate.now().toString();
            d.create_time = now();
            d.contract_url = docPdf(d);
            db.docs.add(d);
        }
    }

    private String docPdf(Doc d) {
        User u = user(d.user_id);
        return files.write("doc-" + d.id + ".pdf", HrFiles.pdf(d.contract_name, List.of("编号：" + d.id,
                "甲方：" + company(dept(u.dept_id)).name, "乙方：" + u.user_name, "生效日期：" + d.effective_time), docPages));
    }

    private String signedPdf(Doc d) {
        User u = user(d.user_id);
        return files.write(files.unique("signed-" + d.id, ".pdf"), HrFiles.pdf(d.contract_name + "（已签署）", List.of(
                "编号：" + d.id, "甲方：" + company(dept(u.dept_id)).name, "乙方：" + u.user_name,
                "签署时间：" + now(), "签名：" + d.signature_img), 2));
    }

    private String releaseFile(Release r) {
        return files.write("xwhrms-" + r.version + ".apk",
                ("release " + r.version + " of " + r.identifier + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** 2 (expired) once the end date has passed, else the stored 0 (unsigned) or 1 (signed). */
    private static int statusOf(Doc d) {
        return d.end_time != null && LocalDate.parse(d.end_time).isBefore(LocalDate.now()) ? 2 : d.status;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(num(x, i), num(y, i));
            if (c != 0) return c;
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private boolean takeCode(String purpose, String phone, String code) {
        Code c = codes.get(purpose + ":" + phone);
        if (c == null || code == null || !c.code.equals(code) || c.until < System.currentTimeMillis()) return false;
        codes.remove(purpose + ":" + phone);
        return true;
    }

    private Entry entryOf(User u) {
        Entry last = null;
        for (Entry e : db.entries) if (e.user_id.equals(u.id)) last = e;
        return last;
    }

    private Doc ownDoc(User u, String id) {
        return db.docs.stream().filter(d -> d.id.equals(id) && d.user_id.equals(u.id)).findFirst().orElse(null);
    }

    private boolean within(Dept d, Dept root) {
        for (Dept x = d; x != null; x = dept(x.parent_id)) if (x == root) return true;
        return false;
    }

    private Dept company(Dept d) {
        Dept x = d;
        while (x.parent_id != null) x = dept(x.parent_id);
        return x;
    }

    private List<Dept> children(Dept d) {
        return db.depts.stream().filter(x -> d.id.equals(x.parent_id)).collect(Collectors.toList());
    }

    private Dept dept(String id) { return db.depts.stream().filter(d -> d.id.equals(id)).findFirst().orElse(null); }
    private User user(String id) { return db.users.stream().filter(u -> u.id.equals(id)).findFirst().orElse(null); }
    private User byPhone(String tel) { return db.users.stream().filter(u -> u.user_tel.equals(tel)).findFirst().orElse(null); }
    private Group group(User u) { return db.groups.stream().filter(g -> g.id.equals(u.group_id)).findFirst().orElse(null); }
    private Release release(String id) { return db.releases.stream().filter(r -> r.identifier.equals(id)).findFirst().orElse(null); }
    private String newId() { return String.valueOf(nextId++); }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
    static boolean blank(String s) { return s == null || s.trim().isEmpty(); }
    static boolean isMobile(String s) { return s != null && s.matches("1[3-9]\\d{9}"); }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static JsonObject obj(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Reply ok(String message, Object data) { return new Reply(1, message, data); }
    static Reply fail(String message) { return new Reply(0, message, null); }
    static Reply invalidUser() { return new Reply(INVALID_USER, "账号已停用，请联系管理员", null); }
}
