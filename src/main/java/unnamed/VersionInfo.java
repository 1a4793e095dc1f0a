package unnamed;

import com.renlalio.common.model.ftp.AdcVersionId;
import com.renlalio.common.model.project.AdcProjectLink;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.PropertyResourceBundle;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.prefs.Preferences;

public final class VersionInfo {
   public static final AdcVersionId fwProjVersionLow;
   public static final AdcVersionId fwProjVersionMid;
   public static final AdcVersionId extendedIoConfigVersion;
   public static AdcVersionId fwProjVersion;
   public static final AdcVersionId fwImmVersion;
   public static final AdcVersionId fwFeatureVersionMin;
   public static final AdcVersionId fwFeatureVersionSecond;
   public static final AdcVersionId fwFeatureVersionThird;
   public static final AdcVersionId swProjVersionLow;
   public static AdcVersionId swProjVersion;
   public static final AdcVersionId swProjVersionSecond;
   public static final AdcVersionId swProjVersionThird;
   public static final AdcVersionId swProjVersionFourth;
   private static String versionName;
   private static int releaseMajor;
   private static int releaseMinor;
   private static int releaseSubminor;
   private static int releaseBuild;
   private static String fullVersionString;
   private static String adcProSetting;
   private static TreeSet fwProjVersions;
   private static TreeSet fwImmVersions;
   private static TreeMap scanLibVersions;
   private static TreeSet swProjVersions;
   private static TreeSet fwFeatureVersions;
   private static TreeMap moduleConfigVersions;

   static {
      loadVersions();
      // In-test mode makes the newest listed firmware project version current; otherwise it is the
      // one just below. For example, from 1.0, 2.0 and 3.0 it picks 2.0, and a single-entry set
      // leaves it null.
      if (SystemSettings.isShowIntest()) {
         fwProjVersion = (AdcVersionId)fwProjVersions.last();
      } else {
         fwProjVersion = (AdcVersionId)fwProjVersions.lower(fwProjVersions.last());
      }

      // Thresholds are taken by ascending rank, skipping rank 0: ranks 1, 2 and 3 give low,
      // extended I/O config and mid. With fewer than four entries, get throws, and if loading
      // failed the null set throws here instead.
      List versionList = new ArrayList(fwProjVersions);
      fwProjVersionLow = (AdcVersionId)versionList.get(1);
      extendedIoConfigVersion = (AdcVersionId)versionList.get(2);
      fwProjVersionMid = (AdcVersionId)versionList.get(3);
      fwImmVersion = (AdcVersionId)fwImmVersions.last();
      if (SystemSettings.isShowIntest()) {
         swProjVersion = (AdcVersionId)swProjVersions.last();
      } else {
         swProjVersion = (AdcVersionId)swProjVersions.lower(swProjVersions.last());
      }

      // Software project thresholds use ranks 1 to 4, which needs five entries; feature thresholds
      // use ranks 0, 1 and 3, which needs four.
      versionList = new ArrayList(swProjVersions);
      swProjVersionLow = (AdcVersionId)versionList.get(1);
      swProjVersionSecond = (AdcVersionId)versionList.get(2);
      swProjVersionThird = (AdcVersionId)versionList.get(3);
      swProjVersionFourth = (AdcVersionId)versionList.get(4);
      versionList = new ArrayList(fwFeatureVersions);
      fwFeatureVersionMin = (AdcVersionId)versionList.get(0);
      fwFeatureVersionSecond = (AdcVersionId)versionList.get(1);
      versionList.get(2);
      fwFeatureVersionThird = (AdcVersionId)versionList.get(3);
   }

   /**
    * Only the first non-null name is kept; later calls are ignored once a name is set.
    */
   public static void setVersionName(String name) {
      if (versionName == null) {
         versionName = name;
      }

   }

   /**
    * A null name triggers loadVersions, which refreshes the version data but does not assign
    * versionName; only setVersionName does that.
    */
   public static String getVersionName() {
      if (versionName == null) {
         loadVersions();
      }

      return versionName;
   }

   public static String getFullVersionString() {
      if (fullVersionString == null) {
         loadVersions();
      }

      return fullVersionString;
   }

   public static AdcVersionId currentVersion() {
      return new AdcVersionId(releaseMajor, releaseMinor, releaseSubminor, releaseBuild);
   }

