/*
 * This two-argument callback picks its body by classId. With 0, it is a composable body:
 * targetObject is a map of add-on strings, param1 the Composer and param2 the change flags, and it
 * shows CustomTabAddons with one click callback. With any other value, targetObject is
 * ContextMenuUseCases, param1 a tab's SessionState and param2 a HitResult. That branch builds an
 * internet share resource from the hit and dispatches it as an AddShareAction.
 */
package org.mozilla.fenix.components.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import mozilla.components.browser.state.action.ShareResourceAction
import mozilla.components.browser.state.state.SessionState
import mozilla.components.browser.state.state.content.ShareResourceState
import mozilla.components.concept.engine.HitResult
import mozilla.components.feature.contextmenu.ContextMenuUseCases
import org.mozilla.fenix.GleanMetrics.`Events$$ExternalSyntheticLambda22`
import org.mozilla.fenix.components.menu.compose.CustomTabAddons

@OptIn(InternalComposeApi::class)
class MenuDialogCustomTabLambda(
    val targetObject: Any,
    val classId: Byte,
) : Function2<Any, Any, Unit> {
    override fun invoke(param1: Any, param2: Any) {
        when (classId.toInt()) {
            0 -> {
                // The generic cast is unchecked, so a map with other key or value types passes
                // here and fails only where an entry is used.
                val addons = targetObject as Map<String, String?>
                val composer = param1 as Composer
                val changed = param2 as Int
                // When the low two bits of changed equal 2 nothing has changed, so the group may be
                // skipped.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The callback captures nothing from outside, so it is created on the first
                    // composition only and read back from the same slot afterwards.
                    var onAllAddonsClick = composer.rememberedValue()
                    if (onAllAddonsClick == Composer.Empty) {
                        onAllAddonsClick = `Events$$ExternalSyntheticLambda22`(1.toByte())
                        composer.updateRememberedValue(onAllAddonsClick)
                    }
                    val content: @Composable () -> Unit = {
                        CustomTabAddons(
                            addons = addons,
                            onAllAddonsClick = onAllAddonsClick as () -> Unit,
                        )
                    }
                    (content as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    // Skipping leaves the previously recorded CustomTabAddons content in place.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val contextMenuUseCases = targetObject as ContextMenuUseCases
                val state = param1 as SessionState
                val result = param2 as HitResult
                // The resource takes its url from the hit's src and its referrer from the tab's
                // current url. It copies the tab's private flag.
                val resource = ShareResourceState.InternetResource(
                    url = result.src,
                    referrerUrl = state.content.url,
                    private = state.content.private,
                )
                // The action is keyed by the id of the tab given in param1, so the share is tied
                // to that tab.
                contextMenuUseCases.injectShareFromInternet.store.dispatch(ShareResourceAction.AddShareAction(state.id, resource))
            }
        }
    }
}
