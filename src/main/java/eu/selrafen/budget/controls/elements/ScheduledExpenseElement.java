/*
 * An empty panel whose constructor ignores the reminder it is given.
 */
package eu.selrafen.budget.controls.elements;

import eu.selrafen.budget.data.Reminder;

import javax.swing.JPanel;

public class ScheduledExpenseElement extends JPanel {
    public ScheduledExpenseElement(Reminder value) {
    }
}
