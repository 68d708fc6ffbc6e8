/*
 * Checks that one MenuAction added to two DefaultMenus runs with the value of whichever menu is
 * currently shown. The menus open over a panel in a real frame, which the finally block disposes.
 */
package com.ixvovo.ui.menu;

import static org.junit.Assert.assertEquals;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.Test;

public class DefaultMenuTest {

	private Object ran;

	@Test
	public void aSharedActionRunsWithTheValueOfTheMenuThatOpened() {
		MenuAction<String> shared = new MenuAction<String>("Delete") {
			public void run(String value) {
				ran = value;
			}
		};
		DefaultMenu<String> first = new DefaultMenu<String>();
		first.add(shared);
		DefaultMenu<String> last = new DefaultMenu<String>();
		last.add(shared);
		first.setValue("row on first");
		last.setValue("row on last");

		JFrame frame = new JFrame();
		JPanel panel = new JPanel();
		frame.add(panel);
		frame.setSize(200, 200);
		frame.setVisible(true);
		try {
			first.show(panel, 0, 0);
			shared.run();
			assertEquals("row on first", ran);
			// The first menu is hidden before the second is shown, so only one menu is open each
			// time the action runs.
			first.hide();
			last.show(panel, 0, 0);
			shared.run();
			assertEquals("row on last", ran);
		} finally {
			frame.dispose();
		}
	}
}
