/*
 * Holds one module row's three column texts, served by index through ValueStore, plus column
 * labels read once from the AdcModuleView UI text. The texts start empty; setValue2 does nothing
 * and isSet always returns false.
 */
package unnamed;

/**
 * Defines how the data is arranged for a module item.
 */


public final class ModuleRowData implements ValueStore {

    private static String[] labels;
    private  String nodeText;
    private  String gsPnText;
    private  String hpText;

    static {
        labels = new String[3];
        labels[0] = UiText.getText("apps/uilabels/AdcModuleView", "GS_PN_COL");
        labels[1] = UiText.getText("apps/uilabels/AdcModuleView", "NODE_COL");
        labels[2] = UiText.getText("apps/uilabels/AdcModuleView", "HP_COL");
    }

    public ModuleRowData() {
        nodeText = "";
        gsPnText = "";
        hpText = "";
    }

    @Override
    public final boolean isSet(int index) {
        return false;
    }

    @Override
    public final void setValue2(Object value, int index)
    {
    }

    @Override
    public final Object getValue2(int index)
    {
        Object obj = null;
        // Index 0 is GS_PN, 1 is NODE and 2 is HP, matching the order of the labels array; any
        // other index returns null.
        switch(index) {
            default:
                break;

            case 0:
                obj = gsPnText;
                break;

            case 1:
                obj = nodeText;
                break;

            case 2:
                obj = hpText;
                break;
        }
        return obj;
    }

    /**
     * Returns the shared static array itself, so a caller's write changes the labels for every
     * row.
     */
    public static String[] getLabels() {
        return labels;
    }
}
