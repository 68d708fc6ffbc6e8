/*
 * Renderer whose paint does nothing and whose height is zero.
 */
package com.ixvovo.ui.tree.renderers;

import com.ixvovo.ui.Renderer;
import com.ixvovo.ui.event.PaintEvent;

public class DefaultTreeRenderer implements Renderer {
	public void paint(PaintEvent ev) {
	}

	@Override
	public int getHeight() {
		return 0;
	}
}
