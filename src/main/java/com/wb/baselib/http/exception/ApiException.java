package com.wb.baselib.http.exception;

/** A failed request, with a message that can be shown to the user. */
public class ApiException extends Exception {
    public String message;

    public ApiException(Throwable cause, String message) {
        super(message, cause);
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
