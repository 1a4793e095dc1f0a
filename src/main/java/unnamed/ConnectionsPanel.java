/*
 * Shows saved PAC connections in a sortable, multi-select table and drives their refresh. The
 * constructor builds the buttons and layout, swaps a header-only table model for the shared
 * UserLinkTableModel, and then installs the sorter, renderer, selection listener and column
 * widths. refreshConnections clears the model, disables the PAC buttons and starts background
 * threads: one for local links, one per saved link and one per addressed IPv4 interface, each
 * registered on the progress timer first. updateLinkFromScan copies a scan result into a saved
 * link. It then recomputes the buttons through updateButtonStates when that link is selected and
 * removes the link from the progress timer.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

/**
 * Panel for browsing, adding and deleting saved PAC connections.
 */
public final class ConnectionsPanel extends JPanel {

    /**
     * Shared model obtained from UserLinkTableModel.getInstance in the constructor. It holds the
     * saved links that refreshConnections walks, and the row numbers from getSelectedModelRows
     * index into it.
     */
    UserLinkTableModel connectionModel;
    ConnectCallback controller;
    /**
     * Progress timer for a refresh. refreshConnections registers progress stages and links on it
     * before starting it, and updateLinkFromScan removes each link once its scan result has been
     * applied.
     */
    ProgressTimer connectionRefresher = new ProgressTimer(this);
    /**
     * Handed to the progress timer as the first refresh stage, just before the local-link thread
     * starts.
     */
    UsbPortListCommand pendingLinks = new UsbPortListCommand();
    /**
     * Scanner that updateLinkFromScan searches with PlcConfigIo.findLink. Its running state
     * decides whether a scan result is applied at all, and it is also the second progress stage of
     * a refresh.
     */
    ProjectLinkScanner project = new ProjectLinkScanner();
    JButton refreshButton;
    JLabel doneLabel;
    private JButton changeIpButton;
    JButton closeButton;
    JButton connectButton;
    EditableTable connectionTable;
    private JButton exportButton;
    private JButton helpButton;
    private JButton importButton;
    private JButton addButton;
    private JButton deleteButton;
    private JLabel noteLabel;
    private JScrollPane tableScrollPane;
    private JButton startBlinkButton;
    private JButton stopBlinkButton;

    /**
     * Creates a new ConnectionsPanel for browsing saved connections.
     */

