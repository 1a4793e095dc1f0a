package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.CellRendererPane;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * UI dialog displaying a print preview of a Pageable object. If the user hits
 * print, the dialog records the request and closes itself. If the user hits
 * close, the dialog simply closes itself.
 *
 */
public final class PrintPreviewDialog extends BaseDialog implements ValueListener, ActionListener {
    /**
     * Every entry must end in a single '%', because the zoom handler drops the last character and
     * parses the rest as a number. Index 1 ("75%") is the zoom shown whenever a new pageable is
     * set.
     */
    private static final String[] PERCENT_OPTIONS = new String[] {
        "50%", "75%", "100%", "150%", "200%", "400%"
    };

    private JButton nextButton;         // Next page button
    private int currentPage;            // Index of current page
    private Pageable pageable;          // Current pageable object
    private int pageCount;              // Number of pages in the document
    private JButton printButton;        // Print button
    private JButton prevButton;         // Previous page button
    private JButton closeButton;        // Close button
    private PrintPreviewPanel previewCanvas;    // The preview display
    private MappedLabelPanel pageLabel;             // "of y" label
    private SelectableComboPanel pageCombo;     // Page selection combo
    private SelectableComboPanel zoomCombo;     // Zoom level combo
    private boolean printed;                    // Print clicked?

    /**
     * Constructor.
     *
     * @param owner Dialog's parent window
     */
    public PrintPreviewDialog(Window owner) {
        // Passes print=false, so printButton stays null and isPrinted() can only return false for
        // this dialog.
        this(owner, false);
    }
    
    /**
     * Constructor.
     *
     * @param owner Dialog's parent window
     * @param print Show print button
     */
    public PrintPreviewDialog(Window owner, boolean print) {
        super(owner, ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "PREVIEW_TITLE"), true);

        // Create preview canvas container panel
        previewCanvas = new PrintPreviewPanel();
        JScrollPane scrollHolder = new JScrollPane(previewCanvas);

        getContentPane().add(scrollHolder, BorderLayout.CENTER);

