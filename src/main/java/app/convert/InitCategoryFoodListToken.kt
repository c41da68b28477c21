/*
 * Anonymous-subclass TypeToken that captures List<InitCategoryFood> so Gson can deserialize the
 * generic list.
 */
package app.convert

import com.bratalia.healthrecords.model.bean.InitCategoryFood
import com.google.gson.reflect.TypeToken

class InitCategoryFoodListToken : TypeToken<List<InitCategoryFood>>()
