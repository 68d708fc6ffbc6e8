/*
 * Draws a small framed legend as a five-row grid: the "Income" caption and its green swatch, an
 * empty spacer row, then the "Expenses" caption and its red-brown swatch.
 */
package eu.selrafen.budget.controls;

import com.ixvovo.ui.Utility;
import com.ixvovo.ui.controls.SmoothPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class LegendView extends SmoothPanel {
    private static final Font FONT = Utility.getFont(Font.BOLD, 12);
    private JLabel income = new JLabel("");
    private JLabel expenses = new JLabel("");

    public LegendView() {
        super(new GridLayout(5, 1, 2, 2));
        // The swatches are empty labels, so their background colour shows only because they are
        // made opaque below.
        income.setBackground(new Color(0x74AB3F));
        expenses.setBackground(new Color(0xAB5B3F));

        expenses.setMinimumSize(new Dimension(100, 4));
        expenses.setOpaque(true);
        income.setMinimumSize(new Dimension(100, 4));
        income.setOpaque(true);

        JLabel l1 = new JLabel("Income");
        add(l1);
        l1.setFont(FONT);
        l1.setForeground(Color.DARK_GRAY);
        add(income);

        add(new JLabel(""));
        l1 = new JLabel("Expenses");
        add(l1);
        l1.setFont(FONT);
        l1.setForeground(Color.DARK_GRAY);
        add(expenses);

        // From outside in: a 5-pixel gap, a 2-pixel blue line, then 5 more pixels of padding.
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(0x6990B0), 2),
                        BorderFactory.createEmptyBorder(5, 5, 5, 5))));

        setOpaque(false);
        setVisible(true);
    }
}
