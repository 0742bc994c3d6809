/*
 * A site's stored permissions, named by origin: a Status for each permission, an AutoplayStatus
 * for the two autoplay settings, and savedAt as a Long, matching the columns the migrations add.
 */
package mozilla.components.feature.sitepermissions.db

import mozilla.components.concept.engine.permission.SitePermissions.AutoplayStatus
import mozilla.components.concept.engine.permission.SitePermissions.Status

public data class SitePermissionsEntity(
    val origin: String,
    val location: Status,
    val notification: Status,
    val microphone: Status,
    val camera: Status,
    val bluetooth: Status,
    val localStorage: Status,
    val autoplayAudible: AutoplayStatus,
    val autoplayInaudible: AutoplayStatus,
    val mediaKeySystemAccess: Status,
    val crossOriginStorageAccess: Status,
    val localDeviceAccess: Status,
    val localNetworkAccess: Status,
    val savedAt: Long,
)
