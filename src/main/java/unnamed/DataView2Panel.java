/*
 * A single dockable frame holds a split pane with a scrollable data view pane and, when graphing
 * is enabled, a second pane showing the chart. Most static methods pass straight to the one shared
 * data view pane, which the private constructor creates, so getInstance must run before any static
 * method that uses it. The divider position is saved when the chart is removed, when the frame
 * hides, on reset and on project event -100, and restored on show, on chart re-adding and on
 * project event 4. Export and import move tab titles, row vectors and chart legends through a
 * DataViewDataList.
 */
package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.DataViewDataList;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;
import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.swing.JideScrollPane;
import com.jidesoft.swing.JideSplitPane;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;

public final class DataView2Panel extends AbstractDockFrame implements RegistryChangeHandler {
    /**
     * Created lazily by getInstance; the method is synchronized so two first callers still share
     * one frame.
     */
    private static AbstractDockFrame instance;

    /**
     * Static and created at most once, by the first constructor call; static methods that
     * dereference it fail if no instance exists yet.
     */
    private static DataViewPane dataViewPane = null;

    /**
     * Saved before the chart pane goes away or the frame hides, and restored after the chart
     * returns or the frame shows.
     */
    private DividerPersistence dividerPersistence = new DividerPersistence(this);

    private TagChartPanel chartPanel = null;

    /**
     * Pane 0 is always the data view scroll pane; pane 1 is the chart scroll pane, which setShown
     * removes and re-adds.
     */
    JideSplitPane splitPane;

    public static synchronized AbstractDockFrame getInstance() {
        if (instance == null) {
            instance = new DataView2Panel();
        }

        return instance;
    }

    private DataView2Panel() {
        super("Data View", "Data View", "DView");

        setInitMode(1);
        setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/display_data_view.png")));
        setDockable(true);
        setRearrangable(true);
        setHidable(true);

        // Set the size of the dockable frame, its most preferable and minimum size
        setPreferredSize(new Dimension(550, 200));
        setMinimumSize(new Dimension(200, 100));

        // Get instance of Chart Panel and create dataview pane
        chartPanel = TagChartPanel.getInstance();

        // Keeps the existing pane if one was already made, so only one data view pane ever exists.
        if (dataViewPane == null) {
            dataViewPane = new DataViewPane(chartPanel);
        }

        dataViewPane.setVisible(true);

        splitPane = new JideSplitPane();
        splitPane.setShowGripper(true);
        splitPane.setEnabled(true);
        splitPane.setProportionalLayout(true);
        // The initial orientation comes from preferences; setOrientation can change it later.
        splitPane.setOrientation(AppPreferences.getDvLayout());
        splitPane.setOpaque(false);

        JideScrollPane scrollPane = new JideScrollPane(dataViewPane);

        splitPane.add(scrollPane, "flexible");

        // If graphic is enabled, also add the Chart panel
        if (AppPreferences.isEnableDvGraphing()) {
            // The chart pane is added here only when graphing is on; otherwise setShown(true) has
            // to add it.
            scrollPane = new JideScrollPane(chartPanel.getChartPanel());
            splitPane.add(scrollPane, "flexible");
            DataViewPane.setAllEnabled(true);
        }

        ProjectTagTableModel.getInstance().addTableListener(new TagEventForwarder(this));

        // Registers for registry types -100 and 11, but handleChange acts only on type 11.
        ListenerRegistry.addListener(-100, this);
        ListenerRegistry.addListener(11, this);
    }

