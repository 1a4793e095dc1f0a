/*
 * Builds a printable Book for the project that is current when the printer is constructed,
 * appending one section after another as the options map selects them. Ladder tasks come first,
 * through RungPrinter, and only for projects of type 0. Tabular sections for I/O configuration,
 * the four tag lists and the data views follow, each through a TablePrinter. Every printer's page
 * offset is read from the book's page count just before it is appended, so the order of appends
 * fixes page numbering. The option keys read with a Boolean or Double cast must be present, or
 * unboxing throws.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

import java.awt.Graphics2D;
import java.awt.print.Book;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.CellRendererPane;

/**
 * Builds the printable book for the current project.
 */
public final class ProjectPrinter {

    /**
     * Keyed by StatusCodes constants; each value's type is fixed by the cast applied where it is
     * read.
     */
    private HashMap options;

    public AdcProject project;

    public PrintDisplaySettings settings;

    /**
     *
     * @param options
     * @param settings
     */
    public ProjectPrinter(HashMap options, PrintDisplaySettings settings) {
        // Read once here, so a project opened later is not seen by this printer.
        this.project = ProjectState.getProject();
        this.options = options;
        this.settings = settings;

    }

    /**
     * Assembles the book with all the prepared pages.
     *
     * @param g2d
     * @param crp
     * @return the book
     */
    public final Book buildBook(Graphics2D g2d, CellRendererPane crp) {
        Book book = new Book();

        // With no project, an empty book with zero pages is returned and no option is read.
        if (this.project == null) {
            return book;
        }

        // Task sections are built only for project type 0; any other type goes straight to the
        // tabular sections.
        if (this.project.getProjectType() == 0) {
            // The task selection may be an Integer, a String or a List; null or any other type
            // adds no task pages.
            Object tasks = this.options.get(StatusCodes.eight);

            Vector vTasks = null;

            if (tasks instanceof Integer) {
                // Only the StatusCodes.negTwo value selects all tasks; any other Integer prints
                // none. A clone is passed, so the project's own vector is not the one iterated.
                if (StatusCodes.negTwo.equals(tasks)) {
                    vTasks = (Vector) this.project.getTasks().clone();
                    this.appendTaskSections(g2d, book, vTasks, crp);
                }
            } else if (tasks instanceof String) {
                vTasks = new Vector<AdcTask>();
                // The found task is added as returned, with no check on the name.
                vTasks.add(this.project.findTask((String) tasks));
                this.appendTaskSections(g2d, book, vTasks, crp);
            } else if (tasks instanceof List) {
                Vector tasks2 = this.project.getTasks();
                vTasks = new Vector<AdcTask>();

                int taskNum;

                // Entries are 1-based task numbers: for [1, 3] the tasks at indexes 0 and 2 are
                // taken, and a number above the task count is skipped.
                for (Integer n : (List<Integer>) tasks) {
                    taskNum = n.intValue() - 1;
                    if (taskNum < tasks2.size()) {
                        vTasks.add(tasks2.get(taskNum));
                    }
                }
                this.appendTaskSections(g2d, book, vTasks, crp);
            }
        }

        Boolean obj = null;

        //Build the I/O Configuration information.
        if ((obj = (Boolean) this.options.get(StatusCodes.thirteen)).booleanValue()) {
            // Prints the I/O configuration only when its own flag is true.
            AdcPlc plcs = PlcManager.getPlc();
            String title = "I/O Configuration";
            Vector rows = SlotTableRow.collectSlots(plcs);
            String[] columns = SlotTableRow.getColumnLabels();
            Integer[] colWidths = SlotTableRow.getColumnWidths();
            Integer[] colMapping = null;

            this.appendSection(g2d, book, columns, rows, title,
                    colWidths, colMapping);
        }

        //Build the Tag List (I/O) information.
        if ((obj = (Boolean) this.options.get(StatusCodes.fourteen)).booleanValue()
                || ((Boolean) this.options.get(StatusCodes.three)).booleanValue()) {
            // This and the next three tag sections each print when their own flag is true or when
            // the shared StatusCodes.three flag is true; the own flag is unboxed first, so it must
            // be present even when the shared flag is set.
            Vector rows = IoTagColumns.getTagRows(this.project);

            Integer[] colWidths = IoTagColumns.getColumnWidths();
            Integer[] colMapping = null;
            String title = "Tag DB (I/O Tags)";
            String[] names = IoTagColumns.getColumnNames();

            //Add the tag data and text strings to the printing book.
            this.appendSection(g2d, book, names, rows, title,
                    colWidths, colMapping);
        }

        //Build the Tag List (Internal) information.
        if ((obj = (Boolean) this.options.get(StatusCodes.fifteen)).booleanValue()
                || ((Boolean) this.options.get(StatusCodes.three)).booleanValue()) {
            Vector rows = TagColumnSet.loadTagRows(this.project);
            Integer[] colWidths = TagColumnSet.columnWidths();
            Integer[] colMapping = null;
            String title = "Tag DB (Internal Tags)";
            String[] names = TagColumnSet.columnNames();

            //Add the tag data and text strings to the printing book.
            this.appendSection(g2d, book, names, rows, title,
                    colWidths, colMapping);
        }

        // Build the Array Tag List information.
        if ((obj = (Boolean) this.options.get(StatusCodes.sixteen)).booleanValue()
                || ((Boolean) this.options.get(StatusCodes.three)).booleanValue()) {
            Vector rows = ArrayTagColumns.buildRows(this.project);
            Integer[] colWidths = ArrayTagColumns.getColumnWidths();
            // The only section passing a non-null column mapping, taken from the array columns'
            // special indexes.
            Integer[] colMapping = ArrayTagColumns.getSpecialColumnIndexes();
            String title = "Tag DB (Array Tags)";
            String[] names = ArrayTagColumns.getColumnNames();

            //Add the tag data and text strings to the printing book.
            this.appendSection(g2d, book, names, rows, title,
                    colWidths, colMapping);
        }

        //Build the Tag List (System) information.
        if ((obj = (Boolean) this.options.get(StatusCodes.seventeen)).booleanValue()
                || ((Boolean) this.options.get(StatusCodes.three)).booleanValue()) {
            Vector rows = SystemTagColumns.getTagRows(this.project);
            Integer[] colWidths = SystemTagColumns.getColumnWidths();
            Integer[] colMapping = null;
            String title = "Tag DB (System Tags)";
            String[] names = SystemTagColumns.getColumnNames();

            //Add the tag data and text strings to the printing book.
            this.appendSection(g2d, book, names, rows, title,
                    colWidths, colMapping);
        }

        // Build the Data View information.
        if ((obj = (Boolean) this.options.get(StatusCodes.eighteen)).booleanValue()) {
            // Overwritten for every sheet; each data view gets its own section and title.
            String title = "";

            //check for multi data view and legend title
            if (SystemSettings.isInDev()) {
                // Called before the static getters below; the returned instance is not kept.
                DataView2Panel.getInstance();
                List legNames = DataView2Panel.getLegendNames();

                // Pairs each panel with the legend name at the same position, so the name list
                // must be at least as long as the panel list.
                int sheetCount = 0;
                for (DataViewEditPanel dvep : (List<DataViewEditPanel>) DataView2Panel.getSeriesList()) {
                    Vector rows = DataViewPrintRow.fromDataViewRows(dvep);
                    Integer[] colWidths = DataViewPrintRow.getColumnWidths();
                    Integer[] colMapping = null;
                    String[] names = DataViewPrintRow.getColumnNames();
                    title = "Data View (" + (String) legNames.get(sheetCount++) + ")";

                    //Add the tag data and text strings to the printing book.
                    this.appendSection(g2d, book, names, rows, title,
                            colWidths, colMapping);
                }
            } else {
                ConnectButton.getInstance();
                List legNames = ConnectButton.getNames();
                
                int sheetCount = 0;
                for (DataViewPanel dvp : (List<DataViewPanel>) ConnectButton.getItems()) {
                    Vector rows = DataViewPrintRow.fromTable(dvp);
                    Integer[] colWidths = DataViewPrintRow.getColumnWidths();
                    Integer[] colMapping = null;
                    String[] names = DataViewPrintRow.getColumnNames();
                    title = "Data View (" + (String) legNames.get(sheetCount++) + ")";

                    //Add the tag data and text strings to the printing book.
                    this.appendSection(g2d, book, names, rows, title,
                            colWidths, colMapping);
                }
            }

        }
        return book;
    }

