// Stand-in for the engine concept's site permissions: the permission status enums with their stored ids.
package mozilla.components.concept.engine.permission

class SitePermissions {
    enum class Status(val id: Int) {
        BLOCKED(-1),
        NO_DECISION(0),
        ALLOWED(1),
    }

    enum class AutoplayStatus(val id: Int) {
        BLOCKED(-1),
        ALLOWED(1),
    }
}
