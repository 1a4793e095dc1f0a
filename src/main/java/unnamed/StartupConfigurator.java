/*
 * Applies startup options from a CommandLine. -lang, with an optional -cntry, sets the default
 * locale, and -l and -g set the debug file and level. -laf system switches to the platform look
 * and feel.
 */
package unnamed;

import java.util.Locale;

import javax.swing.UIManager;

/**
 * Applies command line options at startup.
 */
public final class StartupConfigurator
{

    /**
     * Applies any command args to the configuration.
     * @param cmd any override args.
     */
    public static void applyArguments(CommandLine cmd)
    {
        String language = cmd.getOption("-lang");
        String country = cmd.getOption("-cntry");
        if (language != null)
        {
            Locale locale = null;
            // -cntry is used only together with -lang; given alone it is ignored.
            if (country != null)
            {
                locale = new Locale(language, country);
            }
            else
            {
                locale = new Locale(language);
            }

            boolean localized = ResourceUtil.setDefaultLocale(locale);
            // A locale that cannot be applied is only reported on standard error, and startup
            // continues.
            if (localized == false)
            {
                System.err.println("Locale not set " + locale);
            }

        }

        String debugLevel = cmd.getOption("-g");
        String debugFile = cmd.getOption("-l");

        if (debugFile != null)
        {
            AppLogger.setDebugFile(debugFile);
        }

        if (debugLevel != null)
        {
            AppLogger.setDebugLevel(debugLevel);
        }
        else
        {
            // Without -g, the level falls back to the name of the severe level.
            AppLogger.setDebugLevel(AppLogger.severeLevel.getName());
        }

        // set up the loggers
        AppLogger.getErrorLogger();
        AppLogger.getDebugLogger();

        // get the look and feel
        String laf = cmd.getOption("-laf");
        if (laf != null && laf.equalsIgnoreCase("system"))
        {
            // A failure to load the system look and feel is swallowed, which leaves the current
            // one in place.
            try
            {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
            catch (Exception e)
            {
            }
        }
    }

}
