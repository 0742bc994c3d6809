/*
 * Built with 0, it reads whether a highlightable menu item is highlighted; built with any other
 * value, it accepts a throwable and returns Unit.
 */
package mozilla.components.browser.menu.ext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mozilla.components.browser.menu.HighlightableMenuItem;

public final class BrowserMenuItemKt$$ExternalSyntheticLambda2 implements Function1 {

    public final byte $r8$classId;

    public BrowserMenuItemKt$$ExternalSyntheticLambda2(byte classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ((HighlightableMenuItem) obj).getClass();
                Boolean highlighted = (Boolean) ((HighlightableMenuItem) obj).isHighlighted().invoke();
                // Unboxing makes a null result from isHighlighted throw NullPointerException here
                // instead of reaching the caller, and the boxed value is then returned unchanged.
                highlighted.booleanValue();
                return highlighted;
            default:
                ((Throwable) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}
