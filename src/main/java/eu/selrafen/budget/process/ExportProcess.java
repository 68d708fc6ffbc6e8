package eu.selrafen.budget.process;

import com.ixvovo.ui.model.ValueReader;
import com.ixvovo.ui.util.ProcessWorker;

import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.ExportModel;
import eu.selrafen.budget.store.Store;

import java.io.File;
import java.io.PrintWriter;

public class ExportProcess extends ProcessWorker {

    private ExportModel model;
    private File        file;

    public ExportProcess(File file, ExportModel model) {
        this.file = file;
        this.model = model;
    }

    @Override
    protected Object run() {
        // The printer's fields stay null until init below fills them.
        ExportPrinter printer = ExportPrinter.isCsv(model.getFormat()) ? new CsvExportPrinter()
                : new XmlExportPrinter();
        try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
            ValueReader<Expense> expenses =
                    Store.getInstance().getExpenses(model.getPeriod());

            // Must come before printer.run(), which reads out, exportModel and expenses.
            printer.init(out, model, expenses);
            printer.run();
        } catch (Exception e) {
            // Exceptions from the query or the printer are printed here and not rethrown, so the
            // worker's result is null whether or not the export fails.
            e.printStackTrace();
        }
        return null;
    }
}
