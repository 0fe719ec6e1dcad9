/*
 * Handles camera frames one at a time: each is turned into a b8.a_2 input and passed to a
 * ProcessImageCoroutine launched on scope. While the job stored in analysisJob is active, new
 * frames are closed and dropped. JPEG frames are decoded and rotated into a bitmap, and YUV frames
 * are wrapped with their size and rotation. Between these steps a shared R4_2 logger records how
 * the input was built.
 */
package app.ui3

import J5.L4_2
import J5.O4_2
import J5.P4_2
import J5.R4_2
import J5.b3_2
import J5.g3_2
import J5.g4
import J5.h3_2
import J5.m3_2
import android.graphics.BitmapFactory
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import p.g1_2

class ImageAnalyzer(
    val scope: CoroutineScope,
    val listener: B9.Q_2?
) : D.F_2 {
    var analysisJob: Job? = null
    var scanMode: ScanMode = ScanMode.BarcodeAndTextISBN
    /**
     * Both initialisers run on first access: ServiceFactory kind 4 builds the a8 service and kind
     * 5 the f8 service, once per analyzer.
     */
    val lazyModule: Lazy<Any?> = lazy(ServiceFactory.INSTANCE_4)
    val lazyFactory: Lazy<Any?> = lazy(ServiceFactory.INSTANCE_5)
    override fun a(image: D.r0_2) {
        val mediaImage = image.b.v()
        // Frames are dropped while the previous one is still being processed.
        if (mediaImage == null || (analysisJob?.isActive ?: false)) {
            image.close()
            return
        }
        val rotationDegrees = image.e.d()
        val startTimeMillis = SystemClock.elapsedRealtime()
        b8.a_2.b(rotationDegrees)
        r5.D_2.a("Only JPEG and YUV_420_888 are supported now", mediaImage.format == 256 || mediaImage.format == 35)
        val bitmapData = mediaImage.planes
        var bitmapContent: b8.a_2
        var bufferSize: Int
        if (mediaImage.format == 256) {
            // For JPEG the byte count is the first plane's limit; a plane count other than 1
            // throws IllegalArgumentException out of a() before any job is launched.
            bufferSize = mediaImage.planes[0].buffer.limit()
            r5.D_2.a("Only JPEG is supported now", mediaImage.format == 256)
            val planes = mediaImage.planes
            if (planes == null || planes.size != 1) {
                throw IllegalArgumentException(
                    "Unexpected image format, JPEG should have exactly 1 image plane"
                )
            }
            val buffer = planes[0].buffer
            buffer.rewind()
            val remaining = buffer.remaining()
            val data = ByteArray(remaining)
            buffer.get(data)
            val originalBitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
            // The decoded bitmap goes to g4.c with rotationDegrees and its full width and height,
            // and the b8.a_2 input is built from that result.
            val editingBitmap = g4.c(
                originalBitmap, rotationDegrees, originalBitmap.width, originalBitmap.height
            )
            bitmapContent = b8.a_2(editingBitmap)
        } else {
            // Every plane buffer is rewound so the wrapped image is read from its start.
            for (plane in bitmapData) {
                plane.buffer?.let {
                    it.rewind()
                }
            }

            val width = mediaImage.width
            val height = mediaImage.height
            bitmapContent = b8.a_2(mediaImage, width, height, rotationDegrees)
            // Estimated as 1.5 times the first plane: a first-plane limit of 307200 gives 460800.
            bufferSize = mediaImage.planes[0].buffer.limit() * 3 / 2
        }
        val imageFormat = mediaImage.format
        val imageHeight = mediaImage.height
        val imageWidth = mediaImage.width

        // R4_2.a is created once under the class lock with H5.s_2(2) and reused for every later
        // frame.
        val logger = synchronized(R4_2::class.java) {
            // Both required logging properties are always set here.
            val setFlags = (1 or 2).toByte()
            if (setFlags.toInt() != 3) {
                val builder = StringBuilder()
                if ((setFlags.toInt() and 1) == 0) {
                    builder.append(" enableFirelog")
                }
                if ((setFlags.toInt() and 2) == 0) {
                    builder.append(" firelogEventType")
                }
                throw IllegalStateException("Missing required properties:$builder")
            }
            val loggingOptions = L4_2()
            synchronized(R4_2::class.java) {
                if (R4_2.a == null) {
                    R4_2.a = H5.s_2(2)
                }
                R4_2.a.h(loggingOptions) as P4_2
            }
        }
        // Covers everything since startTimeMillis, including the bitmap or wrapper construction
        // and the logger lookup.
        val elapsedMillis = SystemClock.elapsedRealtime() - startTimeMillis
        val eventName = m3_2.INPUT_IMAGE_CONSTRUCTION
        val nowMillis = SystemClock.elapsedRealtime()
        val lastLogTimes = logger.i
        // The input image construction is logged at most once every 30 seconds.
        if (lastLogTimes[eventName] == null ||
            nowMillis - (lastLogTimes[eventName] as Long) > TimeUnit.SECONDS.toMillis(30L)
        ) {
            // The time is stored first, so later frames skip this block: stored 10000 ms and now
            // 35000 ms differ by 25000, which is under 30000.
            lastLogTimes[eventName] = nowMillis
            val details = g1_2()
            // Unlisted codes, including 256, map to UNKNOWN_FORMAT.
            details.c = when (imageFormat) {
                -1 -> b3_2.BITMAP
                35 -> b3_2.YUV_420_888
                842094169 -> b3_2.YV12
                16 -> b3_2.NV16
                17 -> b3_2.NV21
                else -> b3_2.UNKNOWN_FORMAT
            }
            details.b = g3_2.ANDROID_MEDIA_IMAGE
            // These masks clear the sign bit, so -1 would become 2147483647.
            details.d = bufferSize and 0x7fffffff
            details.f = imageHeight and 0x7fffffff
            details.e = imageWidth and 0x7fffffff
            details.a = Long.MAX_VALUE and elapsedMillis
            details.g = rotationDegrees and 0x7fffffff
            val imageInfo = h3_2(details)
            val eventData = C6.c_2(3, false)
            eventData.d = imageInfo
            val logEvent = x0.o_2(eventData)
            val version = logger.e
            val versionName = if (version.k()) version.i() as String else r5.m_2.c.a(logger.g)
            U7.l.INSTANCE.execute(O4_2(logger, logEvent, versionName))
        }
        // The image is not closed on this path; it goes to the coroutine with this analyzer, and
        // the stored job makes later frames drop until it completes.
        analysisJob = scope.launch(block = ProcessImageCoroutine(image, this, bitmapContent))
    }
}
