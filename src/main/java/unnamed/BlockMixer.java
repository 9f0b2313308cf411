/*
 * Updates the words of a shared CipherState in place through one long, branch-free run of AND, OR,
 * XOR and AND-NOT assignments, executed in full on every call to transformBlock. No shift,
 * rotation or arithmetic appears, so bit i of every word written depends only on bit i of the
 * words read. Many fields are combined by XOR with their own previous value, so each call moves
 * the state forward from what it held before, and repeated calls keep changing it. Other fields
 * serve as scratch that is overwritten and read back later in the same call, which makes the order
 * of the statements part of the result.
 */
package unnamed;

/**
 * BlockMixer applies a fixed sequence of bitwise updates to the words of a shared
 * {@link CipherState}.
 */
final class BlockMixer implements BlockTransform {

	/**
	 * Keep a reference to the mutable state that this mixer will be operating upon.
	 * 
	 * @param cipherState the mutable state to update
	 */
	BlockMixer(CipherState cipherState) {
		// Only the reference is stored. transformBlock writes into the fields of this same object, so
		// every other holder of it sees the new words after each call. A null argument is stored
		// as is, and the first call to transformBlock then throws NullPointerException when it
		// dereferences the field.
		state = cipherState;
	}

	/**
	 * Update the state words in place. The byte array arguments are not used.
	 */
	@Override
	public final void transformBlock(byte[] in, byte[] out) {
		// @formatter:off
			state.wBo = state.wD   & ~state.wT;
			// Folds the masked value into wBT by XOR, so wBT depends on its own previous value.
			// Example with 4-bit words: wD = 1100 and wT = 1010 give wBo = 1100 & 0101 = 0100, so
			// a wBT of 0011 becomes 0111. wBo is reused as scratch at once.
			state.wBT = state.wBo  ^ state.wBT;
			state.wBo = state.wAb  | state.wT;
			state.wBo = state.wAZ  ^ state.wBo;
			// wAK = wT ^ wD is read by the next two statements and then kept until it is ORed with
			// wL much later. wD, wT and wAb are only read in this method, never written.
			state.wAK = state.wT   ^ state.wD;
			state.wBL = state.wAK  ^ state.wAb;
			state.wAz = state.wAK  & ~state.wAb;
			// wBJ = wT & wD is the base for wBK, wCd, wBi, wBa, wCi and wBz below, and keeps this
			// value until it is ORed with wL.
			state.wBJ = state.wT   & state.wD;
			state.wBK = state.wBJ  & ~state.wAb;
			// XOR of x with x & ~y leaves x & y, so wBK becomes wBJ & wAb, that is wT & wD & wAb.
			// Example: wBJ = 1100 and wAb = 1010 give 0100 after the first step, and 1100 ^ 0100 =
			// 1000 after this one, equal to 1100 & 1010.
			state.wBK = state.wBJ  ^ state.wBK;
			// wCd and wBi start from the same OR, wAb | wBJ. wCd is mixed with wAZ at once, while
			// wBi keeps the plain OR until it is combined with wL.
			state.wCd = state.wAb  | state.wBJ;
			state.wCd = state.wAZ  ^ state.wCd;
			state.wBi = state.wAb  | state.wBJ;
			// Because wBJ is wT & wD, wD & ~wBJ reduces to wD & ~wT, the same mask that first
			// seeded wBo. Example: wD = 1100 and wT = 1010 give wBJ = 1000 and wBa = 1100 & 0111 =
			// 0100 = 1100 & 0101.
			state.wBa = state.wD   & ~state.wBJ;
			state.wAp = state.wAb  | state.wBa;
			state.wAp = state.wAZ  ^ state.wAp;
			// wCi and wBz both start from wBJ & ~wAb and differ only in the word they are then
			// XORed with: wT for wCi, wD for wBz.
			state.wCi = state.wBJ  & ~state.wAb;
			state.wCi = state.wT   ^ state.wCi;
			state.wBz = state.wBJ  & ~state.wAb;
			state.wBz = state.wD   ^ state.wBz;
			// This group reads wI, wAV, wAW, wY and wA. Its first result is XORed into wh, and wh
			// is read as a mask by many later statements, so this group has to run before them.
			state.wAE = state.wAE  & ~state.wI;
			state.wAE = state.wAV  ^ state.wAE;
			state.wAu = state.wI   | state.wAu;
			state.wAu = state.wAW  ^ state.wAu;
			state.wAu = state.wY   & ~state.wAu;
			state.wAu = state.wAE  ^ state.wAu;
			state.wh  = state.wAu  ^ state.wh;
			// wAu is scratch here. Its earlier value has already been folded into wh, so it can be
			// rebuilt from wA & wI and carried through wBD, wAv and wAH into wz.
			state.wAu = state.wA   & state.wI;
			state.wAu = state.wc   ^ state.wAu;
			state.wBD = state.wAu  ^ state.wBD;
			state.wAv = state.wBD  ^ state.wAv;
			state.wAH = state.wAv  ^ state.wAH;
			state.wz  = state.wAH  ^ state.wz;
			// The updated wz is used from here on. wAH = wr & ~wz, and over the next three
			// statements wBD reduces to wz & ~wr, because wr ^ (wz | wr) clears every bit set in
			// wr. Example: wz = 1100 and wr = 1010 give wz | wr = 1110 and 1010 ^ 1110 = 0100. wAv
			// keeps wz | wr for later.
			state.wAH = state.wr   & ~state.wz;
			state.wAv = state.wz   | state.wr;
			state.wBD = state.wz   | state.wr;
			state.wBD = state.wr   ^ state.wBD;
			// The two AND-NOT steps leave wBD = wH & ~(wz & ~wr) & ~wj. wBD is not read again
			// until after wb is updated much later.
			state.wBD = state.wH   & ~state.wBD;
			state.wBD = state.wBD  & ~state.wj;
			state.wBc = state.wz   | state.wBc;
			state.wBn = state.wBn  & ~state.wI;
			state.wBn = state.wBZ  ^ state.wBn;
			state.wBC = state.wBn  ^ state.wBC;
			state.wAf = state.wBC  ^ state.wAf;
			// wAf, just updated through wBn and wBC, is the pivot of the next group. Together with
			// wP, wH, wd, wz and wX it feeds the values XORed into wBb, wa, wo and wK.
			state.wBC = state.wAf  & state.wP;
			state.wBR = state.wBC  ^ state.wBR;
			state.wBR = state.wBR  | state.wd;
			state.wBR = state.wAf  ^ state.wBR;
			// wBn first holds wH & wBC and then wBC ^ that, which is wBC & ~wH. Example: wBC =
			// 1100 and wH = 1010 give 1000, then 1100 ^ 1000 = 0100 = 1100 & 0101.
			state.wBn = state.wH   & state.wBC;
			state.wBn = state.wBC  ^ state.wBn;
			state.wAY = state.wBn  ^ state.wAY;
			state.wAY = state.wz   | state.wAY;
			state.wBn = state.wP   & ~state.wBC;
			// wBZ and wAu receive the same value, wH & ~wBn, and are then transformed differently:
			// wAu at once with wd, wBZ only after wAo has been recomputed.
			state.wBZ = state.wH   & ~state.wBn;
			state.wAu = state.wH   & ~state.wBn;
			state.wAu = state.wd   & ~state.wAu;
			state.wAE = state.wBn  ^ state.wH;
			state.wAW = state.wP   & ~state.wAf;
			state.wAW = state.wH   & state.wAW;
			state.wAV = state.wd   & ~state.wAW;
			state.wBp = state.wAf  ^ state.wBp;
			state.wAw = state.wBp  | state.wd;
			state.wAw = state.wz   | state.wAw;
			state.wAw = state.wBp  ^ state.wAw;
			state.wAw = state.wX   | state.wAw;
			state.wBp = state.wH   & state.wAf;
			state.wAe = state.wBp  & ~state.wd;
			state.wBu = state.wAf  & ~state.wP;
			state.wBY = state.wBu  ^ state.wBY;
			state.wBu = state.wd   & state.wBY;
			state.wBu = state.wz   | state.wBu;
			// wBI = wAf | wP is read into wAo here and later into wAV and wBu, so it must still
			// hold the union at those reads.
			state.wBI = state.wAf  | state.wP;
			// The old wAo is combined here, before wAo is replaced by wAf ^ wP a few statements
			// later. Moving that replacement above this line would change wAY and everything
			// derived from it.
			state.wAo = state.wBI  ^ state.wAo;
			state.wAu = state.wAo  ^ state.wAu;
			state.wAY = state.wAu  ^ state.wAY;
			state.wAV = state.wBI  ^ state.wAV;
			state.wAV = state.wAV  & ~state.wz;
			state.wAu = state.wd   & ~state.wAf;
			state.wAo = state.wAf  ^ state.wP;
			state.wAD = state.wH   & state.wAo;
			state.wAD = state.wBn  ^ state.wAD;
			state.wAD = state.wd   & ~state.wAD;
			state.wAD = state.wBp  ^ state.wAD;
			state.wAD = state.wAD  & ~state.wz;
			state.wAD = state.wAe  ^ state.wAD;
			state.wAD = state.wX   | state.wAD;
			state.wAD = state.wAY  ^ state.wAD;
			state.wBb = state.wAD  ^ state.wBb;
			state.wBN = state.wAo  ^ state.wBN;
			state.wBN = state.wBN  ^ state.wd;
			state.wBZ = state.wAo  ^ state.wBZ;
			state.wBZ = state.wBZ  & ~state.wd;
			state.wBZ = state.wAE  ^ state.wBZ;
			state.wBc = state.wBZ  ^ state.wBc;
			state.wBZ = state.wd   & state.wAo;
			state.wBZ = state.wAE  ^ state.wBZ;
			state.wAV = state.wBZ  ^ state.wAV;
			state.wBZ = state.wH   & state.wAo;
			state.wBZ = state.wBC  ^ state.wBZ;
			state.wBZ = state.wBZ  | state.wd;
			state.wBZ = state.wBY  ^ state.wBZ;
			state.wBu = state.wBZ  ^ state.wBu;
			// The chain that ends in wa alternates XOR with masks by wX, wz and wd, so each step
			// depends on the one before. wa is next read after wAk is updated.
			state.wBu = state.wBu  & ~state.wX;
			state.wBu = state.wBc  ^ state.wBu;
			state.wa  = state.wBu  ^ state.wa;
			state.wBu = state.wH   & ~state.wAo;
			state.wBu = state.wBI  ^ state.wBu;
			state.wBu = state.wBu  | state.wd;
			state.wBu = state.wAW  ^ state.wBu;
			state.wBu = state.wBu  & ~state.wz;
			state.wBu = state.wBN  ^ state.wBu;
			state.wAw = state.wBu  ^ state.wAw;
			state.wo  = state.wAw  ^ state.wo;
			state.wBO = state.wAo  ^ state.wBO;
			state.wAu = state.wBO  ^ state.wAu;
			state.wAu = state.wz   | state.wAu;
			state.wAu = state.wBR  ^ state.wAu;
			state.wAu = state.wAu  | state.wX;
			state.wAu = state.wAV  ^ state.wAu;
			state.wK  = state.wAu  ^ state.wK;
			// wAu receives wg | wK, using the wK just updated. It is combined again only after the
			// words derived from wS and wg further down.
			state.wAu = state.wg   | state.wK;
			state.wAh = state.wBA  | state.wAh;
			state.wAh = state.ws   ^ state.wAh;
			// wW, updated here from wAh, is the mask for the wAs, wBU, wBB and wAP updates that
			// follow. wBU and wBB are then held until later groups read them.
			state.wW  = state.wAh  ^ state.wW;
			state.wAs = state.wAs  & state.wW;
			state.wAs = state.wBt  ^ state.wAs;
			// The old wBU is complemented and masked by the new wW, so only bits set in wW and
			// clear in the old wBU survive. Example: wW = 1100 and wBU = 1010 give 0100.
			state.wBU = state.wW   & ~state.wBU;
			state.wBU = state.wBs  ^ state.wBU;
			state.wBU = state.wBU  & ~state.wAI;
			state.wBB = state.wW   & ~state.wBB;
			state.wBB = state.wBX  ^ state.wBB;
			state.wAP = state.wW   & ~state.wAP;
			state.wAP = state.wBk  ^ state.wAP;
			state.wAP = state.wAI  | state.wAP;
			state.wAP = state.wAs  ^ state.wAP;
			state.wL  = state.wAP  ^ state.wL;
			// wL was just updated and drives this group. It is ORed, AND-NOTed or XORed into wAP,
			// wBL, wCb, wBi, wCd, wBo, wCc and wBK, and these feed the XOR into wc.
			state.wAP = state.wL   | state.wAZ;
			state.wAP = state.wCb  ^ state.wAP;
			state.wAP = state.wh   & ~state.wAP;
			state.wBL = state.wBL  ^ state.wL;
			state.wCb = state.wL   & ~state.wBQ;
			state.wCb = state.wBK  ^ state.wCb;
			state.wAs = state.wCb  & state.wh;
			state.wAs = state.wCb  ^ state.wAs;
			state.wAs = state.wAj  & ~state.wAs;
			state.wBi = state.wL   | state.wBi;
			state.wBi = state.wAz  ^ state.wBi;
			state.wBi = state.wh   & state.wBi;
			state.wCd = state.wCd  & ~state.wL;
			state.wCd = state.wAL  ^ state.wCd;
			state.wCd = state.wh   & ~state.wCd;
			state.wBo = state.wL   & ~state.wBo;
			state.wBo = state.wBQ  ^ state.wBo;
			state.wCd = state.wBo  ^ state.wCd;
			state.wCc = state.wCc  & ~state.wL;
			state.wCc = state.wAb  ^ state.wCc;
			state.wAP = state.wCc  ^ state.wAP;
			state.wAP = state.wAj  & state.wAP;
			state.wBK = state.wBK  & ~state.wL;
			state.wBK = state.wBJ  ^ state.wBK;
			state.wBK = state.wh   & ~state.wBK;
			state.wBK = state.wBL  ^ state.wBK;
			state.wAP = state.wBK  ^ state.wAP;
			state.wc  = state.wAP  ^ state.wc;
			// wAP, wBK and wCc all receive wBF | wc, and each is later combined with a different
			// word (wCd, wy and wBT). wBL gets wBF & ~wc.
			state.wAP = state.wBF  | state.wc;
			state.wBK = state.wBF  | state.wc;
			state.wBL = state.wBF  & ~state.wc;
			state.wCc = state.wBF  | state.wc;
			state.wBo = state.wc   | state.wBF;
			// wBo is rebuilt as (wc | wBF) ^ wBF, which is wc & ~wBF. Example: wc = 1100 and wBF =
			// 1010 give 1110 ^ 1010 = 0100 = 1100 & 0101.
			state.wBo = state.wBF  ^ state.wBo;
			// wAZ and wAp take wL ORed with their old value, so bits set in wL are forced to 1
			// before the following XOR.
			state.wAZ = state.wL   | state.wAZ;
			state.wAZ = state.wBT  ^ state.wAZ;
			state.wAp = state.wL   | state.wAp;
			state.wAp = state.wBQ  ^ state.wAp;
			state.wBi = state.wAp  ^ state.wBi;
			state.wAp = state.wv   & ~state.wL;
			state.wBQ = state.wBQ  & ~state.wL;
			state.wBQ = state.wCi  ^ state.wBQ;
			// wCi is reused as scratch. It first holds wL | wf, so that wBT and wAL can both take
			// wv & (wL | wf), and is then cut to wL & ~wf. Example: wL = 1100 and wf = 1010 give
			// 1110, then 1110 & 0101 = 0100.
			state.wCi = state.wL   | state.wf;
			state.wBT = state.wv   & state.wCi;
			state.wAL = state.wv   & state.wCi;
			state.wCi = state.wCi  & ~state.wf;
			state.wBT = state.wCi  ^ state.wBT;
			state.wBT = state.wD   & ~state.wBT;
			state.wCi = state.wv   & ~state.wL;
			state.wCb = state.wv   & state.wL;
			state.wBk = state.wf   & ~state.wL;
			state.wAL = state.wBk  ^ state.wAL;
			state.wAX = state.wAL  ^ state.wAX;
			state.wAX = state.wAG  & state.wAX;
			state.wBk = state.wv   & state.wBk;
			state.wBk = state.wf   ^ state.wBk;
			state.wAL = state.wL   & state.wf;
			state.wCb = state.wAL  ^ state.wCb;
			state.wCb = state.wD   & ~state.wCb;
			state.wCb = state.wBk  ^ state.wCb;
			state.wBX = state.wv   & state.wAL;
			state.wBX = state.wD   & ~state.wBX;
			state.wBX = state.wBq  ^ state.wBX;
			state.wAX = state.wBX  ^ state.wAX;
			// wBX and wAX split the same word by wBr: wBX takes the OR and wAX the AND. Both read
			// wAX as it stands before the second statement overwrites it, so the OR has to come
			// first.
			state.wBX = state.wAX  | state.wBr;
			state.wAX = state.wBr  & state.wAX;
			state.wBq = state.wv   & ~state.wAL;
			state.wBq = state.wD   & ~state.wBq;
			state.wBs = state.wv   & ~state.wAL;
			state.wBs = state.wL   ^ state.wBs;
			state.wAS = state.wBs  ^ state.wAS;
			state.wAS = state.wAG  & ~state.wAS;
			state.wCi = state.wAL  ^ state.wCi;
			state.wBs = state.wD   & state.wCi;
			state.wBs = state.wBk  ^ state.wBs;
			state.wBs = state.wAG  & ~state.wBs;
			state.wCi = state.wD   & state.wCi;
			state.wAL = state.wf   & ~state.wAL;
			state.wAp = state.wAL  ^ state.wAp;
			state.wCi = state.wAp  ^ state.wCi;
			state.wCi = state.wAG  & ~state.wCi;
			state.wCi = state.wCb  ^ state.wCi;
			state.wAL = state.wv   & ~state.wAL;
			state.wAL = state.wL   ^ state.wAL;
			state.wBT = state.wAL  ^ state.wBT;
			state.wAS = state.wBT  ^ state.wAS;
			state.wBT = state.wAS  | state.wBr;
			state.wBT = state.wCi  ^ state.wBT;
			state.wBT = state.wBT  ^ state.wW;
			state.wCc = state.wBT  & ~state.wCc;
			state.wAS = state.wBr  & state.wAS;
			state.wAS = state.wCi  ^ state.wAS;
			// wI takes the XOR of the finished wAS, and the new wI is read at once to mask wBo.
			// The later group built from wAg reads this updated wI as well.
			state.wI  = state.wAS  ^ state.wI;
			state.wAS = state.wBo  & ~state.wI;
			state.wBq = state.wAL  ^ state.wBq;
			state.wBs = state.wBq  ^ state.wBs;
			state.wAX = state.wBs  ^ state.wAX;
			state.wAa = state.wAX  ^ state.wAa;
			state.wBX = state.wBs  ^ state.wBX;
			state.wAk = state.wBX  ^ state.wAk;
			// wa ^ (wAk & ~wa) equals wa | wAk, because the two XORed terms share no set bits. wBs
			// then takes wAk & wa.
			state.wBX = state.wAk  & ~state.wa;
			state.wBX = state.wa   ^ state.wBX;
			state.wBs = state.wAk  & state.wa;
			// wAK, formed at the start as wT ^ wD, is only now combined with wL, wBz and wh. The
			// result reaches ww through wAs.
			state.wAK = state.wL   | state.wAK;
			state.wAK = state.wBz  ^ state.wAK;
			state.wAK = state.wh   & ~state.wAK;
			state.wAK = state.wBQ  ^ state.wAK;
			state.wAs = state.wAK  ^ state.wAs;
			state.ww  = state.wAs  ^ state.ww;
			state.wAU = state.wL   | state.wAU;
			state.wAU = state.wAz  ^ state.wAU;
			state.wAU = state.wh   & ~state.wAU;
			state.wAU = state.wBa  ^ state.wAU;
			state.wAU = state.wAj  & ~state.wAU;
			state.wAU = state.wBi  ^ state.wAU;
			state.we  = state.wAU  ^ state.we;
			// With we just updated, these lines derive masks between we and wu: wAU = we & wu, wBi
			// = wu & ~wAU = wu & ~we, wBa = we & ~wu, wBQ = we ^ wu. Example: we = 1100 and wu =
			// 1010 give wAU = 1000, wBi = 0010, wBa = 0100 and wBQ = 0110.
			state.wAU = state.we   & state.wu;
			state.wBi = state.wu   & ~state.wAU;
			state.wBa = state.we   & ~state.wu;
			state.wAz = state.wBa  & ~state.wK;
			state.wAs = state.wu   & ~state.we;
			state.wAK = state.wK   & state.wAs;
			state.wBQ = state.we   ^ state.wu;
			state.wBz = state.wu   | state.we;
			// (wu | we) & ~wu equals we & ~wu, so wAX ends up equal to wBa. With the values above,
			// 1110 & 0101 = 0100.
			state.wAX = state.wBz  & ~state.wu;
			// wBJ still holds wT & wD from the opening statements and is ORed with wL only here.
			state.wBJ = state.wL   | state.wBJ;
			state.wBJ = state.wBj  ^ state.wBJ;
			state.wBJ = state.wBJ  & state.wh;
			state.wBJ = state.wAZ  ^ state.wBJ;
			state.wBJ = state.wBJ  & state.wAj;
			state.wBJ = state.wCd  ^ state.wBJ;
			state.wq  = state.wBJ  ^ state.wq;
			// wBd becomes wW & ~wBd, then XOR wn, then OR wAI. It is held until wBl is XORed into
			// it and the result is folded into wt.
			state.wBd = state.wW   & ~state.wBd;
			state.wBd = state.wn   ^ state.wBd;
			state.wBd = state.wAI  | state.wBd;
			state.wBh = state.wW   & state.wBh;
			state.wBh = state.wBg  ^ state.wBh;
			state.wBU = state.wBh  ^ state.wBU;
			// wp is updated here. Together with wN, wF, wAj and wx it drives the next group, whose
			// XORs land in wAt, wBG, wAB, wCe and wG.
			state.wp  = state.wBU  ^ state.wp;
			state.wBU = state.wp   ^ state.wN;
			state.wBh = state.wBU  & state.wF;
			state.wBh = state.wBV  ^ state.wBh;
			state.wAt = state.wBh  ^ state.wAt;
			state.wBh = state.wp   & ~state.wAj;
			// wAj | (wp & ~wAj) is wAj | wp, so wBV holds that union before it is masked by ~wN.
			// Example: wp = 1100 and wAj = 1010 give wBh = 0100 and wBV = 1110.
			state.wBV = state.wAj  | state.wBh;
			state.wBV = state.wBV  & ~state.wN;
			state.wBg = state.wBh  & ~state.wN;
			// XOR of wBh with wBh & ~wN leaves wBh & wN. Continuing the example with wN = 0110,
			// wBh = 0100 stays 0100, because its set bit is also set in wN.
			state.wBg = state.wBh  ^ state.wBg;
			state.wBg = state.wBg  & state.wF;
			state.wn  = state.wBh  ^ state.wN;
			state.wn  = state.wF   & state.wn;
			state.wBh = state.wN   | state.wBh;
			state.wBJ = state.wp   ^ state.wAj;
			state.wBG = state.wBJ  ^ state.wBG;
			state.wCd = state.wp   & ~state.wN;
			state.wAq = state.wCd  ^ state.wAq;
			state.wAq = state.wAq  & ~state.wx;
			state.wCd = state.wp   & ~state.wN;
			state.wCd = state.wBJ  ^ state.wCd;
			state.wCd = state.wCd  & state.wF;
			state.wCd = state.wBV  ^ state.wCd;
			state.wCd = state.wx   | state.wCd;
			state.wBV = state.wp   | state.wAj;
			state.wAZ = state.wF   & ~state.wBV;
			state.wAZ = state.wBU  ^ state.wAZ;
			state.wAB = state.wAZ  ^ state.wAB;
			state.wBV = state.wN   | state.wBV;
			state.wBV = state.wp   ^ state.wBV;
			state.wAZ = state.wAj  & ~state.wp;
			state.wBU = state.wAj  & ~state.wAZ;
			state.wBU = state.wN   | state.wBU;
			state.wBU = state.wAZ  ^ state.wBU;
			state.wBU = state.wF   & state.wBU;
			state.wBU = state.wBJ  ^ state.wBU;
			state.wCe = state.wBU  ^ state.wCe;
			state.wAy = state.wAZ  ^ state.wAy;
			state.wAy = state.wAy  & ~state.wx;
			state.wAy = state.wBg  ^ state.wAy;
			state.wAy = state.wh   & ~state.wAy;
			state.wAy = state.wAB  ^ state.wAy;
			state.wG  = state.wAy  ^ state.wG;
			state.wAy = state.wG   & ~state.wq;
			// wAy = wG & ~wq, so wG & ~wAy is wG & wq, and wBU below takes the same value.
			// Example: wG = 1100 and wq = 1010 give wAy = 0100 and wAB = 1100 & 1011 = 1000.
			state.wAB = state.wG   & ~state.wAy;
			state.wBg = state.wa   | state.wG;
			state.wBU = state.wG   & state.wq;
			state.wBJ = state.wBU  & state.wa;
			// wBj and wAL both come to wq | wG, wAL through (wq & ~wG) | wG. wBq keeps wq & ~wG
			// and wCi takes wq ^ wG. All four are read again after wy is updated.
			state.wBj = state.wq   | state.wG;
			state.wBq = state.wq   & ~state.wG;
			state.wAL = state.wBq  | state.wG;
			state.wCi = state.wq   ^ state.wG;
			state.wCb = state.wa   | state.wCi;
			// wAZ still holds wAj & ~wp. It is ORed with wN here and carried through wn and wBM
			// into wY.
			state.wAZ = state.wN   | state.wAZ;
			state.wn  = state.wAZ  ^ state.wn;
			state.wBM = state.wn   ^ state.wBM;
			state.wBM = state.wh   & state.wBM;
			state.wBM = state.wCe  ^ state.wBM;
			state.wY  = state.wBM  ^ state.wY;
			state.wBM = state.wp   & state.wAj;
			state.wBh = state.wBM  ^ state.wBh;
			state.wBh = state.wF   | state.wBh;
			state.wBh = state.wBy  ^ state.wBh;
			state.wAQ = state.wBh  ^ state.wAQ;
			state.wAQ = state.wAQ  & state.wh;
			state.wAQ = state.wAt  ^ state.wAQ;
			state.wC  = state.wAQ  ^ state.wC;
			// With wC just updated, wC, wg and wK are combined into several masks. wCe and wBy
			// both end up as wg & ~wC & ~wK, each computed from the same intermediate wBy.
			state.wAQ = state.wC   | state.wg;
			state.wAQ = state.wK   & ~state.wAQ;
			state.wAt = state.wC   | state.wK;
			state.wBh = state.wC   | state.wg;
			state.wBy = state.wg   & ~state.wC;
			state.wCe = state.wBy  & ~state.wK;
			state.wBy = state.wBy  & ~state.wK;
			state.wn  = state.wg   & ~state.wC;
			// wBM still holds wp & wAj from just before and is masked by ~wN here.
			state.wBM = state.wBM  & ~state.wN;
			state.wAZ = state.wBM  & state.wF;
			state.wAZ = state.wBG  ^ state.wAZ;
			state.wAq = state.wAZ  ^ state.wAq;
			state.wAq = state.wh   & ~state.wAq;
			state.wBM = state.wF   & ~state.wBM;
			state.wBM = state.wBV  ^ state.wBM;
			state.wCd = state.wBM  ^ state.wCd;
			state.wAq = state.wCd  ^ state.wAq;
			// wAc absorbs this group's result, and wAq is then reused to hold wAc & ~wa.
			state.wAc = state.wAq  ^ state.wAc;
			state.wAq = state.wAc  & ~state.wa;
			state.wBl = state.wW   & ~state.wBl;
			state.wBl = state.wAR  ^ state.wBl;
			state.wBd = state.wBl  ^ state.wBd;
			// wt is updated from wBd and is read throughout the group that follows, together with
			// wl, wAf, wB, wJ, wAN, wBm and wBE. That group's results are XORed into wQ, wM and
			// wy.
			state.wt  = state.wBd  ^ state.wt;
			state.wBd = state.wd   & ~state.wt;
			state.wBd = state.wBE  ^ state.wBd;
			state.wBd = state.wBd  & ~state.wl;
			state.wCg = state.wt   | state.wCg;
			state.wCg = state.wAN  ^ state.wCg;
			state.wCg = state.wCg  ^ state.wl;
			state.wBl = state.wAO  & ~state.wt;
			state.wBl = state.wBm  ^ state.wBl;
			state.wAR = state.wt   | state.wAN;
			state.wAR = state.wd   ^ state.wAR;
			state.wBe = state.wAR  ^ state.wBe;
			state.wAR = state.wJ   & ~state.wt;
			state.wAR = state.wAO  ^ state.wAR;
			state.wAR = state.wAR  & state.wl;
			state.wCd = state.wt   | state.wJ;
			state.wCd = state.wAN  ^ state.wCd;
			state.wCd = state.wl   | state.wCd;
			state.wBM = state.wt   | state.wJ;
			state.wBV = state.wBm  ^ state.wt;
			state.wBV = state.wl   & ~state.wBV;
			state.wBV = state.wBM  ^ state.wBV;
			state.wBV = state.wAf  | state.wBV;
			state.wBM = state.wd   & ~state.wt;
			state.wBM = state.wl   | state.wBM;
			state.wAZ = state.wBE  & ~state.wt;
			state.wAZ = state.wBE  ^ state.wAZ;
			state.wBw = state.wAZ  ^ state.wBw;
			state.wBw = state.wAf  | state.wBw;
			state.wBd = state.wAZ  ^ state.wBd;
			state.wBd = state.wAf  | state.wBd;
			state.wAR = state.wAZ  ^ state.wAR;
			state.wAR = state.wAR  & ~state.wAf;
			state.wAR = state.wt   ^ state.wAR;
			state.wAR = state.wB   & ~state.wAR;
			state.wCf = state.wAZ  ^ state.wCf;
			state.wAZ = state.wl   | state.wt;
			state.wBV = state.wAZ  ^ state.wBV;
			state.wBV = state.wB   & ~state.wBV;
			state.wAZ = state.wBm  & ~state.wt;
			state.wAZ = state.wJ   ^ state.wAZ;
			state.wAZ = state.wAZ  & state.wl;
			state.wAZ = state.wJ   ^ state.wAZ;
			state.wAZ = state.wAf  | state.wAZ;
			state.wBG = state.wt   | state.wAN;
			// wBE is masked by ~wt only here, after wBd and wAZ have already read the old wBE. It
			// is then combined with wAO and folded into wAx.
			state.wBE = state.wBE  & ~state.wt;
			state.wBE = state.wAO  ^ state.wBE;
			state.wAx = state.wBE  ^ state.wAx;
			state.wAx = state.wAx  & ~state.wAf;
			state.wAx = state.wCg  ^ state.wAx;
			state.wCg = state.wBv  & ~state.wt;
			state.wCg = state.wd   ^ state.wCg;
			state.wCg = state.wCg  & state.wl;
			state.wCg = state.wBG  ^ state.wCg;
			state.wBw = state.wCg  ^ state.wBw;
			// The old wBm was read by wBl, wBV and wAZ earlier in this group and is replaced only
			// here. wAN is then rebuilt from the new wBm and wl.
			state.wBm = state.wBm  & ~state.wt;
			state.wBm = state.wAN  ^ state.wBm;
			state.wAN = state.wl   & ~state.wBm;
			state.wAN = state.wBl  ^ state.wAN;
			state.wAZ = state.wAN  ^ state.wAZ;
			state.wBV = state.wAZ  ^ state.wBV;
			state.wQ  = state.wBV  ^ state.wQ;
			state.wBM = state.wBm  ^ state.wBM;
			state.wBd = state.wBM  ^ state.wBd;
			state.wAR = state.wBd  ^ state.wAR;
			state.wM  = state.wAR  ^ state.wM;
			// wCh = (wt | old wCh) ^ wBv. It is read now through wCd into wy, and again later
			// through wAJ into wS.
			state.wCh = state.wt   | state.wCh;
			state.wCh = state.wBv  ^ state.wCh;
			state.wCd = state.wCh  ^ state.wCd;
			state.wCd = state.wCd  & ~state.wAf;
			state.wCd = state.wCf  ^ state.wCd;
			state.wCd = state.wB   & ~state.wCd;
			state.wCd = state.wBw  ^ state.wCd;
			// wy is updated and, with wc, wBF, wBT, wG and wa, feeds the long group that follows.
			// Words from that group are later combined with wi and wO.
			state.wy  = state.wCd  ^ state.wy;
			state.wCd = state.wc   | state.wy;
			state.wAP = state.wCd  ^ state.wAP;
			state.wCc = state.wAP  ^ state.wCc;
			state.wCc = state.wG   & ~state.wCc;
			state.wCd = state.wBF  | state.wCd;
			state.wCd = state.wBT  | state.wCd;
			state.wAL = state.wy   & state.wAL;
			state.wAL = state.wG   ^ state.wAL;
			state.wBw = state.wBF  | state.wy;
			state.wCf = state.wy   & state.wBq;
			// wBv = wc ^ wy is split by wBF: wBd = wc ^ (wBv & ~wBF), wBM = wBv ^ wBF and wBm =
			// wBv & ~wBF. Example: wc = 1100, wy = 1010 and wBF = 0011 give wBv = 0110, wBd =
			// 1000, wBM = 0101 and wBm = 0100.
			state.wBv = state.wc   ^ state.wy;
			state.wAR = state.wBT  | state.wBv;
			state.wBd = state.wBv  & ~state.wBF;
			state.wBd = state.wc   ^ state.wBd;
			state.wBM = state.wBv  ^ state.wBF;
			state.wBm = state.wBv  & ~state.wBF;
			state.wBV = state.wy   & state.wG;
			state.wBV = state.wa   | state.wBV;
			state.wBV = state.wAL  ^ state.wBV;
			state.wAL = state.wc   & ~state.wy;
			state.wAZ = state.wAL  & ~state.wBF;
			state.wAZ = state.wAZ  & ~state.wBT;
			state.wCd = state.wAL  ^ state.wCd;
			state.wCd = state.wG   & ~state.wCd;
			state.wAN = state.wAL  | state.wy;
			state.wBl = state.wAN  ^ state.wBF;
			state.wAZ = state.wBl  ^ state.wAZ;
			state.wAL = state.wAL  & ~state.wBT;
			state.wAL = state.wAP  ^ state.wAL;
			state.wAL = state.wG   & state.wAL;
			state.wAL = state.wAZ  ^ state.wAL;
			state.wAZ = state.wy   & state.wc;
			state.wAP = state.wAZ  & ~state.wBT;
			state.wAP = state.wBd  ^ state.wAP;
			state.wAP = state.wG   & ~state.wAP;
			state.wBl = state.wAZ  & ~state.wBF;
			state.wBl = state.wAZ  ^ state.wBl;
			state.wAR = state.wBl  ^ state.wAR;
			state.wAR = state.wG   & ~state.wAR;
			state.wBl = state.wBl  & ~state.wBT;
			state.wBl = state.wBw  ^ state.wBl;
			state.wAP = state.wBl  ^ state.wAP;
			state.wAZ = state.wBT  | state.wAZ;
			state.wAZ = state.wBM  ^ state.wAZ;
			state.wCd = state.wAZ  ^ state.wCd;
			state.wAZ = state.wCi  ^ state.wy;
			state.wBM = state.wy   & ~state.wBq;
			state.wBM = state.wBU  ^ state.wBM;
			state.wBl = state.wy   & state.wBU;
			state.wCb = state.wBl  ^ state.wCb;
			state.wBl = state.wy   & ~state.wBF;
			state.wBK = state.wy   ^ state.wBK;
			state.wBw = state.wBT  & ~state.wBK;
			state.wBw = state.wBd  ^ state.wBw;
			state.wAR = state.wBw  ^ state.wAR;
			state.wBw = state.wy   & ~state.wCi;
			state.wBw = state.wCi  ^ state.wBw;
			state.wBj = state.wy   & ~state.wBj;
			state.wBj = state.wBq  ^ state.wBj;
			// wBd = wy & ~wc, and wCg = wy & ~wBd, which is wy & wc. Example: wy = 1010 and wc =
			// 1100 give wBd = 0010 and wCg = 1010 & 1101 = 1000.
			state.wBd = state.wy   & ~state.wc;
			state.wCg = state.wy   & ~state.wBd;
			state.wBG = state.wBF  | state.wCg;
			state.wBG = state.wBv  ^ state.wBG;
			state.wBG = state.wBG  & ~state.wBT;
			state.wBG = state.wBK  ^ state.wBG;
			state.wCc = state.wBG  ^ state.wCc;
			state.wBm = state.wCg  ^ state.wBm;
			state.wBl = state.wCg  ^ state.wBl;
			state.wCg = state.wBd  & ~state.wBF;
			state.wCg = state.wBd  ^ state.wCg;
			state.wBG = state.wG   & ~state.wCg;
			state.wBK = state.wBF  | state.wBd;
			state.wBK = state.wBd  ^ state.wBK;
			state.wBK = state.wBT  & ~state.wBK;
			state.wBK = state.wBv  ^ state.wBK;
			state.wBG = state.wBK  ^ state.wBG;
			state.wBK = state.wBT  | state.wBd;
			state.wBK = state.wBl  ^ state.wBK;
			state.wBK = state.wG   & state.wBK;
			state.wBK = state.wCg  ^ state.wBK;
			state.wBd = state.wBF  | state.wBd;
			state.wBd = state.wAN  ^ state.wBd;
			state.wBd = state.wBT  | state.wBd;
			state.wBd = state.wBm  ^ state.wBd;
			state.wBd = state.wBd  ^ state.wG;
			// These statements combine wy, wG, wAy, wAB, wa, wBq, wBU and wq into words such as
			// wAN, wBj, wCf and wBq, which are later combined with wi.
			state.wBm = state.wy   & ~state.wAy;
			state.wBm = state.wAB  ^ state.wBm;
			state.wAN = state.wa   | state.wBm;
			state.wAN = state.wBj  ^ state.wAN;
			state.wBm = state.wa   | state.wBm;
			state.wBm = state.wAy  ^ state.wBm;
			state.wBj = state.wy   & ~state.wG;
			state.wBj = state.wBq  ^ state.wBj;
			state.wBj = state.wa   | state.wBj;
			state.wBj = state.wBM  ^ state.wBj;
			state.wAB = state.wy   & ~state.wAB;
			state.wAB = state.wCi  ^ state.wAB;
			state.wAB = state.wa   | state.wAB;
			state.wAB = state.wCf  ^ state.wAB;
			// The term wy & ~wG is rebuilt separately for wBj, wCf and wBq, because each copy is
			// then transformed in place in its own word.
			state.wCf = state.wy   & ~state.wG;
			state.wCf = state.wG   ^ state.wCf;
			state.wCi = state.wCf  & ~state.wa;
			state.wCi = state.wy   ^ state.wCi;
			state.wCf = state.wa   | state.wCf;
			state.wAy = state.wy   & state.wAy;
			state.wAy = state.wG   ^ state.wAy;
			state.wCf = state.wAy  ^ state.wCf;
			state.wBM = state.wa   | state.wAy;
			state.wBM = state.wAZ  ^ state.wBM;
			state.wBq = state.wy   & ~state.wG;
			state.wBq = state.wa   | state.wBq;
			state.wBq = state.wBw  ^ state.wBq;
			state.wBU = state.wy   & state.wBU;
			state.wBU = state.wq   ^ state.wBU;
			state.wBU = state.wa   & state.wBU;
			state.wBU = state.wAZ  ^ state.wBU;
			state.wAJ = state.wCh  ^ state.wAJ;
			state.wAJ = state.wAf  | state.wAJ;
			state.wAJ = state.wBe  ^ state.wAJ;
			state.wAJ = state.wAJ  & state.wB;
			state.wAJ = state.wAx  ^ state.wAJ;
			// wS is updated and split against wg: wAJ = wS & ~wg, wAx = wg & ~wS, wAZ = wS ^ wg
			// and wCg = wS & wg. Example: wS = 1100 and wg = 1010 give wAJ = 0100, wAx = 0010, wAZ
			// = 0110 and wCg = 1000.
			state.wS  = state.wAJ  ^ state.wS;
			state.wAJ = state.wS   & ~state.wg;
			state.wAx = state.wg   & ~state.wS;
			state.wBe = state.wAx  & ~state.wC;
			state.wBe = state.wAx  ^ state.wBe;
			state.wBe = state.wBe  & ~state.wK;
			state.wAx = state.wAx  & ~state.wC;
			state.wAx = state.wAJ  ^ state.wAx;
			state.wCh = state.wAx  & ~state.wK;
			state.wAx = state.wAx  & ~state.wK;
			state.wAZ = state.wS   ^ state.wg;
			state.wBw = state.wAZ  & ~state.wC;
			state.wCg = state.wS   & state.wg;
			// wg & ~(wS & wg) is wg & ~wS, so wBl starts equal to the first value of wAx. In the
			// example it is 1010 & 0111 = 0010.
			state.wBl = state.wg   & ~state.wCg;
			state.wAt = state.wBl  ^ state.wAt;
			state.wBv = state.wC   | state.wBl;
			state.wBv = state.wAJ  ^ state.wBv;
			state.wBv = state.wBv  ^ state.wK;
			state.wBh = state.wBl  ^ state.wBh;
			state.wBE = state.wBh  & ~state.wK;
			state.wAx = state.wBh  ^ state.wAx;
			state.wn  = state.wCg  ^ state.wn;
			state.wCe = state.wn   ^ state.wCe;
			state.wAO = state.wCg  & ~state.wC;
			state.wAO = state.wAO  & ~state.wK;
			state.wAO = state.wBl  ^ state.wAO;
			state.wBl = state.wC   | state.wCg;
			state.wAp = state.wg   | state.wS;
			state.wBk = state.wAp  & ~state.wC;
			state.wBt = state.wC   | state.wAp;
			// (wC | wAp) ^ wAp keeps only the bits of wC that lie outside wAp, where wAp = wg |
			// wS. Example: wC = 0011 and wAp = 0110 give 0111 ^ 0110 = 0001.
			state.wBt = state.wAp  ^ state.wBt;
			state.wBt = state.wBt  ^ state.wK;
			state.wAh = state.wC   | state.wAp;
			state.wAh = state.wAJ  ^ state.wAh;
			state.wAu = state.wAh  ^ state.wAu;
			state.wAh = state.wAp  & ~state.wC;
			state.wAh = state.wCg  ^ state.wAh;
			state.wAh = state.wAh  & ~state.wK;
			state.wAJ = state.wAp  & ~state.wg;
			state.wCh = state.wAJ  ^ state.wCh;
			state.wBw = state.wAJ  ^ state.wBw;
			state.wBy = state.wBw  ^ state.wBy;
			state.wBw = state.wK   & ~state.wBw;
			state.wBw = state.wBh  ^ state.wBw;
			state.wBh = state.wC   | state.wAJ;
			state.wBh = state.wCg  ^ state.wBh;
			state.wBE = state.wBh  ^ state.wBE;
			state.wBk = state.wAJ  ^ state.wBk;
			state.wBk = state.wK   | state.wBk;
			state.wBk = state.wn   ^ state.wBk;
			state.wAp = state.wC   | state.wAp;
			state.wAp = state.wAZ  ^ state.wAp;
			state.wAh = state.wAp  ^ state.wAh;
			// wW is rewritten from wAA and wAr and ORed into wAI, whose XOR updates wb. wb then
			// drives the next group together with wr, wz, wH, wj and wAl.
			state.wW  = state.wAA  & state.wW;
			state.wW  = state.wAr  ^ state.wW;
			state.wAI = state.wW   | state.wAI;
			state.wAI = state.wBB  ^ state.wAI;
			state.wb  = state.wAI  ^ state.wb;
			state.wAI = state.wr   & state.wb;
			// wAI = wr & wb, so wr & ~wAI reduces to wr & ~wb. Example: wr = 1010 and wb = 1100
			// give wAI = 1000 and wBB = 1010 & 0111 = 0010.
			state.wBB = state.wr   & ~state.wAI;
			state.wBB = state.wz   | state.wBB;
			state.wBB = state.wH   & state.wBB;
			state.wAv = state.wAI  ^ state.wAv;
			state.wAv = state.wH   & ~state.wAv;
			state.wBD = state.wAv  ^ state.wBD;
			state.wBD = state.wAl  | state.wBD;
			state.wAv = state.wAI  & ~state.wz;
			// wAv ^ (wAv & ~wz) leaves wAI & wz. The next two statements split it by wH. wAI must
			// be written while wAv still holds this combined value, before wAv is overwritten with
			// wH & ~wAv.
			state.wAv = state.wAI  ^ state.wAv;
			state.wAI = state.wH   & state.wAv;
			state.wAv = state.wH   & ~state.wAv;
			// wW is scratch again and now holds wb ^ wr. wAr and wAA both take wz | wW, and wAA is
			// reduced to wz & ~wW. Example: wz = 1100 and wW = 1010 give 1110, and 1010 ^ 1110 =
			// 0100.
			state.wW  = state.wb   ^ state.wr;
			state.wAr = state.wz   | state.wW;
			state.wAA = state.wz   | state.wW;
			state.wAA = state.wW   ^ state.wAA;
			state.wAA = state.wH   & ~state.wAA;
			state.wAp = state.wW   & ~state.wz;
			// wW ^ (wW & ~wz) is wW & wz. With wW = 1010 and wz = 1100 the two steps give 0010 and
			// then 1000.
			state.wAp = state.wW   ^ state.wAp;
			state.wAI = state.wAp  ^ state.wAI;
			state.wBB = state.wAp  ^ state.wBB;
			state.wAH = state.wW   ^ state.wAH;
			state.wAA = state.wAH  ^ state.wAA;
			state.wAA = state.wj   | state.wAA;
			state.wAA = state.wBB  ^ state.wAA;
			state.wAA = state.wAl  | state.wAA;
			state.wBB = state.wH   & state.wAH;
			state.wAH = state.wAH  & ~state.wH;
			state.wW  = state.wz   | state.wW;
			state.wW  = state.wb   ^ state.wW;
			state.wAp = state.wb   & ~state.wr;
			state.wAp = state.wAp  ^ state.wz;
			state.wAH = state.wAp  ^ state.wAH;
			state.wAZ = state.wz   | state.wb;
			state.wAZ = state.wH   & ~state.wAZ;
			state.wAZ = state.wW   ^ state.wAZ;
			state.wAZ = state.wAZ  & ~state.wj;
			// wW is rebuilt as wb | wr, read by wn, and then cut to wb & ~wr. Example: wb = 1100
			// and wr = 1010 give 1110, then 1110 & 0101 = 0100.
			state.wW  = state.wb   | state.wr;
			state.wn  = state.wH   & state.wW;
			state.wn  = state.wAp  ^ state.wn;
			state.wAZ = state.wn   ^ state.wAZ;
			state.wW  = state.wW   & ~state.wr;
			state.wBB = state.wW   ^ state.wBB;
			state.wBB = state.wj   | state.wBB;
			state.wBB = state.wAI  ^ state.wBB;
			state.wBB = state.wAl  & state.wBB;
			state.wAn = state.wb   | state.wAn;
			state.wAn = state.wAT  ^ state.wAn;
			// wAi is updated and masks the following group, which combines it with ww, wM, wAa and
			// the words built from wS, wg and wC. The results are XORed into wd, wx and wf.
			state.wAi = state.wAn  ^ state.wAi;
			state.wAn = state.wM   | state.wAi;
			state.wBy = state.wAi  & ~state.wBy;
			state.wBy = state.wAx  ^ state.wBy;
			state.wAt = state.wAi  & state.wAt;
			state.wAt = state.wBe  ^ state.wAt;
			state.wAt = state.wAt  | state.wAa;
			state.wBe = state.wAi  & ~state.ww;
			state.wAx = state.ww   | state.wBe;
			state.wAQ = state.wAi  & ~state.wAQ;
			state.wAQ = state.wBE  ^ state.wAQ;
			state.wBl = state.wAi  & ~state.wBl;
			state.wBl = state.wCh  ^ state.wBl;
			state.wBl = state.wAa  | state.wBl;
			state.wCh = state.ww   | state.wAi;
			state.wAO = state.wAi  & state.wAO;
			state.wAO = state.wBv  ^ state.wAO;
			state.wAt = state.wAO  ^ state.wAt;
			state.wd  = state.wAt  ^ state.wd;
			state.wAh = state.wAi  & ~state.wAh;
			state.wAh = state.wBw  ^ state.wAh;
			state.wBl = state.wAh  ^ state.wBl;
			// wBl takes a final XOR with wr instead of being folded into a state word here. The
			// result is read later with wAL and with wBE.
			state.wBl = state.wBl  ^ state.wr;
			state.wAh = state.wAi  & state.ww;
			state.wBw = state.ww   & ~state.wAi;
			state.wAt = state.wM   & ~state.wBw;
			state.wAO = state.ww   & ~state.wBw;
			state.wAu = state.wAi  & state.wAu;
			state.wAu = state.wBt  ^ state.wAu;
			state.wAu = state.wAa  | state.wAu;
			state.wAu = state.wAQ  ^ state.wAu;
			state.wx  = state.wAu  ^ state.wx;
			state.wCe = state.wAi  & state.wCe;
			state.wCe = state.wBk  ^ state.wCe;
			state.wCe = state.wCe  & ~state.wAa;
			state.wCe = state.wBy  ^ state.wCe;
			state.wf  = state.wCe  ^ state.wf;
			state.wCe = state.wAi  ^ state.ww;
			// wBx and wBH are each ORed with the wb set earlier in this call and then folded into
			// wk and wi respectively.
			state.wBx = state.wb   | state.wBx;
			state.wBx = state.wAC  ^ state.wBx;
			state.wk  = state.wBx  ^ state.wk;
			state.wBx = state.wb   & ~state.wz;
			state.wBx = state.wr   ^ state.wBx;
			state.wAv = state.wBx  ^ state.wAv;
			state.wBx = state.wz   | state.wb;
			state.wBx = state.wb   ^ state.wBx;
			state.wAC = state.wH   & ~state.wBx;
			state.wAC = state.wAr  ^ state.wAC;
			state.wAC = state.wj   | state.wAC;
			state.wBH = state.wb   | state.wBH;
			state.wBH = state.wBW  ^ state.wBH;
			// wi is updated, and the next block ANDs it into words prepared after wy was updated,
			// then masks the results with wAk. The XORs land in wP, wB, wF and wAG.
			state.wi  = state.wBH  ^ state.wi;
			state.wBV = state.wi   & state.wBV;
			state.wBV = state.wBm  ^ state.wBV;
			state.wBV = state.wAk  & state.wBV;
			state.wCb = state.wi   & state.wCb;
			state.wCb = state.wAB  ^ state.wCb;
			state.wCb = state.wCb  | state.wAk;
			state.wAy = state.wi   & state.wAy;
			state.wAy = state.wBJ  ^ state.wAy;
			state.wAy = state.wAk  | state.wAy;
			state.wBq = state.wi   & state.wBq;
			state.wBq = state.wAN  ^ state.wBq;
			state.wBq = state.wBq  & ~state.wAk;
			state.wCf = state.wi   & state.wCf;
			state.wCf = state.wBj  ^ state.wCf;
			state.wAy = state.wCf  ^ state.wAy;
			state.wP  = state.wAy  ^ state.wP;
			state.wCi = state.wi   & ~state.wCi;
			state.wCi = state.wBM  ^ state.wCi;
			state.wCb = state.wCi  ^ state.wCb;
			state.wB  = state.wCb  ^ state.wB;
			state.wCb = state.wf   & ~state.wB;
			// wCb is first wf & ~wB and then wf ^ that, which is wf & wB. Example: wf = 1100 and
			// wB = 1010 give 0100 and then 1000.
			state.wCb = state.wf   ^ state.wCb;
			state.wBM = state.wB   | state.wf;
			state.wAy = state.wf   ^ state.wB;
			state.wCf = state.wf   & ~state.wB;
			state.wBV = state.wCi  ^ state.wBV;
			state.wF  = state.wBV  ^ state.wF;
			state.wBg = state.wi   & state.wBg;
			state.wBg = state.wBU  ^ state.wBg;
			state.wBq = state.wBg  ^ state.wBq;
			state.wAG = state.wBq  ^ state.wAG;
			state.wBq = state.wf   | state.wAG;
			state.wBg = state.wf   & ~state.wAG;
			state.wAm = state.wAm  & ~state.wb;
			state.wAm = state.wBP  ^ state.wAm;
			// wAg is updated and combined with wI, wQ and wY into wAm, wBP, wBU, wBV, wCi, wBj,
			// wAN, wBJ and wAB, which the statements after wA is updated read.
			state.wAg = state.wAm  ^ state.wAg;
			state.wAm = state.wQ   & state.wAg;
			state.wBP = state.wI   ^ state.wAg;
			state.wBU = state.wQ   & state.wBP;
			state.wBV = state.wI   & ~state.wAg;
			// wAg | (wI & ~wAg) is wAg | wI, so wCi equals wBj on the next line.
			state.wCi = state.wAg  | state.wBV;
			state.wBj = state.wI   | state.wAg;
			state.wAN = state.wAg  & ~state.wI;
			// wAN = wAg & ~wI, so wAg & ~wAN reduces to wAg & wI. Example: wAg = 1100 and wI =
			// 1010 give wAN = 0100 and wBJ = 1100 & 1011 = 1000.
			state.wBJ = state.wAg  & ~state.wAN;
			state.wAB = state.wY   & ~state.wAN;
			// wBm = wb & ~wz feeds the chain through wBH and wBD into wO. Later it is ANDed with
			// wH on the way to wA.
			state.wBm = state.wb   & ~state.wz;
			state.wBH = state.wBm  & ~state.wH;
			state.wBH = state.wj   | state.wBH;
			state.wBH = state.wAH  ^ state.wBH;
			state.wBD = state.wBH  ^ state.wBD;
			// wO is updated and ANDed, directly or complemented, into wBK, wAL, wAR and wAP. These
			// finish the updates of wp, wL and wt.
			state.wO  = state.wBD  ^ state.wO;
			state.wBK = state.wO   & ~state.wBK;
			state.wBK = state.wBG  ^ state.wBK;
			state.wp  = state.wBK  ^ state.wp;
			state.wBK = state.wp   & ~state.wx;
			state.wBG = state.wF   | state.wp;
			state.wBD = state.wp   & state.wx;
			state.wAL = state.wO   & ~state.wAL;
			state.wAL = state.wCc  ^ state.wAL;
			state.wAL = state.wAL  ^ state.wb;
			state.wCc = state.wAL  & state.wBl;
			state.wAR = state.wO   & ~state.wAR;
			state.wAR = state.wBd  ^ state.wAR;
			state.wL  = state.wAR  ^ state.wL;
			state.wAR = state.wL   & ~state.wf;
			state.wBd = state.wf   | state.wL;
			state.wAP = state.wO   & state.wAP;
			state.wAP = state.wCd  ^ state.wAP;
			state.wt  = state.wAP  ^ state.wt;
			state.wAP = state.wt   & ~state.wB;
			state.wCd = state.wB   | state.wt;
			state.wBm = state.wH   & state.wBm;
			state.wBm = state.wBx  ^ state.wBm;
			state.wBm = state.wj   | state.wBm;
			state.wBm = state.wAv  ^ state.wBm;
			state.wBB = state.wBm  ^ state.wBB;
			// wA is updated. The group after it splits wA against wI, wAg, wAN, wBJ, wBF and wc
			// and combines the results with wQ, wY, wBb, wk and we. Its XORs land in wh, wv, wAf
			// and wV.
			state.wA  = state.wBB  ^ state.wA;
			state.wBB = state.wA   & ~state.wBj;
			state.wBB = state.wQ   & state.wBB;
			state.wAv = state.wA   & ~state.wAg;
			state.wAv = state.wQ   | state.wAv;
			state.wBj = state.wBj  ^ state.wA;
			state.wBB = state.wBj  ^ state.wBB;
			state.wBx = state.wA   & state.wI;
			state.wBx = state.wAg  ^ state.wBx;
			state.wBx = state.wQ   & state.wBx;
			state.wBH = state.wA   & ~state.wAN;
			state.wBH = state.wBV  ^ state.wBH;
			state.wAH = state.wQ   & state.wBH;
			state.wAH = state.wBJ  ^ state.wAH;
			state.wBW = state.wA   & state.wCi;
			state.wBW = state.wI   ^ state.wBW;
			state.wAm = state.wBW  ^ state.wAm;
			state.wAm = state.wY   & state.wAm;
			// wBW ends as (wc | wBF | wA) ^ wA, which is (wc | wBF) & ~wA. Example: wBF = 1000, wA
			// = 1010 and wc = 0100 give 1110 ^ 1010 = 0100. wAr keeps the plain OR.
			state.wBW = state.wBF  | state.wA;
			state.wAr = state.wc   | state.wBW;
			state.wBW = state.wc   | state.wBW;
			state.wBW = state.wA   ^ state.wBW;
			state.wBy = state.wA   & ~state.wI;
			state.wBy = state.wBP  ^ state.wBy;
			state.wBk = state.wQ   & state.wBy;
			state.wBy = state.wBy  & ~state.wQ;
			state.wAu = state.wA   & ~state.wBJ;
			state.wAu = state.wAg  ^ state.wAu;
			// wAQ = wA & wBF is shared by the wBt, wBv and wBE terms that follow.
			state.wAQ = state.wA   & state.wBF;
			state.wBt = state.wAQ  & ~state.wI;
			state.wBt = state.wBo  ^ state.wBt;
			state.wBt = state.wBt  & ~state.wBb;
			state.wBv = state.wAQ  & ~state.wc;
			state.wBE = state.wAQ  ^ state.wc;
			state.wBE = state.wBE  | state.wI;
			state.wBE = state.wAQ  ^ state.wBE;
			state.wBE = state.wBb  | state.wBE;
			state.wAT = state.wA   & ~state.wAN;
			state.wAT = state.wAN  ^ state.wAT;
			state.wAT = state.wAT  & ~state.wQ;
			state.wAT = state.wBH  ^ state.wAT;
			state.wAB = state.wAT  ^ state.wAB;
			// wAT = wBF ^ wA is read here and again at the end of the method, where wAp is rebuilt
			// from it.
			state.wAT = state.wBF  ^ state.wA;
			state.wAr = state.wAT  ^ state.wAr;
			state.wBH = state.wI   & state.wAr;
			state.wBH = state.wBb  | state.wBH;
			state.wAr = state.wI   & ~state.wAr;
			state.wAI = state.wc   | state.wAT;
			state.wW  = state.wAI  | state.wI;
			state.wW  = state.wBW  ^ state.wW;
			state.wBE = state.wW   ^ state.wBE;
			state.wBE = state.wk   & state.wBE;
			state.wAI = state.wAI  & ~state.wI;
			state.wW  = state.wA   & ~state.wBF;
			state.wAS = state.wW   ^ state.wAS;
			state.wAS = state.wAS  & ~state.wBb;
			state.wBW = state.wW   ^ state.wc;
			state.wW  = state.wA   & ~state.wW;
			state.wW  = state.wc   | state.wW;
			state.wW  = state.wAQ  ^ state.wW;
			state.wW  = state.wI   & ~state.wW;
			state.wW  = state.wAT  ^ state.wW;
			state.wn  = state.wA   & state.wAN;
			state.wn  = state.wAN  ^ state.wn;
			state.wn  = state.wQ   & ~state.wn;
			state.wn  = state.wBj  ^ state.wn;
			state.wAm = state.wn   ^ state.wAm;
			state.wn  = state.wA   & ~state.wI;
			state.wn  = state.wAg  ^ state.wn;
			state.wBy = state.wn   ^ state.wBy;
			state.wBy = state.wY   & ~state.wBy;
			state.wBj = state.wQ   & ~state.wn;
			state.wBj = state.wAu  ^ state.wBj;
			state.wBj = state.wY   & state.wBj;
			state.wAu = state.wA   & ~state.wBP;
			state.wAu = state.wBP  ^ state.wAu;
			state.wBU = state.wAu  ^ state.wBU;
			state.wBU = state.wY   & ~state.wBU;
			state.wBU = state.wAH  ^ state.wBU;
			state.wBU = state.we   | state.wBU;
			state.wAu = state.wQ   & ~state.wAu;
			state.wAH = state.wA   & ~state.wBV;
			state.wAH = state.wBP  ^ state.wAH;
			state.wAH = state.wQ   | state.wAH;
			state.wAH = state.wn   ^ state.wAH;
			state.wBj = state.wAH  ^ state.wBj;
			state.wBU = state.wBj  ^ state.wBU;
			// wh is updated a second time in this call and is ANDed into wBG at once. Reads of wh
			// before this point used the value set near the start.
			state.wh  = state.wBU  ^ state.wh;
			state.wBG = state.wh   & state.wBG;
			state.wBU = state.wA   & ~state.wI;
			state.wBU = state.wBJ  ^ state.wBU;
			state.wBJ = state.wQ   & ~state.wBU;
			state.wBJ = state.wBU  ^ state.wBJ;
			state.wBU = state.wA   & state.wAg;
			state.wBU = state.wBP  ^ state.wBU;
			state.wBP = state.wQ   & state.wBU;
			state.wBP = state.wI   ^ state.wBP;
			state.wBP = state.wY   & state.wBP;
			state.wBP = state.wBx  ^ state.wBP;
			state.wBP = state.we   | state.wBP;
			state.wAv = state.wBU  ^ state.wAv;
			state.wBy = state.wAv  ^ state.wBy;
			state.wBP = state.wBy  ^ state.wBP;
			// wv is updated and drives the next statements with wL, wf and wAG. wBP = wL & ~wv,
			// and wBy = wL & ~wBP, which is wL & wv. Example: wL = 1100 and wv = 1010 give wBP =
			// 0100 and wBy = 1000.
			state.wv  = state.wBP  ^ state.wv;
			state.wBP = state.wL   & ~state.wv;
			state.wBy = state.wL   & ~state.wBP;
			state.wBd = state.wBP  ^ state.wBd;
			state.wBd = state.wBd  & ~state.wAG;
			state.wBd = state.wv   ^ state.wBd;
			state.wAv = state.wf   | state.wBP;
			state.wAv = state.wL   ^ state.wAv;
			state.wAv = state.wAG  | state.wAv;
			state.wBU = state.wf   | state.wBP;
			state.wBx = state.wBP  & ~state.wf;
			state.wBj = state.wv   & ~state.wL;
			state.wAH = state.wf   | state.wBj;
			state.wn  = state.wf   | state.wBj;
			state.wn  = state.wBy  ^ state.wn;
			state.wBy = state.wL   | state.wBj;
			state.wAH = state.wBy  ^ state.wAH;
			state.wAH = state.wAG  | state.wAH;
			state.wBy = state.wBy  & ~state.wf;
			state.wBy = state.wv   ^ state.wBy;
			state.wAH = state.wBy  ^ state.wAH;
			state.wBj = state.wBj  & ~state.wf;
			state.wBj = state.wBP  ^ state.wBj;
			state.wBg = state.wBj  ^ state.wBg;
			state.wBj = state.wL   | state.wv;
			state.wAR = state.wBj  ^ state.wAR;
			state.wBj = state.wAG  & ~state.wAR;
			state.wBj = state.wv   ^ state.wBj;
			state.wAv = state.wAR  ^ state.wAv;
			// wAR is rebuilt as wv ^ wf and used twice with wAG: once ORed into wBP, and once ORed
			// in place and XORed with wn.
			state.wAR = state.wv   ^ state.wf;
			state.wBP = state.wAR  | state.wAG;
			state.wBP = state.wBx  ^ state.wBP;
			state.wAR = state.wAR  | state.wAG;
			state.wAR = state.wn   ^ state.wAR;
			state.wn  = state.wv   ^ state.wL;
			state.wBU = state.wn   ^ state.wBU;
			state.wBq = state.wBU  ^ state.wBq;
			state.wBU = state.wA   & state.wCi;
			state.wAu = state.wBU  ^ state.wAu;
			state.wAu = state.wY   & state.wAu;
			state.wAu = state.wBB  ^ state.wAu;
			state.wAu = state.wAu  & ~state.we;
			state.wAu = state.wAB  ^ state.wAu;
			state.wAf = state.wAu  ^ state.wAf;
			// With wAf updated, wAu and wAB take wAf & ~wP; wBB, wBU and wBy take wAf & wP; and
			// wBx becomes wd & (wP ^ wAf). Example: wAf = 1100, wP = 1010 and wd = 0110 give 0100,
			// 1000 and 0110.
			state.wAu = state.wAf  & ~state.wP;
			state.wAB = state.wAf  & ~state.wP;
			state.wBB = state.wAf  & state.wP;
			state.wBU = state.wAf  & state.wP;
			state.wn  = state.wAf  & state.wd;
			state.wBx = state.wP   ^ state.wAf;
			state.wBx = state.wd   & state.wBx;
			state.wBy = state.wAf  & state.wP;
			// wCi still holds wAg | wI and is ANDed with wA here, then XORed with wBV.
			state.wCi = state.wA   & state.wCi;
			state.wCi = state.wBV  ^ state.wCi;
			state.wBk = state.wCi  ^ state.wBk;
			state.wBk = state.wY   & ~state.wBk;
			state.wBk = state.wBJ  ^ state.wBk;
			state.wBk = state.wBk  & ~state.we;
			state.wBk = state.wAm  ^ state.wBk;
			state.wV  = state.wBk  ^ state.wV;
			state.wBk = state.wBF  & ~state.wA;
			// wBk = wBF & ~wA, so wBk | wA is wBF | wA. Example: wBF = 1100 and wA = 1010 give wBk
			// = 0100 and wAm = 1110.
			state.wAm = state.wBk  | state.wA;
			state.wBJ = state.wAm  & ~state.wc;
			state.wBJ = state.wBF  ^ state.wBJ;
			state.wAI = state.wBJ  ^ state.wAI;
			state.wBH = state.wAI  ^ state.wBH;
			state.wBE = state.wBH  ^ state.wBE;
			// wBE takes a final XOR with wz and is split against wBl. wBH and wCi both get the OR,
			// and wAI and wBV both get wBE & ~wBl.
			state.wBE = state.wBE  ^ state.wz;
			state.wBH = state.wBl  | state.wBE;
			state.wAI = state.wBE  & ~state.wBl;
			state.wCi = state.wBl  | state.wBE;
			state.wBV = state.wBE  & ~state.wBl;
			state.wAr = state.wBJ  ^ state.wAr;
			state.wAm = state.wAm  & ~state.wc;
			state.wAm = state.wAm  & ~state.wI;
			state.wAm = state.wBv  ^ state.wAm;
			state.wAm = state.wk   & ~state.wAm;
			state.wBL = state.wBk  ^ state.wBL;
			state.wBL = state.wBL  | state.wI;
			state.wBL = state.wc   ^ state.wBL;
			state.wBL = state.wBb  | state.wBL;
			state.wBv = state.wc   | state.wBk;
			state.wBv = state.wBF  ^ state.wBv;
			state.wAN = state.wI   & state.wBv;
			state.wAN = state.wBW  ^ state.wAN;
			state.wAN = state.wAN  & ~state.wBb;
			state.wAN = state.wW   ^ state.wAN;
			state.wBv = state.wBv  & ~state.wI;
			state.wBv = state.wAT  ^ state.wBv;
			state.wBL = state.wBv  ^ state.wBL;
			// wBk ^ (wBk & ~wc) is wBk & wc. Example: wBk = 0100 and wc = 1100 give 0000 after the
			// first step, and 0100 after the second.
			state.wBv = state.wBk  & ~state.wc;
			state.wBv = state.wBk  ^ state.wBv;
			state.wBv = state.wI   & state.wBv;
			state.wBv = state.wBo  ^ state.wBv;
			state.wBt = state.wBv  ^ state.wBt;
			state.wBt = state.wk   & ~state.wBt;
			state.wBt = state.wAN  ^ state.wBt;
			// wN is updated from wBt, and the statements after it derive masks from wN and wF: wBt
			// and wBv take wN & ~wF, wAN takes wF ^ wN, and wBo and wW take wN & wF. Example: wN =
			// 1100 and wF = 1010 give 0100, 0110 and 1000.
			state.wN  = state.wBt  ^ state.wN;
			state.wBt = state.wN   & ~state.wF;
			state.wAN = state.wF   ^ state.wN;
			state.wBv = state.wN   & ~state.wF;
			state.wBo = state.wN   & state.wF;
			state.wW  = state.wN   & state.wF;
			// wAp ends as wAT ^ (wc | wBk), where wAT = wBF ^ wA and wBk = wBF & ~wA from earlier
			// in this call. Like every field written here, it keeps this value in the shared state
			// after the call returns.
			state.wAp = state.wc   | state.wBk;
			state.wAp = state.wAT  ^ state.wAp;
		// @formatter:on
	}

	/** Mutable state words updated by {@link #transformBlock(byte[], byte[])} */
	private CipherState state;
}
