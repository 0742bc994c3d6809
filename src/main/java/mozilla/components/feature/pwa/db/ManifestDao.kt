/*
 * Suspending store and lookup of web app manifests keyed by start URL.
 */
package mozilla.components.feature.pwa.db

public interface ManifestDao {
    public suspend fun insertManifest(manifest: ManifestEntity)

    public suspend fun getManifest(startUrl: String): ManifestEntity?
}
