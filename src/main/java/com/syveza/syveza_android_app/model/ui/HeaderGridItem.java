/*
 * A header entry with a name, an item count, a collapsed flag and an index. Both constructors
 * start the index at 0, and the two-argument one starts collapsed.
 */
package com.syveza.syveza_android_app.model.ui;

public class HeaderGridItem {

    public String name;
    public boolean collapsed;
    public int size;
    public int index;

    public HeaderGridItem(String name, int size, boolean collapsed) {
        this.name = name;
        this.collapsed = collapsed;
        this.size = size;
        this.index = 0;
    }

    public HeaderGridItem(String name, int size) {
        this.name = name;
        this.size = size;
        this.collapsed = true;
        this.index = 0;
    }

}
