package unnamed;

/**
 * Represents a vector model composed of FloatFieldTypes.
 * 
 */
public final class ValueVectorModel extends AbstractVectorModel 
{
  /**
   * Constructor.
   * 
   * @param tipText            The value to display when the mouse hovers over an entry.
   * @param fpSupportEnabled  Whether floating point values are supported.
   */
  public ValueVectorModel(String tipText, boolean fpSupportEnabled) 
  {
    super(tipText, fpSupportEnabled);
  }
  
  /* (non-Javadoc)
   * @see unnamed.AbstractVectorModel#createEntry(java.lang.String, unnamed.ValueOperand)
   */
  public final DataValue createEntry(String tipText, ValueOperand defaultValue) 
  {
    // Every entry of this model is a FloatFieldType, whatever floating-point setting was passed to
    // the constructor.
    return new FloatFieldType(tipText, defaultValue);
  }

}
