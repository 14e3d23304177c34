/*
 * Robolectric tests of a new hire's onboarding entry data, built on OnboardTestBase's sign-in,
 * tap, type, pick and result helpers. The first test submits EntryInfoActivity after each field to
 * walk the required-field toasts in order, and fills each field through its own picker. It then
 * sends once against an unreachable server before the retry that succeeds. Other tests store entry
 * data directly with requestCertification and open EntryStepActivity or EntryReInfoActivity, which
 * load it back. storedEntry reads what the server holds after a submit.
 */
package com.lorberex.xwhrms.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.mine.LoginActivity;
import com.lorberex.xwhrms.other.common.network.InterfaceUrl;
import com.lorberex.xwhrms.other.common.network.NetworkMethodsUtil;
import com.lorberex.xwhrms.work.model.EntryInfoModel;

import com.xw.repo.XEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

public class EntryFormTest extends OnboardTestBase {
    /**
     * An ID number the form accepts. The first test also expects the server to store it unchanged.
     */
    static final String VALID_ID = "11010519491231002X";

    /**
     * Toasts are reset first, so waitForToast can only match a toast produced by this submit.
     */
    private static void commitShows(Activity form, String toast) {
        ShadowToast.reset();
        form.findViewById(R.id.commit_sb).performClick();
        waitForToast(toast);
    }

    private static void pickInList(String name) {
        pickInList(dialogRoot(), name);
    }

    /**
     * Finds the ListView under root, clicks the row whose adapter item equals name, and returns. A
     * name that no row holds fails the test with a message naming it.
     */
    private static void pickInList(View root, String name) {
        ListView list = findView(root, ListView.class, any -> true);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The entry data the stand-in now holds for the user. */
    private static EntryInfoModel storedEntry() {
        // The staff info request gets null for its first argument, and result hands back the model
        // its callback delivers.
        return result(cb -> NetworkMethodsUtil.requestStaffInfo(null, cb::accept));
    }

    /** Each missing field in order gives its toast; filled through its picker, the form is submitted. */
    @Test
    public void entryFormChecksEachFieldThenSubmits() throws Exception {
        newHireAtForm();
        EntryInfoActivity form = open(EntryInfoActivity.class, null);

        // Submitting before each field is filled checks that the missing-field toasts come in form
        // order, ending with the front and then the back ID photo.
        commitShows(form, "请输入姓名");
        type(form, R.id.name_et, "李娜");
        commitShows(form, "请选择民族");
        tap(form.findViewById(R.id.nation_tv));
        click(dialogRoot(), "回族");
        commitShows(form, "请选择籍贯");
        tap(form.findViewById(R.id.native_place_tv));
        // Native place is picked in three successive lists. The text view then joins the three
        // picks with spaces, as checked further down.
        pickInList("浙江省");
        pickInList("杭州市");
        pickInList("西湖区");
        commitShows(form, "请选择出生日期");
        tap(form.findViewById(R.id.birthday_tv));
        // The first NumberPicker in the date dialog is set as the year. Only the year is fixed, so
        // the birthday check below accepts any month and day.
        NumberPicker year = findView(dialogRoot(), NumberPicker.class, any -> true);
        year.setValue(1995);
        click(dialogRoot(), "完成");
        commitShows(form, "请选择文化程度");
        tap(form.findViewById(R.id.education_tv));
        click(dialogRoot(), "本科");
        commitShows(form, "请输入所学专业");
        type(form, R.id.major_et, "人力资源管理");
        commitShows(form, "请输入毕业院校");
        type(form, R.id.graduate_school_et, "浙江大学");
        commitShows(form, "请输入身份证号");
        type(form, R.id.id_card_et, VALID_ID);
        commitShows(form, "请上传身份证正面照片");
        pickFromGallery(form, form.findViewById(R.id.id_card_one_img));
        // The remove icon becoming visible shows that the upload finished and the slot is filled
        // before the next submit.
        waitFor(() -> form.findViewById(R.id.id_remove_one_img).getVisibility() == View.VISIBLE);
        commitShows(form, "请上传身份证反面照片");
        pickFromGallery(form, form.findViewById(R.id.id_card_two_img));
        waitFor(() -> form.findViewById(R.id.id_remove_two_img).getVisibility() == View.VISIBLE);
        // Removing the front photo brings its toast back, which shows that removal clears the
        // slot's value and not just the icon.
        tap(form.findViewById(R.id.id_remove_one_img));
        commitShows(form, "请上传身份证正面照片");
        pickFromGallery(form, form.findViewById(R.id.id_card_one_img));
        waitFor(() -> form.findViewById(R.id.id_remove_one_img).getVisibility() == View.VISIBLE);

        // the résumé through the file picker, from the primary external storage
        File resume = new File(Environment.getExternalStorageDirectory(), "李娜简历.docx");
        Files.write(resume.toPath(), "résumé".getBytes("UTF-8"));
        tap(form.findViewById(R.id.resume_tv));
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(
                com.leon.lfilepickerlibrary.ui.LFilePickerActivity.class, asked.intent).setup().get();
        pickInList(picker.getWindow().getDecorView(), "李娜简历.docx");
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> "李娜简历.docx".equals(((TextView) form.findViewById(R.id.resume_tv)).getText().toString()));

        assertEquals("回族", ((TextView) form.findViewById(R.id.nation_tv)).getText().toString());
        assertEquals("浙江省 杭州市 西湖区", ((TextView) form.findViewById(R.id.native_place_tv)).getText().toString());
        String birthday = ((TextView) form.findViewById(R.id.birthday_tv)).getText().toString();
        assertTrue(birthday, birthday.matches("1995-\\d\\d-\\d\\d"));

        // a submit that fails (server unreachable), then the retry: the ID photos are sent once
        String base = InterfaceUrl.Base_url;
        // The first submit goes to a port with nothing listening. It counts as over once the
        // latest dialog stops showing, and the base URL is then restored for the retry.
        InterfaceUrl.Base_url = "http://127.0.0.1:1/hr/";
        form.findViewById(R.id.commit_sb).performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        InterfaceUrl.Base_url = base;
        ShadowToast.reset();
        form.findViewById(R.id.commit_sb).performClick();
        waitForToast("提交成功");
        // next moves to the activity the form started, and the form itself must be finishing.
        EntryStepActivity steps = next(form, EntryStepActivity.class);
        assertTrue(form.isFinishing());
        waitFor(() -> showsText(steps.getWindow().getDecorView(), "审核通过"));

        EntryInfoModel stored = storedEntry();
        assertEquals(VALID_ID, stored.id_card);
        assertEquals(birthday, stored.birthday);
        // The stored photo list must hold just the front and back photos, with nothing extra left
        // over from the failed attempt.
        assertEquals(2, stored.id_photo.size());
        assertTrue(stored.resume, stored.resume.endsWith(".docx"));
    }

