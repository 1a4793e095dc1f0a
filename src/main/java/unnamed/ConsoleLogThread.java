package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Timer;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

/**
 * Console Log thread.
 */
final class ConsoleLogThread extends Thread {

    ConsoleLogThread(String name) {
        super(name);
    }

    public final void run() {
        // The original stdout is kept before redirection. It stays the only route to the real
        // console.
        PrintStream out = System.out;
        FileHandler handler;

        // the console logger writes only to its own log file
        Logger logger = Logger.getLogger("console");
        logger.setLevel(Level.ALL);
        // Without parent handlers, console records cannot reach the root ConsoleHandler. That
        // handler writes into the redirected pipe and would feed records back into this logger.
        logger.setUseParentHandlers(false);

        // file handler with log rotation based on size
        try {
            // The log rotates across 2 files of about 100000 bytes each, appending to existing
            // files.
            handler = new FileHandler(
                new File(SystemSettings.getLogFolder(), "AdcConsole.txt").getPath(),
                    100000, 2, true);
            handler.setFormatter(new SimpleFormatter());

            logger.addHandler(handler);
        } catch (Exception e) {
            // logging is not available, so report to the original console
            e.printStackTrace(out);
            // When the log file cannot be opened, the thread ends and stdout and stderr are never
            // redirected.
            return;
        }

        int count;
        char[] buf = new char[1024];
        StringBuffer temp = new StringBuffer();
        StringBuffer message = new StringBuffer();

        // buffered console output is written to the log once a second
        Timer flusher = new Timer("Message Flush", true);
        LogFlushTask flush = new LogFlushTask(this, message, logger);
        // The flush task first runs after one second and then every second. It runs on a daemon
        // timer, so it does not keep the JVM alive.
        flusher.schedule(flush, 1000, 1000);

        PipedInputStream in = null;

        // Each pass builds a new pipe and redirects to it again, so output resumes after a pipe
        // closes.
        while (true) {
            // replace stdout and stderr so their output can be logged
            in = new PipedInputStream();
            InputStreamReader reader = new InputStreamReader(in);

            try {
                PrintStream pipe = new PrintStream(new PipedOutputStream(in));
                System.setOut(pipe);
                System.setErr(pipe);

                Logger root = logger;
                Logger parent = logger;

                while ((parent = parent.getParent()) != null) {
                    root = parent;
                }

                // replace the root console handler so that it writes to the
                // redirected error stream
                Handler[] handlers = root.getHandlers();

                // A ConsoleHandler binds to System.err when it is constructed, so a new one is
                // needed to write into the pipe. Only the first one found is replaced.
                for (int i = 0, n = handlers.length; i < n; i++) {
                    if (handlers[i] instanceof ConsoleHandler) {
                        root.removeHandler(handlers[i]);
                        root.addHandler(new ConsoleHandler());
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace(out);

                StringWriter stackTrace = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stackTrace);
                e.printStackTrace(printWriter);
                logger.log(Level.INFO, stackTrace.toString());
                return;
            }

            try {
                // just grab the available data from the pipe, do it repeatedly
                while (true) {
                    // The time is stamped before every read, including the reads that block
                    // waiting for output.
                    AppLogger.lastLogTime = System.currentTimeMillis();

                    // The read blocks until data arrives. A result of -1 means the pipe closed,
                    // which starts a new pass.
                    if ((count = reader.read(buf, 0, buf.length)) < 0) {
                        throw new IOException();
                    }

                    // dump the output string to the console
                    String out2 = new String(buf, 0, count);

                    temp.append(out2);

                    // queue the output for the flush task
                    synchronized (flush) {
                        // message is shared with the flush task, so it is appended under the flush
                        // task's monitor.
                        message.append(out2);
                    }

                    // flush the console up to and including the last newline char
                    // and leave any characters after the newline char in buffer
                    int index = temp.lastIndexOf("\n");

                    // Only complete lines go to the real console. For example, "ab\ncd" prints
                    // "ab\n" and keeps "cd" for later.
                    if (index >= 0) {
                        out.print(temp.substring(0, (index + 1)));
                        temp.delete(0, (index + 1));
                    }
                }
            } catch (IOException e) {
                // Closes the pipe's print stream before the loop builds a new pipe.
                System.out.close();
            } catch (Exception e) {
                System.out.close();
                e.printStackTrace(out);
                StringWriter stackTrace = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stackTrace);
                e.printStackTrace(printWriter);
                logger.log(Level.INFO, stackTrace.toString());
            }
        }
    }

}
