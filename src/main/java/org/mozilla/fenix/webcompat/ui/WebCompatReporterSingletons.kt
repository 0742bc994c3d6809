/*
 * Holds composable lambda instances for the reporter title header and the reporter content,
 * created once when the object is first accessed and shared by every caller.
 */
package org.mozilla.fenix.webcompat.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object WebCompatReporterSingletons {

    val screenTitle: ComposableLambda =
        composableLambdaInstance(1640001137, false, webCompatReporterHeaderContent(0))

    val reporterContent: ComposableLambda =
        composableLambdaInstance(139494109, false, WebCompatReporterContentLambda())
}
