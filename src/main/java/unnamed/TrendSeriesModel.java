/*
 * Holds one trend chart's dataset and operand plus display settings, defaulting to offset 0, scale
 * 2, step 1 and at most 128 points; getActiveOperand hides an operand whose tag is deleted.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;

import org.jfree.data.xy.XYSeriesCollection;

public final class TrendSeriesModel {

    public XYSeriesCollection dataset;
    public AdcDataOperand operand;
    int offset;
    int scale;
    int step;
    int maxPoints;

    public TrendSeriesModel() {
        this(new XYSeriesCollection());
    }

    public TrendSeriesModel(XYSeriesCollection dataset) {
        this.dataset = null;
        this.operand = null;
        this.offset = 0;
        this.scale = 2;
        this.step = 1;
        this.maxPoints = 128;
        this.dataset = dataset;
    }

    // returns the operand unless its tag has been deleted
    public final AdcDataOperand getActiveOperand() {
        AdcDataOperand op = null;
        if (this.operand != null) {
            // The operand's data must be an AdcAbstractTag or the cast throws, and null data fails
            // at isDeleted.
            AdcAbstractTag tag = (AdcAbstractTag)this.operand.getData();
            if (!tag.isDeleted()) {
                op = this.operand;
            }
        }

        return op;
    }
}
