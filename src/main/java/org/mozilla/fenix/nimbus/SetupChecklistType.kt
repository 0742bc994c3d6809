package org.mozilla.fenix.nimbus

/**
 * Holds two checklist kinds, and getEnum reads "collection-1" as COLLECTION_1.
 */
enum class SetupChecklistType {
    COLLECTION_1,
    COLLECTION_2,
}
