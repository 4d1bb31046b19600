// Stand-in for the app's API server (not the real one): serves the ad config and the pages of
// resources of data.json on 127.0.0.1, and answers 401 to a request without the right auth header.
package stubs.api

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class ApiServer(port: Int, private val keyName: String, private val keyValue: String) : AutoCloseable {

    /** The data it serves: "config" (ad rule and ad models) and "resources" (the items of each type). */
    val data = JSONObject(File("stubs/api/data.json").readText())

    /** The auth header of each request, in order. */
    val authHeaders: MutableList<String?> = CopyOnWriteArrayList()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { respond(it) }
        start()
    }

    private fun respond(exchange: HttpExchange) {
        val auth = exchange.requestHeaders.getFirst(keyName)
        authHeaders += auth
        val query = exchange.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        val (code, body) = when {
            auth != "Bearer $keyValue" -> 401 to "{\"error\":\"unauthorized\"}"
            exchange.requestURI.path == "/config" -> 200 to data.getJSONObject("config").toString()
            exchange.requestURI.path == "/resources" -> page(query["type"], query["page"]?.toIntOrNull())
            else -> 404 to "{\"error\":\"not found\"}"
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Page [number] (from 1) of the items of [type], PAGE_SIZE to a page; past the end it is empty. */
    private fun page(type: String?, number: Int?): Pair<Int, String> {
        val items = data.getJSONObject("resources").optJSONArray(type.orEmpty())
        if (items == null || number == null || number < 1) return 400 to "{\"error\":\"bad request\"}"
        val page = JSONArray()
        for (i in (number - 1) * PAGE_SIZE until minOf(number * PAGE_SIZE, items.length())) page.put(items.get(i))
        return 200 to page.toString()
    }

    override fun close() = server.stop(0)

    companion object {
        const val PAGE_SIZE = 4
    }
}
