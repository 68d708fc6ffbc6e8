/*
 * Writes a header row of the field names and then one CSV row per expense until the reader returns
 * null. Every value is quoted, and each row ends with CRLF.
 */
package eu.selrafen.budget.process;

import eu.selrafen.budget.data.Expense;

public class CsvExportPrinter extends ExportPrinter {

    public void run() throws Exception {
        println(FIELDS);
        for (Expense expense = expenses.read(); expense != null; expense = expenses.read()) {
            println(record(expense));
        }
    }

    private void println(String[] values) {
        for (int i = 0; i < values.length; i++) {
            // A comma goes before every value except the first, so rows never end with a
            // separator.
            out.print(i == 0 ? "" : ",");
            out.print(quote(values[i]));
        }
        out.print("\r\n");
    }

    /** Every field in double quotes, a quote inside doubled. */
    private String quote(Object value) {
        return "\"" + ("" + value).replace("\"", "\"\"") + "\"";
    }
}
