// Stands in for the Facebook SDK exception, unchecked.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
