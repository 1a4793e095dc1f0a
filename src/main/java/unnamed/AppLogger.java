package unnamed;

import java.io.File;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import org.apache.log4j.BasicConfigurator;

/**
 * Implements a custom logger object that handles all the error/debug
 * logging of the application.
 * 
 * This custom logger makes use of native java logging utilities with
 * the goal of grouping logged messages into two logging streams that
 * are flushed out to separate files so that errors do not get
 * mixed in with the debugging messages and vice versa.
 * 
 * Two levels are logged to the error stream:
 * 
 * SEVERE
 * WARNING
 * 
 * All other levels go to the debug stream, whose level can be changed
 * by calling setDebugLevel().
 * 
 * Error and debug messages are logged to text files in the log folder
 * with the names
 * 		AdcErrorLog.txt ==> Error messages
 * 		AdcDebugLog.txt ==> Debug messages
 */
public final class AppLogger extends Logger {
	/**
	 * Some standard log levels that we might be interested in using
	 */
	public static final Level severeLevel = Level.SEVERE;
	public static final Level warningLevel = Level.WARNING;
	public static final Level infoLevel = Level.INFO;
	public static final Level finestLevel = Level.FINEST;
	
	static long lastLogTime = 0;
	private static boolean configured = false;
	public static boolean showIndent = true;
	public static boolean useBars = true;
	/** Shared error flag; the tag table clears it on every row count and cell read. */
	public static boolean errorFlag = false;

	/**
	 * Static Initializer block this ensures that all the loggers are set up
	 * and configured before any methods are called
	 */
	static {
		// Set up the basic log4j environment and only let errors through
		try {
			// Both log4j calls share one try with the file handlers below, so a failure here also
			// leaves both streams without their log files.
			BasicConfigurator.configure();
			org.apache.log4j.Logger.getRootLogger().setLevel(org.apache.log4j.Level.ERROR);
		
			// Configure the logging handlers and formatting for the default
			// logging streams for error and debugging
			FileHandler handler = null;
			FileHandler debuglog = null;
			File logdir = new File(SystemSettings.getLogFolder());
			// mkdir creates only the last directory level; if a parent is missing, the FileHandler
			// below throws and the catch leaves both streams without files.
			if (!logdir.exists()) {
				logdir.mkdir();
			}
			File errlogFile = new File(logdir, "AdcErrorLog.txt");
			String handlepath = errlogFile.getPath();
			// Rotates over two files of about 100000 bytes each and appends across restarts; since
			// the pattern has no %g, FileHandler adds the generation as a ".0" or ".1" suffix to
			// the name.
			handler = new FileHandler(handlepath, 100000, 2, true);
			handler.setFormatter(new SimpleFormatter());
			Logger configurator = Logger.getLogger("error");
			configurator.addHandler(handler);
			// The logger accepts everything; the debug stream is narrowed only later, through
			// setDebugLevel.
			configurator.setLevel(Level.ALL); // Capture all logging events
			
			File debuglogFile = new File(logdir, "AdcDebugLog.txt");
			String debugfilepath = debuglogFile.getPath(); 
			debuglog = new FileHandler(debugfilepath,100000, 2,true);
			debuglog.setFormatter(new SimpleFormatter()); 
			configurator = Logger.getLogger("debug");
			configurator.addHandler(debuglog);
			configurator.setLevel(Level.ALL); // Capture all logging events
		} catch (Exception e) {
			// Failures are only printed, so class initialisation still completes and logging calls
			// keep working without file output.
			e.printStackTrace();
		}
	}

	// Not instantiated; all access is static
	private AppLogger() {
		// Private and never called; it exists only to satisfy the Logger superclass.
		super(null, null);
	}

	/**
	 * Sets the level of the debug stream.
	 * 
	 * If the text cannot be parsed, the level is set to OFF, so that
	 * no debug information gets written out.
	 * 
	 * @param level - Text representation of debug level to set.
	 */
	public static void setDebugLevel(String level)
	{
		// Level.parse accepts names such as "FINE" or numbers such as "500"; null or unknown text
		// throws, which leaves the level at OFF.
		Level debug = Level.OFF;
		try {
			debug = Level.parse(level);
		} catch (Exception e) { }
    	Logger configurator = Logger.getLogger("debug");
		configurator.setLevel(debug);
	}
	
