package ml;

import java.util.Random;

public class FindMinSupport
{
    static Random rand = new Random();

    // Left-pads s with the digit c up to len characters.
    public static String padchar(String s, int c, int len)
    {
        while (s.length() < len)
            s = c + s;
        return s;
    }

    // A row as long as seq that keeps seq's characters in one random window of len columns
    // (clamped to the row) and has gaps everywhere else.
    public static String createRandomSubseqClamped(String seq, int len)
    {
        len = Math.min(len, seq.length());
        int start = rand.nextInt(seq.length() - len + 1);
        StringBuilder row = new StringBuilder();
        for (int i = 0; i < seq.length(); i++)
            row.append(i >= start && i < start + len ? seq.charAt(i) : '-');
        return row.toString();
    }

    public static boolean isGapCharacter(char c)
    {
        return c == '-';
    }
}
