/*
 * Manages one dockable Data View frame, created on first getInstance call, around a single tabbed
 * panel held in a static field. Static helpers forward tab edits, data loading and monitor
 * refreshes to that shared panel, so the constructor must have run before any of them.
 * buildDataList saves the rows of each editable view under its tab title, and loadData rebuilds
 * the tabs from such a list. The panel is put into the content pane whenever the frame is shown,
 * and removed, with all views disabled, when it is hidden.
 */
package unnamed;

import com.renlalio.common.model.monitor.AdcDataViewDataList;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;
import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;

public class ConnectButton extends AbstractDockFrame {
   private static ConnectButton instance;
   /**
    * Shared by every static helper and by all instance methods; it stays null until the first
    * instance is constructed.
    */
   private static DataViewTabbedPane panel = null;

   public static synchronized ConnectButton getInstance() {
      if(instance == null) {
         instance = new ConnectButton();
      }

      return instance;
   }

   private ConnectButton() {
      super("Data View", "Data View", "DView");
      this.setInitMode(1);
      this.setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/display_data_view.png")));
      this.setDockable(true);
      this.setRearrangable(true);
      this.setHidable(true);
      this.setPreferredSize(new Dimension(550, 200));
      this.setMinimumSize(new Dimension(200, 100));
      if(panel == null) {
         panel = new DataViewTabbedPane();
      }

      panel.setVisible(true);
      ProjectTagTableModel.getInstance().addTableListener(new ProcessListener(this));
   }

   /**
    * Adds an untitled view with an empty row set when no views exist, so there is at least one
    * view to show.
    */
   public final void refreshIfEmpty() {
      if(DataViewTabbedPane.getViews().size() == 0) {
         clearRows();
      }

   }

   public static void addEntry(String tagName, Integer value) {
      panel.setTabValue(tagName, value);
   }

   protected static void resetPanel() {
      panel.confirmDeleteTab();
   }

   protected static void clearData() {
      panel.editTabTitle();
   }

   public final void showAndActivate() {
      super.showAndActivate();
      this.refreshIfEmpty();
      panel.updateMonitorState();
   }

   /**
    * Reporting the hidden state also ensures a view exists, as a side effect, before delegating to
    * the frame.
    */
   public boolean isHidden() {
      this.refreshIfEmpty();
      return super.isHidden();
   }

   public void dockableFrameAutohideShowing(DockableFrameEvent e) {
      super.dockableFrameAutohideShowing(e);
      panel.updateMonitorState();
   }

   /**
    * Despite its name, this adds a view with a null title and a fresh empty row set; existing
    * views are left alone.
    */
   protected static void clearRows() {
      AdcDataViewDataList.AdcDataViewRows rows = new AdcDataViewDataList.AdcDataViewRows();
      panel.addDataView((String)null, rows);
   }

   public static List getItems() {
      return DataViewTabbedPane.getViews();
   }

   public static List getNames() {
      return panel.getTabTitles();
   }

   public static void setValues(List tags, String name) {
      panel.addDataViewList(name, tags);
   }

   /**
    * Returns true at the first view that reports itself dirty; with no views it returns false.
    */
   public final boolean hasDirty() {
      Iterator list = DataViewTabbedPane.getViews().iterator();

      while(list.hasNext()) {
         DataViewPanel v = (DataViewPanel)list.next();
         if(v.isDirty()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Only resets each view's dirty flag; it stores no data itself.
    */
   public final void commitAll() {
      Iterator list = DataViewTabbedPane.getViews().iterator();

      while(list.hasNext()) {
         DataViewPanel v = (DataViewPanel)list.next();
         v.clearDirty();
      }

   }

   /**
    * Returns null when no project is open; otherwise an empty list if every view is read-only.
    */
   public final AdcDataViewDataList buildDataList() {
      AdcProject project = ProjectState.getProject();
      if(project == null) {
         return null;
      } else {
         AdcDataViewDataList dataList = new AdcDataViewDataList();
         List nameList = panel.getTabTitles();
         // The counter advances for every view, read-only or not. For example, with views A
         // (read-only) and B, the counter is 1 when B is read, so B is stored under the second
         // title.
         int list = 0;

         DataViewPanel item;
         // tab titles and views share the same index; read-only views are skipped
         for(Iterator it = DataViewTabbedPane.getViews().iterator(); it.hasNext(); ++list) {
            item = (DataViewPanel)it.next();
            if(!item.isReadOnly()) {
               String dataView = (String)nameList.get(list);
               AdcDataViewDataList.AdcDataViewRows rows = item.getRowsData();
               dataList.addData(dataView, rows);
            }
         }

         return dataList;
      }
   }

   /**
    * Does nothing without an open project or a list. Otherwise it replaces all tabs with one per
    * stored row set, taking names and rows in step. The name list needs at least as many entries
    * as the data list, or nameIt.next throws.
    */
   public static void loadData(AdcDataViewDataList dataList) {
      AdcProject project = ProjectState.getProject();
      if(project != null && dataList != null) {
         panel.removeAllTabs();
         Iterator nameIt = dataList.getNameList().iterator();
         Iterator dataIt = dataList.getDataList().iterator();

         while(dataIt.hasNext()) {
            AdcDataViewDataList.AdcDataViewRows rows = (AdcDataViewDataList.AdcDataViewRows)dataIt.next();
            String name = (String)nameIt.next();
            panel.addDataView(name, rows);
         }

         panel.refreshTags();
         panel.reselect();
      }

   }

   /**
    * closeAll and clearAll behave the same; both only disable every view.
    */
   public static void closeAll() {
      DataViewTabbedPane.disableAllViews();
   }

   public static void refresh() {
      panel.updateMonitorState();
   }

   public static void clearAll() {
      DataViewTabbedPane.disableAllViews();
   }

   public static BaseAction getParentPanel() {
      return ShowDataViewAction.getInstance();
   }

   /**
    * Reattaches the shared panel each time the frame is shown, after clearing whatever the content
    * pane held.
    */
   public void dockableFrameShown(DockableFrameEvent e) {
      this.getContentPane().removeAll();
      this.getContentPane().add(panel);
   }

   /**
    * Detaches the panel and disables all views on hide; dockableFrameShown puts the panel back
    * next time.
    */
   public void dockableFrameHidden(DockableFrameEvent e) {
      this.getContentPane().removeAll();
      this.clearLastFocusedComponent();
      DataViewTabbedPane.disableAllViews();
   }

   // passes the tag on to every data view
   static void notifyTagChanged(ConnectButton frame, AdcTag tag) {
      Iterator list = DataViewTabbedPane.getViews().iterator();

      while(list.hasNext()) {
         DataViewPanel v = (DataViewPanel)list.next();
         v.onTagChanged(tag);
      }

   }
}
