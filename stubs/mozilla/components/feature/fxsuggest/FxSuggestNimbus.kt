// Stand-in for the suggestions component's feature set: one holder the app gives its own initializer.
package mozilla.components.feature.fxsuggest

import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.internal.FeatureHolder

object FxSuggestNimbus {
    var getSdk: () -> FeaturesInterface? = { null }

    val features = Features()

    class Features {
        val awesomebarSuggestionProvider: FeatureHolder<AwesomebarSuggestionProvider> by lazy {
            FeatureHolder(getSdk, "awesomebar-suggestion-provider") { variables, sharedPreferences ->
                AwesomebarSuggestionProvider(variables, sharedPreferences)
            }
        }
    }
}
