package eu.selrafen.budget.process;

import com.ixvovo.ui.model.ValueReader;

import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.ExportModel;

import java.io.PrintWriter;

/**
 * Base for export formats. The protected fields stay null until init runs, so callers must call
 * init before run.
 */
public abstract class ExportPrinter {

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
}
