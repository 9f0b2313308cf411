package unnamed;

/**
 * One bitsliced step over a shared {@link CipherState}. The steps rewrite the state's words in
 * place; the byte arrays are part of the signature only.
 */
interface BlockTransform {

    void transformBlock(byte[] in, byte[] out);
}
