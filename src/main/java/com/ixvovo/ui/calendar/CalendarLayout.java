package com.ixvovo.ui.calendar;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Places children in a grid seven cells wide, in the order they were added. A one-pixel gap is
 * left after each cell for grid lines.
 */
class CalendarLayout implements LayoutManager{
    //====================================================================
    // Instance attributes
    //====================================================================

    private List<Component>  items;      //The components in this view

    //====================================================================
    // Methods
    //====================================================================

    public CalendarLayout(){
        //Initialize attributes
        items = new ArrayList<Component>();
    }

    public void addLayoutComponent(String name, Component component){
        items.add(component);
    }

    public void removeLayoutComponent(Component component){
        items.remove(component);
    }

    /**
     * The cells are sized from the container's current size, so the layout asks for no size of
     * its own.
     */
    public Dimension preferredLayoutSize(Container parent){        
        return new Dimension(0, 0);
    }

    public Dimension minimumLayoutSize(Container parent){
        return new Dimension(0, 0);
    }

    public void layoutContainer(Container parent){
        //The width of our boxes
        int width = (parent.getWidth() - 6) / 7 - 1;     //-1 for the grid lines 
        // The last column takes the leftover width so the row reaches the right edge. For a width
        // of 706, cells are 99 wide and the last is 106, ending at 600 + 106 = 706.
        int lastWidth = parent.getWidth() - width * 6 - 6;
        int height = (parent.getHeight() - 5) / 6 - 1;
        // The sixth row takes the leftover height, in the same way as the last column.
        int lastHeight = parent.getHeight() - height * 5 - 5;
        //Special case for header row
        if(items.size() <= 7){
            // Seven or fewer items form a single header row, which fills the whole height less one
            // pixel.
            height = lastHeight = parent.getHeight() - 1;
        }

        int i = 0;

        for(int y = 0; y < 7; y++){
            for(int x = 0; x < 7; x++){
                if(i >= items.size()){
                    return;
                }

                //Position the component
                Component component = items.get(i);
                component.setBounds(
                    x * width + x, y * height + y, 
                    (x == 6 ? lastWidth : width), (y == 5 ? lastHeight : height)
                );

                i++;
            }
        }
    }
}
