package org.jsoup.internal;

import androidx.compose.foundation.layout.AndroidWindowInsets;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.runtime.Composer;

public final class LegacyMatching {
    /**
     * Returns the union of system bars and display cutout, so content padded by it clears both.
     */
    public static final WindowInsets getSystemBarsForVisualComponents(Composer composer) {
        AndroidWindowInsets systemBars = WindowInsetsHolder.Companion.current(composer, 0).getSystemBars();
        return WindowInsetsKt.union(systemBars, WindowInsetsHolder.Companion.current(composer, 0).getDisplayCutout());
    }

    // True when the value ends in a separate 'i' or 's' flag, preceded by whitespace or a quote.
    public static boolean hasAttributeFlag(String value) {
        String trimmed = StringUtil.trimAsciiWhitespace(value);
        // This is the index of the last character. Below 1 means fewer than two characters, too
        // short for a separator plus flag, and an empty string gives -1.
        int lastIndex = trimmed.length() - 1;
        if (lastIndex < 1) {
            return false;
        }
        // For example, "x i" gives lastIndex 2, so the separator is ' ' at index 1 and the flag is
        // 'i' at index 2, which returns true.
        char separator = trimmed.charAt(lastIndex - 1);
        if (!StringUtil.isWhitespace(separator) && separator != '\'' && separator != '"') {
            return false;
        }
        // The character is lowercased, so 'I' and 'S' count too.
        char flag = Normalizer.asciiLowerCase(trimmed.charAt(lastIndex));
        return flag == 'i' || flag == 's';
    }
}
