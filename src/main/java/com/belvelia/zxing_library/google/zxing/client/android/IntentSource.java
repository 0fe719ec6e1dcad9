package com.belvelia.zxing_library.google.zxing.client.android;

/**
 * The source of the intent, one of {@link #NATIVE_APP_INTENT}, {@link #PRODUCT_SEARCH_LINK}, {@link #ZXING_LINK}, {@link #NONE}.
 */
enum IntentSource {

    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal() values.
     */
    NATIVE_APP_INTENT, PRODUCT_SEARCH_LINK, ZXING_LINK, NONE
}
