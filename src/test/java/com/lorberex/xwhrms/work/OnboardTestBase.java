package com.lorberex.xwhrms.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.work.model.EntryInfoModel;
import com.lorberex.xwhrms.work.model.EntryStepOfferModel;
import com.shehuan.nicedialog.BaseNiceDialog;

import java.util.Arrays;

/**
 * Helpers of the onboarding tests: the new hire's flow driven through the app's own requests
 * (NetworkMethodsUtil), the shown NiceDialog, and a signature drawn with real touches.
 */
public abstract class OnboardTestBase extends AppTestBase {
    /** 李娜, the new hire who hasn't started; 王强, part-way (now_step 2). */
    protected static final String NEW_HIRE = "13800000002", PART_WAY = "13800000003";
    protected static final String GROUP = "g1";

    /** The intent the activity started next (the screen itself is not built). */
    protected static Intent nextIntent(Activity from, Class<?> expected) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), intent[0].getComponent().getClassName());
        return intent[0];
    }

    /** Logs in and drops the screen the log-in routed to (the tests open the screens themselves). */
    protected Activity signIn(String phone) {
        Activity login = login(phone, "123456");
        while (shadowOf(login).getNextStartedActivity() != null) {
            // started screens are recorded for the whole app
        }
        return login;
    }

    protected static void startEntry() {
        boolean[] done = {false};
        NetworkMethodsUtil.requestStartEntry(() -> done[0] = true);
        waitFor(() -> done[0]);
    }

    protected static EntryStepOfferModel offer() {
        EntryStepOfferModel[] m = {null};
        NetworkMethodsUtil.requestStepOfferInfo(model -> m[0] = model);
        waitFor(() -> m[0] != null);
        return m[0];
    }

    protected void sign(EntryStepOfferModel doc) {
        boolean[] done = {false};
        NetworkMethodsUtil.requestSignContract(doc.id, server.baseUrl() + "files/sign.png", () -> done[0] = true);
        waitFor(() -> done[0]);
    }

    protected static void changeStep(int step) {
        boolean[] done = {false};
        NetworkMethodsUtil.requestChangeStep(String.valueOf(step), GROUP, () -> done[0] = true);
        waitFor(() -> done[0]);
    }

    /** submit_entry_data with every field; the stand-in reviews the ID number at once. */
    protected static void submitEntry(Activity context, String idCard) {
        EntryInfoModel m = new EntryInfoModel();
        m.real_name = "李娜";
        m.id_card = idCard;
        m.nation = "汉族";
        m.native_place = "北京市 北京市 朝阳区";
        m.birthday = "1995-05-05";
        m.education = "本科";
        m.major = "人力资源管理";
        m.graduate_school = "北京大学";
        m.id_photo = Arrays.asList("a.png", "b.png");
        boolean[] done = {false};
        NetworkMethodsUtil.requestCertification(context, m, () -> done[0] = true);
        waitFor(() -> done[0]);
    }

    protected void signLabourContract() {
        EntryStepOfferModel[] m = {null};
        NetworkMethodsUtil.requestContractDataInfo(model -> m[0] = model);
        waitFor(() -> m[0] != null);
        sign(m[0]);
    }

    /** The root view of the NiceDialog the activity shows, or null. */
    protected static View dialogView(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog && f.isAdded() && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /** A stroke drawn across the view with real touch events. */
    protected static void draw(View pad) {
        long down = SystemClock.uptimeMillis();
        float w = pad.getWidth(), h = pad.getHeight();
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, w * 0.1f, h * 0.5f, 0));
        for (int i = 1; i <= 8; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE,
                    w * (0.1f + i * 0.1f), h * (0.5f + (i % 2 == 0 ? 0.2f : -0.2f)), 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, w * 0.9f, h * 0.5f, 0));
    }
}
