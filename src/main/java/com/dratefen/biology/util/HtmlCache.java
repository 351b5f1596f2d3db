/*
 * Caches Html.fromHtml results by source string in a map that is never trimmed. A null input
 * returns null and is not cached.
 */
package com.dratefen.biology.util;

import android.text.Html;
import android.text.Spanned;

import java.util.HashMap;

public class HtmlCache {

    private final HashMap<String, Spanned> mCache = new HashMap<String, Spanned>();

    public Spanned getHtml(String string) {

        Spanned spanned;

        if (string == null) {

            spanned = null;

        } else if ((spanned = mCache.get(string)) == null) {

            // Each distinct string is parsed only once. Later calls with the same string get the
            // same Spanned object back.
            mCache.put(string, (spanned = Html.fromHtml(string)));
        }

        return spanned;
    }
}
