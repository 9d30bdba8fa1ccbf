/*
 * Running main does nothing but throw an Error. Its message lists eight unhandled IOException
 * problems and two unhandled InterruptedException problems, so the program always stops at once.
 */
package ml;

public class ExecTest
{
    public static void main(String [] args)
    {
        throw new Error("Unresolved compilation problems: \n\tUnhandled exception type IOException\n\tUnhandled exception type IOException\n\tUnhandled exception type IOException\n\tUnhandled exception type IOException\n\tUnhandled exception type IOException\n\tUnhandled exception type IOException\n\tUnhandled exception type IOException\n\tUnhandled exception type IOException\n\tUnhandled exception type InterruptedException\n\tUnhandled exception type InterruptedException\n");
    }

}
