package com.lorberex.xwhrms.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.UserConfigCache;
import com.lorberex.xwhrms.work.model.EntryStepOfferModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OnboardOfferTest extends OnboardTestBase {

    @Before
    public void userAllowsStorage() {
        grantStorage();
    }

    /** Waits for the downloaded offer PDF in its pager. */
    private static EntryOfferActivity openOffer(Intent intent) {
        EntryOfferActivity offer = open(EntryOfferActivity.class, intent);
        waitFor(() -> offer.remotePDFViewPager.getAdapter() != null && offer.remotePDFViewPager.getParent() != null);
        return offer;
    }

    private static void toLastPage(EntryOfferActivity offer) {
        offer.remotePDFViewPager.setCurrentItem(offer.remotePDFViewPager.getAdapter().getCount() - 1);
    }

    /** Read to the last page, sign with a drawn signature, 确认 -> change_step -> EntryInfoActivity. */
    @Test
    public void drawnSignatureThenConfirmMovesToTheEntryForm() {
        signIn(NEW_HIRE);
        startEntry();
        EntryOfferActivity offer = openOffer(null);
        assertEquals(3, offer.remotePDFViewPager.getAdapter().getCount());
        toLastPage(offer);
        offer.findViewById(R.id.sign_sb).performClick();
        waitFor(() -> dialogView(offer) != null);
        View dialog = dialogView(offer);
        assertEquals(View.GONE, dialog.findViewById(R.id.default_tv).getVisibility()); // no signature yet
        drawSignature(dialog);
        dialog.findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> offer.findViewById(R.id.sure_sb).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, offer.findViewById(R.id.sign_sb).getVisibility());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.resign_sb).getVisibility());
        EntryStepOfferModel signed = offer();
        assertEquals(1, signed.status);
        assertTrue(signed.signature_img, signed.signature_img.startsWith(server.baseUrl() + "files/up"));

        offer.findViewById(R.id.sure_sb).performClick();
        nextIntent(offer, EntryInfoActivity.class);
        assertEquals("签订成功", ShadowToast.getTextOfLatestToast());
        assertTrue(offer.isFinishing());
        assertEquals(1, nowStep());
    }

    /**
     * Last-page rule: an unsigned offer shows 签字 only once its last page is reached and keeps it;
     * a signed one shows 重新签字 / 确认 at once; read-only (isCheck) shows no buttons even at the end.
     */
    @Test
    public void buttonsFollowTheLastPageRule() {
        signIn(NEW_HIRE);
        startEntry();
        EntryOfferActivity unsigned = openOffer(null);
        View row = unsigned.findViewById(R.id.sb_layout);
        unsigned.remotePDFViewPager.setCurrentItem(1);
        assertEquals(View.GONE, row.getVisibility());
        toLastPage(unsigned);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.VISIBLE, unsigned.findViewById(R.id.sign_sb).getVisibility());
        assertEquals(View.GONE, unsigned.findViewById(R.id.sure_sb).getVisibility());
        unsigned.remotePDFViewPager.setCurrentItem(0);
        assertEquals(View.VISIBLE, row.getVisibility());

        sign(offer());
        EntryOfferActivity signed = openOffer(null);
        assertEquals(2, signed.remotePDFViewPager.getAdapter().getCount()); // the signed PDF
        assertEquals(View.VISIBLE, signed.findViewById(R.id.sb_layout).getVisibility());
        assertEquals(View.VISIBLE, signed.findViewById(R.id.resign_sb).getVisibility());
        assertEquals(View.VISIBLE, signed.findViewById(R.id.sure_sb).getVisibility());

        EntryOfferActivity readOnly = openOffer(new Intent().putExtra("isFromStep", true).putExtra("isCheck", true));
        assertEquals(2, readOnly.remotePDFViewPager.getAdapter().getCount());
        toLastPage(readOnly);
        assertEquals(View.GONE, readOnly.findViewById(R.id.sb_layout).getVisibility());
        readOnly.findViewById(R.id.left_bar).performClick(); // from the steps, back just closes
        assertTrue(readOnly.isFinishing());
    }

    /**
     * Re-sign: the storage permission is asked for first; an empty pad is refused; once the user
     * has a signature it can be used as it is.
     */
    @Test
    public void defaultSignatureOnceTheUserHasOne() {
        signIn(PART_WAY);
        String own = UserConfigCache.user_info().signature_img;
        EntryOfferActivity offer = openOffer(null);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        offer.findViewById(R.id.resign_sb).performClick(); // storage not allowed yet: it is asked for
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(offer).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogView(offer));
        grantStorage();
        offer.findViewById(R.id.resign_sb).performClick();
        waitFor(() -> dialogView(offer) != null);
        View dialog = dialogView(offer);
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertEquals("您尚未签字", ShadowToast.getTextOfLatestToast());
        assertNotNull(dialogView(offer));

        TextView useDefault = dialog.findViewById(R.id.default_tv);
        useDefault.performClick();
        assertEquals("取消使用默认签名", useDefault.getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.sign_img).getVisibility());
        assertFalse(dialog.findViewById(R.id.signature_pad).isEnabled());
        String before = offer().sign_contract_url;
        ViewPager shown = offer.remotePDFViewPager;
        dialog.findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> dialogView(offer) == null);
        EntryStepOfferModel[] now = {null};
        waitFor(() -> !(now[0] = offer()).sign_contract_url.equals(before));
        assertEquals(own, now[0].signature_img);
        // the re-signed offer's pager replaces the one shown
        waitFor(() -> offer.remotePDFViewPager != shown && offer.remotePDFViewPager.getParent() != null);
        assertEquals(1, ((ViewGroup) offer.findViewById(R.id.remote_pdf_root)).getChildCount());
    }

    /** A one-page offer: its first page is its last, so 签字 shows at once. */
    @Test
    public void onePageOfferShowsSignAtOnce() {
        server.setDocPages(1);
        signIn(NEW_HIRE);
        startEntry();
        EntryOfferActivity offer = openOffer(null);
        assertEquals(1, offer.remotePDFViewPager.getAdapter().getCount());
        assertEquals(View.VISIBLE, offer.findViewById(R.id.sb_layout).getVisibility());
    }

    /** The offer PDF can't be downloaded: the failure is told, as for the app's other requests. */
    @Test
    public void failedOfferDownloadIsShown() {
        signIn(NEW_HIRE);
        startEntry();
        server.dropFiles();
        ShadowToast.reset();
        open(EntryOfferActivity.class, null);
        waitForToast("网络异常，请稍后再试");
    }

    /** 确认 that change_step refuses (the labour contract is not signed yet): its reason as a toast, no next screen. */
    @Test
    public void refusedConfirmShowsTheReasonAndStays() {
        signIn(PART_WAY);
        EntryOfferActivity offer = openOffer(null);
        ShadowToast.reset();
        offer.findViewById(R.id.sure_sb).performClick();
        waitForToast("请先签订劳动合同");
        assertNull(shadowOf(offer).getNextStartedActivity());
        assertFalse(offer.isFinishing());
    }
}
