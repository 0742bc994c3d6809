package org.mozilla.fenix.nimbus

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mozilla.components.feature.privatemode.notification.AbstractPrivateNotificationService

/**
 * The refresh of the private browsing notification, launched on the service's notification scope.
 */
class AbstractPrivateNotificationServiceRefreshNotification1(
    private val service: AbstractPrivateNotificationService,
    private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = service.refreshNotification()
}
