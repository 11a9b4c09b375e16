/*
 * UI action carrying the category the user picked to browse.
 */
package fenvinia

import category.Category

data class CategorySelected(val category: Category) : UiAction
