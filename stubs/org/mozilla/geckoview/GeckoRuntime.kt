// Stand-in for the engine's runtime: the one runtime an engine's executors are made for.
package org.mozilla.geckoview

class GeckoRuntime
