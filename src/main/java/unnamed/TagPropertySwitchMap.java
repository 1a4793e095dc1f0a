/*
 * Fills an int table once, when the class is initialised. The table is indexed by TagnameColumn
 * ordinal and gives seventeen listed constants the numbers 1 to 17 in the order shown. Slots for
 * any other constants stay 0.
 */
package unnamed;

// Maps TagnameColumn constants to the case numbers used when switching on them.
final class TagPropertySwitchMap {
    /**
     * Sized from values().length, so every constant the enum has at run time gets a slot. Because
     * the index is the ordinal, reordering the enum changes which slot is written but not the
     * number each constant receives.
     */
    static final int[] $SwitchMap$unnamed$TagnameColumn = new int[TagnameColumn.values().length];

    static {
        // Each store has its own try, so a constant absent from the enum at run time throws
        // NoSuchFieldError for that store only. Its slot stays 0 and the remaining stores still
        // run.
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.Tagname.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.TypeName.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.Rows.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.Columns.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.SysId.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.StrLength.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.Retentive.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.InitValue.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.WiringLabel.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.ModBusStart.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.ModBusEnd.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.Comment.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.Forceable.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.InitForced.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.InitForceValue.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.DefaultFormat.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagnameColumn[TagnameColumn.Used.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
    }
}
