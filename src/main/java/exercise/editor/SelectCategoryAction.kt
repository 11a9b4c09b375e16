/*
 * Action choosing a category; the view model stores it in both field and state.
 */
package exercise.editor

import category.CategoryType

internal data class SelectCategoryAction(val categoryType: CategoryType) : EmptyCompositeStore {
    override fun toString(): String = "SelectCategory(categoryType=$categoryType)"
}
