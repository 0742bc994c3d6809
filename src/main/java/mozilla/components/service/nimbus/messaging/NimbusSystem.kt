/*
 * Feature type built from the nimbus-system variables, which it only keeps.
 */
package mozilla.components.service.nimbus.messaging

import org.mozilla.experiments.nimbus.Variables
import org.mozilla.experiments.nimbus.internal.FMLFeatureInterface

class NimbusSystem(val _variables: Variables) : FMLFeatureInterface
