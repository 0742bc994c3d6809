/*
 * Renders the add-ons section of the menu dialog as a composable body. invoke reads the fragment's
 * access point and the current add-ons, selected add-on and installing add-ons from their state
 * holders, takes the values of addonsById as the recommended add-ons, and passes all of it with
 * six click callbacks to Addons. Five callbacks capture the fragment, and the sixth captures
 * nothing. The callbacks are read back from the composer's remembered slots by position. The calls
 * to rememberedValue must therefore happen in the same order on every composition, or a callback
 * would come back from another callback's slot.
 */
package org.mozilla.fenix.components.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.draw.`CacheDrawScope$$ExternalSyntheticLambda1`
import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.GleanMetrics.`Events$$ExternalSyntheticLambda21`
import org.mozilla.fenix.components.menu.compose.Addons

/**
 * Holds the fragment and the state objects read on each invocation. addonDetails is handed to
 * Addons unchanged, and addonsById contributes only its values.
 */
@Suppress("FunctionName")
@OptIn(InternalComposeApi::class)
class MenuAddonsContentLambda(val fragment: MenuDialogFragment, val addonsById: LinkedHashMap<*, *>, val addonDetails: Map<*, *>, val addonsState: MutableState<List<Addon>>, val selectedAddonState: State<Addon?>, val installingAddonsState: State<List<Addon>>) : Function2<Composer, Int, Unit> {
    /**
     * Worked values: with changed = 3, (3 and 3) = 3, so the body runs. With changed = 6, (6 and
     * 3) = 2, so the composer may skip, and the low bit 0 is passed on as the second argument.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 the caller reports no changed inputs, so the composer
        // may skip this group and take the else branch.
        if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
            // The access point is read from the fragment's args on every run, so a new fragment
            // instance brings its own value.
            val accesspoint = fragment.args.accesspoint
            // The add-ons are passed on, and a LinkedHashMap yields them in insertion order.
            val recommendedAddons = addonsById.values
            // Reading .value during composition subscribes this group to each state, so a change
            // to the add-on list, the selection or the installing list recomposes it.
            val addons = addonsState.value
            val selectedAddon = selectedAddonState.value
            val addonsInstallationState = installingAddonsState.value

            // Callbacks are remembered and only recreated when the fragment instance changes.
            val onAddonClickChanged = composer.changedInstance(fragment)
            // On the first composition rememberedValue returns Composer.Empty, which forces the
            // callback to be created even when the fragment has not changed.
            var onAddonClick = composer.rememberedValue()
            if (onAddonClickChanged || onAddonClick == Composer.Empty) {
                onAddonClick = `MenuDialogFragment$$ExternalSyntheticLambda69`(fragment)
                composer.updateRememberedValue(onAddonClick)
            }

            // Each callback repeats the same fragment check against its own slot, so all five
            // fragment-bound callbacks are rebuilt together when the instance changes.
            val onAddonPermissionsClickChanged = composer.changedInstance(fragment)
            var onAddonPermissionsClick = composer.rememberedValue()
            if (onAddonPermissionsClickChanged || onAddonPermissionsClick == Composer.Empty) {
                onAddonPermissionsClick = `CacheDrawScope$$ExternalSyntheticLambda1`(fragment, 1.toByte())
                composer.updateRememberedValue(onAddonPermissionsClick)
            }

            val onLearnMoreClickChanged = composer.changedInstance(fragment)
            var onLearnMoreClick = composer.rememberedValue()
            if (onLearnMoreClickChanged || onLearnMoreClick == Composer.Empty) {
                onLearnMoreClick = `MenuDialogFragment$$ExternalSyntheticLambda71`(fragment, 0.toByte())
                composer.updateRememberedValue(onLearnMoreClick)
            }

            val onReportAddonClickChanged = composer.changedInstance(fragment)
            var onReportAddonClick = composer.rememberedValue()
            if (onReportAddonClickChanged || onReportAddonClick == Composer.Empty) {
                onReportAddonClick = `MenuDialogFragment$$ExternalSyntheticLambda72`(fragment, 0.toByte())
                composer.updateRememberedValue(onReportAddonClick)
            }

            val onAllAddonsClickChanged = composer.changedInstance(fragment)
            var onAllAddonsClick = composer.rememberedValue()
            if (onAllAddonsClickChanged || onAllAddonsClick == Composer.Empty) {
                onAllAddonsClick = `MenuDialogFragment$$ExternalSyntheticLambda73`(fragment, 0.toByte())
                composer.updateRememberedValue(onAllAddonsClick)
            }

            // There is no changedInstance check here because this callback captures no fragment.
            // It is built on the first composition and reused for as long as the group lives.
            var onDiscoverMoreClick = composer.rememberedValue()
            if (onDiscoverMoreClick == Composer.Empty) {
                onDiscoverMoreClick = `Events$$ExternalSyntheticLambda21`(1.toByte())
                composer.updateRememberedValue(onDiscoverMoreClick)
            }

            // Remembered values come back untyped, so they are cast to the function shapes Addons
            // expects. A slot holding another shape fails with a ClassCastException. The body is
            // then invoked directly with this composer and changed = 0, which leaves the skipping
            // decision to Addons.
            val content: @Composable () -> Unit = {
                Addons(
                    accesspoint = accesspoint,
                    addons = addons,
                    addonDetails = addonDetails,
                    selectedAddon = selectedAddon,
                    addonsInstallationState = addonsInstallationState,
                    onAddonClick = onAddonClick as (Addon) -> Unit,
                    onAddonPermissionsClick = onAddonPermissionsClick as (Addon) -> Unit,
                    onLearnMoreClick = onLearnMoreClick as (Addon) -> Unit,
                    onReportAddonClick = onReportAddonClick as () -> Unit,
                    onAllAddonsClick = onAllAddonsClick as () -> Unit,
                    onDiscoverMoreClick = onDiscoverMoreClick as () -> Unit,
                    recommendedAddons = recommendedAddons,
                )
            }
            (content as (Composer, Int) -> Unit)(composer, 0)
        } else {
            // This path is reached only when the composer chose to skip. It moves past the group's
            // recorded content, so no state is read and no callback is created or replaced.
            composer.skipToGroupEnd()
        }
    }
}
