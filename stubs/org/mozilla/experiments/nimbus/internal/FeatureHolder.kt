// Stand-in for the experiments SDK's feature holder: builds the feature from the SDK's variables once, until the SDK or the builder changes.
package org.mozilla.experiments.nimbus.internal

import android.content.SharedPreferences
import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Variables

class FeatureHolder<T>(
    private var getSdk: () -> FeaturesInterface?,
    private val featureId: String,
    private var create: (Variables, SharedPreferences?) -> T,
) {
    private var cached: T? = null

    @Synchronized
    fun value(): T = cached ?: getSdk().let { sdk ->
        create(sdk?.getVariables(featureId, false) ?: NullVariables.instance, sdk?.prefs).also { cached = it }
    }

    @Synchronized
    fun withSdk(getSdk: () -> FeaturesInterface?) {
        this.getSdk = getSdk
        cached = null
    }

    @Synchronized
    fun withInitializer(create: (Variables, SharedPreferences?) -> T) {
        this.create = create
        cached = null
    }
}
