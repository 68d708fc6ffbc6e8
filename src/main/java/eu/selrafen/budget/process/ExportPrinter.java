package eu.selrafen.budget.process;

import com.ixvovo.ui.model.Money;
import com.ixvovo.ui.model.ValueReader;

import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.ExportModel;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;

/**
 * Base for export formats. The protected fields stay null until init runs, so callers must call
 * init before run.
 */
public abstract class ExportPrinter {

    /** The fields of one record, in the order record gives them; import reads the same. */
    static final String[] FIELDS = { "Date", "Amount", "Count", "Category", "Payee", "Account", "Notes" };
    static final String DATE_FORMAT = "yyyy-MM-dd";

    protected PrintWriter       out;
    protected ExportModel       exportModel;
    protected ValueReader<Expense> expenses;

    public abstract void run() throws Exception;

    /**
     * Only stores the references. Nothing here flushes or closes the writer.
     */
    public void init(PrintWriter out, ExportModel exportModel, ValueReader<Expense> expenses) {
        this.out = out;
        this.exportModel = exportModel;
        this.expenses = expenses;
    }

    /** CSV for the format "CSV" in any case, XML for anything else. */
    static boolean isCsv(String format) {
        return "CSV".equalsIgnoreCase(format == null ? "" : format.trim());
    }

    /** One expense as text, in the order of FIELDS; an income has a negative amount. */
    protected String[] record(Expense expense) {
        return new String[] {
            new SimpleDateFormat(DATE_FORMAT).format(expense.date()),
            new Money(expense.getStoreAmount()).toString(),
            "" + expense.count,
            expense.product == null ? "" : expense.product.getName(),
            expense.vendor == null ? "" : expense.vendor.getName(),
            expense.account == null ? "" : expense.account.getName(),
            expense.notes == null ? "" : expense.notes
        };
    }
}
