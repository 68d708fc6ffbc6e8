/*
 * Layers a content component under a translucent busy overlay that takes the mouse while work
 * runs. The content sits on the default layer and LoadingPane sits on the popup layer.
 * EventHandler stretches both to the panel's size whenever the panel is resized, moved or shown.
 * Showing the overlay only subscribes it to ProgressView's ticks, and it appears on the second
 * tick. Construction calls into ProgressView.INSTANCE, so a ProgressView must be created first.
 */
package com.ixvovo.ui.progress;

import com.ixvovo.ui.controls.VariablePane;
import com.ixvovo.ui.layout.FullLayout;
import com.ixvovo.ui.resources.Icons;
import com.ixvovo.ui.resources.Resources;
import com.ixvovo.ui.scheduler.Scheduler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

public class ProgressPanel extends JLayeredPane {
	/**
	 * Starting value of the overlay's tick counter; the overlay shows when the counter reaches
	 * zero, two ticks after it is made visible.
	 */
	private static final int COUNTER_RESET = -2;
	
	private VariablePane pane;
	private JComponent component;
	private JComponent progress = new LoadingPane();
	
	/**
	 * No layout manager is set on this path, so children get their bounds only from EventHandler.
	 */
	public ProgressPanel() {
		setOpaque(false);
		pane = new VariablePane();
		add(pane, JLayeredPane.DEFAULT_LAYER);
		add(progress, JLayeredPane.POPUP_LAYER);
		progress.setVisible(false);
		addComponentListener(new EventHandler());
	}
	/**
	 * The component is kept so EventHandler can size it while no VariablePane exists.
	 */
	public ProgressPanel(JComponent component) {
		setLayout(new FullLayout());
		setOpaque(false);
		this.component = component;
		add(component, JLayeredPane.DEFAULT_LAYER);
		add(progress, JLayeredPane.POPUP_LAYER);
		progress.setVisible(false);
		addComponentListener(new EventHandler());
	}
	 
	/**
	 * Creates the VariablePane lazily when the panel was built around a fixed component. From then
	 * on, layout sizes the pane rather than that component, which stays added underneath.
	 */
	public void setValue(JComponent component) {
		if (pane == null) {
			pane = new VariablePane();
			add(pane, JLayeredPane.DEFAULT_LAYER);
			validate();
		}
		pane.setValue(component);
	}
	 
	public void setProgress(boolean value) {
		progress.setVisible(value);
	}
	/**
	 * The overlay is requested exactly when the scheduler is not empty.
	 */
	public void setProgress(Scheduler scheduler) {
		progress.setVisible(!scheduler.isEmpty());
	}
	
	/**
	 * Overlay that greys the content and shows the hourglass above the animated ProgressIcon. Its
	 * empty mouse listeners make Swing deliver mouse events to it rather than to the components
	 * beneath.
	 */
	private class LoadingPane extends JComponent implements MouseListener, MouseMotionListener, ActionListener {
		private ProgressIcon icon = new ProgressIcon();
		private JLabel progressLabel = new JLabel(icon);
		private int counter = COUNTER_RESET;
		
		public LoadingPane() {
			addMouseListener(this);
			addMouseMotionListener(this);
			setOpaque(false);
			setLayout(new GridBagLayout());
			// Default constraints centre the single boxed panel within the overlay.
			GridBagConstraints constraints = new GridBagConstraints();
			JLabel label = new JLabel(Icons.HOURGLASS);
			label.setFont(Resources.BANNER_FONT);
			label.setForeground(Color.WHITE);
			JPanel panel = new JPanel(new BorderLayout());
			panel.setBackground(Color.LIGHT_GRAY);
			panel.setOpaque(true);
			panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(0x304c5e), 2), BorderFactory.createEmptyBorder(20, 20, 10, 20)));
			panel.add(label, BorderLayout.CENTER);
			progressLabel.setBorder(BorderFactory.createEmptyBorder(10, 20, 0, 20));
			panel.add(progressLabel, BorderLayout.SOUTH);
			add(panel, constraints);
		}
		
		protected void paintComponent(Graphics g) {
			// An alpha of 112 out of 255 dims the content while letting it show through.
			g.setColor(new Color(160, 160, 160, 112));
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		
		public void mouseClicked(MouseEvent ev) {
		}
		public void mousePressed(MouseEvent ev) {
		}
		public void mouseReleased(MouseEvent ev) {
		}
		public void mouseEntered(MouseEvent ev) {
		}
		public void mouseExited(MouseEvent ev) {
		}
		public void mouseDragged(MouseEvent ev) {
		}
		public void mouseMoved(MouseEvent ev) {
		}
		/**
		 * Each ProgressView tick counts up from -2. On the second tick the counter reaches zero
		 * and the pane really becomes visible, and every tick repaints the label so the icon shows
		 * the new step.
		 */
		public void actionPerformed(ActionEvent ev) {
			counter++;
			if (counter == 0) {
				super.setVisible(true);
			}
			progressLabel.repaint();
		}
		
		/**
		 * Requesting visibility only subscribes to ticks, so the pane never appears while
		 * ProgressView's timer is stopped. Hiding resets the counter, hides at once and
		 * unsubscribes; ProgressView ignores a repeated subscription.
		 */
		public void setVisible(boolean visible) {
			if (visible) {
				ProgressView.INSTANCE.addActionListener(this);
			} else {
				counter = COUNTER_RESET;
				super.setVisible(false);
				ProgressView.INSTANCE.removeActionListener(this);
			}
		}
	}
	
	private class EventHandler implements ComponentListener {
		public void componentResized(ComponentEvent ev) {
			layout();
		}
		public void componentMoved(ComponentEvent ev) {
			layout();
		}
		public void componentShown(ComponentEvent ev) {
			layout();
		}
		public void componentHidden(ComponentEvent ev) {
		}
		/**
		 * Only one content child is sized, the pane if it exists and otherwise the constructor's
		 * component; the overlay always covers the whole area.
		 */
		private void layout() {
			if (pane != null) {
				pane.setBounds(0, 0, getWidth(), getHeight());
			} else if (component != null) {
				component.setBounds(0, 0, getWidth(), getHeight());
			}
			progress.setBounds(0, 0, getWidth(), getHeight());
			validate();
			repaint();
		}
	}
}
