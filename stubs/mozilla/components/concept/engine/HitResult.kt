// Stand-in for the components library's hit result: what a long-press on the page hit.
package mozilla.components.concept.engine

sealed class HitResult(val src: String) {
    class IMAGE(src: String) : HitResult(src)
}
