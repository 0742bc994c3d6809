/*
 * Records a browser menu action event, then dismisses the fragment; it takes no argument.
 */
package org.mozilla.fenix.components.menu

import org.mozilla.fenix.GleanMetrics.Events

class `MenuDialogFragment$$ExternalSyntheticLambda73`(val fragment: MenuDialogFragment, val classId: Byte) : Function0<Unit> {
    override fun invoke() {
        Events.browserMenuAction.record()
        fragment.dismiss()
    }
}
