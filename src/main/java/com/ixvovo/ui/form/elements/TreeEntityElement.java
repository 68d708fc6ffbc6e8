/*
 * Lets a form user pick an entity from a tree that drops down from a link button. Each time the
 * menu opens, a fresh tree model is fetched from the provider and installed, and the search box is
 * cleared. Typing in the search box wraps that model in a text filter, or restores it when the
 * trimmed text is empty. Executing a tree node stores it as the value, updates the button text,
 * hides the menu and asks the form validation to recheck this property. setValue stores a value
 * and sets the button text without running validation.
 */
package com.ixvovo.ui.form.elements;

import com.ixvovo.base.model.Entity;
import com.ixvovo.base.property.PropertyInfo;
import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.event.MenuListener;
import com.ixvovo.ui.event.SelectionEvent;
import com.ixvovo.ui.event.SelectionListener;
import com.ixvovo.ui.form.FormValidation;
import com.ixvovo.ui.menu.DefaultMenu;
import com.ixvovo.ui.model.TreeDataSource;
import com.ixvovo.ui.model.ValueProvider;
import com.ixvovo.ui.resources.Icons;
import com.ixvovo.ui.tree.Tree;
import com.ixvovo.ui.tree.model.FilterTreeDataSource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class TreeEntityElement extends AbstractElement implements SelectionListener {
	private static final Font BOLD_FONT = Utility.getFont(Font.BOLD, 11);
	private JPanel component = new JPanel(new BorderLayout());
	/**
	 * Current value shown on the button; null is displayed as "None".
	 */
	private Object model;
	private AbstractButton value;
	private DefaultMenu<Entity> menu;
	private Tree tree = UIFactory.getDefault().SelectTree();
	private JTextField searchText = new JTextField();
	private FormValidation validation;
	/**
	 * Unfiltered model from the most recent menu open; the caret handler filters against this, so
	 * it is null until the menu has opened once.
	 */
	private TreeDataSource treeModel;

	public TreeEntityElement(PropertyInfo property, FormValidation validation, final ValueProvider<TreeDataSource> modelProvider) {
		super(property);

		this.validation = validation;

		UIFactory ui = UIFactory.getDefault();
		searchText.setFont(FONT);
		menu = new DefaultMenu<Entity>();
		menu.add(createSearchPanel());
		menu.add(tree.getView());
		menu.setMenuListener(new MenuListener<Entity>() {
			public void open(Entity value) {
				// Fetched on every open, so the tree reflects the provider's data at that moment
				// rather than when the element was built.
				treeModel = modelProvider.getValue();
				tree.setModel(treeModel);
				// Runs after treeModel is assigned, so any caret update it causes filters the new
				// model; it also stops an old search carrying over into the next open.
				searchText.setText("");
			}

			public void close(Entity value) {
			}
		});

		value = ui.FormLinkButton(menu);
		component.setBackground(Color.WHITE);
		component.add(value);

		// Gives the tree a fixed 300 by 300 size inside the popup menu.
		tree.getView().setPreferredSize(new Dimension(300, 300));
		tree.addSelectionListener(this);
	}

	private JComponent createSearchPanel() {
		JPanel panel = UIFactory.getDefault().Heading();
		panel.setLayout(new GridBagLayout());

		JLabel label = new JLabel(Icons.SEARCH);
		label.setFont(BOLD_FONT);

		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.insets = new Insets(0, 3, 0, 3);

		panel.add(label, constraints);

		constraints = new GridBagConstraints();
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.weightx = 1;
		constraints.fill = GridBagConstraints.BOTH;

		panel.add(searchText, constraints);

		// One handler both refilters on caret changes and moves focus to the search box when it is
		// shown.
		EventHandler handler = new EventHandler();
		searchText.addCaretListener(handler);
		searchText.addComponentListener(handler);

		// Keeps the heading panel's existing border and adds 3 pixels of padding inside it.
		panel.setBorder(BorderFactory.createCompoundBorder(
			panel.getBorder(),
			BorderFactory.createEmptyBorder(3, 3, 3, 3)
		));

		return panel;
	}

	@Override
	public void setValue(Object entity) {
		this.model = entity;
		if(entity == null) {
			value.setText("None");
		} else {
			value.setText(entity.toString());
		}
	}

	@Override
	public Object getValue() {
		return model;
	}

	@Override
	public JComponent getView() {
		return component;
	}

	private class EventHandler extends ComponentAdapter implements CaretListener {
		@Override
		public void caretUpdate(CaretEvent ev) {
			// Trimmed, so text that is only whitespace restores the unfiltered tree.
			String text = searchText.getText().trim();

			if(text.length() == 0) {
				tree.setModel(treeModel);
			} else {
				// Caret events also fire when the caret only moves, so a new filter wrapper can be
				// built even when the text is unchanged.
				tree.setModel(new FilterTreeDataSource(text, treeModel));
			}
		}

		@Override
		public void componentShown(ComponentEvent ev) {
			// Lets the user type a search as soon as the menu appears, without clicking the field.
			searchText.requestFocusInWindow();
		}
	}

	/*********************************************************
	 * SelectionListener
	 *********************************************************/
	public void selected(SelectionEvent ev) {
	}

	/**
	 * Only executing a node commits it; plain selection events are ignored. Validation runs after
	 * the menu is hidden and is keyed by this property's name.
	 */
	public void executed(SelectionEvent ev) {
		this.model = ev.value;

		value.setText(model.toString());

		menu.hide();
		validation.validate(getProperty().getName());
	}

	@Override
	public void focus() {
		// Focus goes to the link button, not to the search field.
		value.requestFocusInWindow();
	}
}
