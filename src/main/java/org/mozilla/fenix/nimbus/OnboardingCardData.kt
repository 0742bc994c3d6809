/*
 * Exposes an onboarding card's settings by reading each one from a Nimbus Variables object under a
 * kebab-case key, falling back to a Defaults record when the key yields null. Every property is
 * lazy, so it is read once on first access and then kept for the life of the instance. The
 * secondary constructor builds the Defaults from individual arguments. Text defaults are
 * StringHolders that are resolved with the variables' context only when the remote value is
 * missing.
 */
package org.mozilla.fenix.nimbus

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import org.mozilla.experiments.nimbus.NullVariables
import org.mozilla.experiments.nimbus.Res
import org.mozilla.experiments.nimbus.StringHolder
import org.mozilla.experiments.nimbus.Variables
import org.mozilla.fenix.R

/**
 * A class used to hold configuration variables for a Nimbus-backed onboarding card
 */
@Suppress("LongParameterList")
class OnboardingCardData(
    val _variables: Variables,
    val _defaults: Defaults,
) {

    /**
     * Every argument has a default, so a bare call is valid; enabled is not a parameter and is
     * always true in the Defaults built here.
     */
    @Suppress("LongParameterList")
    constructor(
        variables: Variables = NullVariables.instance,
        body: StringHolder = StringHolder(null, ""),
        cardType: OnboardingCardType? = null,
        disqualifiers: List<String> = listOf("NEVER"),
        extraData: ExtraCardData? = null,
        @DrawableRes
        imageRes: Int = R.drawable.ic_onboarding_welcome,
        ordering: Int = 0,
        prerequisites: List<String> = listOf("ALWAYS"),
        primaryButtonLabel: StringHolder = StringHolder(null, ""),
        secondaryButtonLabel: StringHolder = StringHolder(null, ""),
        title: StringHolder = StringHolder(null, ""),
    ) : this(
        variables,
        Defaults(
            body,
            cardType,
            disqualifiers,
            enabled = true,
            extraData,
            imageRes,
            ordering,
            prerequisites,
            primaryButtonLabel,
            secondaryButtonLabel,
            title,
        ),
    )
    /**
     * Fallback values, one per lazy property below, used field by field when the matching variable
     * is null.
     */
    data class Defaults(
        val body: StringHolder,
        val cardType: OnboardingCardType?,
        val disqualifiers: List<String>,
        val enabled: Boolean,
        val extraData: ExtraCardData?,
        @DrawableRes
        val imageRes: Int,
        val ordering: Int,
        val prerequisites: List<String>,
        val primaryButtonLabel: StringHolder,
        val secondaryButtonLabel: StringHolder,
        val title: StringHolder,
    )

    val body: String by lazy {
        this._variables.getText("body") ?: this._defaults.body.toString(this._variables.getContext())
    }

    /**
     * A string that is not a key of enumMap gives null from get, so an unknown card-type falls
     * back to the default rather than failing.
     */
    val cardType: OnboardingCardType? by lazy {
        this._variables.getString("card-type")
            ?.let(OnboardingCardType.enumMap::get)
            ?: this._defaults.cardType
    }

    val disqualifiers: List<String> by lazy {
        this._variables.getStringList("disqualifiers") ?: this._defaults.disqualifiers
    }

    val enabled: Boolean by lazy {
        this._variables.getBool("enabled") ?: this._defaults.enabled
    }

    /**
     * When both a remote block and a default exist, they are merged: remote variables paired with
     * the default's Defaults, so keys missing remotely still fall back one by one.
     */
    val extraData: ExtraCardData? by lazy {
        this._variables.getVariables("extra-data")
            ?.let(::ExtraCardData)
            ?.let { remote -> this._defaults.extraData?.let { ExtraCardData(remote._variables, it._defaults) } ?: remote }
            ?: this._defaults.extraData
    }

    /**
     * The fallback wraps the default resource id with the context in a Res instead of loading the
     * drawable here.
     */
    val imageRes: Res<Drawable> by lazy {
        this._variables.getImage("image-res")
            ?: org.mozilla.experiments.nimbus.DrawableRes(this._variables.getContext(), this._defaults.imageRes)
    }

    val ordering: Int by lazy {
        this._variables.getInt("ordering") ?: this._defaults.ordering
    }

    val prerequisites: List<String> by lazy {
        this._variables.getStringList("prerequisites") ?: this._defaults.prerequisites
    }

    val primaryButtonLabel: String by lazy {
        this._variables.getText("primary-button-label")
            ?: this._defaults.primaryButtonLabel.toString(this._variables.getContext())
    }

    val secondaryButtonLabel: String by lazy {
        this._variables.getText("secondary-button-label")
            ?: this._defaults.secondaryButtonLabel.toString(this._variables.getContext())
    }

    val title: String by lazy {
        this._variables.getText("title") ?: this._defaults.title.toString(this._variables.getContext())
    }

    fun mergeWith(default: OnboardingCardData): OnboardingCardData = OnboardingCardData(_variables, default._defaults)

    companion object {
        fun create(variables: Variables): OnboardingCardData? = OnboardingCardData(variables)
    }
}
