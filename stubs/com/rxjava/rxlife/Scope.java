// Stand-in for the RxLife library (com.rxjava.rxlife.Scope): something with a lifetime that
// subscriptions made through RxLife.e(scope) are tied to (the app's BaseViewModel implements it).
package com.rxjava.rxlife;

import io.reactivex.disposables.Disposable;

public interface Scope {

    /** Called by RxLife with each subscription made in this scope; dispose it when the scope ends. */
    void onScopeStart(Disposable disposable);

    /** Called by the scope's holder (e.g. ViewModel.onCleared) to dispose what onScopeStart collected. */
    void onScopeEnd();
}
