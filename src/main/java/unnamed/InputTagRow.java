/*
 * Builds InputTagRow rows, either blank or copied from AdcTag objects, and reports which fields
 * count as set.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcTag;

import java.util.Vector;

public class InputTagRow
	extends AbstractTagProperties
{
	public static Vector createRows(int n)
	{
		Vector v = new Vector();
		for (int i = 0; i < n; ++i)
		{
			v.add(new InputTagRow());
		}
		return v;
	}

	public static Vector fromTags(Vector tags)
	{
		Vector rows = new Vector();
		for (int i = 0; i < tags.size(); i++)
			rows.add(fromTag((AdcTag) tags.get(i)));
		return rows;
	}

	public static AbstractTagProperties fromTag(AdcTag tag)
	{
		InputTagRow ret = new InputTagRow();

		ret.sysId = tag.getSystemId();
		ret.userTagName = tag.getTagName();
		ret.retentive = tag.getRetentiveMode();
		ret.initValue = tag.getInitValue();
		ret.wiringLabel = tag.getWiringLabel();
		// The Modbus start and last addresses are boxed into Integer fields, and the tag's used
		// flag is stored in flagged.
		ret.startAddr = new Integer(tag.getModbusStartAddr());
		ret.lastAddr = new Integer(tag.getModbusLastAddr());
		ret.flagged = tag.isUsed();

		return ret;
	}

	@Override
	public final boolean isSet(int field)
	{
		boolean ret = false;
		// Only fields 1 and 4 report set, and only when sysId is not empty.
		if (!sysId.equals(""))
		{
			if ((field == 1)
					|| (field == 4))
			{
				ret = true;
			}
		}

		return ret;
	}
}
