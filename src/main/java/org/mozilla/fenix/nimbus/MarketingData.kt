package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables

/**
    `bodyLineOneText` : Text for the first line of the body.
    `bodyLineOneLinkText` : Link text for first line of body text.
    `marketingCardVariant` : Variant of the marketing card.
 */
class MarketingData(
    val _variables: Variables,
    val _defaults: Defaults,
) {

    /**
     * With the default NullVariables no Nimbus value is found, so every property returns its
     * default. Only the first-line texts can be passed here; lines two and three start as empty
     * StringHolders and the variant as DEFAULT.
     */
    constructor(
        _variables: Variables = NullVariables.instance,
        bodyLineOneLinkText: StringHolder = StringHolder(null, ""),
        bodyLineOneText: StringHolder = StringHolder(null, ""),
    ) : this(
        _variables = _variables,
        _defaults = MarketingData.Defaults(
            bodyLineOneLinkText = bodyLineOneLinkText,
            bodyLineOneText = bodyLineOneText,
            bodyLineThreeText = StringHolder(null, ""),
            bodyLineTwoText = StringHolder(null, ""),
            marketingCardVariant = MarketingCardVariant.DEFAULT,
        )
    )

    /**
     * Text defaults are StringHolders, turned into strings with _variables.context when each
     * property is first read, then cached.
     */
    data class Defaults(
        val bodyLineOneLinkText: StringHolder,
        val bodyLineOneText: StringHolder,
        val bodyLineThreeText: StringHolder,
        val bodyLineTwoText: StringHolder,
        val marketingCardVariant: MarketingCardVariant,
    )

    /**
        `bodyLineOneLinkText` : Link text for first line of body text.
     */
    val bodyLineOneLinkText: String by lazy { _variables.getText("body-line-one-link-text") ?: _defaults.bodyLineOneLinkText.toString(_variables.context) }
    /**
        `bodyLineOneText` : Text for the first line of the body.
     */
    val bodyLineOneText: String by lazy { _variables.getText("body-line-one-text") ?: _defaults.bodyLineOneText.toString(_variables.context) }
    /**
        `bodyLineThreeText` : Third line of body text.
     */
    val bodyLineThreeText: String by lazy { _variables.getText("body-line-three-text") ?: _defaults.bodyLineThreeText.toString(_variables.context) }
    /**
        `bodyLineTwoText` : Second line of body text.
     */
    val bodyLineTwoText: String by lazy { _variables.getText("body-line-two-text") ?: _defaults.bodyLineTwoText.toString(_variables.context) }
    /**
        `marketingCardVariant` : Variant of the marketing card.
     */
    val marketingCardVariant: MarketingCardVariant by lazy { _variables.getString("marketing-card-variant")?.let { MarketingCardVariant.enumValueOf(it) } ?: _defaults.marketingCardVariant }
}
