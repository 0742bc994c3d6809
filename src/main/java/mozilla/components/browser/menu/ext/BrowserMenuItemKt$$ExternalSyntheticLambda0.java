package mozilla.components.browser.menu.ext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import mozilla.components.browser.menu.BrowserMenuItem;

public final class BrowserMenuItemKt$$ExternalSyntheticLambda0 implements Function1 {

    public final byte $r8$classId;

    public BrowserMenuItemKt$$ExternalSyntheticLambda0(byte classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any classId other than 0 falls through to the default branch.
        switch (this.$r8$classId) {
            // This throws NullPointerException if the item or its visibility function is null.
            // Otherwise it yields whether the item is visible now.
            case 0:
                ((BrowserMenuItem) obj).getClass();
                return ((BrowserMenuItem) obj).getVisible().invoke();
            // The throwable only has to be non-null and is otherwise ignored.
            default:
                ((Throwable) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}
