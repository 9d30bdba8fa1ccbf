/*
 * Holds a sequence alignment as parallel arrays of taxon names and equal-length rows, and converts
 * it to and from sequential PHYLIP text. loadPhylip reads the whole file as one stream of
 * whitespace-separated tokens and builds rows from them, and writePhylip prints each row on one
 * line.
 */
package ml;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class MultipleAlignment
{
    public int nTaxon;
    public int seqLen;
    public String names[];
    public String data[];

    public MultipleAlignment(int seqLen, String names[], String data[])
    {
        this.nTaxon = names.length;
        this.seqLen = seqLen;
        this.names = names;
        this.data = data;
    }

    // Sequential PHYLIP: "nTaxon seqLen", then each name followed by seqLen characters, which
    // may be split by whitespace or run over lines.
    public static MultipleAlignment loadPhylip(File file)
    {
        String tokens[];
        try {
            // Trimming keeps split from producing an empty first token, and splitting on any
            // whitespace lets a sequence broken over lines join back up.
            tokens = new String(Files.readAllBytes(file.toPath())).trim().split("\\s+");
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read " + file, e);
        }

        int nTaxon = Integer.parseInt(tokens[0]);
        int seqLen = Integer.parseInt(tokens[1]);
        String names[] = new String[nTaxon];
        String data[] = new String[nTaxon];
        // Token cursor shared by all taxa, starting after the two header numbers.
        int t = 2;

        for (int k = 0; k < nTaxon; k++) {
            names[k] = tokens[t++];
            StringBuilder seq = new StringBuilder();
            // Whole tokens are appended, so "2 300" with a row given as 150 plus 150 characters
            // takes two appends; a longer final token leaves the row longer than seqLen.
            while (seq.length() < seqLen)
                seq.append(tokens[t++]);
            data[k] = seq.toString();
        }
        return new MultipleAlignment(seqLen, names, data);
    }

    public void writePhylip(PrintStream out)
    {
        // Each row is written unbroken after its name, which loadPhylip reads back as a single
        // token.
        out.println(nTaxon + " " + seqLen);
        for (int k = 0; k < nTaxon; k++)
            out.println(names[k] + " " + data[k]);
    }
}