	/**
	 * Replaces all handlers of the debug stream with one writing to
	 * the given file.
	 * @param location - file pattern of where to store the log
	 */
	public static void setDebugFile(String location)
	{
		FileHandler debuglog = null;
		try {
			// The new handler is opened before the old ones are removed, so if opening fails the
			// existing handlers stay. It uses FileHandler defaults (no rotation limit, overwrite,
			// formatter from the logging configuration), not the SimpleFormatter set up above.
			debuglog = new FileHandler(location);		
			Logger configurator = Logger.getLogger("debug");
			Handler[] handlers = configurator.getHandlers();
			if ( handlers != null && handlers.length > 0 ) {
				for (int i = 0; i < handlers.length; i++) {
				  configurator.removeHandler(handlers[i]);
				  handlers[i].close();
				}
			}
			configurator.addHandler(debuglog);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Logs an error to the error stream at the default level
	 * @param e - A throwable object holding details of the error
	 */
	public static void logError(Throwable e)
	{
		// A throwable with no message still logs its stack trace; a null argument throws.
		String message = e.getMessage();
		Logger configurator = Logger.getLogger("error");
		configurator.log(severeLevel, message, e);
	}
	
	/**
	 * Logs a message to the debug stream
	 * @param message - A message to be written to the debug log
	 */
	public static void logDebug(Object message)
	{
		logAt(finestLevel, message);
	}
	
	/**
	 * Logs a message to the stream (debug or error) based on the
	 * level indicated.
	 * @param level - Level to write the message to
	 * @param message - message to be written
	 */
	public static void logAt(Level level, Object message)
	{
		Logger configurator = null;
		// Compared by identity: only these two level constants reach the error stream, and every
		// other level, even a higher custom one, goes to debug.
		if ((level == severeLevel)||(level == warningLevel))
		{
			// error to the error stream
		    configurator = Logger.getLogger("error");
		    configurator.log(level, String.valueOf(message));
		}
		else
		{
		    configurator = Logger.getLogger("debug");
		    configurator.log(level, String.valueOf(message));
			// FINEST messages are also echoed to stdout, but only while the debug level admits
			// FINEST.
			if (level == finestLevel) {
				if (configurator.isLoggable(level)) {
					System.out.println(message);
				}
			}
		}
	}
	
	public static Logger getDebugLogger()
	{
		return Logger.getLogger("debug");
	}
	public static Logger getErrorLogger()
	{
		return Logger.getLogger("error");
	}
	
	public static void showConsole()
	{
		// Every call starts a new thread.
		ConsoleLogThread vt = new ConsoleLogThread("Console Log");
		vt.start();
	}
	
    /**
     * trace[0] is getStackTrace, trace[1] is this method and trace[2] is its caller. The indent
     * has one '+' per 20 frames below those, then one bar or space for the rest. For example,
     * depth 45 gives 42, which is "++" plus 2 bars. Depth minus 3 must stay below 620, or the
     * 30-character strings are too short.
     */
    public static String callerLocation()
    {
        String spaceString = "||||||||||||||||||||||||||||||";
        if (!AppLogger.useBars) {
        	spaceString = "                              ";
        }
    	// Return stack trace information for the method calling this one
    	String indent = "";
    	StackTraceElement[] trace = Thread.currentThread().getStackTrace();
    	if (AppLogger.showIndent)
    	{
		    int stackDepth = trace.length;
		    int intLeft = ((stackDepth-3)/20);
		    int intRight = ((stackDepth-3)%20);
		    indent = "++++++++++++++++++++++++++++++".substring(0,intLeft) + spaceString.substring(0,intRight);
    	}
    	StackTraceElement trel = trace[2];
    	// Only the part after the last dot is kept, so nested classes keep their '$' suffix.
    	String call = indent+trel.getClassName().substring(trel.getClassName().lastIndexOf(".")+1)+"."+trel.getMethodName();
    	// Same source suffix format as StackTraceElement.toString().
    	call += (trel.isNativeMethod() ? "(Native Method)" :
                 (trel.getFileName() != null && trel.getLineNumber() >= 0 ?
                     "(" + trel.getFileName() + ":" + trel.getLineNumber() + ")" :
                      (trel.getFileName() != null ?  "("+trel.getFileName()+")" : "(Unknown Source)")));
    	return call;
    }

}
