/*
 * Applies one fixed sequence of bitwise operations to the numbered lanes of a CipherState that
 * this object holds by reference, so every result stays in that object. The constructor binds the
 * state. Each transformBlock call then reads whatever lanes the previous code left, overwrites many of
 * them, and reuses lanes as scratch space partway through. Because ^, &, | and ~ act on each bit
 * separately, every bit position of the lanes is run through its own copy of the same Boolean
 * circuit. The statement order is the algorithm itself: moving any line changes which value a
 * later line reads.
 */
package unnamed;

/**
 * Bitsliced mixing step that updates the lanes of the shared cipher state in
 * place. The byte arrays passed to {@link #transformBlock} are neither read nor written.
 */
final class BitsliceRound implements BlockTransform {
    /**
     * Not final, but it is assigned only in the constructor. Every lane read and write in transformBlock
     * goes through this single reference.
     */
    private CipherState st;

    /**
     * Stores the reference without checking it. A null state fails only later, with a
     * NullPointerException on the first lane access in transformBlock.
     */
    BitsliceRound(CipherState st) {
        this.st = st;
    }

    /**
     * Neither array is ever dereferenced, so null arrays or arrays of any length are accepted and
     * left as they are. A second call starts from the lanes the first call left, so calls that
     * share one CipherState must run one at a time. lane64, lane14, lane122, lane124, lane105,
     * lane10, lane63, lane23 and lane115 are only read and never assigned, so they act as fixed
     * masks for the whole call.
     */
    @Override
    public final void transformBlock(byte[] in, byte[] out) {
{
// These three steps compute lane28 ^ ((lane95 ^ lane91) & ~lane121) in place. With 4-bit values
// lane95 = 1010, lane91 = 0110, lane121 = 0011 and lane28 = 0001, the XOR gives 1100, clearing the
// bits set in lane121 leaves 1100, and the last XOR gives 1101.
st.lane91 = st.lane95 ^ st.lane91;
st.lane91 = st.lane91 & ~st.lane121;
st.lane91 = st.lane28 ^ st.lane91;
// The new lane91 is folded into the incoming lane66. The a & ~b form then keeps the bits of
// lane123 where that sum is 0, and lane177 is XORed on. That result is in turn folded into lane46.
st.lane66 = st.lane91 ^ st.lane66;
st.lane66 = st.lane123 & ~st.lane66;
st.lane66 = st.lane177 ^ st.lane66;
st.lane46 = st.lane66 ^ st.lane46;
// From here on, lane66, lane177, lane123, lane91, lane28 and lane95 are reused as scratch and
// loaded with ANDs of lane38, lane46 and lane164, so their incoming values are lost. lane95 was
// read in the first step above, so that read has to stay ahead of its overwrite below.
st.lane66 = st.lane46 & ~st.lane164;
// lane38 keeps its incoming value until it is reassigned in the lane9 block. Every read of it
// before that point sees the value it had on entry, including the one XORed into lane49.
st.lane177 = st.lane38 & st.lane66;
st.lane123 = st.lane38 & ~st.lane46;
st.lane91 = st.lane38 & st.lane46;
st.lane28 = st.lane46 & st.lane164;
st.lane95 = st.lane164 & ~st.lane28;
// lane131 and lane173 combine their own incoming value with a freshly derived one. After this they
// also serve as scratch.
st.lane131 = st.lane28 ^ st.lane131;
st.lane91 = st.lane28 ^ st.lane91;
st.lane33 = st.lane76 & st.lane91;
st.lane91 = st.lane91 | st.lane76;
st.lane185 = st.lane38 & st.lane28;
st.lane185 = st.lane46 ^ st.lane185;
st.lane185 = st.lane185 | st.lane76;
st.lane173 = st.lane28 ^ st.lane173;
st.lane74 = st.lane76 & st.lane173;
st.lane74 = st.lane131 ^ st.lane74;
st.lane85 = st.lane173 | st.lane76;
st.lane85 = st.lane131 ^ st.lane85;
st.lane58 = st.lane46 ^ st.lane58;
st.lane58 = st.lane76 & st.lane58;
st.lane58 = st.lane173 ^ st.lane58;
// x & ~lane30 clears every bit that is set in lane30; for example, 0110 & ~0011 = 0100. lane30 is
// not written until much later, so each use of this mask above that point sees its incoming value.
st.lane58 = st.lane58 & ~st.lane30;
st.lane173 = st.lane46 | st.lane164;
st.lane131 = st.lane38 & ~st.lane173;
st.lane131 = st.lane164 ^ st.lane131;
st.lane131 = st.lane76 & st.lane131;
st.lane187 = st.lane38 & st.lane173;
st.lane187 = st.lane95 ^ st.lane187;
st.lane94 = st.lane76 | st.lane187;
st.lane94 = st.lane119 ^ st.lane94;
st.lane131 = st.lane187 ^ st.lane131;
st.lane131 = st.lane131 & ~st.lane30;
// This recomputes lane38 & lane173 because the earlier copy in lane187 has already been consumed
// and overwritten. It has to come before the next step, which changes lane173.
st.lane187 = st.lane38 & st.lane173;
st.lane173 = st.lane173 & ~st.lane164;
st.lane187 = st.lane173 ^ st.lane187;
st.lane187 = st.lane76 | st.lane187;
st.lane119 = st.lane38 & ~st.lane173;
st.lane119 = st.lane66 ^ st.lane119;
st.lane119 = st.lane119 & ~st.lane76;
st.lane99 = st.lane164 & ~st.lane46;
st.lane6 = st.lane99 ^ st.lane6;
st.lane73 = st.lane6 & ~st.lane76;
st.lane73 = st.lane123 ^ st.lane73;
st.lane73 = st.lane30 | st.lane73;
st.lane73 = st.lane94 ^ st.lane73;
st.lane94 = st.lane6 & ~st.lane76;
st.lane94 = st.lane46 ^ st.lane94;
st.lane94 = st.lane30 | st.lane94;
st.lane123 = st.lane38 & st.lane99;
st.lane123 = st.lane173 ^ st.lane123;
st.lane119 = st.lane123 ^ st.lane119;
st.lane119 = st.lane30 | st.lane119;
// lane173 now becomes lane46 ^ lane164. The expressions lane38 & ~lane173 and lane38 & lane173 are
// then built several times from this same value (into lane185, lane187, lane74 and lane165), and
// each copy feeds a different chain.
st.lane173 = st.lane46 ^ st.lane164;
st.lane177 = st.lane173 ^ st.lane177;
st.lane185 = st.lane177 ^ st.lane185;
st.lane58 = st.lane185 ^ st.lane58;
st.lane185 = st.lane38 & ~st.lane173;
st.lane185 = st.lane95 ^ st.lane185;
st.lane187 = st.lane185 ^ st.lane187;
st.lane119 = st.lane187 ^ st.lane119;
st.lane187 = st.lane38 & ~st.lane173;
st.lane187 = st.lane66 ^ st.lane187;
st.lane187 = st.lane76 & st.lane187;
st.lane187 = st.lane6 ^ st.lane187;
st.lane187 = st.lane187 & ~st.lane30;
st.lane187 = st.lane74 ^ st.lane187;
// lane54 & ~x keeps the bits of lane54 where the accumulated value is 0, and a few steps down the
// form x & lane54 keeps the others. lane54 holds its incoming value until the lane4 block updates
// it.
st.lane187 = st.lane54 & ~st.lane187;
st.lane74 = st.lane38 & st.lane173;
st.lane74 = st.lane66 ^ st.lane74;
st.lane74 = st.lane74 & ~st.lane76;
st.lane74 = st.lane28 ^ st.lane74;
st.lane74 = st.lane74 & ~st.lane30;
st.lane74 = st.lane85 ^ st.lane74;
st.lane74 = st.lane74 & st.lane54;
st.lane74 = st.lane119 ^ st.lane74;
// The combined result is folded into lane129. lane129 then drives the next block, where lane143,
// lane126, lane49, lane60, lane128, lane150 and lane146 are each mixed with it before being folded
// into other lanes.
st.lane129 = st.lane74 ^ st.lane129;
st.lane143 = st.lane143 & st.lane129;
// lane52 still holds its incoming value here, since it is first overwritten on the next step.
st.lane143 = st.lane52 ^ st.lane143;
st.lane52 = st.lane129 & st.lane126;
st.lane52 = st.lane90 ^ st.lane52;
st.lane49 = st.lane129 & st.lane49;
st.lane49 = st.lane8 ^ st.lane49;
st.lane49 = st.lane161 & st.lane49;
st.lane60 = st.lane129 | st.lane60;
st.lane60 = st.lane126 ^ st.lane60;
st.lane49 = st.lane60 ^ st.lane49;
// lane38 is still its incoming value at this point, so lane49 absorbs it. lane49 is not assigned
// again and serves as an input for the rest of the method.
st.lane49 = st.lane49 ^ st.lane38;
// These steps derive every two-input combination of lane49 and lane64. With lane49 = 1100 and
// lane64 = 1010: lane60 = 1000, lane126 = 1010 & ~1000 = 0010, lane8 = 0100, lane90 = lane14 &
// 1100, lane74 = 0110, lane119 = 1110 and lane85 = 0010. The lane132 block consumes them.
st.lane60 = st.lane49 & st.lane64;
st.lane126 = st.lane64 & ~st.lane60;
st.lane8 = st.lane49 & ~st.lane64;
st.lane90 = st.lane14 & st.lane49;
st.lane74 = st.lane49 ^ st.lane64;
st.lane119 = st.lane64 | st.lane49;
st.lane85 = st.lane64 & ~st.lane49;
st.lane128 = st.lane129 & ~st.lane128;
st.lane128 = st.lane3 ^ st.lane128;
st.lane128 = st.lane161 & ~st.lane128;
st.lane128 = st.lane143 ^ st.lane128;
// lane24 takes the folded value and is not written again until the lane2 block, so every use in
// between sees this result.
st.lane24 = st.lane128 ^ st.lane24;
st.lane128 = st.lane24 | st.lane86;
st.lane128 = st.lane86 ^ st.lane128;
st.lane128 = st.lane128 & ~st.lane44;
// Stores the bitwise complement, so 0110 becomes 1001 in the low four bits. lane143 is not read
// again in this method, so its value matters only to code that reads the state afterwards.
st.lane143 = ~st.lane24;
st.lane3 = st.lane86 & ~st.lane24;
st.lane3 = st.lane44 | st.lane3;
st.lane66 = st.lane86 ^ st.lane24;
st.lane6 = st.lane66 & st.lane44;
st.lane185 = st.lane24 | st.lane86;
st.lane150 = st.lane150 & st.lane129;
st.lane150 = st.lane168 ^ st.lane150;
st.lane150 = st.lane161 & ~st.lane150;
st.lane65 = st.lane129 & ~st.lane65;
st.lane65 = st.lane17 ^ st.lane65;
st.lane150 = st.lane65 ^ st.lane150;
st.lane93 = st.lane150 ^ st.lane93;
// lane150 and lane65 receive the same value, lane93 & ~lane122, because neither input changes
// between the two steps.
st.lane150 = st.lane93 & ~st.lane122;
st.lane65 = st.lane93 & ~st.lane122;
st.lane146 = st.lane146 & st.lane129;
st.lane146 = st.lane165 ^ st.lane146;
st.lane146 = st.lane161 & ~st.lane146;
st.lane146 = st.lane52 ^ st.lane146;
st.lane42 = st.lane146 ^ st.lane42;
st.lane146 = st.lane124 & ~st.lane42;
// lane52 is overwritten with a complement that is not read again here. The same holds for lane168,
// lane88, lane70 and lane87 below.
st.lane52 = ~st.lane42;
// Uses the same lane38 & ~lane173 expression as above; both inputs are still unchanged, so it
// yields the same value.
st.lane165 = st.lane38 & ~st.lane173;
st.lane165 = st.lane164 ^ st.lane165;
st.lane165 = st.lane165 | st.lane76;
st.lane165 = st.lane123 ^ st.lane165;
st.lane131 = st.lane165 ^ st.lane131;
st.lane187 = st.lane131 ^ st.lane187;
// The second accumulated chain is folded into lane121. lane121 then gates a long run in which each
// lane is masked with lane121 or its complement before being XORed with another lane. It is not
// written again until the lane54 block.
st.lane121 = st.lane187 ^ st.lane121;
st.lane183 = st.lane183 & ~st.lane121;
st.lane183 = st.lane179 ^ st.lane183;
st.lane179 = st.lane121 | st.lane88;
st.lane179 = st.lane125 ^ st.lane179;
st.lane179 = st.lane97 & ~st.lane179;
st.lane179 = st.lane0 ^ st.lane179;
// lane83 is only read until its own fold near the end, so every | lane83 here uses its incoming
// value.
st.lane179 = st.lane179 | st.lane83;
st.lane96 = st.lane96 & ~st.lane121;
st.lane96 = st.lane138 ^ st.lane96;
st.lane96 = st.lane97 & ~st.lane96;
st.lane142 = st.lane121 & ~st.lane142;
st.lane142 = st.lane163 ^ st.lane142;
st.lane138 = st.lane88 & ~st.lane121;
st.lane138 = st.lane163 ^ st.lane138;
st.lane92 = st.lane121 | st.lane92;
st.lane92 = st.lane180 ^ st.lane92;
st.lane92 = st.lane97 & ~st.lane92;
st.lane92 = st.lane142 ^ st.lane92;
st.lane48 = st.lane121 | st.lane48;
st.lane48 = st.lane43 ^ st.lane48;
st.lane48 = st.lane48 & st.lane97;
st.lane48 = st.lane138 ^ st.lane48;
st.lane48 = st.lane48 | st.lane83;
st.lane48 = st.lane92 ^ st.lane48;
// lane132 receives the result and is never reassigned. Together with lane49, lane64, lane60,
// lane119, lane85 and lane8 from the earlier combinations, it produces many scratch values that
// the lane22 block consumes.
st.lane132 = st.lane48 ^ st.lane132;
st.lane48 = st.lane132 & ~st.lane49;
st.lane48 = st.lane85 ^ st.lane48;
st.lane48 = st.lane14 & st.lane48;
st.lane92 = st.lane132 & ~st.lane49;
st.lane92 = st.lane49 ^ st.lane92;
st.lane48 = st.lane92 ^ st.lane48;
st.lane138 = st.lane132 & st.lane60;
st.lane138 = st.lane74 ^ st.lane138;
st.lane90 = st.lane138 ^ st.lane90;
st.lane43 = st.lane132 & ~st.lane60;
st.lane142 = st.lane43 & ~st.lane14;
st.lane142 = st.lane138 ^ st.lane142;
st.lane43 = st.lane14 | st.lane43;
st.lane43 = st.lane92 ^ st.lane43;
st.lane92 = st.lane132 & ~st.lane119;
st.lane92 = st.lane119 ^ st.lane92;
st.lane92 = st.lane92 | st.lane14;
st.lane138 = st.lane132 & st.lane119;
st.lane138 = st.lane8 ^ st.lane138;
st.lane180 = st.lane132 & st.lane49;
st.lane180 = st.lane74 ^ st.lane180;
st.lane74 = st.lane132 & ~st.lane64;
st.lane74 = st.lane64 ^ st.lane74;
st.lane163 = st.lane132 & ~st.lane64;
st.lane163 = st.lane163 & ~st.lane14;
st.lane163 = st.lane74 ^ st.lane163;
st.lane74 = st.lane132 & st.lane60;
st.lane0 = st.lane132 & st.lane85;
st.lane0 = st.lane64 ^ st.lane0;
st.lane125 = st.lane132 & ~st.lane60;
st.lane125 = st.lane85 ^ st.lane125;
st.lane187 = st.lane132 & st.lane8;
st.lane131 = st.lane132 & st.lane64;
st.lane131 = st.lane8 ^ st.lane131;
st.lane131 = st.lane131 & ~st.lane14;
st.lane131 = st.lane180 ^ st.lane131;
st.lane180 = st.lane49 ^ st.lane132;
st.lane180 = st.lane180 ^ st.lane14;
st.lane126 = st.lane126 ^ st.lane132;
st.lane126 = st.lane14 & ~st.lane126;
st.lane126 = st.lane74 ^ st.lane126;
st.lane119 = st.lane132 & ~st.lane119;
st.lane119 = st.lane14 | st.lane119;
st.lane119 = st.lane0 ^ st.lane119;
st.lane60 = st.lane132 & st.lane60;
st.lane60 = st.lane64 ^ st.lane60;
st.lane60 = st.lane14 & st.lane60;
st.lane60 = st.lane74 ^ st.lane60;
// lane88 is folded with lane121 in place and then consumed on the next step, before it becomes a
// temporary again.
st.lane88 = st.lane88 ^ st.lane121;
st.lane96 = st.lane88 ^ st.lane96;
st.lane88 = st.lane121 | st.lane181;
st.lane88 = st.lane18 ^ st.lane88;
st.lane141 = st.lane88 ^ st.lane141;
st.lane141 = st.lane141 & ~st.lane83;
st.lane88 = st.lane182 & ~st.lane121;
st.lane88 = st.lane184 ^ st.lane88;
st.lane164 = st.lane88 ^ st.lane164;
st.lane88 = ~st.lane164;
st.lane18 = st.lane87 & st.lane121;
st.lane18 = st.lane57 ^ st.lane18;
// The lane34 and lane124 combinations follow the same pattern as lane49 and lane64. With lane34 =
// 1100 and lane124 = 1010: lane18 = 0100, lane0 = 0010, lane8 = 1000, lane165 = 1010 & ~1000 =
// 0010, lane123 = 0110, lane95 = 1110 and lane177 = 1110 & ~1010 = 0100.
st.lane34 = st.lane18 ^ st.lane34;
st.lane18 = st.lane34 & ~st.lane124;
st.lane0 = st.lane124 & ~st.lane34;
st.lane8 = st.lane34 & st.lane124;
st.lane165 = st.lane124 & ~st.lane8;
st.lane123 = st.lane34 ^ st.lane124;
st.lane17 = st.lane123 & st.lane42;
st.lane168 = ~st.lane34;
st.lane95 = st.lane34 | st.lane124;
st.lane177 = st.lane95 & ~st.lane124;
st.lane157 = st.lane121 | st.lane157;
st.lane157 = st.lane114 ^ st.lane157;
st.lane157 = st.lane157 & st.lane97;
st.lane182 = st.lane121 & ~st.lane182;
st.lane182 = st.lane184 ^ st.lane182;
st.lane108 = st.lane182 ^ st.lane108;
st.lane182 = st.lane108 & st.lane122;
st.lane184 = st.lane108 & ~st.lane93;
st.lane166 = st.lane121 | st.lane166;
st.lane166 = st.lane162 ^ st.lane166;
st.lane144 = st.lane166 ^ st.lane144;
st.lane141 = st.lane144 ^ st.lane141;
st.lane20 = st.lane141 ^ st.lane20;
// lane181 has not been written yet, so this XOR uses its incoming value.
st.lane19 = st.lane19 & st.lane121;
st.lane19 = st.lane181 ^ st.lane19;
st.lane19 = st.lane97 & ~st.lane19;
st.lane19 = st.lane183 ^ st.lane19;
st.lane19 = st.lane19 & ~st.lane83;
st.lane19 = st.lane96 ^ st.lane19;
st.lane135 = st.lane19 ^ st.lane135;
st.lane19 = st.lane135 & st.lane24;
st.lane162 = st.lane162 & ~st.lane121;
st.lane162 = st.lane70 ^ st.lane162;
st.lane157 = st.lane162 ^ st.lane157;
st.lane179 = st.lane157 ^ st.lane179;
// lane46 here holds the value folded into it at the start of the method, not its entry value,
// because that fold came first.
st.lane179 = st.lane179 ^ st.lane46;
st.lane157 = st.lane179 | st.lane44;
st.lane162 = st.lane179 & st.lane44;
st.lane70 = ~st.lane179;
st.lane87 = st.lane121 | st.lane87;
st.lane87 = st.lane57 ^ st.lane87;
st.lane149 = st.lane87 ^ st.lane149;
st.lane87 = ~st.lane149;
st.lane173 = st.lane38 & st.lane173;
st.lane173 = st.lane99 ^ st.lane173;
st.lane173 = st.lane76 & st.lane173;
// lane46 is overwritten only now. The reads above saw the early folded value, and the reads below
// see lane38 & ~lane46 ^ lane28.
st.lane46 = st.lane38 & ~st.lane46;
st.lane46 = st.lane28 ^ st.lane46;
st.lane173 = st.lane46 ^ st.lane173;
st.lane173 = st.lane30 | st.lane173;
st.lane33 = st.lane46 ^ st.lane33;
st.lane173 = st.lane33 ^ st.lane173;
st.lane173 = st.lane54 & ~st.lane173;
st.lane173 = st.lane58 ^ st.lane173;
// lane9 receives the result. lane9 and lane89 then produce another set of combinations, masked by
// lane112, lane115 and lane134.
st.lane9 = st.lane173 ^ st.lane9;
st.lane173 = st.lane9 | st.lane89;
st.lane58 = st.lane115 | st.lane173;
st.lane58 = st.lane9 ^ st.lane58;
st.lane33 = st.lane173 & st.lane112;
st.lane173 = st.lane112 & ~st.lane173;
st.lane173 = st.lane58 ^ st.lane173;
st.lane58 = st.lane89 & ~st.lane9;
st.lane28 = st.lane89 & ~st.lane58;
st.lane133 = st.lane58 ^ st.lane133;
st.lane133 = st.lane133 & ~st.lane112;
st.lane133 = st.lane158 ^ st.lane133;
st.lane118 = st.lane58 ^ st.lane118;
// This is the first write to lane38, so from here on it holds lane9 & ~lane89 and no longer shows
// the entry value.
st.lane38 = st.lane9 & ~st.lane89;
st.lane76 = st.lane112 & ~st.lane38;
st.lane76 = st.lane118 ^ st.lane76;
st.lane35 = st.lane76 ^ st.lane35;
st.lane153 = st.lane38 ^ st.lane153;
st.lane153 = st.lane112 & ~st.lane153;
st.lane153 = st.lane28 ^ st.lane153;
st.lane153 = st.lane134 & ~st.lane153;
st.lane28 = st.lane89 | st.lane38;
st.lane76 = st.lane9 ^ st.lane89;
st.lane118 = st.lane76 & ~st.lane115;
st.lane118 = st.lane76 ^ st.lane118;
st.lane118 = st.lane118 & st.lane112;
st.lane118 = st.lane158 ^ st.lane118;
st.lane118 = st.lane134 & ~st.lane118;
st.lane118 = st.lane173 ^ st.lane118;
st.lane118 = st.lane63 | st.lane118;
st.lane109 = st.lane76 ^ st.lane109;
st.lane173 = st.lane109 & ~st.lane112;
st.lane173 = st.lane109 ^ st.lane173;
st.lane158 = st.lane109 & st.lane112;
st.lane109 = st.lane112 & ~st.lane109;
st.lane109 = st.lane58 ^ st.lane109;
st.lane58 = st.lane115 | st.lane76;
st.lane58 = st.lane38 ^ st.lane58;
st.lane58 = st.lane112 & ~st.lane58;
st.lane38 = st.lane76 ^ st.lane115;
st.lane33 = st.lane38 ^ st.lane33;
st.lane153 = st.lane33 ^ st.lane153;
st.lane118 = st.lane153 ^ st.lane118;
// lane26 is assigned only here. Every mask built from it in the long block below, together with
// lane135, lane34, lane124 and lane42, uses this result.
st.lane26 = st.lane118 ^ st.lane26;
st.lane118 = st.lane135 & ~st.lane26;
st.lane33 = st.lane26 & st.lane95;
st.lane38 = st.lane26 & st.lane18;
st.lane38 = st.lane177 ^ st.lane38;
st.lane99 = st.lane26 & st.lane34;
st.lane99 = st.lane123 ^ st.lane99;
st.lane99 = st.lane99 & st.lane42;
st.lane57 = st.lane26 ^ st.lane135;
st.lane96 = st.lane26 & st.lane124;
st.lane96 = st.lane34 ^ st.lane96;
st.lane183 = st.lane96 & ~st.lane42;
st.lane181 = st.lane26 & ~st.lane34;
st.lane181 = st.lane18 ^ st.lane181;
st.lane181 = st.lane181 & ~st.lane42;
st.lane177 = st.lane26 & ~st.lane177;
st.lane177 = st.lane0 ^ st.lane177;
st.lane177 = st.lane177 & ~st.lane42;
st.lane18 = st.lane26 & ~st.lane8;
st.lane18 = st.lane95 ^ st.lane18;
st.lane141 = st.lane26 & st.lane124;
st.lane183 = st.lane141 ^ st.lane183;
st.lane141 = st.lane26 & ~st.lane165;
st.lane141 = st.lane123 ^ st.lane141;
st.lane144 = st.lane42 | st.lane141;
st.lane166 = st.lane26 & ~st.lane34;
st.lane166 = st.lane124 ^ st.lane166;
// lane114 and lane166 start out equal and diverge once each is XORed with a different lane.
st.lane114 = st.lane42 | st.lane166;
st.lane166 = st.lane42 | st.lane166;
st.lane0 = st.lane26 & st.lane0;
st.lane0 = st.lane42 | st.lane0;
st.lane175 = st.lane26 & st.lane135;
st.lane71 = st.lane135 & ~st.lane175;
st.lane104 = st.lane105 & st.lane175;
st.lane127 = st.lane26 | st.lane135;
st.lane101 = st.lane127 & ~st.lane135;
st.lane139 = st.lane26 & ~st.lane135;
// lane147 and lane154 likewise both start as lane105 & lane139.
st.lane147 = st.lane105 & st.lane139;
st.lane154 = st.lane105 & st.lane139;
st.lane156 = st.lane26 & ~st.lane165;
st.lane156 = st.lane95 ^ st.lane156;
st.lane0 = st.lane156 ^ st.lane0;
st.lane144 = st.lane156 ^ st.lane144;
st.lane156 = st.lane26 & ~st.lane95;
st.lane156 = st.lane95 ^ st.lane156;
st.lane156 = st.lane42 | st.lane156;
st.lane156 = st.lane33 ^ st.lane156;
st.lane33 = st.lane26 & ~st.lane165;
st.lane72 = st.lane42 | st.lane33;
st.lane72 = st.lane141 ^ st.lane72;
st.lane114 = st.lane33 ^ st.lane114;
st.lane33 = st.lane26 & ~st.lane123;
st.lane141 = st.lane33 & ~st.lane42;
st.lane141 = st.lane18 ^ st.lane141;
st.lane17 = st.lane33 ^ st.lane17;
st.lane33 = st.lane26 & ~st.lane124;
st.lane33 = st.lane124 ^ st.lane33;
st.lane33 = st.lane33 & ~st.lane42;
st.lane33 = st.lane96 ^ st.lane33;
st.lane96 = st.lane26 & ~st.lane34;
st.lane96 = st.lane123 ^ st.lane96;
st.lane166 = st.lane96 ^ st.lane166;
st.lane42 = st.lane96 & ~st.lane42;
st.lane42 = st.lane38 ^ st.lane42;
st.lane177 = st.lane96 ^ st.lane177;
st.lane95 = st.lane26 & st.lane95;
st.lane95 = st.lane8 ^ st.lane95;
st.lane146 = st.lane95 ^ st.lane146;
st.lane95 = st.lane9 & ~st.lane115;
st.lane8 = st.lane95 & st.lane112;
st.lane8 = st.lane134 & st.lane8;
st.lane8 = st.lane173 ^ st.lane8;
st.lane8 = st.lane63 | st.lane8;
st.lane173 = st.lane9 & st.lane89;
st.lane36 = st.lane173 ^ st.lane36;
st.lane36 = st.lane36 & st.lane112;
st.lane173 = st.lane9 & ~st.lane115;
st.lane173 = st.lane76 ^ st.lane173;
st.lane58 = st.lane173 ^ st.lane58;
st.lane58 = st.lane134 & ~st.lane58;
st.lane58 = st.lane109 ^ st.lane58;
st.lane58 = st.lane63 & st.lane58;
st.lane58 = st.lane153 ^ st.lane58;
// lane30 is written for the first time. The set that follows is built from it and lane44. With
// lane44 = 1100 and lane30 = 1010: lane58 = 0110, lane153 = 1000, lane109 = 0100, lane173 = 1110
// before its mask with lane179, lane76 = 0010, lane96 = 1000 and lane18 = 1110.
st.lane30 = st.lane58 ^ st.lane30;
st.lane58 = st.lane44 ^ st.lane30;
st.lane153 = st.lane44 & st.lane30;
st.lane109 = st.lane44 & ~st.lane30;
st.lane173 = st.lane30 | st.lane109;
st.lane173 = st.lane173 & ~st.lane179;
st.lane76 = st.lane30 & ~st.lane44;
st.lane96 = st.lane30 & ~st.lane76;
st.lane38 = st.lane96 & ~st.lane179;
st.lane123 = st.lane179 | st.lane96;
st.lane18 = st.lane44 | st.lane30;
st.lane111 = ~st.lane30;
st.lane69 = st.lane115 | st.lane9;
st.lane69 = st.lane28 ^ st.lane69;
st.lane28 = st.lane112 | st.lane69;
st.lane28 = st.lane95 ^ st.lane28;
st.lane28 = st.lane134 & st.lane28;
st.lane28 = st.lane133 ^ st.lane28;
st.lane8 = st.lane28 ^ st.lane8;
// lane40 takes the folded result, and its complement goes to lane8. lane40 itself keeps serving as
// a mask in the lane2 block.
st.lane40 = st.lane8 ^ st.lane40;
st.lane8 = ~st.lane40;
st.lane36 = st.lane69 ^ st.lane36;
st.lane36 = st.lane134 & st.lane36;
st.lane158 = st.lane69 ^ st.lane158;
st.lane36 = st.lane158 ^ st.lane36;
st.lane36 = st.lane36 & ~st.lane63;
st.lane36 = st.lane35 ^ st.lane36;
st.lane12 = st.lane36 ^ st.lane12;
// The combinations of lane12 and lane20, with lane12 = 1100 and lane20 = 1010: lane36 = 0010,
// lane158 = 0110, lane69 = 0100, lane28 = 0100 | 1010 = 1110 and lane95 = 1000. lane133 gets the
// complement of lane12.
st.lane36 = st.lane20 & ~st.lane12;
st.lane35 = st.lane36 & ~st.lane122;
st.lane158 = st.lane12 ^ st.lane20;
st.lane69 = st.lane12 & ~st.lane20;
st.lane28 = st.lane69 | st.lane20;
st.lane133 = ~st.lane12;
st.lane95 = st.lane20 & st.lane12;
st.lane91 = st.lane46 ^ st.lane91;
st.lane94 = st.lane91 ^ st.lane94;
st.lane94 = st.lane54 & st.lane94;
st.lane94 = st.lane73 ^ st.lane94;
// lane61 keeps this value until the lane140 block, so the XOR with lane61 in the lane54 block
// still sees it. The following steps mask many lanes with lane61 or its complement.
st.lane61 = st.lane94 ^ st.lane61;
st.lane94 = st.lane61 & ~st.lane100;
st.lane94 = st.lane136 ^ st.lane94;
st.lane73 = st.lane61 & ~st.lane39;
st.lane73 = st.lane1 ^ st.lane73;
st.lane73 = st.lane73 & ~st.lane15;
st.lane73 = st.lane81 ^ st.lane73;
st.lane91 = st.lane61 & ~st.lane39;
st.lane91 = st.lane39 ^ st.lane91;
st.lane91 = st.lane31 | st.lane91;
st.lane46 = st.lane61 & st.lane136;
st.lane46 = st.lane39 ^ st.lane46;
st.lane98 = st.lane61 & st.lane171;
st.lane98 = st.lane155 ^ st.lane98;
st.lane113 = st.lane98 ^ st.lane113;
st.lane98 = st.lane61 & ~st.lane136;
st.lane98 = st.lane1 ^ st.lane98;
st.lane68 = st.lane61 & st.lane171;
st.lane91 = st.lane68 ^ st.lane91;
st.lane91 = st.lane23 & st.lane91;
st.lane68 = st.lane61 & ~st.lane186;
st.lane68 = st.lane15 | st.lane68;
st.lane68 = st.lane46 ^ st.lane68;
st.lane46 = st.lane61 & ~st.lane100;
st.lane46 = st.lane155 ^ st.lane46;
st.lane13 = st.lane61 & st.lane171;
st.lane13 = st.lane100 ^ st.lane13;
st.lane13 = st.lane31 | st.lane13;
st.lane151 = st.lane61 & ~st.lane151;
st.lane151 = st.lane130 ^ st.lane151;
st.lane159 = st.lane151 ^ st.lane159;
// This block combines lane159, lane86, lane24 and lane44 in many forms. lane86 has not been
// written before this point, so it gives its incoming value until it is overwritten partway
// through.
st.lane151 = st.lane159 & st.lane86;
st.lane151 = st.lane151 & ~st.lane24;
st.lane151 = st.lane86 ^ st.lane151;
st.lane6 = st.lane151 ^ st.lane6;
st.lane130 = st.lane86 & ~st.lane159;
st.lane130 = st.lane130 & ~st.lane24;
st.lane130 = st.lane86 ^ st.lane130;
st.lane137 = st.lane159 & ~st.lane86;
st.lane116 = st.lane137 & ~st.lane24;
st.lane116 = st.lane137 ^ st.lane116;
st.lane128 = st.lane116 ^ st.lane128;
st.lane116 = st.lane24 | st.lane137;
st.lane116 = st.lane86 ^ st.lane116;
st.lane137 = st.lane24 | st.lane137;
st.lane79 = st.lane159 | st.lane86;
st.lane79 = st.lane79 ^ st.lane24;
st.lane79 = st.lane79 & st.lane44;
st.lane106 = st.lane159 & ~st.lane24;
st.lane106 = st.lane86 ^ st.lane106;
st.lane152 = st.lane44 | st.lane106;
st.lane152 = st.lane151 ^ st.lane152;
st.lane151 = st.lane106 & ~st.lane44;
st.lane151 = st.lane86 ^ st.lane151;
st.lane79 = st.lane106 ^ st.lane79;
st.lane106 = ~st.lane159;
st.lane80 = st.lane159 ^ st.lane86;
st.lane185 = st.lane80 ^ st.lane185;
st.lane59 = st.lane44 | st.lane185;
st.lane59 = st.lane137 ^ st.lane59;
st.lane185 = st.lane185 & ~st.lane44;
st.lane137 = st.lane24 | st.lane80;
st.lane137 = st.lane159 ^ st.lane137;
st.lane16 = st.lane44 | st.lane137;
st.lane16 = st.lane86 ^ st.lane16;
st.lane137 = st.lane44 | st.lane137;
st.lane137 = st.lane116 ^ st.lane137;
st.lane116 = st.lane24 | st.lane80;
st.lane116 = st.lane86 ^ st.lane116;
// lane86 is overwritten here. Every earlier read of it saw its entry value, and the lane32 block
// reads this new value.
st.lane86 = st.lane116 & ~st.lane44;
st.lane86 = st.lane116 ^ st.lane86;
st.lane116 = st.lane80 ^ st.lane24;
st.lane3 = st.lane116 ^ st.lane3;
st.lane116 = st.lane80 & ~st.lane24;
st.lane116 = st.lane159 ^ st.lane116;
st.lane185 = st.lane116 ^ st.lane185;
st.lane80 = st.lane80 & st.lane44;
st.lane80 = st.lane66 ^ st.lane80;
st.lane159 = st.lane159 & ~st.lane44;
st.lane159 = st.lane130 ^ st.lane159;
st.lane148 = st.lane61 & ~st.lane148;
st.lane148 = st.lane172 ^ st.lane148;
// lane2 receives the folded value. It serves as the mask for a long run together with lane135,
// lane24, lane149, lane105 and lane10, and it is rebuilt only after that run.
st.lane2 = st.lane148 ^ st.lane2;
st.lane148 = st.lane105 & st.lane2;
st.lane148 = st.lane57 ^ st.lane148;
st.lane172 = st.lane135 & st.lane2;
st.lane101 = st.lane2 | st.lane101;
st.lane101 = st.lane118 ^ st.lane101;
st.lane130 = st.lane2 & ~st.lane24;
st.lane66 = st.lane130 ^ st.lane135;
st.lane116 = st.lane135 & st.lane130;
st.lane116 = st.lane130 ^ st.lane116;
st.lane116 = st.lane116 & st.lane149;
st.lane130 = st.lane127 & ~st.lane2;
st.lane130 = st.lane139 ^ st.lane130;
st.lane75 = st.lane2 | st.lane71;
st.lane75 = st.lane10 & ~st.lane75;
st.lane175 = st.lane175 ^ st.lane2;
st.lane104 = st.lane175 ^ st.lane104;
st.lane104 = st.lane10 & ~st.lane104;
st.lane104 = st.lane148 ^ st.lane104;
st.lane148 = st.lane2 | st.lane127;
st.lane148 = st.lane127 ^ st.lane148;
st.lane147 = st.lane148 ^ st.lane147;
st.lane147 = st.lane10 & st.lane147;
st.lane175 = st.lane2 | st.lane24;
st.lane169 = st.lane135 & ~st.lane175;
st.lane169 = st.lane175 ^ st.lane169;
st.lane169 = st.lane149 | st.lane169;
st.lane116 = st.lane175 ^ st.lane116;
st.lane120 = st.lane135 & st.lane175;
st.lane103 = st.lane149 | st.lane175;
st.lane25 = st.lane135 & st.lane175;
st.lane25 = st.lane24 ^ st.lane25;
st.lane169 = st.lane25 ^ st.lane169;
st.lane169 = st.lane169 & ~st.lane40;
st.lane175 = st.lane175 & ~st.lane24;
st.lane25 = st.lane118 & ~st.lane2;
st.lane25 = st.lane57 ^ st.lane25;
st.lane145 = st.lane105 & ~st.lane25;
st.lane77 = st.lane105 & st.lane25;
st.lane107 = ~st.lane2;
st.lane188 = st.lane2 | st.lane127;
st.lane188 = st.lane71 ^ st.lane188;
st.lane188 = st.lane105 & st.lane188;
st.lane188 = st.lane101 ^ st.lane188;
st.lane101 = st.lane2 | st.lane135;
st.lane101 = st.lane127 ^ st.lane101;
st.lane170 = st.lane105 & ~st.lane101;
// lane189 through lane194 are first written here without reading their own values, so whatever
// they held on entry is discarded. They act as temporaries for the lane2 run.
st.lane62 = st.lane24 & ~st.lane2;
st.lane189 = st.lane135 & st.lane62;
st.lane189 = st.lane189 & ~st.lane149;
st.lane190 = st.lane149 | st.lane62;
st.lane190 = st.lane66 ^ st.lane190;
st.lane66 = st.lane135 & st.lane62;
st.lane62 = st.lane62 & st.lane149;
st.lane191 = st.lane139 & ~st.lane2;
st.lane191 = st.lane10 & ~st.lane191;
st.lane192 = st.lane2 ^ st.lane24;
st.lane193 = st.lane192 & ~st.lane149;
st.lane194 = st.lane135 & ~st.lane192;
st.lane194 = st.lane24 ^ st.lane194;
st.lane62 = st.lane194 ^ st.lane62;
st.lane62 = st.lane40 | st.lane62;
st.lane62 = st.lane116 ^ st.lane62;
st.lane66 = st.lane192 ^ st.lane66;
st.lane193 = st.lane66 ^ st.lane193;
st.lane193 = st.lane193 & ~st.lane40;
st.lane66 = st.lane127 & ~st.lane2;
st.lane66 = st.lane57 ^ st.lane66;
st.lane66 = st.lane105 & st.lane66;
st.lane66 = st.lane25 ^ st.lane66;
st.lane75 = st.lane66 ^ st.lane75;
st.lane75 = st.lane34 | st.lane75;
st.lane57 = st.lane57 & ~st.lane2;
st.lane77 = st.lane57 ^ st.lane77;
st.lane71 = st.lane2 | st.lane71;
st.lane71 = st.lane135 ^ st.lane71;
st.lane66 = st.lane71 | st.lane105;
st.lane66 = st.lane25 ^ st.lane66;
st.lane191 = st.lane66 ^ st.lane191;
st.lane75 = st.lane191 ^ st.lane75;
st.lane45 = st.lane75 ^ st.lane45;
st.lane145 = st.lane71 ^ st.lane145;
st.lane127 = st.lane127 & ~st.lane2;
st.lane127 = st.lane135 ^ st.lane127;
st.lane170 = st.lane127 ^ st.lane170;
st.lane127 = st.lane127 & ~st.lane105;
st.lane127 = st.lane101 ^ st.lane127;
st.lane147 = st.lane127 ^ st.lane147;
st.lane147 = st.lane34 | st.lane147;
st.lane127 = st.lane2 & st.lane24;
st.lane101 = st.lane149 | st.lane127;
st.lane101 = st.lane19 ^ st.lane101;
st.lane101 = st.lane40 | st.lane101;
st.lane120 = st.lane127 ^ st.lane120;
st.lane19 = st.lane135 & st.lane127;
st.lane71 = st.lane40 | st.lane19;
st.lane101 = st.lane19 ^ st.lane101;
st.lane19 = st.lane135 & ~st.lane127;
st.lane19 = st.lane2 ^ st.lane19;
st.lane19 = st.lane19 & ~st.lane149;
st.lane19 = st.lane120 ^ st.lane19;
st.lane120 = st.lane135 & ~st.lane127;
st.lane120 = st.lane149 | st.lane120;
st.lane120 = st.lane192 ^ st.lane120;
st.lane71 = st.lane120 ^ st.lane71;
st.lane172 = st.lane127 ^ st.lane172;
st.lane120 = st.lane135 & ~st.lane127;
st.lane120 = st.lane24 ^ st.lane120;
st.lane189 = st.lane120 ^ st.lane189;
st.lane189 = st.lane189 & ~st.lane40;
st.lane189 = st.lane190 ^ st.lane189;
st.lane127 = st.lane24 & ~st.lane127;
st.lane127 = st.lane135 & ~st.lane127;
st.lane127 = st.lane175 ^ st.lane127;
st.lane127 = st.lane149 & ~st.lane127;
st.lane175 = st.lane135 & st.lane2;
st.lane175 = st.lane2 ^ st.lane175;
st.lane175 = st.lane175 & ~st.lane149;
st.lane175 = st.lane172 ^ st.lane175;
st.lane172 = st.lane135 & ~st.lane2;
st.lane172 = st.lane135 ^ st.lane172;
// This is the first write to lane24 since its fold, so every read above used that folded value.
st.lane24 = st.lane172 & ~st.lane105;
st.lane24 = st.lane148 ^ st.lane24;
st.lane24 = st.lane10 & ~st.lane24;
st.lane24 = st.lane188 ^ st.lane24;
st.lane147 = st.lane24 ^ st.lane147;
// lane39 is still its entry value, because it is reassigned only in the lane61 block that follows.
st.lane147 = st.lane147 ^ st.lane39;
st.lane172 = st.lane105 & st.lane172;
st.lane172 = st.lane130 ^ st.lane172;
st.lane172 = st.lane10 & st.lane172;
st.lane172 = st.lane170 ^ st.lane172;
st.lane172 = st.lane172 & ~st.lane34;
st.lane172 = st.lane104 ^ st.lane172;
st.lane56 = st.lane172 ^ st.lane56;
// lane56 ends as ~(lane172 ^ previous lane56). For example, 0101 ^ 0011 = 0110 becomes 1001 in the
// low four bits.
st.lane56 = ~st.lane56;
st.lane118 = st.lane118 & ~st.lane2;
st.lane118 = st.lane26 ^ st.lane118;
st.lane154 = st.lane118 ^ st.lane154;
st.lane154 = st.lane10 & ~st.lane154;
st.lane154 = st.lane145 ^ st.lane154;
st.lane145 = st.lane135 & st.lane2;
st.lane145 = st.lane192 ^ st.lane145;
st.lane127 = st.lane145 ^ st.lane127;
st.lane169 = st.lane127 ^ st.lane169;
st.lane103 = st.lane145 ^ st.lane103;
st.lane103 = st.lane103 & ~st.lane40;
st.lane103 = st.lane175 ^ st.lane103;
st.lane149 = st.lane145 & ~st.lane149;
st.lane149 = st.lane194 ^ st.lane149;
st.lane149 = st.lane40 | st.lane149;
st.lane149 = st.lane19 ^ st.lane149;
st.lane2 = st.lane139 ^ st.lane2;
st.lane2 = st.lane105 & ~st.lane2;
st.lane2 = st.lane57 ^ st.lane2;
st.lane2 = st.lane10 & st.lane2;
st.lane2 = st.lane77 ^ st.lane2;
st.lane2 = st.lane34 | st.lane2;
st.lane2 = st.lane154 ^ st.lane2;
// lane2 has been rebuilt from lane139, lane105, lane57, lane10, lane77, lane34 and lane154 and is
// folded into lane134. After that, lane2 is reused as scratch.
st.lane134 = st.lane2 ^ st.lane134;
st.lane136 = st.lane61 & ~st.lane136;
st.lane81 = st.lane61 & ~st.lane81;
st.lane81 = st.lane7 ^ st.lane81;
st.lane81 = st.lane31 | st.lane81;
st.lane81 = st.lane98 ^ st.lane81;
st.lane81 = st.lane23 & ~st.lane81;
st.lane98 = st.lane61 & ~st.lane7;
st.lane2 = st.lane98 & ~st.lane15;
st.lane2 = st.lane61 ^ st.lane2;
st.lane13 = st.lane2 ^ st.lane13;
st.lane13 = st.lane23 & ~st.lane13;
st.lane98 = st.lane15 | st.lane98;
st.lane1 = st.lane61 & st.lane1;
st.lane1 = st.lane39 ^ st.lane1;
st.lane1 = st.lane1 & st.lane15;
st.lane39 = st.lane61 & ~st.lane155;
st.lane39 = st.lane7 ^ st.lane39;
st.lane39 = st.lane15 | st.lane39;
st.lane39 = st.lane94 ^ st.lane39;
st.lane39 = st.lane31 | st.lane39;
st.lane39 = st.lane68 ^ st.lane39;
st.lane81 = st.lane39 ^ st.lane81;
st.lane50 = st.lane81 ^ st.lane50;
st.lane81 = ~st.lane50;
st.lane155 = st.lane155 ^ st.lane61;
st.lane98 = st.lane155 ^ st.lane98;
st.lane110 = st.lane61 & ~st.lane110;
st.lane110 = st.lane78 ^ st.lane110;
// lane22 receives the folded value and then masks the lane132-derived scratch values. This
// finishes lane55, lane29, lane112 and lane51.
st.lane22 = st.lane110 ^ st.lane22;
st.lane187 = st.lane22 & ~st.lane187;
st.lane187 = st.lane142 ^ st.lane187;
st.lane90 = st.lane22 & ~st.lane90;
st.lane90 = st.lane92 ^ st.lane90;
st.lane90 = st.lane30 & st.lane90;
st.lane48 = st.lane22 & st.lane48;
st.lane48 = st.lane126 ^ st.lane48;
st.lane90 = st.lane48 ^ st.lane90;
st.lane55 = st.lane90 ^ st.lane55;
st.lane55 = ~st.lane55;
st.lane125 = st.lane22 & st.lane125;
st.lane125 = st.lane119 ^ st.lane125;
st.lane85 = st.lane22 & st.lane85;
st.lane85 = st.lane43 ^ st.lane85;
st.lane85 = st.lane30 & ~st.lane85;
st.lane85 = st.lane187 ^ st.lane85;
st.lane29 = st.lane85 ^ st.lane29;
st.lane163 = st.lane22 & ~st.lane163;
st.lane163 = st.lane180 ^ st.lane163;
st.lane74 = st.lane22 & ~st.lane74;
st.lane74 = st.lane60 ^ st.lane74;
st.lane74 = st.lane74 & st.lane30;
st.lane74 = st.lane163 ^ st.lane74;
st.lane112 = st.lane74 ^ st.lane112;
st.lane138 = st.lane22 & st.lane138;
st.lane138 = st.lane131 ^ st.lane138;
st.lane138 = st.lane30 & ~st.lane138;
st.lane138 = st.lane125 ^ st.lane138;
st.lane51 = st.lane138 ^ st.lane51;
st.lane51 = ~st.lane51;
st.lane102 = st.lane61 & st.lane102;
st.lane102 = st.lane27 ^ st.lane102;
// lane4 receives the folded value and then masks the lane26-derived scratch values, with lane50 as
// a further selector. This finishes lane7, lane161, lane47 and lane21.
st.lane4 = st.lane102 ^ st.lane4;
st.lane156 = st.lane4 & ~st.lane156;
st.lane156 = st.lane72 ^ st.lane156;
st.lane17 = st.lane4 & st.lane17;
st.lane17 = st.lane42 ^ st.lane17;
st.lane17 = st.lane50 | st.lane17;
st.lane114 = st.lane4 & ~st.lane114;
st.lane114 = st.lane146 ^ st.lane114;
st.lane114 = st.lane114 & ~st.lane50;
st.lane144 = st.lane4 & ~st.lane144;
st.lane144 = st.lane177 ^ st.lane144;
st.lane17 = st.lane144 ^ st.lane17;
st.lane7 = st.lane17 ^ st.lane7;
st.lane7 = ~st.lane7;
st.lane99 = st.lane4 & ~st.lane99;
st.lane99 = st.lane33 ^ st.lane99;
st.lane141 = st.lane4 & st.lane141;
st.lane141 = st.lane165 ^ st.lane141;
st.lane141 = st.lane50 | st.lane141;
st.lane141 = st.lane156 ^ st.lane141;
st.lane161 = st.lane141 ^ st.lane161;
st.lane161 = ~st.lane161;
st.lane181 = st.lane4 & ~st.lane181;
st.lane181 = st.lane0 ^ st.lane181;
st.lane114 = st.lane181 ^ st.lane114;
st.lane47 = st.lane114 ^ st.lane47;
st.lane183 = st.lane4 & st.lane183;
st.lane183 = st.lane166 ^ st.lane183;
st.lane183 = st.lane50 | st.lane183;
st.lane183 = st.lane99 ^ st.lane183;
st.lane21 = st.lane183 ^ st.lane21;
st.lane183 = st.lane61 & ~st.lane100;
st.lane183 = st.lane100 ^ st.lane183;
st.lane176 = st.lane183 ^ st.lane176;
st.lane176 = st.lane176 & ~st.lane31;
st.lane176 = st.lane73 ^ st.lane176;
st.lane176 = st.lane23 & ~st.lane176;
st.lane1 = st.lane183 ^ st.lane1;
st.lane1 = st.lane31 | st.lane1;
st.lane1 = st.lane113 ^ st.lane1;
st.lane176 = st.lane1 ^ st.lane176;
// lane54 is finally updated. Its combinations with lane44, lane30, lane76 and lane179 then finish
// lane157, lane9, lane121 and lane129.
st.lane54 = st.lane176 ^ st.lane54;
st.lane176 = st.lane44 ^ st.lane54;
st.lane1 = st.lane54 | st.lane18;
st.lane1 = st.lane58 ^ st.lane1;
st.lane1 = st.lane179 | st.lane1;
st.lane113 = st.lane54 | st.lane30;
st.lane113 = st.lane58 ^ st.lane113;
st.lane38 = st.lane113 ^ st.lane38;
st.lane113 = st.lane76 & ~st.lane54;
st.lane173 = st.lane113 ^ st.lane173;
st.lane173 = st.lane164 | st.lane173;
st.lane73 = st.lane54 | st.lane76;
st.lane73 = st.lane30 ^ st.lane73;
st.lane100 = st.lane58 & ~st.lane54;
st.lane18 = st.lane54 | st.lane18;
st.lane18 = st.lane44 ^ st.lane18;
st.lane99 = st.lane179 | st.lane18;
st.lane157 = st.lane18 ^ st.lane157;
st.lane157 = st.lane164 | st.lane157;
st.lane50 = st.lane153 & ~st.lane54;
st.lane50 = st.lane50 & ~st.lane179;
st.lane50 = st.lane164 | st.lane50;
st.lane166 = st.lane54 | st.lane30;
st.lane166 = st.lane96 ^ st.lane166;
st.lane96 = st.lane76 & ~st.lane54;
st.lane96 = st.lane76 ^ st.lane96;
st.lane96 = st.lane179 | st.lane96;
st.lane114 = st.lane30 & ~st.lane54;
st.lane96 = st.lane114 ^ st.lane96;
st.lane114 = st.lane54 | st.lane30;
st.lane114 = st.lane30 ^ st.lane114;
st.lane114 = st.lane114 & ~st.lane179;
st.lane114 = st.lane100 ^ st.lane114;
st.lane100 = st.lane109 & ~st.lane54;
st.lane100 = st.lane109 ^ st.lane100;
st.lane181 = st.lane179 | st.lane100;
st.lane181 = st.lane176 ^ st.lane181;
st.lane176 = st.lane44 & ~st.lane54;
st.lane176 = st.lane30 ^ st.lane176;
st.lane1 = st.lane176 ^ st.lane1;
st.lane50 = st.lane1 ^ st.lane50;
st.lane176 = st.lane179 & st.lane176;
st.lane176 = st.lane113 ^ st.lane176;
st.lane157 = st.lane176 ^ st.lane157;
st.lane157 = st.lane157 & ~st.lane49;
st.lane44 = st.lane54 | st.lane44;
st.lane44 = st.lane76 ^ st.lane44;
st.lane99 = st.lane44 ^ st.lane99;
st.lane44 = st.lane54 | st.lane76;
st.lane44 = st.lane44 & ~st.lane179;
st.lane44 = st.lane18 ^ st.lane44;
st.lane44 = st.lane164 | st.lane44;
st.lane44 = st.lane114 ^ st.lane44;
st.lane157 = st.lane44 ^ st.lane157;
// lane61 is still the value from its earlier fold here, since it is rewritten only in the lane140
// block.
st.lane157 = st.lane157 ^ st.lane61;
st.lane157 = ~st.lane157;
st.lane44 = ~st.lane54;
st.lane114 = st.lane76 & ~st.lane54;
st.lane114 = st.lane153 ^ st.lane114;
st.lane153 = st.lane179 | st.lane114;
st.lane153 = st.lane100 ^ st.lane153;
st.lane153 = st.lane153 & ~st.lane164;
st.lane153 = st.lane38 ^ st.lane153;
st.lane114 = st.lane114 & ~st.lane179;
st.lane114 = st.lane166 ^ st.lane114;
st.lane114 = st.lane114 & ~st.lane164;
st.lane114 = st.lane181 ^ st.lane114;
st.lane181 = st.lane109 & ~st.lane54;
st.lane181 = st.lane58 ^ st.lane181;
st.lane162 = st.lane181 ^ st.lane162;
st.lane162 = st.lane164 | st.lane162;
st.lane162 = st.lane96 ^ st.lane162;
st.lane162 = st.lane49 | st.lane162;
st.lane162 = st.lane153 ^ st.lane162;
st.lane9 = st.lane162 ^ st.lane9;
st.lane179 = st.lane181 & ~st.lane179;
st.lane179 = st.lane73 ^ st.lane179;
st.lane173 = st.lane179 ^ st.lane173;
st.lane173 = st.lane173 & ~st.lane49;
st.lane173 = st.lane114 ^ st.lane173;
// This is lane121's last write. Its earlier value gated the long middle run, so this step has to
// stay after all of those reads.
st.lane121 = st.lane173 ^ st.lane121;
st.lane76 = st.lane54 | st.lane76;
st.lane76 = st.lane109 ^ st.lane76;
st.lane123 = st.lane76 ^ st.lane123;
st.lane123 = st.lane123 & ~st.lane164;
st.lane123 = st.lane99 ^ st.lane123;
st.lane123 = st.lane49 | st.lane123;
st.lane123 = st.lane50 ^ st.lane123;
st.lane129 = st.lane123 ^ st.lane129;
st.lane129 = ~st.lane129;
st.lane183 = st.lane15 | st.lane183;
st.lane183 = st.lane183 & ~st.lane31;
st.lane183 = st.lane98 ^ st.lane183;
st.lane13 = st.lane183 ^ st.lane13;
// lane32 receives the folded value and gates the updates that finish lane37, lane89, lane83,
// lane137, lane41, lane67, lane84 and lane101.
st.lane32 = st.lane13 ^ st.lane32;
st.lane193 = st.lane32 | st.lane193;
st.lane193 = st.lane149 ^ st.lane193;
st.lane37 = st.lane193 ^ st.lane37;
st.lane137 = st.lane32 & ~st.lane137;
st.lane137 = st.lane6 ^ st.lane137;
st.lane137 = st.lane164 & ~st.lane137;
st.lane152 = st.lane32 & st.lane152;
st.lane152 = st.lane79 ^ st.lane152;
st.lane152 = st.lane152 & ~st.lane164;
st.lane159 = st.lane32 & st.lane159;
st.lane159 = st.lane164 | st.lane159;
st.lane103 = st.lane103 | st.lane32;
st.lane103 = st.lane169 ^ st.lane103;
st.lane89 = st.lane103 ^ st.lane89;
st.lane86 = st.lane32 & ~st.lane86;
st.lane86 = st.lane3 ^ st.lane86;
st.lane152 = st.lane86 ^ st.lane152;
st.lane83 = st.lane152 ^ st.lane83;
st.lane83 = ~st.lane83;
st.lane137 = st.lane86 ^ st.lane137;
// lane31 has not been written yet, so this XOR uses its incoming value before lane31 becomes
// scratch below.
st.lane137 = st.lane137 ^ st.lane31;
st.lane137 = ~st.lane137;
st.lane59 = st.lane32 & st.lane59;
st.lane59 = st.lane185 ^ st.lane59;
st.lane159 = st.lane59 ^ st.lane159;
st.lane41 = st.lane159 ^ st.lane41;
st.lane62 = st.lane62 & ~st.lane32;
st.lane62 = st.lane189 ^ st.lane62;
st.lane67 = st.lane62 ^ st.lane67;
st.lane16 = st.lane32 & ~st.lane16;
st.lane16 = st.lane128 ^ st.lane16;
st.lane164 = st.lane16 & ~st.lane164;
st.lane151 = st.lane32 & ~st.lane151;
st.lane151 = st.lane80 ^ st.lane151;
st.lane164 = st.lane151 ^ st.lane164;
st.lane84 = st.lane164 ^ st.lane84;
st.lane101 = st.lane101 & ~st.lane32;
st.lane101 = st.lane71 ^ st.lane101;
// lane15 is likewise still its incoming value here, because it is reassigned only in the lane140
// block.
st.lane101 = st.lane101 ^ st.lane15;
st.lane101 = ~st.lane101;
st.lane171 = st.lane61 & st.lane171;
st.lane171 = st.lane186 ^ st.lane171;
st.lane186 = st.lane171 & ~st.lane15;
st.lane186 = st.lane136 ^ st.lane186;
st.lane31 = st.lane186 & ~st.lane31;
st.lane171 = st.lane15 | st.lane171;
st.lane171 = st.lane46 ^ st.lane171;
st.lane31 = st.lane171 ^ st.lane31;
st.lane91 = st.lane31 ^ st.lane91;
// lane140 receives the folded value. The remaining steps combine it with lane122, lane108, lane93,
// lane20, lane12 and lane4 to finish lane11 and lane97.
st.lane140 = st.lane91 ^ st.lane140;
st.lane91 = st.lane108 & ~st.lane140;
st.lane95 = st.lane95 & ~st.lane140;
st.lane95 = st.lane20 ^ st.lane95;
st.lane95 = st.lane95 & st.lane122;
st.lane31 = st.lane93 & st.lane140;
st.lane171 = st.lane31 & ~st.lane122;
st.lane171 = st.lane108 & st.lane171;
// lane132 still holds the value from its only assignment, so this mask uses the same lane132 as
// the earlier block.
st.lane171 = st.lane132 & ~st.lane171;
st.lane46 = st.lane28 & ~st.lane140;
st.lane46 = st.lane20 ^ st.lane46;
st.lane15 = st.lane122 | st.lane140;
st.lane186 = st.lane15 & ~st.lane108;
st.lane15 = st.lane15 | st.lane108;
st.lane136 = st.lane20 & ~st.lane140;
st.lane136 = st.lane69 ^ st.lane136;
st.lane136 = st.lane122 & ~st.lane136;
st.lane61 = st.lane12 & ~st.lane140;
st.lane61 = st.lane20 ^ st.lane61;
st.lane61 = st.lane122 | st.lane61;
st.lane61 = st.lane158 ^ st.lane61;
st.lane61 = st.lane4 & ~st.lane61;
st.lane71 = st.lane140 | st.lane20;
st.lane71 = st.lane158 ^ st.lane71;
st.lane164 = st.lane71 & ~st.lane122;
st.lane164 = st.lane46 ^ st.lane164;
st.lane95 = st.lane71 ^ st.lane95;
st.lane61 = st.lane95 ^ st.lane61;
st.lane95 = st.lane93 & ~st.lane140;
st.lane71 = st.lane95 & ~st.lane122;
st.lane71 = st.lane31 ^ st.lane71;
st.lane91 = st.lane71 ^ st.lane91;
st.lane71 = st.lane108 & st.lane95;
st.lane46 = st.lane95 & ~st.lane122;
st.lane184 = st.lane46 ^ st.lane184;
st.lane184 = st.lane132 & st.lane184;
st.lane184 = st.lane186 ^ st.lane184;
st.lane184 = st.lane184 & ~st.lane64;
// lane95 becomes lane93 & ~lane140 ^ lane122 ^ lane108, which is three sources XORed together.
st.lane95 = st.lane95 ^ st.lane122;
st.lane95 = st.lane95 ^ st.lane108;
st.lane186 = st.lane140 | st.lane158;
st.lane186 = st.lane20 ^ st.lane186;
st.lane46 = st.lane140 | st.lane20;
st.lane46 = st.lane36 ^ st.lane46;
st.lane46 = st.lane46 & ~st.lane122;
st.lane151 = st.lane140 | st.lane12;
st.lane151 = st.lane20 ^ st.lane151;
st.lane151 = st.lane122 & ~st.lane151;
st.lane151 = st.lane158 ^ st.lane151;
st.lane151 = st.lane4 & st.lane151;
st.lane80 = st.lane140 & ~st.lane122;
st.lane80 = st.lane31 ^ st.lane80;
st.lane36 = st.lane36 & ~st.lane140;
st.lane36 = st.lane122 | st.lane36;
st.lane36 = st.lane186 ^ st.lane36;
st.lane151 = st.lane36 ^ st.lane151;
st.lane158 = st.lane140 | st.lane158;
st.lane158 = st.lane12 ^ st.lane158;
st.lane46 = st.lane158 ^ st.lane46;
st.lane46 = st.lane4 & st.lane46;
st.lane46 = st.lane164 ^ st.lane46;
// Both final folds share lane46 and lane61. lane11 uses (lane46 & lane124) ^ lane61, and lane97
// uses (lane46 | lane124) ^ lane61.
st.lane164 = st.lane46 & st.lane124;
st.lane164 = st.lane61 ^ st.lane164;
st.lane11 = st.lane164 ^ st.lane11;
st.lane46 = st.lane124 | st.lane46;
st.lane46 = st.lane61 ^ st.lane46;
st.lane97 = st.lane46 ^ st.lane97;
st.lane136 = st.lane158 ^ st.lane136;
st.lane136 = st.lane4 & ~st.lane136;
// lane158 ends as lane122 | lane140, which is the value lane15 held before lane108 was ORed in.
st.lane158 = st.lane122 | st.lane140;
// The last step leaves the complement of lane140 in lane46. Nothing here reads it afterwards.
st.lane46 = ~st.lane140;
}
    }
}
