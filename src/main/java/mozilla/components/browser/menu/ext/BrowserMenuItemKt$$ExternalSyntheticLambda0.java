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
            // This throws NullPointerException if the item or its visibility value is null.
            // Otherwise it yields true whatever the visibility is.
            case 0:
                ((BrowserMenuItem) obj).getClass();
                ((BrowserMenuItem) obj).getVisible().getClass();
                return Boolean.TRUE;
            // The throwable only has to be non-null and is otherwise ignored.
            default:
                ((Throwable) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}