    public ConnectionsPanel(ConnectCallback controller)
    {
        this.refreshButton = new JButton();
        this.tableScrollPane = new JScrollPane();
        this.connectionTable = new EditableTable();
        this.addButton = new JButton();
        this.deleteButton = new JButton();
        this.startBlinkButton = new JButton();
        WindowUtils.enableOnChange(this.startBlinkButton);
        this.changeIpButton = new JButton();
        WindowUtils.enableOnChange(this.changeIpButton);
        this.connectButton = new JButton();
        this.closeButton = new JButton();
        this.helpButton = new JButton();
        this.noteLabel = new JLabel();
        this.stopBlinkButton = new JButton();
        WindowUtils.enableOnChange(this.stopBlinkButton);
        this.exportButton = new JButton();
        this.exportButton.addActionListener(new ActionDispatchListener(this));
        this.importButton = new JButton();
        this.importButton.addActionListener(new ConnectLinksListener(this));
        this.doneLabel = new JLabel();

        this.refreshButton.setText("Refresh");
        this.refreshButton.addActionListener(new ConnectionsRefreshListener(this));

        this.connectionTable.setAutoCreateRowSorter(true);
        // This first model has no rows and only supplies the seven column headers. The constructor
        // later copies these columns into the shared model and replaces this one with it.
        this.connectionTable.setModel(new ConnectionsPanelTableModel(this, new Object [][] {

            },
            new String [] {
                "<html>Connection<br>Type</html>", "<html>Device<br>Part #<html>", "MAC ID", "<html>User Assigned<br>PAC Name</html>", "IP Address", "PAC Source", "<html>PAC<br>Connection</html>"
            }
        ));

        this.connectionTable.addMouseListener(new DoubleClickListener(this));


        this.tableScrollPane.setViewportView(this.connectionTable);

        this.addButton.setText("Add Connection");
        this.addButton.addActionListener(new AddConnectionListener(this));

        this.deleteButton.setText("Delete Connections");
        this.deleteButton.addActionListener(new DeleteConnectionsListener(this));

        this.startBlinkButton.setText("<html>Start Blinking<br>CPU Display</html>");
        this.startBlinkButton.addActionListener(new StartBlinkListener(this));

        this.changeIpButton.setText("<html>Change PAC<br>IP / Name</html>");
        this.changeIpButton.addActionListener(new ChangeIpListener(this));

        this.connectButton.setText("Connect");
        this.connectButton.addActionListener(new ProjectLinkEditAction(this));

        this.closeButton.setText("Close");
        this.closeButton.addActionListener(new CloseActionListener(this));

        this.helpButton.setText("Help");
        this.helpButton.addActionListener(new ChoosePacListener(this));

        this.noteLabel.setText("* in the PAC Source column indicates a connection through a non-CPU module");

        this.stopBlinkButton.setText("<html>Stop Blinking<br>CPU Display</html>");
        this.stopBlinkButton.addActionListener(new StopBlinkListener(this));


        this.exportButton.setText("Export Connections");

        this.importButton.setText("Import Connections");

        this.doneLabel.setText("Done");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);

        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
            .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(this.tableScrollPane, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(layout.createParallelGroup(GroupLayout.LEADING)
                            .add(this.exportButton)
                            .add(this.importButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                            .add(this.changeIpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(this.stopBlinkButton, GroupLayout.DEFAULT_SIZE, 127, Short.MAX_VALUE)
                            .add(this.startBlinkButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .add(this.deleteButton)
                            .add(GroupLayout.TRAILING, this.addButton))
                        )
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(this.connectButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(this.closeButton)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(this.helpButton))
                    .add(this.noteLabel)
                    .add(layout.createSequentialGroup()
                        .add(this.refreshButton, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.UNRELATED)
                        .add(this.doneLabel)))
                .addContainerGap())
        );
        // Gives the three bottom buttons one common width and the seven side buttons another, so
        // each group lines up regardless of label length.
        layout.linkSize(new Component[] {this.closeButton, this.connectButton, this.helpButton}, GroupLayout.HORIZONTAL);
        layout.linkSize(new Component[] {this.changeIpButton, this.exportButton, this.importButton, this.addButton, this.deleteButton, this.startBlinkButton, this.stopBlinkButton}, GroupLayout.HORIZONTAL);

        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.BASELINE)
                    .add(this.refreshButton)
                    .add(this.doneLabel))
            .addPreferredGap(LayoutStyle.RELATED)
            .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                    .add(this.tableScrollPane, GroupLayout.DEFAULT_SIZE, 310, Short.MAX_VALUE)
                    .add(11, 11, 11)
                    .add(this.noteLabel))
                .add(layout.createSequentialGroup()
                    .add(this.addButton)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(this.deleteButton)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(this.importButton)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(this.exportButton)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(this.startBlinkButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(this.stopBlinkButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.RELATED)
                    .add(this.changeIpButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                )
            )
            .addPreferredGap(LayoutStyle.RELATED)
            .add(layout.createParallelGroup(GroupLayout.BASELINE)
                .add(this.connectButton)
                .add(this.helpButton)
                .add(this.closeButton))
            .addContainerGap())
        );

        this.controller = controller;

        HelpManager.setToolTip(this.helpButton, "BROWSE_PLC");

        // Set up table
        this.connectionModel = UserLinkTableModel.getInstance();
        // The columns are copied before setModel, so the shared model already has the seven
        // headers when the table rebuilds its columns from the new model.
        this.connectionModel.setColumnsFrom((DefaultTableModel)this.connectionTable.getModel());
        this.connectionTable.setModel(this.connectionModel);

        // Set up table sort mechanism
        ComparatorRowSorter sorter = new ComparatorRowSorter(this.connectionModel);
        // The sorter is built on the shared model after the swap. Column 4, IP Address, sorts with
        // ColonSeparatedComparator instead of the default ordering.
        sorter.setComparator(4, new ColonSeparatedComparator(this));
        // Because a sorter is installed, view row indexes can differ from model indexes. That is
        // why the selection helpers below convert before anything indexes the model.
        this.connectionTable.setRowSorter(sorter);

        // Turn off read-only background painting.
        this.connectionTable.paintReadOnlyBackground = false;

        // Apply custom cell renderer
        this.connectionTable.setDefaultRenderer(String.class, new LinkTableCellRenderer(this));

        // Set table selection mode
        this.connectionTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Multiple selection means the rows handed to updateButtonStates can have any length, but
        // only a single selected row can enable buttons.
        this.connectionTable.getSelectionModel().addListSelectionListener(new LinkSelectionListener(this));

        // Lock column reorder and set header height
        JTableHeader header = this.connectionTable.getTableHeader();
        header.setReorderingAllowed(false);
        // A 40-pixel header leaves room for the two-line HTML column titles.
        header.setPreferredSize(new Dimension(0, 40));
        // The table's preferred width is read once, before any column is resized, and then divided
        // among the seven columns.
        int tableWidth = this.connectionTable.getPreferredSize().width;

        // Set up column widths
        TableColumnModel cols = this.connectionTable.getColumnModel();
        // The seven fractions add up to 1.0, and each product is truncated to an int. With a
        // 1000-pixel width, the columns get about 100, 100, 150, 200, 190, 150 and 110 pixels.
        cols.getColumn(0).setPreferredWidth((int)(tableWidth * 0.1f));
        cols.getColumn(1).setPreferredWidth((int)(tableWidth * 0.1f));
        cols.getColumn(2).setPreferredWidth((int)(tableWidth * 0.15f));
        cols.getColumn(3).setPreferredWidth((int)(tableWidth * 0.2f));
        cols.getColumn(4).setPreferredWidth((int)(tableWidth * 0.19f));
        cols.getColumn(5).setPreferredWidth((int)(tableWidth * 0.15f));
        cols.getColumn(6).setPreferredWidth((int)(tableWidth * 0.11f));

        // Hook up ancestor listener
        this.addAncestorListener(new ComponentAncestorListener(this));
    }

    /**
     * Updates button states for selected links.
     */

    void updateButtonStates(int[] rows)
    {
        // Status is -1 unless exactly one row is selected, so selecting zero or several rows
        // disables every PAC button and Connect. The row must be a model index, because getLink is
        // called on the model and not on the sorted view.
        int status = rows.length != 1 ? -1 : this.connectionModel.getLink(rows[0]).getStatus();
        final boolean canConnect, canEdit;

        // Can connect if exactly one successful link is selected
        canConnect = status >= 0 && status == 0;

        // Can edit info if exactly one known PAC
        canEdit = status >= 0 && (status == 0 || status == 3);

        // Enable PAC buttons based on user link selection
        this.startBlinkButton.setEnabled(canEdit);
        // Start blink, stop blink and change IP share one condition: a single selected link with
        // status 0 or 3. Connect needs status 0. For example, one row with status 3 enables the
        // three PAC buttons but leaves Connect disabled.
        this.stopBlinkButton.setEnabled(canEdit);
        this.changeIpButton.setEnabled(canEdit);

        // Can connect if link status is successful.
        this.connectButton.setEnabled(canConnect);
    }

    /**
     * Rebuilds the table by clearing the model and launching concurrent background work. It
     * returns as soon as the threads and the progress timer are started, without waiting for any
     * of them to finish.
     */
    void refreshConnections()
    {
        // Clear links and disable buttons until refresh is complete
        this.connectionModel.refreshLinks();
        this.startBlinkButton.setEnabled(false);
        this.stopBlinkButton.setEnabled(false);
        this.changeIpButton.setEnabled(false);
        this.connectButton.setEnabled(false);

        // Repopulate connections from scratch
        ConnectHelper editor = new ConnectHelper();
        // One ConnectHelper and one ProjectLinkListener are shared by every thread started below.
        ProjectLinkListener listener = new ProjectLinkListener(this);

        // Gather local links
        this.connectionRefresher.updateProgress(this.pendingLinks);
        (new NetworkTaskThread(this, editor, listener)).start();

        // Refresh each saved link
        for (AdcProjectLink link : (List<AdcProjectLink>) this.connectionModel.getUserLinks())
        {
            // Each saved link is registered on the progress timer before its refresh thread
            // starts, so the link is already tracked when updateLinkFromScan removes it.
            this.connectionRefresher.addLink(link);
            (new LinkRefreshThread(this, editor, link)).start();
        }

        // Refresh indirect links on any interface that has an address assigned
        this.connectionRefresher.updateProgress(this.project);
        Vector hosts = NetworkInfo.getIpv4Interfaces();
        for (Object obj : hosts)
        {
            // Elements of the returned Vector are cast to HostInfo, so the list must hold only
            // HostInfo objects. Each interface starts at most one validation thread.
            HostInfo info = (HostInfo)obj;
            String local = info.getAddress();
            if (local != null && local.length() > 0)
            {
                (new ValidationThread(this, editor, local, info, listener)).start();
            }
        }

        // Enable progress timer.
        this.connectionRefresher.start();
    }

    /**
     * Returns the model index of the lead selected row. When nothing is selected, the negative
     * value is returned as it is, because the sorter's conversion rejects out-of-range indexes.
     */
    int getSelectedModelRow()
    {
        int viewRow = this.connectionTable.getSelectedRow();
        if (viewRow < 0)
            return viewRow;
        return this.connectionTable.convertRowIndexToModel(viewRow);
    }

    /**
     * Converts every selected view row to a model row and sorts the result in ascending order. For
     * example, if sorted view rows 0 and 1 show model rows 5 and 2, the result is {2, 5}. An empty
     * selection gives an empty array.
     */
    int[] getSelectedModelRows()
    {
        int[] viewRows = this.connectionTable.getSelectedRows();
        int[] modelRows = new int[viewRows.length];
        for (int i = 0; i < viewRows.length; i++)
        {
            modelRows[i] = this.connectionTable.convertRowIndexToModel(viewRows[i]);
        }
        Arrays.sort(modelRows);
        return modelRows;
    }

    /**
     * Copies the scanned PAC details into a saved link, or marks the link as
     * not found, then refreshes the buttons and progress for it.
     */

    static void updateLinkFromScan(ConnectionsPanel panel, ConnectHelper editor, AdcProjectLink link)
    {
        // The match is looked up first, but nothing changes unless the scanner is still running
        // and the link's status is not 8. In that case the link also stays registered on the
        // progress timer.
        AdcProjectLink found = PlcConfigIo.findLink(panel.project, link);
        if (panel.project.isRunning() && link.getStatus() != 8)
        {
            if (found != null)
            {
                // Every scanned field, status included, is copied onto the saved link object
                // itself, so the table's entry for that link changes in place.
                link.setDhcpMode(found.getDhcpMode());
                link.setMacAddress(found.getMacAddress());
                link.setSubnetMask(found.getSubnetMask());
                link.setDefaultGateway(found.getDefaultGateway());
                link.setIpAddress(found.getIpAddress());
                link.setMgmtIpAddress(found.getMgmtIpAddress());
                link.setLocalIpAddress(found.getLocalIpAddress());
                link.setCpuModel(found.getCpuModel());
                link.setFirmwareId(found.getFirmwareId());
                link.setFwProjVersion(found.getFwProjVersion());
                link.setImmVersion(found.getImmVersion());
                link.setPlcId(found.getPlcId());
                link.setPlcName(found.getPlcName());
                link.setPartNumber(found.getPartNumber());
                link.setMgmtPartNumber(found.getMgmtPartNumber());
                link.setStatus(found.getStatus());
            }
            else
            {
                // A link with no scan match gets status 2.
                link.setStatus(2);
            }

            // Update buttons if the refreshed link is among the selected rows
            int modelRow = panel.connectionModel.findLinkIndex(link);
            int[] selected = panel.getSelectedModelRows();
            for (int i = 0; i < selected.length; i++)
            {
                if (selected[i] == modelRow)
                {
                    panel.updateButtonStates(selected);
                    break;
                }
            }
            // The link is wrapped in a one-element list because removeLinks takes a list.
            panel.connectionRefresher.removeLinks(Arrays.asList(new AdcProjectLink[] { link }));
        }
    }
}
