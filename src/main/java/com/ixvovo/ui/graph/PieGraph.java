package com.ixvovo.ui.graph;

import com.ixvovo.ui.controls.SmoothPanel;

/**
 * Stores a GraphModel and repaints when it changes; this class adds no drawing of its own.
 */
public class PieGraph extends SmoothPanel {
	private GraphModel model;

	/**
	 * Constructs a PieGraph.
	 */
	public PieGraph() {
		setOpaque(true);
	}

	/**
	 * Sets the model for this graph.
	 * @param model The model to be presented.
	 */
	public void setModel(GraphModel model) {
		this.model = model;
		repaint();
	}
}
