// Stand-in for a compiler-generated callback class in the drawing package; its branch 1 is the main menu's add-on permissions click.
package androidx.compose.ui.draw

import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.GleanMetrics.Events
import org.mozilla.fenix.components.menu.MenuDialogFragment

class `CacheDrawScope$$ExternalSyntheticLambda1`(val target: Any, val classId: Byte) : Function1<Addon, Unit> {
    override fun invoke(addon: Addon) {
        Events.browserMenuAction.record()
        (target as MenuDialogFragment).dismiss()
    }
}
