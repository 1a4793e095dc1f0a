package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcDataType;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import org.jfree.data.time.TimeSeries;

/**
 * Listens to the tag monitor's "prop.value.updated" events (new value: the updated tag) and adds
 * the tag's current value as the newest point of its series in the trend chart. Tags without a
 * series are not charted and are ignored.
 */
final class TagChartValueListener implements PropertyChangeListener {
	private TagChartPanel owner;

	TagChartValueListener(TagChartPanel owner) {
		this.owner = owner;
	}

	public final void propertyChange(PropertyChangeEvent event) {
		final AdcAbstractTag tag = (AdcAbstractTag) event.getNewValue();
		if (tag == null) {
			return;
		}
		// The chart is changed on the event thread only.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				addPoint(tag);
			}
		});
	}

	private void addPoint(AdcAbstractTag tag) {
		for (Iterator i = owner.seriesList.iterator(); i.hasNext();) {
			TimeSeries series = (TimeSeries) i.next();
			if (tag.getTagName().equals(series.getKey())) {
				AdcDataType value = (tag instanceof AdcArrayTag) ? owner.getArrayElement((AdcArrayTag) tag) : tag.getCurnValue();
				if (value != null) {
					// A second value in the same period replaces the first.
					series.addOrUpdate(TagChartPanel.createTimePeriod(), value.intValue());
				}
				return;
			}
		}
	}
}