        // Create page selection panel
        pageCombo = new SelectableComboPanel();
        pageCombo.setNameText(
            ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "PAGE")
        );
        pageLabel = new MappedLabelPanel();
        pageLabel.setNameText(
            ResourceUtil.getText("apps/uilabels/AdcPrinterProperties", "OF")
        );

        // Create zoom percent panel
        zoomCombo = new SelectableComboPanel();
        zoomCombo.setNameText("Zoom");

        // Set percent zoom options into zoom combo
        Vector options = ArrayUtil.toVector(PrintPreviewDialog.PERCENT_OPTIONS);
        zoomCombo.setOptions(null, options, options);

        pageCombo.setParentEditor(this);
        zoomCombo.setParentEditor(this);

        JPanel controlPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
        controlPanel.add(pageCombo.getNameLabel());
        controlPanel.add(pageCombo.getComponent());
        controlPanel.add(pageLabel.getNameLabel());
        controlPanel.add(pageLabel.getComponent());
        controlPanel.add(Box.createHorizontalStrut(20));
        controlPanel.add(zoomCombo.getNameLabel());
        controlPanel.add(zoomCombo.getComponent());

        // Create buttons panel
        ButtonGridPanel buttonPanel = new ButtonGridPanel(0, (byte) 0);

        if (print) {
            printButton = new JButton(ResourceUtil.getText(
                "apps/uilabels/AdcPrinterProperties", "PRINT_BUTTON"));
            printButton.addActionListener(this);
            buttonPanel.addButton(printButton);
        }

        prevButton = new JButton(ResourceUtil.getText(
            "apps/uilabels/AdcPrinterProperties", "PREV_BUTTON"));
        prevButton.addActionListener(this);
        // Starts disabled because setPageable always opens on page index 0.
        prevButton.setEnabled(false);
        buttonPanel.addButton(prevButton);

        nextButton = new JButton(ResourceUtil.getText(
            "apps/uilabels/AdcPrinterProperties", "NEXT_BUTTON"));
        nextButton.addActionListener(this);
        buttonPanel.addButton(nextButton);

        closeButton = new JButton(ResourceUtil.getText(
            "apps/uilabels/AdcPrinterProperties", "CLOSE_BUTTON"));
        closeButton.addActionListener(this);
        bindEscapeToClose(closeButton);
        buttonPanel.addButton(closeButton);

        // Add everything to the dialog
        JPanel bottomPanel = new JPanel(new BorderLayout());
        bottomPanel.add(controlPanel, BorderLayout.WEST);
        bottomPanel.add(buttonPanel, BorderLayout.EAST);
        bottomPanel.add(Box.createVerticalStrut(10), BorderLayout.NORTH);

        getContentPane().add(bottomPanel, BorderLayout.SOUTH);

        // pack() runs before centering so the dialog has its final size when it is positioned. It
        // also makes the dialog displayable, which createImage in countPages needs in order to
        // return an image.
        pack();

        WindowUtils.centerOnMainFrame(this);
    }

    /**
     * Returns a reference the renderer pane used by the preview canvas.
     *
     * @return The renderer pane reference
     */
    public final CellRendererPane getPreviewPane() {
        CellRendererPane crp = previewCanvas.rendererPane;
        return (crp);
    }

    /**
     * Returns TRUE if the print button was clicked during the lifecycle of
     * this dialog.
     *
     * @return Print clicked?
     */
    public final boolean isPrinted() {
        return (printed);
    }
    
    /**
     * Sets the pageable object from which to draw the preview and displays
     * the dialog.
     *
     * @param pageable Pageable object reference
     */
    public final void setPageable(Pageable pageable) {
        // All setup happens before setVisible(true), so the first page, the page list and the zoom
        // are in place when the dialog appears.
        this.pageable = pageable;

        pageCount = pageable.getNumberOfPages();

        // When the pageable reports an unknown count (-1), the pages are found by rendering them
        // off-screen.
        if (pageCount == Pageable.UNKNOWN_NUMBER_OF_PAGES) {
            pageCount = countPages();
        }

        // Rebuild the page-select combo options
        Vector pageOptions = new Vector();

        // Combo values are 1-based page numbers, while showPage takes a 0-based index. For
        // example, 3 pages gives options 1, 2 and 3.
        for (int i = 0; i < pageCount; i++) {
            pageOptions.add(new Integer(i + 1));
        }

        pageLabel.showValue(Integer.toString(pageCount));
        pageCombo.setOptions(null, pageOptions, pageOptions);

        showPage(0);

        zoomCombo.setSelectedValue(PERCENT_OPTIONS[1]);

        setVisible(true);
    }
    
    /**
     * Accept value change events used to trigger display page and zoom level
     * changes.
     *
     * @param editor Value editor that performed the change
     * @param value New value
     */
    @Override
    public final void accept(AbstractValueEditor editor, Object value) {
        if (editor == pageCombo) {
            // String.valueOf lets both Integer and String combo values parse. The 1-based value is
            // then shifted to a 0-based index.
            int newPage = Integer.parseInt(String.valueOf(value));

            showPage(newPage - 1);
        } else if (editor == zoomCombo) {
            // Collect the distinct page renderers and their formats
            //======================================================
            Vector pages = new Vector();
            Vector formats = new Vector();

            PageRenderer prevPage = null;

            // Consecutive indexes that return the same renderer instance collapse to one entry,
            // which keeps the format of that renderer's first page. Every printable must be a
            // PageRenderer or the cast fails.
            int lastPage = (pageable.getNumberOfPages() == Pageable.UNKNOWN_NUMBER_OF_PAGES)
                ? pageCount : pageable.getNumberOfPages();

            for (int i = 0; i < lastPage; i++) {
                PageRenderer page = (PageRenderer) pageable.getPrintable(i);
                PageFormat format = pageable.getPageFormat(i);

                // The comparison is by identity and only with the previous index, so a renderer
                // that reappears after a different one is added again.
                if (page != prevPage) {
                    prevPage = page;

                    pages.add(prevPage);
                    formats.add(format);
                }
            }

            String spercent = String.valueOf(value);
            // "150%" becomes "150", then 1.5. The whole page count is rebuilt below because it can
            // change with the scale.
            double percent = Double.parseDouble(spercent.substring(0, spercent.length() - 1));
            double scale = percent / 100;

            previewCanvas.scale = scale;
            previewCanvas.updateSize();

            // Count pages
            //============
            pageCount = 0;

            // From here on the dialog works on this Book, not on the pageable that was passed in.
            pageable = new Book();

            int numPages = pages.size();

            for (int i = 0; i < numPages; i++) {
                PageRenderer page = (PageRenderer) pages.get(i);

                // Set initial page index for page
                page.setPageIndex(pageCount);

                PageFormat format = (PageFormat) formats.get(i);
                // Returns how many pages this renderer fills at the new scale.
                Graphics2D pageGraphics = (Graphics2D) getGraphics();
                int rendererPages = page.paintPage(pageGraphics, scale);
                pageGraphics.dispose();

                pageCount += rendererPages;

                ((Book) pageable).append(page, format, rendererPages);
            }

            Vector pageVec = new Vector();

            for (int i = 0; i < pageCount; i++) {
                pageVec.add(new Integer(i + 1));
            }

            // Re-set the page-select combo options
            //=====================================
            Integer oldSelPage = (Integer) pageCombo.getValue();

            pageLabel.showValue(Integer.toString(pageCount));
            pageCombo.setOptions(null, pageVec, pageVec);

            // Select the page
            //================
            if (pageVec.contains(oldSelPage)) {
                pageCombo.setSelectedValue(oldSelPage);
            } else if (oldSelPage.intValue() > pageCount) {
                oldSelPage = (Integer) pageVec.lastElement();
                pageCombo.setSelectedValue(oldSelPage);
            }
            
            showPage(oldSelPage.intValue() - 1);
        }
    }

    /**
     * Event handler for action events.
     *
     * @param ae The action event
     */
    @Override
    public final void actionPerformed(ActionEvent ae) {
        Object source = ae.getSource();

        // The flag is set before dispose(), so isPrinted() reads true once the dialog has closed.
        if (source == printButton) {   // Print clicked
            printed = true;
            dispose();

            return;
        } else if (source == closeButton) {     // Close clicked
            dispose();

            return;
        } else if (source == nextButton) {      // Next Page clicked
            // showPage updates currentPage first. The combo is then synced to it, because option i
            // holds page i + 1.
            showPage(currentPage + 1);
            pageCombo.selectIndex(currentPage);

            return;
        } else if (source == prevButton) {      // Prev Page clicked
            showPage(currentPage - 1);
            pageCombo.selectIndex(currentPage);

            return;
        }
    }

    /**
     * Shows the passed page number in the preview container.
     *
     * @param page The page number to show
     */
    private void showPage(int page) {
        // With 0 or 1 page both navigation buttons stay disabled. Otherwise each end of the
        // document disables one direction.
        if (pageCount > 1) {
            if (page == 0) {            // First page
                prevButton.setEnabled(false);
                nextButton.setEnabled(true);
            } else if (page == pageCount - 1) {      // Last page
                prevButton.setEnabled(true);
                nextButton.setEnabled(false);
            } else {
                prevButton.setEnabled(true);
                nextButton.setEnabled(true);
            }
        } else {
            prevButton.setEnabled(false);
            nextButton.setEnabled(false);
        }

        // The canvas fields are all set before repaint(), so the paint sees one consistent page.
        currentPage = page;

        previewCanvas.pageIndex = page;
        previewCanvas.setPageFormat(pageable.getPageFormat(page));
        previewCanvas.printable = pageable.getPrintable(page);
        previewCanvas.repaint();
    }

    /**
     * Counts the pages of this print job by rendering them into an
     * off-screen image until a page does not exist or fails.
     *
     * @return The number of pages
     */
    private int countPages() {
        // Renders into an image the size of a default Paper (612 x 792 points). The count is the
        // index of the first page that reports NO_SUCH_PAGE or throws; for example, pages 0 to 2
        // existing gives 3.
        boolean finished = false;
        int pageIndex = 0;

        Paper dummy = new Paper();
        Image dummyImage = createImage(
                (int) dummy.getWidth(),
                (int) dummy.getHeight());
        Graphics g = dummyImage.getGraphics();

        while (!finished) {
            PageFormat format = pageable.getPageFormat(pageIndex);
            Printable pageCanvas = pageable.getPrintable(pageIndex);

            try {
                int retVal = pageCanvas.print(g, format, pageIndex);

                if (retVal == Printable.PAGE_EXISTS) {
                    pageIndex++;
                } else {
                    finished = true;
                }
            } catch (Exception e) {
                // An exception stops the count, and the pages before it still count.
                AppLogger.logError(e);

                finished = true;
            }
        }

        g.dispose();

        return (pageIndex);
    }
}
