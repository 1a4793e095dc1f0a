package unnamed;

import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The timer task which dumps the buffered string to the
 * logger once a second has passed since the last log.
 */
 final class LogFlushTask extends TimerTask
{
    	private StringBuffer buff;
    	private Logger appLogger;
    	
		LogFlushTask(ConsoleLogThread e,
            StringBuffer tail, Logger log)
		{
			super();
			this.buff = tail;
			this.appLogger = log;
		}

        /**
         * Logs the buffered text only when at least 1000 ms have passed since
         * AppLogger.lastLogTime and the buffer is not empty. It then empties the buffer so nothing
         * is logged twice.
         */
        @Override
        public final synchronized void run()
        {
			long now = System.currentTimeMillis();
			if ((now - AppLogger.lastLogTime >= 1000L) && 
				(buff.length() > 0))
			{
				appLogger.log(Level.INFO, buff.toString());
				buff.setLength(0);
			}
        }
    }