    /**
     * Adds one table section: it wraps the column names and rows in a HeaderRenderedTable,
     * configures a TablePrinter with a header, an optional footer, a page offset and a scale, then
     * appends that printer to the book for as many pages as its paint call reports.
     */
    private void appendSection(Graphics2D g2d,
            Book book,
            String[] names,
            Vector rows,
            String title,
            Integer[] colWidths,
            Integer[] colMapping) {
        // Table holding the section's columns and rows
        Vector columns = ArrayUtil.toVector(names);

        HeaderRenderedTable table =
                new HeaderRenderedTable(this, columns, rows);

        // Create a printer for this table
        TablePrinter printer =
                new TablePrinter(table,
                colWidths,
                colMapping, this.settings);

        // For example the header reads "Tag DB (I/O Tags)", five spaces, the PROJECT_NAME label, a
        // space, then the project's file name.
        StringBuffer binder = new StringBuffer();
        binder.append(title + "     ");

        binder.append(ResourceUtil.getText(
                "apps/uilabels/AdcPrinterProperties", "PROJECT_NAME"));
        binder.append(" ");
        binder.append(this.project.getFileName());
        String header = binder.toString();

        printer.header = header;
        Object footObj = null;

        // The footer is set only when the option exists, and any object is turned into text with
        // String.valueOf.
        if ((footObj = this.options.get(StatusCodes.ten)) != null) {
            String footer = String.valueOf(footObj);
            printer.footer = footer;
        }

        // The offset is the number of pages already in the book, so this section's page numbers
        // continue from the previous ones.
        printer.pageOffset = book.getNumberOfPages();
        // The scale from the options is replaced by the printer's fit scale when the
        // StatusCodes.seven flag is true.
        printer.scale = ((Double) this.options.get(
                StatusCodes.nineteen)).doubleValue();

        if (((Boolean) this.options.get(StatusCodes.seven)).booleanValue()) {
            printer.scale = printer.getFitScale(g2d);
        }

        // The returned count is taken as the number of pages this printer contributes.
        int pages =
                printer.paintPage(g2d, 1.0);

        // Book.append registers this one Printable for that many consecutive pages in the shared
        // page format.
        book.append(printer, this.settings._pageFormat, pages);
    }

