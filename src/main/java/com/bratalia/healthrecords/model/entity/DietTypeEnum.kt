/*
 * Names the four meal slots a diet entry can belong to.
 */
package com.bratalia.healthrecords.model.entity

enum class DietTypeEnum {
    BREAKFAST,LUNCH,DINNER,SNACK
}
