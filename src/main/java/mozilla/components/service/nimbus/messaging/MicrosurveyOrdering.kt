/*
 * Lists the survey orderings, with enumMap keyed by lowercase names, e.g. RANDOM under random.
 */
package mozilla.components.service.nimbus.messaging

enum class MicrosurveyOrdering {
    FIXED,
    RANDOM,
    ;

    companion object {
        val enumMap: Map<String, MicrosurveyOrdering> = entries.associateBy { it.name.lowercase().replace('_', '-') }
    }
}
