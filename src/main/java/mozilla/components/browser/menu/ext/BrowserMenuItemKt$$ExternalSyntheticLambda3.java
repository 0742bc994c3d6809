/*
 * Maps a highlightable menu item to its highlight, and the getClass call throws
 * NullPointerException when the item is null.
 */
package mozilla.components.browser.menu.ext;

import kotlin.jvm.functions.Function1;

import mozilla.components.browser.menu.HighlightableMenuItem;

public final class BrowserMenuItemKt$$ExternalSyntheticLambda3 implements Function1 {

    public BrowserMenuItemKt$$ExternalSyntheticLambda3() {
    }

    @Override
    public final Object invoke(Object obj) {
        ((HighlightableMenuItem) obj).getClass();
        return ((HighlightableMenuItem) obj).getHighlight();
    }
}
