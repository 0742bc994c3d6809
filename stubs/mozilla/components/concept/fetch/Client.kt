// Stand-in for the components library's HTTP client interface.
package mozilla.components.concept.fetch

abstract class Client
