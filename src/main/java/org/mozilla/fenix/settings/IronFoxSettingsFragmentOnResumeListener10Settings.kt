/*
 * Looks up the shared Settings object from the application components, reached through the given
 * context; the engine plays no part in the result.
 */
package org.mozilla.fenix.settings

import android.content.Context
import mozilla.components.concept.engine.Engine
import org.mozilla.fenix.ext.application
import org.mozilla.fenix.utils.Settings

object IronFoxSettingsFragmentOnResumeListener10Settings {
  @Suppress("UNUSED_PARAMETER")
  fun getSettings(context: Context, engine: Engine): Settings {
    return context.application.components.settings
  }
}
