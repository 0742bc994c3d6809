// Stand-in for the experiments SDK's map helpers used by generated feature classes.
package org.mozilla.experiments.nimbus.internal

fun <K, V, K2> Map<K, V>.mapKeysNotNull(transform: (K) -> K2?): Map<K2, V> =
    entries.mapNotNull { (k, v) -> transform(k)?.let { it to v } }.toMap()

fun <K, V, V2> Map<K, V>.mapValuesNotNull(transform: (V) -> V2?): Map<K, V2> =
    entries.mapNotNull { (k, v) -> transform(v)?.let { k to it } }.toMap()

/**
 * The defaults with this map's entries over them; a key in both is merged by [valueMerger]
 * (this map's value, then the default's) or else taken from this map.
 */
fun <K, V> Map<K, V>.mergeWith(defaults: Map<K, V>, valueMerger: ((V, V) -> V)? = null): Map<K, V> =
    defaults + mapValues { (k, v) -> defaults[k]?.let { d -> valueMerger?.invoke(v, d) } ?: v }