    /**
     * Showing adds the chart as a new pane and then restores the divider, in that order so there
     * is a divider to place. Hiding saves the divider first, while both panes are still present.
     */
    public final void setShown(Boolean flag) {
        if (flag) {
            JideScrollPane scrollPane = new JideScrollPane(chartPanel.getChartPanel());
            splitPane.add(scrollPane, "flexible");
            // laid out at once, so the chart shows without a resize
            splitPane.revalidate();
            DataViewPane.setAllEnabled(true);
            dividerPersistence.restore();
        } else {
            // Save the current divider location in persistence
            dividerPersistence.save();

            // Expects the chart pane at index 1, behind the data view pane at index 0.
            splitPane.removePane(1);
            DataViewPane.setAllEnabled(false);
            dataViewPane.stopMonitoring();
        }
    }

    public static void setBooleanOption(Boolean flag) {
        DataViewPane.setAllEnabled(flag);
    }

    public static void setBackgroundColor(Color color) {
        DataViewPane.setAllTextColor(color);
    }

    public static void setForegroundColor(Color color) {
        DataViewPane.setAllBackground(color);
    }

    public static void setGridColor(Color color) {
        DataViewPane.setAllGridColor(color);
    }

    public static void setLegendColor(Color color) {
        DataViewPane.setAllBorderColor(color);
    }

    public static void setDataCount(int numRows) {
        dataViewPane.setRefreshRate(numRows);
    }

    public final void setOrientation(Integer orient) {
        splitPane.setOrientation(orient.intValue());
    }

    public static void refreshModel(Integer notifyLevel) {
        dataViewPane.stopUpdates();
    }

    /**
     * With zero views, resetSeries adds one empty tab with a null title, so the pane is never
     * shown tabless; showAndActivate and isHidden both call this.
     */
    public final void ensureInitialized() {
        if (DataViewPane.getViews().size() == 0) {
            resetSeries();
        }
    }

    public static void addSeriesEntry(String description, Integer mapIndex) {
        dataViewPane.setTabValue(description, mapIndex);
    }

    protected static void clearSeries() {
        dataViewPane.deleteTab();
    }

    protected static void clearLegends() {
        dataViewPane.editTab();
    }

    @Override
    public final void showAndActivate() {
        super.showAndActivate();
        ensureInitialized();
        dividerPersistence.restore();
        dataViewPane.updateMonitoring();
    }

    /**
     * Even a visibility query can create the first empty tab as a side effect.
     */
    @Override
    public final boolean isHidden() {
        ensureInitialized();
        return super.isHidden();
    }

    @Override
    public final void dockableFrameAutohideShowing(DockableFrameEvent dfe) {
        super.dockableFrameAutohideShowing(dfe);
        dataViewPane.updateMonitoring();
    }

    protected static void resetSeries() {
        dataViewPane.addTab(null, new Vector());
    }

    public static List getSeriesList() {
        return DataViewPane.getViews();
    }

    public static List getLegendNames() {
        return dataViewPane.getTabTitles();
    }

    public static void setSeriesData(java.util.Vector v, String newName) {
        dataViewPane.addTabWithoutDirty(newName, v);
    }

    /**
     * Returns true at the first loaded view; with no views the loop never runs and the result is
     * false.
     */
    public final boolean hasPendingData() {
        for (Iterator i = DataViewPane.getViews().iterator(); i.hasNext();) {
            DataViewEditPanel view = (DataViewEditPanel) i.next();

            if (view.isLoaded()) {
                return true;
            }
        }

        return false;
    }

    public final void refreshAll() {
        for (Iterator i = DataViewPane.getViews().iterator(); i.hasNext();) {
            DataViewEditPanel view = (DataViewEditPanel) i.next();
            view.clearLoaded();
        }
    }

    /**
     * Returns null when no project is open, otherwise the titles and rows of the non-editable
     * views plus the chart legends.
     */
    public final DataViewDataList exportData() {
        AdcProject activeProject = ProjectState.getProject();

        if (activeProject == null) {
            return null;
        }

        DataViewDataList exportData = new DataViewDataList();

        List nameList = dataViewPane.getTabTitles();

        int i = 0;

        // Views and titles are walked in parallel through the counter i, so both lists must share
        // one order; i advances on skipped views too. Example: views A (editable) and B export
        // only B, under title 1.
        for (Iterator dataIt = DataViewPane.getViews().iterator(); dataIt.hasNext();) {
            DataViewEditPanel panel = (DataViewEditPanel) dataIt.next();

            if (!panel.isEditable()) {
                exportData.addData((String) nameList.get(i), panel.getDataRows());
            }

            i++;
        }

        // Legends are exported even when graphing is disabled.
        exportData.addLegends(chartPanel.legends);

        return exportData;
    }

