/*
 * Creates a FeatureHolder for "homepage-weather-widget" that produces a HomepageWeatherWidget from
 * each Variables it is given.
 */
package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.internal.FeatureHolder

/* synthetic */ class FxNimbusFeaturesLambda21 : Function0<FeatureHolder<*>> {
    override fun invoke(): FeatureHolder<*> {
        return FeatureHolder(FxNimbus.getSdk, "homepage-weather-widget") { variables, _ ->
            HomepageWeatherWidget(variables)
        }
    }
}
