/*
 * Undoable edit that swaps the tag a histogram node refers to: for a trigger node the active
 * operand's data, otherwise the text key of the node's channel series. Old and new values are
 * fixed at construction; undo and redo set one or the other and refresh the node.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

final class TagSeriesKeyEdit extends UndoableProjectEdit {

    private Object oldValue;
    private Object newValue;
    private AdcAbstractTag tag;
    private BitHistogramNode owner;

    TagSeriesKeyEdit(BitHistogramNode owner, AdcAbstractTag tag) {
        this.owner = owner;
        this.tag = tag;
        // Trigger nodes store tag objects here and others store key strings; undo and redo cast
        // back using the same flag, so isTrigger must not change in between.
        this.oldValue = this.owner.isTrigger ? this.owner.getHistogramData().getActiveOperand().getTag() : (String) this.owner.getHistogramData().dataset.getSeriesKey(this.owner.channel);
        this.newValue = this.owner.isTrigger ? this.owner.substituteTag((AdcAbstractTag) this.oldValue, tag) : this.owner.substituteText((String) this.oldValue, tag);
    }

    @Override
    public final boolean isSignificant() {
        if (this.oldValue != this.newValue) {
            return true;
        }
        return false;
    }

    @Override
    public final void undo() {
        TrendSeriesModel model = this.owner.getHistogramData();
        if (this.owner.isTrigger) {
            model.getActiveOperand().setData(this.oldValue);
        } else {
            model.dataset.getSeries(this.owner.channel).setKey((String) this.oldValue);
        }
        this.owner.refreshData(model);
        super.undo();
    }

    @Override
    public final void redo() {
        TrendSeriesModel model = this.owner.getHistogramData();
        if (this.owner.isTrigger) {
            model.getActiveOperand().setData(this.newValue);
        } else {
            model.dataset.getSeries(this.owner.channel).setKey((String) this.newValue);
        }
        this.owner.refreshData(model);
        super.redo();
    }
}
