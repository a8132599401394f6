/*
 * Callback that receives the id and the name of a chosen classification.
 */
package com.soldetec.www.module_testing.call;

/**
 * 点击树形列表的分类
 */
public interface FavoriteThreeCall {
    void getThreeData(String classId, String name);
}
