/*
 * Period selector with a bold label showing the model's period in the center and, on the east, a
 * toolbar with day, week, month and year toggles plus previous and next arrows. A single handler
 * turns the buttons' action commands into model calls. The same handler listens to the model so
 * the selected toggle follows the model's mode. The toggles share a ButtonGroup, so at most one is
 * selected at a time.
 */
package com.ixvovo.ui.controls;

import com.ixvovo.ui.UIFactory;
import com.ixvovo.ui.Utility;
import com.ixvovo.ui.model.PeriodType;
import com.ixvovo.ui.resources.Icons;
import com.ixvovo.ui.resources.Resources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PeriodView extends SmoothPanel {
    private static final Font BUTTON_FONT = Utility.getFont(Font.BOLD, 11);
    private JLabel label;
    /**
     * The order is day, week, month, year; the year-only hiding in init depends on year being
     * last.
     */
    private JToggleButton toggleButtons[] = new JToggleButton[4];
    private PeriodViewModel model;
    /**
     * Created when the field is initialized, before the constructors call init, so it exists when
     * the buttons are wired to it.
     */
    private EventHandler handler = new EventHandler();

    public PeriodView() {
        model = new PeriodViewModel();
        // The no-argument constructor builds its own model; the others use the caller's model,
        // which must not be null.
        init(null);
    }

    public PeriodView(PeriodViewModel model) {
        this.model = model;
        init(null);
    }

    public PeriodView(PeriodViewModel model, PeriodType type) {
        this.model = model;
        init(type);
    }

    private void init(PeriodType type) {
        final UIFactory ui = UIFactory.getDefault();
        final JToolBar toolbar = ui.ToolBar();

        add(toolbar, BorderLayout.EAST);
        toolbar.setOpaque(false);
        setOpaque(false);
        ButtonGroup group = new ButtonGroup();
        toolbar.add(toggleButtons[0] =
                ui.ToggleCommand(group, "Day", "day", handler));
        toolbar.add(toggleButtons[1] =
                ui.ToggleCommand(group, "Week ", "week", handler));
        toolbar.add(toggleButtons[2] =
                ui.ToggleCommand(group, "Month", "month", handler));
        toolbar.add(toggleButtons[3] =
                ui.ToggleCommand(group, "Year", "year", handler));
        toolbar.add(ui.ButtonCommand(Icons.LEFT_ARROW, "<", handler));
        toolbar.add(ui.ButtonCommand(Icons.RIGHT_ARROW, ">", handler));

        // The label is set once from the model here; stateChanged does not update it, so later
        // text changes come only through setText.
        label = new JLabel(model.getPeriod().toString());
        label.setFont(Resources.BOLD_LARGE_FONT);
        label.setForeground(new Color(0x464D33));
        add(label, BorderLayout.CENTER);
        model.addListener(handler);
        // Called directly with a null event to select the toggle for the model's starting mode;
        // stateChanged never reads the event.
        handler.stateChanged(null);
        // Year view: only the year toggle stays visible
        if (type == PeriodType.YEAR) {
            // The bound length - 1 hides indices 0 to 2 and leaves only the year toggle.
            for (int i = 0; i < toggleButtons.length - 1; i++) {
                toggleButtons[i].setVisible(false);
            }
        }
        for (int i = 0; i < toggleButtons.length; i++) {
            toggleButtons[i].setFont(BUTTON_FONT);
            toggleButtons[i].setForeground(Color.DARK_GRAY);
        }

    }

    public void setEnableButtons(boolean flag) {
        for (int i = 0; i < toggleButtons.length; i++) {
            // All four toggles are affected, so passing true after a YEAR setup makes the hidden
            // day, week and month toggles visible again.
            toggleButtons[i].setVisible(flag);
        }
    }

    public void setText(String text) {
        label.setText(text);
    }

    private class EventHandler implements ChangeListener, ActionListener {

        public void actionPerformed(ActionEvent ev) {
            String key = ev.getActionCommand();
            // The arrow commands step the period, the four names change the mode, and any other
            // command is ignored.
            if ("<".equals(key)) {
                model.previous();
            } else if (">".equals(key)) {
                model.next();
            } else if ("day".equals(key)) {
                model.setMode(PeriodViewModel.MODE_DAY);
            } else if ("week".equals(key)) {
                model.setMode(PeriodViewModel.MODE_WEEK);
            } else if ("month".equals(key)) {
                model.setMode(PeriodViewModel.MODE_MONTH);
            } else if ("year".equals(key)) {
                model.setMode(PeriodViewModel.MODE_YEAR);
            }
        }

        public void stateChanged(ChangeEvent ev) {
            for (JToggleButton button : toggleButtons) {
                // Each toggle is asked to be selected only when its command equals the mode's
                // command; a mode reporting the command day targets only toggleButtons[0].
                button.setSelected(button.getActionCommand().equals(model.getMode().getCommand()));
            }
        }
    }
}
