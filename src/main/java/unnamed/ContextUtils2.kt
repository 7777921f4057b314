/*
 * Declares an abstract base whose subclasses supply setName and may override two Glide
 * configuration hooks, together with a companion of shared static state and unrelated helpers. The
 * shared state is a set of sentinel objects, two pools and a lazily created main-thread Handler.
 * The helpers route coroutine exceptions to registered handlers, resume continuations, read system
 * properties, decode big-endian fields and font metadata from byte buffers, size bitmaps, parse
 * colors and drive RecyclerView and Snackbar UI. Video trimming runs from trimVideoToFile into
 * cropTrackToFile, which calls findSampleTime to move the cut points onto sync samples before it
 * writes a new MP4.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.opengl.GLES20
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.talrono.obglide.core.imageloader.MyAppGlideModule
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity
import com.ui.videotrimmer.TrimmerActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Formatter
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.Locale
import com.googlecode.mp4parser.authoring.Track
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder
import com.googlecode.mp4parser.authoring.tracks.AppendTrack
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Subclasses must implement setName; both Glide hooks do nothing unless overridden.
 */
abstract class ContextUtils2() {
    abstract fun setName(name: String)

    open fun registerComponents(context: Context, glide: com.bumptech.glide.GlideBuilder) {
        // Default implementation
    }

    open fun applyOptions(context: Context, options: com.bumptech.glide.Glide, registry: com.bumptech.glide.Registry) {
        // Default implementation
    }

    /**
     * False only when this object is a MyAppGlideModule or a subclass of it; every other subclass
     * reports true.
     */
    open val isLibraryModule: Boolean
        get() = this !is MyAppGlideModule

    companion object {

        /**
         * findOrCreateSegment compares next links against this object by identity and returns it
         * when found, so callers can tell a closed list from a real segment.
         */
        @JvmField
        val closedSentinel = DialogCancelListener("CLOSED", 17)

        @JvmField
        val twoSlotSentinel = SlotSentinel(2)

        @JvmField
        val threeSlotSentinel = SlotSentinel(3)

        @JvmField
        val emptyState = State(null, null, null)

        @JvmField
        val segmentPool = SegmentPool()

        @JvmField
        val cursorPool = CursorPool()

        @JvmField
        @Volatile
        var mainHandler: Handler? = null

        @JvmField
        var pendingTask: State? = null

        @JvmField
        var appContext: Context? = null

        /**
         * Pairs with failure: a Failure box rethrows its stored exception, while any other value,
         * null included, returns normally.
         */
        @JvmStatic
        fun throwOnFailure(result: Any?) {
            if (result is Failure) {
                throw result.exception
            }
        }

        /**
         * Boxes an exception so it can travel as an ordinary result value until throwOnFailure
         * rethrows it.
         */
        @JvmStatic
        fun failure(exception: Throwable): Failure {
            return Failure(exception)
        }

        /**
         * Offers the exception to every handler in ServiceHandlers.handlers in order, then reports
         * it to the current thread's uncaught exception handler; a null context reaches the
         * handlers as EmptyCoroutineContext.
         */
        @JvmStatic
        fun handleCoroutineException(sf: CoroutineContext?, exception: Throwable) {
            for (handler in ServiceHandlers.handlers) {
                try {
                    handler.handleException(sf ?: EmptyCoroutineContext, exception)
                } catch (processed: ExceptionProcessedSignal) {
                    // A handler throwing ExceptionProcessedSignal has fully dealt with the
                    // exception, so neither the remaining handlers nor the thread handler see it.
                    return
                } catch (throwable: Throwable) {
                    // If a handler rethrows the very same exception it goes to the thread handler
                    // unchanged; a different throwable is wrapped with the original attached as
                    // suppressed so neither is lost, and the loop then moves on to the next
                    // handler.
                    val finalException = if (exception === throwable) {
                        exception
                    } else {
                        val wrapperException = RuntimeException("Exception while trying to handle coroutine exception", throwable)
                        AppUtils2.addSuppressed(wrapperException, exception)
                        wrapperException
                    }
                    val currentThread = Thread.currentThread()
                    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, finalException)
                }
            }

            // Attaching the context as a suppressed ExceptionContext puts it into the report; any
            // failure while attaching is swallowed so the report below still happens.
            try {
                AppUtils2.addSuppressed(exception, ExceptionContext(sf))
            } catch (ignored: Throwable) {
            }

            // Unless a handler signalled ExceptionProcessedSignal, the exception reaches the
            // thread handler here, even if some handler already failed and was reported above.
            val currentThread2 = Thread.currentThread()
            val uncaughtExceptionHandler = currentThread2.uncaughtExceptionHandler

            uncaughtExceptionHandler.uncaughtException(currentThread2, exception)
        }