    /** A rejected ID number shows on the step row, whose 重新提交 opens the earlier data by id to resubmit. */
    @Test
    public void rejectedEntryIsResubmittedFromTheStepRow() {
        LoginActivity login = newHireAtForm();
        EntryInfoModel sent = new EntryInfoModel();
        sent.real_name = "李娜";
        sent.nation = "汉族";
        sent.native_place = "广东省 广州市 天河区";
        sent.birthday = "1995-05-17";
        sent.education = "硕士";
        sent.major = "人力资源管理";
        sent.graduate_school = "中山大学";
        sent.id_card = "440305199505170018";
        // Each picture is uploaded first and the value returned by upload is stored in the entry.
        sent.id_photo.add(upload(login, png("front")));
        sent.id_photo.add(upload(login, png("back")));
        sent.qualification = upload(login, png("degree"));
        // ok runs the certification request and waits for its callback, so the step screen opened
        // next loads the stored entry.
        ok(cb -> NetworkMethodsUtil.requestCertification(login, sent, cb));

        EntryStepActivity steps = open(EntryStepActivity.class, null);
        TextView row = steps.findViewById(R.id.step_two_check_tv);
        waitFor(() -> "重新提交".equals(row.getText().toString()));
        // The server rejects this ID number, and the step screen shows the reason next to the
        // resubmit row.
        assertTrue(showsText(steps.getWindow().getDecorView(), "*原因：身份证号码无效"));
        tap(steps.findViewById(R.id.step_two_layout));
        EntryReInfoActivity again = next(steps, EntryReInfoActivity.class);

        XEditText idCard = again.findViewById(R.id.id_card_et);
        // The resubmit screen fills its fields after loading the stored entry, so the wait on the
        // ID field comes before the other checks.
        waitFor(() -> "440305199505170018".equals(idCard.getTextEx()));
        assertEquals("李娜", ((XEditText) again.findViewById(R.id.name_et)).getTextEx());
        assertEquals("广东省 广州市 天河区", ((TextView) again.findViewById(R.id.native_place_tv)).getText().toString());
        assertEquals("1995-05-17", ((TextView) again.findViewById(R.id.birthday_tv)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.id_remove_two_img).getVisibility());
        // After the education proof is removed, the stored entry must have a null qualification,
        // while the ID photos carry over unchanged.
        tap(again.findViewById(R.id.education_remove_img)); // 学历证明 removed

        idCard.setText("440305199505170015");
        ShadowToast.reset();
        again.findViewById(R.id.commit_sb).performClick();
        waitForToast("提交成功");
        assertTrue(again.isFinishing());
        EntryInfoModel stored = storedEntry();
        assertEquals("440305199505170015", stored.id_card);
        assertEquals(sent.id_photo, stored.id_photo);
        assertNull(stored.qualification);
        // After the accepted resubmit, the onboarding step reported by nowStep is 2.
        assertEquals(2, nowStep());
    }

