// Stands in for Firebase's instance id result (com.google.firebase.iid.InstanceIdResult): the token a token task
// completes with.
package com.google.firebase.iid;

/**
 * Lacks getId, which Firebase's InstanceIdResult also declares.
 */
public interface InstanceIdResult {

    String getToken();
}
