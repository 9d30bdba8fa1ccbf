/*
 * Loads a Phylip alignment named by args[0] and draws 20 random subsequences from each taxon's
 * row. Optional args[1] and args[2] set the mean and spread of their lengths (defaults 200 and
 * 60). With "-fasta" as args[3], it prints the subsequences as gap-free FASTA; otherwise it prints
 * them as a new Phylip alignment.
 */
package ml;

import java.io.File;
import java.util.Random;

public class SampleDistSubseq
{
    public static void main(String args[])
    {
        File inFile = new File(args[0]);

        MultipleAlignment ma = MultipleAlignment.loadPhylip(inFile);

        int meanLen = 200;
        if (args.length > 1)
            meanLen = Integer.parseInt(args[1]);
        int sdLen = 60;
        if (args.length > 2)
            sdLen = Integer.parseInt(args[2]);

        boolean writeFasta = false;
        if (args.length > 3)
            writeFasta = args[3].equals("-fasta");

        int nSamples = 20;
        int minLen = 20;

        // Both arrays hold nSamples entries per taxon in taxon-major order, so the entries for
        // taxon k start at index k*20.
        String outNames[] = new String[nSamples * ma.nTaxon];
        String outData[] = new String[nSamples * ma.nTaxon];
        int outPtr = 0;

        // The fixed seed makes every run on the same input give the same samples.
        Random rand = new Random(12345);

        for (int k = 0; k < ma.nTaxon; k++) {
            String name = ma.names[k];
            String data = ma.data[k];

            for (int j = 0; j < nSamples; j++) {
                // sample length is normally distributed, but never below minLen
                double gr = rand.nextGaussian();
                // For example, with sd 60 and mean 200, gr=-1.5 gives round(-90+200)=110, while
                // gr=-3.5 gives -10, which is raised to 20.
                int len = Math.max(minLen, (int) Math.round(gr * sdLen + meanLen));

                outNames[outPtr] = name;
                outNames[outPtr] += "_" + FindMinSupport.padchar("" + j, 0, 2);

                outData[outPtr] = FindMinSupport.createRandomSubseqClamped(data, len);
                outPtr++;
            }
        }


        if (writeFasta) {
            // Output fasta
            for (int k = 0; k < outNames.length; k++) {
                System.out.println(">" + outNames[k]);

                // skip gap characters
                for (int j = 0; j < outData[k].length(); j++) {
                    char c = outData[k].charAt(j);
                    if (FindMinSupport.isGapCharacter(c))
                        continue;
                    System.out.write(c);
                }

                System.out.write('\n');
            }
            return;
        }

        MultipleAlignment outMa = new MultipleAlignment(ma.seqLen, outNames, outData);
        outMa.writePhylip(System.out);
    }
}
