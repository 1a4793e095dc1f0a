/*
 * Holds a named one-byte data value and exposes it as a single-element byte vector.
 */
package unnamed;

import java.util.Vector;

public final class ByteValueInstruction extends DataValue {
   public ByteValueInstruction(String name, ValueOperand operand) {
      super(name, operand);
   }

   @Override
   public final int getByteLength() {
      return 1;
   }

   @Override
   public final Vector getBytes2() {
      Vector bytes = new Vector();
      ByteValueInstruction self = this;
      // Throws ClassCastException if the inherited value is not a Byte.
      bytes.add((Byte)value);
      return bytes;
   }
}
