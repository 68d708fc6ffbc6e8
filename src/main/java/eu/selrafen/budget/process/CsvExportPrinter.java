package eu.selrafen.budget.process;

/**
 * Relies on init having set out, exportModel and expenses before run is called.
 */
public class CsvExportPrinter extends ExportPrinter {

    public void run() throws Exception {
    }

    private String quote(Object value) {
        return ("" + value);
    }
}
