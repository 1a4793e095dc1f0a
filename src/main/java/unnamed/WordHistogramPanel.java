/*
 * Supplies the word-histogram specifics that OperandEditor asks for through overridden hooks: the
 * chart panel, the data object, the option labels, the tag check, help keys and the range hint.
 * Only numeric tags are accepted, and any other tag is rejected with a message key. Whether
 * recorded data exists is read from the current project's word histogram store. Series are passed
 * through unchanged, so word values are drawn as recorded.
 */
package unnamed;

import com.renlalio.common.model.histogram.AdcPlcHistogramData;
import com.renlalio.common.model.histogram.AdcPlcWordHistogramData;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;

import javax.swing.JButton;

import org.jfree.data.xy.XYSeriesCollection;

/**
 * Word histogram editor: three numeric tags drawn as values on the histogram panel.
 */
public final class WordHistogramPanel extends OperandEditor
{
  /**
   * Shared constant that getDataType returns, so every instance reports the same tag data type.
   */
  public static final TagDataType DATA_TYPE = TagDataType.NUMBER_IN;

  public WordHistogramPanel(ModuleHostPanel adchostpanel)
  {
    // AdcPlcWordHistogramData has three tag slots.
    super(adchostpanel, 3);
  }

  @Override
  protected final ChartPanelBase createChartPanel()
  {
    return new HistogramPanel();
  }

  @Override
  protected final AdcPlcHistogramData createHistogramData()
  {
    return new AdcPlcWordHistogramData();
  }

  @Override
  protected final String[] getOptionNames()
  {
    // Three labels in LIFO, FIFO, collect-N-samples order, read from the AdcHistogram resources on
    // each call.
    return (new String[] {
        ResourceUtil.getText("apps/uilabels/AdcHistogram", "LIFO"), ResourceUtil.getText("apps/uilabels/AdcHistogram", "FIFO"), ResourceUtil.getText("apps/uilabels/AdcHistogram", "BITHISTO_COLLECT_N_SAMPLES")
    });
  }

  @Override
  protected final boolean hasRecordedData()
  {
    // Stays false when no project is open; otherwise true only when the project's word histogram
    // data is not empty.
    boolean flag = false;
    AdcProject adcproject;
    if((adcproject = ProjectState.getProject()) != null)
      flag = !adcproject.getWordHistogramData().isEmpty();
    return flag;
  }

  /**
   * Word values are drawn as they are; a null input yields an empty collection.
   */
  @Override
  protected final XYSeriesCollection transformSeries(XYSeriesCollection xyseriescollection)
  {
    return xyseriescollection != null ? xyseriescollection : new XYSeriesCollection();
  }

  @Override
  public final int getHistogramDataType()
  {
    return 1;
  }

  @Override
  protected final boolean isValidTag(AdcAbstractTag adcabstracttag)
  {
    boolean flag = false;
    // A non-numeric tag is reported through rejectTag with the NON_NUMERIC_TAG key, and false is
    // returned.
    if(TagUtils.isNumericTag(adcabstracttag))
      flag = true;
    else
      OperandEditor.rejectTag(adcabstracttag, "NON_NUMERIC_TAG");
    return flag;
  }

  @Override
  protected final TagDataType getDataType()
  {
    return DATA_TYPE;
  }

  @Override
  protected final void showHelpTopic()
  {
    // The help topic and the help button's tool tip use the same key, so both must change
    // together.
    HelpManager.showTopic("WORD_HISTOGRAM");
  }

  @Override
  protected final void configureHelpButton(Object obj)
  {
    HelpManager.setToolTip((JButton)obj, "WORD_HISTOGRAM");
  }

  @Override
  protected final String getRangeHint()
  {
    // Fixed text, not read from the resources like the option labels.
    return "scans (1-65535)";
  }
}
