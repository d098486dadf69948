/*
 * Shows the food details of one category in a three-column grid and opens an input screen when an
 * entry is picked. The category travels in the fragment arguments and is read back from them on
 * every use. init builds the grid and adapter, then registers a FoodView listener tied to the view
 * lifecycle. Each onResume asks the food manager for that category's details. They arrive through
 * the listener, which replaces the adapter contents only when the list's first item carries this
 * category's id as pid.
 */
package com.evvetec.bratenix.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import cm.lib.utils.UtilsSize
import com.evvetec.bratenix.bean.FoodCategoryBean
import com.evvetec.bratenix.bean.FoodDetailsListBean
import app.bratenix.mvp.FoodView
import app.bratenix.mvp.FoodApi
import app.bratenix.mvp.BrateNixFactory
import app.ui.binding2.FragmentClassifyDetailsListBinding
import app.food.adapter.FoodDetailsAdapter
import com.evvetec.bratenix.utils.GridSpacingItemDecoration
import com.model.base.base.BaseFragment

/**
 * Instances come from newInstance, which always puts the category into the arguments; Android
 * recreates the fragment through its public constructor with the same arguments.
 */
class ClassifyDetailsListFragment : BaseFragment<FragmentClassifyDetailsListBinding>() {

    /**
     * Created with the fragment; its listener is registered in observeFoodDetails and bound to
     * viewLifecycleOwner.
     */
    private val foodMgr = BrateNixFactory.instance.createInstance(FoodApi::class.java)

    private lateinit var mAdapterDetail: FoodDetailsAdapter

    companion object {
        const val KEY_FOOD_CATEGORY = "food_category"

        fun newInstance(foodCategory: FoodCategoryBean): Fragment {
            return ClassifyDetailsListFragment().apply {
                arguments = bundleOf(KEY_FOOD_CATEGORY to foodCategory)
            }
        }

        /**
         * Returns null when the bundle is null or holds nothing under KEY_FOOD_CATEGORY, which
         * newInstance fills.
         */
        fun extractFoodCategory(data: Bundle?): FoodCategoryBean? {
            return data?.getParcelable(KEY_FOOD_CATEGORY)
        }
    }

    private fun getFoodCategory(): FoodCategoryBean? {
        return extractFoodCategory(arguments)
    }

    override fun initViewBinding(inflater: LayoutInflater): FragmentClassifyDetailsListBinding {
        return FragmentClassifyDetailsListBinding.inflate(inflater)
    }

    /**
     * initView must run first, because the listener writes into mAdapterDetail, a lateinit that
     * initView assigns.
     */
    override fun init() {
        initView()
        observeFoodDetails()
    }

    /**
     * Reloads on each resume, including on return from the input screens this fragment starts.
     */
    override fun onResume() {
        super.onResume()
        requestData()
    }

    private fun initView() {
        viewBinding.recyclerView.layoutManager = GridLayoutManager(activity, 3)
        mAdapterDetail = FoodDetailsAdapter({
            // With no category, name becomes the string "null" through toString and pid falls back
            // to 1.
            it.pname = getFoodCategory()?.name.toString()
            it.pid = getFoodCategory()?.id ?: 1
            activity?.let { ctx ->
                // Negative ids stand for the "add type" entry
                if (it.id < 0) {
                    it.title = ""
                    AddTypeInputActivity.start(ctx, it)
                } else {
                    AddMoneyInputActivity.start(ctx, it)
                }
            }
        }, {
            // This second callback only fills the parent name and passes true as the third
            // argument to AddTypeInputActivity.start.
            it.pname = getFoodCategory()?.name.toString()
            activity?.let { ctx -> AddTypeInputActivity.start(ctx, it, true) }
        })
        // Three columns to match the layout manager, with 10dp and 5dp spacings converted to
        // pixels.
        viewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                UtilsSize.dpToPx(viewBinding.recyclerView.context, 10f),
                UtilsSize.dpToPx(viewBinding.recyclerView.context, 5f)
            )
        )
        viewBinding.recyclerView.adapter = mAdapterDetail
    }

    private fun observeFoodDetails() {
        foodMgr.addListener(viewLifecycleOwner, object : FoodView {
            override fun onFoodDetailsList(data: FoodDetailsListBean) {
                // Only take the details that belong to this fragment's category
                if (data.list.isNotEmpty() && data.list[0].pid == getFoodCategory()?.id) {
                    mAdapterDetail.clearDetails()
                    mAdapterDetail.addAllDetails(data.list)
                }
            }
        })
    }

    private fun requestData() {
        // Without a category, no request is sent and the grid stays as it is.
        val foodCategory = getFoodCategory() ?: return
        foodMgr.loadFoodDetailsByCategory(foodCategory.id)
    }
}
