/*
 * handleException tests the throwable against a fixed order of types and wraps it with the message
 * of the first match, falling back to a generic unknown-error message. A null throwable also
 * reaches that fallback.
 */
package com.sollalor.network.errorhandler;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns a failed request's exception into a message that can be shown to the user.
 */
public class ExceptionHandle {
    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof JsonParseException) {
            return new ResponeThrowable(e, "解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, "网络连接失败，请检查网络");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, "网络连接超时");
        } else if (e instanceof IOException) {
            return new ResponeThrowable(e, "网络错误");
        }
        return new ResponeThrowable(e, "未知错误");
    }

    public static class ResponeThrowable extends Exception {
        /**
         * The message is also kept in a public field, which HttpLoader reads.
         */
        public final String message;

        public ResponeThrowable(Throwable cause, String message) {
            super(message, cause);
            this.message = message;
        }
    }
}
