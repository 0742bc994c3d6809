package org.mozilla.fenix.components

import mozilla.components.feature.tab.collections.TabCollection

/**
 * The user's tab collections, as last read.
 */
class TabCollectionStorage {
    var cachedTabCollections: List<TabCollection> = emptyList()
        private set
}
