/*
 * Runs as a coroutine body that opens the Room database, publishes it and its five DAOs through
 * DatabaseHolder, and on a first launch seeds the food catalog. Seeding inserts seven food
 * categories with fresh UUIDs, then parses foods.json from assets with Gson and inserts each food
 * linked to its category's UUID. The DAO assignments must come first, because both kinds of insert
 * go through DatabaseHolder.
 */
package com.bratalia.healthrecords.model

import android.content.Context
import app.convert.DatabaseHolder
import app.convert.InitCategoryFoodListToken
import com.google.gson.Gson
import com.bratalia.healthrecords.model.bean.InitCategoryFood
import com.bratalia.healthrecords.model.entity.DietaryCategory
import com.bratalia.healthrecords.model.entity.DietaryInfo
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.CoroutineScope

 /**
  * isFirst decides whether seeding runs; with false, only the database and DAO references are set.
  */
 class AppInitCoroutine(private val application: Context, private val isFirst: Boolean) :
    suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    //初始化数据库
    val db = HealthRecordsDB.getDatabase(application)
    DatabaseHolder.db = db
    DatabaseHolder.waterRecordsDao = DatabaseHolder.db.waterRecordsDao()
    DatabaseHolder.dietaryRecordsDao = DatabaseHolder.db.dietaryRecordsDao()
    DatabaseHolder.dietaryCategoryDao = DatabaseHolder.db.dietaryCategoryDao()
    DatabaseHolder.dietaryInfoDao = DatabaseHolder.db.dietaryInfoDao()
    DatabaseHolder.weightRecordsDao = DatabaseHolder.db.weightRecordsDao()
    if (isFirst) {
        val dietaryCategoryMap = HashMap<String, UUID>()
        val foodCategory = arrayListOf<String>(
            "staple", "egg_and_meat", "vegetables", "fruit", "drinks",
            "desserts", "custom"
        )
        for (categoryName in foodCategory) {
            val uuid = UUID.randomUUID()
            val dietaryCategory = DietaryCategory(
                Date(System.currentTimeMillis()),
                categoryName,
                uuid
            )
            // This name-to-UUID map is the only link from a JSON food entry to the category row
            // inserted here.
            dietaryCategoryMap[dietaryCategory.nameid] = uuid
            DatabaseHolder.dietaryCategoryDao.insert(dietaryCategory)
        }

        var jsonString: String? = null
        try {
            application.assets.open("foods.json")
                .bufferedReader()
                .use {
                    jsonString = it.readText()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //反序列化为类
        val foodListType = InitCategoryFoodListToken().type
        val foods: List<InitCategoryFood> = Gson().fromJson(jsonString, foodListType)
        for (food in foods) {
            DatabaseHolder.dietaryInfoDao.insert(
                DietaryInfo(
                    Date(System.currentTimeMillis()),
                    food.name,
                    food.heat,
                    food.grams,
                    dietaryCategoryMap[food.categoryName]!!
                )
            )
        }
    }

}
 }