   /**
    * Fills the release numbers, the version text and the version collections. A missing key, a bad
    * number or an unreadable resource is logged and leaves the fields after that point unchanged.
    * Release 2, 1, 0 with build 15 gives "2.1.0 (15)".
    */
   private static void loadVersions() {
      try {
         String path = "common/data/version.txt";
         InputStream stream = ResourceUtil.openResource("common/data/version.txt");
         PropertyResourceBundle bundle = new PropertyResourceBundle(stream);
         stream.close();
         bundle.getString("BUILD_DATE");
         String text = null;
         text = bundle.getString("BUILD_TIME");
         releaseMajor = Integer.parseInt(bundle.getString("RELEASE_MAJOR"));
         releaseMinor = Integer.parseInt(bundle.getString("RELEASE_MINOR"));
         releaseSubminor = Integer.parseInt(bundle.getString("RELEASE_SUBMINOR"));
         releaseBuild = Integer.parseInt(bundle.getString("RELEASE_BUILD"));
         text = releaseMajor + "." + releaseMinor + "." + releaseSubminor + " (" + releaseBuild + ")";
         fullVersionString = new String(text);
         text = bundle.getString("TOOL_VERSION_JAVA");
         fwProjVersions = parseVersionSet(bundle.getString("FW_PROJ_VERS"));
         fwImmVersions = parseVersionSet(bundle.getString("FW_IMM_VERS"));
         scanLibVersions = parseVersionMap(bundle.getString("SCAN_LIB_VERS"), new VersionIdStringParser());
         swProjVersions = parseVersionSet(bundle.getString("SW_PROJ_VERS"));
         fwFeatureVersions = parseVersionSet(bundle.getString("FW_FEATURE_VERS"));
         moduleConfigVersions = parseVersionMap(bundle.getString("MODULE_CONFIG_VERS"), new IntegerStringParser());
      } catch (Exception e) {
         AppLogger.logError(e);
      }

   }

   // Parses "key/ver:ver,key/ver" into a map of key to sorted version set.
   private static TreeMap parseVersionMap(String text, LookupSource keySource) {
      // An entry without a slash throws ArrayIndexOutOfBoundsException at parts[1], and a repeated
      // key replaces the earlier entry's set.
      TreeMap map = new TreeMap();
      String[] entries = text.split(",");
      int entryCount = entries.length;

      for(int i = 0; i < entryCount; ++i) {
         String entry = entries[i];
         String[] parts = entry.split("/");
         TreeSet versions = new TreeSet();
         String[] versionTexts = parts[1].split(":");
         int versionCount = versionTexts.length;

         for(int j = 0; j < versionCount; ++j) {
            String versionText = versionTexts[j];
            versions.add(new AdcVersionId(versionText));
         }

         map.put(keySource.lookup(parts[0]), versions);
      }

      return map;
   }

   private static TreeSet parseVersionSet(String text) {
      TreeSet versions = new TreeSet();
      String[] versionTexts = text.split(",");
      int count = versionTexts.length;

      for(int i = 0; i < count; ++i) {
         String versionText = versionTexts[i];
         versions.add(new AdcVersionId(versionText));
      }

      return versions;
   }

   /**
    * Loaded from system preferences on first use and cached, so later changes made outside
    * setAdcProSetting are not seen.
    */
   public static String getAdcProSetting() {
      if (adcProSetting == null) {
         adcProSetting = PreferencesUtil.systemNode("com.renlalio.common.util").get("ADCPRO", "");
      }

      return adcProSetting;
   }

   /**
    * Updates the cache and the preference and then flushes; a failed flush is only logged, so the
    * cache may differ from what is stored.
    */
   public static void setAdcProSetting(String setting) {
      adcProSetting = setting;
      Preferences preferences = PreferencesUtil.systemNode("com.renlalio.common.util");
      preferences.put("ADCPRO", setting);

      try {
         preferences.flush();
      } catch (Exception e) {
         AppLogger.logError(e);
      }

   }

   public static AdcVersionId getCurrentFirmwareVersion() {
      AdcProjectLink link = SystemSettings.getProjectLink();
      if (link == null) {
         return new AdcVersionId(0, 0, 0, 0);
      }
      // clears the 0x8080 flag bits
      int firmwareId = link.getFirmwareId() & -32897;
      return new AdcVersionId(firmwareId);
   }

   /**
    * A connected project's own firmware project version is used first; otherwise the default
    * chosen in the static block is returned.
    */
   public static AdcVersionId getProjectFwVersion() {
      AdcProjectLink link = SystemSettings.getProjectLink();
      return link != null ? new AdcVersionId(link.getFwProjVersion()) : fwProjVersion;
   }

   public static AdcVersionId getScanLibVersion() {
      AdcProjectLink link = SystemSettings.getProjectLink();
      AdcVersionId firmwareId = link != null ? new AdcVersionId(link.getFirmwareId()) : new AdcVersionId(1, 0, 0, 0);
      List keys = new ArrayList(scanLibVersions.keySet());
      int found = Collections.binarySearch(keys, firmwareId);
      // index of the nearest key below the firmware id when there is no exact match
      int floorIndex = -found - 2;
      Object versions;
      if (found >= 0) {
         versions = scanLibVersions.get(keys.get(found));
      } else {
         int index = floorIndex <= 0 ? 0 : floorIndex;
         versions = scanLibVersions.get(keys.get(index));
      }

      if (versions != null && !((TreeSet)versions).isEmpty()) {
         return (AdcVersionId)((TreeSet)versions).last();
      } else {
         return new AdcVersionId(0, 0, 0, 0);
      }
   }

   public static AdcVersionId getModuleConfigVersion(Integer moduleId) {
      TreeSet versions = (TreeSet)moduleConfigVersions.get(moduleId);
      if (versions != null && !versions.isEmpty()) {
         return (AdcVersionId)versions.last();
      } else {
         return new AdcVersionId(0, 0, 0, 0);
      }
   }
}
