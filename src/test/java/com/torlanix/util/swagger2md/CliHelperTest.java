/*
 * Checks that CliHelper.validate returns false for a help request and for malformed argument
 * lists. It also checks that the usage text goes to standard output every time. An error message
 * on standard error is expected only when -f and -u are given together.
 */
package com.torlanix.util.swagger2md;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CliHelperTest {

    /** Runs validate as Launcher does and returns what it printed, stdout then stderr. */
    private static String[] validateFails(String... args) {
        // The real streams are kept so the finally block can restore them even when the assertion
        // fails; otherwise later tests would print into these buffers.
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
        ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
        try {
            // Autoflush is on, so output reaches the byte buffers as it is printed.
            System.setOut(new PrintStream(outBytes, true));
            System.setErr(new PrintStream(errBytes, true));
            assertFalse(new CliHelper().validate(args));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        String usage = outBytes.toString();
        // Whatever the reason for failing, the usage text must name the program and all three
        // options.
        assertTrue(usage.contains("usage: swagger2md") && usage.contains("-f") && usage.contains("-u")
                && usage.contains("-h"), usage);
        return new String[]{usage, errBytes.toString()};
    }

    @Test
    void helpAndWrongArgumentsPrintUsageAndStop() {
        // -h fails even alongside otherwise valid arguments; a single argument and three
        // positional arguments fail too, all without an error message.
        assertEquals("", validateFails("-h", "-f", "in.json", "out.md")[1]);
        assertEquals("", validateFails("in.json")[1]);
        assertEquals("", validateFails("a.json", "b.md", "c.md")[1]);
        // Passing both -f and -u must produce an error that names the second option, 'u'.
        assertTrue(validateFails("-f", "-u", "a.json", "b.md")[1].contains("'u'"));
    }
}
