/*
 * A text pane that exchanges its content as a Vector of Map.Entry pairs, where each key is a text
 * run, an Icon or a Component. Each entry's value is an index into the attributes list, or -1.
 * getValue rebuilds this vector from the document only when modified is set, and otherwise returns
 * the cached vector. setValue clears the document and rebuilds it from a vector. setDefaultValue
 * records a baseline, and isEnabled3 compares the current value against it.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.AbstractMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JTextPane;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;

public class RichTextPane 
      extends JTextPane
      implements ValueControl
{
  protected boolean modified = false;
  /**
   * Must be set before text entries are read or written, because findAttributeIndex and setValue
   * call size on it.
   */
  public List attributes;

  private Vector values;
  private Vector savedValue;
  private Vector cachedValue;
      
  public RichTextPane()
  {
    super();
    getDocument().addDocumentListener(new DocumentDirtyListener(this));
  }

  /**
   * Does a linear search with isEqual and returns -1 when nothing matches. setValue then inserts
   * such runs with null attributes.
   */
  private Integer findAttributeIndex(AttributeSet attribs) {
    int size = attributes.size();
    for (int i=0; i < size; i++) {
      if (((AttributeSet) attributes.get(i)).isEqual(attribs)) {
        return Integer.valueOf(i);
      }
    }
    return Integer.valueOf(-1);
  }
  

  public Object getValue() 
  {
    if (!modified) {
      return cachedValue;
    }
      
    modified = false;
    Document doc = getDocument();
    String docString = "";
      
    // If reading the text fails, docString stays empty and every text leaf is skipped, while icons
    // and components are still collected.
    try {
      docString = doc.getText(0, doc.getLength());
    } catch (Exception ex) { }
      
    AttributeSet prevAttribs = null;
    Vector contents = new Vector();
    Element root = doc.getDefaultRootElement();

    Element para;
    String nextRun;
    int runCount = root.getElementCount();
    for (int i = 0; i < runCount; i++) {
      boolean multilineRun = false;
      para = root.getElement(i);
      int leafCount = para.getElementCount();
      for (int j = 0; j < leafCount; j ++) {
        Element leafContent = para.getElement(j);
        AttributeSet attribs = leafContent.getAttributes();
        if (leafContent.getName().equals("icon")) {
          contents.add(new AbstractMap.SimpleEntry(
                       StyleConstants.getIcon(attribs), Integer.valueOf(-1)));
          // Clearing prevAttribs stops the text that follows an embedded object from merging with
          // the text before it.
          prevAttribs = null;
        } else if (leafContent.getName().equals("component")) {
          contents.add(new AbstractMap.SimpleEntry(
                       StyleConstants.getComponent(attribs), Integer.valueOf(-1)));
          prevAttribs = null;
        } else {
          int start = leafContent.getStartOffset();
          // This skips leaves that start at or past the end of the text, such as the document's
          // final implicit newline.
          if (start < docString.length()) {
            multilineRun = false;
            nextRun = docString.substring(start,
                Math.min(leafContent.getEndOffset(), docString.length()));
            // span multiple lines?
            if (nextRun.endsWith("\n")) {
              // A trailing newline is cut off and emitted as its own entry, so a bold paragraph
              // "ab\n" becomes ("ab", i) followed by ("\n", -1).
              multilineRun = true;
              nextRun = nextRun.substring(0, nextRun.length()-1);
            }
            if (nextRun.length() > 0) {
              // Adjacent runs with equal attributes are joined, so "ab" followed by "cd" in the
              // same style becomes a single "abcd" entry.
              if ((prevAttribs != null) && prevAttribs.isEqual(attribs)) {
                // combine leaf elements into one entry with the same attributes.
                Map.Entry me = (Map.Entry) contents.lastElement();
                nextRun = (String) me.getKey() + nextRun;
                contents.remove(me);
              }
              contents.add(new AbstractMap.SimpleEntry(
                (Object) nextRun, (Object) findAttributeIndex(attribs)));
              prevAttribs = attribs;
            }
            if (multilineRun) {
              // Add a line break entry.
              contents.add(new AbstractMap.SimpleEntry("\n", Integer.valueOf(-1)));
              // This stops the first run of the next line from merging into the previous line's
              // text.
              prevAttribs = null;
            }
          }
        }
      }  
    }
      
    cachedValue = contents;
      
    return contents;
  }


  public Object getDefaultValue() {
    return savedValue;
  }

  public void setDefaultValue(Object defaultValue) {
    setValue(defaultValue);
    // The baseline is the same Vector instance that setValue just loaded.
    savedValue = values;
  }
     
  public void addActionListener(ActionListener readListener) {
    // Do nothing - text updates.  Not discrete.
  }

  public void setValue(Object newValue) {
    
    values = (Vector) newValue;
    this.cachedValue = values;
    
    Document doc = getDocument();
    try {
      doc.remove(0, doc.getLength());
    } catch (Exception ex) { }
    
    // A null value leaves the pane empty and the cached value null.
    if (newValue == null) {
      return;
    }
    
    for (Iterator i = values.iterator(); i.hasNext();) {
      Map.Entry me = (Map.Entry) i.next();
      Object key = me.getKey();
      if (key instanceof Icon) {
        insertIcon((Icon)key);
      } else if (key instanceof Component) {
        insertComponent((Component)key); 
      } else {
        try {
          String text = key.toString();
          getText();
          // Put text on end.
          int where = getDocument().getLength();
          getDocument().getText(0, where);
          // A negative or out-of-range index inserts the text with null attributes.
          int attribIndex = ((Integer) me.getValue()).intValue();
          AttributeSet attrib = attribIndex < 0 ? null :
             (attribIndex < attributes.size()) ?
              (AttributeSet) attributes.get(attribIndex) : null;
          getDocument().insertString(where, text, attrib);
        } catch (Exception ex) {
          AppLogger.logError(ex);
        }
      }
    }
  }

  public final void refresh() 
  {
  	
  }


  public final boolean isEnabled3()
  {
    // Returns true when the current value differs from the baseline. Vector and SimpleEntry
    // equality compare element by element and by key and value.
    if (Objects.equals(getValue(), getDefaultValue()))
      return false;
    return true;
  }

}
