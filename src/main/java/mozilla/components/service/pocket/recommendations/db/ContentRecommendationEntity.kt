/*
 * One stored content recommendation; as a data class, equality and copy cover all thirteen fields,
 * and topic is the only one that may be null.
 */
package mozilla.components.service.pocket.recommendations.db

internal data class ContentRecommendationEntity(
    val corpusItemId: String,
    val scheduledCorpusItemId: String,
    val url: String,
    val title: String,
    val excerpt: String,
    val topic: String?,
    val publisher: String,
    val isTimeSensitive: Boolean,
    val imageUrl: String,
    val tileId: Long,
    val receivedRank: Int,
    val recommendedAt: Long,
    val impressions: Long,
)
