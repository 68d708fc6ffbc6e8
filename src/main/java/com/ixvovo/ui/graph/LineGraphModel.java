package com.ixvovo.ui.graph;

import java.awt.Color;

/**
 * A set of series, each with its own colour and points.
 */
public interface LineGraphModel {
	int lines();
	Color color(int i);
	GraphModel line(int i);
	String label(int i);
}
