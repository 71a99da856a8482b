/*
 * Declares one callback method that receives two byte arrays, named input and output.
 */
package unnamed;

public interface ByteArrayCallback {
    void onResult(byte[] input, byte[] output);
}
