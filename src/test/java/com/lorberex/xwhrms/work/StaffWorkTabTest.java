/*
 * Checks the staff user's work tab on the main screen. It covers the department label, the first
 * grid row opening the contract list and the second opening a read-only view of the user's entry
 * data. On that view, tapping an ID card image shows a dialog. Each test stores the main activity
 * in the main field before calling tapGridRow, which reads it.
 */
package com.lorberex.xwhrms.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorberex.xwhrms.AppTestBase;
import com.lorberex.xwhrms.R;
import com.lorberex.xwhrms.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StaffWorkTabTest extends AppTestBase {

    private MainActivity main;

    private void tapGridRow(int position) {
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // Waits until the row at that position is bound, since an immediate lookup after login can
        // return null.
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void workTabShowsTheDepartmentAndOpensContracts() {
        main = next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        assertEquals("研发部", ((TextView) main.findViewById(R.id.company_tv)).getText().toString());
        assertTrue(showsText(main.findViewById(R.id.recycler_view), "合同协议"));

        tapGridRow(0);
        ContractListActivity contracts = next(main, ContractListActivity.class);
        assertEquals("合同协议", ((TextView) contracts.findViewById(R.id.title_bar)).getText().toString());
    }

    @Test
    public void entryInfoShowsTheUsersEntryDataAndAnImageOpensLarge() {
        main = next(login(STAFF, DEMO_PASSWORD), MainActivity.class);
        tapGridRow(1);
        EntryInfoEdActivity info = next(main, EntryInfoEdActivity.class);
        TextView name = info.findViewById(R.id.name_et);
        // Only the name is polled; once it shows the user's data, the other fields are checked
        // directly.
        waitFor(() -> "张伟".equals(name.getText().toString()));
        assertEquals("110105199003071239", ((TextView) info.findViewById(R.id.id_card_et)).getText().toString());
        assertEquals("汉族", ((TextView) info.findViewById(R.id.nation_tv)).getText().toString());
        assertEquals("北京理工大学", ((TextView) info.findViewById(R.id.graduate_school_et)).getText().toString());
        // For this user's data the education section is shown and the medical section hidden.
        assertEquals(View.VISIBLE, info.findViewById(R.id.education_layout).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.medical_layout).getVisibility());
        // The fields show the data but are disabled for editing.
        assertTrue(!name.isEnabled());

        info.findViewById(R.id.id_card_one_img).performClick();
        // The large image is the most recent dialog, and it must both exist and be showing.
        Dialog large = ShadowDialog.getLatestDialog();
        assertTrue(large != null && large.isShowing());
    }
}
