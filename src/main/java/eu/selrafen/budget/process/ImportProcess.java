/*
 * Imports expenses: run picks the CSV or the XML reader from the model's format, and each reader
 * turns the file into string records whose fields follow ExportPrinter.FIELDS order. run then maps
 * each record onto a new Expense and passes it to the store's update. The whole file is read
 * before the store is touched, so a file that cannot be read adds nothing, but a bad value in a
 * later record throws after the earlier ones are stored.
 */
package eu.selrafen.budget.process;

import com.ixvovo.ui.model.Money;

import eu.selrafen.budget.data.AbstractTreeEntity;
import eu.selrafen.budget.data.Account;
import eu.selrafen.budget.data.Expense;
import eu.selrafen.budget.data.ImportModel;
import eu.selrafen.budget.data.Product;
import eu.selrafen.budget.data.Vendor;
import eu.selrafen.budget.store.IStore;
import eu.selrafen.budget.store.Store;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the records that an export wrote, in the model's format, and adds each as an expense or
 * income through the store. Category, payee and account are found by name, the root where none
 * matches.
 */
public class ImportProcess {

    private final ImportModel model;

    public ImportProcess(ImportModel model) {
        this.model = model;
    }

    /** Returns the number of records added. */
    public int run() throws Exception {
        List<String[]> records = ExportPrinter.isCsv(model.getFormat()) ? readCsv(model.getFile())
                : readXml(model.getFile());
        IStore store = Store.getInstance();
        SimpleDateFormat dates = new SimpleDateFormat(ExportPrinter.DATE_FORMAT);
        for (String[] record : records) {
            Expense expense = new Expense(dates.parse(record[0]));
            // A leading '-' on the amount text marks income; the text, sign included, is handed to
            // Money as it is.
            expense.setIncome(record[1].startsWith("-"));
            expense.setAmount(new Money(record[1]));
            expense.count = Integer.parseInt(record[2]);
            // Positions 3 to 5 hold the product, vendor and account names; a name with no match
            // falls back to that type's default root.
            expense.product = (Product) find(store.getDefault(Product.class), record[3]);
            expense.vendor = (Vendor) find(store.getDefault(Vendor.class), record[4]);
            expense.account = (Account) find(store.getDefault(Account.class), record[5]);
            expense.notes = record[6];
            store.update(expense);
        }
        return records.size();
    }

    private static AbstractTreeEntity find(AbstractTreeEntity<?> root, String name) {
        for (AbstractTreeEntity<?> item : root.asFlatList()) {
            // An exact, case-sensitive match; where names repeat, the first in flat-list order
            // wins.
            if (name.equals(item.getName())) {
                return item;
            }
        }
        return root;
    }

    private static List<String[]> readXml(File file) throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
                .getElementsByTagName("expense");
        List<String[]> records = new ArrayList<String[]>();
        for (int i = 0; i < nodes.getLength(); i++) {
            String[] record = new String[ExportPrinter.FIELDS.length];
            for (int f = 0; f < record.length; f++) {
                // Takes the first descendant element with each field's name; an expense lacking
                // one makes item(0) null and the call throws.
                record[f] = ((Element) nodes.item(i)).getElementsByTagName(ExportPrinter.FIELDS[f])
                        .item(0).getTextContent();
            }
            records.add(record);
        }
        return records;
    }

    /** Fields in double quotes may hold commas, line breaks and doubled quotes; the header is skipped. */
    private static List<String[]> readCsv(File file) throws Exception {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // The last record ends at a line break, whether or not the file has one.
        text = text.endsWith("\n") ? text : text + "\n";
        List<String[]> records = new ArrayList<String[]>();
        List<String> fields = new ArrayList<String>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        // Example: the line a,"b,""c""",d gives the three fields a, b,"c" and d.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Inside quotes a doubled quote adds one quote and skips the second; the bounds check
            // keeps a final quote from reading past the text.
            if (quoted && c == '"' && i + 1 < text.length() && text.charAt(i + 1) == '"') {
                field.append(c);
                i++;
            } else if (c == '"') {
                // Any other quote toggles quoting, wherever it sits in the field.
                quoted = !quoted;
            } else if (!quoted && c == ',') {
                fields.add(field.toString());
                field.setLength(0);
            } else if (!quoted && c == '\n') {
                fields.add(field.toString());
                field.setLength(0);
                records.add(fields.toArray(new String[0]));
                fields.clear();
            } else if (quoted || c != '\r') {
                field.append(c);
            }
        }
        // Drops the header row; an empty file becomes one empty record and so yields an empty
        // list.
        return records.subList(1, records.size());
    }
}
