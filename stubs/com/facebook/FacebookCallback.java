// Stands in for the Facebook callback: the outcome of a login.
package com.facebook;

public interface FacebookCallback<RESULT> {

    /** The login succeeded with this result. */
    void onSuccess(RESULT result);

    /** The user cancelled the login. */
    void onCancel();

    /** The login failed. */
    void onError(FacebookException error);
}
