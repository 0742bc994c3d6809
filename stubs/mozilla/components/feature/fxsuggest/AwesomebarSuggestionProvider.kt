// Stand-in for the suggestions component's feature configuration.
package mozilla.components.feature.fxsuggest

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

/**
 * Has no feature values, unlike the generated feature class, which reads each one from these
 * variables.
 */
class AwesomebarSuggestionProvider(
    val _variables: Variables,
    val sharedPreferences: SharedPreferences?,
) : FMLFeatureInterface
