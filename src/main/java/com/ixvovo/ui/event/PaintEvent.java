/*
 * Mutable bag of drawing parameters: graphics, target rectangle, value, property, level, index and
 * selection and highlight flags.
 */
package com.ixvovo.ui.event;

import java.awt.Graphics2D;

public class PaintEvent
{
    public Graphics2D graphics;
    public int x, y, width, height;
    public Object value;
    public String property;
    public int level;
    public int index;
    public boolean selected;
    public boolean highlighted;
    public Object object;
}
