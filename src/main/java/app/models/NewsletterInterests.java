/*
 * Holds two newsletter interest flags, one for media and one for fashion, with value equality. The
 * four-argument constructor is the deserialization path and checks a presence bitmask. The
 * two-flag constructor builds instances directly, with no check.
 */
package app.models;

import de.melrefen.mxapi.models.NewsletterInterests$Companion;

import serialization.SerializationHelper;

public final class NewsletterInterests {
    public static final NewsletterInterests$Companion Companion = new NewsletterInterests$Companion();
    public final boolean hasMediaNewsletterInterests;
    public final boolean hasFashionNewsletterInterests;

    // Deserialization constructor: both fields are required
    public NewsletterInterests(int seen, boolean hasMediaNewsletterInterests, boolean hasFashionNewsletterInterests) {
        // Bit 0 marks the media field as read and bit 1 marks the fashion field. For example, seen
        // = 1 gives 1 & 3 = 1, which is not 3, so the missing-field error is raised.
        if (3 != (seen & 3)) {
            SerializationHelper.throwMissingFieldException(seen, 3, NewsletterInterestsSerializer.INSTANCE.getDescriptor());
            // If the helper ever returns, throwing null raises a NullPointerException, so the
            // object is never built with a field missing.
            throw null;
        }
        this.hasMediaNewsletterInterests = hasMediaNewsletterInterests;
        this.hasFashionNewsletterInterests = hasFashionNewsletterInterests;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewsletterInterests)) {
            return false;
        }
        NewsletterInterests other = (NewsletterInterests) o;
        boolean otherMedia = other.hasMediaNewsletterInterests;
        if (this.hasMediaNewsletterInterests != otherMedia) {
            return false;
        }
        return hasFashionNewsletterInterests == other.hasFashionNewsletterInterests;
    }

    @Override
    public final int hashCode() {
        int mediaHash = this.hasMediaNewsletterInterests ? 1 : 0;
        // Media adds 31 and fashion adds 1, so (true,false) hashes to 31, (false,true) to 1 and
        // (true,true) to 32. The four combinations never collide.
        int result = (mediaHash != 0 ? 1 : mediaHash) * 31;
        int fashionHash = this.hasFashionNewsletterInterests ? 1 : 0;
        return result + (fashionHash == 0 ? fashionHash : 1);
    }

    @Override
    public final String toString() {
        return "NewsletterInterests(hasMediaNewsletterInterests=" + hasMediaNewsletterInterests
                + ", hasFashionNewsletterInterests=" + hasFashionNewsletterInterests + ")";
    }

    /**
     * Skips the presence check, so callers must supply both flags themselves.
     */
    public NewsletterInterests(boolean hasMediaNewsletterInterests, boolean hasFashionNewsletterInterests) {
        this.hasMediaNewsletterInterests = hasMediaNewsletterInterests;
        this.hasFashionNewsletterInterests = hasFashionNewsletterInterests;
    }
}
