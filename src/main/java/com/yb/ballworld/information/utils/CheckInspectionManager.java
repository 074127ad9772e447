/*
 * Inspects text through a single shared instance. check sends the text and the type name through
 * LiveHttpApi.submitProphecyComment, and every outcome ends in one int for onResult. On success
 * that int is the code read from the body; on failure it is the request's error code. Callers
 * therefore compare both kinds of result against 200 in the same way.
 */
package com.yb.ballworld.information.utils;

import android.text.SpannableString;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonParser;

import com.yb.ballworld.common.api.httpapi.LiveHttpApi;
import com.yb.ballworld.common.callback.LifecycleCallback;
import com.yb.ballworld.common.data.bean.InspectionType;

/**
 * 内容审核：发布前把文字交给后台检查，回调后台给出的状态码（200 为通过）。
 */
public class CheckInspectionManager {

    private static final CheckInspectionManager INSTANCE = new CheckInspectionManager();

    private final LiveHttpApi api = new LiveHttpApi();

    public static CheckInspectionManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param scene where the text is published (1 news comment, 2 short-video comment or post);
     *              the inspection itself tells them apart by the type
     */
    public void check(int scene, String text, InspectionType type, LifecycleOwner owner, InsCallBack callBack) {
        // type.name() sends the enum constant's name, so renaming an InspectionType constant
        // changes what the server receives.
        api.submitProphecyComment(text, type.name(), new LifecycleCallback<String>(owner) {
            @Override
            public void onSuccess(String data) {
                callBack.onResult(statusOf(data));
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                callBack.onResult(errCode);
            }
        });
    }

    /**
     * The inspection answers with the whole {code,msg,data} envelope; its code is the status.
     */
    private static int statusOf(String body) {
        try {
            // For example, a body of {"code":200} gives 200. A body that is not a JSON object,
            // lacks code, or holds a non-numeric code throws, and the method returns -1, which
            // never counts as passed.
            return new JsonParser().parse(body).getAsJsonObject().get("code").getAsInt();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public interface InsCallBack {
        /** 200: the text passed; any other value: it did not. */
        void onResult(int status);

        /** The text with the words the inspection marked. */
        void onBlocked(SpannableString text);
    }
}
