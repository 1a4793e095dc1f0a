/*
 * Checks a set of operand views before they are accepted, showing an error box and returning false
 * at the first stage that fails. First, required entries must be filled. Next, operands are split
 * into plain references and array references with their index parts. Each reference is then looked
 * up in its model and checked for name, type and constant range, and undefined tags with valid
 * names can be defined through a dialog. Last, array indices are checked against the array's size,
 * and passing array operands take their data type from the array they index.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.BasicTag;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import javax.swing.JOptionPane;

public final class OperandTagValidator
{
  /**
   * Parent window for every error box and for the tag-definition dialog.
   */
  private Window owner;
  /**
   * Holds every operand from both constructor collections, one per equal element.
   */
  private Collection tagSet;
  /**
   * The same operands ordered by the comparator. Elements it ranks equal are kept only once, so
   * this can hold fewer than the set above.
   */
  private Collection sortedTags;
  /**
   * The second constructor collection as given; when it is null, the required-entry check passes.
   */
  private Collection requiredEntries;

  public OperandTagValidator(Window parent, Collection tags, Collection op2s)
  {
    this.owner = parent;

    HashSet set1 = new HashSet();
    TreeSet set2 = new TreeSet(new OperandTagNameComparator(this));

    if (tags != null)
    {
      set1.addAll(tags);
      set2.addAll(tags);
    }

    if (op2s != null)
    {
      set1.addAll(op2s);
      set2.addAll(op2s);
    }

    this.tagSet = set1;
    this.sortedTags = set2;
    this.requiredEntries = op2s;
  }

  /**
   * Stops at the first stage that fails. The sorted pass may open the definition dialog for
   * undefined tags; the full pass then reports any tag still undefined as an error.
   */
  public final boolean validate()
  {
    boolean passed = true;

    if (!checkRequiredEntries())
    {
      passed = false;
    }
    else if (!validateTags(this.sortedTags, true))
    {
      passed = false;
    }
    else if (!validateTags(this.tagSet, false))
    {
      passed = false;
    }
    else
    {
      passed = true;
    }

    return passed;
  }

  /**
   * Runs the same stages as validate, but no pass opens the definition dialog, so an undefined tag
   * is an error at once. Error boxes are still shown.
   */
  public final boolean validateSilently(boolean doublecheck)
  {
    boolean passed = true;

    if (!checkRequiredEntries())
    {
      passed = false;
    }
    else if (!validateTags(this.sortedTags, false))
    {
      passed = false;
    }
    else if (!validateTags(this.tagSet, false))
    {
      passed = false;
    }
    else
    {
      passed = true;
    }

    return passed;
  }

  /**
   * Runs only the sorted pass, which may open the definition dialog; required entries are not
   * checked.
   */
  public final boolean checkTags()
  {
    return validateTags(this.sortedTags, true);
  }

  /**
   * The boolean decides what happens to undefined tags: false reports them as an error, true
   * offers the definition dialog. After the dialog the entries are checked a second time, against
   * the model the dialog may have changed, and only then are array bounds checked.
   */
  private boolean validateTags(Collection operands, boolean isWarning)
  {
    ArrayList arrayOperands = new ArrayList();
    ArrayList dataOperands = new ArrayList();
    ArrayList dimensionSpecs = new ArrayList();

    boolean ok = collectArrayTags(operands, dataOperands, dimensionSpecs, arrayOperands);

    if (!ok)
    {
      return false;
    }

    ArrayList undefinedOperands = new ArrayList();
    ArrayList undefinedDimensions = new ArrayList();

    ok = validateTagEntries(dataOperands, dimensionSpecs, undefinedOperands, undefinedDimensions);

    if (!ok)
    {
      return false;
    }

    if ((!isWarning) && (undefinedOperands.size() > 0))
    {
      StringBuffer unames = new StringBuffer();

      for (ModuleView op : (ArrayList<ModuleView>) undefinedOperands)
      {
        AdcDataOperand operand = (AdcDataOperand)op.getValue();
        unames.append(operand.getTagNameData() + ", ");
      }

      // Cuts the final ", " left by the loop. The list is non-empty here, so a comma exists.
      unames.delete(unames.lastIndexOf(","), unames.length());

      JOptionPane.showMessageDialog(this.owner, "Undefined Tag(s): " + unames.toString(), "Error", JOptionPane.ERROR_MESSAGE);

      return false;
    }

    if (undefinedOperands.size() > 0)
    {
      TagDefinitionDialog dialog = new TagDefinitionDialog(this.owner, undefinedOperands, undefinedDimensions);

      dialog.setVisible(true);

      // Cancelling the dialog fails the pass without further checks.
      if (dialog.aborted)
      {
        return false;
      }

    }

    undefinedOperands.clear();
    undefinedDimensions.clear();

    ok = validateTagEntries(dataOperands, dimensionSpecs, undefinedOperands, undefinedDimensions);

    if (!ok)
    {
      return false;
    }

    return checkArrayIndices(arrayOperands);
  }

  /**
   * Splits operands into two parallel lists. dataOperands and dimensionSpecs always grow together,
   * one entry each, so index i in one matches index i in the other. Each array reference goes to
   * arrayOperands for the later bound check, and it adds the array itself, plus any non-constant
   * column or row reference, as data operands. Problems are gathered over the whole collection,
   * then only the first kind found is shown: bad array tag, then bad index, then forbidden
   * constant.
   */
  private boolean collectArrayTags(Collection operands, List dataOperands, List dimensionSpecs, List arrayOperands)
  {
    StringBuffer invalidTagNames = new StringBuffer();
    StringBuffer invalidIndexNames = new StringBuffer();
    StringBuffer constNames = new StringBuffer();

    for (ModuleView model : (Collection<ModuleView>) operands)
    {
      AdcDataOperand operand = (AdcDataOperand)model.getValue();
      Object tag = operand == null ? null : operand.getData();
      // When the view's flag is set, even an array tag is handled as a plain reference. An operand
      // with no data is dropped without a message.
      if ((model.getView().isFlag()) || 
        (!(tag instanceof AdcArrayTag))) {
        if ((tag instanceof AdcConstTag))
        {
          // A constant is allowed only in an editable model. Otherwise its title is collected once
          // for the "Constant is not allowed" error. A title already listed is not added again.
          if (model.isEditable())
          {
            dataOperands.add(model);
            dimensionSpecs.add(null);
          }
          else
          {
            int j;
            // Padding both sides with ", " matches whole titles only. For example, with "IN1, IN2"
            // listed, "IN" is not found and is added.
            if ((", " + constNames + ", ").indexOf(", " + model.getTitle() + ", ") == -1)
            {
              j = constNames.length() > 0 ? 1 : 0;
              constNames.append(j != 0 ? ", " : "");
              constNames.append(model.getTitle());
            }
          }

        }
        else if (tag != null)
        {
          dataOperands.add(model);
          dimensionSpecs.add(null);
        }

      }
      else {
        arrayOperands.add(model);

        AdcArrayTag arrayTag = (AdcArrayTag)tag;

        AdcDataOperand array = arrayTag.getArrayTagRef();
        AdcDataOperand col = arrayTag.getColTagRef();
        AdcDataOperand row = arrayTag.getRowTagRef();

        AdcAbstractTag arrayTagRef = array.getTag();

        // A referenced tag of data type 0 is let through here; any other type must be an array
        // type.
        if ((arrayTagRef.getDataType() != 0) && (!TagUtils.isArrayTag(arrayTagRef)))
        {
          invalidTagNames.append((invalidTagNames.length() > 0 ? ", " : "") + array.getTagNameData());
        }
        else
        {
          dataOperands.add(new DataOperandNode(model, array, row == null, row != null));

          // { rows, cols } of the referenced array
          int[] dimensions = { 1, 1 };
          // The array is stored before its entries are set. The list holds the same object, so the
          // constant indices written below still reach the later size merge.
          dimensionSpecs.add(dimensions);

          if ((col.getData() instanceof AdcConstTag))
          {
            // A constant column index is stored as entry 1, so index 3 with no row gives {1, 3}.
            // Zero or less is listed as a bad index.
            dimensions[1] = ((AdcConstTag)col.getTag()).getIntValue();

            if (dimensions[1] <= 0)
            {
              invalidIndexNames.append((invalidIndexNames.length() > 0 ? ", " : "") + dimensions[1]);
            }

          }
          else
          {
            // A non-constant column is a tag reference of its own and is checked like any plain
            // operand, with no dimensions.
            dataOperands.add(new DataOperandNode(model, arrayTag.getColTagRef(), false, false));
            dimensionSpecs.add(null);
          }

          if (row == null)
          {
            // Without a row reference the operand is one-dimensional, and the row entry stays 1.
            continue;
          }

          if ((row.getData() instanceof AdcConstTag))
          {
            dimensions[0] = ((AdcConstTag)row.getTag()).getIntValue();

            if (dimensions[0] <= 0)
            {
              invalidIndexNames.append((invalidIndexNames.length() > 0 ? ", " : "") + dimensions[0]);
            }

          }
          else
          {
            dataOperands.add(new DataOperandNode(model, row, false, false));
            dimensionSpecs.add(null);
          }
        }
      }
    }

    if (invalidTagNames.length() > 0)
    {
      JOptionPane.showMessageDialog(this.owner, "Invalid array tag " + invalidTagNames, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if (invalidIndexNames.length() > 0)
    {
      JOptionPane.showMessageDialog(this.owner, "Invalid array index " + invalidIndexNames, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    if (constNames.length() > 0)
    {
      JOptionPane.showMessageDialog(this.owner, "Constant is not allowed for " + constNames, "Error", JOptionPane.ERROR_MESSAGE);
      return false;
    }

    return true;
  }

  /**
   * Resolves each data operand: a constant stands for itself, and any other name is looked up in
   * the operand's model. An unknown tag with a valid name goes to the undefined lists, which are
   * filled but not reported here. Every other problem is collected, and after the loop only the
   * first kind is shown: data type, then name, then constant range, then blank index.
   */
  private boolean validateTagEntries(List dataOperands, List dimensionSpecs, List undefinedOperands, List undefinedDimensions)
  {
    Collection invalidTypeOperands = new ArrayList();
    // Because this is a HashSet, several bad names appear in the message in no set order.
    Collection invalidNameOperands = new HashSet();
    Collection invalidConstOperands = new ArrayList();

    boolean blankIndex = false;

    int size = dataOperands.size();

    for (int i = 0; i < size; ++i)
    {
      ModuleView model = (ModuleView)dataOperands.get(i);
      int[] dimensions = (int[])dimensionSpecs.get(i);

      AdcDataOperand operand = (AdcDataOperand)model.getValue();

      AdcAbstractTag refTag = operand.getTag();

      String name = refTag != null ? refTag.getTagName() : null;

      AdcAbstractTag tag = null;

      if ((refTag instanceof AdcConstTag))
      {
        tag = refTag;
      }
      else
      {
        tag = model.getModel2().findTag(name);
      }

      if ((!(tag instanceof AdcConstTag)) && 
        (tag == null))
      {
        if (TagUtils.isValidTagName(name))
        {
          // An undefined operand with an equal value is listed only once. When both entries have
          // sizes, the kept size grows to the larger value in each slot: for example, {1, 3} then
          // {2, 2} leaves {2, 3}. The kept array is the one stored for the first operand, so its
          // dimensionSpecs entry changes too. When either size is null, the entry is left as it
          // was.
          int j = 0;
          int n = undefinedOperands.size();
          for (; j < n; ++j)
          {
            ModuleView undefinedModel = (ModuleView)undefinedOperands.get(j);

            if (!undefinedModel.getValue().equals(model.getValue()))
            {
              continue;
            }

            int[] undefinedDimension = (int[])undefinedDimensions.get(j);

            if ((dimensions == null) || (undefinedDimension == null))
              break;
            undefinedDimension[0] = Math.max(dimensions[0], undefinedDimension[0]);
            undefinedDimension[1] = Math.max(dimensions[1], undefinedDimension[1]);

            break;
          }

          // The loop runs to the end only when no match was found.
          if (j >= n)
          {
            undefinedOperands.add(model);
            undefinedDimensions.add(dimensions);
          }

        }
        else if (!containsTagName(invalidNameOperands, model))
        {
          // An empty name is reported only by the blank-index message, not in the name list.
          if (name.isEmpty())
          {
            blankIndex = true;
          }
          else
          {
            invalidNameOperands.add(model);
          }

        }

      }
      else if ((!model.getView().containsType(tag.getDataType())) && 
        (((!(tag instanceof AdcConstTag)) || (tag.getDataType() != 43) || (!model.getView().containsType(63))) && 
        (!containsTagName(invalidTypeOperands, model))))
      {
        // Flagged when the view does not accept the tag's type, except for a constant of type 43
        // in a view that accepts type 63. Only one entry is kept per tag name.
        invalidTypeOperands.add(model);
      }

      // Only constants get the range checks below.
      if (!(tag instanceof AdcConstTag))
      {
        continue;
      }
      if (tag.getDataType() == 43)
      {
        String str = ((AdcConstTag)tag).getConstText();
        int base = 10;

        // A 0x or -0x prefix switches parsing to base 16. For example, "0x1F" parses as 31 and
        // passes, while "0x80000000" exceeds the int range, throws and is flagged.
        if ((str.startsWith("0x")) || (str.startsWith("0X")))
        {
          str = str.substring(2);
          base = 16;
        }
        else if ((str.startsWith("-0x")) || (str.startsWith("-0X")))
        {
          str = str.substring(3);
          base = 16;
        }
        try
        {
          Integer.parseInt(str, base);
        }
        catch (Exception e)
        {
          invalidConstOperands.add(model);
        }

      }
      else if (tag.getDataType() == 63)
      {
        Float f = null;
        try
        {
          f = Float.valueOf(Float.parseFloat(((AdcConstTag)tag).getConstText()));
          // Text beyond the float range, such as "1e39", parses to an infinity and is flagged like
          // unparsable text.
          if ((f.floatValue() == Float.POSITIVE_INFINITY) || (f.floatValue() == Float.NEGATIVE_INFINITY))
          {
            invalidConstOperands.add(model);
          }
        }
        catch (Exception convertException)
        {
          invalidConstOperands.add(model);
        }

      }
      else
      {
        if (tag.getDataType() != 113)
          continue;
        // Constants of type 113 are limited to 130 characters of text; constants of other types
        // pass.
        if (((AdcConstTag)tag).getConstText().length() > 130)
          invalidConstOperands.add(model);
      }
    }

    if (invalidTypeOperands.size() > 0)
    {
      StringBuffer names = new StringBuffer();
      StringBuffer invalidTagNames = new StringBuffer();

      for (ModuleView model : (Collection<ModuleView>) invalidTypeOperands)
      {
        names.append((names.length() > 0 ? ", " : "") + model.getTitle());
        invalidTagNames.append((invalidTagNames.length() > 0 ? ", " : "") + ((AdcDataOperand)model.getValue()).getTagNameData());
      }

      StringBuffer msg = new StringBuffer();

      // Singular or plural wording is picked from the count.
      if (invalidTypeOperands.size() == 1)
      {
        msg.append("Tag data type of ");
        msg.append(invalidTagNames);
        msg.append(" is incorrect for ");
        msg.append(names);
      }
      else
      {
        msg.append("Tag data types of ");
        msg.append(invalidTagNames);
        msg.append(" are incorrect for ");
        msg.append(names);
      }

      JOptionPane.showMessageDialog(this.owner, msg, "Error", JOptionPane.ERROR_MESSAGE);

      return false;
    }

    if (invalidNameOperands.size() > 0)
    {
      StringBuffer names = new StringBuffer();
      StringBuffer invalidTagNames = new StringBuffer();

      for (ModuleView model : (Collection<ModuleView>) invalidNameOperands)
      {
        names.append((names.length() > 0 ? ", " : "") + model.getTitle());
        invalidTagNames.append((invalidTagNames.length() > 0 ? ", '" : "'") + ((AdcDataOperand)model.getValue()).getTagNameData() + "'");
      }

      StringBuffer msg = new StringBuffer();

      if (invalidNameOperands.size() == 1)
      {
        msg.append("Tag name of ");
        msg.append(invalidTagNames);
        msg.append(" is invalid for ");
        msg.append(names);
      }
      else
      {
        msg.append("Tag names of ");
        msg.append(invalidTagNames);
        msg.append(" are invalid for ");
        msg.append(names);
      }

      JOptionPane.showMessageDialog(this.owner, msg, "Error", JOptionPane.ERROR_MESSAGE);

      return false;
    }

    if (invalidConstOperands.size() > 0)
    {
      StringBuffer names = new StringBuffer();
      StringBuffer invalidTagNames = new StringBuffer();

      for (ModuleView model : (Collection<ModuleView>) invalidConstOperands)
      {
        names.append((names.length() > 0 ? ", " : "") + model.getTitle());
        invalidTagNames.append((invalidTagNames.length() > 0 ? ", " : "") + ((AdcDataOperand)model.getValue()).getTagNameData());
      }

      StringBuffer msg = new StringBuffer();

      if (invalidConstOperands.size() == 1)
      {
        msg.append("Constant value of ");
        msg.append(invalidTagNames);
        msg.append(" is out of range for ");
        msg.append(names);
      }
      else
      {
        msg.append("Constant values of ");
        msg.append(invalidTagNames);
        msg.append(" are out of range for ");
        msg.append(names);
      }

      JOptionPane.showMessageDialog(this.owner, msg, "Error", JOptionPane.ERROR_MESSAGE);

      return false;
    }

    if (blankIndex)
    {
      JOptionPane.showMessageDialog(this.owner, "Array index field can't be blank", "Error", JOptionPane.ERROR_MESSAGE);

      return false;
    }

    return true;
  }

  /**
   * Matches by tag name text, not by object, so two views that name the same tag count as one.
   */
  private static boolean containsTagName(Collection collection, ModuleView operand)
  {
    boolean found = false;

    for (ModuleView model : (Collection<ModuleView>) collection)
    {
      AdcDataOperand op = (AdcDataOperand)model.getValue();

      if (!op.getTagNameData().equals(((AdcDataOperand)operand.getValue()).getTagNameData())) continue;
      found = true;

      break;
    }

    return found;
  }

  /**
   * For each array operand, fetches the array's current definition by name and checks its indices,
   * counted from 1, against the array's size. For example, for a 3-row, 4-column array, column 4
   * passes while 0 or 5 is out of bound. Each operand is listed at most once, because a failure
   * skips to the next one. A wrong index count is reported before any out-of-bound index.
   */
  private boolean checkArrayIndices(List arrayOperands)
  {
    StringBuffer invalidDims = new StringBuffer();
    StringBuffer indexOutOfBound = new StringBuffer();

    for (ModuleView model : (List<ModuleView>) arrayOperands)
    {
      AdcDataOperand operand = (AdcDataOperand)model.getValue();
      AdcArrayTag arrayTag = (AdcArrayTag)operand.getData();
      AdcAbstractTag tag = (BasicTag)arrayTag.getArrayTagRef().getData();

      // The name is looked up again so that a tag defined in the dialog is used. An operand whose
      // name does not resolve to a basic tag is skipped.
      tag =  model.getModel2().findTag(tag.getTagName());

      if (!(tag instanceof BasicTag))
        continue;
      AdcArray array = (AdcArray)((BasicTag)tag).getInitValue();

      int maxCols = array.getCols();

      Object colTag = arrayTag.getColTagRef().getData();

      // Only constant indices are range-checked; tag indices pass.
      if ((colTag instanceof AdcConstTag))
      {
        int index = ((AdcConstTag)colTag).getIntValue();

        if ((index < 1) || (index > maxCols))
        {
          indexOutOfBound.append((indexOutOfBound.length() > 0 ? ", " : "") + model.getTitle());
          continue;
        }

      }

      Object rowTag = null;

      AdcDataOperand rowOperand = arrayTag.getRowTagRef();

      if (rowOperand != null)
      {
        rowTag = rowOperand.getData();
      }

      if (array instanceof AdcArray2D) {
        int maxRows = ((AdcArray2D)array).getRows();

        // A two-dimensional array needs a row index.
        if (rowTag == null)
        {
          invalidDims.append((invalidDims.length() > 0 ? ", " : "") + model.getTitle());
          continue;
        }

        if ((rowTag instanceof AdcConstTag))
        {
          int index = ((AdcConstTag)rowTag).getIntValue();

          if ((index < 1) || (index > maxRows))
          {
            indexOutOfBound.append((indexOutOfBound.length() > 0 ? ", " : "") + model.getTitle());
            continue;
          }

        }

      }
      else if (rowTag != null)
      {
        // a one-dimensional array takes no row index
        invalidDims.append((invalidDims.length() > 0 ? ", " : "") + model.getTitle());
        continue;
      }

      // This is reached only when every index fits; the operand then takes the base type of the
      // array's data type.
      arrayTag.setDataType(TagUtils.toBaseDataType(tag.getDataType()));
    }

    if (invalidDims.length() > 0)
    {
      JOptionPane.showMessageDialog(this.owner, "Wrong number of indices for " + invalidDims, "Error", JOptionPane.ERROR_MESSAGE);

      return false;
    }

    if (indexOutOfBound.length() > 0)
    {
      JOptionPane.showMessageDialog(this.owner, "Index out of bound for " + indexOutOfBound, "Error", JOptionPane.ERROR_MESSAGE);

      return false;
    }

    return true;
  }

  /**
   * Enabled required entries with a null value are listed in an HTML message. A line break follows once
   * the running width passes 75 characters. Example: A and B give "The following parameters
   * require an entry:", two breaks, then "A, B  ".
   */
  private boolean checkRequiredEntries()
  {
    if (this.requiredEntries == null)
    {
      return true;
    }

    StringBuffer buf = new StringBuffer();
    int count = 0;
    int lineWidth = 0;
    for (ModuleView model : (Collection<ModuleView>) this.requiredEntries)
    {
      // a field the dialog has disabled takes no entry
      if (model.getValue() != null || model instanceof Component && !((Component) model).isEnabled())
        continue;
      // Escaping "<" keeps a title from being read as markup in the HTML message.
      String paramName = model.getTitle().replace("<", "&lt;") + ", ";
      buf.append(paramName);
      lineWidth += paramName.length();
      if (lineWidth > 75)
      {
        buf.append("<br>");
        lineWidth = 0;
      }

      ++count;
    }

    if (count > 0)
    {
      buf.setCharAt(buf.lastIndexOf(","), ' ');
      // Each insert goes to the front, so the text is added in reverse order, last part first.
      buf.insert(0, count == 1 ? "requires an entry: " : "require an entry: <br><br>");
      buf.insert(0, count == 1 ? "parameter " : "parameters ");
      buf.insert(0, "<html>The following ");
      buf.append("</html/>");

      JOptionPane.showMessageDialog(this.owner, buf, "Error", JOptionPane.ERROR_MESSAGE);

      return false;
    }

    return true;
  }
}
