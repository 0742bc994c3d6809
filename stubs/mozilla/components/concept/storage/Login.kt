// Stand-in for the components library's stored Login type; the prompts pass it through unread.
package mozilla.components.concept.storage

class Login
