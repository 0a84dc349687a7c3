/*
 * Checks that the transformation shows every char of "abc" as the mask "*" when read one char at a
 * time, and that the sub-sequence from 1 to 3 keeps its length of 2 and is masked too.
 */
package ui.password;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordMaskTest {

    @Test
    public void everyCharacterAndSubSequenceIsMasked() {
        CharSequence masked = new PasswordMask("*").getTransformation("abc", null);
        StringBuilder read = new StringBuilder();
        for (int i = 0; i < masked.length(); i++) {
            read.append(masked.charAt(i));
        }
        assertEquals("***", read.toString());
        CharSequence part = masked.subSequence(1, 3);
        assertEquals(2, part.length());
        assertEquals('*', part.charAt(0));
    }
}
