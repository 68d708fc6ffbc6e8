/*
 * Header bar with a logo in the center and, on the east side, a toolbar holding a progress view
 * followed by whatever actions, components and view buttons are added later. Buttons added through
 * addView are remembered per view class. A listener registered in the constructor selects the
 * matching button whenever a ViewChangeEvent arrives, so the bar tracks the shown view. The add
 * methods return this so calls can be chained.
 */
package com.ixvovo.ui.controls;

import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.application.Action;
import com.ixvovo.ui.application.ApplicationListener;
import com.ixvovo.ui.application.ApplicationView;
import com.ixvovo.ui.application.Events;
import com.ixvovo.ui.application.event.ApplicationEvent;
import com.ixvovo.ui.application.event.ViewChangeEvent;
import com.ixvovo.ui.border.RaisedBorder;
import com.ixvovo.ui.progress.ProgressView;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class HeaderPanel extends SmoothPanel {
    private Icon logo;
    private JLabel logoPanel = new JLabel();
    private JPanel actionPanel = new SmoothPanel();
    private JToolBar actionBar;
    /**
     * A second addView with the same class replaces the map entry, but the earlier button stays on
     * the toolbar.
     */
    private Map<Class, AbstractButton> buttons = new HashMap<Class, AbstractButton>();

    public HeaderPanel() {
        super(new BorderLayout());
        setBorder(new RaisedBorder());
        add(logoPanel, BorderLayout.CENTER);

        add(actionPanel, BorderLayout.EAST);

        final UIFactory ui = UIFactory.getDefault();

        actionBar = ui.ToolBar();
        actionBar.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        actionPanel.add(actionBar, BorderLayout.SOUTH);
        // The toolbar lays items out in the order they are added, so the progress view comes
        // before every item added later.
        actionBar.add(new ProgressView());

        actionPanel.setOpaque(false);

        setBackground(new Color(187, 193, 243));

        // Select the button registered for the newly shown view
        Events.addListener(new ApplicationListener() {

            public void processEvent(ApplicationEvent ev) {
                if (ev instanceof ViewChangeEvent) {
                    AbstractButton button =
                            buttons.get(((ViewChangeEvent) ev).getViewClass());
                    // A view class with no registered button leaves the current selection as it
                    // is.
                    if (button != null) {
                        button.setSelected(true);
                    }
                }
            }

        });

    }

    public void setLogo(Icon logo) {
        // The icon is kept for getLogo and also shown by the label; a null icon clears the label's
        // image.
        this.logo = logo;
        logoPanel.setIcon(logo);
    }

    public Icon getLogo() {
        return logo;
    }

    public HeaderPanel addAction(Action action) {
        actionBar.add(action);
        return this;
    }

    public HeaderPanel addButton(JComponent item) {
        actionBar.add(item);
        return this;
    }

    public HeaderPanel addView(
            Class<? extends ApplicationView> clazz,
            AbstractButton item) {
        // The button is registered before it is added, so it can be selected by the next
        // ViewChangeEvent for that class.
        buttons.put(clazz, item);
        actionBar.add(item);
        return this;
    }
}
