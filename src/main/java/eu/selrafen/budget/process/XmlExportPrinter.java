/*
 * Writes the expenses as one XML document, with one expense element per record read until null.
 * Each field is wrapped in a tag named after its entry in FIELDS, in the order record gives.
 */
package eu.selrafen.budget.process;

import eu.selrafen.budget.data.Expense;

public class XmlExportPrinter extends ExportPrinter {

    public void run() throws Exception {
        out.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
        out.println("<expenses>");
        for (Expense expense = expenses.read(); expense != null; expense = expenses.read()) {
            String[] values = record(expense);
            out.print("  <expense>");
            for (int i = 0; i < FIELDS.length; i++) {
                out.print("<" + FIELDS[i] + ">" + quote(values[i]) + "</" + FIELDS[i] + ">");
            }
            out.println("</expense>");
        }
        out.println("</expenses>");
    }

    private String quote(Object value) {
        // Escapes &, < and > for text content. & is replaced first, or the entities added by the
        // later replacements would have their & escaped again.
        return ("" + value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
