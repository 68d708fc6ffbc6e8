/*
 * Exercises UI library components with one behavior per test: menu buttons, action panels, link
 * hit areas, dialog content, line graphs with no points, stack and month layouts, and leaving an
 * application view. Most tests build components off screen and paint into one shared image
 * graphics. The layout test and the view test run their steps on the event thread through
 * Program.onEventThread, and the view test starts the whole program with Program.start.
 */
package com.ixvovo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvovo.base.model.Period;
import com.ixvovo.ui.actionpanel.ActionPanel;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.ApplicationView;
import com.ixvovo.ui.calendar.MonthView;
import com.ixvovo.ui.controls.LinkButton;
import com.ixvovo.ui.dialog.DialogPanel;
import com.ixvovo.ui.graph.DefaultGraphModel;
import com.ixvovo.ui.graph.GraphModel;
import com.ixvovo.ui.graph.LineGraph;
import com.ixvovo.ui.graph.LineGraphModel;
import com.ixvovo.ui.layout.StackLayout;
import com.ixvovo.ui.menu.DefaultMenu;

import eu.selrafen.budget.Main;
import eu.selrafen.budget.Program;
import eu.selrafen.budget.data.DefaultScheduleModel;
import eu.selrafen.budget.views.ExpensePane;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ComponentsTest {

	/**
	 * Graphics of a 400 by 300 off-screen image, reused by every paint in this class so painting
	 * needs no display.
	 */
	private static final Graphics2D GRAPHICS =
			new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).createGraphics();

	@Test
	public void aMenuButtonOpensItsMenu() {
		// A one-element array, because the anonymous subclass can only capture effectively final
		// locals.
		int[] shown = new int[1];
		DefaultMenu<?> menu = new DefaultMenu<Object>() {
			@Override
			public void show(JComponent comp) {
				shown[0]++;
			}
		};
		// The factory's button must call show on its menu once per click; the overridden show
		// counts the call instead of opening a popup.
		UIFactory.getDefault().Button(menu).doClick();
		assertEquals(1, shown[0]);
	}

	@Test
	public void entriesBeforeAnyHeaderOfANewModelAreShown() {
		ActionPanel actions = new ActionPanel();
		// The first model has a string entry followed by a label. The second model has a lone
		// label with no string before it, and that label must still end up inside the panel.
		actions.setModel(Arrays.asList("Views", new JLabel("one")));
		JLabel two = new JLabel("two");
		actions.setModel(Arrays.asList(two));
		assertTrue(SwingUtilities.isDescendingFrom(two, actions));
	}

	@Test
	public void aCentredLinkIsClickedWhereItIsDrawn() {
		LinkButton link = new LinkButton("Open");
		int[] fired = new int[1];
		link.addActionListener(ev -> fired[0]++);
		link.setSize(100, 20);
		// Painting at width 100 and then at 400 moves the centred text. The events at x 200, the
		// middle of the wider link, must hit where the last paint drew it.
		link.paint(GRAPHICS);
		link.setSize(400, 20);
		link.paint(GRAPHICS);
		// A pointer move at the same point comes before the release, as it would with a real
		// mouse.
		link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_MOVED, 0, 0, 200, 10, 0, false));
		link.dispatchEvent(new MouseEvent(link, MouseEvent.MOUSE_RELEASED, 0, 0, 200, 10, 1, false,
				MouseEvent.BUTTON1));
		assertEquals(1, fired[0]);
	}

	@Test
	public void aDialogPanelsNewContentReplacesItsFixedComponent() {
		JLabel fixed = new JLabel("fixed");
		// Setting new content must take the constructor's label out of the panel, so that label
		// ends with no parent.
		new DialogPanel(fixed).setValue(new JLabel("new"));
		assertNull(fixed.getParent());
	}

	@Test
	public void aLineWithoutPointsIsPainted() {
		LineGraph graph = new LineGraph();
		// One line whose model is an empty DefaultGraphModel. The test passes if painting throws
		// nothing.
		graph.setModel(new LineGraphModel() {
			public int lines() {
				return 1;
			}

			public Color color(int i) {
				return Color.RED;
			}

			public GraphModel line(int i) {
				return new DefaultGraphModel();
			}

			public String label(int i) {
				return "";
			}
		});
		graph.setSize(400, 300);
		graph.paint(GRAPHICS);
	}

	@Test
	public void layoutsSizeThemselvesFromTheirChildren() throws Throwable {
		JPanel stack = new JPanel(new StackLayout());
		JLabel first = new JLabel("first");
		JLabel second = new JLabel("second");
		stack.add(first);
		stack.add(second);
		// The stack's preferred height is the sum of its children's preferred heights.
		assertEquals(first.getPreferredSize().height + second.getPreferredSize().height,
				stack.getPreferredSize().height);
		stack.setSize(stack.getPreferredSize());
		stack.doLayout();
		// After layout, the first child's y equals the second child's height. The later-added
		// label sits on top and the first one below it.
		assertEquals(second.getPreferredSize().height, first.getY());

		// a new month is laid out in a month view already on screen
		MonthView month = new MonthView();
		JFrame frame = new JFrame();
		// Separate onEventThread calls let the event thread handle queued work between showing the
		// frame, swapping the model and checking.
		Program.onEventThread(() -> {
			month.setModel(new DefaultScheduleModel(new Period(new Date(), null)));
			frame.add(month);
			frame.pack();
			month.getMinimumSize();
			frame.setSize(700, 500);
			frame.setVisible(true);
		});
		Program.onEventThread(() -> month.setModel(new DefaultScheduleModel(new Period(new Date(), null))));
		Program.onEventThread(() -> {
			// After the second model is set, the first component inside the view's second child
			// must have been given a width.
			assertTrue(((Container) month.getComponent(1)).getComponent(0).getWidth() > 0);
			frame.dispose();
		});
	}

	/**
	 * Counts exit calls in a static field shared by all instances, so the count holds across views
	 * the application creates.
	 */
	public static class CountingView extends ApplicationView {
		static int exits;

		public CountingView(Application application) {
			super(application);
		}

		protected void enter() {
		}

		protected void exit() {
			exits++;
		}
	}

	@Test
	public void aViewThatIsLeftExits() throws Throwable {
		// Showing another view after CountingView must call CountingView's exit exactly once.
		Main main = Program.start();
		Program.onEventThread(() -> {
			main.showView(CountingView.class);
			main.showView(ExpensePane.class);
			assertEquals(1, CountingView.exits);
		});
	}
}
