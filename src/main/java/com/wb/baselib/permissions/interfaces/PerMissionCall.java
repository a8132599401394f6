/*
 * Gets true only when every asked permission is granted.
 */
package com.wb.baselib.permissions.interfaces;

public interface PerMissionCall {
    void userPerMissionStatus(boolean granted);
}
