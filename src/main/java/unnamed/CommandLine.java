/*
 * Splits a command-line array into dash-prefixed options and plain arguments. The constructor does
 * all the parsing, and the getters only read what it stored.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class CommandLine {
    private Properties options;
    private List arguments = new ArrayList();

    public CommandLine(final String[] args) {
        this.options = new Properties();
        // An option takes the next token as its value unless that token starts with a dash or is
        // missing; e.g. {"-v","-p","5","file"} gives -v="", -p="5" and argument file.
        for (int i = 0; i < args.length; ++i) {
            final String arg = args[i].trim();
            if (arg.startsWith("-")) {
                final String nextArg = (i + 1 < args.length) ? args[i + 1] : null;
                if (nextArg != null && !nextArg.startsWith("-")) {
                    this.options.put(arg, args[i + 1]);
                    ++i;
                }
                else {
                    this.options.put(arg, "");
                }
            }
            else if (arg.length() > 0) {
                this.arguments.add(arg);
            }
        }
    }

    public final String getOption(final String option) {
        return this.options.getProperty(option);
    }

    /**
     * Returns only the first plain argument, or null when there were none.
     */
    public final String getArgument() {
        if (this.arguments.size() > 0) {
            return (String) this.arguments.get(0);
        }
        return null;
    }
}
