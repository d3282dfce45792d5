/*
 * Takes an input byte array and a caller-supplied output array; the implementation writes its
 * result into the output.
 */
package unnamed;

interface Permutation {
    void permute(byte[] input, byte[] output);
}
