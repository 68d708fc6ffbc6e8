package com.ixvovo.ui;

import com.ixvovo.ui.event.PaintEvent;

public interface Renderer {

    /**
     * Paints this renderer; getHeight gives the height it prefers.
     */
    public void paint(PaintEvent ev);

    /**
     * @return The preferred height of this Renderer.
     */
    public int getHeight();

}
