/*
 * Runs a tournament search for the given keywords and publishes the outcome to searchResult as a
 * LiveDataResult. A null response is routed to onFailed, while any non-null list, including an
 * empty one, is published as data. On failure the code is always -1, and a blank error text is
 * replaced by the fixed fallback message.
 */
package com.yb.ballworld.score.ui.match.score.presenter;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.yb.ballworld.baselib.api.MatchHttpApi;
import com.yb.ballworld.baselib.api.data.MatchSearch;
import com.yb.ballworld.common.base.BaseViewModel;
import com.yb.ballworld.common.callback.ScopeCallback;
import com.yb.ballworld.common.livedata.LiveDataResult;

import java.util.List;

public class MatchSearchVM extends BaseViewModel {

    private MatchHttpApi api = new MatchHttpApi();

    public MutableLiveData<LiveDataResult<List<MatchSearch>>> searchResult = new MutableLiveData<>();

    public MatchSearchVM(@NonNull Application application) {
        super(application);
    }

    //赛事搜索
    public void search(String keywords) {
        api.searchFollowTournaments(keywords, new ScopeCallback<List<MatchSearch>>(this) {
            @Override
            public void onSuccess(List<MatchSearch> data) {
                if (data != null) {
                    LiveDataResult<List<MatchSearch>> temp = new LiveDataResult<>();
                    temp.setData(data);
                    searchResult.setValue(temp);
                } else {
                    onFailed(-1, "");
                }
            }

            @Override
            public void onFailed(int code, String error) {
                LiveDataResult<List<MatchSearch>> temp = new LiveDataResult<>();
                temp.setError(-1, TextUtils.isEmpty(error) ? "\u7f51\u7edc\u5f02\u5e38,\u8bf7\u7a0d\u540e\u518d\u8bd5" : error);
                searchResult.setValue(temp);
            }
        });
    }

}
