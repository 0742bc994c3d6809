/*
 * Bundles three unrelated one-argument callbacks into one Function1 type and picks which one runs
 * from a byte tag fixed at construction.
 */
package mozilla.components.service.pocket.mars.api;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

import org.mozilla.fenix.components.appstate.AppState;

public final class MarsSpocsEndpoint$$ExternalSyntheticLambda0 implements Function1 {
    /**
     * Tag 0 configures JSON parsing, tag 1 sets accessibility order, and any other value reads
     * search state.
     */
    public final byte $r8$classId;

    public MarsSpocsEndpoint$$ExternalSyntheticLambda0(byte classId) {
        this.$r8$classId = classId;
    }

    /**
     * The argument must have the type that the tag expects, or the cast throws ClassCastException.
     */
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case (byte) 0:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                // With this set, decoding skips JSON keys that the target class lacks instead of
                // failing.
                jsonBuilder.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case (byte) 1:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                // Minus one is below the default index of zero, so accessibility services visit
                // this node before its siblings.
                SemanticsPropertiesKt.setTraversalIndex(semanticsPropertyReceiver, -1.0f);
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(((AppState) obj).searchState.isSearchActive);
        }
    }
}
