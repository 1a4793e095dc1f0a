/*
 * Packet carrying a 64-bit system id at data offset 4. It is built either from an id, with header
 * values 7 and 34 and 12 data bytes, or by wrapping received bytes.
 */
package unnamed;

/**
 * Packet carrying a system id at data offset 4.
 */
public final class SystemIdPacket
   extends ProtocolFrame {
   private SystemIdPacket() {}

   public SystemIdPacket(long systemId) {
      super((short) 7, (short) 34, 12);
      this.setLong(4, systemId);
      // Resets the buffer position after the write so the packet is read from its start.
      this.rewind();
   }

   public SystemIdPacket(byte[] d, int last) {
      super(d);
   }

   @Override
   public final String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append(super.toString());
      buf.append(", systemId=");
      // Prints the id as unsigned hex with a 0x prefix.
      buf.append("0x").append(Long.toHexString(this.getLong(4))); // with 0x prefix
      return buf.toString();
   }
}
