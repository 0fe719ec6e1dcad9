/*
 * Three required strings, id, url and title, encoded by StoryblokUrlSerializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = StoryblokUrlSerializer::class)
data class StoryblokUrl(
        val id: String,
        val url: String,
        val title: String)
