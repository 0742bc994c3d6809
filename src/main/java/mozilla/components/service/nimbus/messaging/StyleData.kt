/*
 * Keeps style variables; create never returns null, and mergeWith returns the receiver and ignores
 * the default.
 */
package mozilla.components.service.nimbus.messaging

import org.mozilla.experiments.nimbus.Variables

class StyleData(val _variables: Variables) {
    fun mergeWith(default: StyleData): StyleData = this

    companion object {
        fun create(variables: Variables): StyleData? = StyleData(variables)
    }
}
