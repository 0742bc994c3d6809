/*
 * When invoked, clears playWhenReady on the delegate's player, so playback does not proceed when
 * ready.
 */
package org.mozilla.fenix.nimbus

import mozilla.components.feature.media.service.MediaSessionServiceDelegate

internal class DefaultBrowserPromptLambda2(
    private val delegate: MediaSessionServiceDelegate,
) : kotlin.jvm.functions.Function0<kotlin.Unit> {
  override fun invoke(): kotlin.Unit {
    delegate.player.playWhenReady = false
  }
}
