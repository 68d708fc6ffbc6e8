/*
 * Hosts the shared animation clock. A 100 ms Swing timer advances a step counter, repaints, and
 * passes each tick to registered listeners such as ProgressPanel overlays. The constructor
 * publishes itself as INSTANCE, which ProgressIcon and ProgressManager read. The view stays hidden
 * until the first tick after start.
 */
package com.ixvovo.ui.progress;

import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.controls.SmoothPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.Timer;

public class ProgressView extends SmoothPanel {
	/**
	 * Reassigned by each construction, so it refers to the most recently created view.
	 */
	static ProgressView INSTANCE;
	
	private Timer timer = new Timer(100, new EventHandler());
	private int step = 0;
	private Collection<ActionListener> listeners = new ArrayList<ActionListener>();
	private Icon progressIcon = new ProgressIcon();
	
	public ProgressView() {
		INSTANCE = this;
		Dimension dimension = new Dimension(100, 20);
		setPreferredSize(dimension);
		setMinimumSize(dimension);
		setMaximumSize(dimension);
		setOpaque(false);
		UIFactory ui = UIFactory.getDefault();
		JToolBar toolbar = ui.ToolBar();
		toolbar.add(new JButton(progressIcon));
		add(toolbar, BorderLayout.EAST);
		setVisible(false);
	}
	
	protected void paintView(Graphics2D g) {}
	
	private class EventHandler implements ActionListener {
		/**
		 * After start the step is -2, so the first tick makes it -1 and shows the view. Later
		 * ticks run 0 to 7, and the tick that would reach 8 wraps it to 0.
		 */
		public void actionPerformed(ActionEvent ev) {
			step++;
			if (step == -1) {
				setVisible(true);
			} else if (step > 7) {
				step = 0;
			}
			repaint();
			for (ActionListener listener : listeners) {
				listener.actionPerformed(ev);
			}
		}
	}
	
	/**
	 * Restarting brings the first tick a full timer delay after this call.
	 */
	void start() {
		step = -2;
		timer.restart();
	}
	/**
	 * The step keeps its last value after stopping, until the next start resets it.
	 */
	void stop() {
		setVisible(false);
		timer.stop();
	}
	
	void addActionListener(ActionListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}
	void removeActionListener(ActionListener listener) {
		listeners.remove(listener);
	}
	
	public int getStep() {
		return step;
	}
}
