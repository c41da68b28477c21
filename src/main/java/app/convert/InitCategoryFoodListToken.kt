package app.convert

import com.bratalia.healthrecords.model.bean.InitCategoryFood
import t.a_2

/**
 * The subclass fixes List<InitCategoryFood> as its superclass type argument, where reflection can
 * read it at runtime.
 */
class InitCategoryFoodListToken : a_2<List<InitCategoryFood>>()
