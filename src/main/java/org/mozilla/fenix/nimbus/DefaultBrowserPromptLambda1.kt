/*
 * Supplies an integer id by asking SharedIdsHelper for the id tied to a fixed tag string, using
 * the delegate's context.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.feature.media.service.MediaSessionServiceDelegate
import mozilla.components.support.base.ids.SharedIdsHelper

internal class DefaultBrowserPromptLambda1(
    private val delegate: MediaSessionServiceDelegate,
) : kotlin.jvm.functions.Function0<kotlin.Int> {
  override fun invoke(): kotlin.Int {
    return SharedIdsHelper.getIdForTag(delegate.context, "mozac.feature.mediasession.foreground-service")
  }
}
