/*
 * Builds an OkHttp multipart part that carries a bitmap as a JPEG image field, and turns a failed
 * Retrofit response into a Request error value. The suppression lets this file call
 * appendQuotedString from MultipartBody's companion. parseResponse reads the error body at most
 * once. It then chooses between an API error code, the raw JSON text or the status code alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cart.ui

import android.graphics.Bitmap
import retrofit2.Response
import app.presentation.Request
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody.Companion.appendQuotedString
import kotlinx.serialization.SerializationException
import okhttp3.RequestBody
import okhttp3.MediaType
import okhttp3.MultipartBody
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.io.ByteArrayOutputStream
import kotlin.reflect.typeOf

fun buildImagePart(bitmap: Bitmap): MultipartBody.Part {
    val stream = ByteArrayOutputStream()
    // Compresses at quality 100, the highest JPEG setting, fully into memory before the body is
    // built.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    val imageBytes = stream.toByteArray()
    var mediaType: MediaType? = null
    try {
        mediaType = "image/jpeg".toMediaType()
    } catch (e: IllegalArgumentException) {
        // an unparsable media type leaves the body without a type
    }
    val requestBody = RequestBody.create(mediaType, imageBytes)
    // appendQuotedString quotes the field and file names, giving form-data; name="image";
    // filename="image.jpg".
    val builder = StringBuilder("form-data; name=")
    builder.appendQuotedString("image")
    builder.append("; filename=")
    builder.appendQuotedString("image.jpg")
    val contentDisposition = builder.toString()
    val headersBuilder = Headers.Builder()
    headersBuilder.add("Content-Disposition", contentDisposition)
    val headers = headersBuilder.build()
    if (headers.get("Content-Type") != null) {
        throw IllegalArgumentException("Unexpected header: Content-Type")
    }
    if (headers.get("Content-Length") != null) {
        throw IllegalArgumentException("Unexpected header: Content-Length")
    }
    return MultipartBody.Part.create(headers, requestBody)
}

/**
 * Returns a Request built from the HTTP status code, plus either the first string of a JSON array
 * error body as apiErrorCode or the undecodable body text as errorJson. For example, a 400 with
 * body ["OUT_OF_STOCK"] gives apiErrorCode OUT_OF_STOCK, while a body {"code":1} fails list
 * decoding and lands in errorJson.
 */
fun parseResponse(
    response: Response<*>,
): Request {
    // An error body that is absent or not JSON-typed both end up as a status-code-only error through the elvis
    // branch.
    val error = response.run {
        val statusCode = raw().code
        errorBody()?.run {
            when {
                // contentType() may be null; its toString() is then "null", which fails the prefix
                // test and takes the else branch.
                contentType().toString().startsWith(
                    "application/json",
                ) -> {
                    // The body text is read once and kept, so it can be placed in errorJson if
                    // decoding fails.
                    val json = string()
                    try {
                        val format = Json.Default
                        val message =
                            (format.decodeFromString(
                                format.serializersModule.serializer(typeOf<List<String>>()),
                                json,
                            ) as List<*>).firstOrNull() as String?
                        if (message != null) {
                            Request(
                                statusCode = statusCode,
                                apiErrorCode = message,
                            )
                        } else {
                            // An empty array gives null here, which then falls through to
                            // the status-code-only error.
                            null
                        }
                    } catch (e: SerializationException) {
                        Request(
                            statusCode = statusCode,
                            errorJson = json,
                        )
                    }
                }

                else -> null
            }
        } ?: Request(
            statusCode = statusCode,
        )
    }
    return error
}
