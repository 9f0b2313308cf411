package unnamed;

/**
 * The shared 64-bit words that the bitsliced steps ({@link BlockTransform}) read and rewrite in
 * place. Each bit position is an independent lane. Every step names its words in its own scheme, so
 * the groups below are disjoint.
 */
class CipherState {
    // Words of BitsliceRound
    long lane0, lane1, lane2, lane3, lane4, lane6, lane7, lane8, lane9, lane10, lane11, lane12,
            lane13, lane14, lane15, lane16, lane17, lane18, lane19, lane20, lane21, lane22, lane23,
            lane24, lane25, lane26, lane27, lane28, lane29, lane30, lane31, lane32, lane33, lane34,
            lane35, lane36, lane37, lane38, lane39, lane40, lane41, lane42, lane43, lane44, lane45,
            lane46, lane47, lane48, lane49, lane50, lane51, lane52, lane54, lane55, lane56, lane57,
            lane58, lane59, lane60, lane61, lane62, lane63, lane64, lane65, lane66, lane67, lane68,
            lane69, lane70, lane71, lane72, lane73, lane74, lane75, lane76, lane77, lane78, lane79,
            lane80, lane81, lane83, lane84, lane85, lane86, lane87, lane88, lane89, lane90, lane91,
            lane92, lane93, lane94, lane95, lane96, lane97, lane98, lane99, lane100, lane101,
            lane102, lane103, lane104, lane105, lane106, lane107, lane108, lane109, lane110,
            lane111, lane112, lane113, lane114, lane115, lane116, lane118, lane119, lane120,
            lane121, lane122, lane123, lane124, lane125, lane126, lane127, lane128, lane129,
            lane130, lane131, lane132, lane133, lane134, lane135, lane136, lane137, lane138,
            lane139, lane140, lane141, lane142, lane143, lane144, lane145, lane146, lane147,
            lane148, lane149, lane150, lane151, lane152, lane153, lane154, lane155, lane156,
            lane157, lane158, lane159, lane161, lane162, lane163, lane164, lane165, lane166,
            lane168, lane169, lane170, lane171, lane172, lane173, lane175, lane176, lane177,
            lane179, lane180, lane181, lane182, lane183, lane184, lane185, lane186, lane187,
            lane188, lane189, lane190, lane191, lane192, lane193, lane194;

    // Words of RoundFunction
    long t0, t1, t2, t3, t4, t5, t6, t8, t9, t10, t11, t12, t13, t14, t16, t17, t18, t20, t21, t22,
            t23, t24, t25, t26, t27, t28, t29, t30, t31, t32, t33, t34, t35, t36, t37, t38, t39,
            t40, t41, t42, t43, t44, t45, t46, t47, t49, t50, t51, t52, t53, t54, t55, t56, t58,
            t59, t60, t61, t62, t63, t64, t65, t66, t67, t68, t69, t70, t71, t72, t73, t74, t75,
            t76, t77, t78, t79, t80, t81, t82, t83, t84, t85, t86, t87, t88, t89, t90, t91, t92,
            t93, t94, t95, t96, t97, t98, t99, t100, t101, t102, t103, t104, t105, t106, t107, t108,
            t109, t110, t111, t112, t113, t114, t115, t116, t117, t118, t119, t120, t121, t122,
            t123, t124, t125, t126, t127, t128, t129, t130, t131, t132, t133, t134, t135, t136,
            t137, t138, t139, t140, t141, t142, t143, t144, t145, t146, t147, t148, t149, t150,
            t151, t152, t153, t154, t155, t156, t157, t158, t159, t160, t161, t162, t163, t164;

    // Words of BlockMixer
    long wA, wAA, wAB, wAC, wAD, wAE, wAG, wAH, wAI, wAJ, wAK, wAL, wAN, wAO, wAP, wAQ, wAR, wAS,
            wAT, wAU, wAV, wAW, wAX, wAY, wAZ, wAa, wAb, wAc, wAe, wAf, wAg, wAh, wAi, wAj, wAk,
            wAl, wAm, wAn, wAo, wAp, wAq, wAr, wAs, wAt, wAu, wAv, wAw, wAx, wAy, wAz, wB, wBA, wBB,
            wBC, wBD, wBE, wBF, wBG, wBH, wBI, wBJ, wBK, wBL, wBM, wBN, wBO, wBP, wBQ, wBR, wBT,
            wBU, wBV, wBW, wBX, wBY, wBZ, wBa, wBb, wBc, wBd, wBe, wBg, wBh, wBi, wBj, wBk, wBl,
            wBm, wBn, wBo, wBp, wBq, wBr, wBs, wBt, wBu, wBv, wBw, wBx, wBy, wBz, wC, wCb, wCc, wCd,
            wCe, wCf, wCg, wCh, wCi, wD, wF, wG, wH, wI, wJ, wK, wL, wM, wN, wO, wP, wQ, wS, wT, wV,
            wW, wX, wY, wa, wb, wc, wd, we, wf, wg, wh, wi, wj, wk, wl, wn, wo, wp, wq, wr, ws, wt,
            wu, wv, ww, wx, wy, wz;

    // Words of StateMixer
    long word0, word1, word2, word3, word4, word5, word6, word7, word8, word9, word10, word11,
            word12, word13, word14, word15, word16, word17, word18, word19, word20, word22, word23,
            word25, word26, word27, word28, word29, word30, word31, word32, word33, word34, word35,
            word36, word37, word38, word39, word40, word41, word43, word45, word46, word47, word48,
            word49, word50, word51, word52, word53, word54, word55, word56, word57, word58, word59,
            word60, word61, word62, word63, word64, word65, word66, word67, word68, word69, word70,
            word71, word72, word73, word74, word75, word76, word77, word78, word79, word80, word81,
            word82, word85, word86, word87, word88, word89, word91, word92, word93, word94, word95,
            word96, word97, word98, word99, word100, word101, word102, word103, word104, word105,
            word106, word107, word108, word110, word111, word112, word113, word114, word115,
            word116, word118, word119, word120, word121, word122, word123, word124, word125,
            word126, word127, word128, word129, word130, word131, word132, word133, word134,
            word135, word136, word137, word138, word139, word140, word141, word142, word143,
            word144, word145, word146, word147, word149, word150, word151, word152, word153,
            word154, word155, word157, word158, word159, word160, word161, word162, word163,
            word164;

    // Words of StateTransformer
    long A, B, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, Y, Z, a, aA, aB, aC, aD,
            aE, aF, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa,
            ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw,
            ax, ay, az, b, bA, bB, bC, bD, bE, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS,
            bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo,
            bp, bq, br, bs, bu, bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd,
            ce, cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz,
            d, e, g, h, i, j, k, l, m, n, o, p, q, r, s, t, v, w, x, y, z;
}
