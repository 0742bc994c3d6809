/*
 * Stores the add-on it is given as the fragment's selected add-on, a Compose state its readers
 * follow.
 */
package org.mozilla.fenix.components.menu

import mozilla.components.feature.addons.Addon

class `MenuDialogFragment$$ExternalSyntheticLambda69`(val fragment: MenuDialogFragment) : Function1<Addon, Unit> {
    override fun invoke(addon: Addon) {
        fragment.selectedAddon.value = addon
    }
}