    /** Entry data whose id_photo holds one photo opens to resubmit, the back photo still to add. */
    @Test
    public void entryWithOneIdPhotoOpens() {
        LoginActivity login = newHireAtForm();
        EntryInfoModel sent = new EntryInfoModel();
        sent.real_name = "李娜";
        sent.id_photo.add(upload(login, png("front")));
        // Only a front ID photo is stored, so loading must place it in the front slot and leave
        // the back slot empty.
        ok(cb -> NetworkMethodsUtil.requestCertification(login, sent, cb));

        EntryReInfoActivity again = open(EntryReInfoActivity.class, null);
        waitFor(() -> "李娜".equals(((XEditText) again.findViewById(R.id.name_et)).getTextEx()));
        assertEquals(View.VISIBLE, again.findViewById(R.id.id_remove_one_img).getVisibility());
    }

    /** The staff info request fails: a pick on the form is still taken. */
    @Test
    public void pickWhileStaffInfoFailed() {
        signIn(NEW_HIRE);
        // With the base URL pointing at a port with nothing listening, the staff info load fails
        // with the network toast. The education picker must still set its text afterwards.
        InterfaceUrl.Base_url = "http://127.0.0.1:1/hr/";
        EntryReInfoActivity again = open(EntryReInfoActivity.class, null);
        waitForToast("网络异常，请稍后再试");
        tap(again.findViewById(R.id.education_tv));
        click(dialogRoot(), "本科");
        assertEquals("本科", ((TextView) again.findViewById(R.id.education_tv)).getText().toString());
    }

    /** A photo picked for the front, then the back tapped while it uploads: the photo stays in the front. */
    @Test
    public void uploadKeepsTheSlotItWasPickedFor() {
        newHireAtForm();
        EntryInfoActivity form = open(EntryInfoActivity.class, null);
        pickFromGallery(form, form.findViewById(R.id.id_card_one_img));
        // The back slot is tapped before the front upload finishes. The upload must still land in
        // the front slot, leaving the back remove icon hidden.
        form.findViewById(R.id.id_card_two_img).performClick();
        waitFor(() -> form.findViewById(R.id.id_remove_one_img).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.findViewById(R.id.id_remove_two_img).getVisibility());
    }

    /** isCheck: the approved data opened from the 查看 row is shown read-only. */
    @Test
    public void approvedEntryOpensReadOnly() {
        signIn(PART_WAY);
        EntryStepActivity steps = open(EntryStepActivity.class, null);
        TextView row = steps.findViewById(R.id.step_two_check_tv);
        waitFor(() -> "查看".equals(row.getText().toString()));
        tap(steps.findViewById(R.id.step_two_layout));
        EntryReInfoActivity view = next(steps, EntryReInfoActivity.class);

        waitFor(() -> "王强".equals(((XEditText) view.findViewById(R.id.name_et)).getTextEx()));
        assertEquals("深圳大学", ((XEditText) view.findViewById(R.id.graduate_school_et)).getTextEx());
        // In read-only mode the submit button and remove icons are hidden, the text fields are
        // disabled, and the picker fields are not clickable.
        assertEquals(View.GONE, view.findViewById(R.id.commit_sb).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.id_remove_one_img).getVisibility());
        for (int id : new int[]{R.id.name_et, R.id.major_et, R.id.graduate_school_et, R.id.id_card_et}) {
            assertFalse(view.findViewById(id).isEnabled());
        }
        for (int id : new int[]{R.id.nation_tv, R.id.native_place_tv, R.id.birthday_tv, R.id.education_tv,
                R.id.id_card_one_img, R.id.id_card_two_img, R.id.resume_tv}) {
            assertFalse(view.findViewById(id).isClickable());
        }
    }
}
