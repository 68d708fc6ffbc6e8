/*
 * Shows one day's calendar items as a list of elements and turns gestures on the panel into
 * calendar actions. setModel stores the day model and rebuilds the list from its items. A double
 * click opens the calendar pane's reminder editor on a new Reminder. A value dropped on the panel
 * is passed on, with the model's date, to the single registered drop listener.
 */
package eu.selrafen.budget.controls;

import com.ixvovo.ui.Utility;
import com.ixvovo.ui.event.DropEvent;
import com.ixvovo.ui.event.DropListener;
import com.ixvovo.ui.model.calendar.CalendarItem;
import com.ixvovo.ui.model.calendar.DayScheduleModel;
import com.ixvovo.ui.util.DropHandler;

import eu.selrafen.budget.Main;
import eu.selrafen.budget.controls.elements.DayItemElement;
import eu.selrafen.budget.data.Reminder;
import eu.selrafen.budget.views.CalendarPane;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DayView extends JPanel {
    private DayScheduleModel model;

    /**
     * Each CalendarItem becomes a DayItemElement, told whether the model has no date; other values
     * give null. This reads model, so it works only after setModel has assigned it.
     */
    private NewsView view = new NewsView() {
        {
            setEndingSeparator(true);
        }

        protected JComponent createElement(Object val) {
            if (val instanceof CalendarItem) {
                return new DayItemElement((CalendarItem) val, DayView.this.model.getDate() == null);
            }
            return null;
        }
    };

    private DropListener listener;

    public DayView() {
        setLayout(new BorderLayout());
        setOpaque(false);

        view.setBorder(null);
        view.setOpaque(false);
        add(view, BorderLayout.CENTER);

        addMouseListener(new MouseListener() {
            // Set while the pointer is over the panel, so a release after dragging out of it is
            // ignored.
            private boolean inside = false;

            public void mouseClicked(MouseEvent ev) {
            }

            public void mouseEntered(MouseEvent ev) {
                inside = true;
            }

            public void mouseExited(MouseEvent ev) {
                inside = false;
            }

            public void mousePressed(MouseEvent ev) {
            }

            public void mouseReleased(MouseEvent ev) {
                if (!inside) {
                    return;
                }
                if (Utility.isPopupTrigger(ev)) {
                    return;
                }
                // Any release from a click count above one that is not a popup trigger hands a
                // new, empty Reminder to the editor.
                if (ev.getClickCount() > 1) {

                    final Reminder reminder = new Reminder();
                    Main.getApplication().getView(CalendarPane.class).editReminder(reminder);
                }
            }
        });

        new DropHandler(this, new DropListener() {
            public void valueDropped(DropEvent ev) {
                if (listener != null) {
                    // Drops are ignored while no listener is set, and model must be set before a
                    // drop is forwarded.
                    listener.valueDropped(new DropEvent(ev.value, model.getDate()));
                }
            }
        });
    }

    /**
     * model is assigned before the list is rebuilt because createElement reads it; value must not
     * be null.
     */
    public void setModel(DayScheduleModel value) {
        model = value;
        view.setModel(value.getItems());
    }

    public void setModel(String text, DayScheduleModel value) {
        model = value;
        view.setModel(value.getItems());
    }

    /**
     * Only one listener is kept: each call replaces the last, and null stops drops from being
     * forwarded.
     */
    public void addDropListener(DropListener value) {
        listener = value;
    }

    public DayScheduleModel getModel() {
        return model;
    }
}
