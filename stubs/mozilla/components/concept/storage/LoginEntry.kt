// Stand-in for the components library's stored LoginEntry type; the prompts pass it through unread.
package mozilla.components.concept.storage

class LoginEntry
