package app.proxy

import J.T_2
import K5.m0_2
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.profileinstaller.ProfileInstallReceiver
import com.google.firebase.perf.metrics.Trace
import f0.s0_2
import f0.t0_2
import i0.L0_2
import `j$`.util.Optional
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import p.F0
import p.W_2
import q0.X_2
import q0.Y_2
import w.U_2
import w.e0_2
import w.h0_2
import w1.y0_2
import xb.O_2

open class ProxyHandler : j0.b_2, l3.b_2, F0, o.w_2, W_2, o.j_2, e1.L_2, q5.k<v5.h_2, W5.j_2<Any?>>, h0_2,
    M.c_2<Void?>, xb.g_2<Any?>, xb.m_2<gb.D_2, Optional<Any?>> {

    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun createFashionTables(db: s3.b_2) {
            db.p("CREATE TABLE IF NOT EXISTS `fashion_brands_cache` (`brandId` INTEGER NOT NULL, `brandName` TEXT NOT NULL, PRIMARY KEY(`brandId`))")
            db.p("CREATE TABLE IF NOT EXISTS `fashion_categories_cache` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `imageId` TEXT NOT NULL, `notice` TEXT, `children` TEXT NOT NULL, `title` TEXT NOT NULL, `step1` TEXT NOT NULL, `step2` TEXT NOT NULL, `step2Tip` TEXT NOT NULL, `step3` TEXT NOT NULL, `step4` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.p("CREATE TABLE IF NOT EXISTS `fashion_genders_cache` (`id` INTEGER NOT NULL, `slug` TEXT NOT NULL, `title` TEXT NOT NULL, `step1` TEXT NOT NULL, `step2` TEXT NOT NULL, `step2Tip` TEXT NOT NULL, `step3` TEXT NOT NULL, `step4` TEXT NOT NULL, PRIMARY KEY(`id`))")
            db.p("CREATE TABLE IF NOT EXISTS `fashion_image_url_format` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imageUrlFormat` TEXT NOT NULL)")
            db.p("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.p("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a34b5cfa2fed76ac03325a64a8888dd')")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun validateFashionSchema(db: s3.b_2): n3.n_2 {
            val brandColumns = HashMap<String, o3.a_2>(2)
            brandColumns["brandId"] = o3.a_2("brandId", "INTEGER", true, 1, null, 1)
            brandColumns["brandName"] = o3.a_2("brandName", "TEXT", true, 0, null, 1)
            val brandForeignKeys = HashSet<Nothing>(0)
            val brandIndices = HashSet<Nothing>(0)
            val brandExpected = o3.e_2("fashion_brands_cache", brandColumns, brandForeignKeys, brandIndices)
            val brandFound = o3.e_2.a(db, "fashion_brands_cache")
            if (brandExpected != brandFound) {
                return n3.n_2(false, "fashion_brands_cache(de.melrefen.inbound.database.entity.FashionBrandEntity).\n Expected:\n" + brandExpected + "\n Found:\n" + brandFound)
            }
            val categoryColumns = HashMap<String, o3.a_2>(11)
            categoryColumns["id"] = o3.a_2("id", "INTEGER", true, 1, null, 1)
            categoryColumns["name"] = o3.a_2("name", "TEXT", true, 0, null, 1)
            categoryColumns["imageId"] = o3.a_2("imageId", "TEXT", true, 0, null, 1)
            categoryColumns["notice"] = o3.a_2("notice", "TEXT", false, 0, null, 1)
            categoryColumns["children"] = o3.a_2("children", "TEXT", true, 0, null, 1)
            categoryColumns["title"] = o3.a_2("title", "TEXT", true, 0, null, 1)
            categoryColumns["step1"] = o3.a_2("step1", "TEXT", true, 0, null, 1)
            categoryColumns["step2"] = o3.a_2("step2", "TEXT", true, 0, null, 1)
            categoryColumns["step2Tip"] = o3.a_2("step2Tip", "TEXT", true, 0, null, 1)
            categoryColumns["step3"] = o3.a_2("step3", "TEXT", true, 0, null, 1)
            categoryColumns["step4"] = o3.a_2("step4", "TEXT", true, 0, null, 1)
            val categoryForeignKeys = HashSet<Nothing>(0)
            val categoryIndices = HashSet<Nothing>(0)
            val categoryExpected = o3.e_2("fashion_categories_cache", categoryColumns, categoryForeignKeys, categoryIndices)
            val categoryFound = o3.e_2.a(db, "fashion_categories_cache")
            if (categoryExpected != categoryFound) {
                return n3.n_2(false, "fashion_categories_cache(de.melrefen.inbound.database.entity.FashionCategoryEntity).\n Expected:\n" + categoryExpected + "\n Found:\n" + categoryFound)
            }
            val genderColumns = HashMap<String, o3.a_2>(8)
            genderColumns["id"] = o3.a_2("id", "INTEGER", true, 1, null, 1)
            genderColumns["slug"] = o3.a_2("slug", "TEXT", true, 0, null, 1)
            genderColumns["title"] = o3.a_2("title", "TEXT", true, 0, null, 1)
            genderColumns["step1"] = o3.a_2("step1", "TEXT", true, 0, null, 1)
            genderColumns["step2"] = o3.a_2("step2", "TEXT", true, 0, null, 1)
            genderColumns["step2Tip"] = o3.a_2("step2Tip", "TEXT", true, 0, null, 1)
            genderColumns["step3"] = o3.a_2("step3", "TEXT", true, 0, null, 1)
            genderColumns["step4"] = o3.a_2("step4", "TEXT", true, 0, null, 1)
            val genderForeignKeys = HashSet<Nothing>(0)
            val genderIndices = HashSet<Nothing>(0)
            val genderExpected = o3.e_2("fashion_genders_cache", genderColumns, genderForeignKeys, genderIndices)
            val genderFound = o3.e_2.a(db, "fashion_genders_cache")
            if (genderExpected != genderFound) {
                return n3.n_2(false, "fashion_genders_cache(de.melrefen.inbound.database.entity.FashionGenderEntity).\n Expected:\n" + genderExpected + "\n Found:\n" + genderFound)
            }
            val formatColumns = HashMap<String, o3.a_2>(2)
            formatColumns["id"] = o3.a_2("id", "INTEGER", true, 1, null, 1)
            formatColumns["imageUrlFormat"] = o3.a_2("imageUrlFormat", "TEXT", true, 0, null, 1)
            val formatForeignKeys = HashSet<Nothing>(0)
            val formatIndices = HashSet<Nothing>(0)
            val formatExpected = o3.e_2("fashion_image_url_format", formatColumns, formatForeignKeys, formatIndices)
            val formatFound = o3.e_2.a(db, "fashion_image_url_format")
            if (formatExpected != formatFound) {
                return n3.n_2(false, "fashion_image_url_format(de.melrefen.inbound.database.entity.FashionImageUrlFormatEntity).\n Expected:\n" + formatExpected + "\n Found:\n" + formatFound)
            }
            return n3.n_2(true, null)
        }

        /**
         * Parses SVG-style path data into path nodes. The parser's [target] is a float buffer
         * that grows as needed while the arguments of a command are read.
         */
        @JvmStatic
        fun parsePathData(parser: ProxyHandler, pathData: String): ArrayList<Any> {
            val nodes = ArrayList<Any>()
            var end = pathData.length
            var index = 0
            while (index < end && pathData[index] <= ' ') index++
            while (end > index && pathData[end - 1] <= ' ') end--

            var count = 0
            while (index < end) {
                var next = index + 1
                var command = pathData[index]
                // find the next command letter; 'e' belongs to numbers
                while (true) {
                    next = index + 1
                    command = pathData[index]
                    val lower = command.code or 0x20
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) break
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    index = next
                }
                if (command != '\u0000') {
                    if ((command.code or 0x20) != 122) {
                        count = 0
                        while (true) {
                            if (next < end && pathData[next] <= ' ') {
                                next++
                                continue
                            }
                            val countBefore = count
                            // end index in the upper 32 bits, float bits (NaN when no number) in the lower ones
                            val packed: Long = run number@{
                                if (next == end) {
                                    return@number (next.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var c = pathData[next]
                                val negative = c == '-'
                                var start: Int
                                if (negative) {
                                    start = next + 1
                                    if (start == end) {
                                        return@number (start.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                    c = pathData[start]
                                    if (c !in '0'..'9' && c != '.') {
                                        return@number (start.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    start = next
                                }
                                val fullLength = pathData.length
                                var integerEnd = start
                                var mantissa = 0L
                                while (integerEnd != end) {
                                    val digit = c - '0'
                                    if (digit !in 0..9) break
                                    mantissa = mantissa * 10L + digit
                                    integerEnd++
                                    c = if (integerEnd < fullLength) pathData[integerEnd] else '\u0000'
                                }
                                var digitCount = integerEnd - start
                                var fractionEnd: Int
                                val fractionStart: Int
                                var exponent: Int
                                if (integerEnd != end && c == '.') {
                                    fractionStart = integerEnd + 1
                                    fractionEnd = fractionStart
                                    // read four digits at once while enough characters remain
                                    while (end - fractionEnd >= 4) {
                                        val chunk = pathData[fractionEnd].code.toLong() or
                                            (pathData[fractionEnd + 1].code.toLong() shl 16) or
                                            (pathData[fractionEnd + 2].code.toLong() shl 32) or
                                            (pathData[fractionEnd + 3].code.toLong() shl 48)
                                        val digits = chunk - 13511005043687472L
                                        val fourDigits = if ((((chunk + 19703549022044230L) or digits) and 0x7f007f007f007fL.inv()) != 0L) {
                                            -1
                                        } else {
                                            ((digits * 281475406208040961L) ushr 48).toInt()
                                        }
                                        if (fourDigits < 0) break
                                        mantissa = mantissa * 10000L + fourDigits
                                        fractionEnd += 4
                                    }
                                    var fractionChar = if (fractionEnd < fullLength) pathData[fractionEnd] else '\u0000'
                                    while (fractionEnd != end) {
                                        val digit = fractionChar - '0'
                                        if (digit !in 0..9) break
                                        mantissa = mantissa * 10L + digit
                                        fractionEnd++
                                        fractionChar = if (fractionEnd < fullLength) pathData[fractionEnd] else '\u0000'
                                    }
                                    exponent = fractionStart - fractionEnd
                                    digitCount -= exponent
                                    c = fractionChar
                                } else {
                                    fractionStart = integerEnd
                                    fractionEnd = fractionStart
                                    exponent = 0
                                }
                                if (digitCount != 0) {
                                    var numberEnd: Int
                                    var explicitExponent: Int
                                    if ((c.code or 0x20) == 101) {
                                        numberEnd = fractionEnd + 1
                                        val sign = if (numberEnd < fullLength) pathData[numberEnd] else '\u0000'
                                        val exponentNegative = sign == '-'
                                        if (exponentNegative || sign == '+') {
                                            numberEnd = fractionEnd + 2
                                        }
                                        var exponentChar = pathData[numberEnd].code
                                        explicitExponent = 0
                                        while (numberEnd != end) {
                                            val digit = exponentChar - 48
                                            if (digit !in 0..9) break
                                            if (explicitExponent < 1024) {
                                                explicitExponent = explicitExponent * 10 + digit
                                            }
                                            numberEnd++
                                            exponentChar = if (numberEnd < fullLength) pathData[numberEnd].code else 0
                                        }
                                        if (exponentNegative) explicitExponent = -explicitExponent
                                        exponent += explicitExponent
                                    } else {
                                        numberEnd = fractionEnd
                                        explicitExponent = 0
                                    }
                                    var truncated = false
                                    if (digitCount > 19) {
                                        // leading zeros do not count as significant digits
                                        var leadingChar = pathData[start]
                                        var leadingIndex = start
                                        while (numberEnd != end && (leadingChar == '0' || leadingChar == '.')) {
                                            if (leadingChar == '0') digitCount--
                                            leadingIndex++
                                            leadingChar = if (leadingIndex < fullLength) pathData[leadingIndex] else '\u0000'
                                        }
                                        if (digitCount > 19) {
                                            // too many digits: keep only as many as fit the mantissa
                                            var mantissaChar = pathData[start]
                                            mantissa = 0L
                                            while (start != integerEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                                mantissa = mantissa * 10L + (mantissaChar - '0')
                                                start++
                                                mantissaChar = if (start < fullLength) pathData[start] else '\u0000'
                                            }
                                            if (java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) >= 0) {
                                                exponent = explicitExponent + (integerEnd - start)
                                            } else {
                                                var fractionChar = pathData[fractionStart]
                                                var fractionIndex = fractionStart
                                                while (fractionIndex != fractionEnd && java.lang.Long.compareUnsigned(mantissa, 1000000000000000000L) < 0) {
                                                    mantissa = mantissa * 10L + (fractionChar - '0')
                                                    fractionIndex++
                                                    fractionChar = if (fractionIndex < fullLength) pathData[fractionIndex] else '\u0000'
                                                }
                                                exponent = explicitExponent + (fractionStart - fractionIndex)
                                            }
                                            truncated = true
                                        }
                                    }
                                    val resultIndex: Long
                                    val bits: Int
                                    if (-10 <= exponent && exponent < 11 && !truncated && java.lang.Long.compareUnsigned(mantissa, 16777216L) <= 0) {
                                        // exact: small mantissa times an exact power of ten
                                        val value = mantissa.toFloat()
                                        val powersOfTen = k1.b_2.a
                                        var result = if (exponent < 0) value / powersOfTen[-exponent] else value * powersOfTen[exponent]
                                        if (negative) result = -result
                                        resultIndex = numberEnd.toLong() shl 32
                                        bits = result.toRawBits()
                                    } else if (mantissa == 0L) {
                                        resultIndex = numberEnd.toLong() shl 32
                                        bits = (if (negative) -0.0f else 0.0f).toRawBits()
                                    } else if (-126 <= exponent && exponent < 128) {
                                        // 128-bit multiplication with a table power of ten, then rounding
                                        val power = k1.b_2.b[exponent + 325]
                                        val shift = java.lang.Long.numberOfLeadingZeros(mantissa)
                                        val normalized = mantissa shl shift
                                        val lowMantissa = normalized and 0xffffffffL
                                        val highMantissa = normalized ushr 32
                                        val lowPower = power and 0xffffffffL
                                        val highPower = power ushr 32
                                        val cross = highPower * lowMantissa
                                        val product = highMantissa * highPower +
                                            ((highMantissa * lowPower + ((lowMantissa * lowPower) ushr 32) + (cross and 0xffffffffL)) ushr 32) +
                                            (cross ushr 32)
                                        val upperBit = (product ushr 63).toInt()
                                        val significand = product ushr (upperBit + 9)
                                        var leadingZeros = shift + (upperBit xor 1)
                                        val lowBits = product and 0x1ffL
                                        if (lowBits != 511L && (lowBits != 0L || (significand and 3L) != 1L)) {
                                            var rounded = (significand + 1L) ushr 1
                                            if (rounded >= 9007199254740992L) {
                                                leadingZeros--
                                                rounded = 4503599627370496L
                                            }
                                            val fraction = rounded and 0x10000000000000L.inv()
                                            val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - leadingZeros
                                            if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                                val doubleBits = (biasedExponent shl 52) or fraction
                                                val signBit = if (negative) Long.MIN_VALUE else 0L
                                                val value = Double.fromBits(doubleBits or signBit).toFloat()
                                                resultIndex = numberEnd.toLong() shl 32
                                                bits = value.toRawBits()
                                            } else {
                                                val text = pathData.substring(next, numberEnd)
                                                val parsed = java.lang.Float.parseFloat(text)
                                                resultIndex = numberEnd.toLong() shl 32
                                                bits = parsed.toRawBits()
                                            }
                                        } else {
                                            val text = pathData.substring(next, numberEnd)
                                            val parsed = java.lang.Float.parseFloat(text)
                                            resultIndex = numberEnd.toLong() shl 32
                                            bits = parsed.toRawBits()
                                        }
                                    } else {
                                        val text = pathData.substring(next, numberEnd)
                                        val parsed = java.lang.Float.parseFloat(text)
                                        resultIndex = numberEnd.toLong() shl 32
                                        bits = parsed.toRawBits()
                                    }
                                    resultIndex or (bits.toLong() and 0xffffffffL)
                                } else {
                                    (fractionEnd.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                            }
                            next = (packed ushr 32).toInt()
                            val value = Float.fromBits((packed and 0xffffffffL).toInt())
                            if (!value.isNaN()) {
                                val values = parser.target as FloatArray
                                count = countBefore + 1
                                values[countBefore] = value
                                if (count >= values.size) {
                                    val grown = FloatArray(count * 2)
                                    parser.target = grown
                                    System.arraycopy(values, 0, grown, 0, values.size)
                                }
                            } else {
                                count = countBefore
                            }
                            while (next < end && pathData[next] == ',') next++
                            if (next >= end || value.isNaN()) break
                        }
                    }
                    index = next
                    val values = parser.target as FloatArray
                    when (command) {
                        'A' -> {
                            for (k in 0..(count - 7) step 7) {
                                nodes.add(k1.i_2(values[k], values[k + 1], values[k + 2], values[k + 3].compareTo(0.0f) != 0,
                                    values[k + 4].compareTo(0.0f) != 0, values[k + 5], values[k + 6]))
                            }
                        }
                        'C' -> {
                            for (k in 0..(count - 6) step 6) {
                                nodes.add(k1.k(values[k], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]))
                            }
                        }
                        'H' -> {
                            for (k in 0..(count - 1)) nodes.add(k1.l(values[k]))
                        }
                        'L' -> {
                            for (k in 0..(count - 2) step 2) nodes.add(k1.m_2(values[k], values[k + 1]))
                        }
                        'M' -> {
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(k1.n_2(values[0], values[1]))
                                for (k in 2..last step 2) nodes.add(k1.m_2(values[k], values[k + 1]))
                            }
                        }
                        'Q' -> {
                            for (k in 0..(count - 4) step 4) {
                                nodes.add(k1.o_2(values[k], values[k + 1], values[k + 2], values[k + 3]))
                            }
                        }
                        'S' -> {
                            for (k in 0..(count - 4) step 4) {
                                nodes.add(k1.p_2(values[k], values[k + 1], values[k + 2], values[k + 3]))
                            }
                        }
                        'T' -> {
                            for (k in 0..(count - 2) step 2) nodes.add(k1.q_2(values[k], values[k + 1]))
                        }
                        'V' -> {
                            for (k in 0..(count - 1)) nodes.add(k1.A_2(values[k]))
                        }
                        'Z', 'z' -> nodes.add(k1.j_2.c)
                        'a' -> {
                            for (k in 0..(count - 7) step 7) {
                                nodes.add(k1.r_2(values[k], values[k + 1], values[k + 2], values[k + 3].compareTo(0.0f) != 0,
                                    values[k + 4].compareTo(0.0f) != 0, values[k + 5], values[k + 6]))
                            }
                        }
                        'c' -> {
                            for (k in 0..(count - 6) step 6) {
                                nodes.add(k1.s_2(values[k], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]))
                            }
                        }
                        'h' -> {
                            for (k in 0..(count - 1)) nodes.add(k1.t_2(values[k]))
                        }
                        'l' -> {
                            for (k in 0..(count - 2) step 2) nodes.add(k1.u_2(values[k], values[k + 1]))
                        }
                        'm' -> {
                            val last = count - 2
                            if (last >= 0) {
                                nodes.add(k1.v_2(values[0], values[1]))
                                for (k in 2..last step 2) nodes.add(k1.u_2(values[k], values[k + 1]))
                            }
                        }
                        'q' -> {
                            for (k in 0..(count - 4) step 4) {
                                nodes.add(k1.w_2(values[k], values[k + 1], values[k + 2], values[k + 3]))
                            }
                        }
                        's' -> {
                            for (k in 0..(count - 4) step 4) {
                                nodes.add(k1.x_2(values[k], values[k + 1], values[k + 2], values[k + 3]))
                            }
                        }
                        't' -> {
                            for (k in 0..(count - 2) step 2) nodes.add(k1.y_2(values[k], values[k + 1]))
                        }
                        'v' -> {
                            for (k in 0..(count - 1)) nodes.add(k1.z_2(values[k]))
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                    continue
                }
                index = next
            }
            return nodes
        }
    }

    // secondary constructors
    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(owner: v5.g_2, request: v5.a_2) {
        kind = 17
        target = request
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> target = y0_2(w1.f_2.b)
            else -> {
                val converter: s0_2 = t0_2.a
                val initial = 0.0f
                target = f0.n_2(converter, initial, f0.o_2(0.0f), Long.MIN_VALUE, Long.MIN_VALUE, false)
            }
        }
    }

    constructor(device: CameraDevice, handler: Handler) {
        kind = 23
        target = if (Build.VERSION.SDK_INT >= 28) {
            x.m_2(Objects.requireNonNull(device), null)
        } else {
            x.l(device, h.a_2(21, handler))
        }
    }

    constructor(threadFactory: hb.a_2) {
        kind = 2
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    fun removeNode(node: w1.G_2): Boolean {
        if (!node.H()) t1.a_2.b("DepthSortedSet.remove called on an unattached node")
        return (target as y0_2).remove(node)
    }

    fun smoothScrollBy(delta: Float, density: U1.c_2, scope: Da.x_2) {
        if (delta <= density.t(Y_2.a)) return
        val snapshot = V0.r_2.c()
        val readObserver: ta.c_2? = if (snapshot != null) snapshot.e() else null
        val previous = V0.r_2.d(snapshot)
        try {
            val current = ((target as f0.n_2).b.value as Number).toFloat()
            val state = target as f0.n_2
            if (state.f) {
                target = f0.e_2.m(state, current - delta, 0.0f, 30)
                Da.A_2.x(scope, null, null, q0.W_2(this, null), 3)
            } else {
                target = f0.n_2(t0_2.a, -delta, null, 60)
                Da.A_2.x(scope, null, null, X_2(this, null), 3)
            }
        } finally {
            V0.r_2.f(snapshot, previous, readObserver)
        }
    }

    override fun G(e: Throwable) {
        val entry = target as e0_2
        synchronized(entry.a) {
            val pending = entry.k
            if (pending != null) {
                for (task in pending as List<T_2>) {
                    task.b()
                }
                entry.k = null
            }
        }
        entry.u.v()
        val registry: U_2 = entry.b
        for (other in registry.l() as ArrayList<e0_2>) {
            if (other === entry) break
            synchronized(other.a) {
                val pending = other.k
                if (pending != null) {
                    for (task in pending as List<T_2>) {
                        task.b()
                    }
                    other.k = null
                }
            }
            other.u.v()
        }
        synchronized(registry.b) {
            (registry.e as LinkedHashSet<Any?>).remove(entry)
        }
    }

    @Throws(RemoteException::class)
    override fun O(client: v5.h_2, source: W5.j_2<Any?>) {
        val callback = v5.f_2(source, 1)
        val service: D5.a_2 = client.t() as v5.e_2
        val request = target as v5.a_2
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.g)
        D5.c_2.d(parcel, callback)
        D5.c_2.c(parcel, request)
        parcel.writeStrongBinder(null)
        service.c(parcel, 2)
    }

    override fun a(result: TotalCaptureResult) {}

    override fun b(menu: o.l, allMenusAreClosing: Boolean) {
        if (menu is o.D_2) {
            menu.z.k().c(false)
        }
        val callback: o.w_2? = (target as p.j_2).e
        if (callback != null) {
            callback.b(menu, allMenusAreClosing)
        }
    }

    override fun c(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun d(menu: o.l, item: o.n_2) {
        val menuHelper = target as o.f_2
        val handler = menuHelper.f
        handler.removeCallbacksAndMessages(null)
        val infos = menuHelper.h
        val size = infos.size
        var position = 0
        while (true) {
            if (position >= size) {
                position = -1
                break
            }
            if (menu === (infos[position] as o.e_2).b) break
            position++
        }
        if (position == -1) return
        position++
        val nextInfo: o.e_2? = if (position < infos.size) infos[position] as o.e_2 else null
        val runnable = B2.h0_2(this, nextInfo, item, menu, 9, false)
        val time = SystemClock.uptimeMillis() + 200L
        menuHelper.f.postAtTime(runnable, menu, time)
    }

    override fun e(value: Int) {}

    override fun f(): Float {
        val maxZoom = (target as x.j_2).a(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) return 1.0f
        if (maxZoom < 1.0f) return 1.0f
        return maxZoom
    }

    override fun g(call: xb.d_2<Any?>, t: Throwable) {
        val failure: ga.m_2 = m0_2.a(t)
        (target as Da.g_2).resumeWith(failure)
    }

    override fun h(call: xb.d_2<Any?>, response: O_2<Any?>) {
        val successful = response.a.e()
        val continuation = target as Da.g_2
        if (successful) {
            continuation.resumeWith(response.b)
            return
        }
        continuation.resumeWith(m0_2.a(C1.e_2(response)))
    }

    override fun i(value: gb.D_2): Optional<Any?> {
        return Optional.ofNullable((target as xb.m_2<gb.D_2, *>).i(value))
    }

    override fun j(builder: D.H_2) {}

    override fun k(menu: o.l): Boolean {
        val presenter = target as p.j_2
        if (menu === presenter.c) return false
        (menu as o.D_2).A!!
        val callback: o.w_2? = presenter.e
        if (callback != null) {
            return callback.k(menu)
        }
        return false
    }

    override fun l() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun m(menu: o.l, item: MenuItem): Boolean {
        target as Toolbar
        return false
    }

    override fun n(size: Long, layoutDirection: U1.m_2, density: U1.c_2): e1.H_2 {
        return e1.C_2(target as e1.h_2)
    }

    override fun o(state: L0_2, offset: Float, velocity: Float, callback: j0.d_2, continuation: j0.g_2): Any? {
        val initialOffset = offset
        val initialVelocity = velocity
        val animationState: f0.n_2 = f0.e_2.b(0.0f, initialVelocity, 28)
        val distance = Math.abs(initialOffset)
        val result = j0.l.c(state, Math.signum(initialVelocity) * distance, initialOffset, animationState, target as f0.Y_2, callback, continuation)
        if (result === la.a_2.COROUTINE_SUSPENDED) {
            return result
        }
        return result as j0.a_2
    }

    override fun onSuccess(result: Void?) {}

    override fun p(menu: o.l, item: o.n_2) {
        (target as o.f_2).f.removeCallbacksAndMessages(menu)
    }

    override fun q(value: Int) {}

    override fun r(): Float = 1.0f

    override fun s(index: Int, value: Float) {}

    override fun t(menu: o.l) {
        val toolbar = target as Toolbar
        val presenter: p.j_2? = toolbar.a.t
        if (presenter != null && presenter.f()) return
        for (listener in toolbar.G.b as CopyOnWriteArrayList<B2.r_2>) {
            (listener as androidx.fragment.app.T_2).a.s(menu)
        }
    }

    override fun toString(): String = when (kind) {
        21 -> (target as y0_2).toString()
        else -> super.toString()
    }

    override fun u() {}

    fun addNode(node: w1.G_2) {
        if (!node.H()) t1.a_2.b("DepthSortedSet.add called on an unattached node")
        (target as y0_2).add(node)
    }

    fun buildTraceMetric(): F7.A_2 {
        val builder = F7.A_2.L()
        builder.o((target as Trace).d)
        builder.m((target as Trace).k.a)
        val trace = target as Trace
        builder.n(trace.k.c(trace.l))
        for (counter in (target as Trace).e.values as Collection<y7.c_2>) {
            builder.l(counter.a, counter.b.get())
        }
        val subtraces = (target as Trace).h
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                builder.k(ProxyHandler(28, subtrace).buildTraceMetric())
            }
        }
        val attributes: Map<String, String> = (target as Trace).attributes
        builder.j()
        F7.A_2.w(builder.b as F7.A_2).putAll(attributes)
        val sessionOwner = target as Trace
        val sessions = synchronized(sessionOwner.g) {
            val nonNull = ArrayList<B7.a_2>()
            for (session in sessionOwner.g as List<B7.a_2?>) {
                if (session != null) {
                    nonNull.add(session)
                }
            }
            Collections.unmodifiableList(nonNull)
        }
        val perfSessions = B7.a_2.b(sessions)
        if (perfSessions != null) {
            val sessionList = Arrays.asList(*perfSessions)
            builder.j()
            F7.A_2.y(builder.b as F7.A_2, sessionList)
        }
        return builder.h() as F7.A_2
    }
}
