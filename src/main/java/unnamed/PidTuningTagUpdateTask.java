/*
 * Pushes the latest tag values into a PID tuning panel. For each tag, it resolves the current
 * value according to the tag kind and parses it as a Number. If the tag is in the setup tags, the
 * value feeds chart series 1; if it is in the output tags, series 2. The value is also written as
 * text into every field bound to that tag.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;

import java.util.Set;

final class PidTuningTagUpdateTask implements Runnable {
	private AdcTagList tags;
	private PidTuningPanel owner;
	
	public PidTuningTagUpdateTask(PidTuningPanel owner, AdcTagList list) {
		this.owner = owner;
		tags = list;
	}
	
	@Override
	public final void run() {
		for (int i = 0; i < tags.sizeOfTags(); i++) {
			AdcAbstractTag tag = tags.getTag(i);
			tag.getDataType();
			AdcDataType resolved = null;
			if (tag instanceof AdcTag)
				resolved = ((AdcTag)tag).getCurnValue();
			else if (tag instanceof AdcConstTag)
				resolved = ((AdcConstTag)tag).getConstValue();
			else if (tag instanceof AdcArrayTag)
				resolved = PidTuningPanel.resolveArrayElementType((AdcArrayTag)tag);
			
			// The value stays null when the tag is of no handled kind or has no resolved value. In
			// that case the chart receives null and bound fields keep their old text.
			Number value = (resolved != null) ?
				AdcDataType.ParseNumber(resolved.toString()) : null;
			
			// Trend chart
			if (owner.setupTags.findTag(tag) != -1)
				owner.trendChart.updateSeries(tag, value, 1); 
			// This is a separate check, so a tag in both lists updates both series.
			if (owner.outputTags.findTag(tag) != -1)
				owner.trendChart.updateSeries(tag, value, 2);
			
			// Setup parameter fields
			for (BaseField c : owner.tagByComponent.keySet()) {
				AdcAbstractTag objtag = owner.tagByComponent.get(c);
				// Fields are matched by object identity, so a field must be bound to the same tag
				// instance held in the list.
				if (objtag == tag) {
					if (value != null) {
						String strvalue = value.toString();
						// Keeps the first 10 characters of a plain decimal whose point falls within them,
						// so "3.14159265358" shows as "3.14159265".
						if (strvalue != null && strvalue.length() > 10
								&& strvalue.indexOf('.') >= 0 && strvalue.indexOf('.') < 10
								&& strvalue.indexOf('E') < 0 && strvalue.indexOf('e') < 0)
							strvalue = strvalue.substring(0, 10);
						c.setValue(strvalue);
					}
				}
			}
		}
	}
}
