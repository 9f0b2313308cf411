/*
 * Evaluates one fixed Boolean network over many numbered fields of a shared CipherState, behind
 * the BlockTransform interface. The constructor keeps a reference to the state, and transformBlock
 * then reads, combines and overwrites that state's fields in place using only XOR, AND, AND-NOT
 * and OR. Every bit position of every field is computed independently, with no branches or
 * data-dependent indexing, so each call performs exactly the same operations whatever the values.
 * Inputs are whatever the fields hold on entry, and outputs are whatever they hold on return.
 * Repeated calls compound, because many fields are folded with ^= into their own previous
 * contents.
 */
package unnamed;

/**
 * Package-private and final, so it can only be built inside this package and no subclass can
 * change the step sequence.
 */
final class RoundFunction
    implements BlockTransform
{
    /**
     * The only state this transform touches. It is assigned once in the constructor and never
     * reassigned here. It is a plain reference, so every change transformBlock makes is visible to
     * any other holder of the same CipherState.
     */
    private CipherState state;

    /**
     * There is no null check: a null state is stored as given and makes the first field access in
     * transformBlock throw NullPointerException.
     */
    RoundFunction(CipherState state)
    {
        this.state = state;
    }

    // Fixed sequence of bitwise steps over the shared state's slices; the byte arrays are not used here.
    @Override
    public final void transformBlock(byte[] in, byte[] out)
    {
        // Statement order matters throughout, since most fields are reused as scratch after their
        // last read. Here the combined t160 is consumed only by t148 before t160 is rebuilt from
        // t150 and t39 a few steps on.
        state.t160 ^= state.t120; state.t160 ^= state.t25;
        state.t148 ^= state.t160; state.t121 &= state.t25;
        // t121 must read t150 before this line replaces t150 with t1 ^ t55. Swapping the two
        // statements would change t121 and everything derived from it.
        state.t121 ^= state.t150; state.t150 = state.t1 ^ state.t55;
        // t120 = (t39 | t150) followed by ^= t150 reduces to t39 & ~t150. Example: t39=1 and
        // t150=0 give 1 ^ 0 = 1, while t39=1 and t150=1 give 1 ^ 1 = 0.
        state.t160 = state.t150 ^ state.t39; state.t120 = state.t39 | state.t150;
        state.t120 ^= state.t150; state.t73 ^= state.t120;
        // The same OR is recomputed rather than kept, because the previous t120 was already
        // altered and folded into t73.
        state.t120 = state.t39 | state.t150; state.t120 &= ~state.t63;
        state.t120 ^= state.t155; state.t145 ^= state.t120;
        // Builds one term for t120 in stages, mixing t1, t39, t55, t63, t138 and t47. It ends by
        // absorbing the running t73 just before t73 is reassigned.
        state.t120 = state.t1 & ~state.t39; state.t120 ^= state.t55;
        state.t120 |= state.t63; state.t120 ^= state.t138;
        state.t120 |= state.t47; state.t120 ^= state.t73;
        // From here t73 is scratch: the earlier accumulated t73 lives on only inside t120.
        state.t73 = state.t1 ^ state.t17; state.t73 &= state.t25;
        // The operands are reversed relative to the usual pattern: this keeps bits set in t63
        // where the just-built t73 is clear.
        state.t73 ^= state.t147; state.t73 = state.t63 & ~state.t73;
        state.t73 ^= state.t121; state.t99 ^= state.t73;
        // t26 absorbs the updated t99 first. After that, both t99 and t73 are rebuilt as masks of
        // t26 against t42, so these two lines cannot be reordered.
        state.t26 ^= state.t99; state.t99 = state.t26 & ~state.t42;
        // t147 = t55 & t1 is a shared product. t138, t135 and t91 all derive from it before t147
        // itself is narrowed further down.
        state.t73 = state.t42 | state.t26; state.t147 = state.t55 & state.t1;
        state.t138 = state.t147 & state.t63; state.t138 ^= state.t141;
        state.t138 &= ~state.t47; state.t135 ^= state.t147;
        state.t70 ^= state.t135; state.t70 |= state.t47;
        state.t135 = state.t147 & ~state.t39; state.t135 ^= state.t150;
        state.t135 |= state.t63; state.t135 ^= state.t160;
        state.t85 ^= state.t135; state.t85 |= state.t31;
        // t58 is updated here and immediately serves as a mask for t85 and t72. Any later read of
        // t58 therefore sees the updated value.
        state.t85 ^= state.t72; state.t58 ^= state.t85;
        state.t85 = state.t42 & ~state.t58; state.t72 = state.t26 & ~state.t58;
        state.t135 = state.t39 | state.t147; state.t135 ^= state.t91;
        // (t147 & ~t39) ^ t147 equals t147 & t39. Example: t147=1 and t39=1 give 0 ^ 1 = 1, while
        // t147=1 and t39=0 give 1 ^ 1 = 0.
        state.t91 = state.t147 & ~state.t39; state.t91 ^= state.t147;
        state.t150 = state.t91 & ~state.t63; state.t150 ^= state.t89;
        state.t138 ^= state.t150; state.t138 |= state.t31;
        // t60 is not read earlier in the method, so only its updated value feeds the block below,
        // which combines t60 with t6, t14 and t38.
        state.t138 ^= state.t120; state.t60 ^= state.t138;
        // Several of the temporaries made in this block (t89, t150, t155, t138, t132, t161, t110,
        // t111) are left unfinished. Each is completed only after t30 is known.
        state.t138 = state.t6 & state.t60; state.t120 = state.t6 & ~state.t60;
        state.t120 &= state.t14; state.t120 ^= state.t60;
        state.t111 ^= state.t60; state.t150 = state.t60 & ~state.t38;
        // t89 and t150 briefly hold the same value, t6 & t60 & ~t38. They then diverge: t150 gets
        // ^= t60 while t89 waits for t30.
        state.t89 = state.t6 & state.t150; state.t150 &= state.t6;
        state.t150 ^= state.t60; state.t161 ^= state.t150;
        state.t150 &= ~state.t14; state.t150 ^= state.t60;
        state.t141 = state.t38 & ~state.t60; state.t155 = state.t6 & state.t141;
        state.t155 ^= state.t141; state.t155 &= ~state.t14;
        state.t141 &= state.t6; state.t141 = state.t14 & ~state.t141;
        // t111 first reads as t38 | t60 and feeds t106, t138 and t132. Only after those uses is it
        // reassigned to t38 & t60.
        state.t141 ^= state.t111; state.t111 = state.t38 | state.t60;
        state.t106 = state.t6 & ~state.t111; state.t138 ^= state.t111;
        state.t138 = state.t14 & ~state.t138; state.t132 = state.t111 & ~state.t60;
        state.t132 = state.t6 & ~state.t132; state.t132 ^= state.t111;
        state.t111 = state.t38 & state.t60; state.t97 = state.t111 ^ state.t6;
        state.t97 |= state.t14; state.t108 = state.t60 & ~state.t111;
        state.t110 = state.t6 & ~state.t108; state.t66 = state.t110 & state.t14;
        // t110 and t92 must take t159 as it stood on entry, before t159 is overwritten with t38 ^
        // t60.
        state.t110 |= state.t14; state.t110 ^= state.t159;
        state.t108 = state.t6 & ~state.t108; state.t108 ^= state.t111;
        state.t97 ^= state.t108; state.t92 ^= state.t111;
        state.t92 &= state.t14; state.t92 ^= state.t159;
        state.t159 = state.t38 ^ state.t60; state.t136 = state.t6 & ~state.t159;
        state.t136 ^= state.t111; state.t138 ^= state.t136;
        state.t159 ^= state.t6; state.t66 ^= state.t159;
        // t157 is built from t91, t109 and t145 and folded into t10. It then becomes scratch for
        // t8-based masks.
        state.t157 ^= state.t91; state.t157 |= state.t47;
        state.t157 ^= state.t109; state.t157 &= ~state.t31;
        state.t157 ^= state.t145; state.t10 ^= state.t157;
        // t147 held t55 & t1, so t55 & ~t147 reduces to t55 & ~t1. Example: t55=1 and t1=1 give 0,
        // while t55=1 and t1=0 give 1.
        state.t147 = state.t55 & ~state.t147; state.t147 |= state.t39;
        state.t147 ^= state.t154; state.t154 = state.t63 & ~state.t147;
        state.t154 ^= state.t160; state.t64 ^= state.t154;
        state.t147 &= ~state.t63; state.t147 ^= state.t135;
        state.t70 ^= state.t147; state.t70 &= ~state.t31;
        // After t8 is updated, t8 and t32 yield several masks. t64, t154 and t157 all start as t8
        // & t32 because each is modified differently later.
        state.t70 ^= state.t64; state.t8 ^= state.t70;
        state.t70 = state.t8 & ~state.t32; state.t64 = state.t8 & state.t32;
        // t147 and t135 receive the same value here. Later t135 takes ^= t76 and t147 takes ^=
        // t145, so they cannot be merged.
        state.t147 = state.t64 & ~state.t24; state.t135 = state.t64 & ~state.t24;
        state.t154 = state.t8 & state.t32; state.t160 = state.t8 & ~state.t32;
        // (t8 & ~t32) ^ t32 equals t8 | t32. Example: t8=1 and t32=0 give 1 ^ 0 = 1, and t8=0 and
        // t32=1 give 0 ^ 1 = 1.
        state.t160 ^= state.t32; state.t157 = state.t8 & state.t32;
        // Reads t9 as it stood on entry. t9 is only folded into much later, from the t62-selected
        // terms.
        state.t145 = state.t8 & ~state.t32; state.t109 = state.t9 & ~state.t1;
        state.t126 ^= state.t109; state.t126 &= ~state.t63;
        state.t126 ^= state.t121; state.t151 ^= state.t126;
        // Once t30 is updated, the deferred temporaries from the t60 block are finished by OR-ing
        // in or masking out t30.
        state.t30 ^= state.t151; state.t89 |= state.t30;
        state.t89 ^= state.t120; state.t132 |= state.t30;
        state.t132 ^= state.t108; state.t155 |= state.t30;
        state.t155 ^= state.t97; state.t143 ^= state.t30;
        // (t0 | t30) & ~t30 leaves t0 & ~t30. Example: t0=1 and t30=0 give 1; any bit with t30=1
        // gives 0.
        state.t97 = state.t0 | state.t30; state.t108 = state.t97 & ~state.t30;
        state.t120 = state.t54 & ~state.t108; state.t120 ^= state.t0;
        state.t151 = state.t54 & ~state.t97; state.t151 ^= state.t97;
        state.t126 = state.t54 & ~state.t97; state.t121 = state.t0 & state.t30;
        // t91, t159 and t136 all begin as t54 & t121 and are each specialised afterwards.
        state.t91 = state.t54 & state.t121; state.t91 ^= state.t0;
        state.t159 = state.t54 & state.t121; state.t136 = state.t54 & state.t121;
        state.t136 ^= state.t30; state.t81 = state.t0 & ~state.t30;
        state.t126 ^= state.t81; state.t119 = state.t54 & state.t81;
        // t87, t96, t163 and t119 all start from t54 & t81. t81 must feed them and t126 and t77
        // before it is narrowed in place with &= t54.
        state.t77 = state.t81 ^ state.t54; state.t87 = state.t54 & state.t81;
        state.t87 ^= state.t30; state.t96 = state.t54 & state.t81;
        state.t163 = state.t54 & state.t81; state.t163 ^= state.t121;
        state.t81 &= state.t54; state.t111 &= ~state.t30;
        state.t111 ^= state.t106; state.t106 = state.t54 & state.t30;
        state.t106 ^= state.t121; state.t164 = state.t30 & ~state.t0;
        state.t119 ^= state.t164; state.t164 &= state.t54;
        state.t138 |= state.t30; state.t138 ^= state.t141;
        state.t141 = state.t54 & state.t30; state.t141 ^= state.t0;
        state.t161 &= ~state.t30; state.t161 ^= state.t92;
        // t110 must read the old t66 before t66 is reassigned to t0 ^ t30 on the next line.
        state.t110 &= ~state.t30; state.t110 ^= state.t66;
        state.t66 = state.t0 ^ state.t30; state.t92 = state.t54 & ~state.t66;
        state.t164 ^= state.t66; state.t96 ^= state.t66;
        state.t66 = state.t54 & ~state.t66; state.t66 ^= state.t0;
        state.t150 &= ~state.t30; state.t150 ^= state.t83;
        // The chain t67, t122, t95 carries t109 into t40. t40 then forms masks with t24.
        state.t67 ^= state.t109; state.t122 ^= state.t67;
        state.t95 ^= state.t122; state.t95 = state.t33 & ~state.t95;
        state.t95 ^= state.t13; state.t40 ^= state.t95;
        // t95 and t13 are the same value, as are t122 and t67. Each copy is adjusted separately
        // later, when t2 is known.
        state.t95 = state.t24 & ~state.t40; state.t13 = state.t24 & ~state.t40;
        state.t122 = state.t40 | state.t24; state.t67 = state.t40 | state.t24;
        // (t17 | t1) ^ t1 reduces to t17 & ~t1. Example: t17=1 and t1=0 give 1; any bit with t1=1
        // gives 0.
        state.t109 = state.t17 | state.t1; state.t109 ^= state.t1;
        state.t109 &= state.t25; state.t109 ^= state.t156;
        state.t90 ^= state.t109; state.t90 = state.t33 & ~state.t90;
        state.t90 ^= state.t148; state.t12 ^= state.t90;
        // Uses t2 as it stood on entry. t2 is only folded into much later, from t74.
        state.t104 &= ~state.t2; state.t104 ^= state.t139;
        state.t80 ^= state.t104; state.t80 |= state.t56;
        // t37 then gates a run of fields. Each is either narrowed with &= t37 or replaced by t37 &
        // ~x and then mixed with a partner field.
        state.t80 ^= state.t124; state.t37 ^= state.t80;
        state.t68 &= state.t37; state.t68 ^= state.t18;
        // t18 must read t75 before t75 is itself narrowed by t37 further down.
        state.t68 |= state.t61; state.t18 = state.t37 & state.t75;
        state.t18 ^= state.t65; state.t18 |= state.t130;
        state.t140 &= state.t37; state.t140 ^= state.t94;
        state.t78 = state.t37 & ~state.t78; state.t78 ^= state.t128;
        state.t74 &= state.t37; state.t74 ^= state.t76;
        state.t74 |= state.t61; state.t76 = state.t37 & ~state.t118;
        state.t76 ^= state.t79; state.t18 ^= state.t76;
        state.t75 &= state.t37; state.t75 ^= state.t144;
        state.t75 |= state.t130; state.t125 &= state.t37;
        state.t125 ^= state.t71; state.t125 &= ~state.t61;
        state.t84 = state.t37 & ~state.t84; state.t84 ^= state.t69;
        // After t16 is updated, t16, t32, t8, t24 and t0 build the terms later selected by t62.
        state.t68 ^= state.t84; state.t16 ^= state.t68;
        state.t68 = state.t32 & state.t16; state.t157 ^= state.t68;
        state.t157 |= state.t24; state.t84 = state.t32 & ~state.t68;
        state.t84 = state.t8 & ~state.t84; state.t84 ^= state.t68;
        state.t69 = state.t8 & state.t68; state.t71 = state.t8 & state.t16;
        // t144 takes the t8 & t16 product before t71 is widened with |= t24.
        state.t144 = state.t71 & ~state.t24; state.t144 ^= state.t160;
        state.t71 |= state.t24; state.t76 = state.t32 & ~state.t16;
        state.t76 ^= state.t8; state.t135 ^= state.t76;
        state.t135 &= ~state.t0; state.t79 = state.t16 & ~state.t32;
        state.t128 = state.t8 & state.t79; state.t128 ^= state.t68;
        state.t128 |= state.t24; state.t128 ^= state.t84;
        state.t154 ^= state.t79; state.t84 = state.t154 & ~state.t24;
        state.t84 ^= state.t70; state.t84 &= ~state.t0;
        state.t84 ^= state.t144; state.t154 = state.t24 & ~state.t154;
        state.t154 ^= state.t70; state.t154 |= state.t0;
        state.t144 = state.t79 & ~state.t0; state.t79 |= state.t24;
        // t94 is set twice in a row. First it is t68 ^ t8 and feeds t157, then it is replaced by
        // t68 & ~t32, which is t16 & ~t32.
        state.t68 = state.t16 | state.t32; state.t94 = state.t68 ^ state.t8;
        state.t157 ^= state.t94; state.t94 = state.t68 & ~state.t32;
        state.t145 ^= state.t94; state.t65 = state.t145 | state.t24;
        state.t65 ^= state.t64; state.t65 &= ~state.t0;
        state.t145 |= state.t24; state.t145 ^= state.t76;
        state.t154 ^= state.t145; state.t145 = state.t8 & ~state.t68;
        state.t145 ^= state.t68; state.t145 = state.t24 & ~state.t145;
        state.t145 ^= state.t160; state.t144 ^= state.t145;
        // t145 = t16 ^ t32 is mixed into t71, t147 and t69. This is why those three lines follow
        // it.
        state.t145 = state.t16 ^ state.t32; state.t160 = state.t8 & state.t145;
        state.t160 ^= state.t94; state.t79 ^= state.t160;
        state.t79 &= ~state.t0; state.t79 ^= state.t128;
        state.t71 ^= state.t145; state.t135 ^= state.t71;
        state.t147 ^= state.t145; state.t147 |= state.t0;
        state.t147 ^= state.t157; state.t69 ^= state.t145;
        state.t69 &= state.t24; state.t69 ^= state.t70;
        // The final t37-gated pieces are assembled here into t75, t118 and t107, which then
        // updates t22.
        state.t65 ^= state.t69; state.t115 &= state.t37;
        state.t115 ^= state.t131; state.t75 ^= state.t115;
        state.t118 = state.t37 & ~state.t118; state.t118 ^= state.t133;
        state.t118 |= state.t130; state.t107 = state.t37 & ~state.t107;
        state.t107 ^= state.t114; state.t107 &= ~state.t61;
        // t22 completes the deferred pieces: it masks t111, t89, t132 and t161, which are folded
        // into t29, t33, t51 and t55 respectively.
        state.t107 ^= state.t78; state.t22 ^= state.t107;
        state.t111 = state.t22 & ~state.t111; state.t111 ^= state.t110;
        state.t29 ^= state.t111; state.t89 &= state.t22;
        state.t89 ^= state.t150; state.t33 ^= state.t89;
        state.t132 = state.t22 & ~state.t132; state.t132 ^= state.t138;
        state.t51 ^= state.t132; state.t161 = state.t22 & ~state.t161;
        state.t161 ^= state.t155; state.t55 ^= state.t161;
        state.t117 = state.t37 & ~state.t117; state.t117 ^= state.t142;
        // t62 comes from t59 & t118 combined with t75. It then selects between the t0/t30/t54
        // terms below.
        state.t118 ^= state.t117; state.t117 = state.t59 & state.t118;
        state.t117 ^= state.t75; state.t62 ^= state.t117;
        // In this stretch, terms masked by t62 are then masked by t38, and the pairs are joined
        // under t46 (OR or AND-NOT). t46 is read here with its entry value.
        state.t117 = state.t163 & ~state.t62; state.t117 ^= state.t66;
        state.t117 = state.t38 & ~state.t117; state.t66 = state.t120 & ~state.t62;
        state.t66 ^= state.t136; state.t97 &= ~state.t62;
        state.t97 ^= state.t91; state.t97 = state.t38 & ~state.t97;
        state.t87 &= ~state.t62; state.t87 ^= state.t120;
        state.t91 = state.t62 & ~state.t119; state.t91 ^= state.t121;
        state.t151 &= ~state.t62; state.t151 ^= state.t30;
        state.t97 ^= state.t151; state.t97 |= state.t46;
        state.t151 = state.t120 & ~state.t62; state.t151 ^= state.t163;
        state.t151 &= state.t38; state.t141 |= state.t62;
        state.t141 ^= state.t77; state.t151 ^= state.t141;
        state.t97 ^= state.t151; state.t11 ^= state.t97;
        state.t65 &= ~state.t62; state.t65 ^= state.t154;
        // After t31 is updated, t31 and t55 produce masks. t97 = (t31 | t55) & ~t55 equals t31 &
        // ~t55, the same value as t77; the two are kept apart for different later uses.
        state.t31 ^= state.t65; state.t65 = state.t31 | state.t55;
        state.t97 = state.t65 & ~state.t55; state.t151 = state.t55 & state.t31;
        state.t141 = state.t55 & ~state.t151; state.t77 = state.t31 & ~state.t55;
        state.t136 = state.t31 ^ state.t55; state.t142 = state.t55 & ~state.t31;
        state.t96 &= ~state.t62; state.t96 ^= state.t108;
        state.t108 = state.t62 | state.t164; state.t108 ^= state.t126;
        state.t108 = state.t38 & ~state.t108; state.t108 ^= state.t87;
        state.t84 |= state.t62; state.t84 ^= state.t135;
        state.t84 ^= state.t130; state.t135 = state.t62 & ~state.t0;
        state.t135 ^= state.t163; state.t135 &= state.t38;
        state.t135 ^= state.t91; state.t135 |= state.t46;
        // t9 absorbs the combined t62/t38/t46-selected term built from t108, t91 and t163.
        state.t135 ^= state.t108; state.t9 ^= state.t135;
        state.t159 &= ~state.t62; state.t159 ^= state.t81;
        state.t159 = state.t38 & ~state.t159; state.t159 ^= state.t66;
        state.t106 |= state.t62; state.t106 ^= state.t119;
        state.t117 ^= state.t106; state.t79 = state.t62 & ~state.t79;
        state.t79 ^= state.t154; state.t27 ^= state.t79;
        state.t79 = state.t0 & ~state.t62; state.t79 ^= state.t143;
        state.t79 = state.t38 & ~state.t79; state.t144 &= ~state.t62;
        // After t41 is updated, five fields start as t33 & t41. Each copy is free to evolve
        // independently in later code.
        state.t144 ^= state.t147; state.t41 ^= state.t144;
        state.t144 = state.t33 & state.t41; state.t147 = state.t33 & state.t41;
        state.t143 = state.t33 & ~state.t41; state.t154 = state.t33 & state.t41;
        // (t33 & ~t41) ^ t41 equals t33 | t41. Example: t33=1 and t41=0 give 1 ^ 0 = 1, while
        // t33=0 and t41=1 give 0 ^ 1 = 1.
        state.t106 = state.t33 & ~state.t41; state.t106 ^= state.t41;
        state.t119 = state.t33 & state.t41; state.t66 = state.t33 & state.t41;
        state.t120 |= state.t62; state.t120 ^= state.t92;
        state.t79 ^= state.t120; state.t79 &= ~state.t46;
        // t61 is updated, and t79 is immediately reused to hold t61 ^ t31. That value is masked by
        // t23 once t23 has been updated.
        state.t79 ^= state.t159; state.t61 ^= state.t79;
        state.t79 = state.t61 ^ state.t31; state.t121 |= state.t62;
        state.t121 ^= state.t164; state.t121 = state.t38 & ~state.t121;
        state.t121 ^= state.t96; state.t121 |= state.t46;
        // t121 ends as a mask. The t43 block near the end uses it repeatedly to choose between
        // terms.
        state.t121 ^= state.t117; state.t121 ^= state.t59;
        state.t118 |= state.t59; state.t118 ^= state.t75;
        // After t52 is updated, t52, t28, t36, t44, t6 and t60 produce the pieces later folded
        // into t3, t5, t23 and t17.
        state.t52 ^= state.t118; state.t118 = state.t28 | state.t52;
        state.t118 = state.t36 & ~state.t118; state.t118 ^= state.t52;
        // t117 = t52 & ~t75 with t75 = t52 & ~t28 reduces to t52 & t28. Example: t52=1 and t28=1
        // give 1 & ~0 = 1.
        state.t75 = state.t52 & ~state.t28; state.t117 = state.t52 & ~state.t75;
        state.t96 = state.t44 | state.t117; state.t164 = state.t36 & state.t75;
        state.t164 ^= state.t75; state.t152 ^= state.t75;
        state.t152 &= ~state.t44; state.t152 ^= state.t123;
        state.t152 &= state.t6; state.t159 = state.t36 & state.t75;
        state.t129 ^= state.t75; state.t152 ^= state.t129;
        state.t152 &= ~state.t60; state.t129 = state.t36 & ~state.t52;
        state.t102 ^= state.t52; state.t102 &= ~state.t44;
        state.t102 ^= state.t52; state.t102 &= state.t6;
        state.t102 ^= state.t118; state.t102 |= state.t60;
        state.t118 = state.t52 & ~state.t44; state.t118 ^= state.t164;
        state.t118 &= state.t6; state.t118 ^= state.t112;
        state.t118 |= state.t60; state.t112 = state.t28 & ~state.t52;
        state.t120 = state.t36 & ~state.t112; state.t120 ^= state.t52;
        state.t120 |= state.t44; state.t120 ^= state.t159;
        state.t120 &= state.t6; state.t159 = state.t36 & ~state.t112;
        state.t159 &= ~state.t44; state.t92 = state.t112 & ~state.t44;
        state.t112 &= state.t36; state.t112 ^= state.t28;
        state.t112 &= state.t44; state.t112 = state.t6 & ~state.t112;
        state.t81 = state.t28 & state.t52; state.t135 = state.t36 & state.t81;
        state.t135 ^= state.t52; state.t135 &= ~state.t44;
        state.t135 ^= state.t164; state.t135 = state.t6 & ~state.t135;
        state.t81 ^= state.t36; state.t81 &= state.t44;
        state.t81 ^= state.t123; state.t81 &= state.t6;
        // t123 = t28 ^ t52 is reused several times. t123 stays untouched until t36 & t123 and t36
        // & ~t123 have both been taken.
        state.t123 = state.t28 ^ state.t52; state.t164 = state.t36 & ~state.t123;
        state.t164 ^= state.t117; state.t96 ^= state.t164;
        state.t81 ^= state.t96; state.t96 = state.t123 ^ state.t36;
        state.t164 = state.t96 ^ state.t44; state.t112 ^= state.t164;
        // t3 is updated, and t106 is then masked by it. The ordering ensures t106 sees the new t3.
        state.t102 ^= state.t112; state.t3 ^= state.t102;
        state.t106 &= ~state.t3; state.t102 = state.t3 & state.t33;
        state.t129 ^= state.t123; state.t159 ^= state.t129;
        state.t135 ^= state.t159; state.t118 ^= state.t135;
        // After t5 is updated, t5 and t51 give masks. t159 = (t5 | t51) & ~t51 equals t5 & ~t51,
        // the same as t129. t164 = t51 & ~(t51 & t5) equals t51 & ~t5.
        state.t5 ^= state.t118; state.t118 = state.t5 ^ state.t51;
        state.t135 = state.t5 | state.t51; state.t159 = state.t135 & ~state.t51;
        state.t129 = state.t5 & ~state.t51; state.t112 = state.t51 & state.t5;
        state.t164 = state.t51 & ~state.t112; state.t117 = state.t36 & state.t123;
        state.t117 ^= state.t75; state.t92 ^= state.t117;
        state.t117 = state.t6 & state.t92; state.t117 ^= state.t92;
        state.t117 |= state.t60; state.t117 ^= state.t81;
        // t79 (t61 ^ t31) is masked with the just-updated t23.
        state.t23 ^= state.t117; state.t79 &= ~state.t23;
        state.t117 = state.t36 & ~state.t123; state.t117 ^= state.t123;
        state.t117 |= state.t44; state.t117 ^= state.t96;
        state.t120 ^= state.t117; state.t152 ^= state.t120;
        state.t17 ^= state.t152; state.t127 = state.t37 & ~state.t127;
        state.t127 ^= state.t82; state.t125 ^= state.t127;
        // After t4 is updated, t4 is combined with t26, t42, t58 and t12. These feed t63, t53, t35
        // and t49, and leave temporaries for the t34 block.
        state.t4 ^= state.t125; state.t149 |= state.t4;
        state.t149 ^= state.t153; state.t149 = state.t12 & ~state.t149;
        state.t153 = state.t26 & state.t4; state.t125 = state.t4 & ~state.t153;
        state.t127 = state.t42 | state.t125; state.t127 ^= state.t153;
        state.t82 = state.t58 | state.t127; state.t152 = state.t58 | state.t125;
        state.t73 ^= state.t125; state.t125 ^= state.t42;
        state.t120 = state.t42 | state.t153; state.t120 ^= state.t4;
        state.t99 ^= state.t153; state.t99 |= state.t58;
        state.t99 ^= state.t120; state.t120 = state.t42 | state.t153;
        // t120 = (t42 | t153) ^ t153 reduces to t42 & ~t153 and is then OR-ed with t58. Example:
        // t42=1 and t153=0 give 1 before the OR.
        state.t120 ^= state.t153; state.t120 |= state.t58;
        state.t117 = state.t42 | state.t153; state.t96 = state.t101 & state.t4;
        state.t96 ^= state.t158; state.t96 = state.t12 & ~state.t96;
        state.t123 = state.t4 & ~state.t42; state.t81 = state.t58 | state.t123;
        state.t81 ^= state.t125; state.t101 &= ~state.t4;
        state.t101 ^= state.t137; state.t149 ^= state.t101;
        state.t158 |= state.t4; state.t158 ^= state.t116;
        state.t116 = state.t26 & ~state.t4; state.t103 |= state.t4;
        state.t103 ^= state.t146; state.t96 ^= state.t103;
        state.t134 &= state.t4; state.t134 ^= state.t137;
        state.t137 = state.t26 ^ state.t4; state.t117 ^= state.t137;
        state.t117 &= ~state.t58; state.t103 = state.t137 & ~state.t42;
        state.t101 = state.t42 | state.t137; state.t101 ^= state.t116;
        state.t72 ^= state.t101; state.t101 = state.t137 & ~state.t42;
        state.t101 ^= state.t26; state.t98 &= ~state.t4;
        state.t98 ^= state.t146; state.t98 &= state.t12;
        state.t98 ^= state.t158; state.t158 = state.t58 & ~state.t98;
        state.t158 ^= state.t149; state.t63 ^= state.t158;
        state.t98 &= ~state.t58; state.t98 ^= state.t149;
        // t98, t149 and t158 all become t53 | t29. Then t158 ^= t29 leaves t53 & ~t29, and t146 is
        // t29 ^ t53.
        state.t53 ^= state.t98; state.t98 = state.t53 | state.t29;
        state.t149 = state.t53 | state.t29; state.t158 = state.t53 | state.t29;
        state.t158 ^= state.t29; state.t146 = state.t29 ^ state.t53;
        state.t100 &= ~state.t4; state.t100 ^= state.t162;
        state.t100 &= state.t12; state.t100 ^= state.t134;
        state.t134 = state.t58 | state.t100; state.t134 ^= state.t96;
        // t35 is updated. t162 = t3 & ~(t3 & ~t35) reduces to t3 & t35, the same as t116. Example:
        // t3=1 and t35=1 give 1 & ~0 = 1.
        state.t35 ^= state.t134; state.t134 = state.t3 & ~state.t35;
        state.t162 = state.t3 & ~state.t134; state.t116 = state.t35 & state.t3;
        state.t125 = state.t35 & ~state.t3; state.t92 = state.t3 | state.t125;
        state.t75 = state.t125 & state.t11; state.t108 = state.t125 & state.t11;
        state.t91 = state.t35 ^ state.t3; state.t163 = state.t35 | state.t3;
        state.t87 = state.t11 & ~state.t163; state.t126 = state.t11 & ~state.t163;
        state.t161 = state.t163 & state.t11; state.t100 &= state.t58;
        state.t100 ^= state.t96; state.t49 ^= state.t100;
        state.t100 = state.t4 & ~state.t42; state.t100 ^= state.t137;
        state.t120 ^= state.t100; state.t100 = state.t4 & ~state.t26;
        state.t96 = state.t100 & ~state.t42; state.t96 ^= state.t153;
        state.t155 = state.t100 & ~state.t42; state.t155 ^= state.t100;
        state.t117 ^= state.t155; state.t100 &= ~state.t42;
        state.t100 ^= state.t137; state.t82 ^= state.t100;
        // t100 must take t153 (here t26 & t4) before t153 is reassigned to t4 | t26.
        state.t100 = state.t4 & ~state.t42; state.t100 ^= state.t153;
        state.t100 &= ~state.t58; state.t153 = state.t4 | state.t26;
        state.t100 ^= state.t153; state.t137 = state.t153 & ~state.t42;
        state.t137 ^= state.t153; state.t137 &= state.t58;
        state.t137 ^= state.t123; state.t123 = state.t42 | state.t153;
        state.t123 ^= state.t153; state.t155 = state.t58 | state.t123;
        state.t155 ^= state.t127; state.t152 ^= state.t123;
        // With t153 = t4 | t26, t153 & ~t4 reduces to t26 & ~t4. Example: t26=1 and t4=0 give 1.
        state.t127 = state.t123 & state.t58; state.t132 = state.t153 & ~state.t4;
        state.t85 ^= state.t132; state.t127 ^= state.t132;
        state.t132 |= state.t58; state.t132 ^= state.t123;
        state.t103 ^= state.t153; state.t103 |= state.t58;
        state.t103 ^= state.t73; state.t93 = state.t37 & ~state.t93;
        state.t93 ^= state.t88; state.t74 ^= state.t93;
        // This is the single update of t2. Every earlier read used its entry value, and t2 then
        // forms masks with t40, t24, t32 and t10.
        state.t2 ^= state.t74; state.t74 = state.t26 & ~state.t2;
        state.t74 ^= state.t2; state.t93 = state.t2 & ~state.t40;
        // t88 holds t2 ^ t40 until it is consumed by t69. It is then reassigned to t24 ^ t2, and
        // later to that XOR t40.
        state.t88 = state.t2 ^ state.t40; state.t73 = state.t2 & ~state.t24;
        state.t153 = state.t73 & ~state.t40; state.t122 ^= state.t73;
        state.t122 = state.t32 & ~state.t122; state.t73 = state.t2 & ~state.t10;
        state.t123 = state.t40 | state.t2; state.t138 = state.t24 & state.t2;
        state.t89 = state.t138 & ~state.t40; state.t153 ^= state.t138;
        state.t153 |= state.t32; state.t123 ^= state.t138;
        state.t123 ^= state.t32; state.t150 = state.t2 & ~state.t138;
        state.t111 = state.t40 | state.t150; state.t110 = state.t111 & ~state.t32;
        state.t111 |= state.t32; state.t93 ^= state.t150;
        state.t107 = state.t138 & ~state.t32; state.t78 = state.t2 & ~state.t32;
        state.t114 = state.t24 & ~state.t2; state.t115 = state.t114 & ~state.t40;
        state.t131 = state.t114 & ~state.t40; state.t131 ^= state.t2;
        state.t131 &= state.t32; state.t131 ^= state.t150;
        state.t95 ^= state.t114; state.t95 &= ~state.t32;
        state.t114 = state.t24 | state.t2; state.t115 ^= state.t114;
        state.t78 ^= state.t115; state.t115 = state.t40 | state.t114;
        state.t115 ^= state.t138; state.t115 |= state.t32;
        state.t115 ^= state.t114; state.t114 |= state.t40;
        state.t122 ^= state.t114; state.t107 ^= state.t114;
        state.t114 |= state.t32; state.t138 = state.t2 & ~state.t40;
        state.t69 = state.t138 & ~state.t32; state.t69 ^= state.t88;
        state.t88 = state.t24 ^ state.t2; state.t70 = state.t40 | state.t88;
        state.t70 |= state.t32; state.t145 = state.t40 | state.t88;
        state.t145 ^= state.t2; state.t70 ^= state.t145;
        state.t13 ^= state.t88; state.t114 ^= state.t13;
        state.t13 = state.t88 & ~state.t40; state.t13 &= state.t32;
        state.t13 ^= state.t138; state.t67 ^= state.t88;
        state.t95 ^= state.t67; state.t89 ^= state.t88;
        state.t153 ^= state.t89; state.t88 ^= state.t40;
        // Unlike the other t37 gates, this one uses ~t37 as the mask.
        state.t110 ^= state.t88; state.t113 &= ~state.t37;
        state.t113 ^= state.t133; state.t130 = state.t113 & ~state.t130;
        state.t130 ^= state.t140; state.t140 = state.t59 & state.t130;
        // t34 is updated, and t34, t26, t2 and t10 form the terms that t86 gates and that are then
        // masked by t105 or t50.
        state.t140 ^= state.t18; state.t34 ^= state.t140;
        state.t103 |= state.t34; state.t103 ^= state.t85;
        state.t132 &= ~state.t34; state.t132 ^= state.t127;
        state.t132 = state.t50 & ~state.t132; state.t127 = state.t26 & state.t34;
        state.t85 = state.t127 & ~state.t10; state.t140 = state.t34 | state.t2;
        state.t113 = state.t140 | state.t10; state.t133 = state.t140 & ~state.t2;
        state.t88 = state.t26 & ~state.t133; state.t89 = state.t26 & ~state.t133;
        state.t133 = state.t26 & ~state.t133; state.t133 ^= state.t2;
        state.t133 &= ~state.t10; state.t67 = state.t26 & ~state.t140;
        state.t67 |= state.t10; state.t138 = state.t2 & state.t34;
        state.t89 ^= state.t138; state.t145 = state.t89 & ~state.t10;
        state.t157 = state.t2 & ~state.t138; state.t71 = state.t26 & state.t138;
        state.t71 ^= state.t138; state.t113 ^= state.t71;
        state.t152 &= ~state.t34; state.t152 ^= state.t81;
        state.t152 = state.t50 & ~state.t152; state.t152 ^= state.t103;
        // t47 is updated, and t152 is immediately reused to hold t47 & t65 for the t39 block.
        state.t47 ^= state.t152; state.t152 = state.t47 & state.t65;
        state.t101 &= ~state.t34; state.t101 ^= state.t137;
        state.t101 = state.t50 & ~state.t101; state.t137 = state.t34 & ~state.t2;
        state.t103 = state.t26 & state.t137; state.t103 ^= state.t138;
        state.t85 ^= state.t103; state.t85 &= state.t86;
        state.t85 ^= state.t113; state.t85 &= ~state.t105;
        state.t103 &= state.t86; state.t113 = state.t26 & state.t137;
        state.t113 ^= state.t140; state.t113 |= state.t10;
        state.t113 ^= state.t74; state.t113 = state.t86 & ~state.t113;
        state.t96 |= state.t34; state.t96 ^= state.t120;
        // t21 is updated. t96 and t101 both become t29 & ~(t5 ^ t21), and t120 = (t21 & ~t5) ^ t5
        // reduces to t21 | t5.
        state.t101 ^= state.t96; state.t21 ^= state.t101;
        state.t101 = state.t5 ^ state.t21; state.t96 = state.t29 & ~state.t101;
        state.t101 = state.t29 & ~state.t101; state.t120 = state.t21 & ~state.t5;
        state.t120 ^= state.t5; state.t74 = state.t26 & ~state.t34;
        state.t74 ^= state.t138; state.t145 ^= state.t74;
        state.t145 = state.t86 & ~state.t145; state.t74 = state.t26 & ~state.t34;
        state.t74 ^= state.t2; state.t74 &= ~state.t10;
        state.t74 ^= state.t89; state.t74 &= state.t86;
        state.t89 = state.t2 & ~state.t34; state.t138 = state.t26 & state.t89;
        state.t138 ^= state.t34; state.t138 |= state.t10;
        state.t140 = state.t89 ^ state.t26; state.t81 = state.t10 & state.t140;
        state.t81 ^= state.t127; state.t81 &= state.t86;
        state.t127 = state.t140 & ~state.t10; state.t73 ^= state.t140;
        state.t74 ^= state.t73; state.t74 &= ~state.t105;
        state.t89 &= state.t26; state.t138 ^= state.t89;
        state.t138 &= state.t86; state.t89 = state.t34 ^ state.t2;
        state.t73 = state.t26 & ~state.t89; state.t73 ^= state.t137;
        state.t73 &= state.t10; state.t73 ^= state.t71;
        state.t73 = state.t86 & ~state.t73; state.t127 ^= state.t89;
        state.t81 ^= state.t127; state.t81 |= state.t105;
        state.t127 = state.t89 ^ state.t10; state.t145 ^= state.t127;
        // t39 is updated. t39, t31, t47, t61, t63, t55 and t23 then produce the terms that later
        // reach the t43 block.
        state.t74 ^= state.t145; state.t39 ^= state.t74;
        state.t74 = state.t39 | state.t31; state.t74 &= ~state.t47;
        state.t145 = state.t31 & ~state.t39; state.t152 ^= state.t145;
        state.t152 = state.t63 & ~state.t152; state.t145 = state.t39 | state.t31;
        state.t145 ^= state.t65; state.t127 = state.t145 & state.t47;
        state.t145 &= state.t47; state.t71 = state.t39 | state.t31;
        state.t71 ^= state.t151; state.t137 = state.t47 & ~state.t71;
        state.t136 |= state.t39; state.t136 ^= state.t31;
        // (t61 & ~t39) ^ t61 equals t61 & t39. Example: t61=1 and t39=0 give 1 ^ 1 = 0, while
        // t61=1 and t39=1 give 0 ^ 1 = 1.
        state.t128 = state.t61 & ~state.t39; state.t128 ^= state.t61;
        state.t160 = state.t128 & ~state.t31; state.t94 = state.t128 & ~state.t23;
        state.t68 = state.t65 & ~state.t39; state.t68 ^= state.t97;
        state.t145 ^= state.t68; state.t145 = state.t63 & ~state.t145;
        // (t39 | t61) ^ t61 equals t39 & ~t61. t76 and t68 then both take that value & t31.
        state.t68 = state.t39 | state.t61; state.t68 ^= state.t61;
        state.t76 = state.t68 & state.t31; state.t68 &= state.t31;
        state.t64 = state.t39 | state.t141; state.t80 = state.t47 | state.t64;
        state.t80 ^= state.t71; state.t152 ^= state.t80;
        state.t127 ^= state.t64; state.t127 = state.t63 & ~state.t127;
        state.t141 |= state.t39; state.t141 ^= state.t65;
        state.t137 ^= state.t141; state.t64 = state.t31 & ~state.t39;
        state.t64 ^= state.t142; state.t64 &= ~state.t47;
        state.t64 ^= state.t141; state.t64 &= state.t63;
        state.t80 = state.t77 & ~state.t39; state.t80 ^= state.t55;
        state.t74 ^= state.t80; state.t145 ^= state.t74;
        state.t74 = state.t77 & ~state.t39; state.t71 = state.t39 | state.t61;
        state.t71 = state.t31 & ~state.t71; state.t71 |= state.t23;
        state.t124 = state.t39 | state.t65; state.t56 = state.t39 | state.t97;
        state.t56 ^= state.t151; state.t56 = state.t47 & ~state.t56;
        state.t56 ^= state.t124; state.t64 ^= state.t56;
        state.t65 ^= state.t39; state.t65 &= state.t47;
        state.t56 = state.t39 | state.t97; state.t56 ^= state.t97;
        state.t65 ^= state.t56; state.t65 &= state.t63;
        state.t124 = state.t56 & ~state.t47; state.t124 ^= state.t141;
        state.t127 ^= state.t124; state.t77 &= ~state.t39;
        state.t77 ^= state.t151; state.t151 = state.t47 & ~state.t77;
        state.t151 ^= state.t136; state.t136 = state.t39 | state.t55;
        state.t136 = state.t47 & ~state.t136; state.t136 ^= state.t80;
        state.t65 ^= state.t136; state.t136 = state.t39 | state.t61;
        state.t80 = state.t47 & ~state.t39; state.t80 ^= state.t74;
        state.t80 = state.t63 & ~state.t80; state.t80 ^= state.t151;
        state.t151 = state.t61 ^ state.t39; state.t160 ^= state.t151;
        state.t160 |= state.t23; state.t97 ^= state.t39;
        state.t97 &= state.t47; state.t97 ^= state.t56;
        state.t97 = state.t63 & ~state.t97; state.t97 ^= state.t137;
        state.t137 = state.t142 ^ state.t39; state.t137 = state.t47 & ~state.t137;
        state.t137 ^= state.t77; state.t137 &= state.t63;
        state.t142 &= ~state.t39; state.t142 ^= state.t31;
        state.t142 = state.t47 & ~state.t142; state.t137 ^= state.t142;
        state.t142 = state.t61 & ~state.t39; state.t142 |= state.t31;
        state.t142 ^= state.t151; state.t142 |= state.t23;
        state.t88 ^= state.t89; state.t67 ^= state.t88;
        state.t113 ^= state.t67; state.t67 = state.t10 & state.t89;
        state.t67 ^= state.t140; state.t138 ^= state.t67;
        // t43 is updated. t43, t5, t51, t112, t121, t35 and t27 build the final contributions to
        // t86, t46, t6 and t20.
        state.t81 ^= state.t138; state.t43 ^= state.t81;
        state.t81 = state.t135 & ~state.t43; state.t138 = state.t135 & ~state.t43;
        state.t138 ^= state.t159; state.t67 = state.t121 & state.t138;
        state.t140 = state.t112 & ~state.t43; state.t140 &= state.t121;
        state.t88 = state.t129 & ~state.t43; state.t88 ^= state.t164;
        state.t88 = state.t35 & ~state.t88; state.t77 = state.t43 | state.t5;
        state.t77 ^= state.t51; state.t77 &= state.t121;
        state.t56 = state.t5 & ~state.t43; state.t56 ^= state.t51;
        state.t74 = state.t5 & ~state.t43; state.t74 ^= state.t135;
        state.t74 &= state.t121; state.t124 = state.t5 & ~state.t43;
        state.t124 ^= state.t159; state.t74 ^= state.t124;
        state.t74 = state.t35 & ~state.t74; state.t124 = state.t43 | state.t112;
        state.t141 = state.t121 & ~state.t124; state.t104 = state.t129 ^ state.t43;
        state.t140 ^= state.t104; state.t104 = state.t135 & ~state.t43;
        state.t104 ^= state.t5; state.t104 |= state.t121;
        state.t104 ^= state.t56; state.t139 = state.t118 ^ state.t43;
        state.t139 &= state.t121; state.t139 ^= state.t81;
        state.t139 = state.t35 & ~state.t139; state.t139 ^= state.t104;
        state.t104 = state.t43 | state.t118; state.t104 &= state.t121;
        state.t104 ^= state.t138; state.t88 ^= state.t104;
        state.t104 = state.t5 & ~state.t43; state.t104 ^= state.t118;
        state.t104 = state.t121 & ~state.t104; state.t129 &= ~state.t43;
        state.t129 ^= state.t135; state.t135 = state.t43 | state.t5;
        state.t135 ^= state.t112; state.t135 |= state.t121;
        state.t135 ^= state.t124; state.t135 &= state.t35;
        state.t135 ^= state.t140; state.t135 = state.t27 & ~state.t135;
        state.t159 |= state.t43; state.t159 ^= state.t112;
        state.t67 ^= state.t159; state.t159 = state.t164 ^ state.t43;
        state.t140 = state.t121 & state.t159; state.t140 ^= state.t56;
        state.t56 = state.t159 ^ state.t121; state.t74 ^= state.t56;
        // This is the single update of t86: t135 is folded into its contents.
        state.t135 ^= state.t74; state.t86 ^= state.t135;
        state.t159 = state.t121 & ~state.t159; state.t159 ^= state.t129;
        state.t159 &= state.t35; state.t159 ^= state.t164;
        state.t159 = state.t27 & ~state.t159; state.t164 = state.t5 & ~state.t43;
        state.t164 ^= state.t5; state.t104 ^= state.t164;
        state.t104 = state.t35 & ~state.t104; state.t104 ^= state.t67;
        // This is the single update of t46. The earlier t46 masks therefore used its entry value,
        // not this result.
        state.t159 ^= state.t104; state.t46 ^= state.t159;
        state.t159 = state.t43 | state.t51; state.t159 ^= state.t112;
        state.t77 ^= state.t159; state.t77 = state.t35 & ~state.t77;
        state.t77 ^= state.t140; state.t77 &= state.t27;
        // This is the single update of t6. All earlier t6 masks, including those in the t60 and
        // t52 blocks, read its entry value.
        state.t77 ^= state.t139; state.t6 ^= state.t77;
        state.t77 = state.t43 | state.t5; state.t141 ^= state.t77;
        state.t118 &= ~state.t43; state.t118 &= state.t35;
        state.t118 ^= state.t141; state.t118 &= state.t27;
        // t20 absorbs the t118 chain.
        state.t118 ^= state.t88; state.t20 ^= state.t118;
        // t89 was left as t2 & ~t34 and is now narrowed by t26 and mixed with t157 to finish the
        // term for t45.
        state.t89 &= state.t26; state.t89 ^= state.t157;
        state.t103 ^= state.t89; state.t103 |= state.t105;
        // t45 is updated. The last lines leave t103 = t45 | t29 and t113 = t53 | t103 ^ t29, with
        // t89 = (t53 | t45) ^ t45, which is t53 & ~t45. t157 becomes t45 & ~t53. These are the
        // values those fields hold on return.
        state.t103 ^= state.t113; state.t45 ^= state.t103;
        state.t103 = state.t45 | state.t29; state.t113 = state.t53 | state.t103;
        state.t113 ^= state.t29; state.t89 = state.t53 | state.t45;
        state.t89 ^= state.t45; state.t157 = state.t45 & ~state.t53;
    }
}
