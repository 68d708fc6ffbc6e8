/*
 * Swing print-preview panel for a PrintableDocument: a toolbar pages through the document, picks a
 * zoom level, opens page setup and prints, while an inner panel draws the current page scaled to
 * its on-screen size. setModel must run before any toolbar action, because it creates the printer
 * job, takes the default page format, lays the document out for the imageable area and fills the
 * page label. The page size, zoom percent and current page are shared by the toolbar actions, the
 * preview panel and the printing callback.
 */
package com.ixvovo.ui.print;

import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.application.Action;
import com.ixvovo.ui.border.ShadowBorder;
import com.ixvovo.ui.event.SelectionEvent;
import com.ixvovo.ui.event.SelectionListener;
import com.ixvovo.ui.resources.Icons;
import com.ixvovo.ui.resources.Resources;
import com.ixvovo.ui.tree.model.DefaultTreeModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.RepaintManager;

public class PrintableView extends JPanel {
	private PrintableDocument model;
	private PageView view;
	private JButton firstButton;
	private JButton previousButton;
	private JButton nextButton;
	private JButton lastButton;
	/**
	 * Zero-based index of the previewed page; the label shows it plus one.
	 */
	private int currentPage;
	private JLabel pageLabel;
	/**
	 * Zoom in percent, applied to pageSize to get the preview's on-screen size.
	 */
	private int percent;
	/**
	 * Imageable area of the current page format, the size the document was laid out for.
	 */
	private Dimension pageSize;
	private JComponent header;
	private PrinterJob printJob;
	private PageFormat pageFormat;

	public PrintableView() {
		view = new PageView();
		pageLabel = new JLabel("");
		percent = 100;
		currentPage = 0;
		setLayout(new BorderLayout());
		add(createHeader(), BorderLayout.NORTH);
		add(createView(), BorderLayout.CENTER);
	}

	private JComponent createView() {
		JPanel panel = new JPanel(new GridBagLayout());
		panel.setBackground(new Color(0xaaaaaa));
		JComponent box = UIFactory.getDefault().Box(view, new ShadowBorder());
		box.setOpaque(false);
		int index = 0;
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridy = index++;
		constraints.insets = new Insets(5, 5, 5, 5);
		panel.add(box, constraints);
		JScrollPane scroll = new JScrollPane(panel);
		scroll.setBorder(null);
		return scroll;
	}

