// Stand-in for the components library's identity credential Account; the prompts pass it through unread.
package mozilla.components.concept.identitycredential

class Account
