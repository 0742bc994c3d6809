// Stand-in for the engine's web executor: made for a runtime; the stand-in engine sends no requests through it.
package org.mozilla.geckoview

class GeckoWebExecutor(val runtime: GeckoRuntime)
