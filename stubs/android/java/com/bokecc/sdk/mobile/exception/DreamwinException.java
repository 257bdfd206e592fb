package com.bokecc.sdk.mobile.exception;

/**
 * Stand-in for the CC video SDK's error (a video host: none can be reached here).
 */
public class DreamwinException extends Exception {

    public DreamwinException(String message) {
        super(message);
    }
}