        /**
         * Only 1 and 2 are accepted; 0 or any other value gives false.
         */
        @JvmStatic
        fun isSupportedMode(mode: Int): Boolean {
            return mode == 1 || mode == 2
        }

        /**
         * Each call builds a new scope on Dispatchers.IO with a SupervisorJob, so a failing child
         * coroutine does not cancel its siblings.
         */
        @JvmStatic
        fun createDataStore(name: String, obCContext: DialogClickListener2): DataStoreProperty {
            val migrations = Migrations.INSTANCE

            val dispatcher = Dispatchers.IO

            val retryPolicy = SupervisorJob()

            val scope = CoroutineScope(dispatcher + retryPolicy)

            return DataStoreProperty(name, obCContext, migrations, scope)
        }

        /**
         * The scroll is posted to the view's message queue rather than run now; nothing is posted
         * for a dead context or a null view, and any error is only printed.
         */
        @JvmStatic
        fun scrollToPositionDelayed(context: Context?, recyclerView: RecyclerView?, position: Int) {
            try {
                if (isContextAlive(context) && recyclerView != null) {
                    recyclerView.post(ScrollToPositionRunnable(recyclerView, position, 0))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * A null context is dead, a non-Activity context is always alive, and an Activity counts
         * as alive unless it is destroyed or finishing.
         */
        @JvmStatic
        fun isContextAlive(context: Context?): Boolean {
            var isAlive = false
            if (context != null) {
                isAlive = true
                if (context is Activity) {
                    val activity = context
                    if (activity.isDestroyed || activity.isFinishing) {
                        isAlive = false
                    }
                }
            }
            return isAlive
        }

        /**
         * Null or empty input gives opaque white. "#FF0000" parses as hex, "-16777216" is returned
         * as a packed ARGB int, "ff0000" gets a "#" added and parses, "0" returns 0, and anything
         * else, such as "#abc", falls back to white.
         */
        @JvmStatic
        fun parseColorOrDefault(colorStr: String?): Int {
            val defaultColor = "#ffffff"
            var color = colorStr
            if (color == null || color.isEmpty()) {
                return Color.parseColor(defaultColor)
            }

            // A "#-" prefix marks a negative int written with a hash: "#-1" becomes "-1", which
            // the integer branch returns as -1, that is 0xFFFFFFFF.
            if (color.startsWith("#-")) {
                color = color.replace("#", "")
            }

            // Handle hex strings with #
            if (color.startsWith("#") && color.matches("^#([a-fA-F0-9]{6}|[a-fA-F0-9]{8})$".toRegex())) {
                return Color.parseColor(color)
            }

            // Handle integer colors (including negative)
            if (color.matches("^-\\d*\\.?\\d+$".toRegex())) {
                return color.toInt()
            }

            // Handle case with missing #
            if (!color.startsWith("#")) {
                // Handle special case "0"
                if (color == "0") return color.toInt()

                // Try to parse as hex by adding #
                val withHash = "#$color"
                // Check if it's a valid hex color after adding #
                if (withHash.matches("^#([a-fA-F0-9]{6}|[a-fA-F0-9]{8})$".toRegex())) {
                    return try {
                        Color.parseColor(withHash)
                    } catch (e: NumberFormatException) {
                        Color.parseColor(defaultColor)
                    }
                }
            }

            // Default case
            return Color.parseColor(defaultColor)

        }

        // Distance between the center of the view and the center of the layout manager's visible area
        @JvmStatic
        fun getCenterOffset(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View,
            orientationHelper: OrientationHelperImpl
        ): Int {
            // A positive result means the view's center lies past the layout center. Example:
            // decorated start 600 and measurement 200 give a view center of 700; with
            // clipToPadding, totalSpace 1000 and paddingLeft 20 give a center of 520, so the
            // result is 180. Without clipToPadding, half the full width is used as the center.
            val viewStart = orientationHelper.getDecoratedStart(targetView)
            val viewCenter = orientationHelper.getDecoratedMeasurement(targetView) / 2 + viewStart
            val clipToPadding = layoutManager.clipToPadding
            val helperLayoutManager = orientationHelper.layoutManager
            val recyclerViewCenter = if (clipToPadding) {
                val paddingLeft = helperLayoutManager.paddingLeft
                orientationHelper.totalSpace / 2 + paddingLeft
            } else {
                helperLayoutManager.width / 2
            }
            return viewCenter - recyclerViewCenter
        }

        /**
         * The handler is created once and then reused; posting with zero delay queues the runnable
         * even when called on the main thread, so it never runs inline.
         */
        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            val handler = synchronized(ContextUtils2::class.java) {
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                }
                mainHandler!!
            }
            handler.postDelayed(runnable, 0)
        }

        /**
         * Consumes four bytes and maps each one to a character through ISO-8859-1, where every
         * byte value has a character.
         */
        @JvmStatic
        fun readFourCC(buffer: ByteBuffer): String {
            val b = ByteArray(4)
            buffer[b]
            return try {
                String(b, charset("ISO-8859-1"))
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException(e) // won't happen
            }
        }

        /**
         * Big-endian whatever the buffer's order setting: bytes 0x12 0x34 give 0x1234, which is
         * 4660.
         */
        @JvmStatic
        fun readUInt16(buffer: ByteBuffer): Int {
            val ch1 = toUnsignedInt(buffer.get())
            val ch2 = toUnsignedInt(buffer.get())
            return (ch1 shl 8) + ch2
        }

        /**
         * Reads 16 bits and then one more byte, so 0x01 0x02 0x03 give 0x010203, which is 66051.
         */
        @JvmStatic
        fun readUInt24(buffer: ByteBuffer): Int {
            val ch1 = readUInt16(buffer)
            val ch2 = toUnsignedInt(buffer.get())
            return (ch1 shl 8) + ch2
        }

        /**
         * buffer.int follows the buffer's byte order; a negative int is lifted into 0..4294967295,
         * so -1 becomes 4294967295.
         */
        @JvmStatic
        fun readUInt32(buffer: ByteBuffer): Long {
            val i = buffer.int
            return if (i < 0) i + 4294967296L else i.toLong()
        }

        /**
         * Reads the high half first; a high half of 0x80000000 or more would shift into the sign
         * bit, so the method throws instead of returning a negative long.
         */
        @JvmStatic
        fun readUInt64(buffer: ByteBuffer): Long {
            val high = readUInt32(buffer) shl 32
            if (high < 0) {
                throw RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt")
            }
            return readUInt32(buffer) + high
        }

        @JvmStatic
        fun readUInt8(buffer: ByteBuffer): Int {
            return toUnsignedInt(buffer.get())
        }

        /**
         * Builds a signed big-endian 32-bit value and divides it by 65536: bytes 00 01 80 00 give
         * 98304 / 65536 = 1.5.
         */
        @JvmStatic
        fun readFixed16Dot16(buffer: ByteBuffer): Double {
            val b1 = ByteArray(4)
            buffer[b1]
            return ((b1[0].toInt() shl 24 and -0x1000000
                    or (b1[1].toInt() shl 16 and 0x00FF0000)
                    or (b1[2].toInt() shl 8 and 0x0000FF00)
                    or (b1[3].toInt() shl 0 and 0x000000FF)).toDouble()
                    / 65536.toDouble())
        }

        /**
         * Same layout but with 30 fraction bits: 0x40000000 gives 1.0, and 0xC0000000, read as
         * signed, gives -1.0.
         */
        @JvmStatic
        fun readFixed2Dot30(buffer: ByteBuffer): Double {
            val b1 = ByteArray(4)
            buffer[b1]
            return ((b1[0].toInt() shl 24 and -0x1000000
                    or (b1[1].toInt() shl 16 and 0x00FF0000)
                    or (b1[2].toInt() shl 8 and 0x0000FF00)
                    or (b1[3].toInt() shl 0 and 0x000000FF)).toDouble()
                    / 1073741824.toDouble())
        }

        /**
         * Two bytes taken as a signed 16-bit value over 256: 01 80 give 384 / 256 = 1.5, and FF 00
         * give -256 / 256 = -1.0.
         */
        @JvmStatic
        fun readFixed8Dot8(buffer: ByteBuffer): Float {
            val b = ByteArray(2)
            buffer[b]
            return ((((b[0].toInt() shl 8 and -0x100) or (b[1].toInt() shl 0 and 0x000000FF)).toShort().toFloat() / 256f).toDouble()).toFloat()
        }

        /**
         * Scans a table directory for one tag, then scans that table's entries for one of two ids,
         * and returns a view placed on the data found there; if either search fails it throws
         * IOException.
         */
        @JvmStatic
        fun readMetadataBox(buffer: MappedByteBuffer): DefaultPlaceholderView {
            // The duplicate shares the content but keeps its own position and byte order, so the
            // caller's buffer is not moved or reordered.
            val parent = buffer.duplicate()

            parent.order(ByteOrder.BIG_ENDIAN)
            parent.position(parent.position() + 4)
            val tableCount = parent.short.toInt() and 0xffff
            // A count above 100 is rejected as an unreadable header before any record is read.
            if (tableCount > 100) {
                throw IOException("Cannot read metadata.")
            }
            parent.position(parent.position() + 6)
            var offset: Long = -1
            // Each directory record is 16 bytes: a tag, 4 skipped bytes, an unsigned 32-bit offset
            // and 4 more skipped bytes.
            for (i in 0 until tableCount) {
                val tag = parent.int
                parent.position(parent.position() + 4)
                val tableOffset = parent.int.toLong() and 0xffffffffL
                parent.position(parent.position() + 4)
                // table tag "meta"
                if (1835365473 == tag) {
                    offset = tableOffset
                    break
                }
            }
            if (offset != -1L) {
                // The table offset is absolute, so the position advances by its distance from
                // where the scan stopped; 12 header bytes are then skipped before the unsigned
                // entry count.
                val skip = (offset - parent.position()).toInt()
                parent.position(parent.position() + skip)
                parent.position(parent.position() + 12)
                val valuesCount = parent.int.toLong() and 0xffffffffL
                var i = 0
                // Each entry is 12 bytes: an id, a data offset relative to the table start, and an
                // int that is read and ignored.
                while (i < valuesCount) {
                    val itemId = parent.int
                    val dataOffset = parent.int.toLong() and 0xffffffffL
                    parent.int
                    // data map tags "Emji" and "emji"
                    if (1164798569 == itemId || 1701669481 == itemId) {
                        // Adding the table offset turns the relative data offset into an absolute
                        // position, and the data from there on is read little-endian.
                        parent.position((dataOffset + offset).toInt())
                        val defaultPlaceholderView = DefaultPlaceholderView()
                        parent.order(ByteOrder.LITTLE_ENDIAN)
                        // The int at the data position is the distance to the root table, and the
                        // int stored at the root is subtracted to reach its vtable, whose first
                        // short is its size. Example: position 1000 with root offset 12 gives
                        // table 1012; if that slot holds 8, the vtable starts at 1004.
                        val rootOffset = parent.getInt(parent.position())
                        val tablePosition = parent.position() + rootOffset
                        defaultPlaceholderView.buffer = parent
                        defaultPlaceholderView.position = tablePosition
                        val vtableStart = tablePosition - parent.getInt(tablePosition)
                        defaultPlaceholderView.vtableStart = vtableStart
                        defaultPlaceholderView.vtableSize =
                            (defaultPlaceholderView.buffer as ByteBuffer).getShort(vtableStart).toInt()
                        return defaultPlaceholderView
                    }
                    i++
                }
            }
            // Reached when the tag is missing from the directory or no entry matches either id.
            throw IOException("Cannot read metadata.")
        }

        /**
         * Three 5-bit fields, highest first, each plus 0x60: 0x15C7 splits into 5, 14 and 7,
         * giving "eng". The top bit is ignored.
         */
        @JvmStatic
        fun readLanguage(buffer: ByteBuffer): String {
            val bits = readUInt16(buffer)
            val builder = StringBuilder()
            for (i in 0..2) {
                builder.append(((bits shr (2 - i) * 5 and 0x1f) + 0x60).toChar())
            }
            return builder.toString()
        }

        /**
         * Consumes bytes up to and including the zero terminator, which is left out of the result;
         * the collected bytes go through Utf8.convert.
         */
        @JvmStatic
        fun readCString(buffer: ByteBuffer): String {
            val baos = ByteArrayOutputStream()
            var b: Byte
            while (buffer.get().also { b = it }.toInt() != 0) {
                baos.write(b.toInt())
            }
            return com.coremedia.iso.Utf8.convert(baos.toByteArray())
        }

        @JvmStatic
        fun readStringOfLength(buffer: ByteBuffer, len: Int): String {
            val b = ByteArray(len)
            buffer[b]
            return com.coremedia.iso.Utf8.convert(b)
        }

        /**
         * Maps -128..-1 onto 128..255, so byte -1 becomes 255.
         */
        @JvmStatic
        fun toUnsignedInt(b: Byte): Int {
            return if (b < 0) b + 256 else b.toInt()
        }

        /**
         * glGetError returns and clears one recorded error, so a call reports at most one; op
         * labels the message.
         */
        @JvmStatic
        fun checkGlError(op: String) {
            val error = GLES20.glGetError()
            if (error != GLES20.GL_NO_ERROR) {
                throw RuntimeException("$op: glError $error")
            }
        }

        /**
         * Rethrows VM errors, ThreadDeath and linkage errors so code that swallows throwables
         * still lets them through; every other throwable returns normally.
         */
        @JvmStatic
        fun throwIfFatal(e: Throwable) {
            when (e) {
                is VirtualMachineError -> throw e
                is ThreadDeath -> throw e
                is LinkageError -> throw e
                else -> {}
            }
        }

        /**
         * Mask bit 4 raises the lower bound to 1 and bit 8 lifts the upper bound to Int.MAX_VALUE,
         * overriding min and max; for example, mask 4 with min 0 rejects 0. The Long result is
         * narrowed to Int.
         */
        @JvmStatic
        fun getIntProperty(
            name: String,
            default: Int,
            min: Int,
            max: Int,
            mask: Int
        ): Int {
            return getLongProperty(
                default.toLong(),
                if (mask and 4 != 0) 1L else min.toLong(), if (mask and 8 != 0) Int.MAX_VALUE.toLong() else max.toLong(),
                name
            ).toInt()
        }

        /**
         * An unset property, or one that can't be read because of a SecurityException, returns the
         * default without any range check; a set value must parse as a Long within min..max
         * inclusive, or IllegalStateException is thrown.
         */
        @JvmStatic
        fun getLongProperty(default: Long, min: Long, max: Long, name: String): Long {
            val value = try {
                System.getProperty(name)
            } catch (e: SecurityException) {
                null
            } ?: return default
            val parsed = value.toLongOrNull()
                ?: error("System property '$name' has unrecognized value '$value'")
            if (min > parsed || parsed > max) {
                error("System property '$name' should be in range $min..$max, but is '$parsed'")
            }
            return parsed
        }

        /**
         * Finds the class loader of the WebView provider: on API 28 and later through the public
         * getter, before that by calling the hidden WebView.getFactory through reflection and
         * taking its class's loader. A glue class is then loaded from it, and the result of its
         * static factory method is cast to InvocationHandler.
         */
        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createWebViewProviderFactory(): InvocationHandler {
            val factoryProviderLoader: ClassLoader? = if (Build.VERSION.SDK_INT >= 28) {
                WebView.getWebViewClassLoader()
            } else {
                val factory: Any? = try {
                    val getFactoryMethod: Method = WebView::class.java.getDeclaredMethod("getFactory")
                    getFactoryMethod.setAccessible(true)
                    getFactoryMethod.invoke(null)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                factory!!.javaClass.classLoader
            }
            // Passing false loads the class without running its static initializers yet.
            val utilClass = Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                factoryProviderLoader
            )
            val createMethod = utilClass.getDeclaredMethod("createWebViewProviderFactory")
            return createMethod.invoke(null) as InvocationHandler
        }

        /**
         * A recycled bitmap is rejected with its size and config in the message; if
         * allocationByteCount throws NullPointerException, rowBytes times height is used instead.
         */
        @JvmStatic
        fun getBitmapAllocationSize(bitmap: Bitmap): Int {
            if (bitmap.isRecycled) {
                throw IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap + "[" + bitmap.width + "x" + bitmap.height + "] " + bitmap.config)
            }
            return try {
                bitmap.allocationByteCount
            } catch (e: NullPointerException) {
                val height = bitmap.height
                bitmap.rowBytes * height
            }
        }

