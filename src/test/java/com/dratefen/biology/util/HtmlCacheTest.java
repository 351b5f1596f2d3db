/*
 * Checks under Robolectric that HtmlCache turns HTML markup into styled text, returns the same
 * object for repeated input, and returns null for null input.
 */
package com.dratefen.biology.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HtmlCacheTest {

    @Test
    public void getHtmlStylesTextOnceAndPassesNullThrough() {
        HtmlCache cache = new HtmlCache();
        Spanned spanned = cache.getHtml("<b>Mitosis</b> splits one cell");

        assertEquals("Mitosis splits one cell", spanned.toString());
        StyleSpan[] spans = spanned.getSpans(0, spanned.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        // The span runs from 0 to 7, the length of "Mitosis", so bold covers only the text inside
        // the tags.
        assertEquals(0, spanned.getSpanStart(spans[0]));
        assertEquals("Mitosis".length(), spanned.getSpanEnd(spans[0]));

        // assertSame checks identity, so this passes only if the second call returns the cached
        // instance rather than parsing again.
        assertSame(spanned, cache.getHtml("<b>Mitosis</b> splits one cell"));
        assertNull(cache.getHtml(null));
    }
}
