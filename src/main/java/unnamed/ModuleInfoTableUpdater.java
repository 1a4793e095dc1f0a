/*
 * Rebuilds the module information dialog's table as seven rows of label and value: part number,
 * revision level, date code, lot number, location code, repair date code and MAC id. All labels
 * except the literal part number label come from the module view resource bundle. With version
 * info, each row's second cell takes the matching field; without it, every row shows the unread
 * text. The rows are built first and then swapped into the table model in a single setDataVector
 * call, using the dialog's column identifiers.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

final class ModuleInfoTableUpdater implements Runnable {

    private ModuleInfoDialog view;
    private ModuleVersionInfo info;

    ModuleInfoTableUpdater(ModuleInfoDialog view, ModuleVersionInfo info) {
        this.view = view;
        this.info = info;
    }

    @Override
    public final void run() {
        ModuleInfoDialog view = this.view;
        ModuleVersionInfo info = this.info;
        Vector data = new Vector();
        //first row part number
        Vector partNumber = new Vector();
        partNumber.add("Part Number");
        data.add(partNumber);
        //second row revision level
        Vector revisionLevel = new Vector();
        revisionLevel.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_REV_LEVEL"));
        data.add(revisionLevel);
        //third row date code
        Vector dateCodeVect = new Vector();
        dateCodeVect.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_DATE"));
        data.add(dateCodeVect);
        //fourth row lot number
        Vector lotNumber = new Vector();
        lotNumber.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_LOT"));
        data.add(lotNumber);
        //fifth row manufacture location code
        Vector locationCode = new Vector();
        locationCode.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_LOC"));
        data.add(locationCode);
        //sixth row repair date code
        Vector repairDateCode = new Vector();
        repairDateCode.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_REPAIR"));
        data.add(repairDateCode);
        //seventh row mac id
        Vector macId = new Vector();
        macId.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_MAC"));
        data.add(macId);

        // Values are appended after the labels, so each row vector ends up as [label, value] in
        // the order the rows were added.
        if(info != null) {
            partNumber.add(info.productCode);
            revisionLevel.add(info.revisionLevel);
            dateCodeVect.add(info.dateCode);
            lotNumber.add(info.lotNumber);
            locationCode.add(info.mfgLocationCode);
            repairDateCode.add(info.repairDateCode);
            macId.add(info.macId);
        } else {
            partNumber.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_UNREAD"));
            revisionLevel.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_UNREAD"));
            dateCodeVect.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_UNREAD"));
            lotNumber.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_UNREAD"));
            locationCode.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_UNREAD"));
            repairDateCode.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_UNREAD"));
            macId.add(ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_UNREAD"));
        }
        DefaultTableModel model = (DefaultTableModel) view.table.getModel();
        // Replacing the whole data vector drops any earlier rows; the table model must be a
        // DefaultTableModel, or the cast throws.
        model.setDataVector(data, view.rows);

    }
}
