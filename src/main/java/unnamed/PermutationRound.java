/*
 * Implements Permutation as one long, fixed sequence of bitwise AND, OR, XOR and NOT steps over
 * the integer words of a CipherState, with no loops, branches, shifts or arithmetic. The
 * constructor binds the state object once, and every permute call reads and rewrites its fields in
 * place, so the result of a call is the state it leaves behind and each call starts from whatever
 * the previous call left. Many fields serve twice: as lasting words that absorb a computed value
 * by XOR, and as scratch that is overwritten several times within the sequence, so the order of
 * lines is part of the logic. Because only bitwise operators appear, every bit position of the
 * words is transformed independently of the others.
 */
package unnamed;

/**
 * State specific hard coded implementation. Relies on the state specific
 * variables.
 */
final class PermutationRound implements Permutation {

    /**
     * The object every permute call rewrites; it is held by reference, so any other holder of the
     * same CipherState sees each change directly, and calls sharing one state must not overlap
     * because each step reads words that earlier steps just wrote.
     */
    private CipherState state;

    /**
     * Stores the given state without copying or checking it; a null state is accepted here and
     * only fails when permute first dereferences it, with a NullPointerException.
     */
    PermutationRound(CipherState state) {
        this.state = state;
    }

    /**
     * Runs one fixed boolean network over the shared state words; the buffers
     * are not touched.
     */
    @Override
    public final void permute(byte[] input, byte[] output) {
        // The steps up to the first bz update fold aR, aN, br, C, ao, bt and cv into U, then
        // derive scratch words from U, ci and M. As a one-bit example, with aR=1, aN=0, br=0 and
        // C=1, aN becomes 1, stays 1 after clearing the bits set in br, and ends at 0 after the
        // XOR with C.
        state.aN = state.aR ^ state.aN;
        state.aN &= ~state.br;
        state.aN = state.C ^ state.aN;
        state.ao = state.aN ^ state.ao;
        state.ao = state.bt & ~state.ao;
        state.ao = state.cv ^ state.ao;
        // U is XOR-accumulated rather than overwritten, so its previous contents still matter;
        // this value is what every later read of U sees until U is rebuilt from M and C further
        // down.
        state.U = state.ao ^ state.U;
        state.ao = state.U & ~state.ci;
        // M keeps the value it had on entry until it is first assigned from j and aL much further
        // down; every read of M before that, including the one that finishes X, relies on M not
        // being rewritten earlier.
        state.cv = state.M & state.ao;
        state.bt = state.M & ~state.U;
        state.aN = state.M & state.U;
        state.C = state.U & state.ci;
        state.aR = state.ci & ~state.C;
        state.bB = state.C ^ state.bB;
        state.aN = state.C ^ state.aN;
        // ay and E are only read, never written, up to the first bz update, so every mask built
        // from them in this stretch uses their entry values.
        state.H = state.ay & state.aN;
        state.aN = state.aN | state.ay;
        state.cD = state.M & state.C;
        state.cD = state.U ^ state.cD;
        state.cD = state.cD | state.ay;
        state.cr = state.C ^ state.cr;
        state.aw = state.ay & state.cr;
        state.aw = state.bB ^ state.aw;
        state.aH = state.cr | state.ay;
        state.aH = state.bB ^ state.aH;
        state.ag = state.U ^ state.ag;
        state.ag = state.ay & state.ag;
        state.ag = state.cr ^ state.ag;
        state.ag &= ~state.E;
        // cr is reused as scratch many times with different contents; each later expression naming
        // cr must be read against the most recent assignment above it.
        state.cr = state.U | state.ci;
        state.bB = state.M & ~state.cr;
        state.bB = state.ci ^ state.bB;
        state.bB = state.ay & state.bB;
        state.cF = state.M & state.cr;
        state.cF = state.aR ^ state.cF;
        state.aQ = state.ay | state.cF;
        state.aQ = state.bp ^ state.aQ;
        state.bB = state.cF ^ state.bB;
        state.bB &= ~state.E;
        // cF is recomputed as M AND cr because the copy from a few lines up was overwritten by the
        // XOR with aR; cr has not changed in between, so both computations give the same mask.
        state.cF = state.M & state.cr;
        // Clearing ci from U OR ci leaves U AND NOT ci: with U=1100 and ci=1010, cr goes from 1110
        // to 0100, and this happens only after cF has read the wider form.
        state.cr &= ~state.ci;
        state.cF = state.cr ^ state.cF;
        state.cF = state.ay | state.cF;
        state.bp = state.M & ~state.cr;
        state.bp = state.ao ^ state.bp;
        state.bp &= ~state.ay;
        state.aV = state.ci & ~state.U;
        state.g = state.aV ^ state.g;
        state.av = state.g & ~state.ay;
        state.av = state.bt ^ state.av;
        state.av = state.E | state.av;
        state.av = state.aQ ^ state.av;
        state.aQ = state.g & ~state.ay;
        state.aQ = state.U ^ state.aQ;
        state.aQ = state.E | state.aQ;
        state.bt = state.M & state.aV;
        state.bt = state.cr ^ state.bt;
        state.bp = state.bt ^ state.bp;
        state.bp = state.E | state.bp;
        // cr switches to U XOR ci here and keeps that value for a long stretch; the steps below
        // combine it with M, ao and aR to build the words that end up in aw and bz.
        state.cr = state.U ^ state.ci;
        state.cv = state.cr ^ state.cv;
        state.cD = state.cv ^ state.cD;
        state.ag = state.cD ^ state.ag;
        state.cD = state.M & ~state.cr;
        state.cD = state.aR ^ state.cD;
        state.cF = state.cD ^ state.cF;
        state.bp = state.cF ^ state.bp;
        state.cF = state.M & ~state.cr;
        state.cF = state.ao ^ state.cF;
        state.cF = state.ay & state.cF;
        state.cF = state.g ^ state.cF;
        state.cF &= ~state.E;
        state.cF = state.aw ^ state.cF;
        // cF is inverted and masked by ac here, and aw is masked by ac a few lines later, so ac
        // gates both halves before aw is XORed into bz and cF is carried on to the br update.
        state.cF = state.ac & ~state.cF;
        state.aw = state.M & state.cr;
        state.aw = state.ao ^ state.aw;
        state.aw &= ~state.ay;
        state.aw = state.C ^ state.aw;
        state.aw &= ~state.E;
        state.aw = state.aH ^ state.aw;
        state.aw &= state.ac;
        state.aw = state.bp ^ state.aw;
        // bz absorbs aw by XOR; the updated bz then gates bN, aa, X, ai, by, bU, an and bQ in the
        // steps below, so it must be final before any of them run.
        state.bz ^= state.aw;
        state.bN = state.bN & state.bz;
        state.bN = state.aa ^ state.bN;
        state.aa = state.bz & state.bw;
        state.aa = state.aM ^ state.aa;
        // X is built from its own old value, i, cf and the freshly rebuilt ai, then XORed with the
        // entry value of M; the resulting X selects words in the bC stretch and is read again near
        // the end, where cb, cg, cr and bt are masked with it.
        state.X = state.bz & state.X;
        state.X = state.i ^ state.X;
        state.X &= state.cf;
        state.ai = state.bz | state.ai;
        state.ai = state.bw ^ state.ai;
        state.X = state.ai ^ state.X;
        state.X = state.X ^ state.M;
        // ai, bw, i, aw, bp and aH are two-input functions of X and am; for example with X=1100
        // and am=1010, ai is 1000, bw is 0010, i is 0100, aw is 0110, bp is 1110 and aH is 0010.
        state.ai = state.X & state.am;
        state.bw = state.am & ~state.ai;
        state.i = state.X & ~state.am;
        state.aM = state.o & state.X;
        state.aw = state.X ^ state.am;
        state.bp = state.am | state.X;
        state.aH = state.am & ~state.X;
        state.by = state.bz & ~state.by;
        state.by = state.d ^ state.by;
        state.by = state.cf & ~state.by;
        state.by = state.bN ^ state.by;
        // y absorbs by through XOR, and the new y drives the following steps together with aI and
        // S; every later read of y sees this value until y is rebuilt from cq, bb, bS, k and cG in
        // the c stretch.
        state.y = state.by ^ state.y;
        // These two steps give y AND NOT aI: with y=1100 and aI=1010, y OR aI is 1110 and XOR with
        // aI leaves 0100.
        state.by = state.y | state.aI;
        state.by = state.aI ^ state.by;

        state.by = state.by & ~state.S;
        // The complement of the new y goes into bN, replacing the value bN took from bz a few
        // lines above.
        state.bN = ~state.y;
        state.d = state.aI & ~state.y;
        state.d = state.S | state.d;
        state.ao = state.aI ^ state.y;
        state.g = state.ao & state.S;
        state.cD = state.y | state.aI;
        state.bU = state.bU & state.bz;
        state.bU = state.cm ^ state.bU;
        state.bU = state.cf & ~state.bU;
        state.an = state.bz & ~state.an;
        state.an = state.r ^ state.an;
        state.bU = state.an ^ state.bU;
        // aP takes bU by XOR; bU and an are then both set to aP AND NOT bs, so they hold equal
        // values after these two lines.
        state.aP = state.bU ^ state.aP;
        state.bU = state.aP & ~state.bs;
        state.an = state.aP & ~state.bs;
        state.bQ = state.bQ & state.bz;
        state.bQ = state.cj ^ state.bQ;
        state.bQ = state.cf & ~state.bQ;
        state.bQ = state.aa ^ state.bQ;
        // Q absorbs bQ; bQ is immediately reused for bu AND NOT Q and aa for NOT Q, so both read
        // the updated Q.
        state.Q = state.bQ ^ state.Q;
        state.bQ = state.bu & ~state.Q;
        state.aa = ~state.Q;
        state.cj = state.M & ~state.cr;
        state.cj = state.ci ^ state.cj;
        state.cj = state.cj | state.ay;
        state.cj = state.bt ^ state.cj;
        state.bB = state.cj ^ state.bB;
        state.cF = state.bB ^ state.cF;
        // br absorbs cF, which has just absorbed bB; br then drives a run of updates to cB, cx,
        // aS, bM, bI, aO, W, aK, s, cb, cA, ck, t, cg and aJ, each starting from br combined with
        // the word's own value or one partner.
        state.br = state.cF ^ state.br;
        state.cB &= ~state.br;
        state.cB = state.cx ^ state.cB;
        // cx was read by the cB step just above before this line overwrites it, so those two steps
        // must stay in this order.
        state.cx = state.br | state.aK;
        state.cx = state.bv ^ state.cx;
        state.cx = state.aT & ~state.cx;
        state.cx = state.a ^ state.cx;
        state.cx |= state.aF;
        state.aS &= ~state.br;
        state.aS = state.bI ^ state.aS;
        state.aS = state.aT & ~state.aS;
        state.bM = state.br & ~state.bM;
        state.bM = state.ch ^ state.bM;
        state.bI = state.aK & ~state.br;
        state.bI = state.ch ^ state.bI;

        state.aO = state.br | state.aO;
        state.aO = state.cy ^ state.aO;
        state.aO = state.aT & ~state.aO;
        state.aO = state.bM ^ state.aO;
        state.W = state.br | state.W;
        state.W = state.R ^ state.W;
        state.W &= state.aT;
        state.W = state.bI ^ state.W;
        state.W |= state.aF;

        state.W = state.aO ^ state.W;
        // bC absorbs W; W, aO, bI, R, bM, cy, ch, aw, a, bv, cF, bB, bw, bp and ai are then
        // rebuilt from bC with X, am, o and the X-derived masks from above.
        state.bC = state.W ^ state.bC;
        state.W = state.bC & ~state.X;
        state.W = state.aH ^ state.W;
        state.W &= state.o;

        state.aO = state.bC & ~ state.X;

        state.aO = state.X ^ state.aO;

        state.W = state.aO ^ state.W;
        state.bI = state.bC & state.ai;
        state.bI = state.aw ^ state.bI;
        state.aM = state.bI ^ state.aM;
        state.R = state.bC & ~state.ai;
        state.bM = state.R & ~state.o;
        state.bM = state.bI ^ state.bM;
        state.R = state.o | state.R;
        state.R = state.aO ^ state.R;

        // Masking bC with NOT bp and XORing bp back gives bC OR bp: with bC=1100 and bp=1010, bC
        // AND NOT bp is 0100 and the XOR gives 1110, which the OR with o then widens further.
        state.aO = state.bC & ~state.bp;
        state.aO = state.bp ^ state.aO;
        state.aO = state.aO | state.o;
        state.bI = state.bC & state.bp;
        state.bI = state.i ^ state.bI;
        state.cy = state.bC & state.X;
        state.cy = state.aw ^ state.cy;
        // Same pattern as above: bC AND NOT am, XORed with am, equals bC OR am.
        state.aw = state.bC & ~state.am;
        state.aw = state.am ^ state.aw;
        state.ch = state.bC & ~ state.am;
        state.ch = state.ch & ~state.o;
        state.ch = state.aw ^ state.ch;
        // aw is reset to bC AND ai only after ch has consumed the OR form built just above; moving
        // this step above the ch lines would change ch.
        state.aw = state.bC & state.ai;
        state.a = state.bC & state.aH;
        state.a = state.am ^ state.a;
        state.bv = state.bC & ~state.ai;
        state.bv = state.aH ^ state.bv;
        state.cF = state.bC & state.i;
        state.bB = state.bC & state.am;
        state.bB = state.i ^ state.bB;
        state.bB = state.bB & ~state.o;
        state.bB = state.cy ^ state.bB;
        state.cy = state.X ^ state.bC;
        state.cy = state.cy ^ state.o;
        state.bw = state.bw ^ state.bC;
        state.bw = state.o & ~state.bw;
        state.bw = state.aw ^ state.bw;
        // bp is rewritten only after aO and bI have read its am OR X value, so this assignment
        // must stay after those reads.
        state.bp = state.bC & ~state.bp;
        state.bp = state.o | state.bp;
        state.bp = state.a ^ state.bp;
        // ai is rewritten only after bI, R, aw and bv have used its X AND am value; from here on
        // ai holds the bC, am and o combination.
        state.ai = state.bC & state.ai;
        state.ai = state.am ^ state.ai;
        state.ai = state.o & state.ai;
        state.ai = state.aw ^ state.ai;
        // aK absorbs br and the result joins aS; aK is then rebuilt from br with cz and s, and
        // again from cA and cC, before ci takes it by XOR.
        state.aK = state.aK ^ state.br;
        state.aS = state.aK ^ state.aS;
        state.aK = state.br | state.cz;
        state.aK = state.s ^ state.aK;
        state.bL = state.aK ^ state.bL;
        state.bL &= ~state.aF;
        state.aK = state.cA & ~state.br;

        state.aK = state.cC ^ state.aK;
        // ci changes here for the first time in this method, so every earlier read of ci used its
        // entry value; aK then keeps the complement of the new ci.
        state.ci = state.aK ^ state.ci;
        state.aK = ~state.ci;
        state.s = state.aJ & state.br;
        state.s = state.af ^ state.s;
        state.I = state.s ^ state.I;
        state.s = state.I & ~ state.bu;
        state.a = state.bu & ~state.I;
        state.i = state.I & state.bu;
        state.cj = state.bu & ~state.i;
        state.bt = state.I ^ state.bu;
        state.r = state.bt & state.Q;
        state.cm = ~state.I;
        state.aR = state.I | state.bu;
        state.cv = state.aR & ~state.bu;
        state.cb = state.br | state.cb;
        state.cb = state.bk ^ state.cb;
        state.cb &= state.aT;
        state.cA = state.br & ~state.cA;
        state.cA = state.cC ^ state.cA;
        // be absorbs the rebuilt cA; cA and cC are then reset from be with bs and aP, and cC is
        // not read again until it is folded with U in the bK stretch.
        state.be = state.cA ^ state.be;
        state.cA = state.be & state.bs;
        state.cC = state.be & ~state.aP;
        state.ck = state.br | state.ck;
        state.ck = state.cg ^ state.ck;
        state.bO = state.ck ^ state.bO;
        state.bL = state.bO ^ state.bL;
        // u absorbs bL, which has taken bO and ck from cg and br; u is later paired with m to
        // build K, cc, ar, C and aR.
        state.u = state.bL ^ state.u;
        state.t = state.t & state.br;
        state.t = state.cz ^ state.t;
        state.t = state.aT & ~state.t;
        state.t = state.cB ^ state.t;
        state.t = state.t & ~state.aF;
        state.t = state.aS ^ state.t;
        // bF absorbs t, the last word built in the br run; bF and y then reseed t, and bF is
        // paired with A in several steps of the A stretch.
        state.bF = state.t ^ state.bF;
        state.t = state.bF & state.y;
        state.cg = state.cg & ~state.br;
        state.cg = state.as ^ state.cg;
        state.cb = state.cg ^ state.cb;
        state.cx = state.cb ^ state.cx;
        // cx is completed by XOR with U, which at this point still holds the value U received in
        // the first steps; the next three words store cx OR S, cx AND S and NOT cx.
        state.cx = state.cx ^ state.U;
        state.cb = state.cx | state.S;
        state.cg = state.cx & state.S;
        state.as = ~state.cx;
        state.aJ = state.br | state.aJ;
        state.aJ = state.af ^ state.aJ;
        state.bT = state.aJ ^ state.bT;
        state.aJ = ~state.bT;
        // cr still holds U XOR ci from the first steps, and this is its last use in that form; the
        // following lines narrow it with M, aV, ay, the rebuilt U and E before ac masks it and j
        // takes it.
        state.cr = state.M & state.cr;
        state.cr = state.aV ^ state.cr;
        state.cr = state.ay & state.cr;
        state.U = state.M & ~state.U;
        state.U = state.C ^ state.U;
        state.cr = state.U ^ state.cr;
        state.cr = state.E | state.cr;
        state.H = state.U ^ state.H;
        state.cr = state.H ^ state.cr;
        state.cr = state.ac & ~state.cr;
        state.cr = state.ag ^ state.cr;
        // j absorbs cr, and j with aL, bl and bi then drives the words that end in J and A; the
        // first writes to M and ay in this method happen in this group.
        state.j = state.cr ^ state.j;
        state.cr = state.j | state.aL;
        state.ag = state.bl | state.cr;
        state.ag = state.j ^ state.ag;
        state.H = state.cr & state.bi;
        state.cr = state.bi & ~state.cr;
        state.cr = state.ag ^ state.cr;
        state.ag = state.aL & ~state.j;
        state.C = state.aL & ~state.ag;
        state.bD = state.ag ^ state.bD;
        state.bD = state.bD & ~state.bi;
        state.bD = state.cc ^ state.bD;
        state.bo = state.ag ^ state.bo;
        state.M = state.j & ~state.aL;
        state.ay = state.bi & ~state.M;
        state.ay = state.bo ^ state.ay;
        state.J = state.ay ^ state.J;
        state.bX = state.M ^ state.bX;
        state.bX = state.bi & ~state.bX;
        state.bX = state.C ^ state.bX;
        state.bX = state.bE & ~state.bX;
        state.C = state.aL | state.M;
        state.ay = state.j ^ state.aL;
        state.bo = state.ay & ~state.bl;
        state.bo = state.ay ^ state.bo;
        state.bo = state.bo & state.bi;
        state.bo = state.cc ^ state.bo;
        state.bo = state.bE & ~state.bo;
        state.bo = state.cr ^ state.bo;
        state.bo = state.al | state.bo;

        state.bf = state.ay ^ state.bf;
        state.cr = state.bf & ~state.bi;
        state.cr = state.bf ^ state.cr;
        state.cc = state.bf & state.bi;
        state.bf = state.bi & ~state.bf;
        state.bf = state.ag ^ state.bf;
        state.ag = state.bl | state.ay;
        state.ag = state.M ^ state.ag;
        state.ag = state.bi & ~state.ag;
        state.M = state.ay ^ state.bl;
        state.H = state.M ^ state.H;
        state.bX = state.H ^ state.bX;
        state.bo = state.bX ^ state.bo;
        // A absorbs bo; from here A is combined with I, bu, cj, aR, s, bF and bt, and most of the
        // results are masked by Q before being stored.
        state.A = state.bo ^ state.A;
        state.bo = state.bF & ~state.A;
        state.H = state.A & state.aR;
        state.M = state.A & state.s;
        state.M = state.cv ^ state.M;
        state.aV = state.A & state.I;
        state.aV = state.bt ^ state.aV;
        state.aV  = state.aV & state.Q;
        state.af = state.A ^ state.bF;
        state.aS = state.A & state.bu;
        state.aS = state.I ^ state.aS;
        state.cB = state.aS & ~state.Q;
        state.cz = state.A & ~state.I;
        state.cz = state.s ^ state.cz;
        state.cz = state.cz & ~state.Q;
        state.cv = state.A & ~state.cv;
        state.cv = state.a ^ state.cv;
        state.cv = state.cv & ~state.Q;
        state.s = state.A & ~state.i;
        state.s = state.aR ^ state.s;
        state.bL = state.A & state.bu;
        state.cB = state.bL ^ state.cB;
        state.bL = state.A & ~state.cj;
        state.bL = state.bt ^ state.bL;
        state.bO = state.Q | state.bL;
        state.ck = state.A & ~state.I;
        state.ck = state.bu ^ state.ck;
        // bk and ck are both set to Q OR ck from the same ck value, so they leave these two lines
        // equal.
        state.bk = state.Q | state.ck;
        state.ck = state.Q | state.ck;
        state.a = state.A & state.a;
        state.a = state.Q | state.a;
        state.ct = state.A & state.bF;
        state.at = state.bF & ~state.ct;
        state.ba = state.bb & state.ct;
        state.bx = state.A | state.bF;
        state.aX = state.bx & ~state.bF;
        state.bJ = state.A & ~state.bF;
        // bR and bY start out equal, both bb AND bJ, and only diverge when the c stretch rebuilds
        // each of them.
        state.bR = state.bb & state.bJ;
        state.bY = state.bb & state.bJ;
        state.ca = state.A & ~state.cj;
        state.ca = state.aR ^ state.ca;
        state.a = state.ca ^ state.a;
        state.bO = state.ca ^ state.bO;
        // A AND NOT aR, XORed with aR, gives A OR aR; with A=0110 and aR=0011 that is 0100 then
        // 0111, before the OR with Q and XOR with H.
        state.ca = state.A & ~state.aR;
        state.ca = state.aR ^ state.ca;
        state.ca = state.Q | state.ca;
        state.ca = state.H ^ state.ca;
        state.H = state.A & ~state.cj;
        state.au = state.Q | state.H;
        state.au = state.bL ^ state.au;
        state.bk = state.H ^ state.bk;
        state.H = state.A & ~state.bt;
        state.bL = state.H & ~state.Q;
        state.bL = state.s ^ state.bL;
        state.r = state.H ^ state.r;
        state.H = state.A & ~state.bu;
        state.H = state.bu ^ state.H;
        state.H = state.H & ~state.Q;
        state.H = state.aS ^ state.H;
        state.aS = state.A & ~state.I;
        state.aS = state.bt ^ state.aS;
        state.ck = state.aS ^ state.ck;
        // Q is overwritten after the last of its many reads in the A stretch and becomes aS AND
        // NOT Q, XORed with M; the old Q survives only through the words derived from it above.
        state.Q = state.aS & ~state.Q;
        state.Q = state.M ^ state.Q;
        state.cv = state.aS ^ state.cv;
        state.aR = state.A & state.aR;
        state.aR = state.i ^ state.aR;
        state.bQ = state.aR ^ state.bQ;
        // aR changes role again, now j AND NOT bl, and feeds i together with bi, bE, cr and al
        // before O takes i.
        state.aR = state.j & ~state.bl;
        state.i = state.aR & state.bi;
        state.i = state.bE & state.i;
        state.i = state.cr ^ state.i;
        state.i = state.al | state.i;
        state.cr = state.j & state.aL;
        state.K = state.cr ^ state.K;
        state.K = state.K & state.bi;
        state.cr = state.j & ~state.bl;
        state.cr = state.ay ^ state.cr;
        state.ag = state.cr ^ state.ag;
        state.ag = state.bE & ~state.ag;
        state.ag = state.bf ^ state.ag;
        state.ag = state.al & state.ag;
        state.ag = state.bX ^ state.ag;
        // E changes here for the first time, so every earlier mask that used E saw its entry
        // value; the following lines derive ag, bX, bf, cr, ay, aS, M, bt, s and bh from the new E
        // with S and cx.
        state.E = state.ag ^ state.E;
        state.ag = state.S ^ state.E;
        state.bX = state.S & state.E;
        state.bf = state.S & ~state.E;
        // cr becomes E OR (S AND NOT E), which is E OR S: with E=1100 and S=1010, bf is 0010 and
        // cr is 1110 before cx is cleared from it.
        state.cr = state.E | state.bf;
        state.cr = state.cr & ~state.cx;
        state.ay = state.E & ~state.S;
        state.aS = state.E & ~state.ay;
        state.M = state.aS & ~state.cx;
        state.bt = state.cx | state.aS;
        state.s = state.S | state.E;
        state.bh = ~state.E;
        state.ar = state.bl | state.j;
        state.ar = state.C ^ state.ar;
        state.C = state.bi | state.ar;
        state.C = state.aR ^ state.C;
        state.C = state.bE & state.C;
        state.C = state.bD ^ state.C;
        state.i = state.C ^ state.i;
        // O absorbs i and its complement is kept in i; O later masks cn, cL, ak, aX, at, cH, aZ
        // and bT in the c stretch.
        state.O = state.i ^ state.O;
        state.i = ~state.O;
        state.K = state.ar ^ state.K;
        state.K = state.bE & state.K;
        state.cc = state.ar ^ state.cc;
        state.K = state.cc ^ state.K;
        state.K = state.K & ~state.al;
        state.K = state.J ^ state.K;
        // m absorbs K, and K, J, cc, ar, C, bD and aR are then rebuilt from m and u; with m=1100
        // and u=1010, K is 0010, cc is 0110, ar is 0100, C is 1110 and aR is 1000.
        state.m = state.K ^ state.m;
        state.K = state.u & ~state.m;
        state.J = state.K & ~state.bs;
        state.cc = state.m ^ state.u;
        state.ar = state.m & ~state.u;
        state.C = state.ar | state.u;
        state.bD = ~state.m;
        state.aR = state.u & state.m;
        // U here holds C XOR (M AND NOT the earlier U), and aN flows through aQ, ac and av into
        // aj.
        state.aN = state.U ^ state.aN;
        state.aQ = state.aN ^ state.aQ;
        state.aQ = state.ac & state.aQ;
        state.aQ = state.av ^ state.aQ;
        // aj absorbs aQ and drives the next long stretch: aQ, av, aN, U, aU, aq and n are each aj
        // combined with one partner word, then XORed with another and often masked by F, p or x.
        state.aj = state.aQ ^ state.aj;
        state.aQ = state.aj & ~state.aW;
        state.aQ = state.bG ^ state.aQ;
        state.av = state.aj&~state.N;
        state.av = state.b ^ state.av;
        state.av = state.av & ~state.p;
        state.av = state.aD ^ state.av;
        state.aN = state.aj & ~state.N;
        state.aN = state.N ^ state.aN;
        state.aN = state.F | state.aN;
        state.U = state.aj & state.bG;
        state.U = state.N ^ state.U;
        state.aU = state.aj & state.cp;
        state.aU = state.bZ ^ state.aU;
        state.bj = state.aU ^ state.bj;
        state.aU = state.aj & ~state.bG;
        state.aU = state.b ^ state.aU;
        state.aq = state.aj & state.cp;
        state.aN = state.aq ^ state.aN;
        state.aN = state.x & state.aN;
        state.aq = state.aj & ~state.cE;
        state.aq = state.p | state.aq;
        state.aq = state.U ^ state.aq;
        state.U = state.aj & ~state.aW;
        state.U = state.bZ ^ state.U;
        state.n = state.aj & state.cp;
        state.n = state.aW ^ state.n;
        state.n = state.F | state.n;

        // bV is replaced by aj AND NOT bV, so the old bV is read once here; cd then absorbs the
        // result and drives the aI, y and S group below.
        state.bV = state.aj & ~state.bV;
        state.bV = state.bA ^ state.bV;
        state.cd = state.bV ^ state.cd;
        // Each of the next words mixes cd, aI and y, then S; aI itself is only overwritten once
        // all these reads are done, near the end of the group.
        state.bV = state.cd & state.aI;
        state.bV = state.bV & ~state.y;
        state.bV = state.aI ^ state.bV;
        state.g = state.bV ^ state.g;
        state.bA = state.aI & ~state.cd;
        state.bA = state.bA & ~state.y;
        state.bA = state.aI ^ state.bA;
        state.bH = state.cd & ~state.aI;
        state.bm = state.bH & ~state.y;
        state.bm = state.bH ^ state.bm;
        state.by = state.bm ^ state.by;
        state.bm = state.y | state.bH;
        state.bm = state.aI ^ state.bm;
        state.bH = state.y | state.bH;
        state.aB = state.cd | state.aI;
        state.aB = state.aB ^ state.y;
        state.aB = state.aB & state.S;
        state.bc = state.cd & ~state.y;
        state.bc = state.aI ^ state.bc;
        state.bW = state.S | state.bc;
        state.bW = state.bV ^ state.bW;
        state.bV = state.bc & ~state.S;
        state.bV = state.aI ^ state.bV;
        state.aB = state.bc ^ state.aB;
        state.bc = ~state.cd;
        state.aC = state.cd ^ state.aI;
        state.cD = state.aC ^ state.cD;
        state.ah = state.S | state.cD;
        state.ah = state.bH ^ state.ah;
        state.cD = state.cD & ~state.S;
        state.bH = state.y | state.aC;
        state.bH = state.cd ^ state.bH;
        state.q = state.S | state.bH;
        state.q = state.aI ^ state.q;
        state.bH = state.S | state.bH;
        state.bH = state.bm ^ state.bH;
        state.bm = state.y | state.aC;
        state.bm = state.aI ^ state.bm;
        // aI becomes bm AND NOT S XORed with bm, which is bm AND S: with bm=1100 and S=1010, 0100
        // then 1000.
        state.aI = state.bm & ~state.S;
        state.aI = state.bm ^ state.aI;
        state.bm = state.aC ^ state.y;
        state.d = state.bm ^ state.d;
        state.bm = state.aC & ~state.y;
        state.bm = state.cd ^ state.bm;
        state.cD = state.bm ^ state.cD;
        state.aC = state.aC & state.S;
        state.aC = state.ao ^ state.aC;
        state.cd = state.cd & ~state.S;
        state.cd = state.bA ^ state.cd;
        state.bS = state.aj & ~state.bS;
        state.bS = state.cq ^ state.bS;
        // c absorbs bS, which is aj AND NOT bS XORed with cq; c, bF, bb, k, y, bT and O then feed
        // the long run that ends in T, ae and bE.
        state.c = state.bS ^ state.c;
        state.bS = state.bb & state.c;
        state.bS = state.af ^ state.bS;
        state.cq = state.bF & state.c;
        state.aX = state.c | state.aX;
        state.aX = state.bo ^ state.aX;
        state.bA = state.c & ~state.y;
        state.ao = state.bA ^ state.bF;
        state.bm = state.bF & state.bA;
        state.bm = state.bA ^ state.bm;
        state.bm = state.bm & state.bT;
        state.bA = state.bx & ~state.c;
        state.bA = state.bJ ^ state.bA;
        state.ax = state.c | state.at;
        state.ax = state.k & ~state.ax;
        state.ct = state.ct ^ state.c;
        state.ba = state.ct ^ state.ba;
        state.ba = state.k & ~state.ba;
        state.ba = state.bS ^ state.ba;
        state.bS = state.c | state.bx;
        state.bS = state.bx ^ state.bS;
        state.bR = state.bS ^ state.bR;
        state.bR = state.k & state.bR;
        state.ct = state.c | state.y;
        state.cn = state.bF & ~state.ct;
        state.cn = state.ct ^ state.cn;
        state.cn = state.bT | state.cn;
        state.bm = state.ct ^ state.bm;
        state.bq = state.bF & state.ct;
        state.aZ = state.bT | state.ct;
        state.z = state.bF & state.ct;
        state.z = state.y ^ state.z;
        state.cn = state.z ^ state.cn;
        state.cn = state.cn & ~state.O;
        state.ct = state.ct & ~state.y;
        state.z = state.bo & ~state.c;
        state.z = state.af ^ state.z;
        state.bP = state.bb & ~state.z;
        state.az = state.bb & state.z;
        state.bd = ~state.c;
        state.cG = state.c | state.bx;
        state.cG = state.at ^ state.cG;
        state.cG = state.bb & state.cG;
        state.cG = state.aX ^ state.cG;
        state.aX = state.c | state.bF;
        state.aX = state.bx ^ state.aX;
        state.co = state.bb & ~state.aX;
        state.ak = state.y & ~state.c;
        state.cH = state.bF & state.ak;
        state.cH = state.cH & ~state.bT;
        state.cI = state.bT | state.ak;
        state.cI = state.ao ^ state.cI;
        state.ao = state.bF & state.ak;
        state.ak = state.ak & state.bT;
        state.cJ = state.bJ & ~state.c;
        state.cJ = state.k & ~state.cJ;
        // cK is c XOR y and is reused by cL, cM, ao, bq and bP.
        state.cK = state.c ^ state.y;
        state.cL = state.cK & ~state.bT;
        state.cM = state.bF & ~state.cK;
        state.cM = state.y ^ state.cM;
        state.ak = state.cM ^ state.ak;
        state.ak = state.O | state.ak;
        state.ak = state.bm ^ state.ak;
        state.ao = state.cK ^ state.ao;
        state.cL = state.ao ^ state.cL;
        state.cL = state.cL & ~state.O;
        state.ao = state.bx & ~state.c;
        state.ao = state.af ^ state.ao;
        state.ao = state.bb & state.ao;
        state.ao = state.z ^ state.ao;
        state.ax = state.ao ^ state.ax;
        state.ax = state.I | state.ax;
        state.af = state.af & ~state.c;

        state.az = state.af ^ state.az;
        state.at = state.c | state.at;
        state.at = state.bF ^ state.at;
        state.ao = state.at | state.bb;
        state.ao = state.z ^ state.ao;
        state.cJ = state.ao ^ state.cJ;
        state.ax = state.cJ ^ state.ax;
        // T takes the result built in ax by XOR, while this stretch continues to rebuild the other
        // words.
        state.T = state.ax ^ state.T;
        state.bP = state.at ^ state.bP;
        state.bx = state.bx & ~state.c;
        state.bx = state.bF ^ state.bx;
        state.co = state.bx ^ state.co;
        state.bx = state.bx & ~state.bb;
        state.bx = state.aX ^ state.bx;
        state.bR = state.bx ^ state.bR;
        state.bR = state.I | state.bR;
        state.bx = state.c & state.y;
        state.aX = state.bT | state.bx;
        state.aX = state.t ^ state.aX;
        state.aX = state.O | state.aX;
        state.bq = state.bx ^ state.bq;
        state.t = state.bF & state.bx;
        state.at = state.O | state.t;
        state.aX = state.t ^ state.aX;
        state.t = state.bF & ~state.bx;
        state.t = state.c ^ state.t;
        state.t = state.t & ~state.bT;
        state.t = state.bq ^ state.t;
        state.bq = state.bF & ~state.bx;
        state.bq = state.bT | state.bq;
        state.bq = state.cK ^ state.bq;
        state.at = state.bq ^ state.at;
        state.cq = state.bx ^ state.cq;
        state.bq = state.bF & ~state.bx;
        state.bq = state.y ^ state.bq;
        state.cH = state.bq ^ state.cH;
        state.cH = state.cH & ~state.O;
        state.cH = state.cI ^ state.cH;
        state.bx = state.y & ~state.bx;
        state.bx = state.bF & ~state.bx;
        state.bx = state.ct ^ state.bx;
        state.bx = state.bT & ~state.bx;
        // ct becomes bF AND c, XORed with c, which is c AND NOT bF: with bF=1100 and c=1010, 1000
        // then 0010.
        state.ct = state.bF & state.c;
        state.ct = state.c ^ state.ct;
        state.ct = state.ct & ~state.bT;
        state.ct = state.cq ^ state.ct;
        // cq becomes bF AND NOT c, XORed with bF, which is bF AND c: with bF=1100 and c=1010, 0100
        // then 1000.
        state.cq = state.bF & ~state.c;
        state.cq = state.bF ^ state.cq;
        // y is overwritten only after its last read as a partner word in this stretch; from here y
        // holds the combination of cq, bb, bS, k and cG.
        state.y = state.cq & ~state.bb;
        state.y = state.bS ^ state.y;
        state.y = state.k & ~state.y;
        state.y = state.cG ^ state.y;
        state.bR = state.y ^ state.bR;
        state.bR = state.bR ^ state.N;
        state.cq = state.bb & state.cq;
        state.cq = state.bA ^ state.cq;
        state.cq = state.k & state.cq;
        state.cq = state.co ^ state.cq;
        state.cq = state.cq & ~state.I;
        state.cq = state.ba ^ state.cq;
        // ae absorbs cq and is then complemented, so it leaves this step as NOT (cq XOR the
        // previous ae).
        state.ae = state.cq ^ state.ae;
        state.ae = ~state.ae;
        state.bo = state.bo & ~state.c;
        state.bo = state.A ^ state.bo;
        state.bY = state.bo ^ state.bY;
        state.bY = state.k & ~state.bY;
        state.bY = state.bP ^ state.bY;
        state.bP = state.bF & state.c;
        state.bP = state.cK ^ state.bP;
        state.bx = state.bP ^ state.bx;
        state.cn = state.bx ^ state.cn;
        state.aZ = state.bP ^ state.aZ;
        state.aZ = state.aZ & ~state.O;
        state.aZ = state.ct ^ state.aZ;
        state.bT = state.bP & ~state.bT;
        state.bT = state.cM ^ state.bT;
        state.bT = state.O | state.bT;
        state.bT = state.t ^ state.bT;
        // c is rebuilt in place from its bS-derived value; after bE takes it, c is overwritten
        // again from aU and p, so later reads of c see that scratch value.
        state.c = state.bJ ^ state.c;
        state.c = state.bb & ~state.c;
        state.c = state.af ^ state.c;
        state.c = state.k & state.c;
        state.c = state.az ^ state.c;
        state.c = state.I | state.c;
        state.c = state.bY ^ state.c;
        state.bE = state.c ^ state.bE;

        // bG becomes aj AND NOT bG and is read in this form by the cE step near the end; aD, aU,
        // c, n, b and N are rebuilt from aj with h, p, F and x.
        state.bG = state.aj & ~state.bG;
        state.aD = state.aj & ~state.aD;
        state.aD = state.h ^ state.aD;
        state.aD = state.F | state.aD;
        state.aD = state.aU ^ state.aD;
        state.aD = state.x & ~state.aD;
        state.aU = state.aj & ~state.h;
        state.c = state.aU & ~state.p;
        state.c = state.aj ^ state.c;
        state.n = state.c ^ state.n;
        state.n = state.x & ~state.n;
        state.aU = state.p | state.aU;
        state.b = state.aj & state.b;
        state.b = state.N ^ state.b;
        state.b = state.b & state.p;
        state.N = state.aj & ~state.bZ;
        state.N = state.h ^ state.N;
        state.N = state.p | state.N;
        state.N = state.aQ ^ state.N;
        state.N = state.F | state.N;
        state.N = state.aq ^ state.N;
        state.aD = state.N ^ state.aD;

        // Y absorbs aD, and aD then keeps NOT Y; Y masks the r, bk, bL and cB updates of the e
        // group before Y is rebuilt from bX and ac.
        state.Y = state.aD ^ state.Y;

        state.aD = ~state.Y;
        state.bZ = state.bZ ^ state.aj;
        state.aU = state.bZ ^ state.aU;

        // bg becomes aj AND NOT bg XORed with aA, and w absorbs it; w then picks among words built
        // in the bC stretch, and E masks the combined results before ad, D, bi and Z take them.
        state.bg = state.aj & ~state.bg;
        state.bg = state.aA ^ state.bg;
        state.w = state.bg ^ state.w;
        state.cF = state.w & ~state.cF;
        state.cF = state.bM ^ state.cF;
        state.aM = state.w & ~state.aM;
        state.aM = state.aO ^ state.aM;
        state.aM = state.E & state.aM;
        state.W = state.w & state.W;
        state.W = state.bw ^ state.W;
        state.aM = state.W ^ state.aM;
        state.ad = state.aM ^ state.ad;
        state.ad = ~state.ad;
        state.bv = state.w & state.bv;
        state.bv = state.bp ^ state.bv;
        state.aH = state.w & state.aH;
        state.aH = state.R ^ state.aH;
        state.aH = state.E & ~state.aH;
        state.aH = state.cF ^ state.aH;
        state.D = state.aH ^ state.D;
        state.ch = state.w & ~state.ch;
        state.ch = state.cy ^ state.ch;
        state.aw = state.w & ~state.aw;
        state.aw = state.ai ^ state.aw;
        state.aw = state.aw & state.E;
        state.aw = state.ch ^ state.aw;
        state.bi = state.aw ^ state.bi;
        state.bI = state.w & state.bI;
        state.bI = state.bB ^ state.bI;
        state.bI = state.E & ~state.bI;
        state.bI = state.bv ^ state.bI;
        state.Z = state.bI ^ state.Z;
        state.Z = ~state.Z;
        // e absorbs aY, which is aj AND aY XORed with B; e is combined with ca, r, bk, bO, aV, bL,
        // cz and cB, whose results land in h, cf, V and v.
        state.aY = state.aj & state.aY;
        state.aY = state.B ^ state.aY;
        state.e = state.aY ^ state.e;
        state.ca = state.e & ~state.ca;
        state.ca = state.au ^ state.ca;
        state.r = state.e & state.r;
        state.r = state.Q ^ state.r;
        state.r = state.Y | state.r;
        state.bk = state.e & ~state.bk;
        state.bk = state.bQ ^ state.bk;
        state.bk = state.bk & ~state.Y;
        state.bO = state.e & ~state.bO;
        state.bO = state.cv ^ state.bO;
        state.r = state.bO ^ state.r;
        state.h = state.r ^ state.h;
        state.h = ~state.h;
        state.aV = state.e & ~state.aV;
        state.aV = state.H ^ state.aV;
        state.bL = state.e & state.bL;
        state.bL = state.cj ^ state.bL;
        state.bL = state.Y | state.bL;
        state.bL = state.ca ^ state.bL;
        state.cf = state.bL ^ state.cf;
        state.cf = ~state.cf;
        state.cz = state.e & ~state.cz;
        state.cz = state.a ^ state.cz;

        state.bk = state.cz ^ state.bk;
        state.V = state.bk ^ state.V;
        state.cB = state.e & state.cB;
        state.cB = state.ck ^ state.cB;
        state.cB = state.Y | state.cB;
        state.cB = state.aV ^ state.cB;
        state.v = state.cB ^ state.v;
        // cB is aj AND NOT aW, XORed with aW, which equals aj OR aW: with aj=1100 and aW=1010,
        // 0100 then 1110.
        state.cB = state.aj&~state.aW;
        state.cB = state.aW ^ state.cB;
        state.cu = state.cB ^ state.cu;
        state.cu = state.cu & ~state.F;
        state.cu = state.av ^ state.cu;
        state.cu = state.x & ~state.cu;
        state.b = state.cB ^ state.b;
        state.b = state.F | state.b;
        state.b = state.bj ^ state.b;
        state.cu = state.b ^ state.cu;

        // ac absorbs cu; the new ac, with S, E, ay and cx, drives a long group whose results reach
        // cb, j, br and bz, and both S and aW are overwritten within it.
        state.ac = state.cu ^ state.ac;
        state.cu = state.S ^ state.ac;
        state.b = state.ac | state.s;
        state.b = state.ag ^ state.b;
        state.b = state.cx | state.b;
        state.bj = state.ac | state.E;
        state.bj = state.ag ^ state.bj;
        state.M = state.bj ^ state.M;
        state.bj = state.ay & ~state.ac;
        state.cr = state.bj ^ state.cr;
        state.cr = state.ci | state.cr;
        state.av = state.ac | state.ay;
        state.av = state.E ^ state.av;
        state.aW = state.ag & ~state.ac;
        state.s = state.ac | state.s;
        state.s = state.S ^ state.s;
        state.aV = state.cx | state.s;
        state.cb = state.s ^ state.cb;
        state.cb = state.ci | state.cb;
        state.Y = state.bX & ~state.ac;
        state.Y = state.Y & ~state.cx;
        state.Y = state.ci | state.Y;
        state.ck = state.ac | state.E;
        state.ck = state.aS ^ state.ck;
        state.aS = state.ay & ~state.ac;
        state.aS = state.ay ^ state.aS;
        state.aS = state.cx | state.aS;
        state.bk = state.E & ~state.ac;
        state.aS = state.bk ^ state.aS;
        // ac OR E, XORed with E, leaves ac AND NOT E: with ac=1010 and E=1100, 1110 then 0010.
        state.bk = state.ac | state.E;
        state.bk = state.E ^ state.bk;
        state.bk = state.bk & ~state.cx;
        state.bk = state.aW ^ state.bk;
        // aW is replaced only after bk has read its ag AND NOT ac form; the new value bf AND NOT
        // ac XORed with bf is bf AND ac, so bf=1100 and ac=1010 give 0100 then 1000.
        state.aW = state.bf & ~state.ac;
        state.aW = state.bf ^ state.aW;
        state.cz = state.cx | state.aW;
        state.cz = state.cu ^ state.cz;
        state.cu = state.S & ~state.ac;
        state.cu = state.E ^ state.cu;
        state.b = state.cu ^ state.b;
        state.Y = state.b ^ state.Y;
        state.cu = state.cx & state.cu;
        state.cu = state.bj ^ state.cu;
        state.cb = state.cu ^ state.cb;
        state.cb = state.cb & ~state.X;
        // S is read in its old form by the cu, s and S AND NOT ac steps above before it is
        // rewritten here; its final value in this method is NOT ac.
        state.S = state.ac | state.S;
        state.S = state.ay ^ state.S;
        state.aV = state.S ^ state.aV;
        state.S = state.ac | state.ay;
        state.S = state.S & ~state.cx;
        state.S = state.s ^ state.S;
        state.S = state.ci | state.S;
        state.S = state.bk ^ state.S;
        state.cb = state.S ^ state.cb;
        // cb is XORed with the aj computed earlier in this method and complemented, so the stored
        // value is NOT (cb XOR aj).
        state.cb = state.cb ^ state.aj;
        state.cb = ~state.cb;
        state.S = ~state.ac;
        state.bk = state.ay & ~state.ac;
        state.bk = state.bX ^ state.bk;
        state.bX = state.cx | state.bk;
        state.bX = state.aW ^ state.bX;
        state.bX = state.bX&~state.ci;
        state.bX = state.M ^ state.bX;
        state.bk = state.bk & ~state.cx;
        state.bk = state.ck ^ state.bk;
        state.bk = state.bk & ~state.ci;
        state.bk = state.cz ^ state.bk;
        state.cz = state.bf & ~state.ac;
        state.cz = state.ag ^ state.cz;
        state.cg = state.cz ^ state.cg;
        state.cg = state.ci | state.cg;
        state.cg = state.aS ^ state.cg;
        state.cg = state.X | state.cg;
        state.cg = state.bX ^ state.cg;
        // j absorbs cg, a second XOR into j after its earlier update, so j's final value reflects
        // both combinations.
        state.j = state.cg ^ state.j;
        state.cx = state.cz&~state.cx;
        state.cx = state.av ^ state.cx;
        state.cr = state.cx ^ state.cr;
        state.cr = state.cr & ~state.X;
        state.cr = state.bk ^ state.cr;
        // br absorbs cr a second time; the words derived from br earlier all used the first
        // update.
        state.br = state.cr ^ state.br;
        state.ay = state.ac | state.ay;
        state.ay = state.bf ^ state.ay;
        state.bt = state.ay ^ state.bt;
        state.bt = state.bt & ~state.ci;
        state.bt = state.aV ^ state.bt;
        state.bt = state.X | state.bt;
        state.bt = state.Y ^ state.bt;
        // bz is updated a second time and complemented, after every word that used the
        // first-updated bz has been built.
        state.bz = state.bt ^ state.bz;
        state.bz = ~state.bz;
        state.cB = state.p | state.cB;
        state.cB = state.cB & ~state.F;
        state.cB = state.aU ^ state.cB;
        state.n = state.cB ^ state.n;
        // G absorbs n; G then gates cL, bH, bW, cd, aZ, aI, ah, ak, q, bV and aX, whose results
        // land in L, aL, aF, P, ap and aG.
        state.G = state.n ^ state.G;
        state.cL = state.G | state.cL;
        state.cL = state.bT ^ state.cL;
        state.L = state.cL ^ state.L;
        state.bH = state.G & ~state.bH;
        state.bH = state.g ^ state.bH;
        state.bH = state.ci & ~state.bH;
        state.bW = state.G & state.bW;
        state.bW = state.aB ^ state.bW;
        state.bW = state.bW & ~state.ci;
        state.cd = state.G & state.cd;
        state.cd = state.ci | state.cd;
        state.aZ = state.aZ | state.G;
        state.aZ = state.cn ^ state.aZ;
        state.aL = state.aZ ^ state.aL;
        state.aI = state.G & ~state.aI;
        state.aI = state.d ^ state.aI;
        state.bW = state.aI ^ state.bW;
        state.aF = state.bW ^ state.aF;
        state.aF = ~state.aF;
        state.bH = state.aI ^ state.bH;
        state.bH = state.bH ^ state.F;
        state.bH = ~state.bH;
        state.ah = state.G & state.ah;
        state.ah = state.cD ^ state.ah;
        state.cd = state.ah ^ state.cd;
        state.P = state.cd ^ state.P;
        state.ak = state.ak & ~state.G;
        state.ak = state.cH ^ state.ak;
        state.ap = state.ak ^ state.ap;
        state.q = state.G & ~state.q;
        state.q = state.by ^ state.q;
        // ci is rewritten from q and its own value, then combined with bV and XORed into aG; from
        // here ci no longer holds the value taken from aK.
        state.ci = state.q & ~state.ci;
        state.bV = state.G & ~state.bV;
        state.bV = state.aC ^ state.bV;
        state.ci = state.bV ^ state.ci;
        state.aG = state.ci ^ state.aG;
        state.aX = state.aX & ~state.G;
        state.aX = state.at ^ state.aX;
        state.aX = state.aX ^ state.p;
        state.aX = ~state.aX;
        // cp and cE are rebuilt from aj, p and bG, with cE read before it is overwritten; F is set
        // from them, and aN absorbs F before bK takes aN.
        state.cp = state.aj & state.cp;
        state.cp = state.cE ^ state.cp;
        state.cE = state.cp & ~state.p;
        state.cE = state.bG ^ state.cE;

        state.F = state.cE & ~state.F;
        state.cp = state.p | state.cp;
        state.cp = state.U ^ state.cp;
        state.F = state.cp ^ state.F;
        state.aN = state.F ^ state.aN;
        // bK absorbs aN and drives the rest of the method, paired mostly with u, m, be, bs, aP and
        // cc; its complement lands in U as the final step.
        state.bK = state.aN ^ state.bK;
        state.aN = state.be & ~state.bK;
        state.aR = state.aR & ~state.bK;
        state.aR = state.u ^ state.aR;
        state.aR = state.aR & state.bs;
        state.F = state.aP & state.bK;
        state.cp = state.F & ~state.bs;
        state.cp = state.be & state.cp;
        state.cp = state.bC & ~state.cp;
        state.U = state.C & ~state.bK;
        state.U = state.u ^ state.U;
        state.p = state.bs | state.bK;
        state.cE = state.p & ~state.be;
        state.p = state.p | state.be;
        state.bG = state.u & ~state.bK;
        state.bG = state.ar ^ state.bG;
        state.bG = state.bs & ~state.bG;
        state.aj = state.m & ~state.bK;
        state.aj = state.u ^ state.aj;
        state.aj = state.bs | state.aj;
        state.aj = state.cc ^ state.aj;
        state.aj = state.e & ~state.aj;
        state.at = state.bK | state.u;
        state.at = state.cc ^ state.at;
        state.ci = state.at & ~state.bs;
        state.ci = state.U ^ state.ci;
        state.aR = state.at ^ state.aR;
        state.aj = state.aR ^ state.aj;
        state.aR = state.aP & ~state.bK;
        state.at = state.aR & ~state.bs;
        state.at = state.F ^ state.at;
        state.aN = state.at ^ state.aN;
        state.at = state.be & state.aR;
        state.U = state.aR & ~state.bs;
        state.cC = state.U ^ state.cC;
        state.cC = state.bC & state.cC;
        state.cC = state.cE ^ state.cC;
        state.cC = state.cC & ~state.am;
        // aR ends as aP AND NOT bK, XORed with bs and be, only after at, U and cC have read its
        // masked form.
        state.aR = state.aR ^ state.bs;
        state.aR = state.aR ^ state.be;
        state.cE = state.bK | state.cc;
        state.cE = state.u ^ state.cE;
        state.U = state.bK | state.u;
        state.U = state.K ^ state.U;
        state.U = state.U & ~state.bs;
        state.bV = state.bK | state.m;
        state.bV = state.u ^ state.bV;
        state.bV = state.bs & ~state.bV;
        state.bV = state.cc ^ state.bV;
        state.bV = state.e & state.bV;
        state.aC = state.bK & ~state.bs;
        state.aC = state.F ^ state.aC;
        state.K = state.K & ~state.bK;
        state.K = state.bs | state.K;
        state.K = state.cE ^ state.K;
        state.bV = state.K ^ state.bV;
        // cc becomes bK OR cc, XORed with m, and U and bG read it in this form before the final
        // reset of cc to bs OR bK.
        state.cc = state.bK | state.cc;
        state.cc = state.m ^ state.cc;
        state.U = state.cc ^ state.U;
        state.U = state.e & state.U;
        state.U = state.ci ^ state.U;
        // aj here is the value rebuilt in this stretch from m, u, bs, cc, e and aR; ci and U
        // combine it with the latest U and bu, l takes the AND form and aT takes the OR form by
        // XOR.
        state.ci = state.U & state.bu;
        state.ci = state.aj ^ state.ci;
        state.l = state.ci ^ state.l;
        state.U = state.bu | state.U;
        state.U = state.aj ^ state.U;
        state.aT = state.U ^ state.aT;
        state.bG = state.cc ^ state.bG;
        state.bG = state.e & ~state.bG;
        state.cc = state.bs | state.bK;
        state.U = ~state.bK;
    }
}
