/*
 * Tree node wrapping a ClassIfBean with a depth and an expand flag for display; the tree is built
 * only by constructing each child against its parent.
 */
package com.soldetec.www.module_testing.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 树形列表的节点，parent为null时是根节点；创建时把自己加入parent的子节点
 */
public class NodeBean {
    private ClassIfBean classIfBean;
    private int deepLevel;
    private boolean isExpand;
    private List<NodeBean> children = new ArrayList<>();

    public NodeBean(NodeBean parent, ClassIfBean classIfBean) {
        this.classIfBean = classIfBean;
        if (parent != null) {
            // Depth is fixed at creation as the parent's plus one: root 0, child 1, grandchild 2.
            deepLevel = parent.deepLevel + 1;
            parent.children.add(this);
        }
    }

    public ClassIfBean getClassIfBean() {
        return classIfBean;
    }

    public int getDeepLevel() {
        return deepLevel;
    }

    public int getChildCount() {
        return children.size();
    }

    /**
     * Returns the live list, so changes made through it alter the tree directly.
     */
    public List<NodeBean> getChildren() {
        return children;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }
}
