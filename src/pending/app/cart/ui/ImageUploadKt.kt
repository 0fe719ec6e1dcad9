package app.cart.ui

import android.graphics.Bitmap
import api.ApiResponse
import app.presentation.RequestError
import builders.HeaderListBuilder
import common.ContentTypeParser
import common.HeaderQuoting
import decoding.DecodeException
import http.Bodies
import http.ContentType
import http.FormPart
import jsonformat.JsonFormat
import serializers.SerializerLookup
import java.io.ByteArrayOutputStream
import kotlin.reflect.typeOf

internal fun buildImagePart(bitmap: Bitmap): FormPart {
    val stream = ByteArrayOutputStream()
    // Quality 100 keeps the JPEG near-lossless, at the cost of a large upload.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
    val imageBytes = stream.toByteArray()
    var mediaType: ContentType? = null
    try {
        // On parse failure mediaType stays null and the body is sent without a content type.
        mediaType = ContentTypeParser.parse("image/jpeg")
    } catch (e: IllegalArgumentException) {
        // an unparsable media type leaves the body without a type
    }
    val requestBody = Bodies.create(mediaType, imageBytes)
    val builder = StringBuilder("form-data; name=")
    // The name and filename are quoted so the Content-Disposition header value is valid multipart
    // syntax.
    HeaderQuoting.appendQuoted(builder, "image")
    builder.append("; filename=")
    HeaderQuoting.appendQuoted(builder, "image.jpg")
    val contentDisposition = builder.toString()
    val headersBuilder = HeaderListBuilder()
    headersBuilder.add("Content-Disposition", contentDisposition)
    val headers = headersBuilder.build()
    // A form part may not carry its own Content-Type or Content-Length, because these come from
    // the body.
    if (headers.get("Content-Type") != null) {
        throw IllegalArgumentException("Unexpected header: Content-Type")
    }
    if (headers.get("Content-Length") != null) {
        throw IllegalArgumentException("Unexpected header: Content-Length")
    }
    return FormPart(headers, requestBody)
}

internal fun parseResponse(
    response: ApiResponse,
): RequestError {
    // An error body that is absent or not JSON-typed both end up as Type.Unknown through the elvis
    // branch.
    val error = response.run {
        val statusCode = raw.code
        errorBody?.run {
            when {
                (contentType as ContentType?).toString().startsWith(
                    "application/json",
                ) -> {
                    // The body text is read once and kept, so it can be placed in rawErrorBody if
                    // decoding fails.
                    val json = text()
                    try {
                        val format = JsonFormat.Default
                        // The error body is expected to be a JSON array of strings, and only the
                        // first entry is used as the message.
                        val message =
                            (format.decode(
                                SerializerLookup.serializerFor(format.module, typeOf<List<String>>()),
                                json,
                            ) as List<*>).firstOrNull() as String?
                        if (message != null) {
                            RequestError(
                                responseCode = statusCode,
                                errorType = RequestError.Type.Api,
                                apiErrorMessage = message,
                            )
                        } else {
                            // An empty array gives null here, which then falls through to
                            // Type.Unknown.
                            null
                        }
                    } catch (e: DecodeException) {
                        // Malformed JSON, or JSON of the wrong shape, is reported as a parsing
                        // error that carries the raw body.
                        RequestError(
                            responseCode = statusCode,
                            errorType = RequestError.Type.Parsing,
                            rawErrorBody = json,
                        )
                    }
                }

                else -> null
            }
        } ?: RequestError(
            responseCode = statusCode,
            errorType = RequestError.Type.Unknown,
        )
    }
    return error
}
