package standin;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.StreamPrintServiceFactory;
import javax.print.attribute.AttributeSet;

/**
 * Stand-in printer for a machine with none (no print server runs here): the JDK's PostScript
 * stream print service, writing each print job to the file named by the system property
 * standin.printer.file (default print.ps in the working directory). It is registered for
 * javax.print.PrintServiceLookup in META-INF/services; the platform's lookup is asked first, so
 * this printer is the default only where the machine has no printer of its own.
 */
public final class FilePrinter extends PrintServiceLookup {

    private PrintService service;

    private synchronized PrintService service() {
        if (service == null) {
            StreamPrintServiceFactory[] factories = StreamPrintServiceFactory.lookupStreamPrintServiceFactories(
                    DocFlavor.SERVICE_FORMATTED.PAGEABLE, "application/postscript");
            if (factories.length > 0) {
                service = factories[0].getPrintService(new JobFile());
            }
        }
        return service;
    }

    public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
        PrintService s = service();
        return s != null && (flavor == null || s.isDocFlavorSupported(flavor)) ? new PrintService[] { s } : new PrintService[0];
    }

    public PrintService[] getPrintServices() {
        return getPrintServices(null, null);
    }

    public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
        return new MultiDocPrintService[0];
    }

    public PrintService getDefaultPrintService() {
        return service();
    }

    /**
     * The print file, created afresh by the first write of each job. The PostScript printer job
     * never closes the stream it is handed; it flushes it once, at the end of the job, which
     * closes the file.
     */
    private static final class JobFile extends OutputStream {
        private OutputStream out;

        private OutputStream open() throws IOException {
            if (out == null) {
                out = new FileOutputStream(System.getProperty("standin.printer.file", "print.ps"));
            }
            return out;
        }

        public void write(int b) throws IOException {
            open().write(b);
        }

        public void write(byte[] b, int off, int len) throws IOException {
            open().write(b, off, len);
        }

        public void flush() throws IOException {
            close();
        }

        public void close() throws IOException {
            if (out != null) {
                out.close();
                out = null;
            }
        }
    }
}
