/*
 * Starts the desktop budget application. main sets Swing options and the look and feel, builds
 * this Application subclass, installs the exit action, runs it and then closes the splash window.
 * The constructor shows the splash, parses the command line, initialises the store, and builds a
 * tiled header with one toggle button per main pane plus a help button. The toggle buttons share
 * one ButtonGroup so at most one is selected, and the Expenses button is preselected to match the
 * pane shown first.
 */
package eu.selrafen.budget;

import com.ixvovo.ui.Utility;
import com.ixvovo.ui.application.Action;
import com.ixvovo.ui.application.Actions;
import com.ixvovo.ui.application.Application;
import com.ixvovo.ui.application.SplashScreen;
import com.ixvovo.ui.controls.HeaderPanel;

import eu.selrafen.budget.actions.ExitAction;
import eu.selrafen.budget.actions.ShowAccountViewAction;
import eu.selrafen.budget.actions.ShowCalendarViewAction;
import eu.selrafen.budget.actions.ShowExpenseViewAction;
import eu.selrafen.budget.actions.ShowHelpAction;
import eu.selrafen.budget.actions.ShowProductViewAction;
import eu.selrafen.budget.actions.ShowShoppingListViewAction;
import eu.selrafen.budget.actions.ShowToolsViewAction;
import eu.selrafen.budget.actions.ShowVendorViewAction;
import eu.selrafen.budget.resources.Icons;
import eu.selrafen.budget.store.Store;
import eu.selrafen.budget.views.AccountPane;
import eu.selrafen.budget.views.CalendarPane;
import eu.selrafen.budget.views.ExpensePane;
import eu.selrafen.budget.views.ProductPane;
import eu.selrafen.budget.views.ShoppingListPane;
import eu.selrafen.budget.views.ToolsPane;
import eu.selrafen.budget.views.VendorPane;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

public class Main extends Application
{
    // member variables
    private SplashScreen splash = new SplashScreen(this.getFrame(), "splash");

    public Main(String[] args)
    {
        super("Piggy Budget v" + Configuration.VERSION);

        // show splash screen
        this.splash.splash();

        // read arguments
        this.parseArguments(args);

        // initialise store
        Store.init();

        // initialise header panel with background
        HeaderPanel header = new HeaderPanel()
        {
            {
                // Instance initialiser of the anonymous subclass; it runs once at construction and
                // drops the panel's border.
                this.setBorder(null);
            }

            @Override
            protected void paintComponent(Graphics graphics)
            {
                Graphics2D g = Utility.cast(graphics);

                int width = this.getWidth();
                int iw = Icons.HEADER_BG.getIconWidth();

                // Tiles HEADER_BG from the left in steps of its own width. With a width of 500 and
                // a 64-pixel icon, tiles go at x = 0, 64, …, 448, which is eight copies, and the
                // last one is cut off at the edge.
                for (int x = 0; x < width; x += iw)
                {
                    Icons.HEADER_BG.paintIcon(null, g, x, 0);
                }
            }
        };

        // install piggy logo
        header.setLogo(Icons.PIGGY);

        // initialise content pane with background
        this.setBackground(new Color(0xEBECEE));

        // initialise button group
        ButtonGroup bg = new ButtonGroup();

        // create buttons
        this.addButton(CalendarPane.class, Actions.get(ShowCalendarViewAction.class), Icons.CALENDAR_TOOLBAR,
                Icons.HIGHLIGHT_CALENDAR_TOOLBAR, Icons.PRESSED_CALENDAR_TOOLBAR, header, bg, "Calendar");
        // Only this button is preselected, matching showView(ExpensePane.class) at the end of the
        // constructor; because all seven share bg, selecting another one deselects it.
        this.addButton(ExpensePane.class, Actions.get(ShowExpenseViewAction.class), Icons.EXPENSE_TOOLBAR,
                Icons.HIGHLIGHT_EXPENSE_TOOLBAR, Icons.PRESSED_EXPENSE_TOOLBAR, header, bg, "Expenses").setSelected(true);
        this.addButton(AccountPane.class, Actions.get(ShowAccountViewAction.class), Icons.ACCOUNT_TOOLBAR,
                Icons.HIGHLIGHT_ACCOUNT_TOOLBAR, Icons.PRESSED_ACCOUNT_TOOLBAR, header, bg, "Accounts");
        this.addButton(ProductPane.class, Actions.get(ShowProductViewAction.class), Icons.PRODUCT_TOOLBAR,
                Icons.HIGHLIGHT_PRODUCT_TOOLBAR, Icons.PRESSED_PRODUCT_TOOLBAR, header, bg, "Categories");
        this.addButton(VendorPane.class, Actions.get(ShowVendorViewAction.class), Icons.VENDOR_TOOLBAR,
                Icons.HIGHLIGHT_VENDOR_TOOLBAR, Icons.PRESSED_VENDOR_TOOLBAR, header, bg, "Payees");
        this.addButton(ShoppingListPane.class, Actions.get(ShowShoppingListViewAction.class), Icons.SHOPPING_LIST_TOOLBAR,
                Icons.HIGHLIGHT_SHOPPING_LIST_TOOLBAR, Icons.PRESSED_SHOPPING_LIST_TOOLBAR, header, bg, "Shopping Lists");
        this.addButton(ToolsPane.class, Actions.get(ShowToolsViewAction.class), Icons.TOOLS_TOOLBAR,
                Icons.HIGHLIGHT_TOOLS_TOOLBAR, Icons.PRESSED_TOOLS_TOOLBAR, header, bg, "Tools");

        // create help button
        JButton helpButton = new JButton(Icons.HELP);
        // A plain JButton kept out of the group, so clicking it never changes which pane button is
        // selected, and it goes in through header.addButton, so no pane class is tied to it.
        helpButton.setToolTipText("Help");
        helpButton.setRolloverEnabled(true);
        helpButton.setRolloverIcon(Icons.HELP_HI);
        helpButton.setPressedIcon(Icons.HELP_HI);
        helpButton.setSelectedIcon(Icons.HELP);
        helpButton.setBorder(null);
        helpButton.setOpaque(false);
        helpButton.setContentAreaFilled(false);
        helpButton.setMargin(new Insets(2, 2, 2, 2));
        helpButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        helpButton.addActionListener(Actions.get(ShowHelpAction.class));
        header.addButton(helpButton);

        // declare header as top view of the frame
        this.setTopView(header);
        this.showView(ExpensePane.class);
    }

