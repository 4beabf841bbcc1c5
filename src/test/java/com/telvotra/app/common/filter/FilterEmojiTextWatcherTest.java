/*
 * Checks FilterEmojiTextWatcher's static containsEmoji and removeEmoji on strings written with
 * UTF-16 escapes. In those strings an emoji is either a surrogate pair or a symbol followed by a
 * variation selector.
 */
package com.telvotra.app.common.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Name and password fields drop emoji but keep Chinese (including rare characters outside the
 * basic plane), letters and symbols.
 */
public class FilterEmojiTextWatcherTest {

    @Test
    public void removesEmojiOnly() {
        assertTrue(FilterEmojiTextWatcher.containsEmoji("好\uD83D\uDE00"));
        // Both the surrogate-pair emoji and the heart with its U+FE0F selector are dropped,
        // leaving "好吃a1!".
        assertEquals("好吃a1!", FilterEmojiTextWatcher.removeEmoji("好\uD83D\uDE00吃\u2764\uFE0Fa1!"));
        // Two emoji joined by U+200D must vanish together with the joiner, leaving nothing.
        assertEquals("", FilterEmojiTextWatcher.removeEmoji("\uD83D\uDC68\u200D\uD83C\uDF73"));
    }

    @Test
    public void keepsOrdinaryText() {
        // The final surrogate pair is a character outside the basic plane, not an emoji, so
        // removal must not simply drop every surrogate pair.
        String text = "张三 Abc-123 ¥9.9 \uD840\uDC00";
        assertFalse(FilterEmojiTextWatcher.containsEmoji(text));
        assertEquals(text, FilterEmojiTextWatcher.removeEmoji(text));
    }
}
