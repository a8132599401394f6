/*
 * Callback that receives one boolean flag through its isAllDeleteVideo method.
 */
package com.soldetec.www.common_down.call;

public interface VideoDeleteCall {
    void isAllDeleteVideo(boolean isAll);
}
