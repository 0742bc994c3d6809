package org.mozilla.fenix.nimbus

import org.mozilla.experiments.nimbus.Variables

/**
 * The enum entry whose kebab-case name ("collection-2" for COLLECTION_2) is the variable's value;
 * null when absent or unknown.
 */
inline fun <reified T : Enum<T>> Variables.getEnum(key: String): T? =
    getString(key)?.let { value -> enumValues<T>().firstOrNull { it.enumKey == value } }

val Enum<*>.enumKey: String get() = name.lowercase().replace('_', '-')
