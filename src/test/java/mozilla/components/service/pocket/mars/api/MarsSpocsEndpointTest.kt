/*
 * Runs a JDK HttpServer on a free loopback port, whose /spocs handler sends whatever body holds at
 * that moment, and checks how MarsSpocsEndpoint parses three different bodies.
 */
package mozilla.components.service.pocket.mars.api

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MarsSpocsEndpointTest {
    @Test
    fun `sponsored contents are read past unknown keys and malformed JSON gives null`() {
        // body is read on each request, so changing it changes the next response. The extra score
        // key is ignored by the parser.
        var body = """[{"url":"https://s.test/1","title":"One","image_url":"https://s.test/1.png","score":3}]"""
        // Port 0 lets the OS pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/spocs") { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val endpoint = MarsSpocsEndpoint("http://localhost:${server.address.port}")
            assertEquals(listOf(MarsSpoc("https://s.test/1", "One", "https://s.test/1.png")), endpoint.getSponsoredContents())
            body = """[{"url":"https://s.test/1","title":"One"}]"""
            // Without image_url, the result is null, not a partial list.
            assertNull(endpoint.getSponsoredContents())
            body = """[{"url":"""
            // Truncated JSON also gives null rather than an exception.
            assertNull(endpoint.getSponsoredContents())
        } finally {
            // stop(0) shuts down at once and runs even when an assert fails.
            server.stop(0)
        }
    }
}
