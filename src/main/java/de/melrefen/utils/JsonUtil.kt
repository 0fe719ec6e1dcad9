package de.melrefen.utils

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive

/**
 * Walks a parsed JSON tree and collects each object member that ends in a primitive as a key/value
 * pair.
 */
object JsonUtil {

    /**
     * Shared across calls and cleared at the start of each parseJson call, so an error body is
     * never read together with the pairs of an earlier one. The same list is returned each time.
     */
    private val errorValues = ArrayList<KeyValue>()
    private var keyValue: KeyValue? = null

    fun parseJson(errorString: String): java.util.ArrayList<KeyValue> {
        errorValues.clear()
        keyValue = null
        val parser = JsonParser()
        val element = parser.parse(errorString)
        processJsonElement(element)
        return errorValues
    }

    fun processJsonElement(e: JsonElement) {
        if (e.isJsonArray) {
            processJsonArray(e.asJsonArray)
        } else if (e.isJsonNull) {
            processJsonNull(e.asJsonNull)
        } else if (e.isJsonObject) {
            processJsonObject(e.asJsonObject)
        } else if (e.isJsonPrimitive) {
            processJsonPrimitive(e.asJsonPrimitive)
        }
    }

    fun processJsonArray(a: JsonArray) {
        for (e in a) {
            processJsonElement(e)
        }
    }

    fun processJsonNull(n: JsonNull) {
        println("null || : $n")
    }

    fun processJsonObject(o: JsonObject) {
        for (entry in o.entrySet()) {
            val key = entry.key
            val value = entry.value
            println("Processing object member: $key")
            // A new pair is started for every member; a nested object replaces it before its own
            // primitives are added.
            keyValue = KeyValue()
            keyValue?.keyName = key
            processJsonElement(value)
        }
    }

    fun processJsonPrimitive(p: JsonPrimitive) {
        println("Primitive || :$p")
        // Uses JsonPrimitive.toString, so string values keep their surrounding quotes.
        keyValue?.value = "$p"
        // An array of primitives under one key adds one pair per value. A primitive outside any
        // object member is added with an empty key.
        errorValues.add(KeyValue().also { it.keyName = keyValue?.keyName ?: ""; it.value = "$p" })
    }

    class KeyValue {
        lateinit var keyName: String
        lateinit var value: String
    }
}
