/*
 * Lists the control behaviours, with enumMap keyed by lowercase hyphenated names, e.g.
 * SHOW_NEXT_MESSAGE under show-next-message.
 */
package mozilla.components.service.nimbus.messaging

enum class ControlMessageBehavior {
    SHOW_NEXT_MESSAGE,
    SHOW_NONE,
    ;

    companion object {
        val enumMap: Map<String, ControlMessageBehavior> = entries.associateBy { it.name.lowercase().replace('_', '-') }
    }
}
