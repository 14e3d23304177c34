/*
 * Calls NetworkMethodsUtil's request methods directly against the server that AppTestBase runs,
 * without opening the screens that normally use them. Each request takes a callback. The tests
 * catch its argument in an atomic holder, poll with waitFor until it arrives, and then check the
 * parsed models. Refusals are checked through the toast and through callbacks that throw if they
 * run. Users are switched by calling UserConfigCache.cleanToken before the next login. The last
 * test points InterfaceUrl.Base_url at an empty-body server and then at an unused port to check
 * the network error path.
 */
package com.lorberex.xwhrms.other.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.book.model.BookListModel;
import com.lorberex.xwhrms.book.model.DepartmentListModel;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.other.common.model.CompanyModel;
import com.lorberex.xwhrms.work.model.EntryInfoModel;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/** The public requests no screen uses, against the HR stand-in. */
public class NetworkMethodsUtilTest extends AppTestBase {

    /**
     * Takes the user_name of each row in order, so a page's contents compare as one list.
     */
    private static List<String> names(List<DepartmentListModel> rows) {
        return rows.stream().map(r -> r.user_name).collect(Collectors.toList());
    }

    /**
     * Runs requestAuthenInfo and polls until the callback has stored a non-null model, then
     * returns that model.
     */
    private static EntryInfoModel authInfo() {
        AtomicReference<EntryInfoModel> got = new AtomicReference<>();
        NetworkMethodsUtil.requestAuthenInfo(got::set);
        waitFor(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void userCompanyListGivesTheUsersCompaniesOrTheToast() {
        login(STAFF, DEMO_PASSWORD);
        AtomicReference<List<CompanyModel>> got = new AtomicReference<>();
        NetworkMethodsUtil.requestUserCompanyList(got::set);
        waitFor(() -> got.get() != null);
        assertEquals(List.of("1", "2"), got.get().stream().map(c -> c.dept_id).collect(Collectors.toList()));
        assertEquals("星辰科技（上海）有限公司", got.get().get(1).dept_name);

        // The token is cleared before the next login, so the following request runs as the
        // disabled account and not as STAFF.
        UserConfigCache.cleanToken();
        login(DISABLED, DEMO_PASSWORD);
        AtomicBoolean called = new AtomicBoolean();
        List<List<CompanyModel>> disabled = new ArrayList<>();
        // The callback records both that it ran and what it got, because a null list alone could
        // not be told apart from no call at all.
        NetworkMethodsUtil.requestUserCompanyList(list -> { called.set(true); disabled.add(list); });
        waitForToast("账号已停用，请联系管理员");
        waitFor(called::get);
        // For a disabled account the callback still runs, with null, in addition to the toast.
        assertNull(disabled.get(0));
    }

    @Test
    public void pageListPagesTheDepartmentsStaffAndFiltersByKeyword() {
        login(STAFF, DEMO_PASSWORD);
        AtomicReference<List<DepartmentListModel>> page1 = new AtomicReference<>();
        // The first call passes a null keyword and the second an empty one. Both list the whole
        // department: ten rows on page 1 and the remaining two on page 2.
        NetworkMethodsUtil.requestPageList("1", "11", null, 1, page1::set);
        waitFor(() -> page1.get() != null);
        assertEquals(10, page1.get().size());
        assertEquals("研发部", page1.get().get(0).department_name);

        AtomicReference<List<DepartmentListModel>> page2 = new AtomicReference<>();
        NetworkMethodsUtil.requestPageList("1", "11", "", 2, page2::set);
        waitFor(() -> page2.get() != null);
        assertEquals(List.of("朱敏", "胡军"), names(page2.get()));

        AtomicReference<List<DepartmentListModel>> found = new AtomicReference<>();
        // A null second argument together with a keyword returns only the one row whose name
        // contains it.
        NetworkMethodsUtil.requestPageList("1", null, "胡", 1, found::set);
        waitFor(() -> found.get() != null);
        assertEquals(List.of("胡军"), names(found.get()));
    }

    @Test
    public void organizationListGivesTheCompanyTreeWithStaffCounts() {
        login(STAFF, DEMO_PASSWORD);
        AtomicReference<List<BookListModel>> got = new AtomicReference<>();
        NetworkMethodsUtil.requestOrganizationList("1", got::set);
        waitFor(() -> got.get() != null);
        BookListModel company = got.get().get(0);
        assertEquals("星辰科技有限公司", company.title);
        // amount is the staff count as a string. It is checked on the top company node and on the
        // team two levels down.
        assertEquals("14", company.amount);
        assertEquals(List.of("研发部", "人事部", "市场部"),
                company.children.stream().map(c -> c.title).collect(Collectors.toList()));
        BookListModel mobile = company.children.get(0).children.get(0);
        assertEquals("移动开发组", mobile.title);
        assertEquals("2", mobile.amount);
        assertEquals(true, mobile.isLast);
    }

    @Test
    public void authenInfoMergesTheNestedInfoOrShowsTheToast() {
        login(STAFF, DEMO_PASSWORD);
        // The fields checked come from different parts of the returned data, which
        // requestAuthenInfo merges into one EntryInfoModel.
        EntryInfoModel info = authInfo();
        assertEquals("张伟", info.real_name);
        assertEquals("110105199003071239", info.id_card);
        assertEquals("汉族", info.nation);
        assertEquals("北京理工大学", info.graduate_school);
        assertEquals(2, info.id_photo.size());

        UserConfigCache.cleanToken();
        login(NEW_HIRE, DEMO_PASSWORD);
        // For a user without entry data, the callback must not run; only the toast is expected.
        NetworkMethodsUtil.requestAuthenInfo(m -> { throw new AssertionError("no entry data expected"); });
        waitForToast("暂无入职资料");
    }

    @Test
    public void modifyCertificationChangesTheVerifiedDataOrShowsWhyNot() {
        LoginActivity screen = login(STAFF, DEMO_PASSWORD);
        EntryInfoModel info = authInfo();
        // One field of the fetched model is changed and the model is sent back. A fresh authInfo
        // afterwards confirms that the server stored the change.
        info.major = "软件工程";
        AtomicBoolean done = new AtomicBoolean();
        NetworkMethodsUtil.requestModifyCertification(screen, info, () -> done.set(true));
        waitFor(done::get);
        waitForToast("提交成功");
        assertEquals("软件工程", authInfo().major);

        // The server refuses an altered ID number. The callback must not run, the toast gives the
        // reason, and a fresh read still shows the old number.
        info.id_card = "110105199003071230";
        NetworkMethodsUtil.requestModifyCertification(screen, info, () -> { throw new AssertionError("refused change accepted"); });
        waitForToast("身份证号码无效");
        assertEquals("110105199003071239", authInfo().id_card);
    }

    @Test
    public void loginCodeIsMadeForARegisteredPhoneOnly() {
        LoginActivity screen = open(LoginActivity.class, null);
        AtomicBoolean sent = new AtomicBoolean();
        NetworkMethodsUtil.requestLoginCode(screen, NEW_HIRE, () -> sent.set(true));
        waitFor(sent::get);
        // server.lastCode exposes the code the server generated, so a non-null value shows that a
        // code was made for the registered phone.
        assertNotNull(server.lastCode(NEW_HIRE));

        // An unregistered number gets the toast, and no code is recorded for it.
        NetworkMethodsUtil.requestLoginCode(screen, "13700000000", () -> { throw new AssertionError("unregistered phone"); });
        waitForToast("该手机号未注册");
        assertNull(server.lastCode("13700000000"));
    }

    @Test
    public void aBlankAnswerOrNoAnswerShowsTheNetworkToast() throws Exception {
        HttpServer blank = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system choose a free port. The handler answers every path with status
        // 200 and no body (length -1), so requests reach a server but get nothing to parse.
        blank.createContext("/", ex -> { ex.sendResponseHeaders(200, -1); ex.close(); });
        blank.start();
        try {
            InterfaceUrl.Base_url = "http://127.0.0.1:" + blank.getAddress().getPort() + "/hr/";
            AtomicReference<Boolean> got = new AtomicReference<>();
            NetworkMethodsUtil.requestUserInfo(got::set);
            waitFor(() -> got.get() != null);
            // On the empty body, requestUserInfo reports false and also shows the network toast.
            assertFalse(got.get());
            waitForToast("网络异常，请稍后再试");

            // Toasts are reset before each case, so waitForToast cannot match the toast the
            // previous case left.
            ShadowToast.reset();
            NetworkMethodsUtil.requestLogin(open(LoginActivity.class, null), STAFF, DEMO_PASSWORD,
                    () -> { throw new AssertionError("no login expected"); });
            waitForToast("网络异常，请稍后再试");
            // The latest dialog must not be left showing once the failed login has given its
            // toast.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            ShadowToast.reset();
            // Port 1 on localhost is expected to refuse the connection, so the request fails
            // before any answer and gives the same toast.
            InterfaceUrl.Base_url = "http://127.0.0.1:1/hr/";
            NetworkMethodsUtil.requestSignContract("201", "sign.png", () -> { throw new AssertionError("not signed"); });
            waitForToast("网络异常，请稍后再试");
        } finally {
            // The server is stopped in finally, so a failed assertion does not leave the port
            // bound.
            blank.stop(0);
        }
    }
}
