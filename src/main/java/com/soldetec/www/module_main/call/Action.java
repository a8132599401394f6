package com.soldetec.www.module_main.call;

/**
 * Callback run once when something is done, e.g. the splash countdown reaching zero.
 */
public interface Action {
    void onAction();
}
