package mozilla.components.service.nimbus.messaging

import org.mozilla.fenix.R

/**
 * The app drawable named [iconName], or null when there is none.
 */
fun getMicrosurveyIconId(iconName: String): Int? =
    runCatching { R.drawable::class.java.getField(iconName).getInt(null) }.getOrNull()
