package com.ixvovo.ui;

/**
 * Horizontal placement of a component's text.
 */
public enum Alignment {
    CENTER, LEFT
}
