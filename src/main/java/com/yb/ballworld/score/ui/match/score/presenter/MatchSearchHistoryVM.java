/*
 * Keeps a local match search history and loads hot search terms. The history is stored in SpUtil
 * as a Gson JSON list, newest first, with at most 10 entries and no repeated names. Reading and
 * rewriting it run on a background thread through RxScheduler.runSubToMain, and the result is
 * posted to searchResult on the main thread; hot terms go to suggestResult. An empty history is
 * published as an error carrying the fixed fallback message, not as empty data, so observers must
 * treat that error as "no history".
 */
package com.yb.ballworld.score.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.api.data.HotSearch;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.baserx.OnRxMainListener;
import com.yb.ballworld.common.baserx.OnRxSubListener;
import com.yb.ballworld.common.baserx.RxScheduler;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.livedata.LiveDataResult;
import com.yb.ballworld.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MatchSearchHistoryVM extends BaseViewModel {

    private MatchHttpApi api = new MatchHttpApi();

    /**
     * searchResult carries the stored history; suggestResult carries the server's hot terms.
     */
    public MutableLiveData<LiveDataResult<List<HotSearch>>> searchResult = new MutableLiveData<>();
    public MutableLiveData<LiveDataResult<List<HotSearch>>> suggestResult = new MutableLiveData<>();

    public MatchSearchHistoryVM(@NonNull Application application) {
        super(application);
    }

    //获取搜索历史
    private List<HotSearch> loadHistory() {
        // Always returns a new ArrayList, which addHistory relies on for iterator.remove and
        // add(0, ...).
        List<HotSearch> result = new ArrayList<>();
        String json = SpUtil.getString("KEY_SEARCH_MATCH_HISTORY__", "");
        // A missing key defaults to the empty string and yields an empty list; malformed JSON is
        // caught and printed, also yielding an empty list.
        if (!TextUtils.isEmpty(json)) {
            try {
                List<HotSearch> hots = new Gson().fromJson(json, new TypeToken<List<HotSearch>>(){}.getType());
                // Gson returns null for JSON such as "null", so the result is checked before
                // addAll.
                if (hots != null) {
                    result.addAll(hots);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    //清除搜索历史
    public void clearHistory() {
        // Writing the empty string makes loadHistory return an empty list on its next read.
        SpUtil.putString("KEY_SEARCH_MATCH_HISTORY__", "");
        // Publishes the same error result that reloadHistory gives for an empty history, so
        // observers see one state for "cleared" and "empty".
        LiveDataResult<List<HotSearch>> temp = new LiveDataResult<>();
        temp.setError(-1, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5");
        searchResult.setValue(temp);
    }

    //重新加载历史
    public void reloadHistory() {
        RxScheduler.runSubToMain(new OnRxSubListener<List<HotSearch>>() {
            @Override
            public List<HotSearch> onSubThread() {
                return loadHistory();
            }
        }, new OnRxMainListener<List<HotSearch>>() {
            @Override
            public void onMainThread(@NonNull List<HotSearch> hotSearches) {
                LiveDataResult<List<HotSearch>> temp = new LiveDataResult<>();
                // Any non-empty list is published as data; an empty one becomes error code -1 with
                // the fixed fallback message.
                if (hotSearches != null && !hotSearches.isEmpty()) {
                    temp.setData(hotSearches);
                } else {
                    temp.setError(-1, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                }
                searchResult.setValue(temp);
            }
        });
    }

    //加载热门搜索数据
    public void loadHotSearch() {
        api.getFollowHot(new ScopeCallback<List<String>>(this) {
            @Override
            public void onSuccess(List<String> data) {
                LiveDataResult<List<HotSearch>> temp = new LiveDataResult<>();
                // A null response is routed to onFailed, while an empty list is published as empty
                // data, so "no hot terms" and "request failed" stay distinct.
                if (data != null) {
                    if (data.isEmpty()) {
                        temp.setData(new ArrayList<>());
                    } else {
                        List<HotSearch> hots = new ArrayList<>();
                        for (String s : data) {
                            // Blank terms are dropped, so three strings with one empty give two
                            // HotSearch entries.
                            if (!TextUtils.isEmpty(s)) {
                                hots.add(new HotSearch(s));
                            }
                        }
                        temp.setData(hots);
                    }
                    suggestResult.setValue(temp);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String error) {
                LiveDataResult<List<HotSearch>> temp = new LiveDataResult<>();
                // The code passed in is discarded and -1 is always used; a blank error text is
                // replaced by the fallback message.
                temp.setError(-1, TextUtils.isEmpty(error) ? "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5" : error);
                suggestResult.setValue(temp);
            }
        });
    }

    //添加搜索记录
    public void addHistory(final HotSearch hotSearch) {
        // Null entries or blank names are ignored entirely, with nothing published.
        if (hotSearch != null && !TextUtils.isEmpty(hotSearch.getName())) {
            RxScheduler.runSubToMain(new OnRxSubListener<List<HotSearch>>() {
                @Override
                public List<HotSearch> onSubThread() {
                    List<HotSearch> result = loadHistory();
                    try {
                        Iterator<HotSearch> iterator = result.iterator();
                        while (iterator.hasNext()) {
                            HotSearch hotSearch1 = iterator.next();
                            if (hotSearch1 != null) {
                                // Removes any earlier entry with the same name so it reappears
                                // only at the front; null entries already stored are kept.
                                if (hotSearch.getName().equals(hotSearch1.getName())) {
                                    iterator.remove();
                                }
                            }
                        }
                        // Example: history [A, B, C] plus B becomes [B, A, C]; adding a new D to
                        // ten entries gives eleven, and the subList below drops the oldest.
                        result.add(0, hotSearch);
                        if (result.size() > 10) {
                            result = result.subList(0, 10);
                        }
                        // Saved inside the try; if saving throws, the list is still returned and
                        // published, but the stored history is left as before.
                        SpUtil.putString("KEY_SEARCH_MATCH_HISTORY__", new Gson().toJson(result));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return result;
                }
            }, new OnRxMainListener<List<HotSearch>>() {
                @Override
                public void onMainThread(@NonNull List<HotSearch> searchList) {
                    LiveDataResult<List<HotSearch>> temp = new LiveDataResult<>();
                    if (searchList != null && !searchList.isEmpty()) {
                        temp.setData(searchList);
                    } else {
                        temp.setError(-1, "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }
                    searchResult.setValue(temp);
                }
            });
        }
    }

}
