/*
 * One visible tree row holding its value, row index, depth and top y in pixels, the last two kept
 * current by State.
 */
package com.ixvovo.ui.tree;

class Node {
    public Object value;
    public int index;
    public int level;
    public int y;
    
    public Node(Object value, int index, int level) {
        this.value = value;
        this.index = index;
        this.level = level;
    }
    
    public Node() {
    }
}
