/*
 * Keeps a tree header's ordered columns and turns their length weights into pixel right edges for
 * a given width. Lookups by index and by x position read those edges.
 */
package com.ixvovo.ui.tree;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ColumnModel implements Iterable<Column> {
    private List<Column> columns = new ArrayList<Column>();
    private int totalWidth = 0;
    
    public void add(String key, String label, int percent) {
        columns.add(new Column(key, label, percent));
    }

    public void add(String key, String label, double percent) {
        // Scales by 100, so 0.25 becomes a weight of 25, in line with int weights given as
        // percents.
        columns.add(new Column(key, label, (int)Math.round(percent * 100)));
    }

    void updateWidth(int width) {
        double total = 0;
        for (Column item : columns) {
            total += item.length;
        }
        total = 1.0 / total;
        int x = 0, i = 0;
        for (Column item : columns) {
            int w = (int)(width * total * item.length);
            item.position = w + x;
            // The last column is pinned to the full width so truncation leaves no gap. For width
            // 301 with weights 1 and 1, the edges are 150 and 301 while totalWidth stays 300.
            if (i == columns.size() - 1)
                item.position = width;
            x += w;
            i++;
        }
        totalWidth = x;
    }

    @Override
    public Iterator<Column> iterator() {
        return columns.iterator();
    }
    
    public Column get(int i) {
        if (i < 0 || i >= columns.size())
            return null;
        return columns.get(i);
    }
    
    public int size() {
        return columns.size();
    }
    
    /**
     * Returns the first column whose right edge lies past x, or 0 when x is at or beyond every
     * edge.
     */
    public int getColumnByPosition(int x) {
        int c = 0;
        for (Column item : columns) {
            if (x < item.position)
                return c;
            c++;
        }
        return 0;
    }

    int getTotalWidth() {
        return totalWidth;
    }
}
