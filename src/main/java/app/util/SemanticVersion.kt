/*
 * Version value with an optional label. Ordering packs major, minor and patch into one BigInteger,
 * while equality and hashing ignore the label.
 */
package app.util

import java.math.BigInteger

class SemanticVersion(
    val label: String,
    val major: Int,
    val minor: Int,
    val patch: Int,
) : Comparable<SemanticVersion> {
    /**
     * Each part gets its own 32-bit slot, e.g. 1.2.3 packs to (1 shl 64) + (2 shl 32) + 3. Major
     * therefore outranks minor, and minor outranks patch.
     */
    private val bigInteger: BigInteger by lazy {
        BigInteger.valueOf(major.toLong())
            .shiftLeft(32)
            .or(BigInteger.valueOf(minor.toLong()))
            .shiftLeft(32)
            .or(BigInteger.valueOf(patch.toLong()))
    }

    companion object {
        init {
            // constructed but not kept
            SemanticVersion("", 0, 0, 0)
        }

        val DEFAULT3 = SemanticVersion("", 0, 1, 0)

        init {
            // constructed but not kept
            SemanticVersion("", 1, 0, 0)
        }
    }

    override operator fun compareTo(other: SemanticVersion) = bigInteger.compareTo(other.bigInteger)

    override fun equals(other: Any?): Boolean {
        if (other !is SemanticVersion) return false
        return this.major == other.major && this.minor == other.minor && this.patch == other.patch
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + major
        result = 31 * result + minor
        return 31 * result + patch
    }

    /**
     * A blank label is left out, e.g. label "rc" on 1.2.0 prints 1.2.0-rc, while an empty label
     * prints 1.2.0.
     */
    override fun toString(): String = "$major.$minor.$patch${if (!label.isBlank()) "-$label" else ""}"
}
