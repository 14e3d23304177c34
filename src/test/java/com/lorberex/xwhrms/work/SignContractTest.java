/*
 * Drives the labour-contract step of onboarding through the UI and checks what the test server
 * then holds. The first test goes from the entry-steps screen to the signing screen and pages to
 * the end of the contract PDF. It then signs, is refused once for an empty pad, draws a signature
 * and confirms. The button bar stays hidden until the last PDF page is shown, so the second test
 * checks that a one-page document shows it straight away.
 */
package com.lorberex.xwhrms.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.work.model.EntryStepOfferModel;

import org.junit.Test;

import java.util.Arrays;

public class SignContractTest extends OnboardTestBase {

    /** The contract PDF, a drawn signature, then 确认 moves the flow on to the rules. */
    @Test
    public void contractIsSignedAndConfirmed() {
        signIn(PART_WAY);
        EntryStepActivity steps = open(EntryStepActivity.class, null);
        TextView row = steps.findViewById(R.id.step_three_check_tv);
        // The row's label is polled rather than asserted at once, so the tap only happens once the
        // step data is on screen.
        waitFor(() -> "开始签订".equals(row.getText().toString()));
        tap(steps.findViewById(R.id.step_three_layout));
        SignContractActivity sign = next(steps, SignContractActivity.class);

        View buttons = sign.findViewById(R.id.sb_layout);
        assertEquals(View.GONE, buttons.getVisibility());
        ViewPager pager = showLastPage(sign.findViewById(R.id.remote_pdf_root));
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, buttons.getVisibility());

        tap(sign.findViewById(R.id.sign_sb));
        // The first sign tap does not open the pad; it only requests storage write permission, so
        // the tap is repeated after grantStorage.
        assertTrue(Arrays.asList(shadowOf(sign).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        grantStorage();
        tap(sign.findViewById(R.id.sign_sb));
        click(dialogRoot(), "确定");
        // Confirming a blank pad gives this toast and signs nothing, which is why the signature is
        // drawn only after this check.
        waitForToast("您尚未签字");
        drawSignature(dialogRoot());
        click(dialogRoot(), "确定");
        waitFor(() -> sign.findViewById(R.id.sure_sb).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, sign.findViewById(R.id.sign_sb).getVisibility());
        // Signing alone already stores status 1 and a signed PDF URL on the server, before 确认 is
        // tapped.
        EntryStepOfferModel contract = labourContract();
        assertEquals(1, contract.status);
        assertTrue(contract.sign_contract_url, contract.sign_contract_url.endsWith(".pdf"));

        tap(sign.findViewById(R.id.sure_sb));
        waitForToast("签订成功");
        next(sign, RulesListActivity.class);
        assertEquals(3, nowStep());
    }

    /** A one-page contract: its first page is its last, so 签字 shows at once. */
    @Test
    public void onePageContractShowsSignAtOnce() {
        // The page count is set on the test server before sign-in, so the contract it serves has
        // one page.
        server.setDocPages(1);
        signIn(PART_WAY);
        SignContractActivity sign = open(SignContractActivity.class, null);
        assertEquals(1, shownPdfPager(sign.findViewById(R.id.remote_pdf_root)).getAdapter().getCount());
        assertEquals(View.VISIBLE, sign.findViewById(R.id.sb_layout).getVisibility());
    }
}
