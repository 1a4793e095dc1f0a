/*
 * Undoable edit that swaps a tag inside a WordHistogramTag's histogram. In trigger mode it swaps
 * the active operand's tag; otherwise it swaps the series key text of the owner's channel. Old and
 * new values are fixed at construction. Undo and redo reload the histogram, write the matching
 * value and save it back before calling super.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

final class SeriesKeyEdit extends UndoableProjectEdit {
	private Object oldValue;
	private Object newValue;
	private AdcAbstractTag tag;
	private WordHistogramTag owner;

	SeriesKeyEdit(WordHistogramTag owner, AdcAbstractTag tag) {
		this.owner = owner;
		this.tag = tag;

		// Captured once, so later undo and redo restore these exact values.
		oldValue = owner.trigger ?
			owner.loadHistogram().getActiveOperand().getTag()
			:
			(String) owner.loadHistogram().dataset.getSeriesKey(owner.channel);

		newValue = owner.trigger ?
			owner.substituteTag((AdcAbstractTag) oldValue, this.tag)
			:
			owner.substituteText((String) oldValue, this.tag);

		return;
	}

	@Override
	public final boolean isSignificant() {
		// Compares references, so a different object with equal content still counts as a change.
		return oldValue != newValue;
	}

	@Override
	public final void undo() {
		TrendSeriesModel series;

		series = owner.loadHistogram();
		if (owner.trigger) {
			series.getActiveOperand().setData(oldValue);
		} else {
			series.dataset.getSeries(owner.channel).setKey((String) oldValue);
		}

		WordHistogramTag.saveHistogram(owner, series);
		super.undo();

		return;
	}

	@Override
	public final void redo() {
		TrendSeriesModel series;

		series = owner.loadHistogram();
		if (owner.trigger) {
			series.getActiveOperand().setData(newValue);
		} else {
			series.dataset.getSeries(owner.channel).setKey((String) newValue);
		}

		WordHistogramTag.saveHistogram(owner, series);
		super.redo();

		return;
	}
}
