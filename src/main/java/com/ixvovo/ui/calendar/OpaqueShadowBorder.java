package com.ixvovo.ui.calendar;

import com.ixvovo.ui.border.ShadowBorder;

import java.awt.Color;

/**
 * A drop shadow painted in solid colours, for items on an opaque background.
 */
public class OpaqueShadowBorder extends ShadowBorder {

	public OpaqueShadowBorder() {
		super(new Color(0x999999), new Color(0xcccccc));
	}
}
