/*
 * Describes one food with its category, reference gram amount and heat.
 */
package com.bratalia.healthrecords.model.bean

data class InitCategoryFood(
    val categoryName: String,
    val grams: Int,
    val heat: Int,
    val name: String
)
