/*
 * Checks Base64Utils against java.util.Base64. UTF-8 text with non-ASCII characters and URL
 * symbols must encode to the same single-line string and decode back unchanged. Empty and null
 * input must give the empty string in both directions.
 */
package com.lorberex.xwhrms.other.toolclass.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lorberex.xwhrms.AppTestBase;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Base64Utils (android.util.Base64, so under Robolectric). */
public class Base64UtilsTest extends AppTestBase {

    @Test
    public void encodesUtf8OnOneLineAndDecodesBack() {
        String text = "劳动合同/2025/星辰科技有限公司-张伟-签署版本.pdf?user=13800000001&page=1";
        String encoded = Base64Utils.getBase64(text);
        // Comparing with java.util.Base64's basic encoder, which inserts no line breaks, pins down
        // both the UTF-8 byte encoding and the single-line form.
        assertEquals(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)), encoded);
        assertFalse(encoded.contains("\n"));
        assertEquals(text, Base64Utils.getFromBase64(encoded));
        assertEquals("aGVsbG8=", Base64Utils.getBase64("hello"));
        assertEquals("", Base64Utils.getBase64(""));
        assertEquals("", Base64Utils.getFromBase64(""));
        // null is accepted and treated like the empty string by both methods.
        assertEquals("", Base64Utils.getBase64(null));
        assertEquals("", Base64Utils.getFromBase64(null));
    }
}
