/*
 * Loads and shows the AI prediction for one match. The match id comes from the parcelable
 * matchItem argument. initData, pull-to-refresh, the placeholder retry and a login-success event
 * all call getPredictMatch on a lazily created PredictMatchVM, while onResume calls
 * checkPredictMatch only once. The predictMatchResult and predictMatchInfo observers pass beans to
 * bindPredictData, which caches the bean and fills five PredictTextView rows plus the analysis
 * text. The empty page appears only while no bean has ever been cached. A success on aiStatusData
 * posts false on the KEY_MATCH_AI_STATUS bus channel.
 */
package com.yb.ballworld.score.ui.detail.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yb.ballworld.baselib.api.data.PredictMatchBean
import com.yb.ballworld.baselib.data.UserInfo
import com.yb.ballworld.baselib.utils.AppUtils
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView
import com.yb.ballworld.common.base.BaseRefreshFragment
import com.yb.ballworld.common.livedata.LiveDataObserver
import com.yb.ballworld.manager.RouteManager
import com.yb.ballworld.score.R
import com.yb.ballworld.score.data.MatchItemBean
import com.yb.ballworld.score.ui.detail.vm.PredictMatchVM
import com.yb.ballworld.score.ui.detail.widget.PredictTextView

class MatchPredictResultFragment : BaseRefreshFragment() {

