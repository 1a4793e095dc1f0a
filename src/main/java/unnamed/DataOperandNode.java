/*
 * Holds a data operand together with a title, a name dictionary and a data-type map, exposing them
 * through ModuleView; the operand goes to setDefaultValue. A node is built either from explicit
 * parts or from another ModuleView, in which case the type map is a fixed list or an extended copy
 * of the source's map.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;

import java.util.Arrays;

public final class DataOperandNode extends ObservableValue implements ModuleView {
    private String name;
    private TagNameDictionary type;
    private TagDataTypeMap attributes;
    private boolean locked;

    public DataOperandNode(AdcDataOperand operand, String name, TagNameDictionary type,
                           TagDataTypeMap attributes) {
        this.name = name;
        this.type = type;
        this.attributes = attributes;
        // Nodes built from explicit parts always report isSelectable as false.
        this.locked = false;
        this.setDefaultValue(operand);
    }

    public DataOperandNode(ModuleView source, AdcDataOperand operand, boolean secondary, boolean tertiary) {
        this.name = source.getTitle();
        this.type = source.getModel2();
        this.locked = source.isSelectable();
        // With neither flag set, the source's type map is ignored and a fixed list of seven codes
        // is used, with 43 selected.
        if (!secondary && !tertiary) {
            Integer[] dataTypes;
            (dataTypes = new Integer[7])[0] = Integer.valueOf(41);
            dataTypes[1] = Integer.valueOf(42);
            dataTypes[2] = Integer.valueOf(43);
            dataTypes[3] = Integer.valueOf(23);
            dataTypes[4] = Integer.valueOf(173);
            dataTypes[5] = Integer.valueOf(151);
            dataTypes[6] = Integer.valueOf(152);
            this.attributes = new TagDataTypeMap(Arrays.asList(dataTypes));
            this.attributes.setDataType(43);
        } else {
            // Otherwise the source's codes are copied, the secondary and tertiary groups are added
            // as requested, and normalizeDataType runs after both additions.
            this.attributes = new TagDataTypeMap(source.getView());
            if (secondary) {
                this.attributes.addSecondaryTypes();
            }

            if (tertiary) {
                this.attributes.addTertiaryTypes();
            }

            this.attributes.normalizeDataType();
        }

        this.setDefaultValue(operand);
    }

    @Override
    public final String getTitle() {
        return this.name;
    }

    @Override
    public final TagNameDictionary getModel2() {
        return this.type;
    }

    @Override
    public final TagDataTypeMap getView() {
        return this.attributes;
    }

    @Override
    public final boolean isSelectable() {
        return this.locked;
    }

    @Override
    public final boolean isEditable() {
        // Editability comes from the type map's flag, not from the locked field.
        return this.attributes.isFlag();
    }
}