	private JComponent createHeader() {
		pageLabel.setFont(Resources.BOLD_FONT);
		firstButton = new JButton(new Action(Icons.LEFT_DOUBLE_ARROW,
				"First Page") {
			@Override
			public void run() {
				currentPage = 0;
				updatePage();
			}
		});
		previousButton = new JButton(new Action(Icons.LEFT_ARROW,
				"Previous Page") {
			@Override
			public void run() {
				if (currentPage > 0) {
					currentPage--;
					updatePage();
				}
			}
		});
		nextButton = new JButton(new Action(Icons.RIGHT_ARROW, "Next Page") {
			@Override
			public void run() {
				// Stops at the last page; updatePage also disables this button there.
				if (currentPage < model.getPages() - 1) {
					currentPage++;
					updatePage();
				}
			}
		});
		lastButton = new JButton(new Action(Icons.RIGHT_DOUBLE_ARROW,
				"Last Page") {
			@Override
			public void run() {
				currentPage = model.getPages() - 1;
				updatePage();
			}
		});
		JComponent tree = createTree();
		JButton setupButton = new JButton(new Action(Icons.SETUP, "Setup") {
			@Override
			public void run() {
				// Falls back to the job's default format if none has been set yet.
				if (pageFormat == null)
					pageFormat = printJob.defaultPage();
				// If the dialog is cancelled it returns the format it was given, so the relayout
				// below repeats the current layout.
				pageFormat = printJob.pageDialog(pageFormat);
				pageSize = createConfiguration(pageFormat);
				model.setSize(pageSize);
				// A shorter layout moves the preview back onto its last page.
				currentPage = Math.max(0, Math.min(currentPage, model.getPages() - 1));
				updatePage();
				updateViewDimension();
			}
		});
		JButton printButton = new JButton(new Action(Icons.PRINT, "Print") {
			@Override
			public void run() {
				printJob.setPrintable(new Printable() {
					@Override
					public int print(Graphics graphics, PageFormat pageFormat,
							int pageIndex) throws PrinterException {
						// The print system keeps asking for pages until NO_SUCH_PAGE, so the
						// document's page count decides where the job ends.
						if (pageIndex >= model.getPages())
							return NO_SUCH_PAGE;
						Graphics2D g = (Graphics2D) graphics;
						// Move the origin to the imageable area, since the document was sized to
						// that area.
						g.translate(pageFormat.getImageableX(),
								pageFormat.getImageableY());
						RepaintManager currentManager = RepaintManager
								.currentManager(PrintableView.this);
						// Double buffering is off only while the page is drawn, so Swing painting
						// goes to the printer graphics, not an offscreen buffer.
						currentManager.setDoubleBufferingEnabled(false);
						model.print(g, pageIndex);
						currentManager.setDoubleBufferingEnabled(true);
						return PAGE_EXISTS;
					}
				}, pageFormat);
				// Printing runs only if the user confirms the dialog; a print failure is written to
				// standard error and shown to the user.
				if (printJob.printDialog()) {
					try {
						printJob.print();
					} catch (PrinterException ex) {
						ex.printStackTrace();
						JOptionPane.showMessageDialog(PrintableView.this, ex.getMessage(), "Print",
								JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		});
		UIFactory ui = UIFactory.getDefault();
		JToolBar toolbar = ui.ToolBar();
		toolbar.setLayout(new GridBagLayout());
		// Each control takes the next grid column, left to right in this order.
		int index = 0;
		toolbar.add(firstButton, createConstraints(index++, null));
		toolbar.add(previousButton, createConstraints(index++, null));
		toolbar.add(nextButton, createConstraints(index++, null));
		toolbar.add(lastButton, createConstraints(index++, null));
		toolbar.add(pageLabel, createConstraints(index++, new Insets(1, 8, 1, 4)));
		toolbar.add(tree, createConstraints(index++, new Insets(2, 12, 2, 8)));
		toolbar.add(setupButton, createConstraints(index++, null));
		toolbar.add(printButton, createConstraints(index++, null));
		// A trailing empty label with horizontal weight takes up the spare width, which keeps the
		// controls packed at the left.
		GridBagConstraints constraints = createConstraints(index++, null);
		constraints.weightx = 1;
		constraints.fill = GridBagConstraints.BOTH;
		toolbar.add(new JLabel(""), constraints);
		header = toolbar;
		return toolbar;
	}

	private GridBagConstraints createConstraints(int index, Insets insets) {
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = index;
		if (insets == null)
			constraints.insets = new Insets(0, 1, 0, 0);
		else
			constraints.insets = insets;
		return constraints;
	}

	private JComponent createTree() {
		final TreeSelectionView tree = new TreeSelectionView();
		// Zoom level entry shown as "<value>%" in the selection tree
		class Item {
			private String name;
			private int value;

			public Item(int id, int value) {
				this.value = value;
				name = "" + value + "%";
			}

			public int getValue() {
				return value;
			}

			@Override
			public String toString() {
				return name;
			}
		}
		tree.addSelectionListener(new SelectionListener() {
			@Override
			public void executed(SelectionEvent ev) {
				// The tree model holds only Item objects, so the cast holds for entries executed
				// from this list.
				Item item = (Item) ev.value;
				percent = item.getValue();
				updateViewDimension();
			}

			@Override
			public void selected(SelectionEvent ev) {
			}
		});
		List<Item> ls = new ArrayList<Item>();
		int[] values = { 25, 50, 75, 100, 125, 150, 200, 300, 400 };
		for (int i = 0; i < values.length; i++)
			ls.add(new Item(i + 1, values[i]));
		DefaultTreeModel ds = new DefaultTreeModel(ls);
		tree.setModel(ds);
		// Shows the starting zoom to match percent's initial 100; only the label text is set, no
		// item is executed.
		tree.setValue("100%");
		tree.setMinimumSize(new Dimension(70, 22));
		tree.setPreferredSize(new Dimension(70, 22));
		return tree;
	}

	private void updateViewDimension() {
		// Integer scaling: a 468 x 648 area at 75% gives 351 x 486.
		Dimension dimension = new Dimension(pageSize.width * percent / 100,
				pageSize.height * percent / 100);
		view.setPreferredSize(dimension);
		view.setSize(dimension);
		// Relayout lets the scroll pane pick up the new preferred size.
		validate();
		view.validate();
	}

	private void updatePage() {
		view.setModel(currentPage);
		// Label and navigation buttons are refreshed together: on page 0 of 3, first and previous
		// are disabled and next and last are enabled.
		pageLabel.setText("Page " + (currentPage + 1) + " of "
				+ model.getPages());
		previousButton.setEnabled(currentPage > 0);
		nextButton.setEnabled(currentPage < model.getPages() - 1);
		firstButton.setEnabled(currentPage > 0);
		lastButton.setEnabled(currentPage < model.getPages() - 1);
	}

	private Dimension createConfiguration(PageFormat page) {
		// Imageable size is truncated to whole units, so 451.5 becomes 451.
		return new Dimension((int) page.getImageableWidth(),
				(int) page.getImageableHeight());
	}

	public void setModel(PrintableDocument model) {
		this.model = model;
		currentPage = 0;
		// Each new model gets a fresh printer job and default page format, which drops any earlier
		// page setup.
		printJob = PrinterJob.getPrinterJob();
		pageFormat = printJob.defaultPage();
		pageSize = createConfiguration(pageFormat);
		// Layout must come before updatePage, which reads the page count.
		model.setSize(pageSize);
		updatePage();
		updateViewDimension();
	}

	private class PageView extends JPanel {
		/**
		 * Separate from the outer currentPage; updatePage copies the value in through setModel.
		 */
		private int currentPage = 0;

		public PageView() {
			setBackground(Color.WHITE);
			setBorder(BorderFactory.createLineBorder(Color.DARK_GRAY));
		}

		public void setModel(int currentPage) {
			this.currentPage = currentPage;
			repaint();
		}

		@Override
		protected void paintComponent(Graphics graphics) {
			super.paintComponent(graphics);
			Graphics2D g = Utility.cast(graphics);
			// Scale factors map page coordinates onto the panel: a 351-wide panel over a 468-wide
			// page gives 0.75.
			double width = (double) getWidth() / pageSize.width;
			double height = (double) getHeight() / pageSize.height;
			g.scale(width, height);
			model.print(g, currentPage);
			// Undo the scale so painting that follows on the same graphics uses unscaled
			// coordinates.
			g.scale(1 / width, 1 / height);
		}
	}
}
