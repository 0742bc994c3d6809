package org.mozilla.fenix.ext

import mozilla.components.feature.top.sites.TopSite

/**
 * The top sites in the order the home screen shows them: pinned sites first, each kind in its own order.
 */
fun List<TopSite>.sort(): List<TopSite> = sortedBy { it !is TopSite.Pinned }
