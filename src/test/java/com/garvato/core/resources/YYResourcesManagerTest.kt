/*
 * Robolectric tests of YYResourcesManagerImpl against a local HTTP server. They cover plain
 * download, unzip, 404 and bad-zip errors, the request queue with cancel, and config preloading.
 * The server records each path and the peak number of handlers running at once, and it holds /slow
 * paths on a latch so that the queue limit can be observed. Listener callbacks become strings in
 * calls, which the tests wait on and compare.
 */
package com.garvato.core.resources

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class YYResourcesManagerTest {

    private lateinit var server: HttpServer
    /**
     * Paths in arrival order; the list is synchronized because handlers run on server threads.
     */
    private val requested: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Holds /slow handlers until the queue test or tearDown counts it down.
     */
    private val release = CountDownLatch(1)
    private val running = AtomicInteger()
    private var mostAtOnce = 0
    private val calls = Collections.synchronizedList(mutableListOf<String>())

    private val listener = object : OnLoadResourcesListener {
        override fun onDownloadSuccess(file: File) {
            // Records the file name after its first underscore and its size, for example ok
            // file.txt 5 for the five bytes of hello.
            calls.add("ok ${file.name.substringAfter('_')} ${file.readBytes().size}")
        }

        override fun onDownloadError(e: String) {
            calls.add("error $e")
        }

        override fun onUnzipSuccess(file: File) {
            calls.add("unzip ${file.isDirectory} ${File(file, "a/b.txt").readText()}")
        }

        override fun onUnzipError(e: String) {
            calls.add("unzip error")
        }
    }

    private fun zip(): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("a/b.txt")); it.write("inside".toByteArray()) }
        return bytes.toByteArray()
    }

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A cached pool lets several handlers block at once; with a single thread the peak could
        // never exceed one.
        server.executor = java.util.concurrent.Executors.newCachedThreadPool()
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requested.add(path)
            // The increment and the peak update share one lock, so no concurrent handler can slip
            // between them.
            synchronized(this) { mostAtOnce = maxOf(mostAtOnce, running.incrementAndGet()) }
            if (path.startsWith("/slow")) release.await(10, TimeUnit.SECONDS)
            val body = when {
                path.endsWith("good.zip") -> zip()
                path.contains("missing") -> null
                else -> "hello".toByteArray()
            }
            // Decremented before responding, so a handler counts as running only while it waits or
            // builds its body.
            running.decrementAndGet()
            if (body == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() {
        // Frees any handler still held on the latch before the server stops.
        release.countDown()
        server.stop(0)
    }

    private fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Runs pending main-looper work between checks, so work posted to the main thread can
            // proceed.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("timed out; calls: $calls", condition())
    }

    @Test
    fun downloadsIntoTheCacheAndUnzips() {
        YYResourcesManagerImpl.request(url("/file.txt"), listener)
        waitFor { calls.size == 1 }
        assertEquals("ok file.txt 5", calls[0])
        val cache = File(RuntimeEnvironment.getApplication().cacheDir, "download")
        assertTrue(cache.listFiles()!!.any { it.name.endsWith("file.txt") })

        YYResourcesManagerImpl.request(url("/good.zip"), listener, isNeedUnzip = true)
        // Three calls: the earlier download, this download, then the unzip of a/b.txt.
        waitFor { calls.size == 3 }
        assertEquals("unzip true inside", calls[2])

        YYResourcesManagerImpl.request(url("/missing.txt"), listener)
        YYResourcesManagerImpl.request(url("/broken.zip"), listener, isNeedUnzip = true)
        // Three more calls: a 404 error, a download of broken.zip (which is served as hello), and
        // its failed unzip.
        waitFor { calls.size == 6 }
        assertTrue(calls.any { it.startsWith("error") && it.contains("404") })
        assertTrue(calls.contains("unzip error"))
    }

    @Test
    fun queuedRequestsRunFourAtATimeAndCancelWorks() {
        val features = (1..6).map { YYResourcesManagerImpl.request(url("/slow$it"), listener, withOutQueue = false) }
        // Only four of the six queued requests reach the server; the pause that follows would let
        // a fifth arrive if more were allowed.
        waitFor { requested.size == 4 }
        Thread.sleep(200)
        assertEquals(setOf("/slow1", "/slow2", "/slow3", "/slow4"), requested.toSet())
        assertEquals(4, mostAtOnce)

        features[5].cancel() // still waiting: leaves the queue
        features[0].cancel() // under way: fails and gives its token back to /slow5
        waitFor { requested.size == 5 }
        assertEquals("/slow5", requested[4])
        // The canceled request reports through onDownloadError, and it is the only call so far.
        assertTrue(calls.single().contains("canceled"))

        release.countDown()
        // After release the four remaining downloads succeed, which with the cancel makes five
        // calls. The queued cancel reports nothing, /slow6 never reaches the server, and all four
        // tokens return to the pool.
        waitFor { calls.size == 5 }
        Thread.sleep(200)
        assertEquals(5, requested.size)
        assertEquals(4, YYResourcesManagerImpl.mRequestTokenPoll.size)
    }

    @Test
    fun configItemsAreSortedAndDefaultOnesPreloaded() {
        val default = Config("default", listOf(Item(1, url("/p1")), Item(5, url("/p5")), Item(3, url("/p3"))))
        val later = Config("later", listOf(Item(0, url("/later"))))
        YYResourcesManagerImpl.requestYYResourcesConfig(listOf(default, later))
        // Items end up sorted by priority, highest first.
        assertEquals(listOf(5, 3, 1), default.itemList.map { it.priority })
        waitFor { requested.size == 3 }
        // Only the default config loads right away; later waits for preLoad by its name.
        assertEquals(setOf("/p1", "/p3", "/p5"), requested.toSet())

        YYResourcesManagerImpl.preLoad("later")
        waitFor { requested.size == 4 }
        assertEquals("/later", requested.last())
    }
}
