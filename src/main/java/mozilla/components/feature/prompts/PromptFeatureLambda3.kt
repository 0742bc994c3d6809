/*
 * Acts as a two-argument function whose behavior is picked by classId. Branch 0 casts both
 * arguments to String and always returns true. Any other id treats the arguments as a Composer and
 * change flags, and either emits a back-arrow Icon with no content description or skips its group.
 */
package mozilla.components.feature.prompts

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.res.painterResource
import mozilla.components.ui.icons.R

/* synthetic class */
@OptIn(InternalComposeApi::class)
class PromptFeatureLambda3(private val classId: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.classId.toInt()) {
            0 -> {
                val filter = p1 as String
                val value = p2 as String
                // The casts still throw ClassCastException on non-String arguments, even though
                // the result never depends on them.
                return true
            }
            else -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // The low two bits of changed carry change state; 0b10 means unchanged, so the icon is
                // redrawn only when needed.
                if (composer.shouldExecute(((changed and 0b0011) != 0b0010), (changed and 1))) {
                    // The composable is invoked directly with the current composer and 0 for its
                    // own changed flags.
                    val icon: @Composable () -> Unit = {
                        Icon(
                            painter = painterResource(R.drawable.mozac_ic_back_24),
                            contentDescription = null,
                        )
                    }
                    (icon as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    // Skipping keeps the composer's group structure intact and reuses the icon
                    // emitted on an earlier pass.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
