package unnamed;

// Maps TagProperty constants to the case numbers used when switching on them.
final class TagPropertySwitchMap {
    /**
     * Indexed by ordinal and sized from values(), so every constant present at runtime has a slot.
     * Slots left at 0 match no case.
     */
    static final int[] $SwitchMap$unnamed$TagProperty = new int[TagProperty.values().length];

    static {
        // Each entry has its own try, so a constant missing at runtime throws NoSuchFieldError
        // only for its own slot. The rest are still filled, and case numbers 1 to 17 stay fixed by
        // name, not by ordinal.
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.Tagname.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.TypeName.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.Rows.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.Columns.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.SysId.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.StrLength.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.Retentive.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.InitValue.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.WiringLabel.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.ModBusStart.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.ModBusEnd.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.Comment.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.Forceable.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.InitForced.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.InitForceValue.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.DefaultFormat.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$TagProperty[TagProperty.Used.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
    }
}
