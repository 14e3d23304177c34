/*
 * Checks that MethodsEditUtil.textJudgment and PermissionsMethodsUtil.textJudgment agree on an
 * EditText. Only the empty string counts as empty; a single space or any other text does not.
 */
package com.lorberex.xwhrms.other.toolclass.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.lorberex.xwhrms.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The blank-field check of MethodsEditUtil and PermissionsMethodsUtil. */
public class TextJudgmentTest extends AppTestBase {

    @Test
    public void onlyAnEmptyFieldCountsAsEmpty() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        String[] texts = {"", " ", "a", "张伟"};
        boolean[] empty = {true, false, false, false};
        // Each text is paired with its expected result by index. The text is used as the assertion
        // message, so a failure names the input.
        for (int i = 0; i < texts.length; i++) {
            field.setText(texts[i]);
            assertEquals(texts[i], empty[i], MethodsEditUtil.textJudgment(field));
            assertEquals(texts[i], empty[i], PermissionsMethodsUtil.textJudgment(field));
        }
    }
}
