/*
 * Runs SampleDistSubseq.main on a fixed two-taxon PHYLIP file and checks its captured standard
 * output. In PHYLIP mode it expects 40 rows, 20 per input taxon, each as long as the input and
 * holding one gap-padded window copied from its source row. Extra arguments are expected to set
 * the window length, clamped to the row and to a minimum of 20. A missing input file must raise an
 * exception naming the path.
 */
package ml;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SampleDistSubseqTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    String seqs[] = new String[2];

    String input() throws IOException
    {
        // A fixed seed makes both 300-base sequences the same on every run.
        Random r = new Random(1);
        for (int k = 0; k < 2; k++) {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < 300; i++)
                s.append("ACGT".charAt(r.nextInt(4)));
            seqs[k] = s.toString();
        }
        File f = tmp.newFile("in.phy");
        // The first sequence is split over two lines, so reading it depends on loadPhylip joining
        // tokens.
        Files.writeString(f.toPath(), "2 300\nalpha " + seqs[0].substring(0, 150) + "\n"
                          + seqs[0].substring(150) + "\nbeta " + seqs[1] + "\n");
        return f.getPath();
    }

    String run(String... args) throws IOException
    {
        PrintStream old = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Output goes to a buffer, and the finally restores System.out even when main throws.
        System.setOut(new PrintStream(buf));
        try {
            SampleDistSubseq.main(args);
        } finally {
            System.setOut(old);
        }
        return buf.toString();
    }

    // Loads the output back and checks each row; returns the window lengths.
    int[] windows(String... args) throws IOException
    {
        File out = tmp.newFile();
        Files.writeString(out.toPath(), run(args));
        MultipleAlignment ma = MultipleAlignment.loadPhylip(out);
        assertEquals(40, ma.nTaxon);
        int lens[] = new int[40];
        for (int k = 0; k < 40; k++) {
            assertEquals((k < 20 ? "alpha_" : "beta_") + String.format("%02d", k % 20), ma.names[k]);
            // Matches leading gaps, one run of bases and trailing gaps; group 1's length gives the
            // window start.
            Matcher m = Pattern.compile("(-*)([ACGT]+)-*").matcher(ma.data[k]);
            assertEquals(300, ma.data[k].length());
            assertTrue(m.matches());
            int start = m.group(1).length();
            lens[k] = m.group(2).length();
            // Rows 0 to 19 come from alpha and 20 to 39 from beta, so k / 20 picks the source.
            assertEquals(seqs[k / 20].substring(start, start + lens[k]), m.group(2));
        }
        return lens;
    }

    @Test
    public void samplesWindowsAndFasta() throws IOException
    {
        String in = input();
        for (int len : windows(in))
            assertTrue(len >= 20);

        String lines[] = run(in, "200", "60", "-fasta").split("\n");
        assertEquals(80, lines.length);
        assertEquals(">beta_19", lines[78]);
        for (int k = 1; k < 80; k += 2)
            assertTrue(lines[k].length() >= 20 && seqs[k / 40].contains(lines[k]));
    }

    @Test
    public void windowLengthIsClampedToRowAndMinimum() throws IOException
    {
        String in = input();
        for (int len : windows(in, "1000"))
            assertEquals(300, len);
        // A requested length of 1 is raised to the minimum of 20.
        for (int len : windows(in, "1", "0"))
            assertEquals(20, len);
    }

    @Test
    public void missingFileIsNamed()
    {
        Exception e = assertThrows(RuntimeException.class,
                                   () -> SampleDistSubseq.main(new String[] {"/no/such.phy"}));
        assertTrue(e.getMessage().contains("/no/such.phy"));
    }
}