        /**
         * A null config counts as ARGB_8888. ALPHA_8 takes 1 byte per pixel, RGB_565 and ARGB_4444
         * take 2, and every other config 4, so 100 x 50 at RGB_565 gives 10000 bytes.
         */
        @JvmStatic
        fun getBitmapByteSize(width: Int, height: Int, config: Bitmap.Config?): Int {
            val bytesPerPixel = when (config ?: Bitmap.Config.ARGB_8888) {
                Bitmap.Config.ALPHA_8 -> 1
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                else -> 4
            }
            return width * height * bytesPerPixel
        }

        /**
         * Walks next links from start until it reaches a segment that is not removed and whose id
         * is at least the target. Missing links are filled with newSegment(previous id + 1,
         * previous) through compareAndSet, so concurrent callers agree on a single successor. It
         * returns closedSentinel if that is found on the way.
         */
        @JvmStatic
        fun findOrCreateSegment(
            start: ListSegment,
            id: Long,
            newSegment: (Long, ListSegment) -> ListSegment
        ): Any {
            var current = start
            // Go through next links, creating segments if necessary
            while (current.id < id || current.isRemoved()) {
                val next = LinkedNode.nextUpdater.get(current)
                if (next === closedSentinel) return closedSentinel
                var nextSegment = next as ListSegment?
                if (nextSegment == null) {
                    // The candidate is built before the CAS; if another thread links its own
                    // segment first, this one is dropped.
                    nextSegment = newSegment.invoke(current.id + 1L, current)
                    var inserted = false
                    // The CAS is retried only while the link is still null; once another thread
                    // has set it, the outer loop reads that segment instead.
                    do {
                        if (LinkedNode.nextUpdater.compareAndSet(current, null, nextSegment)) {
                            // If current is already marked removed, remove() is called only now
                            // that its next link is set.
                            if (current.isRemoved()) current.remove()
                            inserted = true
                            break
                        }
                    } while (LinkedNode.nextUpdater.get(current) == null)
                    // Another segment was linked meanwhile; read the next link again
                    if (!inserted) continue
                }
                // Move the current pointer forward
                current = nextSegment
            }
            return current
        }

