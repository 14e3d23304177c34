package com.lorberex.xwhrms.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OnboardStepsTest extends OnboardTestBase {
    /** Labels of rows one to four, then step two's state and reason, in each layout. */
    private static final int[] STEP = {R.id.step_one_check_tv, R.id.step_two_check_tv, R.id.step_three_check_tv,
            R.id.step_four_check_tv, R.id.step_two_state_tv, R.id.step_two_reason_tv};
    private static final int[] STEP_ONE = {R.id.check_one_tv, R.id.check_two_tv, R.id.check_three_tv,
            R.id.check_four_tv, R.id.state_tv, R.id.reason_tv};
    /** The shown texts of those views ("" for a hidden one). */
    private static List<String> shown(Activity a, int[] ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            TextView v = a.findViewById(id);
            texts.add(v.getVisibility() == View.VISIBLE ? v.getText().toString() : "");
        }
        return texts;
    }

    /** Waits until the rows show those texts (the entry_step answer has been drawn). */
    private static void assertRows(Activity a, int[] ids, String... expected) {
        List<String> want = Arrays.asList(expected);
        try {
            waitFor(() -> shown(a, ids).equals(want));
        } catch (AssertionError e) {
            assertEquals(want, shown(a, ids));
        }
    }

    /** Taps the row and returns the screen it opens. */
    private static Intent tap(Activity a, int row, Class<?> expected) {
        a.findViewById(row).performClick();
        return nextIntent(a, expected);
    }

    private static void tapOpensNothing(Activity a, int row) {
        a.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private static void assertOpened(Intent intent, boolean isCheck) {
        assertTrue(intent.getBooleanExtra("isFromStep", false));
        assertEquals(isCheck, intent.getBooleanExtra("isCheck", false));
    }

    /** The user returns to the screen from a step screen: onStart loads entry_step again. */
    private static void comeBack(ActivityController<?> c) {
        c.pause().stop().restart().resume();
    }

    private static String entryId() {
        String[] id = {null};
        NetworkMethodsUtil.requestEntryStep((list, nowStep) -> id[0] = list.get(1).entry_data.id);
        waitFor(() -> id[0] != null);
        return id[0];
    }

    /** One part-way (now_step 2) is routed to the steps; each row opens its screen. */
    @Test
    public void partWayHireSeesTheStepsAndOpensEachRow() {
        EntryStepActivity steps = next(login(PART_WAY, DEMO_PASSWORD), EntryStepActivity.class);
        assertRows(steps, STEP, "查看", "查看", "开始签订", "", "审核通过", "");
        assertEquals("签订劳动合同", ((TextView) steps.findViewById(R.id.step_three_name_tv)).getText().toString());
        assertOpened(tap(steps, R.id.step_one_layout, EntryOfferActivity.class), true);
        Intent form = tap(steps, R.id.step_two_layout, EntryReInfoActivity.class);
        assertOpened(form, true);
        assertEquals("502", form.getStringExtra("id"));
        assertOpened(tap(steps, R.id.step_three_layout, SignContractActivity.class), false);
        tapOpensNothing(steps, R.id.step_four_layout);
    }

    /** The second layout draws the same steps and its buttons open the same screens. */
    @Test
    public void secondLayoutOpensEachRow() {
        signIn(PART_WAY);
        EntryStepOneActivity steps = open(EntryStepOneActivity.class, null);
        assertRows(steps, STEP_ONE, "查看", "查看", "开始办理", "", "审核通过", "");
        assertOpened(tap(steps, R.id.check_one_view, EntryOfferActivity.class), true);
        Intent form = tap(steps, R.id.check_two_view, EntryReInfoActivity.class);
        assertOpened(form, true);
        assertEquals("502", form.getStringExtra("id"));
        assertOpened(tap(steps, R.id.check_three_view, SignContractActivity.class), false);
    }

    /**
     * The rows of both layouts for now_step 0, 1 (no entry data, approve_state -1 / 0 / 1) and 3,
     * redrawn each time the new hire comes back to the screen, and where each row leads then.
     */
    @Test
    public void rowsFollowEachStageAndReviewState() {
        Activity login = signIn(NEW_HIRE);
        startEntry();
        ActivityController<EntryStepActivity> stepsC = Robolectric.buildActivity(EntryStepActivity.class).setup();
        ActivityController<EntryStepOneActivity> oneC = Robolectric.buildActivity(EntryStepOneActivity.class).setup();
        EntryStepActivity steps = stepsC.get();
        EntryStepOneActivity one = oneC.get();

        // now_step 0: only the offer can be opened, to sign it.
        assertRows(steps, STEP, "开始签收", "", "", "", "", "");
        assertRows(one, STEP_ONE, "开始签订", "", "", "", "", "");
        assertOpened(tap(steps, R.id.step_one_layout, EntryOfferActivity.class), false);
        tapOpensNothing(steps, R.id.step_two_layout);
        assertOpened(tap(one, R.id.check_one_view, EntryOfferActivity.class), false);

        // now_step 1 without entry data: the offer read-only, the empty form.
        sign(offer());
        changeStep(0);
        comeBack(stepsC);
        comeBack(oneC);
        assertRows(steps, STEP, "查看", "开始填写", "", "", "", "");
        assertRows(one, STEP_ONE, "查看", "开始填写", "", "", "", "");
        assertOpened(tap(steps, R.id.step_one_layout, EntryOfferActivity.class), true);
        assertOpened(tap(steps, R.id.step_two_layout, EntryInfoActivity.class), false);
        assertOpened(tap(one, R.id.check_two_view, EntryInfoActivity.class), false);

        // approve_state -1: the reason, and the form again with the entry id to resubmit.
        submitEntry(login, "123");
        String id = entryId();
        comeBack(stepsC);
        comeBack(oneC);
        assertRows(steps, STEP, "查看", "重新提交", "", "", "*审核失败", "*原因：身份证号码无效");
        assertRows(one, STEP_ONE, "查看", "重新提交", "", "", "审核不通过", "原因：身份证号码无效");
        for (Intent form : new Intent[]{tap(steps, R.id.step_two_layout, EntryReInfoActivity.class),
                tap(one, R.id.check_two_view, EntryReInfoActivity.class)}) {
            assertOpened(form, false);
            assertEquals(id, form.getStringExtra("id"));
        }

        // approve_state 0 (HR hasn't reviewed it yet): the form read-only.
        server.setApproveState(NEW_HIRE, 0);
        comeBack(stepsC);
        comeBack(oneC);
        assertRows(steps, STEP, "查看", "查看", "", "", "*等待审核", "");
        assertRows(one, STEP_ONE, "查看", "查看", "", "", "待审核", "");
        for (Intent form : new Intent[]{tap(steps, R.id.step_two_layout, EntryReInfoActivity.class),
                tap(one, R.id.check_two_view, EntryReInfoActivity.class)}) {
            assertOpened(form, true);
            assertEquals(id, form.getStringExtra("id"));
        }

        // approve_state 1 on step 1.
        server.setApproveState(NEW_HIRE, 1);
        comeBack(stepsC);
        comeBack(oneC);
        assertRows(steps, STEP, "查看", "查看", "", "", "*审核通过", "");
        assertRows(one, STEP_ONE, "查看", "查看", "", "", "审核通过", "");

        // now_step 3: the contract read-only, the company rules to go through.
        changeStep(1);
        signLabourContract();
        changeStep(2);
        comeBack(stepsC);
        comeBack(oneC);
        assertRows(steps, STEP, "查看", "查看", "查看", "开始签订", "审核通过", "");
        assertRows(one, STEP_ONE, "查看", "查看", "查看", "开始办理", "审核通过", "");
        assertOpened(tap(steps, R.id.step_three_layout, SignContractActivity.class), true);
        assertOpened(tap(steps, R.id.step_four_layout, RulesListActivity.class), false);
        assertOpened(tap(one, R.id.check_three_view, SignContractActivity.class), true);
        assertOpened(tap(one, R.id.check_four_view, RulesListActivity.class), false);
        assertFalse(steps.isFinishing());
    }
}
