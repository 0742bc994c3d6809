/*
 * Holds an SDK supplier, null by default, and lazily built feature holders for messaging and
 * nimbus-system. The messaging factory ignores its second argument and passes empty collections
 * and fixed defaults besides the variables.
 */
package mozilla.components.service.nimbus.messaging

import org.mozilla.experiments.nimbus.FeaturesInterface
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.internal.FeatureHolder

/**
 * The messaging feature set; the app replaces the messaging initializer with its own defaults.
 */
object FxNimbusMessaging {
    /**
     * The holders read this value once, when each is first built, so it must be assigned before
     * either feature is first accessed; later assignments don't reach existing holders.
     */
    var getSdk: () -> FeaturesInterface? = { null }

    val features = Features()

    class Features {
        val messaging: FeatureHolder<Messaging> by lazy {
            FeatureHolder(getSdk, "messaging") { variables, _ ->
                Messaging(
                    variables, listOf(), mapOf(), mapOf(), NotificationConfig(NullVariables.instance),
                    ControlMessageBehavior.SHOW_NEXT_MESSAGE, mapOf(), mapOf(),
                )
            }
        }
        val nimbusSystem: FeatureHolder<NimbusSystem> by lazy {
            FeatureHolder(getSdk, "nimbus-system") { variables, _ -> NimbusSystem(variables) }
        }
    }
}