        /**
         * Looks up a single attribute in the system Animation.Activity style and returns its
         * resource id, or -1 when the style lacks it; the typed array is recycled before
         * returning.
         */
        @JvmStatic
        inline fun getResourceIdFromAttr(context: Context, resId: Int): Int {
            val array = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(resId))
            val attributeResourceId = array.getResourceId(0, -1)
            array.recycle()
            return attributeResourceId
        }

        /**
         * Truncates to whole seconds and shows hours only when they are nonzero: 3725000 gives
         * "1:02:05", and 65000 gives "01:05".
         */
        @JvmStatic
        fun formatTimeMillis(milliseconds: Int): String {
            val seconds = milliseconds / 1000
            val secs = seconds % 60
            val minutes = seconds / 60 % 60
            val hours = seconds / 3600
            val formatter = Formatter()
            return if (hours > 0) formatter.format("%d:%02d:%02d", hours, minutes, secs).toString()
            else formatter.format("%02d:%02d", minutes, secs).toString()
        }

        /**
         * syncSamples is searched for 1-based sample numbers, so it must be sorted ascending for
         * binarySearch. It must not be empty, or the last line indexes -1.
         */
        @JvmStatic
        fun findSampleTime(track: Track, time: Double, roundUp: Boolean): Double {
            // Records the start time in seconds of every sync sample, indexed by its place in
            // syncSamples, then returns the first such time after the requested time when rounding
            // up, or the one before it otherwise. With sync times 0, 2 and 4 and a time of 3,
            // rounding up gives 4 and down gives 2; a time past 4 returns 4.
            var currentSample: Long = 0
            var currentTime = 0.0
            var previousTime = 0.0
            val sampleTimes = DoubleArray(track.syncSamples.size)
            for (j in track.sampleDurations.indices) {
                val delta = track.sampleDurations[j]
                // Sample numbers are 1-based, so the counter is incremented before the search.
                if (Arrays.binarySearch(track.syncSamples, ++currentSample) >= 0) {
                    sampleTimes[Arrays.binarySearch(track.syncSamples, currentSample)] = currentTime
                }
                // Durations are in timescale units, and dividing converts them to seconds: 3000 at
                // timescale 90000 adds about 0.033 s.
                currentTime += delta.toDouble() / track.trackMetaData.timescale.toDouble()
            }
            for (nfo in sampleTimes) {
                if (nfo > time) {
                    return if (roundUp) nfo else previousTime
                }
                previousTime = nfo
            }
            return sampleTimes[sampleTimes.size - 1]
        }

        /**
         * Takes the task's state once so both lookups see the same state; an exception from
         * exceptionOf becomes a failure Result, otherwise successValueOf supplies the success
         * value.
         */
        @JvmStatic
        fun resumeDispatched(
            task: ResultHolder,
            continuation: Continuation<Any?>,
            isInternalLaunch: Boolean
        ) {
            val state = task.takeState()
            val exception = task.exceptionOf(state)
            val result: Result<Any?> =
                if (exception != null) Result.failure(exception) else Result.success(task.successValueOf(state))

            // An internal launch resumes the ContextContinuation's delegate with the coroutine's
            // thread context installed, and restores the previous context in finally even if
            // resumption throws.
            if (isInternalLaunch) {
                val dispatched = continuation as ContextContinuation
                val delegate = dispatched.delegate
                val context = delegate.context

                // Update the thread context if necessary
                val oldValue = ThreadContext.updateThreadContext(context, dispatched.contextState)
                val coroutine: RestorableCoroutine? = if (oldValue !== ThreadContext.NO_THREAD_ELEMENTS) {
                    ThreadContext.findUndispatched(delegate, context, oldValue)
                } else {
                    null
                }

                try {
                    delegate.resumeWith(result)
                } finally {
                    // A coroutine found by findUndispatched can keep the restore for itself;
                    // restoreThreadContext runs only when none was found or canRestore returns
                    // true.
                    if (coroutine == null || coroutine.canRestore()) {
                        ThreadContext.restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        /**
         * saveDirectory is joined to the name without a separator, so it must end with one; the
         * name uses the local time to the second, so two trims into one directory within the same
         * second get the same path. Any error is only printed.
         */
        @JvmStatic
        fun trimVideoToFile(videoFile: File, saveDirectory: String, startTime: Long, endTime: Long, trimListener: TrimListener?) {
            try {
                val videoFileName = "MP4_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) +
                        ".mp4"

                val filePath = saveDirectory + videoFileName
                val file = File(filePath)
                file.parentFile.mkdirs()
                cropTrackToFile(videoFile, file, startTime, endTime, trimListener)
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }

        /**
         * Shows a long snackbar on the preview image, anchored to the ad container, only when the
         * activity is alive, no argument is null and the message is not empty; any failure is
         * printed.
         */
        @JvmStatic
        fun showSnackbar(activity: ObCShapeListActivity?, previewImageView: ImageView?, adContainerView: LinearLayout?, message: String?) {
            try {
                if (isContextAlive(activity) &&
                    previewImageView != null &&
                    adContainerView != null &&
                    message != null &&
                    message.isNotEmpty()) {

                    val snackBar = Snackbar.make(previewImageView, message, Snackbar.LENGTH_LONG)
                    snackBar.setAnchorView(adContainerView)
                    snackBar.show()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * Parses the source through an IsoDataSource and rebuilds the movie from cropped copies of
         * each track. The cut points are cut down to whole seconds, then moved onto the sync
         * samples of the one track that has them, start to the earlier and end to the later sync
         * time. On success the listener gets the output path; on any failure its progress dialog
         * is cancelled.
         */
        @JvmStatic
        fun cropTrackToFile(movieFile: File, resultFile: File, startTime: Long, endTime: Long, trimListener: TrimListener?) {
            try {
                val absolutePath = movieFile.absolutePath
                val source = IsoDataSource()
                val sourceFile = File(absolutePath)
                source.channel = FileInputStream(sourceFile).channel
                source.name = sourceFile.name
                val movie = AppUtils2.parseMovie(source)

                // The original list is kept while the movie gets an empty one, so only the cropped
                // tracks are added back.
                val tracks = movie.tracks as List<Track>?
                movie.tracks = LinkedList<Track>()

                // Whole seconds
                var startTimeE = (startTime / 1000L).toDouble()
                // Integer division truncates before the conversion: 2500 ms becomes 2.0, and 9999
                // ms becomes 9.0.
                var endTimeE = (endTime / 1000L).toDouble()
                var nr = 0

                for (track in tracks!!) {
                    if (track.syncSamples != null && track.syncSamples.size > 0) {
                        // Only one track with sync samples is allowed; a second one throws, and
                        // the outer catch handles it.
                        if (nr++ != 0) {
                            throw RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.")
                        }
                        startTimeE = findSampleTime(track, startTimeE, false)
                        endTimeE = findSampleTime(track, endTimeE, true)
                    }
                }

                for (track in tracks) {
                    var currentSample: Long = 0
                    var currentTime = 0.0
                    var lastTime = -1.0
                    var startSample = -1L
                    var endSample = -1L

                    // startSample ends as the last sample starting at or before startTimeE, and
                    // endSample as the last starting at or before endTimeE. With 1 s samples, a
                    // start of 2.0 and an end of 5.0 give samples 2 and 5.
                    for (j in track.sampleDurations.indices) {
                        val delta = track.sampleDurations[j]
                        // The currentTime > lastTime check skips zero-duration samples that share
                        // a start time, so the first sample at that time is kept.
                        if (currentTime > lastTime && currentTime <= startTimeE) {
                            startSample = currentSample
                        }
                        if (currentTime > lastTime && currentTime <= endTimeE) {
                            endSample = currentSample
                        }
                        lastTime = currentTime
                        currentTime += delta.toDouble() / track.trackMetaData.timescale.toDouble()
                        currentSample++
                    }

                    val ct = CroppedTrack(track, startSample, endSample)
                    movie.addTrack(AppendTrack(ct))
                }

                resultFile.parentFile.mkdirs()
                if (!resultFile.exists()) {
                    resultFile.createNewFile()
                }

                val builder = DefaultMp4Builder()
                val out = builder.build(movie)
                val fos = FileOutputStream(resultFile)
                val fc = fos.getChannel()
                out.writeContainer(fc)
                fc.close()
                fos.close()

                // The listener is cast to TrimmerActivity, and the result file's path is passed to
                // it as a Uri.
                trimListener?.let {
                    val finalPath = Uri.parse(resultFile.toString())
                    (it as TrimmerActivity).onTrimFinished(finalPath)
                }

            } catch (e: Throwable) {
                // Any failure in parsing, cropping or writing ends here; the listener's progress
                // dialog is cancelled and the error printed.
                trimListener?.let {
                    (it as TrimmerActivity).progressDialog.cancel()
                }
                e.printStackTrace()
            }
        }
    }



}
