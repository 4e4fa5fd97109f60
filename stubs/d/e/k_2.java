// Stands in for the Facebook callback (names in the code: d.e.k_2): the outcome of a login.
package d.e;

public interface k_2<RESULT> {

    /** The login succeeded with this result. */
    void onSuccess(RESULT result);

    /** The user cancelled the login. */
    void onCancel();

    /** The login failed. */
    void onError(m error);
}