    private var refreshLayout: SmartRefreshLayout? = null
    private var toMemberLevel: TextView? = null
    private var predictResult: TextView? = null
    private var titleView: TextView? = null
    private var placeholderView: PlaceholderView? = null
    private var cornerView: PredictTextView? = null
    private var handicapView: PredictTextView? = null
    private var winView: PredictTextView? = null
    private var scoreView: PredictTextView? = null
    private var totalView: PredictTextView? = null
    private var matchItem: MatchItemBean? = null
    /**
     * Taken from matchItem in initView. While it is null, every load path silently does nothing.
     */
    private var matchId: Int? = null
    private var predictData: PredictMatchBean? = null
    /**
     * Checked against 1 throughout to choose labels, show or hide the corner row, and pick the tip
     * template.
     */
    private var sportType = 1
    /**
     * The ViewModel is created on first access and then shared by all load paths and observers.
     */
    private val predictMatchVmLazy: Lazy<PredictMatchVM> =
        lazy { getViewModel(PredictMatchVM::class.java) }
    /**
     * Ensures checkPredictMatch runs on the first onResume only, not on later resumes.
     */
    private var needsLoad = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_match_predict_result
    }

    override fun getPlaceholderView(): PlaceholderView {
        return placeholderView!!
    }

    /**
     * Pull-to-refresh repeats exactly the initial request, including the loading indicator.
     */
    override fun refreshData() {
        initData()
    }

    override fun getRefreshView(): SmartRefreshLayout {
        return refreshLayout!!
    }

    /**
     * With a null matchId no loading state is shown and no request is made.
     */
    override fun initData() {
        matchId?.let {
            showPageLoading()
            getPredictMatchVM().getPredictMatch(it.toString())
        }
    }

    override fun bindEvent() {
        // On success this path also hides the loading page and the rl_mengban overlay. A null bean
        // binds nothing, so the empty page shows only if no earlier bean was cached.
        getPredictMatchVM().predictMatchResult.observe(this, object : LiveDataObserver<PredictMatchBean?>() {
            override fun onSuccess(predictMatchBean: PredictMatchBean?) {
                hidePageLoading()
                val rlMengban = findViewById<RelativeLayout>(R.id.rl_mengban)
                rlMengban.visibility = View.GONE
                refreshLayout?.p()
                bindPredictData(predictMatchBean)
                if (isPredictMissing()) {
                    showPageEmpty()
                }
            }

            override fun onFailed(code: Int, message: String?) {
                hidePageLoading()
                refreshLayout?.p()
                // The empty check runs first and does not depend on the failure code.
                if (isPredictMissing()) {
                    showPageEmpty()
                }
                // Only failure code 133000 shows the rl_mengban overlay. Any other code hides it.
                if (code == 133000) {
                    val rlMengban = findViewById<RelativeLayout>(R.id.rl_mengban)
                    rlMengban.visibility = View.VISIBLE
                } else {
                    val rlMengban = findViewById<RelativeLayout>(R.id.rl_mengban)
                    rlMengban.visibility = View.GONE
                }
            }
        })

        // Unlike the predictMatchResult observer, this one does not touch the loading page or the
        // overlay. Its failure branch also calls the base handler first.
        getPredictMatchVM().predictMatchInfo.observe(this, object : LiveDataObserver<PredictMatchBean?>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(predictMatchBean: PredictMatchBean?) {
                refreshLayout?.p()
                bindPredictData(predictMatchBean)
                if (isPredictMissing()) {
                    showPageEmpty()
                }
            }

            override fun onFailed(code: Int, message: String?) {
                super.onFailed(code, message)
                refreshLayout?.p()
                if (isPredictMissing()) {
                    showPageEmpty()
                }
            }
        })

        getPredictMatchVM().aiStatusData.observe(this, object : LiveDataObserver<String?>() {
            override fun onSuccess(s: String?) {
                // The string payload is ignored, and any success posts false.
                LiveEventBus.get("KEY_MATCH_AI_STATUS", Boolean::class.java).post(false)
            }
        })

        toMemberLevel?.setOnClickListener {
            val ad = Bundle()
            ad.putBoolean("ischangeDailyTask", true)
            // Opens the member activity through the router with ischangeDailyTask set to true.
            RouteManager.startActivity(activity, ad, "/USER/MyMemberActivity")
        }
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java)
            .observe(this, Observer {
                // A login-success event re-runs the same request as initData, with the loading
                // page shown.
                matchId?.let {
                    showPageLoading()
                    getPredictMatchVM().getPredictMatch(it.toString())
                }
            })
    }

    override fun initVM() {
        super.initVM()
        getPredictMatchVM().setOwner(this)
    }

    override fun initView() {
        refreshLayout = findView(R.id.smartRefreshLayoutPredict)
        toMemberLevel = findView(R.id.to_member_level)
        predictResult = findView(R.id.tvPredictResult)
        titleView = findView(R.id.tv_title_name)
        placeholderView = findView(R.id.placeholder)
        cornerView = findView(R.id.ptvFour)
        handicapView = findView(R.id.ptvThree)
        winView = findView(R.id.ptvOne)
        scoreView = findView(R.id.ptvTwo)
        totalView = findView(R.id.ptvFive)
        initRefreshLayout()
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, and every sportType == 1 check treats 0
            // as the non-1 branch.
            sportType = it.getInt("sportType")
            matchItem = it.getParcelable("matchItem")
            matchId = matchItem?.matchId
        }
        refreshLayout?.F(false)
        titleView?.text = getString(R.string.score_item_predict_result)
        findViewById<RelativeLayout>(R.id.rl_mengban)
        // Error retry uses the same guarded request, so it does nothing when matchId is null.
        placeholderView?.setPageErrorRetryListener { matchId?.let {
            showPageLoading()
            getPredictMatchVM().getPredictMatch(it.toString())
        }}
    }

    private fun bindPredictData(predictMatchBean: PredictMatchBean?) {
        // A null bean leaves the cached predictData and the views exactly as they were.
        if (predictMatchBean == null) return

        val times = predictMatchBean.times
        // The toast appears only for a non-empty value other than "-1". For example, "3" shows it,
        // while "" or "-1" skips it.
        if (!TextUtils.isEmpty(times) && !TextUtils.equals("-1", times)) {
            val formatText =
                String.format("\u672c\u6708\u53ef\u67e5\u770bAI\u9884\u6d4b\u6b21\u6570\u8fd8\u5269 %s \u6b21", predictMatchBean.times)
            showToastMsgLong(formatText)
        }

        // The bean is cached before the rows are bound, so isPredictMissing returns false from
        // this point on.
        predictData = predictMatchBean

        // The last argument is the row index, from 0 to 4. The win row receives an empty value
        // string.
        winView?.bindData(
            predictMatchBean,
            getString(if (sportType == 1) R.string.score_predict_win_tine_fail else R.string.score_predict_win_fail),
            "",
            0
        )
        scoreView?.bindData(
            predictMatchBean,
            getString(R.string.score_predict_score),
            "${predictMatchBean.homeTeamScore} - ${predictMatchBean.awayTeamScore}",
            1
        )
        handicapView?.bindData(
            predictMatchBean,
            getString(if (sportType == 1) R.string.score_predict_hac else R.string.score_predict_hac_s),
            predictMatchBean.handicapText.toString(),
            2
        )
        cornerView?.bindData(
            predictMatchBean,
            getString(R.string.score_predict_corn),
            "${predictMatchBean.homeTeamCorner} - ${predictMatchBean.awayTeamCorner}",
            3
        )
        // The corner row is visible only when sportType is 1 and is removed from layout otherwise.
        cornerView?.setVisibility(if (sportType == 1) View.VISIBLE else View.GONE)
        totalView?.bindData(
            predictMatchBean,
            getString(if (sportType == 1) R.string.score_predict_all_ball else R.string.score_predict_all_score),
            formatTip((predictMatchBean.homeTeamScore + predictMatchBean.awayTeamScore).toString()),
            4
        )

        predictResult?.text = predictMatchBean.analysis
    }

    /**
     * predictData is only ever assigned a non-null bean and is never cleared. Once anything is
     * bound, the observers stop showing the empty page.
     */
    private fun isPredictMissing(): Boolean = predictData == null

    override fun enableLazyData(): Boolean = true

    override fun onResume() {
        super.onResume()
        if (needsLoad) {
            needsLoad = false
            matchId?.let { getPredictMatchVM().checkPredictMatch(it.toString()) }
        }
    }

    fun getPredictMatchVM(): PredictMatchVM = predictMatchVmLazy.value

    /**
     * Inserts total into the football tip template when sportType is 1, and the basketball
     * template otherwise. For example, formatTip("3") fills the football template with 3.
     */
    fun formatTip(total: String): String {
        return if (sportType == 1) String.format(
            AppUtils.getString(R.string.score_predict_tip_foot),
            total
        ) else String.format(
            AppUtils.getString(R.string.score_predict_tip_basketball),
            total
        )
    }

    fun getMatchId(): Int? = matchId

    override fun getRefreshLayout(): SmartRefreshLayout? = refreshLayout

    companion object {

        /**
         * The argument keys match the ones initView reads. A null matchItem leaves matchId null,
         * which disables loading.
         */
        fun newInstance(
            matchItem: MatchItemBean?,
            sportType: Int
        ): MatchPredictResultFragment {
            val args = Bundle().apply {
                putParcelable("matchItem", matchItem)
                putInt("sportType", sportType)
            }
            val fragment = MatchPredictResultFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
