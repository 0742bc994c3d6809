/*
 * Puts three unrelated one-argument functions behind one class, chosen by the byte given to the
 * constructor: 0 narrows a menu item to a highlightable one, 1 ignores a throwable, and any other
 * value sets a semantics role through reflection.
 */
package mozilla.components.browser.menu.ext;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mozilla.components.browser.menu.BrowserMenuItem;
import mozilla.components.browser.menu.HighlightableMenuItem;

public final class BrowserMenuItemKt$$ExternalSyntheticLambda1 implements Function1 {

    public final byte $r8$classId;

    public BrowserMenuItemKt$$ExternalSyntheticLambda1(byte classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ((BrowserMenuItem) obj).getClass();
                // Gives null rather than throwing when the item is not highlightable, so callers
                // can filter with a null check.
                return obj instanceof HighlightableMenuItem ? (HighlightableMenuItem) obj : null;
            case 1:
                ((Throwable) obj).getClass();
                return Unit.INSTANCE;
            default:
                ((SemanticsPropertyReceiver) obj).getClass();
                try {
                    // The setter is found by its mangled name and called as a static method with a
                    // null receiver, and any reflection failure is rethrown as
                    // IllegalStateException, so a missing method fails only when this runs.
                    SemanticsPropertiesKt.class.getMethod("setRole-kuIjeqM", SemanticsPropertyReceiver.class, int.class).invoke(null, obj, 6);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return Unit.INSTANCE;
        }
    }
}
