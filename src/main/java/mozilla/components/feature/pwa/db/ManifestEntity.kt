/*
 * One stored manifest, keyed by its start URL, with timestamps.
 */
package mozilla.components.feature.pwa.db

public data class ManifestEntity(
    val startUrl: String,
    val manifest: String,
    val createdAt: Long,
    val updatedAt: Long,
    val usedAt: Long,
)
