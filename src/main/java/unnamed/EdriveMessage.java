/*
 * Frames an eDrive module message on ProtocolFrame; toString adds the module id byte at data
 * offset 0 and two shorts at data offsets 4 and 6.
 */
package unnamed;

/**
 * Message describing an eDrive module.
 *
 * @see ProtocolFrame
 */
public final class EdriveMessage
   extends ProtocolFrame {
   public EdriveMessage() {}

   public EdriveMessage(byte[] data, int phase) {
      super(data);
   }

   @Override
   public final String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append(super.toString());
      buf.append(", edriveModuleId=");
      buf.append(this.getByte(0));
      buf.append(", gsDriveType=");
      buf.append(this.getShort(4));
      buf.append(", modelType=");
      buf.append(this.getShort(6));
      return buf.toString();
   }
}
