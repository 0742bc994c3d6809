package org.mozilla.fenix.components

import android.content.Context
import mozilla.components.concept.fetch.Client

/**
 * Uploads an image to the lens service with the engine's user agent.
 */
class LensImageUploader(
    private val context: Context,
    private val client: Client,
    private val userAgent: String?,
)
