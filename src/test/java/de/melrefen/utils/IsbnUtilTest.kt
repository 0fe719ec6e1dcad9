package de.melrefen.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class IsbnUtilTest {
    @Test
    fun clearsPrefixesAndSeparatorsBeforeTheLengthCheck() {
        val cleared = clearIsbn("ISBN-13: 978-3-16-148410-0")
        assertEquals("9783161484100", cleared)
        assertTrue(isValidIsbn(cleared!!))
        assertTrue(isValidIsbn("316148410X"))
        assertFalse(isValidIsbn("12345"))
        assertFalse(isValidIsbn(""))
    }
}
