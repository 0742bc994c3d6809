/*
 * Keeps notification variables alongside an empty Defaults that carries no values.
 */
package mozilla.components.service.nimbus.messaging

import org.mozilla.experiments.nimbus.Variables

class NotificationConfig(val _variables: Variables, val _defaults: Defaults = Defaults()) {
    class Defaults
}
