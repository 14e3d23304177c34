package com.lorberex.xwhrms.work;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.work.model.EntryInfoModel;
import com.lorberex.xwhrms.work.model.EntryStepOfferModel;
import com.shehuan.nicedialog.BaseNiceDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.Consumer;

/**
 * What the onboarding tests share: the new hire's flow brought to a stage through the app's own requests
 * (NetworkMethodsUtil), and the shown dialogs and pickers driven as the user does.
 */
abstract class OnboardTestBase extends AppTestBase {
    /** The onboarding group of both new hires. */
    static final String GROUP = "g1";

    /** Logs in with the demo password and drops the screen the log-in routed to (the tests open the screens themselves). */
    LoginActivity signIn(String phone) {
        LoginActivity login = login(phone, DEMO_PASSWORD);
        waitFor(login::isFinishing);
        while (shadowOf(login).getNextStartedActivity() != null) {
            // started screens are recorded for the whole app
        }
        return login;
    }

    /** 李娜 logged in, her flow started, the offer signed and step 0 passed: the entry form is next. */
    LoginActivity newHireAtForm() {
        LoginActivity login = signIn(NEW_HIRE);
        startEntry();
        sign(offer());
        changeStep(0);
        return login;
    }

    /** 王强 logged in with the labour contract signed and step 2 passed: the rules are next. */
    void partWayAtRules() {
        signIn(PART_WAY);
        signLabourContract();
        changeStep(2);
    }

    // ---- the onboarding requests ----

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

    /** Runs an app request and waits for its success callback. */
    static void ok(Consumer<NetworkMethodsUtil.CallBack> call) {
        result(cb -> call.accept(() -> cb.accept(Boolean.TRUE)));
    }

    static String upload(Activity activity, File file) {
        return result(cb -> NetworkMethodsUtil.requestUploadFile(activity, file.getPath(), (name, url) -> cb.accept(url)));
    }

    static void startEntry() {
        ok(NetworkMethodsUtil::requestStartEntry);
    }

    static EntryStepOfferModel offer() {
        return result(cb -> NetworkMethodsUtil.requestStepOfferInfo(cb::accept));
    }

    static EntryStepOfferModel labourContract() {
        return result(cb -> NetworkMethodsUtil.requestContractDataInfo(cb::accept));
    }

    /** sign_contract with a signature image on the stand-in. */
    void sign(EntryStepOfferModel document) {
        result(cb -> NetworkMethodsUtil.requestSignContract(document.id, server.baseUrl() + "files/sign.png",
                () -> cb.accept(true)));
    }

    void signLabourContract() {
        sign(labourContract());
    }

    static void changeStep(int step) {
        ok(cb -> NetworkMethodsUtil.requestChangeStep(String.valueOf(step), GROUP, cb));
    }

    /** The now_step entry_step answers. */
    static int nowStep() {
        return result(cb -> NetworkMethodsUtil.requestEntryStep((list, step) -> cb.accept(step)));
    }

    /** submit_entry_data with every field; the stand-in reviews the ID number at once. */
    static void submitEntry(Activity context, String idCard) {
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
        ok(cb -> NetworkMethodsUtil.requestCertification(context, m, cb));
    }

    // ---- the screens ----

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

    /** The root view of the NiceDialog the activity shows, or null. */
    static View dialogView(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog && f.isAdded() && f.getView() != null) {
                return f.getView();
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

    /** Waits for the downloaded PDF in the screen's pager root and turns to its last page. */
    static ViewPager showLastPage(ViewGroup pdfRoot) {
        ViewPager pager = shownPdfPager(pdfRoot);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        return pager;
    }
}
