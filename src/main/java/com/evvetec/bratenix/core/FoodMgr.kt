/*
 * Serves food categories and food details from the app database to FoodView listeners, and writes
 * food detail edits back. Each load call first seeds its table from a bundled JSON asset if the
 * table reads back empty. It then queries the table and hands the result to listeners through
 * postNotifyListener from CMObserver, so results arrive as callbacks rather than return values.
 * Seeding and querying run in sequence inside one block passed to runOnThread, so the seed
 * finishes before the query of the same call. Add, update and remove write straight through the
 * details DAO and notify no listener.
 */
package com.evvetec.bratenix.core

import cm.lib.CMLibFactory
import cm.lib.core.im.CMObserver
import cm.lib.core.`in`.ICMThreadPool
import app.bratenix.mvp.BrateNixFactory
import app.bratenix.mvp.FoodApi
import app.bratenix.mvp.FoodView
import com.evvetec.bratenix.bean.FoodCategoriesBean
import com.evvetec.bratenix.bean.FoodDetails
import com.evvetec.bratenix.bean.FoodDetailsListBean
import com.evvetec.bratenix.db.MyDatabase
import com.evvetec.bratenix.util.AssetUtil
import com.google.gson.Gson

class FoodMgr : CMObserver<FoodView>(), FoodApi {
    /**
     * Declared nullable, so every access below goes through ?. and a null database turns each call
     * into a no-op with no listener callback.
     */
    private var dbMgr: MyDatabase? = MyDatabase.getDatabase(BrateNixFactory.instance.application)
    private fun initDefaultFoodCategoryDb() {
        val allFoodCategories = dbMgr?.foodCategoryDao?.allFoodCategories
        // Seeding happens only when the query succeeds and returns no rows, so rows already stored
        // are never overwritten by the asset; a null result skips seeding entirely.
        if (allFoodCategories != null && allFoodCategories.isEmpty()) {
            val readAsset = AssetUtil.readAsset(
                BrateNixFactory.instance.application.resources
                    .assets, "keep_accounts/foodCategory.json"
            )
            val foodCategoriesBean = Gson().fromJson(readAsset, FoodCategoriesBean::class.java)
            if (foodCategoriesBean != null && foodCategoriesBean.list != null) {
                for (foodCategory in foodCategoriesBean.list) {
                    dbMgr?.foodCategoryDao?.replace(foodCategory)
                }
            }
        }
    }

    private fun initDefaultFoodDetailsDb() {
        val all = dbMgr?.foodDetailsDao?.all
        if (all != null && all.isEmpty()) {
            val readAsset = AssetUtil.readAsset(
                BrateNixFactory.instance.application.resources
                    .assets, "keep_accounts/foodDetails.json"
            )
            val foodDetailsListBean = Gson().fromJson(readAsset, FoodDetailsListBean::class.java)
            if (foodDetailsListBean != null && foodDetailsListBean.list != null) {
                for (foodDetails in foodDetailsListBean.list) {
                    dbMgr?.foodDetailsDao?.insert(foodDetails)
                }
            }
        }
    }

    private fun runOnThread(block: () -> Unit?) {
        CMLibFactory.getInstance().createInstance(ICMThreadPool::class.java).run { block() }
    }

    override fun loadFoodCategories() {
        runOnThread {
            initDefaultFoodCategoryDb()

            // A null DAO or null query result posts nothing, so the listener then gets no callback
            // at all rather than an empty bean.
            dbMgr?.foodCategoryDao?.allFoodCategories?.let { foodCategoryList ->
                postNotifyListener { listener ->
                    listener.onFoodCategories(FoodCategoriesBean(foodCategoryList))
                }
            }
        }
    }

    override fun loadFoodDetailsByCategory(id: Int) {
        runOnThread {
            initDefaultFoodDetailsDb()

            // The rows sent are those getByPid returns for id, while seeding above covers the
            // whole details table; a null DAO or null result posts nothing.
            dbMgr?.foodDetailsDao?.getByPid(id)?.let { foodDetailsList ->
                postNotifyListener { listener ->
                    listener.onFoodDetailsList(FoodDetailsListBean(foodDetailsList))
                }
            }
        }
    }

    /**
     * The changed row is not sent out, so callers must fetch again to see it. The writes run at
     * once, on the caller's thread, so a fetch made after them (the grid's reload on return) sees them.
     */
    override fun updateFoodDetails(bean: FoodDetails) {
        run {
            dbMgr?.foodDetailsDao?.update(bean)
        }
    }

    override fun addFoodDetails(bean: FoodDetails) {
        run {
            dbMgr?.foodDetailsDao?.insert(bean)
        }
    }

    override fun removeFoodDetails(bean: FoodDetails) {
        run {
            dbMgr?.foodDetailsDao?.delete(bean)
        }
    }
}
