/*
 * Lays out the menu's extensions section in a column: one button per installed add-on, details and
 * three actions under the selected one, then links to the add-ons manager and to more add-ons. The
 * custom tab variant lists only names and the manager link.
 */
package org.mozilla.fenix.components.menu.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.R
import org.mozilla.fenix.components.menu.MenuAccessPoint

/**
 * The menu's extensions section: installed add-ons (details and actions for the selected one),
 * the add-ons manager and the recommended add-ons.
 */
@Composable
fun Addons(
    accesspoint: MenuAccessPoint,
    addons: List<Addon>,
    addonDetails: Map<*, *>,
    selectedAddon: Addon?,
    addonsInstallationState: List<Addon>,
    onAddonClick: (Addon) -> Unit,
    onAddonPermissionsClick: (Addon) -> Unit,
    onLearnMoreClick: (Addon) -> Unit,
    onReportAddonClick: () -> Unit,
    onAllAddonsClick: () -> Unit,
    onDiscoverMoreClick: () -> Unit,
    recommendedAddons: Collection<*>,
) {
    Column {
        Text(stringResource(R.string.menu_extensions))
        addons.forEach { addon ->
            val installing = if (addon in addonsInstallationState) " …" else ""
            // An add-on found in addonsInstallationState by equality gets a marker, so an add-on
            // named Reader shows as "Reader …".
            TextButton(onClick = { onAddonClick(addon) }) { Text(addon.name + installing) }
            if (addon == selectedAddon) {
                // Details are looked up by the add-on's id and shown through toString; a missing
                // or null entry shows nothing.
                addonDetails[addon.id]?.let { Text(it.toString()) }
                Row {
                    TextButton(onClick = { onAddonPermissionsClick(addon) }) { Text(stringResource(R.string.menu_addon_permissions)) }
                    TextButton(onClick = { onLearnMoreClick(addon) }) { Text(stringResource(R.string.menu_addon_learn_more)) }
                    TextButton(onClick = onReportAddonClick) { Text(stringResource(R.string.menu_report_addon)) }
                }
            }
        }
        // The manager link appears only when at least one add-on is listed.
        if (addons.isNotEmpty()) {
            TextButton(onClick = onAllAddonsClick) { Text(stringResource(R.string.menu_manage_extensions)) }
        }
        if (accesspoint != MenuAccessPoint.External) {
            TextButton(onClick = onDiscoverMoreClick) {
                // Hidden for the External access point; three recommended add-ons show the label
                // followed by " (3)", and none shows the label alone.
                Text(stringResource(R.string.menu_discover_more_extensions) + if (recommendedAddons.isEmpty()) "" else " (${recommendedAddons.size})")
            }
        }
    }
}

/**
 * The custom tab menu's extensions section: the add-ons by id and name, and the add-ons manager.
 */
@Composable
fun CustomTabAddons(
    addons: Map<String, String?>,
    onAllAddonsClick: () -> Unit,
) {
    Column {
        // A null name falls back to the id.
        addons.forEach { (id, name) -> Text(name ?: id) }
        // Unlike Addons, this shows the manager link even for an empty map.
        TextButton(onClick = onAllAddonsClick) { Text(stringResource(R.string.menu_manage_extensions)) }
    }
}