    /**
     * Builds a borderless, transparent toggle button whose selected icon equals its pressed icon,
     * so a selected button keeps the pressed look. It then wires the action, joins the shared
     * group, registers the button with the header under the pane class, and returns it so the
     * caller can preselect it.
     */
    private JToggleButton addButton(Class clazz, Action action, Icon icon, Icon highlight, Icon pressed,
            HeaderPanel header, ButtonGroup bg, String tooltip)
    {
        // create basic button
        JToggleButton button = new JToggleButton(icon);

        // set tooltip
        button.setToolTipText(tooltip);

        // enable rollover support
        button.setRolloverEnabled(true);
        button.setRolloverIcon(highlight);
        button.setPressedIcon(pressed);
        button.setSelectedIcon(pressed);

        // set transparent appearence
        button.setBorder(null);
        button.setOpaque(false);
        button.setContentAreaFilled(false);

        // adjust margin
        button.setMargin(new Insets(2, 2, 2, 2));

        // use hand cursor
        button.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        // set action
        button.addActionListener(action);

        // add button to the group
        bg.add(button);

        // add button to header
        header.addView(clazz, button);

        // done
        return button;
    }

    /**
     * The order matters: the antialiasing property and the UIManager defaults are set before the
     * look and feel is installed and before any component exists, and the exit action is set
     * before run().
     */
    public static void main(String[] args)
    {
        try
        {
            // set some props
            System.setProperty("swing.aatext", "true");
            // Turns on popup drop shadows in the JGoodies look and feel and removes the default
            // split pane border.
            UIManager.put("jgoodies.popupDropShadowEnabled", Boolean.TRUE);
            UIManager.put("SplitPane.border", null);

            // set look&feel
            UIManager.setLookAndFeel("com.jgoodies.looks.plastic.PlasticXPLookAndFeel");

            // create application
            Main main = new Main(args);
            // Registers the action that closes the store and then exits.
            main.setExitAction(Actions.get(ExitAction.class));

            // start application
            main.run();

            // hide splash
            main.splash.setVisible(false);
            // The splash stays visible until run() returns, and is then disposed to release its
            // window.
            main.splash.dispose();
        } catch (Exception ex)
        {
            // Any start-up failure, including a missing look and feel, is printed and ends the
            // program, so no splash is left open.
            ex.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Keys are matched ignoring case, and unknown keys are ignored. For "database" the value is
     * stored unchanged in the budget.Database system property; the constructor parses arguments
     * before it calls Store.init().
     */
    @Override
    protected void processArgument(String key, String value)
    {
        if ("database".equalsIgnoreCase(key))
        {
            System.setProperty("budget.Database", value);
        } else if ("help".equalsIgnoreCase(key))
        {
            // Help exits with status 1 without printing anything.
            System.exit(1);
        } else if ("version".equalsIgnoreCase(key))
        {
            // Prints two lines of version text, then exits with status 1, just as help does.
            System.out.println("PiggyBudget 1.0");
            System.out.println("Copyright (c) 2004 - 2009 Jane Doe. All rights reserved.");
            System.out.println("See http://software.example");
            System.exit(1);
        }
    }
}
