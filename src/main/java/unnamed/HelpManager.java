package unnamed;

import com.renlalio.help.AdcHtmlHelp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;

import javax.swing.JComponent;

/**
 * This class provides an access point for activity-related help.
 * 
 */
public final class HelpManager
{
    // Full path of the help file to open.
    private static String helpFilePath = null;

    // Map of topic names to help file paths and topic IDs.
    private static HashMap topicMap = new HashMap();
    // Map of aliases to help topic names.
    private static HashMap topicAliases = InstructionTable.getInstructionNames();

    /**
     * This method displays the default help window.
     * 
     */
    public static void showHelp()
    {
        boolean  fileExists = false;
        // The help file name comes from resources and is looked up in the FTP folder. A missing
        // name or file shows an error.
        String   helpFileName = ResourceUtil.getText("help/AdcPlcAppHelp", "HELP_FILE");
        File     helpFile =
            helpFileName == null ? null : new File(SystemSettings.getFtpFolder(), helpFileName);

        if (helpFile != null  &&  helpFile.isFile()) {
            String  filePath = helpFile.getPath();

            // Remembers the last help file opened.
            if (helpFilePath == null  ||  ! helpFilePath.equals(filePath)) {
                helpFilePath = filePath;
            }
            fileExists = true;
        }
        else {
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                ResourceUtil.getText
                    ("apps/uilabels/AdcActionMessages", "HELP_FILE_NOT_FOUND", helpFileName),
                ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR"));
        }

        if (fileExists) {
            try {
            	// Catching Error covers a native help library that fails to load.
            	AdcHtmlHelp.htmlHelp(helpFilePath);
            }
            catch (Error libError) {
                MessageDialog.showMessage(WindowUtils.getMainFrame(),
                    ResourceUtil.getText
                        ("apps/uilabels/AdcActionMessages", "LIB_NOT_LOADED", "AdcHtmlHelp"),
                    ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR"));
            }
        }
    } // showHelp()

    /**
     * This method displays the default help window scrolled to a topic.
     * 
     */
    public static void showTopic(String topic)
    {
        // Aliases are resolved one level. Unknown names pass through unchanged.
        topic = topicAliases.containsKey(topic) ? (String)topicAliases.get(topic) : topic;
        // Handle any error internally.
        if (loadTopicMap(true)) {
            // Each entry is {help file path, Integer topic id}.
            Object[]  data = (Object[])topicMap.get(topic);
            if (data != null) {
                String  helpFile = (String)data[0];
                Integer topicId = (Integer)data[1];
                try {
                	AdcHtmlHelp.htmlHelp(helpFile, topicId.intValue());
                }
                catch (Error libError) {
                    MessageDialog.showMessage(WindowUtils.getMainFrame(),
                        ResourceUtil.getText
                            ("apps/uilabels/AdcActionMessages", "LIB_NOT_LOADED", "AdcHtmlHelp"),
                        ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR"));
                }
            }
            else {
                MessageDialog.showMessage(WindowUtils.getMainFrame(),
                    ResourceUtil.getText
                        ("apps/uilabels/AdcActionMessages", "TOPIC_NOT_FOUND", topic),
                    ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR"));
            }
        }
    } // showTopic()

    /**
     * Given the object responsible for an item, set a tool-tip equal to the object identifier.
     * 
     * @param button   the button to set
     * @param object   the identifier for the topic
     */
    public static void setToolTipForObject(JComponent button, Object object)
    {
        String  className = object.getClass().getName();
        int     nameStart = className.lastIndexOf('.');
        // Uses the text after the first '_' in the simple class name, so Foo_Bar gives Bar. With
        // no '_', the whole qualified name is used.
        setToolTip(button, className.substring(className.indexOf('_', nameStart) + 1));
    }

    /**
     * Set the tool tip for an button.
     * 
     * @param button   the button to set
     * @param topic    the illustration ID
     */
    public static void setToolTip(JComponent button, String topic)
    {
        // The tool tip is only set when SHOW_MAP_ID is on. Otherwise any existing tip is left
        // alone.
        if (isMapIdShown()) {
            button.setToolTipText(getToolTip(topic));
        }
    }

    /**
     * Determine if there are help map IDs that we should display.
     * 
     * @return <code>true</code> if help map IDs can be computed.
     */
    public static boolean isMapIdShown()
    {
        // Calling equalsIgnoreCase on the constant also handles a missing resource.
        if ("on".equalsIgnoreCase(ResourceUtil.getText("help/AdcPlcAppHelp", "SHOW_MAP_ID"))
            &&   loadTopicMap(false)) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Get the tool tip for a topic
     * 
     * @param topic    the illustration ID
     * @return     the text for the help topic
     */
    public static String getToolTip(String topic)
    {
        // Pass along an error that might occur.
        if (loadTopicMap(true)) {
            Object  data[] = (Object[])topicMap.get(topic);

            if (data == null) {
                AppLogger.logAt(AppLogger.warningLevel,
                    "Topic '" + topic + "' cannot be found when setting help button tool tip");
            }
            else {
                // The tool tip text is the numeric topic id.
                return String.valueOf(data[1]);
            }
        }
        return null;
    } // getToolTip()

    // Create a map of help topic names to identifiers.
    private static boolean loadTopicMap(boolean showMessages)
    {
        // The map loads only while empty. An empty result is retried on every call, but a partial
        // load stays as it is.
        if (topicMap.size() <= 0) {
            File  ftpFolder = new File(SystemSettings.getFtpFolder());
            File[]  mapFiles = ftpFolder.listFiles(new MapFileFilter());

            for (int fileIndex = 0;  mapFiles != null  &&  fileIndex < mapFiles.length;  fileIndex++) {
                File   mapFile = mapFiles[fileIndex];
                String helpFileName;
                StringBuffer builder = new StringBuffer(mapFile.getName());
                // The map name gives the help file name: AppMap.h becomes AppFile.h and then
                // AppFile.chm.
                int    extensionStart = builder.lastIndexOf("Map");

                if (extensionStart >= 0) {
                    builder.replace(extensionStart, extensionStart + 3, "File");
                }
                // Replace the last character of the name with "chm".
                extensionStart = builder.length();
                // Replaces only the final character, so a multi-character extension would leave
                // its first characters in place.
                builder.replace(extensionStart - 1, extensionStart, "chm");
                helpFileName = builder.toString();

                File   helpFile = new File(mapFile.getParent(), helpFileName);
                String helpFilePath = helpFile.getPath();
                if (! helpFile.isFile()) {
                    AppLogger.logAt(AppLogger.warningLevel,
                        ResourceUtil.getText("apps/uilabels/AdcActionMessages",
                            "HELP_FILE_NOT_FOUND", helpFilePath));
                }
                else {
                    BufferedReader  reader = null;
                    try {
                        reader = new BufferedReader(new FileReader(mapFile));
                        String     inBuffer = reader.readLine();
                        while (inBuffer != null) {
                            // Lines are split on spaces and tabs. The second word is the topic and
                            // the third its id. Shorter lines are ignored, and later files
                            // overwrite topics that repeat.
                            String  words[] = inBuffer.split("[ \t]+");
                            if (words.length > 2) {
                                topicMap.put(words[1], new Object[]{helpFilePath, Integer.valueOf(words[2])});
                            }
                            inBuffer = reader.readLine();
                        }
                    }
                    catch (Exception exc) {
                        // A read error or a non-numeric id stops loading the remaining files.
                        if (showMessages) {
                            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                ResourceUtil.getText("apps/uilabels/AdcActionMessages",
                                    "MAP_FILE_NOT_FOUND", mapFile.getPath()),
                                ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR"));
                        }
                        return false;
                    }
                    finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            }
                            catch (IOException closeExc) {
                                // Nothing more can be done if closing fails.
                            }
                        }
                    }
                }
            }
        }

        return true;
    } // loadTopicMap()
} // HelpManager
