/*
 * Configures the bit-histogram variant of OperandEditor. It supplies a HistogramChart panel, an
 * AdcPlcBitHistogramData container and three option labels from the AdcHistogram resource texts,
 * and it accepts only bit tags. Before plotting, transformSeries gives each boolean series its own
 * level so that several traces stay apart. Recorded data counts as present only when a project is
 * open and its bit histogram data is not empty.
 */
package unnamed;

import com.renlalio.common.model.histogram.AdcPlcBitHistogramData;
import com.renlalio.common.model.histogram.AdcPlcHistogramData;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;

import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public final class BitHistogramSeries extends OperandEditor
{
  public static final TagDataType BOOLEAN_IN_TYPE = TagDataType.BOOLEAN_IN;

  public BitHistogramSeries(ModuleHostPanel adchostpanel)
  {
    super(adchostpanel, 6);
  }

  @Override
  protected final ChartPanelBase createChartPanel()
  {
    return new HistogramChart();
  }

  @Override
  protected final AdcPlcHistogramData createHistogramData()
  {
    return new AdcPlcBitHistogramData();
  }

  @Override
  protected final String[] getOptionNames()
  {
    return (new String[] {
        ResourceUtil.getText("apps/uilabels/AdcHistogram", "LIFO"), ResourceUtil.getText("apps/uilabels/AdcHistogram", "FIFO"), ResourceUtil.getText("apps/uilabels/AdcHistogram", "BITHISTO_COLLECT_N_SAMPLES")
    });
  }

  @Override
  protected final boolean hasRecordedData()
  {
    boolean flag = false;
    AdcProject adcproject;
    // With no open project the result stays false.
    if((adcproject = ProjectState.getProject()) != null)
      flag = !adcproject.getBitHistogramData().isEmpty();
    return flag;
  }

  /**
   * Maps each series onto its own level: values equal to the level stay on it,
   * all others are drawn 0.9 below it.
   */
  @Override
  protected final XYSeriesCollection transformSeries(XYSeriesCollection xyseriescollection)
  {
    XYSeriesCollection xyseriescollection1 = new XYSeriesCollection();
    // A null input yields an empty collection, so callers never receive null.
    if(xyseriescollection != null)
    {
      int i = xyseriescollection.getSeriesCount();
      BitHistogramSeries bithistogramseries = this;
      // entries may be null; then the series position j is used as the level index instead.
      Vector vector = bithistogramseries.entries;
      for(int j = 0; j < i; j++)
      {
        // When entries is present, it must hold an element at every series index j, because
        // elementAt throws for a missing index.
        TagColorEntry tagcolorentry = vector != null ? (TagColorEntry)vector.elementAt(j) : null;
        int k = tagcolorentry != null ? tagcolorentry.index : j;
        // The level is 6 minus the index, so index 0 sits at 6 and index 2 sits at 4.
        int l = 6;
        l -= k;
        XYSeries xyseries = xyseriescollection.getSeries(j);
        XYSeries xyseries1;
        (xyseries1 = new XYSeries(xyseries.getKey())).setDescription(xyseries.getDescription());
        List list;
        Iterator iterator = (list = xyseries.getItems()).iterator();
        while(iterator.hasNext()) 
        {
          XYDataItem xydataitem = (XYDataItem)iterator.next();
          // Only an exact match counts as on: with level 4, y=4 plots at 4 and y=0 plots at 3.1.
          // intValue truncates, so y=4.7 also counts as 4.
          double d = xydataitem.getY().intValue() != l ? (double)l - 0.90000000000000002D : l;
          xyseries1.add(xydataitem.getX(), Double.valueOf(d));
        }
        xyseriescollection1.addSeries(xyseries1);
      }
    }
    return xyseriescollection1;
  }

  @Override
  public final int getHistogramDataType()
  {
    return 0;
  }

  @Override
  protected final boolean isValidTag(AdcAbstractTag adcabstracttag)
  {
    boolean flag = false;
    // Any tag that is not a bit tag is reported through rejectTag with the NON_BOOLEAN_TAG key,
    // and false is returned.
    if(TagUtils.isBitTag(adcabstracttag))
      flag = true;
    else
      OperandEditor.rejectTag(adcabstracttag, "NON_BOOLEAN_TAG");
    return flag;
  }

  @Override
  protected final TagDataType getDataType()
  {
    return BOOLEAN_IN_TYPE;
  }

  @Override
  protected final void reset()
  {
    super.reset();
  }

  @Override
  protected final void showHelpTopic()
  {
    HelpManager.showTopic("BIT_HISTOGRAM");
  }

  @Override
  protected final void configureHelpButton(Object obj)
  {
    HelpManager.setToolTip((JButton)obj, "BIT_HISTOGRAM");
  }

  @Override
  protected final String getRangeHint()
  {
    // The range text offered is 1 to 65535 scans.
    return "scans (1-65535)";
  }
}
