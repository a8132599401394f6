/*
 * Callback interface whose single method hands a LiveMainListBean to its implementer.
 */
package com.soldetec.www.module_main.call;

import com.soldetec.www.module_main.bean.LiveMainListBean;

public interface LiveMainCall {
    void getLiveMainOb(LiveMainListBean dm);
}
