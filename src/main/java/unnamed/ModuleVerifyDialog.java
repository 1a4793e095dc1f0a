package unnamed;

import com.renlalio.common.model.plc.AdcModule;

import java.awt.Window;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JRadioButton;

/**
 * Shared base class for configuring a slot that has the "verify"
 * capability such as auto verify.
 */
public abstract class ModuleVerifyDialog extends ModuleTagDialog {
    protected Vector rows;

    public ModuleVerifyDialog(Window parent, AdcModule module) {
        super(parent, module);
        setModal(true);
        setResizable(false);
        // Input tags are read once here, using project as it stands after the superclass
        // constructor, and every row added later shares this list.
        rows = TagUtils.getModuleInputTags(project, module);
    }

    //Hooks used to configure the verify options
    protected static void initAutoVerifyOptions(ValuedButtonGroup group, JRadioButton alwaysOnButton, JRadioButton freezeOutputsButton, AdcModule cfg) {
        // Buttons and values pair by position, so always-on stores 0 and freeze-outputs stores 1.
        group.setChoices(Arrays.asList(new JRadioButton[]{
                alwaysOnButton, freezeOutputsButton
        }), Arrays.asList(new Integer[]{
                Integer.valueOf(0),
                Integer.valueOf(1)
        }));
        // The button whose value equals the module's stored option is preselected.
        group.setDefaultValue(Integer.valueOf(cfg.getAutoVerifyOption()));
    }

    /**
     * Add grid row that spans the full width.
     */
    protected final void addFullWidthRow(EditableTable table) {
        NamedTextField rend = new NamedTextField();
        // Names are capped at 32 characters, and one field renders both columns, split 30/70 in
        // width.
        rend.setMaxLength(32);
        addRow(table, new ValueControl[]{rend, rend}, new float[]{.3f, .7f});
    }

    /**
     * Add an I/O value row to the dialog
     */
    protected final void addRow(EditableTable table, ValueControl[] renderers, float... proportions) {
        setupTableColumns(table, renderers, rows, proportions);
    }

    //Abstract methods
    protected abstract ValuedButtonGroup createOptionGroup();

    //Hooks
    protected ValueControl[] createRenderers() {
        return null; //use defaults
    }

    /**
     * Always show the display tables
     */
    @Override
    protected final EditableTable[] getTables() {
        return getDisplayTables();
    }

    /**
     * @return all tag lists involved in this operation
     */
    @Override
    protected Vector[] getTagLists() {
        // Two lists are returned: the input tag rows loaded at construction, then the inherited
        // tags.
        return new Vector[]{
                rows, tags //all tags
        };
    }

    /**
     * Assign the options first before commiting
     *
     * @param cfg
     * @param optionGroup
     */
    protected void applyOptions(AdcModule cfg, ValuedButtonGroup optionGroup, EditableTable[] tables, ValueControl... renderers) {
        //Store the auto verify option for this module
        if (optionGroup.isEnabled3())
            putOption(cfg, "AutoVerifyOption", optionGroup.getValue());

        //Apply the tag names of the tables
        commitTagNames(tables);
    }

    @Override
    protected final boolean saveChanges() {
        // Active editors are stopped before validation, so text still in a cell is checked and
        // saved.
        EditableTable[] tables = this.getDisplayTables();
        //Stop editing any table texts being edited to get it's latest value
        for (int i = 0, n = tables.length; i < n; i++) {
            EditableTable table = tables[i];
            if (table.isEditing())
                table.getCellEditor().stopCellEditing();
        }

        // Nothing is applied or saved unless every tag name validates; on failure the dialog stays
        // open and false is returned.
        if (validateTagNames(tables)) {
            // Options and tag names go into the module before saveAll, and dispose comes last.
            applyOptions(getModule(), createOptionGroup(), tables, createRenderers());
            saveAll();
            autoClose = true;
            this.dispose();
            return true;
        } else {
            return false;
        }
    }

}
