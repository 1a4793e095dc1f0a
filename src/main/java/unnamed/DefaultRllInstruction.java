package unnamed;

/**
 *  A default RLL instruction.
 */
public final class DefaultRllInstruction
  extends ProtocolFrame
{

  /**
   * Default constructor
   */
  public DefaultRllInstruction()
  {
    super((short)1,(short)0x009a,0);
    // Only the default form rewinds after superclass setup. The byte-array form leaves the
    // superclass state as built.
    rewind();
  }

  /**
   * Construct the instruction from a byte array.
   *
   * @param bytes the byte array content of the instruction.
   */
  public DefaultRllInstruction(byte[] bytes, int startAddress)
  {
    super(bytes);
  }

  /**
   * Returns a String representation of the instruction.
   *
   * @return a String representation of the instruction.
   */
  public final String toString()
  {

    StringBuffer buf=new StringBuffer();
    buf.append(super.toString());

    return buf.toString();

  }

} // end of class DefaultRllInstruction
