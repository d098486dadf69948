/*
 * Drives the ledger tab: a horizontal category strip and a ViewPager2 of per-category item lists
 * that follow each other, plus the month's budget, spending, yesterday's spending and what
 * remains. Strip and pager both read the one list held by categoryAdapter, so the pager adapter
 * must be notified whenever that list changes. Data arrives through listeners on FoodApi and
 * AccountMgr; categories are requested once in init and the money figures on every onResume. The
 * remainder is recomputed whenever budget or monthPay arrives, so it is right whichever answer
 * comes last.
 */
package com.evvetec.bratenix.ui

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.bratenix.mvp.AccountMgr
import app.bratenix.mvp.AccountView
import app.bratenix.mvp.BrateNixFactory
import app.bratenix.mvp.FoodApi
import app.bratenix.mvp.FoodView
import app.food.adapter.FoodCategoryAdapter
import app.ui.binding2.BrateNixMainBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.evvetec.bratenix.bean.FoodCategoriesBean
import com.evvetec.bratenix.bean.FoodCategoryBean
import com.evvetec.bratenix.utils.AmountFormatter
import com.model.base.base.BaseFragment
import java.util.Calendar

/**
 * The ledger tab: this month's budget, spending, yesterday's spending and what remains, and the
 * categories (strip and pages, kept in step) with their items.
 */
@Route(path = "/account/BrateNixMainFragment")
class BrateNixMainFragment : BaseFragment<BrateNixMainBinding>() {

    private val foodMgr = BrateNixFactory.instance.createInstance(FoodApi::class.java)
    private val accountMgr = BrateNixFactory.instance.createInstance(AccountMgr::class.java)
    private lateinit var categoryAdapter: FoodCategoryAdapter
    /**
     * Both stay 0 until their callbacks arrive, so with a budget of 3000 and no spending yet the
     * remainder shows 3000.
     */
    private var budget = 0.0
    private var monthPay = 0.0

    override fun initViewBinding(inflater: LayoutInflater): BrateNixMainBinding {
        return BrateNixMainBinding.inflate(inflater)
    }

    override fun init() {
        val calendar = Calendar.getInstance()
        viewBinding.currentYear.text = "${calendar.get(Calendar.YEAR)}年"
        // Calendar.MONTH counts from 0, so January is 0 and shows as 1月.
        viewBinding.currentMonth.text = "${calendar.get(Calendar.MONTH) + 1}月"

        // A tap moves the pager to that category's index; onPageSelected then updates the strip.
        categoryAdapter = FoodCategoryAdapter { viewBinding.viewPager.currentItem = categoryAdapter.categories.indexOf(it) }
        viewBinding.recycleView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recycleView.adapter = categoryAdapter
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The page count follows the strip's list, so both show the same categories once
            // notified.
            override fun getItemCount(): Int = categoryAdapter.categories.size

            // Each page is built for its category object when ViewPager2 needs it.
            override fun createFragment(position: Int): Fragment =
                ClassifyDetailsListFragment.newInstance(categoryAdapter.categories[position])
        }
        // Swipes and code-driven page changes both end here, keeping the strip's selection and
        // scroll in step with the pager.
        viewBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectCategory(position)
            }
        })

        viewBinding.lookAtTheBill.setOnClickListener { CurrentMonthAccountActivity.start(requireActivity()) }
        viewBinding.currentYear.setOnClickListener { YearOfAccountListActivity.start(requireActivity(), "", "") }
        viewBinding.currentMonth.setOnClickListener { YearOfAccountListActivity.start(requireActivity(), "", "") }

        // Registered before loadFoodCategories at the end of init, so the answer finds a listener.
        foodMgr.addListener(viewLifecycleOwner, object : FoodView {
            override fun onFoodCategories(data: FoodCategoriesBean) {
                // Clearing first means a second delivery replaces the list instead of doubling it.
                categoryAdapter.clearCategories()
                categoryAdapter.addCategories(data.list)
                viewBinding.viewPager.adapter?.notifyDataSetChanged()
                // Reapplies the highlight directly, since the current page index may stay the same
                // after a reload.
                selectCategory(viewBinding.viewPager.currentItem)
            }
        })
        accountMgr.addListener(viewLifecycleOwner, object : AccountView {
            override fun onMoney(money: String) {
                // Expects plain numeric text such as "125.5".
                monthPay = money.toDouble()
                viewBinding.spendingDuringMonth.text = AmountFormatter.format(monthPay)
                showRemaining()
            }

            override fun onYesterdayMoney(money: String) {
                viewBinding.spendingYesterday.text = AmountFormatter.format(money.toDouble())
            }

            override fun onAmount(todayAmount: Double) {
                budget = todayAmount
                viewBinding.budgetOfThisMonth.text = AmountFormatter.format(budget)
                showRemaining()
            }
        })
        foodMgr.loadFoodCategories()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so a purchase or budget saved elsewhere shows at once.
        accountMgr.loadMonthMoney()
        accountMgr.loadYesterdayMoney()
        accountMgr.loadSavedAmount()
    }

    private fun showRemaining() {
        // A budget of 3000 against spending of 3250 shows -250; the result is not clamped at zero.
        viewBinding.remainingAmount.text = AmountFormatter.format(budget - monthPay)
    }

    private fun selectCategory(position: Int) {
        // Exactly one category is marked for a valid position; an out-of-range one clears them
        // all.
        categoryAdapter.categories.forEachIndexed { index, category: FoodCategoryBean -> category.isSelected = index == position }
        categoryAdapter.notifyDataSetChanged()
        // Skips scrolling to an index past the list, such as position 0 while no categories exist.
        if (position < categoryAdapter.itemCount) viewBinding.recycleView.scrollToPosition(position)
    }
}
