package mozilla.components.service.nimbus.messaging

import org.mozilla.experiments.nimbus.Variables

/**
 * Class for Microsurvey feature. The variables should be parsed from Nimbus [Variables]
 *
 * @property answerOrderingType Ordering type of the microsurvey options.
 * @property answers List of the microsurvey options.
 * @property icon drawable resource for the icon.
 * @property maxNumberLines Number of lines visible on the message.
 * @property utmContent Value for Utm content campaign.
 */
class MicrosurveyConfig(private val _variables: Variables, private val _defaults: Defaults) {
    data class Defaults(
        val answerOrderingType: MicrosurveyOrdering,
        val answers: List<MicrosurveyAnswer>,
        val icon: Int? = null,
        val maxNumberLines: Int = 2,
        val utmContent: String? = null,
    )

    val answerOrderingType by lazy {
        /**
         * A string with no entry in enumMap becomes null and falls back to the default ordering,
         * so unknown values never throw.
         */
        _variables.getString("answer-ordering-type")
            ?.let { MicrosurveyOrdering.enumMap[it] }
            ?: _defaults.answerOrderingType
    }

    val answers by lazy {
        // An empty list from Nimbus still replaces the default answers; only null falls back.
        _variables.getVariablesList("answers")?.map { MicrosurveyAnswer(it) }
            ?: _defaults.answers
    }

    val icon by lazy {
        // If the icon lookup yields null, the default icon is used.
        _variables.getString("icon")?.let { iconName ->
            getMicrosurveyIconId(iconName)
        } ?: _defaults.icon
    }

    val maxNumberLines by lazy {
        _variables.getInt("max-number-lines") ?: _defaults.maxNumberLines
    }

    val utmContent by lazy {
        _variables.getString("utm-content") ?: _defaults.utmContent
    }
}
