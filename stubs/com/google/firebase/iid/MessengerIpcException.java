package com.google.firebase.iid;

/** Stand-in for the messenger IPC failure: an error code and a message. */
public class MessengerIpcException extends Exception {
    public final int code;

    public MessengerIpcException(int code, String message) {
        super(message);
        this.code = code;
    }
}
