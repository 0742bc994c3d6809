// Stand-in for the components library's identity credential Provider; the prompts pass it through unread.
package mozilla.components.concept.identitycredential

class Provider
