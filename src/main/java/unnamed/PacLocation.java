package unnamed;

/**
 * One difference found between two PAC hardware configurations: where it is (base group, chassis,
 * slot or GS drive), what kind it is and the two values that differ. ConfigDiff and DiscoverTask
 * fill it in, PlcMerger reports and merges it.
 */
public final class PacLocation
{
    /** Id of the PAC the difference belongs to. */
    public String pac;
    /** Base group number. */
    public int baseGroupNumber;
    /** Chassis (base) number within the group. */
    public int chassisNumber;
    /** Slot number within the chassis. */
    public int slotNumber;
    /** Node number of the GS drive, for drive differences. */
    public int gsDrive;
    /** True when the item exists in the physical (discovered) configuration. */
    public boolean enabled;
    /** Kind of difference, a negative code such as -2 (base group missing) or -21 (invalid chassis). */
    public int diffType;
    /** Value on the configured side, e.g. a part number or base id. */
    public Object groupRef;
    /** Value on the physical side, e.g. a part number or base id. */
    public Object pointRef;
}
