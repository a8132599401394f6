/*
 * Toggles a node in a flat list that draws a tree, where each shown node's descendants follow it
 * with deeper levels.
 */
package com.soldetec.www.module_testing.utils;

import com.soldetec.www.module_testing.bean.NodeBean;

import java.util.List;

/**
 * 展开或收起树形列表的节点
 */
public class TreeUtils {

    public static void filterNodeList(List<NodeBean> list, NodeBean node) {
        int index = list.indexOf(node);
        if (node.isExpand()) {
            // Removes following rows while they are deeper than the node, and also collapses each
            // removed row. Example: a level-0 node followed by levels 1, 2, 1, 0 loses three rows
            // and stops at the 0.
            while (index + 1 < list.size() && list.get(index + 1).getDeepLevel() > node.getDeepLevel()) {
                list.remove(index + 1).setExpand(false);
            }
            node.setExpand(false);
        } else {
            list.addAll(index + 1, node.getChildren());
            node.setExpand(true);
        }
    }
}
