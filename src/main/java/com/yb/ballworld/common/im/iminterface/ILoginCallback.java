/*
 * ThirdImClient.login reports its outcome through this, passing the account and token on success.
 */
package com.yb.ballworld.common.im.iminterface;

/**
 * Result of an IM login: the account and token that were accepted, or the failure code.
 */
public interface ILoginCallback {
    void onSuccess(String account, String token);

    void onFail(int code);
}