    /**
     * Prints the given tasks in two passes. The first pass builds a RungPrinter per task, with
     * header and footer, and when fit-to-page is on keeps the smallest measured height scale, for
     * example 0.6 out of 0.8 and 0.6. Only after every task is measured can that single scale be
     * stored in the shared settings, so the second pass then sets offsets and appends each
     * printer.
     */
    private void appendTaskSections(Graphics2D g2d,
            Book book,
            Vector pages,
            CellRendererPane crp) {
        // The first measurement replaces the option's scale instead of being compared with it, so
        // the configured value never caps the fitted result.
        boolean first = true;
        double fitScale =
                ((Double) this.options.get(StatusCodes.nineteen)).doubleValue();
        boolean fitScaleOn =
                ((Boolean) this.options.get(StatusCodes.seven)).booleanValue();
        Vector toDraw = new Vector<RungPrinter>();

        for (AdcTask task : (Vector<AdcTask>) pages) {
            RungPrinter rprinter = new RungPrinter(task, this.settings, crp);
            StringBuffer binder = new StringBuffer();
            binder.append("Task: " + task.getTaskName());
            binder.append("     ");

            binder.append(ResourceUtil.getText(
                    "apps/uilabels/AdcPrinterProperties", "PROJECT_NAME"));
            binder.append(" ");
            binder.append(this.project.getFileName());
            String header = binder.toString();
            rprinter.headerText = header;
            Object footObj = null;

            if ((footObj = this.options.get(StatusCodes.ten)) != null) {
                String footer = String.valueOf(footObj);
                rprinter.footerText = footer;
            }

            // smallest fit scale over all tasks
            if (fitScaleOn) {
                if (first) {
                    fitScale = rprinter.measureHeight(g2d);
                    first = false;
                } else {
                    fitScale = Math.min(fitScale, rprinter.measureHeight(g2d));

                }
            }

            toDraw.add(rprinter);
        }

        // Written whether or not fitting is on; with fitting off, or with no tasks, this stays the
        // configured scale. The same settings object is later handed to every TablePrinter.
        this.settings.scale = fitScale;
        int pages1;

        for (RungPrinter rp : (Vector<RungPrinter>) toDraw) {

            // Set just before appending, so each task starts after the pages of the task before
            // it.
            rp.pageOffset = book.getNumberOfPages();
            pages1 = rp.paintPage(g2d, 1.0);

            book.append(rp, this.settings._pageFormat, pages1);
        }
    }
}