    /**
     * Does nothing without an open project or with null data; otherwise it replaces every tab with
     * the imported ones.
     */
    public final void importData(DataViewDataList data) {
        AdcProject activeProject = ProjectState.getProject();

        if ((activeProject == null) || (data == null)) {
            return;
        }

        // Each data vector is paired with the next name, so the name list must be at least as long
        // as the data list or nameIt.next() throws NoSuchElementException.
        dataViewPane.removeAllTabs();

        Iterator nameIt = data.getNameList().iterator();

        for (Iterator dataIt = data.getDataList().iterator(); dataIt.hasNext();) {
            Vector curList = (java.util.Vector) dataIt.next();

            // Short vectors are padded with null rows to 50; a 10-row vector becomes 50 rows, rows
            // 10 to 49 null, while longer ones stay as they are.
            if (curList.size() < 50) {
                curList.setSize(50);
            }

            dataViewPane.addTab((String) nameIt.next(), curList);
        }

        // The legends are registered before the series, tag list, dataset and range are rebuilt
        // from them.
        if (AppPreferences.isEnableDvGraphing()) {
            chartPanel.legends = data.getLegends();
            chartPanel.registerLegends(chartPanel.legends);
            chartPanel.ensureSeries();
            chartPanel.refreshTagList();
            chartPanel.updateDataset();
            chartPanel.updateAutoRange();
        }

        dataViewPane.openDefaultTags();
        dataViewPane.onTabsChanged();
    }

    public static void clearAllSeries() {
        DataViewPane.stopAllViews();
    }

    public static void refreshView() {
        dataViewPane.updateMonitoring();
    }

    public final void reset() {
        DataViewPane.stopAllViews();
        dataViewPane.refreshCurrent();
        dividerPersistence.save();
    }

    public static BaseAction getDefaultSettings() {
        return ShowDataViewAction.getInstance();
    }

    /**
     * The hide handler empties the content pane, so each show adds the split pane back exactly
     * once.
     */
    @Override
    public final void dockableFrameShown(DockableFrameEvent dfe) {
        getContentPane().removeAll();
        getContentPane().add(splitPane);
    }

    /**
     * The divider is saved before the content is removed, while it still has its current location.
     */
    @Override
    public final void dockableFrameHidden(DockableFrameEvent dfe) {
        // Save the current divider location in persistence
        dividerPersistence.save();
        getContentPane().removeAll();
        clearLastFocusedComponent();
        DataViewPane.stopAllViews();

    }

    /**
     * Only type 11 events with a non-null item are handled; the other registered type, -100, is
     * ignored here.
     */
    @Override
    public final void handleChange(Object source, int type, Object item, Object data) {
        // Handle project state events
        if ((type == 11) && (item != null)) {
            // equals compares against boxed Integer values, so only an Integer item of 4 or -100
            // matches; a Long 4 does not.
            if (item.equals(4)) {
                dividerPersistence.restore();
            } else if (item.equals(-100)) {
                dividerPersistence.save();
            }
        }
    }

    /**
     * Passes a changed tag on to every data view.
     */
    void forwardTagChange(AdcTag tag) {
        // Each view receives the tag in the order getViews returns them.
        for (Iterator i = DataViewPane.getViews().iterator(); i.hasNext();) {
            DataViewEditPanel view = (DataViewEditPanel) i.next();
            view.addTag(tag);
        }
    }
}
