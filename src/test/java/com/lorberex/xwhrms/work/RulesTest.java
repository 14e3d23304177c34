/*
 * Drives the company-rules stage of onboarding for the part-way hire: the rules list, each rule's
 * detail screen with its PDF and signature dialog, and the final confirm. That confirm ends
 * onboarding and leads to changing the initial password. The list activity is kept under a
 * controller so it can be stopped while a detail screen is open and restarted afterwards, which
 * makes it reload its statuses on start. One test confirms every rule, one taps confirm with no
 * rules loaded, and one signs a single rule with a drawn signature.
 */
package com.lorberex.xwhrms.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.MainActivity;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.mine.ModifyPasswordActivity;
import com.lorberex.xwhrms.other.common.network.InterfaceUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RulesTest extends OnboardTestBase {
    /**
     * The rule names the list shows; allRulesConfirmedFinishesOnboarding signs them in this order.
     */
    static final String[] RULES = {"员工手册", "考勤管理制度", "保密协议"};

    /** Taps the rule's cell in the list and returns its detail screen once its PDF is shown. */
    private static RulesDetailActivity openRule(ActivityController<RulesListActivity> list, String name) {
        click(list.get().findViewById(R.id.recycler_view), name);
        RulesDetailActivity detail = next(list.get(), RulesDetailActivity.class);
        // Stopping the list as if it went to the background lets backTo restart it later, so the
        // list reloads on start.
        list.pause().stop();
        assertEquals(name, ((TextView) detail.findViewById(R.id.title_bar)).getText().toString());
        return detail;
    }

    /** Back on the list after the detail closed: it reloads on start. */
    private static void backTo(ActivityController<RulesListActivity> list, Activity detail) {
        assertTrue(detail.isFinishing());
        list.restart().resume();
    }

    /**
     * Looks only at the grid's currently attached cells and returns the status label of the cell
     * whose name matches, or null when none matches, as before the list has loaded.
     */
    private static String status(ActivityController<RulesListActivity> list, String name) {
        RecyclerView grid = list.get().findViewById(R.id.recycler_view);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (name.equals(((TextView) cell.findViewById(R.id.name_tv)).getText().toString())) {
                return ((TextView) cell.findViewById(R.id.status_tv)).getText().toString();
            }
        }
        return null;
    }

    /** 确认 is refused while a rule is unconfirmed; with all signed, change_step and the new password make staff. */
    @Test
    public void allRulesConfirmedFinishesOnboarding() {
        partWayAtRules();
        grantStorage();
        ActivityController<RulesListActivity> list = Robolectric.buildActivity(RulesListActivity.class).setup();
        // Waiting until 保密协议 shows as unconfirmed means the list has loaded, so the first 确认 is
        // refused with the unconfirmed-rules toast.
        waitFor(() -> "未确认".equals(status(list, "保密协议")));
        tap(list.get().findViewById(R.id.sure_sb));
        waitForToast("您尚有未确认的公司制度，请认真查阅并签字确认！");

        for (String name : RULES) {
            // The toast is reset for each rule so that waitForToast matches this rule's 确认成功 and
            // not the previous rule's.
            ShadowToast.reset();
            RulesDetailActivity detail = openRule(list, name);
            // The sign button appears only once the PDF's last page is shown, so the pager is
            // turned there first.
            showLastPage(detail.findViewById(R.id.remote_pdf_root));
            tap(detail.findViewById(R.id.sign_sb));
            // The user's existing signature is used here instead of a drawn one.
            click(dialogRoot(), "使用默认签名");
            click(dialogRoot(), "确定");
            waitForToast("确认成功");
            backTo(list, detail);
            waitFor(() -> "已确认".equals(status(list, name)));
        }

        ShadowToast.reset();
        tap(list.get().findViewById(R.id.sure_sb));
        // With every rule confirmed, confirm opens password change marked as coming from the
        // steps, and the cached user's status becomes 1.
        waitForToast("恭喜您已成功完成入职流程，请修改初始密码");
        ModifyPasswordActivity password = next(list.get(), ModifyPasswordActivity.class);
        assertTrue(password.getIntent().getBooleanExtra("isFromStep", false));
        waitFor(() -> UserConfigCache.user_info().status == 1);

        tap(password.findViewById(R.id.send_code));
        // The verification code is read from the server's record once the send-code tap has
        // produced one.
        waitFor(() -> server.lastCode(PART_WAY) != null);
        ((TextView) password.findViewById(R.id.code_et)).setText(server.lastCode(PART_WAY));
        ((TextView) password.findViewById(R.id.new_password_et)).setText("wq654321");
        ((TextView) password.findViewById(R.id.confirm_password_et)).setText("wq654321");
        tap(password.findViewById(R.id.confirm_sb));
        // Setting the new password lands on MainActivity with the flow flag cleared, and logging
        // in again with the new password also reaches MainActivity.
        next(password, MainActivity.class);
        assertFalse(UserConfigCache.user_info().is_flow);
        next(login(PART_WAY, "wq654321"), MainActivity.class);
    }

    /** 确认 tapped while no rules are loaded (the request failed): told so, and the screen stays. */
    @Test
    public void confirmWithNoRulesLoaded() {
        signIn(PART_WAY);
        // Points every app request at port 1 on the loopback address, where the request fails, so
        // the rule list stays empty and the network-error toast shows.
        InterfaceUrl.Base_url = "http://127.0.0.1:1/hr/";
        RulesListActivity list = open(RulesListActivity.class, null);
        waitForToast("网络异常，请稍后再试");
        tap(list.findViewById(R.id.sure_sb));
        // With no rules loaded, 确认 answers with 没有数据 and the screen stays open.
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }

    /** A rule signed with a drawn signature; once signed, its 确认 closes the screen back to the list. */
    @Test
    public void ruleIsSignedWithADrawnSignature() {
        partWayAtRules();
        grantStorage();
        ActivityController<RulesListActivity> list = Robolectric.buildActivity(RulesListActivity.class).setup();
        RulesDetailActivity detail = openRule(list, "考勤管理制度");
        View buttons = detail.findViewById(R.id.sb_layout);
        // The button row stays hidden until the last of the PDF's three pages is shown.
        assertEquals(View.GONE, buttons.getVisibility());
        assertEquals(3, showLastPage(detail.findViewById(R.id.remote_pdf_root)).getAdapter().getCount());
        assertEquals(View.VISIBLE, buttons.getVisibility());

        tap(detail.findViewById(R.id.sign_sb));
        drawSignature(dialogRoot());
        click(dialogRoot(), "确定");
        waitForToast("确认成功");
        backTo(list, detail);
        waitFor(() -> "已确认".equals(status(list, "考勤管理制度")));
        // Signing one rule leaves the others unconfirmed.
        assertEquals("未确认", status(list, "员工手册"));

        RulesDetailActivity signed = openRule(list, "考勤管理制度");
        // Once a rule is signed, its detail screen shows only 确认, and tapping it closes the screen
        // back to the list.
        assertEquals(View.VISIBLE, signed.findViewById(R.id.sb_layout).getVisibility());
        assertEquals(View.GONE, signed.findViewById(R.id.sign_sb).getVisibility());
        tap(signed.findViewById(R.id.sure_sb));
        backTo(list, signed);
    }
}
