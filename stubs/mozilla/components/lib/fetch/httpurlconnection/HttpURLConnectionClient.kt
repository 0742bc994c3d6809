// Stand-in for the components library's HTTP client over the platform's HttpURLConnection.
package mozilla.components.lib.fetch.httpurlconnection

import mozilla.components.concept.fetch.Client

class HttpURLConnectionClient : Client()
