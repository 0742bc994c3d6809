/*
 * Records a browser menu action event, then dismisses the fragment, whichever add-on it is called
 * with.
 */
package org.mozilla.fenix.components.menu

import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.GleanMetrics.Events

class `MenuDialogFragment$$ExternalSyntheticLambda71`(val fragment: MenuDialogFragment, val classId: Byte) : Function1<Addon, Unit> {
    override fun invoke(addon: Addon) {
        Events.browserMenuAction.record()
        fragment.dismiss()
    }
}
