/*
 * Formats a protocol frame as labeled fields: bytes 0 to 2 as group, base and slot numbers, and
 * the int at offset 4 as the module id. The version at offset 8 and the block from routeToString,
 * read from offset 12, are shown only when that id is nonzero.
 */
package unnamed;

public final class SlotModuleIdResponse extends ProtocolFrame
{
   private SlotModuleIdResponse()
   {
      super();
   }

   public SlotModuleIdResponse(byte b[], int i)
   {
      super(b); 
   }

   public final byte[] routeToString()
   {
      return getBytes(12, 128);
   }

   @Override
   public final String toString()
   {
      StringBuffer buf = new StringBuffer();
      buf.append(super.toString());

      buf.append(", groupNumber=");
      buf.append(getByte(0));
      buf.append(", baseNumber=");
      buf.append(getByte(1));
      buf.append(", slotNumber=");
      buf.append(getByte(2));

      buf.append(", moduleId=");
      buf.append(getInt(4));
      
      if (getInt(4) != 0)
      {
         buf.append(", moduleVersion=");
         buf.append(getInt(8));

         buf.append(", moduleI2cData=");
         buf.append(DottedAddressCodec.formatBytes(routeToString(), " ", 16));
      }

      return buf.toString();
   }

}
