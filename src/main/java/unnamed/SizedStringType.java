package unnamed;

/**
 * This defines the sized string base value.
 * 
 */
public final class SizedStringType extends ItemCache
{
  /**
   * Creates the sized string type.
   * 
   * @param ref
   *          The reference string; an "S" is appended to it.
   * @param compressed
   *          True passes an empty string as the value, false passes null.
   */
  public SizedStringType(String ref, boolean compressed)
  {
    // compressed passes an empty string as the value; otherwise null is passed.
    this(ref, compressed ? new String() : null);
  }

  /**
   * Creates the sized string type with the given value.
   * 
   * @param ref
   *          The reference string; an "S" is appended to it.
   * @param value
   *          The value passed on to the base class.
   */
  private SizedStringType(String ref, String value)
  {
    // A reference "X" is registered as "XS".
    super(ref + "S", value);
  }

  // override the doc
  public final DataValue createEntry(String ident, ValueOperand operand)
  {
    // create something that can point to the source we have
    return (new StringTagValue(ident, operand));
  }

  // override the doc
  public final DataValue createEntryAt(int index, ValueOperand operand)
  {
    // Only negative indexes are rejected; zero is accepted.
    if (index < 0)
      // if we have no string size, then there's something VERY wrong.
      throw new CompilerException("NULL_STR_SIZE", operand.toString());

    return (getOrCreateByName(index, operand));
  }
}
