/*
 * Keeps trend-series references in step with tag renames and hosts a subclass-built view in a
 * dockable frame. The constructor subscribes to "tagname" changes through AdcTag's
 * classAddPropertyChangeListener. propertyChange then walks the subclass's tag map, re-points
 * matching tag operands at the renamed tag, rewrites matching series keys and hands each changed
 * model back through updateEntry. The view is rebuilt by createView on every show and removed on
 * hide, and setFilter reaches it only once it exists.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;
import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.jfree.data.xy.XYSeries;

public abstract class AbstractTagReferenceFrame 
extends AbstractDockFrame implements PropertyChangeListener {
	
	private ModuleHostPanel view = null;
	
	public AbstractTagReferenceFrame(String title, String id, String caption) {
		
		super(title, id, caption);
		setInitMode(1);
		setInitSide(2);
		setPreferredSize(new Dimension(500, 400));
		setMinimumSize(new Dimension(200, 100));
		
		new AdcTag().classAddPropertyChangeListener(
				"tagname", this);
		
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		if (event.getPropertyName().equals("tagname")) {
			String oldValue = (String) event.getOldValue();
			String newValue = (String) event.getNewValue();
			// Runs only on a real change, compared case-sensitively: null to "A", "A" to "a" and
			// "A" to null all qualify, while "A" to "A" and null to null do not.
			if ((oldValue == null) && (newValue != null) ||
					(oldValue != null) && (! oldValue.equals(newValue))) {
				AdcProject project = ProjectState.getProject();
				// Values are cast to TrendSeriesModel and keys to String, so the subclass map must
				// hold only those types.
				Map map = getTagMap(project);
				Iterator itor = map.keySet().iterator();
				while (itor.hasNext()) {
					String key = (String) itor.next();
					TrendSeriesModel model = (TrendSeriesModel) map.get(key);
					boolean updated = false;
					AdcDataOperand dop = model.operand;
					List tags = TagUtils.getOperandTags(dop);
					Iterator itor2 = tags.iterator();
					while (itor2.hasNext()) {
						dop = (AdcDataOperand) itor2.next();
						String s = dop.getTagName();
						// Matching against the old name ignores case; with a null old name
						// equalsIgnoreCase never matches, so nothing is re-pointed.
						if ((s != null) && s.equalsIgnoreCase(oldValue)) {
							dop.setData(event.getSource());
							updated = true;
						}
					}
					XYSeries series = null;
					for (int i = 0; i < model.dataset.getSeriesCount(); i++) {
						series = model.dataset.getSeries(i);
						String seriesKey = (String) series.getKey();
						// Each series key is operand text, re-parsed with a fresh type map from
						// createModel and the project's tag dictionary; when a tag in it matched,
						// the key becomes the parsed operand's getTagName, read after re-pointing.
						TagDataTypeMap dataType =
							new TagDataTypeMap(createModel());
						AdcDataOperand parsed = TagUtils.parseOperand(seriesKey,
								TagNameDictionary.getForProject(project),
								dataType, false);
						boolean replaceName = false;
						tags = TagUtils.getOperandTags(parsed);
						itor2 = tags.iterator();
						while (itor2.hasNext()) {
							dop = (AdcDataOperand) itor2.next();
							String s = dop.getTagName();
							if ((s != null) && s.equalsIgnoreCase(oldValue)) {
								dop.setData(event.getSource());
								replaceName = true;
							}
						}
						if (replaceName) {
							series.setKey(parsed.getTagName());
							updated = true;
						}
					}
					// Entries whose operand and series keys held no match are not written back.
					if (updated) {
						updateEntry(project, key, model);
					}
				}
			}
		}
	}
	
	public abstract String getViewTitle();
	
	protected abstract TagDataType createModel();
	
	protected abstract Map getTagMap(AdcProject project);
	
	protected abstract void updateEntry(AdcProject project, 
			String key, TrendSeriesModel model);
	
	protected abstract ModuleHostPanel createView();
	
	/**
	 * Does nothing until the frame has been shown once, since view is first created in
	 * dockableFrameShown.
	 */
	public final void setFilter(String filter) {
		if (view != null) {
			view.setEditorText(filter);
		}
	}
	
    @Override
	public void dockableFrameShown(DockableFrameEvent arg0) {
    	JPanel container = (JPanel) getContentPane();
    	// Clearing first keeps a single scroll pane across repeated show events; the scroll pane
    	// copies the view's preferred size so the dock sizes to its content.
    	container.removeAll();
    	view = createView();
    	JScrollPane scrollPane = new JScrollPane(view);
    	scrollPane.setPreferredSize(view.getPreferredSize());
        container.add(scrollPane);
    }
    
    @Override
	public void dockableFrameHidden(DockableFrameEvent arg0) {
    	getContentPane().removeAll();
    	clearLastFocusedComponent();
    }

}
