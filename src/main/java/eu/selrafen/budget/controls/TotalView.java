/*
 * Framed summary of period income, expenses and budgets plus the current balance, taken from a
 * TotalModel. The panel and every caption start hidden. setModel passes each amount to its own
 * setter, and any non-null amount makes the panel and that caption visible and writes the amount's
 * text. A null amount leaves the caption and the earlier text unchanged, and nothing here hides
 * them again.
 */
package eu.selrafen.budget.controls;

import com.ixvovo.ui.Utility;
import com.ixvovo.ui.controls.SmoothPanel;
import com.ixvovo.ui.model.InexactMoney;
import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.TreeDataSource;

import eu.selrafen.budget.data.TotalModel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

public class TotalView extends SmoothPanel {
    private static final Font FONT = Utility.getFont(Font.BOLD, 12);
    private static final Font SMALL_FONT = Utility.getFont(Font.BOLD, 10);
    private static final Color NUMBER_COLOR = new Color(0x5050C0);

    private JLabel income = new JLabel("");
    private JLabel expenses = new JLabel("");
    private JLabel budgets = new JLabel("");
    private JLabel balance = new JLabel("");

    private JLabel expensesLabel;
    private JLabel budgetsLabel;
    private JLabel incomeLabel;
    private JLabel balanceLabel;

    private TreeDataSource model;

    public TotalView() {
        // Eleven rows: four caption and amount pairs separated by three blank spacer labels.
        super(new GridLayout(11, 1, 2, 2));

        expenses.setForeground(NUMBER_COLOR);
        expenses.setFont(SMALL_FONT);
        budgets.setForeground(NUMBER_COLOR);
        budgets.setFont(SMALL_FONT);
        income.setForeground(NUMBER_COLOR);
        income.setFont(SMALL_FONT);
        balance.setForeground(NUMBER_COLOR);
        balance.setFont(SMALL_FONT);

        JLabel l1 = incomeLabel = new JLabel("Period Income");
        add(l1);
        l1.setFont(FONT);
        l1.setForeground(Color.DARK_GRAY);
        add(income);

        add(new JLabel(""));

        l1 = expensesLabel = new JLabel("Period Expenses");
        add(l1);
        l1.setFont(FONT);
        l1.setForeground(Color.DARK_GRAY);
        add(expenses);

        add(new JLabel(""));

        l1 = budgetsLabel = new JLabel("Period Budgets");
        add(l1);
        l1.setFont(FONT);
        l1.setForeground(Color.DARK_GRAY);
        add(budgets);

        add(new JLabel(""));

        l1 = balanceLabel = new JLabel("Current Balance");
        add(l1);
        l1.setFont(FONT);
        l1.setForeground(Color.DARK_GRAY);
        add(balance);

        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(new Color(0x6990B0), 2),
                        BorderFactory.createEmptyBorder(5, 5, 5, 5))));
        // Only the captions are hidden; the amount labels stay visible but empty until their
        // setters run.
        budgetsLabel.setVisible(false);
        expensesLabel.setVisible(false);
        incomeLabel.setVisible(false);
        balanceLabel.setVisible(false);

        setOpaque(false);
        setVisible(false);
    }

    private void setBudgets(InexactMoney value) {
        if (value == null) {
            return;
        }

        // The whole panel appears on the first non-null amount, so a model with every amount null
        // keeps it hidden.
        setVisible(true);
        budgetsLabel.setVisible(true);
        String v = value.toString();
        // A budget that is not exact gets a trailing plus, so an amount whose text is 120.00 shows
        // as 120.00+.
        if (!value.isExact()) {
            v = v + "+";
        }
        budgets.setText(v);
    }

    private void setExpenses(Money value) {
        if (value == null) {
            return;
        }

        setVisible(true);
        expensesLabel.setVisible(true);
        String v = value.toString();
        expenses.setText(v);
    }

    private void setIncomes(Money value) {
        if (value == null) {
            return;
        }

        setVisible(true);
        incomeLabel.setVisible(true);
        String v = value.toString();
        income.setText(v);
    }

    private void setBalance(Money value) {
        if (value == null) {
            return;
        }

        setVisible(true);
        balanceLabel.setVisible(true);
        String v = value.toString();
        balance.setText(v);
    }

    /**
     * value must not be null; its fields are read directly, and a null field skips only its own
     * row.
     */
    public void setModel(TotalModel value) {
        setBudgets(value.budget);
        setExpenses(value.expenses);
        setIncomes(value.income);
        setBalance(value.balance);
    }
}
