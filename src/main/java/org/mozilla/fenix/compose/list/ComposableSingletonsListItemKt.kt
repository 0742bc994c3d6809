/*
 * Groups composable lambdas in a Kotlin object, so each val is set once when the object is first
 * used and every caller gets the same instance. Two members draw the delete icon used as
 * IconButton content.
 */
package org.mozilla.fenix.compose.list

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import mozilla.components.ui.icons.R

/**
 * Composable lambdas shared by the list item previews.
 */
internal object ComposableSingletonsListItemKt {
    /**
     * Refers to the same lambda as ComposableSingletonsListItemKtLambda0, reached through this
     * object.
     */
    val lambda162872605 = ComposableSingletonsListItemKtLambda0
    /**
     * Refers to the same lambda as ComposableSingletonsListItemKtLambda5.
     */
    val lambda1585353657 = ComposableSingletonsListItemKtLambda5
    /**
     * Refers to the same lambda as ComposableSingletonsListItemKtLambda11.
     */
    val lambdaNegative1600435258 = ComposableSingletonsListItemKtLambda11
    /**
     * Refers to the same lambda as ComposableSingletonsListItemKtLambda12.
     */
    val lambda40030496 = ComposableSingletonsListItemKtLambda12
    /**
     * Refers to the same lambda as ComposableSingletonsListItemKtLambda13.
     */
    val lambdaNegative2041628919 = ComposableSingletonsListItemKtLambda13

    /**
     * Content of the icon button in [RowScopeComposableSingletonsListItemKtLambda4].
     */
    val lambdaNegative843249397: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.mozac_ic_delete_24),
            contentDescription = null,
        )
    }

    /**
     * Content of the icon button in [RowScopeComposableSingletonsListItemKtLambda7].
     */
    val lambda1755694540: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.mozac_ic_delete_24),
            contentDescription = null,
        )
    }
}
