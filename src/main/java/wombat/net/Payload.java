/*
 * Serializable holder of a string, an int and a byte array; print reads big's length, so big must
 * be set first.
 */
package wombat.net;

import java.io.Serializable;

class Payload implements Serializable
{
    String bla;
    int blai;
    byte[] big;
    
    Payload()
    {
        bla = null;
        blai = 0;
    }
    
    void print()
    {
        System.out.printf("payload %s %d %d\n", bla, blai, big.length);
    }
}
