/*
 * Holds the category screen's state as a single ResultStatus wrapping a String.
 */
package fashion.categoryinfo.ui

import app.ui3.ResultStatus

data class FashionCategoryInfoUiState(
    val categoryStatus: ResultStatus<String>
)
