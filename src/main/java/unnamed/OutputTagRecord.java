/*
 * Builds table rows of output tag properties, either as blank records or by copying fields from
 * AdcTag objects. fromTags maps a vector of tags one by one through fromTag.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.Vector;

public class OutputTagRecord extends AbstractTagProperties
{

    public static Vector createList(int rows)
    {
        Vector vector = new Vector();
        for(int i = 0; i < rows; i++)
            vector.add(new OutputTagRecord());

        return vector;
    }

    public static Vector fromTags(Vector tags)
    {
        Vector rows = new Vector();
        for (int i = 0; i < tags.size(); i++)
            rows.add(fromTag((AdcTag) tags.get(i)));
        return rows;
    }

    public static AbstractTagProperties fromTag(AdcTag adctag)
    {
        OutputTagRecord tagrecord4;
        (tagrecord4 = new OutputTagRecord()).sysId = adctag.getSystemId();
        tagrecord4.userTagName = adctag.getTagName();
        tagrecord4.retentive = adctag.getRetentiveMode();
        tagrecord4.initValue = adctag.getInitValue();
        tagrecord4.wiringLabel = adctag.getWiringLabel();
        // The Modbus start and last addresses are stored as boxed Integer objects.
        tagrecord4.startAddr = new Integer(adctag.getModbusStartAddr());
        tagrecord4.lastAddr = new Integer(adctag.getModbusLastAddr());
        tagrecord4.flagged = adctag.isUsed();
        return tagrecord4;
    }

    public OutputTagRecord()
    {
    }

    public final boolean isSet(int i)
    {
        // True only when the record has a non-empty system id and the index is 1, 3 or 4, so index
        // 2 is false for every record.
        return !sysId.equals("") && (i == 1 || i == 3 || i == 4);
    }
}
