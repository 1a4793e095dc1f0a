/*
 * Builds the tabbed editor for a high-speed I/O module: an input module gets a module tab and two
 * input-channel tabs, an output module gets a module tab and two output-channel tabs, and any
 * other module gets no tabs. Each method after the constructor walks the tabs, takes the tab
 * component or, for a scroll pane, its view, casts it to RungView and applies one operation. The
 * operations are stopping table edits, gathering items, loading, resetting, validating, finding
 * the tag map or merging mappings. The constructor loads values and then applies defaults.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSI;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

/**
 * Container panel that displays module tabs and the items on each tab.
 */
public final class ModuleTabsPanel extends JPanel {

	/** Associated module. */
	private AdcHighSpeedIoModule module;

	/** Tabbed pane that displays the tabs. */
	private JTabbedPane tabs;

	/** Create panel for the given high-speed I/O module. */
	public ModuleTabsPanel(AdcHighSpeedIoModule module) {
		this.module = module;
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		setLayout(new BorderLayout());
		tabs = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.WRAP_TAB_LAYOUT);
		Component panel;
		JScrollPane scrollPane;
		// The concrete module class picks the tab set; with neither kind the pane stays empty, so
		// every loop below runs zero times and validateAll returns true.
		if (this.module instanceof AdcModule_P3_HSI) {
			scrollPane = new JScrollPane(new HsModulePanel(this.module),
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// Each scroll-bar unit step moves the view 22 pixels; every tab's scroll pane uses the
			// same step.
			scrollPane.getVerticalScrollBar().setUnitIncrement(22);
			panel = scrollPane;
			tabs.add(panel, ResourceUtil.getText("apps/uilabels/AdcModuleView",
					"HS_MODULE_TAB"));
			// The last argument, 1 or 2, tells the two channel tabs apart; the panel also receives
			// this container as its first argument.
			panel = new JScrollPane(new HsiInputChannelPanel(
					this, this.module, 1),
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			((JScrollPane) panel).getVerticalScrollBar().setUnitIncrement(22);
			// Horizontal scrolling is off on channel tabs, so this preferred size sets the width
			// the view gets: 600 for input channels, 650 for output channels.
			panel.setPreferredSize(new Dimension(600, 575));
			tabs.add(panel, ResourceUtil.getText("apps/uilabels/AdcModuleView",
					"HS_INPUT_SETUP_TAB_1"));
			panel = new JScrollPane(new HsiInputChannelPanel(
					this, this.module, 2),
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			((JScrollPane) panel).getVerticalScrollBar().setUnitIncrement(22);
			panel.setPreferredSize(new Dimension(600, 575));
			tabs.add(panel, ResourceUtil.getText("apps/uilabels/AdcModuleView",
					"HS_INPUT_SETUP_TAB_2"));
		} else if (this.module instanceof AdcModule_P3_HSO) {
			scrollPane = new JScrollPane(new HighSpeedOutputEditor(this.module, 0),
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			scrollPane.getVerticalScrollBar().setUnitIncrement(22);
			panel = scrollPane;
			tabs.add(panel, ResourceUtil.getText("apps/uilabels/AdcModuleView",
					"HS_MODULE_TAB"));
			panel = new JScrollPane(new HsiOutputChannelPanel(
					this, this.module, 1),
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			((JScrollPane) panel).getVerticalScrollBar().setUnitIncrement(22);
			panel.setPreferredSize(new Dimension(650, 575));
			tabs.add(panel, ResourceUtil.getText("apps/uilabels/AdcModuleView",
					"HS_OUTPUT_SETUP_TAB_1"));
			panel = new JScrollPane(new HsiOutputChannelPanel(
					this, this.module, 2),
					ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
					ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			((JScrollPane) panel).getVerticalScrollBar().setUnitIncrement(22);
			panel.setPreferredSize(new Dimension(650, 575));
			tabs.add(panel, ResourceUtil.getText("apps/uilabels/AdcModuleView",
					"HS_OUTPUT_SETUP_TAB_2"));
		}
		add(tabs, BorderLayout.CENTER);
		// Values are loaded before defaults, so each view's reset runs after its select call.
		loadAllValues();
		applyDefaults();
	}

	/** Stop cell editing on the tables of every tab. */
	public final void stopEditing() {
		Component comp;
		RungView panel;
		List tables;
		JTable table;
		int tabCount = tabs.getTabCount();
		for (int i=0; i<tabCount; i++) {
			comp = tabs.getComponentAt(i);
			if (comp instanceof JScrollPane) {
				// The view is cast without a check, so a tab whose view is not a RungView throws
				// ClassCastException here and in every method below.
				panel = (RungView) ((JScrollPane) comp).getViewport().getView();
			} else {
				panel = (RungView) comp;
			}
			tables = panel.getItems();
			for (int k=0; k<tables.size(); k++) {
				table = (JTable) tables.get(k);
				if (table.isEditing()) {
					// stopCellEditing asks the editor to end the edit and accept the edited value,
					// so later reads of the table model see it.
					table.getCellEditor().stopCellEditing();
				}
			}
		}
	}

	/** Iterate through tabs to collect their items. */
	public final List getAllItems() {
		List items = new ArrayList();
		Component comp;
		RungView panel;
		int tabCount = tabs.getTabCount();
		for (int i=0; i<tabCount; i++) {
			comp = tabs.getComponentAt(i);
			if (comp instanceof JScrollPane) {
				panel = (RungView) ((JScrollPane) comp).getViewport().getView();
			} else {
				panel = (RungView) comp;
			}
			// Columns from all tabs go into one list in tab order; duplicates across tabs are
			// kept.
			items.addAll(panel.getColumns());
		}
		return items;
	}

	/** Iterate through the tabs and load their values. */
	public final void loadAllValues() {
		Component comp;
		RungView panel;
		int tabCount = tabs.getTabCount();
		for (int i=0; i<tabCount; i++) {
			if (tabs.getComponentAt(i) instanceof JScrollPane) {
				comp = ((JScrollPane) tabs.getComponentAt(i)).getViewport().getView();
				panel = (RungView) comp;
			} else {
				panel = (RungView) tabs.getComponentAt(i);
			}
			// Each view is passed its own count() as the argument.
			panel.select(panel.count());
		}
	}

	private void applyDefaults() {
		Component comp;
		RungView panel;
		int tabCount = tabs.getTabCount();
		for (int i=0; i<tabCount; i++) {
			if (tabs.getComponentAt(i) instanceof JScrollPane) {
				comp = ((JScrollPane) tabs.getComponentAt(i)).getViewport().getView();
				panel = (RungView) comp;
			} else {
				panel = (RungView) tabs.getComponentAt(i);
			}
			panel.reset();
		}
	}

	/** Verify the parameters are valid. */
	public final boolean validateAll() {
		Component comp;
		RungView panel;
		int tabCount = tabs.getTabCount();
		/* Channel names seen so far. */
		Vector names = new Vector();
		for (int i=0; i<tabCount; i++) {
			if (tabs.getComponentAt(i) instanceof JScrollPane) {
				comp = ((JScrollPane) tabs.getComponentAt(i)).getViewport().getView();
				panel = (RungView) comp;
			} else {
				panel = (RungView) tabs.getComponentAt(i);
			}
			/* Check if the channel name already exists. */
			if (panel instanceof HsiInputChannelPanel) {
				String name = ((HsiInputChannelPanel) panel).getChannelName();
				// An empty name skips the uniqueness check, so any number of tabs may leave the
				// name blank.
				if (name.length() > 0) {
					boolean unique = true;
					String s;
					for (Iterator it=names.iterator(); it.hasNext(); ) {
						s = (String) it.next();
						if (s.length() > 0 && s.equals(name)) {
							unique = false;
							break;
						}
					}
					if (unique) {
						names.add(name);
						// The name is recorded before the registry check. For example, if tabs 2
						// and 3 both hold "A", tab 3 finds "A" in names and fails before its own
						// validateInput runs.
						if (ProjectState.getHighSpeedChannelRegistry().contains(name)) {
							unique = false;
						}
					}
					if (!unique) {
						// Unlike a validateInput failure, a duplicate name shows a message but
						// does not select the offending tab.
						MessageDialog.showMessage(
								(HsiInputChannelPanel) panel, 
								ResourceUtil.getText(
										"apps/uilabels/AdcModuleView",
										"HSIO_CHANNEL_NAME_EXIST"),
								ResourceUtil.getText(
										"apps/uilabels/AdcModuleView", 
										"ERROR"));
						return false;
					}
				}
			}
			if (!panel.validateInput()) {
				// The first failing tab is selected and later tabs are not checked.
				tabs.setSelectedIndex(i);
				return false;
			}
		}
		return true;
	}

	/** Go through models (pages) to find high-speed I/O tag map. */
	public final Map getChannelMap() {
		// Stays null when no tab's view is a HsModulePanel. Only the first such tab is used.
		Map map = null;
		Component comp;
		RungView panel;
		int tabCount = tabs.getTabCount();
		for (int i=0; i<tabCount; i++) {
			if (tabs.getComponentAt(i) instanceof JScrollPane) {
				comp = ((JScrollPane) tabs.getComponentAt(i)).getViewport().getView();
				panel = (RungView) comp;
			} else {
				panel = (RungView) tabs.getComponentAt(i);
			}
			if (panel instanceof HsModulePanel) {
				map = ((HsModulePanel) panel).getTagMap();
				break;
			}
		}
		return map;
	}

	/** Combine the maps from all the model tabs. */
	public final HashMap collectMappings() {
		HashMap map = new HashMap();
		Component comp;
		RungView panel;
		int tabCount = tabs.getTabCount();
		for (int i=0; i<tabCount; i++) {
			if (tabs.getComponentAt(i) instanceof JScrollPane) {
				comp = ((JScrollPane) tabs.getComponentAt(i)).getViewport().getView();
				panel = (RungView) comp;
			} else {
				panel = (RungView) tabs.getComponentAt(i);
			}
			// The map is threaded through the tabs: the first remap gets an empty HashMap, each
			// later one gets the previous result, and the returned map replaces the variable.
			map = panel.remap(map, panel.count());
		}
		return map;
	}

}
