/*
 * Panel with a sortable table backed by saved preferences, whose columns take the ModuleRowData
 * labels, and a help button below it. The constructor builds the table, sets its column headers
 * and applies preferences. Only then does it wrap the table in a scroll pane and lay out the
 * panel. refreshContent queues an EdriveListLoader for this panel, and buildContent asks the table
 * to refresh.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public final class GsDrivesPanel extends HelpButtonPanel
    implements ActionListener
{
    PreferenceSortableTable table = null;

    /**
     * Constructor for the Panel class.
     */
    public GsDrivesPanel()
    {
        table = new PreferenceSortableTable(this, "com.renlalio.apps.pac.desktop.iooverviewpanel", "GSDrives");

        table.disableEditing(false);
        table.setAutoCreateRowSorter(true);

		((DefaultTableModel)table.getActualModel()).setColumnIdentifiers(ArrayUtil.toVector(ModuleRowData.getLabels()));

        table.applyPreferences();

        scrollPane = new JScrollPane(table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        initComponents();
    }

    /**
     * Refreshes the table.
     */
    @Override
    protected final void buildContent()
    {
        table.refreshHelper();
    }

    @Override
    protected final void refreshContent()
    {
        // invokeLater only calls the Thread's run method on the event thread; it never starts the
        // Thread, so the loader runs on the event thread.
        SwingUtilities.invokeLater(new Thread(new EdriveListLoader(this), "GsDataRetriever"));
    }

    /**
     * Copied from the inherited helpButton during field initialization, which happens after the
     * superclass constructor and before this constructor's body.
     */
    private JButton helpButton2 = helpButton;
    private JScrollPane scrollPane;

    private void initComponents()
    {
        helpButton2.setText("Help");

        scrollPane.setBackground(new Color(255, 255, 255));
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, a gap of at least 512 pushes the help button to the right edge, and the
        // scroll pane spans the full width with a preferred 575.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap(512, Short.MAX_VALUE)
                .addComponent(helpButton2)
                .addContainerGap())
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 575, Short.MAX_VALUE)
        );
        // Vertically, the scroll pane grows from a preferred 557 and the help button sits below it
        // after an unrelated-component gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 557, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(helpButton2)
                .addContainerGap())
        );
    }


}
