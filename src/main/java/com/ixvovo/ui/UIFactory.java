/*
 * Central factory for the Swing components used across the UI, so that their look is set in one
 * place. Callers get the shared instance from getDefault and call one creator method per widget.
 * Most methods return a new, preconfigured standard or project component each time, and share no
 * state apart from the cursor field. Wrapper methods such as Box, Space, VerticalScroll and
 * HorizontalSplit place a given component inside a new container and hand that container back.
 */
package com.ixvovo.ui;

import com.ixvovo.base.model.Entity;
import com.ixvovo.ui.actionpanel.ActionPanel;
import com.ixvovo.ui.application.Action;
import com.ixvovo.ui.calculator.CalculatorView;
import com.ixvovo.ui.calendar.CalendarView;
import com.ixvovo.ui.controls.HeaderPanel;
import com.ixvovo.ui.controls.HtmlView;
import com.ixvovo.ui.controls.LinkButton;
import com.ixvovo.ui.controls.SmoothPanel;
import com.ixvovo.ui.controls.TitleBar;
import com.ixvovo.ui.controls.VariablePane;
import com.ixvovo.ui.graph.BarGraph;
import com.ixvovo.ui.menu.DefaultMenu;
import com.ixvovo.ui.menu.Menu;
import com.ixvovo.ui.menu.MenuHandler;
import com.ixvovo.ui.tree.Tree;
import com.ixvovo.ui.tree.TreePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * UI Factory can be overridden to change look and feel of all user interface items.
 *
 * By default it generates standard SWING components, however define a custom instance, and return
 * different classes for any or all methods.
 *
 */
public class UIFactory {

    /**
     * An instance field, not static, so each factory has its own cursor; callers reach it through
     * getDefault().HAND_CURSOR.
     */
    public final Cursor HAND_CURSOR = new Cursor(Cursor.HAND_CURSOR);

    /**
     * Created on the first call to getDefault and then returned on every later call.
     */
    private static UIFactory instance;

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized UIFactory getDefault() {
        if (instance == null)
            instance = new UIFactory();
        return instance;
    }

    /**
     * Protected, so only subclasses and code in this package can construct a factory; everyone
     * else goes through getDefault.
     */
    protected UIFactory() {
    }

    public JPanel Heading() {
        JPanel panel = new SmoothPanel(new BorderLayout());
        // Opaque, so the background colour set below is actually painted.
        panel.setOpaque(true);

        panel.setBorder(BorderFactory.createLineBorder(new Color(125, 135, 102)));
        panel.setBackground(new Color(193, 210, 167));

        return panel;
    }

    /**
     * The component sits in the CENTER of a BorderLayout, so it fills the panel inside the given
     * border.
     */
    public JComponent Box(JComponent component, Border border) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(border);

        panel.add(component, BorderLayout.CENTER);

