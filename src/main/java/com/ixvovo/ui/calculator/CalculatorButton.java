/*
 * Swing button for the calculator keypad that paints its own background and centred label,
 * choosing the fill colour from its pressed state and the label's first character.
 */
package com.ixvovo.ui.calculator;

import com.ixvovo.ui.Utility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JButton;

class CalculatorButton extends JButton {
	private static final Color NORMAL_BACKGROUND_COLOR = new Color (180,221,151);
	private static final Color PRESSED_BACKGROUND_COLOR = new Color (237,187,36);
	
	public CalculatorButton(String name) {
		super(name);
		setBorder(BorderFactory.createLineBorder(java.awt.Color.BLACK, 2));
		setPreferredSize(new Dimension(40, 25));		
	}
	
	@Override
	protected void paintComponent(Graphics _g) {
		final Graphics2D g = Utility.cast(_g);
		// Only the first character decides the colour, so an empty label would make charAt throw.
		final char c = getText().charAt(0);
		
		// The pressed colour takes precedence over all the key-type colours.
		if(getModel().isPressed()) {
			g.setColor(PRESSED_BACKGROUND_COLOR);
		} else if(c >= '0' && c <= '9' || c == '.') {
			g.setColor(Color.WHITE);
		} else if(c == 'C' || c == '\u2190') {
			g.setColor(NORMAL_BACKGROUND_COLOR);
		} else {
			g.setColor(Color.LIGHT_GRAY);
		}
			
		g.fillRect(0,0,getWidth(),getHeight());

		g.setColor(java.awt.Color.BLACK);
		final FontMetrics fm = g.getFontMetrics();
		final int length = fm.stringWidth(getText());
		//текст по центру кнопки
		final int x = (getWidth()-length)/2;
		// Integer division shapes the baseline: with height 25 and ascent 15, (25-15)/4*3 = 2*3 =
		// 6, so y = 19.
		final int y = getHeight() - (getHeight()-fm.getAscent())/4*3;
		
		g.drawString(getText(),x,y);
	}
}
