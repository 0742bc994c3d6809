/*
 * Reads one microsurvey answer from Nimbus variables: an integer ordering that defaults to 0 and a
 * text that defaults to an empty string.
 */
package mozilla.components.service.nimbus.messaging

import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables

class MicrosurveyAnswer(variables: Variables) {
    data class Defaults(
        val ordering: Int,
        val text: StringHolder,
    )

    private val _variables = variables
    private val _defaults =
        Defaults(
            ordering = 0,
            text = StringHolder(null, ""),
        )

    val ordering: Int by lazy {
        _variables.getInt("ordering")
            ?: run {
                _defaults.ordering
            }
    }

    val text: String by lazy {
        _variables.getText("text")
            ?: run {
                // The default text is a StringHolder that is resolved with the variables' context.
                // With a null resource and "" as its value, it yields the empty string.
                _defaults.text.toString(_variables.context)
            }
    }
}
