/*
 * Holds fixed composable lambdas, each drawing an IconListItem labelled "Label" in a different
 * combination: plain, clickable with a leading shield icon, clickable with a trailing action,
 * disabled with a trailing action, and not clickable with both the icon and a trailing action. The
 * trailing actions are the RowScope lambdas named in each call.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import mozilla.components.ui.icons.R

internal val ComposableSingletonsListItemKtLambda0: @Composable () -> Unit = {
    IconListItem(label = "Label")
}

internal val ComposableSingletonsListItemKtLambda5: @Composable () -> Unit = {
    IconListItem(label = "Label", onClick = {}, beforeIconPainter = painterResource(R.drawable.mozac_ic_shield_slash_multicolor_24))
}

internal val ComposableSingletonsListItemKtLambda11: @Composable () -> Unit = {
    IconListItem(label = "Label", onClick = {}, afterListAction = RowScopeComposableSingletonsListItemKtLambda4)
}

/**
 * With enabled false the row ignores clicks, but it has no leading icon to fade, so the trailing
 * action is still drawn as given.
 */
internal val ComposableSingletonsListItemKtLambda12: @Composable () -> Unit = {
    IconListItem(label = "Label", enabled = false, onClick = {}, afterListAction = RowScopeComposableSingletonsListItemKtLambda7)
}

internal val ComposableSingletonsListItemKtLambda13: @Composable () -> Unit = {
    IconListItem(
        label = "Label",
        beforeIconPainter = painterResource(R.drawable.mozac_ic_shield_slash_multicolor_24),
        afterListAction = RowScopeComposableSingletonsListItemKtLambda4,
    )
}
