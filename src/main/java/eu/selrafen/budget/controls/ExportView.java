/*
 * Panel holding one button labelled "test", which default GridBagConstraints centre in the
 * available space.
 */
package eu.selrafen.budget.controls;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

public class ExportView extends JPanel {
    public ExportView() {
        super();
        setLayout(new GridBagLayout());
        GridBagConstraints ct = new GridBagConstraints();

        JButton button = new JButton("test");
        add(button, ct);
    }
}
