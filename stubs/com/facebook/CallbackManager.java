// Stands in for the Facebook callback manager type; the implementation is com.facebook.internal.CallbackManagerImpl.
package com.facebook;

/**
 * Declares no onActivityResult, unlike the SDK's interface.
 */
public interface CallbackManager {
}
