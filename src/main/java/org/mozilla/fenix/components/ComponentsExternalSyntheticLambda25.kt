/*
 * Builds a new LensImageSearch on each call from the captured Components' app store and two
 * function objects created from those Components and 0.
 */
package org.mozilla.fenix.components

import org.mozilla.fenix.components.lens.LensImageSearch

class ComponentsExternalSyntheticLambda25(
    @JvmField val components: Components,
) : () -> Any? {
    override fun invoke(): Any? {
        return LensImageSearch(
            components.appStore,
            ComponentsExternalSyntheticLambda54(components, 0),
            ComponentsExternalSyntheticLambda55(components, 0),
        )
    }
}
