/*
 * Suspending read that returns the stored content recommendations as a list.
 */
package mozilla.components.service.pocket.recommendations.db

internal interface ContentRecommendationsDao {
    suspend fun getContentRecommendations(): List<ContentRecommendationEntity>
}
