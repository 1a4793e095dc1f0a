/*
 * Groups SRAM data entries into batches of system ids, within limits read from the AdcPlcComm
 * configuration at construction. batchSramData walks the entries in order and starts a new batch
 * whenever the next entry would exceed either the id count or the payload size. getFieldWidth is a
 * separate static lookup.
 */
package unnamed;

import com.renlalio.common.model.monitor.AdcPlcSramData;

import java.util.Vector;

public final class PayloadBatcher
{
  private int maxPayloadSize = 1024;
  private int maxSystemIds = 64;

  public PayloadBatcher()
  {
    // A missing or non-positive setting falls back to the default: 1024 here and 64 ids below.
    if ((this.maxPayloadSize = UiText.getInt("core\\conf\\AdcPlcComm", "MAX_PAYLOAD_SIZE", -1)) <= 0)
      this.maxPayloadSize = 1024;
    if ((this.maxSystemIds = UiText.getInt("core\\conf\\AdcPlcComm", "MAX_SYSTEM_ID_QTY", -1)) <= 0)
      this.maxSystemIds = 64;
    UiText.getInt("core\\conf\\AdcPlcComm", "MAX_ARRAY_ENTITY_QTY", -1);
  }

  // Splits the system ids into batches that fit the id count and payload size limits
  public final Vector batchSramData(Vector paramVector)
  {
    Vector localVector1 = new Vector();
    int i = 0;
    int j = 0;
    Vector localVector2 = new Vector();
    int k = paramVector.size();
    for (int m = 0; m < k; m++)
    {
      AdcPlcSramData localAdcPlcSramData = (AdcPlcSramData)paramVector.get(m);
      int n = localAdcPlcSramData.getDataLen();
      // Only the new entry gets the extra 2; i sums the bare lengths. With a limit of 1024 and
      // entries of length 500, the second entry checks 500+500+2=1002 and fits. The third checks
      // 1000+500+2=1502 and starts a new batch.
      if ((j + 1 > this.maxSystemIds) || (i + n + 2 > this.maxPayloadSize))
      {
        localVector1.add(localVector2);
        i = 0;
        j = 0;
        localVector2 = new Vector();
      }
      j++;
      i += n;
      localVector2.add(new Long(localAdcPlcSramData.getSystemId()));
    }
    // The last batch is added only if it holds ids, so empty input yields an empty vector.
    if (localVector2.size() > 0)
      localVector1.add(localVector2);
    return localVector1;
  }

  public static int getFieldWidth(int paramInt)
  {
    int i;
    switch (paramInt)
    {
    case 1:
    case 2:
    case 3:
    case 4:
    case 11:
    case 12:
    case 14:
    case 23:
    case 33:
    case 41:
    case 42:
    case 43:
    case 61:
    case 62:
    case 63:
    case 93:
    case 103:
    case 141:
    case 142:
    case 151:
    case 152:
    case 173:
      i = 4;
      break;
    case 113:
    case 160:
      i = 0;
      break;
    default:
      i = 0;
    }
    return i;
  }
}
