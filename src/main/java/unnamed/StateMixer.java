/*
 * Runs one fixed, straight-line sequence of AND, OR, XOR and NOT operations over the numbered word
 * fields of a CipherState that the mixer shares with whoever built it. The constructor keeps the
 * state reference, and each transformBlock call reads and rewrites those fields in place, so the result
 * of a call depends on what earlier calls, or other holders of the same state, left in the words.
 * There are no branches, loops, shifts or arithmetic, so each bit position is computed
 * independently of every other bit position. Many fields are overwritten partway through as
 * scratch values, which makes the exact order of the statements part of the result.
 */
package unnamed;

/**
 * Updates the shared state words with a fixed sequence of bitwise operations.
 * The byte arrays passed in are not used.
 */
final class StateMixer implements BlockTransform
{
    /**
     * Holds the state given to the constructor. transformBlock works directly on its fields and the
     * mixer keeps no words of its own, so every change is visible through any other reference to
     * the same object.
     */
    private CipherState cs;
    
    /**
     * Stores the reference as given, without copying. A null argument is accepted here, but the
     * first statement of transformBlock then throws a NullPointerException.
     */
    StateMixer (CipherState state)
    {
        cs = state;
    }
    
    /**
     * Neither array is read or written, so either one may be null or of any length. The only
     * effect is the in-place update of the shared words. Calling it twice applies the whole
     * sequence again to words that are already changed.
     */
    @Override
    public final void transformBlock (byte[] inbuf, byte[] outbuf)
    {
        // Builds word67 = (((word67 & ~word34) ^ word139) | word105) ^ word69, one operator per
        // statement. For one bit with word67=1, word34=1, word139=0, word105=1 and word69=1:
        // 1&0=0, then 0^0=0, then 0|1=1, then 1^1=0.
        cs.word67 &= ~cs.word34;
        cs.word67 ^= cs.word139;
        cs.word67 |= cs.word105;
        cs.word67 ^= cs.word69;
        // The new word67 is folded into word64, and that result into word45. word45 keeps its old
        // bits XORed with this mask. word64 is reassigned outright a few lines below, so only its
        // effect on word45 lasts.
        cs.word64 ^= cs.word67;
        cs.word45 ^= cs.word64;
        // This has the same shape as the word67 chain. word114 is built from its own old value,
        // XORed into word96, masked by word10, and the result is folded into word43.
        cs.word114 |= cs.word2;
        cs.word114 ^= cs.word94;
        cs.word114 |= cs.word34;
        cs.word114 ^= cs.word152;
        cs.word96 ^= cs.word114;
        cs.word96 &= cs.word10;
        cs.word96 ^= cs.word141;
        cs.word43 ^= cs.word96;
        // word78 is combined with word116 and pushed into word30. From the next statement on, both
        // word78 and word116 are reused as scratch, so this XOR has to come before they are
        // overwritten.
        cs.word78 ^= cs.word116;
        cs.word30 ^= cs.word78;
        // word78 is now word30 & word0, taken from the word30 that was just updated. Every mask in
        // the following lines depends on it, so moving the word30 update below this point would
        // change all of them.
        cs.word78 = cs.word30 & cs.word0;
        cs.word116 = cs.word62 & ~cs.word78;
        cs.word96 = cs.word62 & cs.word78;
        // Together with the next line this gives word141 = word54 & ~(word62 & word78). With
        // word54=1 and word62=1, a word78 bit of 1 yields 0 and a word78 bit of 0 yields 1. word96
        // receives the inner AND unchanged.
        cs.word141 = cs.word62 & cs.word78;
        cs.word141 = cs.word54 & ~cs.word141;
        cs.word114 = cs.word54 & cs.word78;
        // Since word78 = word30 & word0, this reduces to word0 & ~word30. The expression word62 &
        // ~word152 is then read four times below. The last copy overwrites word152 itself, so it
        // must stay after the three reads that need this value.
        cs.word152 = cs.word0 & ~cs.word78;
        cs.word94 = cs.word62 & ~cs.word152;
        cs.word64 = cs.word62 & ~cs.word152;
        cs.word64 ^= cs.word30;
        cs.word67 = cs.word62 & ~cs.word152;
        cs.word67 ^= cs.word78;
        cs.word67 |= cs.word54;
        // Overwrites word152 with the same mask that word94, word64 and word67 started from.
        // Anything that still needs word0 & ~word30 recomputes it later into word147.
        cs.word152 = cs.word62 & ~cs.word152;
        // None of word160, word163, word38, word108 or word6 has been written yet in this call, so
        // their incoming values feed this group. This first value of word69 is used only by
        // word139 at the end of the group, and then word69 is rebuilt from scratch.
        cs.word69 = cs.word30 | cs.word160;
        cs.word69 ^= cs.word163;
        cs.word69 ^= cs.word38;
        cs.word139 = cs.word108 & ~cs.word30;
        cs.word139 &= cs.word38;
        cs.word139 ^= cs.word163;
        // Where word6 has a 1 bit, the masked term drops out, and the final XOR leaves word139
        // equal to the first word69 bit at that position.
        cs.word139 &= ~cs.word6;
        cs.word139 ^= cs.word69;
        cs.word69 = cs.word160 & ~cs.word30;
        cs.word69 ^= cs.word59;
        cs.word69 &= cs.word38;
        // word97 = word30 | word0 feeds word87, word111, word162 and word116. It is replaced by
        // word116 ^ word54 at the end of the group.
        cs.word97 = cs.word30 | cs.word0;
        // (word62 & ~word97) ^ word97 equals word62 | word97. The AND-NOT on the third line
        // therefore makes word87 = word54 & ~(word62 | word30 | word0). For example, word54=1 with
        // all three others 0 gives 1.
        cs.word87 = cs.word62 & ~cs.word97;
        cs.word87 ^= cs.word97;
        cs.word87 = cs.word54 & ~cs.word87;
        cs.word111 = cs.word62 & cs.word97;
        cs.word111 ^= cs.word30;
        cs.word114 ^= cs.word111;
        cs.word114 |= cs.word38;
        cs.word111 = cs.word54 & cs.word111;
        cs.word162 = cs.word97 | cs.word54;
        cs.word116 ^= cs.word97;
        cs.word97 = cs.word116 ^ cs.word54;
        // word18 = word30 & ~word0 is mixed into word152, word130, word111, word96 and word116.
        // Near the end of the group it is narrowed to word62 & word18 and XORed with word30 ^
        // word0.
        cs.word18 = cs.word30 & ~cs.word0;
        cs.word152 ^= cs.word18;
        cs.word152 &= ~cs.word54;
        cs.word152 ^= cs.word153;
        cs.word130 = cs.word18 ^ cs.word62;
        cs.word111 ^= cs.word130;
        cs.word130 = cs.word18 & ~cs.word54;
        cs.word130 ^= cs.word116;
        cs.word130 |= cs.word38;
        cs.word96 ^= cs.word18;
        cs.word116 = cs.word62 & cs.word18;
        cs.word116 ^= cs.word78;
        cs.word116 = cs.word54 & ~cs.word116;
        cs.word116 ^= cs.word96;
        cs.word116 &= ~cs.word38;
        cs.word116 ^= cs.word97;
        cs.word18 = cs.word62 & cs.word18;
        // word97 now holds word30 ^ word0. It is reused for word96 and word99 below and for the
        // word99 chain after word147 appears.
        cs.word97 = cs.word30 ^ cs.word0;
        cs.word18 ^= cs.word97;
        cs.word67 ^= cs.word18;
        cs.word67 &= ~cs.word38;
        cs.word96 = cs.word62 & cs.word97;
        cs.word96 ^= cs.word78;
        cs.word99 = cs.word62 & ~cs.word97;
        cs.word99 ^= cs.word78;
        // (word60 & ~word30) ^ word60 equals word60 & word30. With word60=1 and word30=1 it gives
        // 0^1=1. With word60=1 and word30=0 it gives 1^1=0. The next four steps then bring in
        // word38, word30 and word6.
        cs.word78 = cs.word60 & ~cs.word30;
        cs.word78 ^= cs.word60;
        cs.word78 &= cs.word38;
        cs.word78 ^= cs.word30;
        cs.word78 &= ~cs.word6;
        cs.word78 ^= cs.word30;
        // The finished value is word14 & ~(...), so it is zero wherever word14 is zero. It reaches
        // word29 later through word94.
        cs.word78 = cs.word14 & ~cs.word78;
        // word147 = word0 & ~word30 recreates the mask that word152 held before it was
        // overwritten. word30 and word0 have not changed since then, so the value is the same.
        cs.word147 = cs.word0 & ~cs.word30;
        cs.word144 = cs.word62 & cs.word147;
        cs.word66 = cs.word54 & ~cs.word144;
        cs.word66 ^= cs.word64;
        cs.word66 |= cs.word38;
        cs.word66 ^= cs.word111;
        cs.word144 = cs.word54 & cs.word144;
        cs.word144 ^= cs.word99;
        cs.word99 = cs.word62 & cs.word147;
        cs.word99 ^= cs.word97;
        cs.word141 ^= cs.word99;
        cs.word141 |= cs.word38;
        // (word62 & word147) ^ word147 equals word147 & ~word62. word99 therefore becomes word54 &
        // word147 & ~word62 before word18 is XORed in.
        cs.word99 = cs.word62 & cs.word147;
        cs.word99 ^= cs.word147;
        cs.word99 = cs.word54 & cs.word99;
        cs.word99 ^= cs.word18;
        cs.word130 ^= cs.word99;
        cs.word130 &= cs.word46;
        cs.word130 ^= cs.word66;
        // word121 takes in the whole preceding group through word130. The OR into word161, the
        // AND-NOT into word76 and the new word130 must follow this XOR so that they see the
        // updated word121. Bits that the OR sets in word161 stay set.
        cs.word121 ^= cs.word130;
        cs.word161 |= cs.word121;
        cs.word76 &= ~cs.word121;
        cs.word130 = cs.word121 | cs.word157;
        cs.word66 = cs.word54 & cs.word147;
        cs.word66 ^= cs.word153;
        cs.word66 &= ~cs.word38;
        cs.word66 ^= cs.word144;
        cs.word66 = cs.word46 & ~cs.word66;
        cs.word66 ^= cs.word116;
        // word9 is updated from the word66 chain. Together with word134, word115 and word89 it
        // drives the next block. The masks word9 & word134, word9 & ~word134, word134 & ~word9 and
        // word134 ^ word9 split each bit position by those two inputs.
        cs.word9 ^= cs.word66;
        // word116 and word144 both start as word9 & word134 & ~word115, because each copy is later
        // combined differently: word116 with word74, and word144 with word151.
        cs.word66 = cs.word9 & cs.word134;
        cs.word116 = cs.word66 & ~cs.word115;
        cs.word144 = cs.word66 & ~cs.word115;
        cs.word137 ^= cs.word66;
        cs.word66 = cs.word9 & ~cs.word134;
        // (word66 & ~word115) ^ word66 equals word66 & word115. Here that is word9 & ~word134 &
        // word115.
        cs.word153 = cs.word66 & ~cs.word115;
        cs.word153 ^= cs.word66;
        cs.word99 = cs.word66 ^ cs.word115;
        cs.word18 = cs.word89 & ~cs.word99;
        cs.word97 = cs.word89 & cs.word99;
        cs.word97 ^= cs.word137;
        cs.word66 &= cs.word89;
        cs.word66 ^= cs.word153;
        cs.word153 = cs.word134 ^ cs.word9;
        cs.word137 = cs.word153 & ~cs.word89;
        cs.word151 ^= cs.word153;
        cs.word111 = cs.word89 & cs.word151;
        cs.word64 = cs.word89 & ~cs.word151;
        cs.word64 ^= cs.word9;
        // (word134 | word9) & ~word9 reduces to word134 & ~word9. word74 keeps the OR for later
        // reads.
        cs.word74 = cs.word134 | cs.word9;
        cs.word124 = cs.word74 & ~cs.word9;
        cs.word143 = cs.word89 | cs.word124;
        cs.word143 ^= cs.word99;
        cs.word164 ^= cs.word124;
        cs.word124 = cs.word164 & cs.word89;
        cs.word124 ^= cs.word9;
        cs.word164 &= cs.word89;
        cs.word116 = cs.word74 ^ cs.word116;
        cs.word164 ^= cs.word116;
        cs.word86 ^= cs.word74;
        cs.word86 &= ~cs.word89;
        cs.word116 = cs.word9 & ~cs.word115;
        cs.word116 = cs.word134 ^ cs.word116;
        cs.word116 &= ~cs.word89;
        cs.word116 ^= cs.word151;
        cs.word151 = cs.word134 & ~cs.word9;
        cs.word144 = cs.word151 ^ cs.word144;
        cs.word18 = cs.word144 ^ cs.word18;
        cs.word144 = cs.word151 & ~cs.word115;
        cs.word144 = cs.word74 ^ cs.word144;
        cs.word111 = cs.word144 ^ cs.word111;
        cs.word137 = cs.word144 ^ cs.word137;
        cs.word151 = cs.word151 & ~cs.word115;
        cs.word151 ^= cs.word9;
        cs.word158 ^= cs.word151;
        cs.word151 = cs.word9 ^ cs.word115;
        cs.word151 = cs.word89 | cs.word151;
        cs.word151 ^= cs.word153;
        cs.word94 ^= cs.word147;
        cs.word94 &= cs.word54;
        cs.word94 ^= cs.word96;
        cs.word67 ^= cs.word94;
        // Acts as a bitwise select. ((word126 ^ word30) & ~word38) ^ word126 takes the word126 bit
        // where word38 is 1 and the word30 bit where word38 is 0. Example: word126=1, word30=0,
        // word38=0 gives (1&1)^1=0, which is the word30 bit.
        cs.word94 = cs.word126 ^ cs.word30;
        cs.word94 &= ~cs.word38;
        cs.word94 ^= cs.word126;
        cs.word94 |= cs.word6;
        // word126 is reused as word60 & ~word30 only after its select result has been consumed
        // into word94. The same mask goes into word65 and word96.
        cs.word126 = cs.word60 & ~cs.word30;
        cs.word65 ^= cs.word126;
        cs.word65 |= cs.word6;
        cs.word96 = cs.word126 & cs.word38;
        cs.word96 ^= cs.word163;
        cs.word96 |= cs.word6;
        cs.word96 ^= cs.word126;
        cs.word96 &= cs.word14;
        cs.word96 ^= cs.word139;
        // After this XOR with word33, word96 is the key intermediate of the long run below.
        // word137, word131, word106, word138 and others are built from it together with word41,
        // word57 and word3, and word164, word158, word79 and word124 are masked by it.
        cs.word96 ^= cs.word33;
        cs.word164 &= ~cs.word96;
        cs.word164 ^= cs.word137;
        cs.word137 = cs.word96 & ~cs.word41;
        cs.word139 = cs.word57 & cs.word137;
        cs.word137 ^= cs.word57;
        cs.word13 ^= cs.word137;
        cs.word158 |= cs.word96;
        // word137 is redefined as word41 | word96. word128 further down becomes (word41 | word96)
        // & ~word96, which is word41 & ~word96. Before that overwrite, the incoming word128 is
        // read once and folded into word153.
        cs.word137 = cs.word41 | cs.word96;
        cs.word126 = cs.word57 & ~cs.word137;
        cs.word126 ^= cs.word96;
        cs.word126 &= cs.word3;
        cs.word163 = cs.word57 & cs.word137;
        cs.word147 = cs.word57 & ~cs.word137;
        cs.word153 = cs.word3 & ~cs.word147;
        cs.word153 ^= cs.word128;
        cs.word128 = cs.word137 & ~cs.word96;
        cs.word144 = cs.word137 ^ cs.word57;
        cs.word74 = cs.word3 | cs.word144;
        // The incoming word131 is read here once and passed on to word126. The word is then
        // replaced by word96 & word41 on the second line below.
        cs.word131 = cs.word137 ^ cs.word131;
        cs.word126 ^= cs.word131;
        cs.word131 = cs.word96 & cs.word41;
        cs.word99 = cs.word3 | cs.word131;
        cs.word100 = cs.word131 ^ cs.word57;
        cs.word100 ^= cs.word3;
        cs.word138 = cs.word96 & ~cs.word131;
        cs.word139 ^= cs.word138;
        cs.word72 = cs.word138 ^ cs.word72;
        cs.word72 |= cs.word3;
        cs.word72 ^= cs.word57;
        cs.word150 = cs.word138 ^ cs.word150;
        cs.word138 = cs.word3 & ~cs.word150;
        cs.word106 = cs.word41 ^ cs.word96;
        cs.word163 = cs.word106 ^ cs.word163;
        cs.word163 |= cs.word3;
        cs.word155 = cs.word57 & cs.word106;
        cs.word155 = cs.word131 ^ cs.word155;
        cs.word155 &= ~cs.word3;
        cs.word155 = cs.word150 ^ cs.word155;
        cs.word150 = cs.word57 & cs.word106;
        cs.word150 = cs.word128 ^ cs.word150;
        cs.word150 = cs.word3 & ~cs.word150;
        cs.word106 = cs.word57 & ~cs.word106;
        cs.word106 = cs.word137 ^ cs.word106;
        cs.word106 = cs.word3 | cs.word106;
        cs.word106 = cs.word147 ^ cs.word106;
        // word79 absorbs word96 and then passes it to word163 and word127. word163 here is the
        // value it was given a few lines above, not the one it held when the call began.
        cs.word79 = cs.word96 ^ cs.word79;
        cs.word163 = cs.word79 ^ cs.word163;
        cs.word127 = cs.word79 ^ cs.word127;
        cs.word124 = cs.word96 | cs.word124;
        cs.word124 = cs.word66 ^ cs.word124;
        cs.word66 = cs.word3 & ~cs.word96;
        cs.word66 = cs.word139 ^ cs.word66;
        cs.word18 &= ~cs.word96;
        cs.word18 = cs.word97 ^ cs.word18;
        cs.word64 &= ~cs.word96;
        cs.word64 = cs.word151 ^ cs.word64;
        cs.word151 = cs.word57 & ~cs.word96;
        cs.word151 = cs.word96 ^ cs.word151;
        cs.word150 = cs.word151 ^ cs.word150;
        cs.word151 = cs.word3 | cs.word151;
        cs.word111 &= ~cs.word96;
        cs.word111 = cs.word116 ^ cs.word111;
        cs.word86 = cs.word96 | cs.word86;
        cs.word86 = cs.word143 ^ cs.word86;
        // The incoming word75 and word59 are read here, before both are overwritten below. word71
        // takes in this intermediate by XOR.
        cs.word143 = cs.word75 & ~cs.word30;
        cs.word143 ^= cs.word59;
        cs.word59 = cs.word143 & cs.word38;
        cs.word71 ^= cs.word143;
        cs.word143 = cs.word108 & ~cs.word30;
        cs.word143 ^= cs.word160;
        cs.word59 ^= cs.word143;
        cs.word59 |= cs.word6;
        cs.word75 &= ~cs.word30;
        cs.word75 ^= cs.word108;
        cs.word75 &= cs.word38;
        cs.word160 = cs.word30 ^ cs.word62;
        cs.word162 ^= cs.word160;
        cs.word141 ^= cs.word162;
        cs.word87 ^= cs.word160;
        cs.word114 ^= cs.word87;
        cs.word114 = cs.word46 & ~cs.word114;
        cs.word114 ^= cs.word67;
        // word11 is written only here in this method. Its mask is (word46 & ~word114) ^ word67, so
        // positions where word46 is 0 simply take the word67 bit.
        cs.word11 ^= cs.word114;
        cs.word114 = cs.word30 | cs.word60;
        cs.word114 = cs.word92 ^ cs.word114;
        cs.word69 ^= cs.word114;
        cs.word75 ^= cs.word114;
        cs.word59 ^= cs.word75;
        // word30 | word60 is computed again here, because word114 now holds word92 ^ (word30 |
        // word60) rather than the plain OR.
        cs.word75 = cs.word30 | cs.word60;
        cs.word75 = cs.word22 ^ cs.word75;
        cs.word75 &= ~cs.word38;
        cs.word75 |= cs.word6;
        cs.word75 ^= cs.word69;
        cs.word75 = cs.word14 & ~cs.word75;
        cs.word69 = cs.word30 | cs.word108;
        cs.word69 &= cs.word38;
        cs.word69 ^= cs.word143;
        cs.word94 ^= cs.word69;
        cs.word78 ^= cs.word94;
        // After this update, word29 drives the block below. word95, word113, word145 and word107
        // each take it as an OR or AND-NOT mask before being split by word121.
        cs.word29 ^= cs.word78;
        cs.word78 = cs.word45 ^ cs.word29;
        cs.word95 |= cs.word29;
        cs.word95 ^= cs.word73;
        // Splits one intermediate X by word121. word73 keeps the X bits where word121 is 0, and
        // word95 becomes word121 & ~X. The second line overwrites word95 itself, so this pair
        // cannot be swapped. word145 is split the same way a few lines below.
        cs.word73 = cs.word95 & ~cs.word121;
        cs.word95 = cs.word121 & ~cs.word95;
        cs.word113 &= ~cs.word29;
        cs.word113 ^= cs.word110;
        cs.word73 ^= cs.word113;
        cs.word34 ^= cs.word73;
        cs.word95 ^= cs.word113;
        cs.word149 ^= cs.word95;
        cs.word145 &= ~cs.word29;
        cs.word145 ^= cs.word85;
        cs.word85 = cs.word145 & ~cs.word121;
        cs.word145 = cs.word121 & ~cs.word145;
        cs.word95 = cs.word45 & ~cs.word29;
        cs.word113 = cs.word95 & ~cs.word37;
        cs.word73 = cs.word95 & ~cs.word37;
        cs.word110 = cs.word45 & cs.word29;
        cs.word94 = cs.word29 & ~cs.word110;
        cs.word69 = cs.word37 | cs.word94;
        // (word29 | word45) & ~word29 reduces to word45 & ~word29, which is the same mask word95
        // already holds. word113 and word73 receive identical copies of it masked by word37.
        cs.word143 = cs.word29 | cs.word45;
        cs.word143 &= ~cs.word29;
        cs.word107 |= cs.word29;
        cs.word107 ^= cs.word120;
        cs.word85 ^= cs.word107;
        cs.word62 ^= cs.word85;
        cs.word145 ^= cs.word107;
        cs.word52 ^= cs.word145;
        cs.word145 = cs.word29 & ~cs.word45;
        cs.word122 = cs.word30 ^ cs.word122;
        cs.word68 ^= cs.word122;
        cs.word68 &= ~cs.word38;
        cs.word68 ^= cs.word152;
        cs.word68 = cs.word46 & cs.word68;
        cs.word68 ^= cs.word141;
        // word61 is updated and, with word15, word23, word31, word7 and word39, drives the next
        // block. Scratch words such as word141 and word152 (word15 & ~word61), or word160 and
        // word107 (word15 & word61), get the same starting mask because each copy is modified
        // differently afterwards.
        cs.word61 ^= cs.word68;
        cs.word68 = cs.word31 | cs.word61;
        cs.word141 = cs.word15 & ~cs.word61;
        cs.word152 = cs.word15 & ~cs.word61;
        // Together with the next line this yields word122 = word31 & ~(word15 & word61).
        cs.word122 = cs.word15 & cs.word61;
        cs.word122 = cs.word31 & ~cs.word122;
        cs.word133 ^= cs.word61;
        cs.word107 = cs.word61 & ~cs.word23;
        cs.word85 = cs.word15 & cs.word107;
        cs.word120 = cs.word61 & ~cs.word107;
        cs.word114 = cs.word31 & ~cs.word120;
        cs.word92 = cs.word15 & ~cs.word107;
        cs.word92 ^= cs.word107;
        cs.word67 = cs.word61 & cs.word23;
        cs.word87 = cs.word67 ^ cs.word15;
        cs.word68 ^= cs.word87;
        cs.word87 &= cs.word31;
        cs.word160 = cs.word15 & cs.word61;
        cs.word162 = cs.word15 & ~cs.word61;
        cs.word162 &= cs.word31;
        cs.word162 ^= cs.word140;
        cs.word162 = cs.word7 & ~cs.word162;
        cs.word140 = cs.word15 & ~cs.word61;
        cs.word140 ^= cs.word107;
        cs.word107 = cs.word15 & cs.word61;
        cs.word107 = cs.word67 ^ cs.word107;
        cs.word116 = cs.word107 & cs.word31;
        cs.word97 = cs.word107 & ~cs.word31;
        cs.word97 ^= cs.word107;
        cs.word97 = cs.word7 & cs.word97;
        cs.word97 |= cs.word39;
        cs.word107 = cs.word15 & cs.word61;
        cs.word139 = cs.word15 & ~cs.word61;
        cs.word139 ^= cs.word67;
        cs.word139 &= cs.word31;
        cs.word139 ^= cs.word133;
        cs.word139 = cs.word7 & cs.word139;
        // word133 = word23 ^ word61 feeds word107, word67, word141 and word87 before it is reset
        // to word23 & ~word61.
        cs.word133 = cs.word23 ^ cs.word61;
        cs.word107 ^= cs.word133;
        cs.word107 &= ~cs.word31;
        cs.word107 ^= cs.word140;
        cs.word67 = cs.word15 & ~cs.word133;
        cs.word67 &= cs.word31;
        cs.word141 ^= cs.word133;
        cs.word116 ^= cs.word141;
        cs.word116 = cs.word7 & cs.word116;
        cs.word116 ^= cs.word68;
        cs.word87 ^= cs.word133;
        cs.word136 ^= cs.word87;
        cs.word87 = cs.word61 & ~cs.word110;
        cs.word133 = cs.word23 & ~cs.word61;
        cs.word68 = cs.word31 & ~cs.word133;
        cs.word68 ^= cs.word140;
        cs.word68 = cs.word7 & cs.word68;
        cs.word152 ^= cs.word133;
        cs.word140 = cs.word31 & ~cs.word152;
        cs.word140 ^= cs.word120;
        cs.word68 ^= cs.word140;
        cs.word68 &= ~cs.word39;
        cs.word68 ^= cs.word116;
        // word50 takes in the word68 chain. word122, word54 and word32 are finished the same way
        // in the lines below, each by XOR after an OR or AND-NOT with word39.
        cs.word50 ^= cs.word68;
        cs.word152 = cs.word31 & ~cs.word152;
        cs.word152 ^= cs.word92;
        cs.word162 ^= cs.word152;
        cs.word152 = cs.word133 | cs.word61;
        cs.word160 ^= cs.word152;
        cs.word122 ^= cs.word160;
        cs.word122 = cs.word7 & cs.word122;
        cs.word122 ^= cs.word114;
        cs.word122 |= cs.word39;
        cs.word122 ^= cs.word136;
        cs.word122 ^= cs.word28;
        cs.word85 ^= cs.word152;
        cs.word67 ^= cs.word85;
        cs.word139 ^= cs.word67;
        cs.word139 &= ~cs.word39;
        cs.word139 ^= cs.word162;
        // word54 changes here. Every earlier read of word54 in this method used its incoming
        // value, and the word54 & ~word0 copies near the end use this one.
        cs.word54 ^= cs.word139;
        cs.word139 = cs.word15 & cs.word133;
        cs.word139 ^= cs.word133;
        cs.word139 = cs.word7 & ~cs.word139;
        cs.word139 ^= cs.word107;
        cs.word97 ^= cs.word139;
        cs.word32 ^= cs.word97;
        cs.word108 &= ~cs.word30;
        cs.word108 ^= cs.word60;
        cs.word108 &= cs.word38;
        cs.word108 |= cs.word6;
        cs.word108 ^= cs.word71;
        cs.word75 ^= cs.word108;
        // word55 is updated, then it clears bits in word48 and masks the incoming word91.
        cs.word55 ^= cs.word75;
        cs.word48 &= ~cs.word55;
        cs.word91 = cs.word55 & ~cs.word91;
        cs.word75 = cs.word30 | cs.word60;
        cs.word75 = cs.word38 & ~cs.word75;
        cs.word65 ^= cs.word75;
        cs.word65 &= cs.word14;
        cs.word65 ^= cs.word59;
        // word51 changes and is copied into word142. The block that follows splits each position
        // by word51, word5, word27 and word121.
        cs.word51 ^= cs.word65;
        cs.word142 ^= cs.word51;
        cs.word65 = cs.word5 | cs.word51;
        cs.word59 = cs.word27 | cs.word65;
        cs.word59 |= cs.word121;
        cs.word65 |= cs.word27;
        // word75 = word51 & ~word5. word139 further down is word51 & ~word75, which reduces to
        // word51 & word5.
        cs.word75 = cs.word51 & ~cs.word5;
        cs.word108 = cs.word75 & ~cs.word27;
        cs.word71 = cs.word75 & ~cs.word121;
        cs.word97 = cs.word75 ^ cs.word27;
        cs.word97 ^= cs.word121;
        cs.word139 = cs.word51 & ~cs.word75;
        cs.word107 = cs.word121 | cs.word139;
        cs.word107 ^= cs.word51;
        cs.word133 = cs.word139 ^ cs.word27;
        cs.word133 &= ~cs.word121;
        cs.word133 ^= cs.word157;
        cs.word65 ^= cs.word139;
        cs.word65 &= ~cs.word121;
        cs.word65 ^= cs.word51;
        cs.word139 = cs.word75 & ~cs.word27;
        cs.word157 = cs.word27 | cs.word75;
        cs.word76 ^= cs.word157;
        cs.word157 = cs.word51 & ~cs.word27;
        cs.word162 = cs.word51 & cs.word5;
        cs.word67 = cs.word5 ^ cs.word51;
        cs.word85 = cs.word67 & ~cs.word27;
        cs.word85 ^= cs.word162;
        cs.word161 ^= cs.word85;
        cs.word85 = cs.word67 & ~cs.word27;
        cs.word85 ^= cs.word75;
        cs.word157 ^= cs.word67;
        cs.word157 |= cs.word121;
        cs.word75 = cs.word5 & ~cs.word51;
        cs.word162 = cs.word27 | cs.word75;
        cs.word162 ^= cs.word67;
        cs.word157 ^= cs.word162;
        cs.word162 = cs.word27 | cs.word75;
        cs.word162 ^= cs.word5;
        cs.word152 = cs.word121 | cs.word162;
        cs.word71 ^= cs.word162;
        // With word75 now word5 & ~word51, word75 | word51 reduces to word5 | word51. word136 is
        // then built from word162 & ~word27 three times, because each copy is combined
        // differently.
        cs.word162 = cs.word75 | cs.word51;
        cs.word136 = cs.word162 & ~cs.word27;
        cs.word130 ^= cs.word136;
        cs.word59 ^= cs.word136;
        cs.word136 = cs.word162 & ~cs.word27;
        cs.word136 ^= cs.word51;
        cs.word152 ^= cs.word136;
        cs.word136 = cs.word162 & ~cs.word27;
        cs.word136 ^= cs.word67;
        cs.word136 |= cs.word121;
        cs.word139 ^= cs.word162;
        cs.word136 ^= cs.word139;
        cs.word139 = cs.word75 & ~cs.word27;
        cs.word139 ^= cs.word67;
        cs.word139 |= cs.word121;
        cs.word139 ^= cs.word142;
        cs.word108 ^= cs.word75;
        cs.word108 ^= cs.word121;
        // These three chained AND-NOT steps leave word25 = word33 & ~((word17 & ~word1) &
        // ~word25), built from the incoming values of all four words.
        cs.word1 = cs.word17 & ~cs.word1;
        cs.word25 = cs.word1 & ~cs.word25;
        cs.word25 = cs.word33 & ~cs.word25;
        cs.word80 ^= cs.word25;
        cs.word80 |= cs.word63;
        cs.word80 ^= cs.word103;
        // word12 is updated here and read through the block below with word4, word36, word28,
        // word112, word146 and word20. It is XORed again further down, and later reads see that
        // second value.
        cs.word12 ^= cs.word80;
        cs.word80 = cs.word12 & ~cs.word101;
        cs.word80 &= ~cs.word36;
        cs.word103 = cs.word12 & cs.word4;
        cs.word103 ^= cs.word20;
        cs.word25 = cs.word4 ^ cs.word12;
        cs.word33 = cs.word12 & ~cs.word112;
        cs.word33 ^= cs.word112;
        cs.word33 |= cs.word36;
        cs.word1 = cs.word12 & cs.word4;
        cs.word1 ^= cs.word70;
        cs.word70 = cs.word12 & ~cs.word146;
        cs.word70 ^= cs.word112;
        cs.word17 = cs.word70 | cs.word36;
        cs.word17 ^= cs.word25;
        cs.word70 |= cs.word36;
        cs.word70 ^= cs.word1;
        cs.word70 |= cs.word28;
        cs.word1 = cs.word12 & ~cs.word20;
        cs.word1 ^= cs.word98;
        cs.word33 ^= cs.word1;
        cs.word104 = cs.word12 & cs.word104;
        cs.word104 |= cs.word36;
        cs.word1 = cs.word12 & ~cs.word4;
        cs.word1 ^= cs.word146;
        cs.word104 ^= cs.word1;
        cs.word70 ^= cs.word104;
        // Reads the incoming word129 once before word129 is rebuilt from word12 & ~word146 and
        // word103.
        cs.word129 = cs.word12 & ~cs.word129;
        cs.word129 ^= cs.word101;
        cs.word80 ^= cs.word129;
        cs.word129 = cs.word12 & ~cs.word146;
        cs.word129 &= ~cs.word36;
        cs.word129 ^= cs.word103;
        cs.word129 &= ~cs.word28;
        cs.word129 ^= cs.word17;
        cs.word146 = cs.word12 & cs.word146;
        cs.word146 ^= cs.word112;
        cs.word77 ^= cs.word146;
        cs.word77 |= cs.word28;
        cs.word77 ^= cs.word33;
        cs.word33 = cs.word58 & ~cs.word77;
        cs.word33 ^= cs.word70;
        // word63 is updated. The next block pivots on it together with word31, word39, word55 and
        // word47.
        cs.word63 ^= cs.word33;
        cs.word33 = cs.word31 & ~cs.word63;
        cs.word112 = cs.word39 & ~cs.word33;
        cs.word17 = cs.word33 ^ cs.word39;
        cs.word17 &= ~cs.word55;
        cs.word103 = cs.word39 & cs.word33;
        cs.word103 &= ~cs.word55;
        cs.word103 ^= cs.word33;
        // word33 is word31 & ~word63 here, so word31 & ~word33 reduces to word31 & word63.
        cs.word101 = cs.word31 & ~cs.word33;
        cs.word104 = cs.word39 & ~cs.word101;
        cs.word104 ^= cs.word101;
        cs.word101 = cs.word39 & ~cs.word101;
        cs.word101 |= cs.word55;
        cs.word1 = cs.word39 & ~cs.word33;
        cs.word98 = cs.word63 ^ cs.word31;
        cs.word25 = cs.word39 & cs.word98;
        cs.word25 ^= cs.word33;
        cs.word142 = cs.word39 & cs.word98;
        cs.word67 = cs.word98 ^ cs.word39;
        cs.word67 &= ~cs.word55;
        cs.word112 ^= cs.word98;
        cs.word101 ^= cs.word112;
        cs.word98 = cs.word39 & ~cs.word98;
        cs.word98 ^= cs.word33;
        cs.word48 ^= cs.word98;
        cs.word48 = cs.word47 & ~cs.word48;
        cs.word98 = cs.word63 & cs.word31;
        cs.word98 = cs.word39 & cs.word98;
        cs.word98 ^= cs.word31;
        cs.word98 |= cs.word55;
        cs.word33 = cs.word39 & ~cs.word63;
        cs.word98 ^= cs.word33;
        cs.word124 = cs.word63 & ~cs.word124;
        cs.word124 ^= cs.word64;
        // This is the second XOR into word12 in this call. The reads of word12 in the block above
        // used the value after the first XOR.
        cs.word12 ^= cs.word124;
        cs.word164 &= ~cs.word63;
        cs.word164 ^= cs.word86;
        // This is the second XOR into word30. All reads of word30 below see this value, while
        // those above saw the value after the first update.
        cs.word30 ^= cs.word164;
        cs.word164 = cs.word63 | cs.word31;
        cs.word118 ^= cs.word164;
        cs.word124 = cs.word55 & ~cs.word118;
        cs.word124 ^= cs.word104;
        cs.word124 = cs.word47 & ~cs.word124;
        cs.word118 |= cs.word55;
        cs.word64 = cs.word55 & ~cs.word164;
        cs.word64 ^= cs.word112;
        cs.word64 &= cs.word47;
        cs.word112 = cs.word39 & cs.word63;
        cs.word111 = cs.word63 & ~cs.word111;
        cs.word111 ^= cs.word86;
        // word26 is updated here. Together with word34, word50 and word4 it drives later masks.
        cs.word26 ^= cs.word111;
        cs.word111 = cs.word50 & cs.word26;
        cs.word86 = cs.word34 ^ cs.word26;
        cs.word33 = cs.word34 & cs.word26;
        cs.word162 = cs.word34 & ~cs.word26;
        // word162 = word34 & ~word26, so word26 | word162 reduces to word26 | word34, the same
        // value word92 gets two lines below.
        cs.word114 = cs.word26 | cs.word162;
        cs.word160 = cs.word26 & ~cs.word34;
        cs.word92 = cs.word26 | cs.word34;
        cs.word68 = cs.word39 & ~cs.word63;
        cs.word68 ^= cs.word63;
        cs.word116 = cs.word68 & ~cs.word55;
        cs.word158 = cs.word63 & cs.word158;
        cs.word158 = cs.word18 ^ cs.word158;
        // word40 is written only here, taking in word18 ^ (word63 & word158).
        cs.word40 ^= cs.word158;
        cs.word123 = cs.word63 ^ cs.word123;
        cs.word91 ^= cs.word123;
        cs.word67 = cs.word123 ^ cs.word67;
        cs.word67 = cs.word47 & cs.word67;
        cs.word67 ^= cs.word91;
        cs.word91 = cs.word63 & ~cs.word31;
        cs.word142 = cs.word91 ^ cs.word142;
        cs.word17 = cs.word142 ^ cs.word17;
        cs.word48 = cs.word17 ^ cs.word48;
        cs.word125 = cs.word91 ^ cs.word125;
        cs.word125 &= ~cs.word55;
        cs.word125 = cs.word25 ^ cs.word125;
        cs.word125 = cs.word47 & cs.word125;
        cs.word125 = cs.word103 ^ cs.word125;
        cs.word125 |= cs.word89;
        cs.word112 = cs.word91 ^ cs.word112;
        cs.word112 = cs.word47 & ~cs.word112;
        cs.word112 = cs.word101 ^ cs.word112;
        cs.word125 = cs.word112 ^ cs.word125;
        // word8 is written only here. word138 reads it later.
        cs.word8 ^= cs.word125;
        cs.word125 = cs.word39 & cs.word91;
        cs.word125 ^= cs.word91;
        cs.word125 &= ~cs.word55;
        cs.word125 ^= cs.word164;
        cs.word124 = cs.word125 ^ cs.word124;
        cs.word124 &= ~cs.word89;
        cs.word124 ^= cs.word48;
        cs.word124 ^= cs.word58;
        cs.word1 = cs.word91 ^ cs.word1;
        cs.word116 = cs.word1 ^ cs.word116;
        cs.word64 ^= cs.word116;
        cs.word91 = cs.word31 | cs.word91;
        cs.word116 = cs.word91 ^ cs.word39;
        cs.word116 &= ~cs.word55;
        cs.word116 ^= cs.word68;
        cs.word116 = cs.word47 & ~cs.word116;
        cs.word116 ^= cs.word98;
        cs.word116 |= cs.word89;
        cs.word116 ^= cs.word67;
        // word60 changes. word30 and word60 then produce word116 and three identical copies of
        // word60 & ~word30 (word67, word68, word48), each of which is later modified differently.
        cs.word60 ^= cs.word116;
        // (word30 | word60) ^ word60 equals word30 & ~word60. With word30=1 and word60=1 it gives
        // 1^1=0.
        cs.word116 = cs.word30 | cs.word60;
        cs.word116 ^= cs.word60;
        cs.word67 = cs.word60 & ~cs.word30;
        cs.word98 = cs.word60 & ~cs.word122;
        cs.word68 = cs.word60 & ~cs.word30;
        cs.word1 = cs.word30 | cs.word60;
        cs.word48 = cs.word60 & ~cs.word30;
        cs.word91 = cs.word39 & cs.word91;
        cs.word91 ^= cs.word164;
        cs.word118 ^= cs.word91;
        cs.word118 = cs.word47 & cs.word118;
        cs.word91 = cs.word55 | cs.word91;
        cs.word91 = cs.word104 ^ cs.word91;
        cs.word118 ^= cs.word91;
        cs.word118 &= ~cs.word89;
        cs.word118 ^= cs.word64;
        // word10 changes here. The word2 and word105 blocks below use it as an OR or AND-NOT mask.
        cs.word10 ^= cs.word118;
        cs.word77 &= ~cs.word58;
        cs.word77 ^= cs.word70;
        // word53 changes here. It splits each position together with word29, word45, word37,
        // word61 and word7, and word2 takes in the result.
        cs.word53 ^= cs.word77;
        cs.word77 = cs.word29 ^ cs.word53;
        cs.word77 &= ~cs.word37;
        cs.word70 = cs.word53 & cs.word110;
        cs.word70 &= ~cs.word37;
        cs.word118 = cs.word53 & cs.word145;
        cs.word118 ^= cs.word78;
        cs.word118 &= ~cs.word37;
        cs.word64 = cs.word53 & cs.word78;
        cs.word64 ^= cs.word78;
        cs.word91 = cs.word53 & ~cs.word29;
        cs.word91 &= cs.word37;
        cs.word104 = cs.word53 & ~cs.word45;
        cs.word113 ^= cs.word104;
        cs.word113 &= cs.word61;
        cs.word104 = cs.word53 & ~cs.word45;
        cs.word104 ^= cs.word94;
        cs.word118 ^= cs.word104;
        cs.word113 ^= cs.word118;
        cs.word113 |= cs.word7;
        cs.word118 = cs.word95 ^ cs.word53;
        cs.word118 = cs.word118 ^ cs.word37;
        cs.word104 = cs.word53 & ~cs.word29;
        cs.word104 = cs.word29 ^ cs.word104;
        cs.word164 = cs.word104 & ~cs.word37;
        cs.word164 ^= cs.word78;
        cs.word104 = cs.word37 | cs.word104;
        cs.word104 = cs.word53 ^ cs.word104;
        cs.word104 = cs.word61 & cs.word104;
        cs.word104 ^= cs.word164;
        cs.word113 ^= cs.word104;
        cs.word2 ^= cs.word113;
        cs.word113 = cs.word2 & ~cs.word149;
        cs.word104 = cs.word2 & ~cs.word149;
        cs.word164 = cs.word162 & cs.word2;
        cs.word164 |= cs.word10;
        // (word2 & ~word149) ^ word2 equals word2 & word149. The later AND-NOT with word135 clears
        // more of it.
        cs.word125 = cs.word2 & ~cs.word149;
        cs.word125 = cs.word2 ^ cs.word125;
        cs.word112 = cs.word86 & ~cs.word2;
        cs.word101 = cs.word2 & ~cs.word160;
        cs.word101 &= ~cs.word10;
        cs.word103 = cs.word53 & ~cs.word29;
        cs.word103 = cs.word110 ^ cs.word103;
        cs.word73 = cs.word103 ^ cs.word73;
        cs.word73 = cs.word61 & cs.word73;
        cs.word103 = cs.word53 & cs.word110;
        cs.word103 = cs.word78 ^ cs.word103;
        cs.word25 = cs.word53 & cs.word45;
        cs.word91 = cs.word25 ^ cs.word91;
        cs.word91 = cs.word61 & cs.word91;
        cs.word91 = cs.word70 ^ cs.word91;
        cs.word91 = cs.word7 | cs.word91;
        cs.word25 = cs.word37 | cs.word25;
        cs.word25 = cs.word64 ^ cs.word25;
        cs.word73 = cs.word25 ^ cs.word73;
        cs.word95 = cs.word53 & cs.word95;
        cs.word95 = cs.word29 ^ cs.word95;
        cs.word69 = cs.word95 ^ cs.word69;
        cs.word69 = cs.word61 & ~cs.word69;
        cs.word145 = cs.word145 ^ cs.word53;
        cs.word95 = cs.word53 & ~cs.word110;
        cs.word95 = cs.word143 ^ cs.word95;
        cs.word95 = cs.word37 & ~cs.word95;
        cs.word95 = cs.word103 ^ cs.word95;
        cs.word87 = cs.word95 ^ cs.word87;
        cs.word91 = cs.word87 ^ cs.word91;
        // word4 changes here. The next block builds masks from word4, word26 and word50.
        cs.word4 ^= cs.word91;
        cs.word91 = cs.word12 & cs.word4;
        cs.word87 = cs.word4 & cs.word26;
        cs.word95 = cs.word50 & cs.word87;
        cs.word111 = cs.word87 ^ cs.word111;
        cs.word143 = cs.word4 & ~cs.word26;
        // word143 is word4 & ~word26, so word4 & ~word143 reduces to word4 & word26, the same
        // value word87 holds.
        cs.word25 = cs.word4 & ~cs.word143;
        cs.word64 = cs.word50 & ~cs.word25;
        cs.word70 = cs.word50 & ~cs.word143;
        cs.word17 = cs.word50 & cs.word143;
        cs.word142 = cs.word50 & cs.word143;
        cs.word123 = cs.word50 & cs.word143;
        cs.word123 = cs.word26 ^ cs.word123;
        cs.word95 = cs.word143 ^ cs.word95;
        cs.word158 = cs.word50 & cs.word143;
        cs.word143 = cs.word50 & ~cs.word143;
        cs.word143 = cs.word26 ^ cs.word143;
        cs.word18 = cs.word50 & ~cs.word4;
        cs.word18 = cs.word4 ^ cs.word18;
        cs.word140 = cs.word26 ^ cs.word4;
        cs.word70 ^= cs.word140;
        cs.word120 = cs.word50 & ~cs.word140;
        cs.word120 = cs.word87 ^ cs.word120;
        cs.word87 = cs.word50 & cs.word140;
        cs.word87 = cs.word25 ^ cs.word87;
        cs.word25 = cs.word26 | cs.word4;
        cs.word158 = cs.word25 ^ cs.word158;
        cs.word64 = cs.word25 ^ cs.word64;
        cs.word141 = cs.word50 & ~cs.word4;
        cs.word141 = cs.word140 ^ cs.word141;
        cs.word79 = cs.word50 & ~cs.word4;
        cs.word79 = cs.word25 ^ cs.word79;
        cs.word25 = cs.word26 & ~cs.word4;
        cs.word147 = cs.word50 & cs.word25;
        cs.word142 = cs.word25 ^ cs.word142;
        cs.word137 = cs.word25 | cs.word4;
        cs.word128 = cs.word50 & cs.word137;
        cs.word128 = cs.word140 ^ cs.word128;
        cs.word131 = cs.word50 & cs.word137;
        cs.word131 = cs.word26 ^ cs.word131;
        cs.word154 = cs.word53 & ~cs.word94;
        cs.word154 = cs.word78 ^ cs.word154;
        cs.word154 |= cs.word37;
        cs.word154 = cs.word103 ^ cs.word154;
        cs.word69 = cs.word154 ^ cs.word69;
        cs.word69 &= ~cs.word7;
        cs.word69 = cs.word73 ^ cs.word69;
        // word16 changes. The first two lines below give (word16 & ~word32) ^ word32, which equals
        // word16 | word32.
        cs.word16 ^= cs.word69;
        cs.word69 = cs.word16 & ~cs.word32;
        cs.word69 = cs.word32 ^ cs.word69;
        cs.word73 = cs.word16 & ~cs.word32;
        cs.word154 = cs.word32 ^ cs.word16;
        cs.word103 = cs.word16 & cs.word32;
        cs.word94 = cs.word53 & ~cs.word94;
        cs.word94 = cs.word110 ^ cs.word94;
        cs.word77 = cs.word94 ^ cs.word77;
        cs.word94 = cs.word61 & ~cs.word77;
        cs.word94 = cs.word118 ^ cs.word94;
        cs.word77 = cs.word61 & cs.word77;
        cs.word118 = cs.word45 ^ cs.word53;
        cs.word118 = cs.word118 & ~cs.word37;
        cs.word118 = cs.word145 ^ cs.word118;
        cs.word77 = cs.word118 ^ cs.word77;
        cs.word77 = cs.word77 & ~cs.word7;
        cs.word77 = cs.word94 ^ cs.word77;
        // word22 changes here. The lines below combine word22, word60 and word30. word56, word119
        // and the new word77 all start from (word22 & ~word60) & ~word30.
        cs.word22 ^= cs.word77;
        cs.word77 = cs.word60 | cs.word22;
        cs.word48 = cs.word77 ^ cs.word48;
        cs.word94 = cs.word77 & ~cs.word60;
        cs.word94 = cs.word30 | cs.word94;
        cs.word118 = cs.word22 & cs.word60;
        cs.word145 = cs.word30 | cs.word118;
        cs.word145 = cs.word77 ^ cs.word145;
        cs.word110 = cs.word30 | cs.word118;
        cs.word78 = cs.word60 & ~cs.word118;
        cs.word132 = cs.word78 ^ cs.word30;
        cs.word68 = cs.word22 ^ cs.word68;
        cs.word82 = cs.word22 ^ cs.word60;
        cs.word81 = cs.word30 | cs.word82;
        cs.word81 = cs.word118 ^ cs.word81;
        cs.word102 = cs.word82 & ~cs.word30;
        cs.word102 = cs.word77 ^ cs.word102;
        cs.word77 = cs.word22 & ~cs.word60;
        cs.word110 = cs.word77 ^ cs.word110;
        cs.word56 = cs.word77 & ~cs.word30;
        cs.word56 = cs.word60 ^ cs.word56;
        cs.word119 = cs.word77 & ~cs.word30;
        cs.word77 = cs.word77 & ~cs.word30;
        cs.word77 = cs.word82 ^ cs.word77;
        cs.word88 = cs.word146 ^ cs.word88;
        cs.word88 = cs.word28 | cs.word88;
        cs.word88 = cs.word80 ^ cs.word88;
        cs.word80 = cs.word58 & ~cs.word88;
        cs.word80 = cs.word129 ^ cs.word80;
        // word49 changes here. It then masks word138, word72, word150, word144, word74, word13 and
        // word151 before they are combined with word134.
        cs.word49 = cs.word80 ^ cs.word49;
        cs.word138 = cs.word49 | cs.word138;
        cs.word138 = cs.word99 ^ cs.word138;
        cs.word138 = cs.word134 | cs.word138;
        cs.word72 = cs.word49 | cs.word72;
        cs.word72 = cs.word127 ^ cs.word72;
        cs.word150 = cs.word49 | cs.word150;
        cs.word150 = cs.word66 ^ cs.word150;
        cs.word150 = cs.word150 & ~cs.word134;
        cs.word144 = cs.word144 & ~cs.word49;
        cs.word144 = cs.word100 ^ cs.word144;
        cs.word74 = cs.word49 | cs.word74;
        cs.word74 = cs.word106 ^ cs.word74;
        cs.word74 = cs.word134 | cs.word74;
        cs.word74 = cs.word144 ^ cs.word74;
        cs.word14 = cs.word74 ^ cs.word14;
        cs.word74 = cs.word14 | cs.word30;
        cs.word144 = cs.word1 & ~cs.word14;
        cs.word155 = cs.word49 | cs.word155;
        cs.word155 = cs.word163 ^ cs.word155;
        cs.word138 = cs.word155 ^ cs.word138;
        // word0 changes here. word155, word163, word66, word127 and word99 all receive word54 &
        // ~word0, and word106 and word100 receive word54 & word0, because each copy is used
        // differently.
        cs.word0 = cs.word138 ^ cs.word0;
        cs.word138 = cs.word32 & ~cs.word0;
        cs.word138 = cs.word8 & ~cs.word138;
        cs.word155 = cs.word54 & ~cs.word0;
        cs.word163 = cs.word54 & ~cs.word0;
        cs.word106 = cs.word54 & cs.word0;
        cs.word100 = cs.word54 & cs.word0;
        cs.word100 = cs.word30 & ~cs.word100;
        cs.word66 = cs.word54 & ~cs.word0;
        cs.word73 = cs.word0 & cs.word73;
        cs.word154 = cs.word154 & ~cs.word0;
        cs.word127 = cs.word54 & ~cs.word0;
        cs.word127 = cs.word127 & cs.word30;
        cs.word99 = cs.word54 & ~cs.word0;
        cs.word13 &= ~cs.word49;
        cs.word13 = cs.word153 ^ cs.word13;
        cs.word13 = cs.word134 | cs.word13;
        cs.word13 = cs.word72 ^ cs.word13;
        cs.word36 = cs.word13 ^ cs.word36;
        cs.word151 &= ~cs.word49;
        cs.word151 = cs.word126 ^ cs.word151;
        cs.word150 = cs.word151 ^ cs.word150;
        // word105 changes here. The block below splits each position by word105, word34, word26,
        // word2 and word10.
        cs.word105 = cs.word150 ^ cs.word105;
        cs.word150 = cs.word105 & cs.word160;
        cs.word150 &= ~cs.word2;
        cs.word151 = cs.word160 ^ cs.word105;
        cs.word151 = cs.word2 | cs.word151;
        cs.word126 = cs.word105 & cs.word34;
        cs.word126 = cs.word33 ^ cs.word126;
        cs.word33 = cs.word126 & ~cs.word2;
        cs.word13 = cs.word105 & cs.word114;
        cs.word13 = cs.word2 | cs.word13;
        cs.word72 = cs.word105 & ~cs.word92;
        cs.word72 = cs.word86 ^ cs.word72;
        cs.word112 ^= cs.word72;
        cs.word112 &= ~cs.word10;
        cs.word112 = cs.word150 ^ cs.word112;
        cs.word150 = cs.word105 & ~cs.word34;
        cs.word150 = cs.word86 ^ cs.word150;
        cs.word13 = cs.word150 ^ cs.word13;
        cs.word150 = cs.word105 & cs.word34;
        cs.word150 = cs.word34 ^ cs.word150;
        cs.word150 = cs.word2 | cs.word150;
        cs.word162 = cs.word105 & cs.word162;
        cs.word151 ^= cs.word162;
        cs.word151 |= cs.word10;
        cs.word162 = cs.word105 & cs.word34;
        cs.word162 = cs.word160 ^ cs.word162;
        cs.word162 &= ~cs.word2;
        cs.word162 = cs.word126 ^ cs.word162;
        cs.word162 &= ~cs.word10;
        cs.word162 = cs.word13 ^ cs.word162;
        cs.word13 = cs.word2 | cs.word105;
        cs.word13 = cs.word10 & cs.word13;
        cs.word126 = cs.word105 & ~cs.word86;
        cs.word126 = cs.word34 ^ cs.word126;
        cs.word153 = cs.word2 | cs.word126;
        cs.word80 = cs.word105 & ~cs.word34;
        cs.word80 = cs.word2 | cs.word80;
        cs.word80 = cs.word126 ^ cs.word80;
        cs.word92 = cs.word105 & ~cs.word92;
        cs.word92 = cs.word160 ^ cs.word92;
        cs.word126 = cs.word105 & cs.word160;
        cs.word126 = cs.word26 ^ cs.word126;
        cs.word126 = cs.word2 | cs.word126;
        cs.word126 = cs.word72 ^ cs.word126;
        cs.word101 ^= cs.word126;
        cs.word126 = cs.word105 & ~cs.word26;
        cs.word126 = cs.word86 ^ cs.word126;
        cs.word150 = cs.word126 ^ cs.word150;
        cs.word13 = cs.word150 ^ cs.word13;
        cs.word150 |= cs.word10;
        cs.word150 = cs.word80 ^ cs.word150;
        cs.word33 = cs.word126 ^ cs.word33;
        cs.word33 |= cs.word10;
        cs.word33 = cs.word92 ^ cs.word33;
        cs.word92 = cs.word105 & ~cs.word160;
        cs.word92 = cs.word34 ^ cs.word92;
        cs.word92 &= ~cs.word2;
        cs.word151 = cs.word92 ^ cs.word151;
        cs.word114 = cs.word105 & cs.word114;
        cs.word114 = cs.word160 ^ cs.word114;
        cs.word153 = cs.word114 ^ cs.word153;
        cs.word164 = cs.word153 ^ cs.word164;
        cs.word58 = cs.word88 & ~cs.word58;
        cs.word58 = cs.word129 ^ cs.word58;
        // word35 changes here. With word19, word27, word57 and word3 it drives the final block.
        cs.word35 ^= cs.word58;
        cs.word161 = cs.word35 | cs.word161;
        cs.word161 = cs.word133 ^ cs.word161;
        cs.word161 &= cs.word43;
        cs.word65 &= ~cs.word35;
        cs.word65 = cs.word108 ^ cs.word65;
        cs.word75 = cs.word35 | cs.word75;
        cs.word75 = cs.word97 ^ cs.word75;
        // word97 = word19 & ~word35, so word19 & ~word97 reduces to word19 & word35. word97 is not
        // reassigned after this point.
        cs.word97 = cs.word19 & ~cs.word35;
        cs.word108 = cs.word19 & ~cs.word97;
        cs.word133 = cs.word3 | cs.word108;
        cs.word58 = cs.word27 | cs.word108;
        cs.word108 |= cs.word27;
        cs.word108 = cs.word57 & cs.word108;
        cs.word129 = cs.word97 & ~cs.word27;
        cs.word129 = cs.word97 ^ cs.word129;
        cs.word129 = cs.word57 & cs.word129;
        cs.word157 &= ~cs.word35;
        cs.word157 = cs.word152 ^ cs.word157;
        cs.word161 = cs.word157 ^ cs.word161;
        cs.word6 ^= cs.word161;
        // (word6 | word122) ^ word122 equals word6 & ~word122. word157 and word161 then both
        // receive that value ANDed with word60.
        cs.word161 = cs.word6 | cs.word122;
        cs.word161 = cs.word122 ^ cs.word161;
        cs.word157 = cs.word161 & cs.word60;
        cs.word161 &= cs.word60;
        cs.word152 = cs.word60 & ~cs.word6;
        cs.word152 = cs.word52 & ~cs.word152;
        cs.word88 = cs.word6 | cs.word122;
        cs.word153 = cs.word88 & ~cs.word60;
        cs.word88 |= cs.word60;
        cs.word114 = cs.word35 ^ cs.word27;
        cs.word114 = cs.word57 & cs.word114;
        cs.word160 = cs.word35 & ~cs.word27;
        cs.word160 = cs.word19 ^ cs.word160;
        cs.word160 = cs.word57 & ~cs.word160;
        cs.word160 = cs.word19 ^ cs.word160;
        cs.word160 = cs.word3 | cs.word160;
        cs.word160 = cs.word129 ^ cs.word160;
        cs.word160 &= ~cs.word11;
        cs.word130 |= cs.word35;
        cs.word130 = cs.word59 ^ cs.word130;
        cs.word130 = cs.word43 & ~cs.word130;
        cs.word130 = cs.word65 ^ cs.word130;
        // word135 changes here and then clears bits in word151, word101, word125 and word33 or
        // sets them in word112. This finishes word39, word45 and word134.
        cs.word135 = cs.word130 ^ cs.word135;
        cs.word151 &= ~cs.word135;
        cs.word151 = cs.word13 ^ cs.word151;
        cs.word39 = cs.word151 ^ cs.word39;
        cs.word101 &= ~cs.word135;
        cs.word101 = cs.word164 ^ cs.word101;
        cs.word45 = cs.word101 ^ cs.word45;
        cs.word101 = cs.word2 & ~cs.word135;
        cs.word112 |= cs.word135;
        cs.word112 = cs.word162 ^ cs.word112;
        cs.word134 = cs.word112 ^ cs.word134;
        cs.word33 |= cs.word135;
        cs.word33 = cs.word150 ^ cs.word33;
        cs.word33 = cs.word33 ^ cs.word43;
        cs.word125 &= ~cs.word135;
        cs.word76 = cs.word35 | cs.word76;
        cs.word76 = cs.word107 ^ cs.word76;
        cs.word76 = cs.word76 & cs.word43;
        cs.word107 = cs.word35 ^ cs.word19;
        cs.word159 = cs.word107 ^ cs.word159;
        cs.word150 = cs.word159 ^ cs.word57;
        cs.word159 = cs.word57 | cs.word159;
        cs.word112 = cs.word35 & ~cs.word19;
        cs.word162 = cs.word112 ^ cs.word27;
        cs.word162 = cs.word162 ^ cs.word57;
        cs.word93 = cs.word112 ^ cs.word93;
        cs.word108 = cs.word93 ^ cs.word108;
        cs.word108 &= ~cs.word3;
        cs.word164 = cs.word112 & ~cs.word27;
        cs.word151 = cs.word112 & ~cs.word27;
        cs.word151 = cs.word97 ^ cs.word151;
        cs.word58 = cs.word112 ^ cs.word58;
        cs.word13 = cs.word57 & ~cs.word58;
        cs.word13 = cs.word151 ^ cs.word13;
        cs.word108 = cs.word13 ^ cs.word108;
        cs.word58 = cs.word57 & cs.word58;
        cs.word13 = cs.word35 & ~cs.word27;
        cs.word13 = cs.word97 ^ cs.word13;
        cs.word114 = cs.word13 ^ cs.word114;
        cs.word114 &= ~cs.word3;
        cs.word13 = cs.word35 & ~cs.word27;
        cs.word13 = cs.word57 & ~cs.word13;
        cs.word151 = cs.word27 | cs.word35;
        cs.word151 = cs.word97 ^ cs.word151;
        // The last step gives word130 = ((word27 | word35) ^ word97) | word57, with word97 still
        // word19 & ~word35. The method then returns, and every result stays in the shared fields.
        cs.word130 = cs.word151 | cs.word57;
    }

}
