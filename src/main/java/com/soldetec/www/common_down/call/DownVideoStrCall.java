/*
 * Callback that receives a list of name strings through one method.
 */
package com.soldetec.www.common_down.call;

import java.util.List;

public interface DownVideoStrCall {
    void getDownVideoToName(List<String> videoListNameData);
}
