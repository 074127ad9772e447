/*
 * Places one guess bet on a match. A BettingRequest comes in through the arguments, and the
 * fragment shows the match, the live odds and the user's diamond and ticket balances, then lets
 * the user pick a currency, type a stake and submit. getIntentData sets request. initData asks
 * GuessVM for user info, match info and odds, and the observers from bindEvent route each answer
 * to updateBalance, updateMatchInfo, handleOddsResult and handleBetResult. The same request object
 * is changed by handleOddsResult (odds, odds index) and by the submit click (type, amount,
 * odds-change flag) before placeBet sends it. bettingType, validBalance and integralAmount are
 * shared by mode selection, fill-all and submit.
 */
package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.skin.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.baselib.data.live.data.entity.DetailsIndexItem;
import com.yb.ballworld.baselib.helper.span.TextSpanHelper;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.dialog.LoadingDialog;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.common.utils.OnMultiClickListener;
import com.yb.ballworld.main.R;
import com.yb.ballworld.main.databinding.LayoutGuessBetBinding;
import com.yb.ballworld.main.manager.GuessBetManager;
import com.yb.ballworld.main.vm.GuessVM;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.utils.LoadingAnimalHelper;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class GuessBetFragment extends BaseFragment {
    private LayoutGuessBetBinding binding;
    private LoadingAnimalHelper loadingHelper;
    private GuessVM viewModel;
    private FragmentManager fragmentManager;
    private BettingRequest request; //下注请求参数
    private AmountInputWatcher amountWatcher;
    /**
     * 1 means diamonds and 2 means tickets, as selectDiamondMode and selectTicketMode set it;
     * submit and fill-all branch on it.
     */
    private int bettingType = 1; //竞猜方式
    /**
     * Ticket balance from the last user info, pasted by fill-all in ticket mode.
     */
    private int integralAmount = 0;
    /**
     * Diamond balance kept as text so fill-all can paste it as is and updateBalance can parse it
     * exactly; stays "0" until user info arrives.
     */
    private String validBalance = "0";
    /**
     * Flips between 1 and 0 on each tap of tvAcceptOddsChange and is copied onto the request at
     * submit.
     */
    private int acceptOddsChange = 1; //赔率变动是否接收。
    /**
     * Threshold and divisor for showing balances in units of ten thousand.
     */
    private static final BigDecimal TEN_THOUSAND = new BigDecimal(10000);

    /**
     * Despite its name, this turns on layoutExchange, the entry to ExchangeFragment; only
     * selectDiamondMode calls it, so the exchange is reachable only in diamond mode.
     */
    private void enableBetButton() {
        binding.layoutExchange.setEnabled(true);
        binding.ivExchange.setImageResource(R.drawable.go_change);
        binding.tvExchange.setTextColor(SkinCompatResources.c(getContext(), R.color.color_67B6FF));
        binding.layoutExchange.setBackgroundResource(R.drawable.bg_bet_payment);

    }

    /**
     * Called from deselectDiamondMode, so choosing tickets greys out and disables the exchange
     * entry.
     */
    private void disableBetButton() {
        binding.layoutExchange.setEnabled(false);
        binding.ivExchange.setImageResource(R.drawable.go_change_not);
        binding.tvExchange.setTextColor(SkinCompatResources.c(getContext(), R.color.skin_9ba7bd_66ffffff));
        binding.layoutExchange.setBackgroundResource(R.drawable.bg_bet_payment_unselected);

    }

    /**
     * Runs one second after a successful bet; it closes the dialog and then posts the same close
     * event that the close icon posts.
     */
    private void notifyBetClosed() {
        this.hideDialogLoading();
        LiveEventBus.get("KEY_GUESS_BET_CLOSE", Boolean.class).post(true);

    }

    /**
     * getIntentData reads the request back under the same "betting" key.
     */
    public static GuessBetFragment newInstance(BettingRequest request) {
        GuessBetFragment fragment = new GuessBetFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("betting", request);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Static and given the fragment explicitly, so AmountInputWatcher can call it through its weak
     * reference. Text that does not parse, such as "" or ".", throws and is only logged, which
     * leaves the previous expected amount on screen; "20" at odds 1.5 gives 30 before formatting.
     */
    private static void showExpectedAmount(GuessBetFragment fragment, String text, float odds) {
        try {
            float inputAmount = Float.parseFloat(text.trim());
            float amount = inputAmount * odds;
            String price = GuessBetManager.getDecimalFormat().format(amount);
            fragment.binding.tvExpectedAmount.setText(price);

        } catch (Exception e) {
            Log.e("GuessBet", "showExpectedAmount: ", e);
        }
    }

    @Override
    protected int getLayoutId() {
        // The view comes from viewBindRootView, so no layout id is given.
        return 0;
    }

    @Override
    public View viewBindRootView() {
        // Every other method reads binding, so this must run before them.
        binding = LayoutGuessBetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initVM() {
        super.initVM();
        viewModel = getViewModel(GuessVM.class);

    }

    @Override
    protected void initView() {

        // Posts the close event without touching any loading dialog, unlike notifyBetClosed.
        binding.ivClose.setOnClickListener(GuessBetFragment::onCloseClick);
         // Type ids "1", "2" and "3" get the "[初]" label; any other id gets "[即]".
         switch (request.getTypeId()) {
            case "1":
            case "2":
            case "3":

                binding.tvOddsType.setText("[初]");

                break;
            default:

                binding.tvOddsType.setText("[即]");
                break;
        }
        // These three play types are the same keys handleOddsResult uses to pick odds rows 0, 1
        // and 2; any other value leaves tvPlayType as inflated.
        switch (request.getPlayType()) {
            case "":

                binding.tvPlayType.setText("全场xx");
                break;
            case "xx":

                binding.tvPlayType.setText("全场大/小");
                break;
            case "独赢":

                binding.tvPlayType.setText("全场独赢");
                break;

        }

        // This shows the raw odds passed in; handleOddsResult later replaces them with "@ " and
        // the European value.
        binding.tvOdds.setText(request.getOdds());
        binding.diamondOption.setText("球钻");
        binding.diamondOption.setUnit("个");
        binding.ticketOption.setText("球票");
        binding.ticketOption.setUnit("张");
        // Diamonds are the starting mode, so bettingType begins as 1 and the exchange entry starts
        // enabled.
        selectDiamondMode();

        //选择钻石模式
        binding.diamondOption.setOnClickListener(this::onDiamondClick);
        //选择球票模式
        binding.ticketOption.setOnClickListener(this::onTicketClick);
        //填入你的竞猜金额
        binding.tvFillAll.setOnClickListener(this::onFillAmountClick);
        // The watcher holds the fragment only weakly; onDestroy detaches and clears it.
        amountWatcher = new AmountInputWatcher(this);
        binding.etAmount.setTypeface(TextSpanHelper.getNumberTypeface());
        binding.tvScore.setTypeface(TextSpanHelper.getNumberTypeface());
        binding.tvOddsIndex.setTypeface(TextSpanHelper.getNumberTypeface());
        binding.tvOdds.setTypeface(TextSpanHelper.getNumberTypeface());
        binding.tvExpectedAmount.setTypeface(TextSpanHelper.getNumberTypeface());
        binding.etAmount.addTextChangedListener(amountWatcher);
        binding.tvSubmit.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String bettingAmount = binding.etAmount.getText().toString().trim();
                float bettingValue = StringParser.toFloat(bettingAmount);
                // The minimum of 10 is checked for both currencies, before the ticket rule; an
                // empty field also fails here if StringParser gives a value below 10.
                if (bettingValue < 10) {
                    showToast("竞猜额必须10以上");
                    return;
                }
                request.setBettingType(bettingType);
                if (bettingType == 1) {
                    // The loading dialog opens only after every check passes, so a rejected stake
                    // leaves no dialog for handleBetResult to close.
                    GuessBetFragment.this.showDialogLoading("进行中");
                    // Diamond stakes are sent multiplied by 100 as plain decimal text, e.g. 12.5 is
                    // sent as "1250" and 999999 as "99999900".
                    request.setBettingAmount(new BigDecimal(bettingAmount).movePointRight(2).toPlainString());
                } else {
                    // Float remainder check: 300 passes, while 250 leaves 50 and 300.5 leaves 0.5,
                    // so both are refused.
                    boolean isMulHundred = bettingValue % 100 == 0;
                    if (!isMulHundred) {
                        showToast("球票只能按照100的整数倍竞猜");
                        return;
                    }
                    GuessBetFragment.this.showDialogLoading("进行中");

                    // Ticket stakes are sent exactly as typed, without scaling.
                    request.setBettingAmount(bettingAmount);
                }
                request.setAcceptOddsChange(acceptOddsChange);
                // The answer comes back through betResult into handleBetResult.
                viewModel.placeBet(request);

            }
        });
        // The spinner on ivRefresh is stopped in updateBalance whenever user info is emitted.
        loadingHelper = new LoadingAnimalHelper(this, binding.ivRefresh);

        binding.ivRefresh.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                loadingHelper.start();
                viewModel.refreshUserInfo(false);
            }
        });
        // The listener is registered on the activity's manager because ExchangeFragment is added
        // there, and it lives only as long as this fragment's lifecycle.
        fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.setFragmentResultListener("exchange", this,
                (requestKey, bundle) -> onExchangeResult(requestKey, bundle));
        binding.layoutExchange.setOnClickListener(GuessBetFragment.this::openExchange);
        // The text has 18 characters; the "100" at offsets 8 to 11 and the "100" at 12 to 15 are
        // coloured blue over the grey base, so changing the text means recomputing these offsets.
        SpannableString spannableString = new SpannableString("球票竞猜额只能为100或100的倍数");
        spannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.c(getContext(), R.color.skin_9BA7BD_66FFFFFF)),
                0, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.c(getContext(), R.color.colo_67B6FF)),
                8, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(SkinCompatResources.c(getContext(), R.color.colo_67B6FF)),
                12, 15, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        binding.tvTicketTip.setText(spannableString);
        binding.tvAcceptOddsChange.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Each tap flips the flag and swaps the checkbox drawable to match the new value.
                if (acceptOddsChange == 1) {
                    acceptOddsChange = 0;
                    binding.tvAcceptOddsChange.setDrawableLeft(SkinCompatResources.g(binding.tvAcceptOddsChange.getContext(), R.drawable.auto_rate_change_unchecked));
                } else {
                    acceptOddsChange = 1;
                    binding.tvAcceptOddsChange.setDrawableLeft(SkinCompatResources.g(binding.tvAcceptOddsChange.getContext(), R.drawable.auto_rate_change_checked));
                }
            }
        });

    }


    @Override
    protected void getIntentData() {
        super.getIntentData();
        Bundle data = getArguments();
        if (data != null) {
            request = data.getParcelable("betting");

        }
    }

    @Override
    protected void initData() {
        // The three loads are independent and can answer in any order; each result reaches the
        // screen only through the observers in bindEvent.
        viewModel.loadUserInfo();
        viewModel.loadMatchInfo(String.valueOf(request.getMatchId()), true);
        viewModel.loadOdds();
    }

    @Override
    protected void bindEvent() {
        // All four observers are tied to this fragment's lifecycle, so results that arrive after
        // it is destroyed are not delivered.
        viewModel.userInfo.observe(this, GuessBetFragment.this::updateBalance);
        viewModel.betResult.observe(this, GuessBetFragment.this::handleBetResult);
        viewModel.oddsData.observe(this, this::handleOddsResult);
        viewModel.matchInfo.observe(this, GuessBetFragment.this::updateMatchInfo);

    }

    private static void onCloseClick(View view) {
        LiveEventBus.get("KEY_GUESS_BET_CLOSE").post(true);

    }

    private void onDiamondClick(View view) {
        selectDiamondMode();
    }

    private void onTicketClick(View view) {
        selectTicketMode();
    }

    /**
     * Setting the text runs AmountInputWatcher, which trims decimals and recomputes the expected
     * amount. A ticket balance such as 250 is pasted as is and then refused on submit.
     */
    private void onFillAmountClick(View view) {
        if (bettingType == 1) {
            binding.etAmount.setText(validBalance);
        } else {
            binding.etAmount.setText(String.valueOf(integralAmount));
        }
    }

    /**
     * Any result under "exchange" only triggers a balance refresh; the key and the bundle are
     * ignored.
     */
    private void onExchangeResult(String requestKey, Bundle bundle) {
        viewModel.refreshUserInfo(false);

    }

    /**
     * Replaces whatever is in layout_live_bet with a sliding-in ExchangeFragment and adds it to
     * the back stack, so Back returns here.
     */
    private void openExchange(View view) {
        ExchangeFragment fragment = ExchangeFragment.newInstance();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in, 0, 0, 0);
        transaction.replace(R.id.layout_live_bet, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void updateMatchInfo(LiveDataResult result) {
        // The match is read from viewModel.matchInfo rather than from result, and a failed load
        // changes nothing.
        if (result.isSuccess()) {
            MatchItemBean matchItem = viewModel.matchInfo.getData();
            if (matchItem == null) return;
            binding.tvLeague.setText(matchItem.getLeagueName());
            // Sport id 1 gets the football icon, 2 the basketball icon; other ids leave the league
            // icon as it was.
            if (String.valueOf(matchItem.sportId).equals("1")) {
                binding.tvLeague.setDrawableLeft(SkinCompatResources.g(binding.tvLeague.getContext(), R.drawable.bet_football));

            } else if (String.valueOf(matchItem.sportId).equals("2")) {
                binding.tvLeague.setDrawableLeft(SkinCompatResources.g(binding.tvLeague.getContext(), R.drawable.bet_basketball));
            }
            binding.tvHostTeam.setDrawableRight(matchItem.hostTeamLogo);
            binding.tvHostTeam.setText(matchItem.getHostTeamFullName());
            binding.tvGuestTeam.setDrawableLeft(matchItem.guestTeamLogo);
            binding.tvGuestTeam.setText(matchItem.getGuestTeamFullName());
            binding.tvScore.setText(matchItem.getHostTeamScore() + "-" + matchItem.getGuestTeamScore());
            // Side names resolve to team names: 主队 and 胜 show the host, 客队 and 负 the guest, 平
            // shows nothing, and any other item, such as 大 or 小, is shown as it stands.
            switch (request.getBettingItem()) {
                case "主队":
                case "胜":
                    binding.tvBettingItem.setText(matchItem.getHostTeamFullName());

                    break;
                case "客队":
                case "负":
                    binding.tvBettingItem.setText(matchItem.getGuestTeamFullName());

                    break;
                case "平":

                    binding.tvBettingItem.setText("");
                    break;
                default:

                    binding.tvBettingItem.setText(request.getBettingItem());
                    break;

            }

        }
    }

    private void handleOddsResult(LiveDataResult result) {
        if (result.isSuccess()) {
            // The odds list is assumed to hold at least three rows, ordered to match the play-type
            // keys.
            List<DetailsIndexItem> oddsItem = (List<DetailsIndexItem>) result.getData();
            DetailsIndexItem indexItem = null;
            switch (request.getPlayType()) {
                case "":
                    indexItem = oddsItem.get(0);
                    break;
                case "xx":
                    indexItem = oddsItem.get(1);
                    break;
                case "独赢":
                    indexItem = oddsItem.get(2);
                    break;
            }

            // An unknown play type returns here, so the request keeps the odds it was created
            // with.
            if (indexItem == null) return;
            switch (request.getBettingItem()) {
                case "大":
                case "主队":

                    // For the host side the index gets an explicit plus sign unless it is negative
                    // or "0": "0.5" becomes "+0.5", while "-0.5" and "0" stay as they are; 大 shows
                    // the value unchanged.
                    if (request.getBettingItem().equals("主队")) {
                        String ov = indexItem.data.getOvalue();
                        if (!ov.contains("-") && !ov.equals("0")) {
                            ov = "+" + ov;
                        }
                        binding.tvOddsIndex.setText(ov);
                    } else {

                        String ov = indexItem.data.getOvalue();
                        binding.tvOddsIndex.setText(ov);
                    }

                    // The screen shows European odds, while the request stores the raw type-1
                    // value that the expected amount and the bet use.
                    binding.tvOdds.setText(String.format("%s%s", "@ ", indexItem.data.getValueForType1ForEurope()));
                    request.setOddsIndex(indexItem.data.getOvalue());
                    request.setOdds(indexItem.data.valueForType1);
                    break;
                case "小":
                case "客队":
                    // The guest side shows value2 with the same sign rule, but the request's odds
                    // index is still set from ovalue, as for 小.
                    if (request.getBettingItem().equals("客队")) {
                        String ov = indexItem.data.getValue2();
                        if (!ov.contains("-") && !ov.equals("0")) {
                            ov = "+" + ov;
                        }
                        binding.tvOddsIndex.setText(ov);
                    } else {

                        String ov = indexItem.data.getOvalue();
                        binding.tvOddsIndex.setText(ov);
                    }
                    binding.tvOdds.setText(String.format("%s%s", "@ ", indexItem.data.getValueForType2ForEurope()));
                    request.setOddsIndex(indexItem.data.getOvalue());
                    request.setOdds(indexItem.data.valueForType2);
                    break;
                // For 胜, 负 and 平 there is no handicap, so only the odds are updated and the
                // request's odds index is left as it was.
                case "负":
                    binding.tvOddsIndex.setText("负");

                    binding.tvOdds.setText(String.format("%s%s", "@ ", indexItem.data.getValueForType2ForEurope()));
                    request.setOdds(indexItem.data.valueForType2);
                    break;
                case "胜":
                    binding.tvOddsIndex.setText("胜");

                    binding.tvOdds.setText(String.format("%s%s", "@ ", indexItem.data.getValueForType1ForEurope()));
                    request.setOdds(indexItem.data.valueForType1);
                    break;
                case "平":
                    binding.tvOddsIndex.setText("平");

                    binding.tvOdds.setText(String.format("%s%s", "@ ", indexItem.data.getValueForTypeX()));
                    request.setOdds(indexItem.data.valueForTypeX);
                    break;

            }
            // Recomputes the expected amount for the stake already typed, so it follows fresh
            // odds; with an empty field this only logs and keeps the old figure.
            GuessBetFragment.showExpectedAmount(GuessBetFragment.this, binding.etAmount.getText().toString(), Float.parseFloat(request.getOdds().trim()));

        } else {
            showToast(result.getErrorMsg());
        }
    }

    private void handleBetResult(LiveDataResult result) {
        try {
            // Works only while the loading dialog is still held; if it is gone, the result is
            // dropped without a toast.
            if (getLoadingDialog() == null || getLoadingDialog().get() == null) return;
            ((LoadingDialog) getLoadingDialog().get()).stopLoading();
            // On success the dialog turns into a success tip in place, and notifyBetClosed runs
            // from it after 1000 ms; on failure it closes at once and the error is shown.
            if (result.isSuccess()) {
                ((LoadingDialog) getLoadingDialog().get()).getIconView().setImageResource(R.drawable.success_tip);
                ((LoadingDialog) getLoadingDialog().get()).getMessageView().setText("成功");
                ((LoadingDialog) getLoadingDialog().get()).getMessageView().postDelayed(GuessBetFragment.this::notifyBetClosed, 1000);
            } else {

                GuessBetFragment.this.hideDialogLoading();

                showToast(result.getErrorMsg());
            }
        } catch (Exception e) {
            Log.e("GuessBet", "bindEvent: ", e);
        }
    }

    /**
     * The ticket option is restyled first, and then the exchange entry is enabled.
     */
    private void selectDiamondMode() {
        bettingType = 1;
        binding.diamondOption.setSelectStyle(R.drawable.qiuzhuan_selected, R.color.colo_67B6FF, R.color.color_67B6FF, R.drawable.bg_bet_payment);
        deselectTicketMode();
        enableBetButton();
        binding.tvCurrency.setText("钻石");
        binding.tvTicketTip.setVisibility(View.GONE);
        binding.etAmount.setHint("10-500");

    }

    /**
     * This also disables the exchange entry and hides the ticket tip. selectTicketMode calls it
     * before making the tip visible, so swapping that order would leave the tip hidden.
     */
    private void deselectDiamondMode() {
        binding.diamondOption.setSelectStyle(R.drawable.qiuzhuan_unselected, R.color.skin_new_text_2c2a29_e6ffffff, R.color.skin_9ba7bd_66ffffff, R.drawable.bg_bet_payment_unselected);
        disableBetButton();
        binding.tvTicketTip.setVisibility(View.GONE);
    }

    private void selectTicketMode() {
        bettingType = 2;
        binding.ticketOption.setSelectStyle(R.drawable.qiupiao_selected, R.color.colo_67B6FF, R.color.color_67B6FF, R.drawable.bg_bet_payment);
        deselectDiamondMode();
        binding.tvCurrency.setText("球票");
        binding.tvTicketTip.setVisibility(View.VISIBLE);
        binding.etAmount.setHint("最小竞猜额100");
    }

    /**
     * This only restyles the option; the exchange entry and the tip are left to the select
     * methods.
     */
    private void deselectTicketMode() {
        binding.ticketOption.setSelectStyle(R.drawable.qiupiao_unselected, R.color.skin_new_text_2c2a29_e6ffffff, R.color.skin_9ba7bd_66ffffff, R.drawable.bg_bet_payment_unselected);


    }

    private void updateBalance(UserInfo userInfo) {
        // The refresh spinner stops before the null check, so even an empty answer ends the
        // animation.
        if (loadingHelper != null) {
            loadingHelper.stop();
        }
        if (userInfo == null) return;
        try {
            integralAmount = userInfo.getIntegralAmount();
            // Tickets switch to 万张 at 10000: 123456 becomes 12.3456 and is cut down to "12.34";
            // below that the count is shown as is, with 张.
            float tickes = (float) integralAmount / 10000;
            if (tickes >= 1) {
                binding.ticketOption.setUnit("万张");
                BigDecimal scale = new BigDecimal(String.valueOf(tickes)).setScale(2, RoundingMode.DOWN);
                binding.ticketOption.setTextNumber(scale.toString());

            } else {
                binding.ticketOption.setUnit("张");
                binding.ticketOption.setTextNumber(String.valueOf(integralAmount));

            }
            // validBalance is stored before parsing, so text that fails to parse is still what
            // fill-all pastes, while the diamond figure keeps its earlier display.
            validBalance = userInfo.getValidBalance();
            final BigDecimal bigDecimal = new BigDecimal(validBalance);
            // Diamonds use the same rule in exact decimal: "123456.78" shows 12.34 万个, and
            // "99.999" shows 99.99 个, both rounded down.
            if (bigDecimal.compareTo(TEN_THOUSAND) >= 0) {
                final BigDecimal scale2 = bigDecimal.divide(TEN_THOUSAND, 2, RoundingMode.DOWN);
                binding.diamondOption.setTextNumber(scale2.toString());
                binding.diamondOption.setUnit("万个");
            } else {
                final BigDecimal scale2 = bigDecimal.setScale(2, RoundingMode.DOWN);
                binding.diamondOption.setTextNumber(scale2.toString());
                binding.diamondOption.setUnit("个");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Detaching and clearing the watcher here stops later text events from reaching this
        // fragment.
        binding.etAmount.removeTextChangedListener(amountWatcher);
        amountWatcher.release();
        super.onDestroy();
    }

    /**
     * Static, with a WeakReference, so the EditText's listener list holds no strong reference to
     * the fragment.
     */
    private static class AmountInputWatcher implements TextWatcher {
        private final WeakReference<GuessBetFragment> fragmentRef;

        public AmountInputWatcher(GuessBetFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        public void release() {
            this.fragmentRef.clear();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                String text = s.toString().trim();
                if (text.isEmpty()) return;
                // distance counts the dot and the digits after it, so a value above 3 means more
                // than two decimals.
                int indexOf = text.indexOf(".");
                int distance = text.length() - indexOf;
                // "12.345" has the dot at 2 and length 6, giving distance 4, so it is cut to
                // "12.34". The setText call runs this watcher again, and "12.34" no longer
                // matches.
                if (indexOf >= 0 && distance > 3) {
                    text = text.substring(0, indexOf + 3);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.etAmount.setText(text);
                        fragmentRef.get().binding.etAmount.setSelection(text.length());
                    }
                }
                // A decimal stake ending in "00" loses one zero, so "1.00" becomes "1.0"; whole
                // numbers such as "100" are skipped by the dot check.
                if (indexOf >= 0 && text.endsWith("00")) {
                    text = text.substring(0, text.length() - 1);
                    if (fragmentRef.get() != null) {
                        fragmentRef.get().binding.etAmount.setText(text);
                        fragmentRef.get().binding.etAmount.setSelection(text.length());
                    }
                }
                if (fragmentRef.get() != null) {
                    // Reads the raw odds stored on the request, as handleOddsResult does, both
                    // before and after odds load.
                    float odds = Float.parseFloat(fragmentRef.get().request.getOdds().trim());
                    // The raw odds already exclude the stake: 100 at 0.85 gives 85.
                    GuessBetFragment.showExpectedAmount(fragmentRef.get(), text.trim(), odds);

                }
            } catch (Exception e) {
                Log.e("GuessBet", "afterTextChanged: ", e);
            }
        }
    }
}