        return panel;
    }

    public JCheckBox CheckBox(String text) {
        JCheckBox box = new JCheckBox(text);
        // Non-opaque, so the parent's background shows behind the box.
        box.setOpaque(false);

        return box;
    }

    /**
     * Transparent padding on all four sides; for example, space 5 adds 5 pixels on each side,
     * making the preferred size 10 wider and 10 taller.
     */
    public JComponent Space(JComponent component, int space) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.setBorder(BorderFactory.createEmptyBorder(space, space, space, space));
        panel.add(component, BorderLayout.CENTER);
        return panel;
    }

    public JComponent Space(JComponent component, int top, int left, int bottom, int right) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.setBorder(BorderFactory.createEmptyBorder(top, left, bottom, right));
        panel.add(component, BorderLayout.CENTER);
        return panel;
    }

    /**
     * Padding only below, so it spaces the component from what follows it vertically.
     */
    public JComponent SpaceBottom(JComponent component, int space) {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        panel.setBorder(BorderFactory.createEmptyBorder(0, 0, space, 0));
        panel.add(component, BorderLayout.CENTER);
        return panel;
    }

    public JButton Button(String text) {
        return new JButton(text);
    }

    public JButton Button(Action action) {
        return new JButton(action);
    }

    public JButton Button(Icon icon) {
        return new JButton(icon);
    }

    /**
     * The action command lets one shared listener tell apart which button fired.
     */
    public JButton ButtonCommand(Icon icon, String command, ActionListener listener) {
        JButton button = new JButton(icon);
        button.setActionCommand(command);
        button.addActionListener(listener);
        return button;
    }

    /**
     * No border, margin or focus ring, so only the action's icon or text shows.
     */
    public JButton IconButton(Action action) {
        JButton button = new JButton(action);
        button.setBorderPainted(false);
        button.setMargin(new Insets(0, 0, 0, 0));
        button.setFocusPainted(false);
        return button;
    }

    /**
     * Keeps the normal border but narrows the margin to 4 pixels left and right and none above or
     * below.
     */
    public JButton IconButton(Icon icon) {
        JButton button = new JButton(icon);
        button.setMargin(new Insets(0, 4, 0, 4));
        button.setFocusPainted(false);
        return button;
    }

    /**
     * Clicking opens the menu through a MenuHandler tied to this button; the text is taken from
     * the handler's name, so the button is created empty first. Its preferred size is 0 wide and
     * 20 high.
     */
    public JButton Button(Menu menu) {
        JButton b = new JButton("");

        Action action = new MenuHandler(menu, b);
        b.setPreferredSize(new Dimension(0, 20));
        b.setText(action.getName());
        // Registered as a listener so clicking the button opens the menu.
        b.addActionListener(action);

        return b;
    }

    /**
     * Adding the button to the group means that selecting it deselects the other toggles in that
     * group.
     */
    public JToggleButton ToggleCommand(ButtonGroup group, String name, String command, ActionListener listener) {
        JToggleButton button = new JToggleButton(name);
        group.add(button);
        button.setActionCommand(command);
        button.addActionListener(listener);

        return button;
    }

    public LinkButton LinkButton(String text) {
        LinkButton b = new LinkButton(text);
        b.setPreferredSize(new Dimension(0, 20));
        b.setText(text);
        return b;
    }

    /**
     * Popup and PopupBorder both wrap the component in a new DefaultMenu.
     */
    public Menu<? extends Entity> Popup(JComponent component) {
        DefaultMenu<? extends Entity> menu = new DefaultMenu();
        menu.add(component);
        return menu;
    }

    public Menu<? extends Entity> PopupBorder(JComponent component) {
        DefaultMenu<? extends Entity> menu = new DefaultMenu();
        menu.add(component);
        return menu;
    }

    public LinkButton LinkButton(Action action) {
        LinkButton b = new LinkButton(action);
        b.setPreferredSize(new Dimension(0, 20));
        b.setText(action.getName());
        return b;
    }

    /**
     * Same wiring as Button(Menu), but rendered as a link.
     */
    public LinkButton LinkButton(Menu menu) {
        LinkButton b = new LinkButton("");

        Action action = new MenuHandler(menu, b);
        b.setPreferredSize(new Dimension(0, 20));
        b.setText(action.getName());
        b.addActionListener(action);

        return b;
    }

    /**
     * Uses the look-and-feel text field border and black text, so the menu link looks like a form
     * field.
     */
    public LinkButton FormLinkButton(Menu menu) {
        LinkButton b = new LinkButton("");

        Action action = new MenuHandler(menu, b);
        b.setPreferredSize(new Dimension(0, 20));
        b.setText(action.getName());
        b.addActionListener(action);
        b.setBorder(UIManager.getBorder("TextField.border"));
        b.setForeground(Color.BLACK);

        return b;
    }

    /**
     * Tree, SelectTree and ColumnTree all return a plain TreePanel; a subclass can override each
     * one separately.
     */
    public Tree Tree() {
        return new TreePanel();
    }

    public Tree SelectTree() {
        return new TreePanel();
    }

    public Tree ColumnTree() {
        return new TreePanel();
    }

    public JPanel Panel() {
        return new JPanel(new BorderLayout());
    }

    public JPanel GlassPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        // Transparent, so whatever is behind the panel shows through.
        panel.setOpaque(false);

        return panel;
    }

    public JPanel GlassPanel(LayoutManager layout) {
        JPanel panel = new JPanel(layout);
        panel.setOpaque(false);

        return panel;
    }

    public HtmlView Html() {
        return new HtmlView();
    }

    public JSplitPane HorizontalSplit(JComponent left, JComponent right) {
        return new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, right);
    }

    /**
     * The tree's own view becomes the left component.
     */
    public JSplitPane HorizontalSplit(Tree tree, JComponent right) {
        JComponent left = tree.getView();
        return new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, right);
    }

    public BarGraph BarGraph() {
        return new BarGraph();
    }

    public JComponent GraphPane(JComponent graph) {
        SmoothPanel panel = new SmoothPanel();

        panel.add(graph, BorderLayout.CENTER);
        // The padding takes the graph's background colour, so the 10-pixel margin blends in with
        // it.
        panel.setBackground(graph.getBackground());
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.setOpaque(true);

        JScrollPane scrollPane = new JScrollPane(panel);
        // Borderless, so the scroll pane adds no frame around the padded graph.
        scrollPane.setBorder(null);

        return scrollPane;
    }

    public ActionPanel ActionPanel() {
        return new ActionPanel();
    }

    public CalendarView Calendar() {
        return new CalendarView();
    }

    public CalculatorView Calculator() {
        return new CalculatorView();
    }

    public HeaderPanel Header() {
        return new HeaderPanel();
    }

    public JToolBar ToolBar() {
        JToolBar toolBar = new JToolBar();

        // Asks the look and feel for rollover buttons, and the toolbar cannot be dragged off.
        toolBar.putClientProperty("JToolBar.isRollover", Boolean.TRUE);
        toolBar.setFloatable(false);
        toolBar.setBorderPainted(true);
        toolBar.setOpaque(false);
        toolBar.setBorder(null);

        return toolBar;
    }

    public TitleBar TitleBar(String title) {
        return new TitleBar(title);
    }

    public VariablePane VariablePane() {
        return new VariablePane();
    }

    public JScrollPane VerticalScroll(JComponent component, boolean border) {
        // Horizontal scrolling is never offered, so the viewport limits the component's width; a
        // vertical bar appears only when the content is taller.
        JScrollPane scrollPane = new JScrollPane(component, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        // False removes the scroll pane's border; true keeps the look-and-feel default.
        if (border == false)
            scrollPane.setBorder(null);
        return scrollPane;
    }

    public JScrollPane VerticalScroll(Tree tree, boolean border) {
        // The tree's view is scrolled instead of the tree object itself.
        JComponent component = tree.getView();
        JScrollPane scrollPane = new JScrollPane(component, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        if (border == false)
            scrollPane.setBorder(null);

        return scrollPane;
    }

    public JLabel Logo(Icon icon) {
        return new JLabel(icon);
    }

}
