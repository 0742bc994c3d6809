package org.mozilla.fenix.components.lens

import org.mozilla.fenix.components.AppStore

/**
 * Searches an image with the lens service: the uploader and the browser store are reached when a search runs.
 */
class LensImageSearch(
    private val appStore: AppStore,
    private val lensImageUploader: () -> Any?,
    private val browserStore: () -> Any?,
)
