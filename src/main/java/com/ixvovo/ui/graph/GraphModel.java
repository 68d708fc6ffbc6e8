/*
 * An indexed series in which each entry has a label, an integer value and value text.
 */
package com.ixvovo.ui.graph;

public interface GraphModel {
	int size();
	String label(int i);
	String valueLabel(int i);
	int value(int i);
}
