/*
 * Shows one tab of the match library: a SlidingTabLayout of sub-tabs above a
 * MatchLibThirdLeaguesAdapter list, with a PlaceholderView for empty and error states. The outer
 * tab index comes from the arguments bundle built by newInstance, and every load passes it to
 * MatchLibVM.loadData together with a sub-tab position. The resultLiveData observer hides the
 * loading dialog and then either hands the data to the adapter or shows the placeholder. bindEvent
 * reaches the view model and adapter through ?. calls, so its listeners take effect only once
 * initVM and initView have assigned them.
 */
package com.yb.ballworld.information.ui.home.view

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lzf.easyfloat.utils.DisplayUtils
import com.yb.ballworld.baselib.api.MatchLibVM
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView
import com.yb.ballworld.common.base.BaseFragment
import com.yb.ballworld.information.R
import com.yb.ballworld.information.ui.home.adapter.MatchLibThirdLeaguesAdapter
import com.yb.ballworld.utils.applyOffsets

class MatchLibRedSlipsSubFragment : BaseFragment() {
    private var viewModel: MatchLibVM? = null
    private var tabLayout: SlidingTabLayout? = null
    private var recyclerView: RecyclerView? = null
    private var placeholder: PlaceholderView? = null
    private var adapter: MatchLibThirdLeaguesAdapter? = null
    /**
     * Outer tab index read from the arguments; it stays 0 until getIntentData runs.
     */
    private var tabIndex = 0

    companion object {
        fun newInstance(tabIndex: Int): MatchLibRedSlipsSubFragment {
            val fragment = MatchLibRedSlipsSubFragment()
            val bundle = Bundle()
            bundle.putInt("tabIndex", tabIndex)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setTabTitles() {
        // The titles come from the view model, so null is passed here if initVM has not run yet.
        tabLayout?.setTitles(viewModel?.titles());
    }

    private fun setupRecyclerView() {
        // Reuses an existing adapter, so a repeated setup keeps the item click listener registered
        // on it.
        adapter = adapter ?: MatchLibThirdLeaguesAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Item spacing comes from applyOffsets, using the value DisplayUtils.a returns for
                // this context and 2f.
                applyOffsets(
                    DisplayUtils.a(requireContext(), 2f),
                    outRect,
                    view,
                    parent
                )
            }
        })
        recyclerView?.adapter = adapter
    }

    override fun bindEvent() {
        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun b(position: Int) {
                showDialogLoading()
                // Reloads the same outer tab at the chosen sub-tab position; the loading dialog
                // stays up until the observer hides it.
                viewModel?.loadData(tabIndex, position)
            }

            override fun a(position: Int) {

            }
        })
        // Retry goes through initData, which requests sub-tab 0 whichever sub-tab is selected.
        placeholder?.setPageErrorRetryListener { initData() }
        viewModel?.resultLiveData?.observe(this) { redRefLibRestRepBaseResultBean ->
            hideDialogLoading()
            placeholder?.showContent()
            // Success with data shows the list; success with null data shows the empty image and
            // text; failure shows the no-network image with the result's msg.
            if (redRefLibRestRepBaseResultBean.isSuccess) {
                redRefLibRestRepBaseResultBean.data?.let {
                    placeholder?.visibility = View.GONE
                    adapter?.S(it)
                } ?: run {
                    placeholder?.visibility = View.VISIBLE
                    placeholder?.setEmptyImage(R.drawable.wushuju_01)
                    placeholder?.setEmptyText("暂无数据")
                }
            } else {
                //请求失败的错误异常
                placeholder?.visibility = View.VISIBLE
                placeholder?.setEmptyImage(R.drawable.wuwangluo01)
                placeholder?.setEmptyText(redRefLibRestRepBaseResultBean.msg)
            }
        }

        adapter?.setOnItemClickListener { adapter, _, position ->
            val holder =
                adapter.getViewByPosition(position, R.id.fourthTabItem) ?: return@setOnItemClickListener
            val expendImageView: View? = adapter.getViewByPosition(position, R.id.expandImage)
            val line2View: View? = adapter.getViewByPosition(position, R.id.line2)
            // Only an explicit false tag means the item is currently collapsed
            val isShow = holder.tag != false
            // A fresh row has a null tag, so its first click collapses it and the second click
            // expands it again.
            if (!isShow) {
                holder.visibility = View.VISIBLE
                line2View?.visibility = View.VISIBLE
                // The state is stored on the view itself, so it follows recycled views rather than
                // data positions.
                holder.tag = true
                expendImageView?.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.shape_our_inner_circle)
            } else {
                holder.visibility = View.GONE
                line2View?.visibility = View.GONE
                holder.tag = false
                expendImageView?.background =
                    AppCompatResources.getDrawable(requireContext(), R.drawable.icon_expand)
            }
        }
    }

    override fun getIntentData() {
        super.getIntentData()
        arguments?.let {
            // Bundle.getInt gives 0 when the key is missing.
            tabIndex = it.getInt("tabIndex")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.matchlib_redslips_sub_fragment
    }

    override fun getPlaceholderView(): PlaceholderView {
        // Throws if called before initView has found the placeholder.
        return placeholder!!
    }

    override fun initData() {
        // The first load always requests sub-tab 0 of this fragment's outer tab.
        viewModel?.loadData(tabIndex, 0)
    }

    override fun initVM() {
        super.initVM()
        viewModel = getViewModel(MatchLibVM::class.java)
    }

    override fun initView() {
        tabLayout = findViewById(R.id.slidingTabLayout)
        recyclerView = findViewById(R.id.thirdTabItem)
        placeholder = findViewById(R.id.placeholder)
        setTabTitles()
        setupRecyclerView();
    }
}
