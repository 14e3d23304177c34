package com.lorberex.xwhrms.work;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.work.model.EntryStepOfferModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.Consumer;

/** What the onboarding tests share: reaching a stage through the app's own requests, and driving dialogs. */
abstract class EntryFlowSupport extends AppTestBase {
    static final String NEW_HIRE = "13800000002";
    static final String PART_WAY = "13800000003";

    /** Runs an app request and waits for its callback's value. */
    @SuppressWarnings("unchecked")
    static <T> T result(Consumer<Consumer<T>> call) {
        Object[] box = new Object[1];
        boolean[] done = {false};
        call.accept(v -> {
            box[0] = v;
            done[0] = true;
        });
        waitFor(() -> done[0]);
        return (T) box[0];
    }

    static void ok(Consumer<NetworkMethodsUtil.CallBack> call) {
        result(cb -> call.accept(() -> cb.accept(Boolean.TRUE)));
    }

    static String upload(Activity activity, File file) {
        return result(cb -> NetworkMethodsUtil.requestUploadFile(activity, file.getPath(), (name, url) -> cb.accept(url)));
    }

    /** Logs in with the demo password and drops the screen the log-in routed to, so next() sees only later ones. */
    LoginActivity loginAs(String phone) {
        LoginActivity login = login(phone, "123456");
        waitFor(login::isFinishing);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // the routed screen is not followed here
        }
        return login;
    }

    /** 李娜 logged in, her flow started, the offer signed and step 0 passed: the entry form is next. */
    LoginActivity newHireAtForm() {
        LoginActivity login = loginAs(NEW_HIRE);
        ok(NetworkMethodsUtil::requestStartEntry);
        EntryStepOfferModel offer = result(cb -> NetworkMethodsUtil.requestStepOfferInfo(cb::accept));
        String sign = upload(login, png("sign"));
        result(cb -> NetworkMethodsUtil.requestSignContract(offer.id, sign, () -> cb.accept(true)));
        ok(cb -> NetworkMethodsUtil.requestChangeStep("0", offer.group_id, cb));
        return login;
    }

    /** 王强 logged in with the labour contract signed and step 2 passed: the rules are next. */
    LoginActivity partWayAtRules() {
        LoginActivity login = loginAs(PART_WAY);
        EntryStepOfferModel contract = result(cb -> NetworkMethodsUtil.requestContractDataInfo(cb::accept));
        result(cb -> NetworkMethodsUtil.requestSignContract(contract.id, "drawn.png", () -> cb.accept(true)));
        ok(cb -> NetworkMethodsUtil.requestChangeStep("2", contract.group_id, cb));
        return login;
    }

    static File png(String name) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view showing that text (or its nearest parent that takes clicks), once it is shown. */
    static void click(View root, String text) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = findText(root, text)) != null);
        View v = found[0];
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> true);
    }

    static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /** Answers the gallery request the image picker made with an image file. */
    static void pickFromGallery(Activity activity, View slot) {
        tap(slot);
        click(dialogRoot(), "相册");
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (asked[0] = shadow.getNextStartedActivityForResult()) != null);
        shadow.receiveResult(asked[0].intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png("photo" + SystemClock.uptimeMillis()))));
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Draws a stroke on the signature pad of the sign dialog with real touch events. */
    static void drawSignature() {
        View pad = dialogRoot().findViewById(R.id.signature_pad);
        waitFor(() -> pad.getWidth() > 0);
        long t = SystemClock.uptimeMillis();
        float y = pad.getHeight() / 2f;
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 15, MotionEvent.ACTION_MOVE, 20 + i * 20, y + (i % 3) * 10, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 240, y, 0));
    }

    /** Waits for the downloaded PDF in the screen's pager root and turns to its last page. */
    static ViewPager showLastPage(ViewGroup pdfRoot) {
        waitFor(() -> pdfRoot.getChildCount() > 0 && pdfRoot.getChildAt(0) instanceof ViewPager
                && ((ViewPager) pdfRoot.getChildAt(0)).getAdapter() != null);
        ViewPager pager = (ViewPager) pdfRoot.getChildAt(0);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        return pager;
    }
}
