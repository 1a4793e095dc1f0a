/*
 * Numeric tag field whose editor limit is a shared range covering every long value, signed and
 * using long arithmetic, applied again on each refresh.
 */
package unnamed;

final class LongRangeConstraint extends NumericTagField
{
    private final static NumberField defaultRange;
    
    static
    {
        defaultRange = new NumberField(false, Long.valueOf(Long.MIN_VALUE), Long.valueOf(Long.MAX_VALUE));
        defaultRange.onSignChanged(true);
        defaultRange.useLong = true;
    }

    protected LongRangeConstraint(Number existingValue)
    {
        super(existingValue);
    }

    @Override
    protected final void refresh()
    {
        applyEditorValue(defaultRange);
    }
}
