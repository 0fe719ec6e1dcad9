/*
 * Pairs the category result status with a flag requiring fashion size definition.
 */
package fashion.categories.ui

import app.ui3.ResultStatus

internal data class FashionCategoryUiState(
    val categoryStatus: ResultStatus<*>,
    val needToDefineFashionSize: Boolean,
)
