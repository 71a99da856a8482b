/*
 * Runs one fixed pass of bitwise logic over the fields of a shared f object each time onResult is
 * called. Data moves only through that object: every statement reads some of its fields and
 * overwrites one, so later statements see what earlier ones wrote, and the order of the statements
 * is part of the result. Only &, |, ^ and ~ appear, with no shifts or arithmetic, so each bit
 * position of the fields is computed independently of every other position. The pass has three
 * groups separated by blank lines, and each later group reads fields the earlier ones finished.
 */
package unnamed;

import com.google.android.gms.internal.f;

/**
 * Keeps no data of its own beyond one f reference, which every onResult call updates in place.
 */
public final class BitsliceCipher implements ByteArrayCallback {
  /**
   * Final, so an instance always works on the same f object. The constructors store the reference
   * without copying it, so any other holder of that object sees every change onResult makes.
   */
  final f state;

  /**
   * Only stores the reference. Being private, it is reached from outside the class solely through
   * the two-argument constructor below.
   */
  private BitsliceCipher(f param) {
    this.state = param;
  }

  /**
   * Construct a new {@link BitsliceCipher} bound to the supplied {@code state}.
   */
  public BitsliceCipher(f state, AccessTag unused) {
    // Delegates to the private constructor, so both paths leave state pointing at the given object
    // and set nothing else.
    this(state);
  }

  /**
   * The result of a call is the set of field values it leaves behind in state. A second call
   * starts from those values, not from the ones the first call saw, so calls cannot be reordered
   * or skipped without changing what later calls produce.
   */
  @Override public void onResult(byte[] plain, byte[] ciphered) {
    // A local alias of the field. Every assignment below writes through to the same shared object.
    f state = this.state;

    // Clears from ap every bit set in I. With ap = 0b1100 and I = 0b1010, ap becomes 0b0100. Each
    // following step builds on this masked value.
    state.ap = state.ap & ~state.I;
    state.ap = state.bJ ^ state.ap;
    state.ap = state.bb | state.ap;
    state.ap = state.ar ^ state.ap;
    // The chain that ends in ap is XORed into am, and am into T. T flips exactly where the chain
    // produced ones and keeps its old bits where it produced zeros.
    state.am = state.ap ^ state.am;
    state.T = state.am ^ state.T;
    state.bk = state.c | state.bk;
    state.bk = state.aQ ^ state.bk;
    state.bk = state.bk | state.I;
    state.bk = state.bW ^ state.bk;
    state.aS = state.bk ^ state.aS;
    state.aS = state.k & state.aS;
    state.aS = state.bL ^ state.aS;
    state.R = state.aS ^ state.R;
    state.aA = state.bm ^ state.aA;
    state.E = state.aA ^ state.E;
    // aA is reused as scratch from here. Its value from the step above now survives only inside E,
    // and every later read of aA sees E & a until aA is assigned again.
    state.aA = state.E & state.a;
    state.bm = state.ak & ~state.aA;
    state.aS = state.ak & state.aA;
    state.bL = state.ak & state.aA;
    state.bL = state.ac & ~state.bL;
    state.bk = state.ac & state.aA;
    state.bW = state.a & ~state.aA;
    // aQ, am and ap, and finally bW itself, all start from ak & ~bW. bW has to be overwritten
    // last, because the three earlier copies need its old value.
    state.aQ = state.ak & ~state.bW;
    state.am = state.ak & ~state.bW;
    state.am = state.E ^ state.am;
    state.ap = state.ak & ~state.bW;
    state.ap = state.aA ^ state.ap;
    state.ap = state.ap | state.ac;
    state.bW = state.ak & ~state.bW;
    state.ar = state.E | state.ce;
    state.ar = state.ch ^ state.ar;
    state.ar = state.ar ^ state.M;
    state.bJ = state.be & ~state.E;
    state.bJ = state.bJ & state.M;
    state.bJ = state.ch ^ state.bJ;
    state.bJ = state.bJ & ~state.g;
    state.bJ = state.ar ^ state.bJ;
    state.ar = state.ce & ~state.E;
    state.ar = state.ah ^ state.ar;
    state.ar = state.ar & state.M;
    state.aT = state.E | state.a;
    state.aJ = state.ak & ~state.aT;
    // aT ^ (ak & ~aT) equals aT | ak. For example, aT = 0b0011 and ak = 0b0101 give 0b0111. ac &
    // ~aJ on the next line therefore keeps only the bits of ac that neither aT nor ak has.
    state.aJ = state.aT ^ state.aJ;
    state.aJ = state.ac & ~state.aJ;
    state.bh = state.ak & state.aT;
    state.bh = state.E ^ state.bh;
    state.bk = state.bh ^ state.bk;
    state.bk = state.M | state.bk;
    state.bh = state.ac & state.bh;
    state.cg = state.aT | state.ac;
    state.bm = state.aT ^ state.bm;
    state.aT = state.bm ^ state.ac;
    // s takes the bits of E missing from a, aA holds the bits set in both, and bR, built further
    // down as a & ~E, holds the rest. Together they split every bit by its E/a combination.
    state.s = state.E & ~state.a;
    state.bW = state.s ^ state.bW;
    state.bW = state.bW & ~state.ac;
    state.bW = state.bX ^ state.bW;
    state.bA = state.s ^ state.ak;
    state.bh = state.bA ^ state.bh;
    state.bA = state.s & ~state.ac;
    state.bA = state.bm ^ state.bA;
    state.bA = state.M | state.bA;
    state.aS = state.s ^ state.aS;
    state.bm = state.ak & state.s;
    state.bm = state.aA ^ state.bm;
    state.bm = state.ac & ~state.bm;
    state.bm = state.aS ^ state.bm;
    state.bm = state.bm & ~state.M;
    state.bm = state.aT ^ state.bm;
    state.s = state.ak & state.s;
    // aT is rebuilt as E ^ a, which equals s | bR at this point. Its earlier E | a value has
    // already been consumed above.
    state.aT = state.E ^ state.a;
    state.s = state.aT ^ state.s;
    state.ap = state.s ^ state.ap;
    state.ap = state.ap & ~state.M;
    state.aS = state.ak & state.aT;
    state.aS = state.aA ^ state.aS;
    state.aV = state.ak & ~state.aT;
    state.aV = state.aA ^ state.aV;
    state.aA = state.ai & ~state.E;
    // ai ^ (ai & ~E) reduces to ai & E. Example: ai = 0b0110 and E = 0b0011 give 0b0010.
    state.aA = state.ai ^ state.aA;
    state.aA = state.aA & state.M;
    state.aA = state.E ^ state.aA;
    state.aA = state.aA & ~state.g;
    state.aA = state.E ^ state.aA;
    // Inverts the mask just built and keeps only the bits of o outside it. aA then waits until
    // much later, when it is XORed into the chain that updates D.
    state.aA = state.o & ~state.aA;
    state.bR = state.a & ~state.E;
    state.bO = state.ak & state.bR;
    state.ao = state.ac & ~state.bO;
    state.ao = state.am ^ state.ao;
    state.ao = state.M | state.ao;
    state.ao = state.bh ^ state.ao;
    state.bO = state.ac & state.bO;
    state.bO = state.aV ^ state.bO;
    state.aV = state.ak & state.bR;
    state.aV = state.aT ^ state.aV;
    state.bL = state.aV ^ state.bL;
    state.bL = state.M | state.bL;
    state.aV = state.ak & state.bR;
    // bR ^ (ak & bR) reduces to bR & ~ak. So aV now has the bits of bR that ak lacks, where the
    // copy one step earlier kept the shared bits.
    state.aV = state.bR ^ state.aV;
    state.aV = state.ac & state.aV;
    state.aV = state.s ^ state.aV;
    state.bA = state.aV ^ state.bA;
    state.bA = state.U & state.bA;
    state.bA = state.ao ^ state.bA;
    // br is XORed with the finished chain here. Every later read of br in this call sees the new
    // value, including the masks that build cf, ay and bA next.
    state.br = state.bA ^ state.br;
    state.cf = state.br | state.cf;
    state.ay = state.ay & ~state.br;
    state.bA = state.br | state.cb;
    state.ao = state.ac & state.bR;
    state.ao = state.bX ^ state.ao;
    state.ao = state.ao & ~state.M;
    state.ao = state.bO ^ state.ao;
    state.ao = state.U & ~state.ao;
    state.ao = state.bm ^ state.ao;
    // j is updated here and drives the whole group that follows, which splits j against bE and bl
    // and then masks the pieces with aL.
    state.j = state.ao ^ state.j;
    state.ao = state.j & state.bE;
    // bm and bO start with the same value ao & ~bl. They diverge only through the different steps
    // applied to each later.
    state.bm = state.ao & ~state.bl;
    state.bO = state.ao & ~state.bl;
    state.bH = state.ao ^ state.bH;
    state.ao = state.j & ~state.bE;
    state.bX = state.ao & ~state.bl;
    // ao ^ (ao & ~bl) reduces to ao & bl. Example: ao = 0b1110 and bl = 0b0101 give 0b0100.
    state.bX = state.ao ^ state.bX;
    state.aV = state.ao ^ state.bl;
    state.s = state.aL & ~state.aV;
    state.aT = state.aL & state.aV;
    state.aT = state.bH ^ state.aT;
    state.ao = state.ao & state.aL;
    state.ao = state.bX ^ state.ao;
    state.bX = state.bE ^ state.j;
    state.bH = state.bX & ~state.aL;
    state.bV = state.bX ^ state.bV;
    state.bh = state.aL & state.bV;
    state.am = state.aL & ~state.bV;
    state.am = state.j ^ state.am;
    state.aw = state.bE | state.j;
    // With aw = bE | j, this leaves bE & ~j, the same value that is later rebuilt directly as bV.
    state.bu = state.aw & ~state.j;
    state.bN = state.aL | state.bu;
    state.bN = state.aV ^ state.bN;
    state.ci = state.bu ^ state.ci;
    state.bu = state.ci & state.aL;
    state.bu = state.j ^ state.bu;
    state.ci = state.ci & state.aL;
    state.bm = state.aw ^ state.bm;
    state.ci = state.bm ^ state.ci;
    state.aI = state.aw ^ state.aI;
    state.aI = state.aI & ~state.aL;
    state.bm = state.j & ~state.bl;
    state.bm = state.bE ^ state.bm;
    state.bm = state.bm & ~state.aL;
    state.bm = state.bV ^ state.bm;
    state.bV = state.bE & ~state.j;
    state.bO = state.bV ^ state.bO;
    state.s = state.bO ^ state.s;
    state.bO = state.bV & ~state.bl;
    state.bO = state.aw ^ state.bO;
    state.bh = state.bO ^ state.bh;
    state.bH = state.bO ^ state.bH;
    state.bV = state.bV & ~state.bl;
    state.bV = state.j ^ state.bV;
    state.cc = state.bV ^ state.cc;
    state.bV = state.j ^ state.bl;
    state.bV = state.aL | state.bV;
    state.bV = state.bX ^ state.bV;
    state.aQ = state.bR ^ state.aQ;
    state.aQ = state.ac & state.aQ;
    state.aQ = state.aS ^ state.aQ;
    state.ap = state.aQ ^ state.ap;
    state.aQ = state.bw ^ state.E;
    state.aQ = state.aQ & ~state.M;
    state.aQ = state.bw ^ state.aQ;
    // The M-gated chain is ORed with g here. It is only XORed in much later, after ar is rebuilt,
    // when it feeds the update of D.
    state.aQ = state.g | state.aQ;
    state.bw = state.ai & ~state.E;
    state.an = state.bw ^ state.an;
    state.an = state.g | state.an;
    state.aS = state.bw & state.M;
    state.aS = state.ch ^ state.aS;
    state.aS = state.g | state.aS;
    state.aS = state.bw ^ state.aS;
    state.aS = state.o & state.aS;
    state.aS = state.bJ ^ state.aS;
    // Finishes aS, which from here gates most of the following statements together with P, af and
    // d.
    state.aS = state.aS ^ state.H;
    state.ci = state.ci & ~state.aS;
    state.ci = state.bH ^ state.ci;
    state.bH = state.aS & ~state.P;
    state.bJ = state.af & state.bH;
    // bH is built first as aS & ~P. That intermediate feeds bJ before bH becomes the XOR with af
    // that is folded into n.
    state.bH = state.bH ^ state.af;
    state.n = state.bH ^ state.n;
    state.cc = state.cc | state.aS;
    // bH is reused as P | aS. The step below it derives by = P & ~aS, because (P | aS) & ~aS
    // leaves only the bits of P outside aS.
    state.bH = state.P | state.aS;
    state.bw = state.af & ~state.bH;
    state.bw = state.aS ^ state.bw;
    state.bw = state.bw & state.d;
    state.ch = state.af & state.bH;
    state.bR = state.af & ~state.bH;
    state.bX = state.d & ~state.bR;
    state.bX = state.by ^ state.bX;
    state.by = state.bH & ~state.aS;
    state.bO = state.bH ^ state.af;
    state.aw = state.d | state.bO;
    state.bB = state.bH ^ state.bB;
    state.bw = state.bB ^ state.bw;
    state.bB = state.aS & state.P;
    state.aV = state.d | state.bB;
    state.aW = state.bB ^ state.af;
    state.aW = state.aW ^ state.d;
    // aS & ~(aS & P) equals aS & ~P, the same value bH briefly held before it was XORed with af.
    state.bI = state.aS & ~state.bB;
    state.bJ = state.bI ^ state.bJ;
    state.au = state.bI ^ state.au;
    state.au = state.d | state.au;
    state.au = state.af ^ state.au;
    state.bU = state.bI ^ state.bU;
    state.bI = state.d & ~state.bU;
    state.bc = state.P ^ state.aS;
    state.ch = state.bc ^ state.ch;
    state.ch = state.d | state.ch;
    state.bZ = state.af & state.bc;
    state.bZ = state.bB ^ state.bZ;
    state.bZ = state.bZ & ~state.d;
    state.bZ = state.bU ^ state.bZ;
    state.bU = state.af & state.bc;
    state.bU = state.by ^ state.bU;
    state.bU = state.d & ~state.bU;
    state.bc = state.af & ~state.bc;
    // Combines the fresh P | aS value in bH with af & ~(P ^ aS). The order matters, because bH is
    // overwritten below only after this read.
    state.bc = state.bH ^ state.bc;
    state.bc = state.d | state.bc;
    state.bc = state.bR ^ state.bc;
    state.aB = state.aS ^ state.aB;
    state.ch = state.aB ^ state.ch;
    state.bx = state.aB ^ state.bx;
    state.bu = state.aS | state.bu;
    state.bu = state.ao ^ state.bu;
    state.ao = state.d & ~state.aS;
    state.ao = state.bJ ^ state.ao;
    state.s = state.s & ~state.aS;
    state.s = state.aT ^ state.s;
    state.am = state.am & ~state.aS;
    state.am = state.bV ^ state.am;
    state.bV = state.af & ~state.aS;
    // aS ^ (af & ~aS) reduces to aS | af. Example: aS = 0b1001 and af = 0b0011 give 0b1011.
    state.bV = state.aS ^ state.bV;
    state.bU = state.bV ^ state.bU;
    state.bV = state.d | state.bV;
    state.bh = state.bh & ~state.aS;
    state.bh = state.bm ^ state.bh;
    state.aI = state.aS | state.aI;
    state.aI = state.bN ^ state.aI;
    state.bN = state.ax & ~state.E;
    state.bN = state.ah ^ state.bN;
    state.ah = state.bN & state.M;
    state.at = state.bN ^ state.at;
    state.bN = state.be & ~state.E;
    state.bN = state.ce ^ state.bN;
    state.ah = state.bN ^ state.ah;
    state.ah = state.g | state.ah;
    state.ax = state.ax & ~state.E;
    state.ax = state.be ^ state.ax;
    state.ax = state.ax & state.M;
    // ce is reused as scratch for E ^ ak. Its earlier value was consumed by the ar chain above,
    // and it is overwritten again before the next group reads it.
    state.ce = state.E ^ state.ak;
    state.cg = state.ce ^ state.cg;
    state.bL = state.cg ^ state.bL;
    state.aJ = state.ce ^ state.aJ;
    state.bk = state.aJ ^ state.bk;
    state.bk = state.U & ~state.bk;
    state.bk = state.ap ^ state.bk;
    // l takes the result of the U-gated chain. This is the only write to l, and it is later read
    // as a mask for ce.
    state.l = state.bk ^ state.l;
    state.bk = state.E | state.ai;
    state.bk = state.aO ^ state.bk;
    state.ar = state.bk ^ state.ar;
    state.ax = state.bk ^ state.ax;
    state.ah = state.ax ^ state.ah;
    state.ax = state.E | state.ai;
    state.ax = state.w ^ state.ax;
    state.ax = state.ax & ~state.M;
    state.ax = state.g | state.ax;
    state.ax = state.ar ^ state.ax;
    state.ax = state.o & ~state.ax;
    state.ar = state.E | state.be;
    state.ar = state.M & state.ar;
    state.ar = state.bN ^ state.ar;
    state.aQ = state.ar ^ state.aQ;
    state.aA = state.aQ ^ state.aA;
    // D is updated here, and aA is immediately reused for T ^ D, so the old aA, already folded
    // into D, is no longer needed.
    state.D = state.aA ^ state.D;
    state.aA = state.T ^ state.D;
    state.aR = state.D | state.aR;
    state.aR = state.av ^ state.aR;
    state.av = state.aR & ~state.br;
    state.aR = state.br & ~state.aR;
    state.bj = state.bj & ~state.D;
    state.bj = state.bg ^ state.bj;
    state.av = state.bj ^ state.av;
    state.I = state.av ^ state.I;
    state.aR = state.bj ^ state.aR;
    state.bT = state.aR ^ state.bT;
    state.bP = state.bP & ~state.D;
    state.bP = state.aH ^ state.bP;
    state.aH = state.bP & ~state.br;
    state.bP = state.br & ~state.bP;
    state.aR = state.T & ~state.D;
    state.bj = state.aR & ~state.L;
    state.av = state.aR & ~state.L;
    state.bg = state.T & state.D;
    // D & ~(T & D) equals D & ~T, so aQ here matches the value bP receives a few steps below.
    state.aQ = state.D & ~state.bg;
    state.ar = state.L | state.aQ;
    state.bN = state.D | state.T;
    // (D | T) & ~D reduces to T & ~D, which at this point equals aR, set a few steps earlier.
    state.bN = state.bN & ~state.D;
    state.bd = state.D | state.bd;
    state.bd = state.bq ^ state.bd;
    state.aH = state.bd ^ state.aH;
    state.ak = state.aH ^ state.ak;
    state.bP = state.bd ^ state.bP;
    state.aa = state.bP ^ state.aa;
    state.bP = state.D & ~state.T;
    state.bs = state.E ^ state.bs;
    state.aq = state.bs ^ state.aq;
    state.aq = state.aq & ~state.M;
    state.aq = state.bW ^ state.aq;
    state.aq = state.U & state.aq;
    state.aq = state.bL ^ state.aq;
    // aj is updated here and then split against p, x and F by the group that follows. Many of
    // those statements repeat p & aj or p & ~aj, because each copy is overwritten before the next
    // is needed.
    state.aj = state.aq ^ state.aj;
    state.aq = state.F | state.aj;
    state.bL = state.p & ~state.aj;
    state.bW = state.p & ~state.aj;
    state.bs = state.p & state.aj;
    state.bs = state.F & ~state.bs;
    state.bD = state.aj ^ state.bD;
    state.bd = state.aj & ~state.x;
    state.aH = state.p & state.bd;
    // aj & ~(aj & ~x) reduces to aj & x, the same value ap is given a few lines later.
    state.bq = state.aj & ~state.bd;
    state.bk = state.F & ~state.bq;
    state.aO = state.p & ~state.bd;
    // bd ^ (p & ~bd) reduces to bd | p. Example: bd = 0b1000 and p = 0b0110 give 0b1110.
    state.aO = state.bd ^ state.aO;
    state.ap = state.aj & state.x;
    state.aJ = state.ap ^ state.p;
    state.aq = state.aJ ^ state.aq;
    state.aJ = state.aJ & state.F;
    state.ce = state.p & state.aj;
    state.cg = state.p & ~state.aj;
    state.cg = state.cg & state.F;
    state.cg = state.bK ^ state.cg;
    state.cg = state.h & ~state.cg;
    state.bK = state.p & ~state.aj;
    state.bK = state.bd ^ state.bK;
    state.bd = state.p & state.aj;
    state.bd = state.ap ^ state.bd;
    state.bm = state.bd & state.F;
    state.aT = state.bd & ~state.F;
    state.aT = state.bd ^ state.aT;
    state.aT = state.h & state.aT;
    state.aT = state.N | state.aT;
    state.bd = state.p & state.aj;
    state.bJ = state.p & ~state.aj;
    state.bJ = state.ap ^ state.bJ;
    state.bJ = state.bJ & state.F;
    state.bJ = state.bD ^ state.bJ;
    state.bJ = state.h & state.bJ;
    state.bD = state.x ^ state.aj;
    state.bd = state.bD ^ state.bd;
    state.bd = state.bd & ~state.F;
    state.bd = state.bK ^ state.bd;
    state.ap = state.p & ~state.bD;
    state.ap = state.ap & state.F;
    state.bL = state.bD ^ state.bL;
    state.bm = state.bL ^ state.bm;
    state.bm = state.h & state.bm;
    state.bm = state.aq ^ state.bm;
    state.aJ = state.bD ^ state.aJ;
    state.bG = state.aJ ^ state.bG;
    state.aJ = state.aj & ~state.bg;
    // bD is reused. It held x ^ aj above, and from here it holds the bits of x outside aj, which
    // the following F and h masks consume.
    state.bD = state.x & ~state.aj;
    state.aq = state.F & ~state.bD;
    state.aq = state.bK ^ state.aq;
    state.aq = state.h & state.aq;
    state.bW = state.bD ^ state.bW;
    state.bK = state.F & ~state.bW;
    state.bK = state.bq ^ state.bK;
    state.aq = state.bK ^ state.aq;
    state.aq = state.aq & ~state.N;
    state.aq = state.bm ^ state.aq;
    state.Y = state.aq ^ state.Y;
    state.bW = state.F & ~state.bW;
    state.bW = state.aO ^ state.bW;
    state.cg = state.bW ^ state.cg;
    // (x & ~aj) | aj reduces to x | aj, because any bit of aj is set whichever way it came.
    state.bW = state.bD | state.aj;
    state.ce = state.bW ^ state.ce;
    state.bs = state.ce ^ state.bs;
    state.bs = state.h & state.bs;
    state.bs = state.bk ^ state.bs;
    state.bs = state.bs | state.N;
    state.bs = state.bG ^ state.bs;
    // bs is XORed with C only after its N-gated chain is complete, so the later g | bs masks read
    // this final value.
    state.bs = state.bs ^ state.C;
    state.aH = state.bW ^ state.aH;
    state.ap = state.aH ^ state.ap;
    state.bJ = state.ap ^ state.bJ;
    state.bJ = state.bJ & ~state.N;
    state.bJ = state.cg ^ state.bJ;
    state.ac = state.bJ ^ state.ac;
    state.bJ = state.p & state.bD;
    // bD ^ (p & bD) reduces to bD & ~p.
    state.bJ = state.bD ^ state.bJ;
    state.bJ = state.h & ~state.bJ;
    state.bJ = state.bd ^ state.bJ;
    state.aT = state.bJ ^ state.aT;
    state.G = state.aT ^ state.G;
    state.be = state.be & ~state.E;
    state.be = state.ai ^ state.be;
    state.be = state.be & state.M;
    state.be = state.g | state.be;
    state.be = state.at ^ state.be;
    state.ax = state.be ^ state.ax;
    // ad is updated here and immediately used to mask W and aN, so those two read the new ad.
    state.ad = state.ax ^ state.ad;
    state.W = state.W & ~state.ad;
    state.aN = state.ad & ~state.aN;
    state.ax = state.E | state.ai;
    state.ax = state.M & ~state.ax;
    state.an = state.ax ^ state.an;
    state.an = state.o & state.an;
    state.an = state.ah ^ state.an;
    // Z is updated and then split against f, B and br. Most of the statements below recompute
    // small combinations such as ax & ~B or cg & ~B, because the earlier copy has been overwritten
    // by then.
    state.Z = state.an ^ state.Z;
    state.bM = state.Z ^ state.bM;
    state.an = state.f | state.Z;
    state.ah = state.B | state.an;
    state.ah = state.br | state.ah;
    state.an = state.B | state.an;
    state.ax = state.Z & ~state.f;
    state.be = state.ax & ~state.B;
    state.at = state.ax & ~state.br;
    state.aT = state.ax ^ state.B;
    state.aT = state.aT ^ state.br;
    // With ax = Z & ~f, Z & ~ax reduces to Z & f. Example: Z = 0b1100 and f = 0b1010 give 0b1000.
    state.bJ = state.Z & ~state.ax;
    state.bd = state.br | state.bJ;
    state.bd = state.Z ^ state.bd;
    state.bD = state.bJ ^ state.B;
    state.bD = state.bD & ~state.br;
    state.bD = state.cb ^ state.bD;
    state.an = state.bJ ^ state.an;
    state.an = state.an & ~state.br;
    state.an = state.Z ^ state.an;
    state.bJ = state.ax & ~state.B;
    state.cb = state.B | state.ax;
    state.ay = state.cb ^ state.ay;
    state.cb = state.Z & ~state.B;
    state.cg = state.Z & state.f;
    state.ap = state.f ^ state.Z;
    state.aH = state.ap & ~state.B;
    state.aH = state.cg ^ state.aH;
    state.cf = state.aH ^ state.cf;
    state.aH = state.ap & ~state.B;
    state.aH = state.ax ^ state.aH;
    state.cb = state.ap ^ state.cb;
    state.cb = state.br | state.cb;
    state.ax = state.f & ~state.Z;
    state.cg = state.B | state.ax;
    state.cg = state.ap ^ state.cg;
    state.cb = state.cg ^ state.cb;
    state.cg = state.B | state.ax;
    state.cg = state.f ^ state.cg;
    state.bW = state.br | state.cg;
    state.at = state.cg ^ state.at;
    state.cg = state.ax | state.Z;
    state.bG = state.cg & ~state.B;
    state.bA = state.bG ^ state.bA;
    state.ah = state.bG ^ state.ah;
    state.bG = state.cg & ~state.B;
    state.bG = state.Z ^ state.bG;
    state.bW = state.bG ^ state.bW;
    // The third computation of cg & ~B in a row. Each earlier copy in bG was rewritten before it
    // was needed again, so this one cannot be taken from them.
    state.bG = state.cg & ~state.B;
    state.bG = state.ap ^ state.bG;
    state.bG = state.br | state.bG;
    state.bJ = state.cg ^ state.bJ;
    state.bG = state.bJ ^ state.bG;
    state.bJ = state.ax & ~state.B;
    state.bJ = state.ap ^ state.bJ;
    state.bJ = state.br | state.bJ;
    state.bJ = state.bM ^ state.bJ;
    state.be = state.ax ^ state.be;
    state.be = state.be ^ state.br;
    // Starts a chain that reads r, b and z as they stood when the call began, because none of the
    // three is assigned earlier in this pass.
    state.b = state.r & ~state.b;
    state.z = state.b & ~state.z;
    state.z = state.H & ~state.z;
    state.aC = state.z ^ state.aC;
    state.aC = state.aC | state.al;
    state.aC = state.aZ ^ state.aC;
    // m is updated here. From this point the chain reads m against e, bi, bQ, u and aX, all still
    // holding the values they had at the start of the call.
    state.m = state.aC ^ state.m;
    state.aC = state.m & ~state.aX;
    state.aC = state.aC & ~state.K;
    state.aZ = state.m & state.e;
    state.aZ = state.u ^ state.aZ;
    state.z = state.e ^ state.m;
    state.H = state.m & ~state.bi;
    state.H = state.bi ^ state.H;
    // m & ~bi followed by bi ^ gives bi | m, and the OR with K yields bi | m | K.
    state.H = state.H | state.K;
    state.b = state.m & state.e;
    state.b = state.as ^ state.b;
    state.as = state.m & ~state.bQ;
    state.as = state.bi ^ state.as;
    state.r = state.as | state.K;
    state.r = state.z ^ state.r;
    state.as = state.as | state.K;
    state.as = state.b ^ state.as;
    state.as = state.C | state.as;
    state.b = state.m & ~state.u;
    state.b = state.aU ^ state.b;
    state.H = state.b ^ state.H;
    state.ba = state.m & state.ba;
    state.ba = state.K | state.ba;
    state.b = state.m & ~state.e;
    state.b = state.bQ ^ state.b;
    state.ba = state.b ^ state.ba;
    state.as = state.ba ^ state.as;
    state.bz = state.m & ~state.bz;
    state.bz = state.aX ^ state.bz;
    state.aC = state.bz ^ state.aC;
    state.bz = state.m & ~state.bQ;
    state.bz = state.bz & ~state.K;
    state.bz = state.aZ ^ state.bz;
    state.bz = state.bz & ~state.C;
    state.bz = state.r ^ state.bz;
    state.bQ = state.m & state.bQ;
    state.bQ = state.bi ^ state.bQ;
    state.az = state.bQ ^ state.az;
    state.az = state.C | state.az;
    state.az = state.H ^ state.az;
    state.H = state.ag & ~state.az;
    state.H = state.as ^ state.H;
    // al is updated here, and the steps after it split N, F and ad around it.
    state.al = state.H ^ state.al;
    state.H = state.F & ~state.al;
    state.bi = state.N & ~state.H;
    state.r = state.H ^ state.N;
    state.r = state.r & ~state.ad;
    state.aZ = state.N & state.H;
    state.aZ = state.aZ & ~state.ad;
    state.aZ = state.H ^ state.aZ;
    state.aX = state.F & ~state.H;
    state.ba = state.N & ~state.aX;
    // aX ^ (N & ~aX) reduces to aX | N.
    state.ba = state.aX ^ state.ba;
    state.aX = state.N & ~state.aX;
    state.aX = state.ad | state.aX;
    state.b = state.N & ~state.H;
    state.aU = state.al ^ state.F;
    state.z = state.N & state.aU;
    state.z = state.H ^ state.z;
    state.bM = state.N & state.aU;
    state.ap = state.aU ^ state.N;
    state.ap = state.ap & ~state.ad;
    state.bi = state.aU ^ state.bi;
    state.aX = state.bi ^ state.aX;
    state.aU = state.N & ~state.aU;
    state.aU = state.H ^ state.aU;
    state.W = state.aU ^ state.W;
    state.W = state.V & ~state.W;
    state.aU = state.al & state.F;
    state.aU = state.N & state.aU;
    // With aU = N & al & F, F ^ aU clears those bits from F, giving F & ~(N & al).
    state.aU = state.F ^ state.aU;
    state.aU = state.ad | state.aU;
    state.H = state.N & ~state.al;
    state.aU = state.H ^ state.aU;
    state.bu = state.al & ~state.bu;
    state.bu = state.am ^ state.bu;
    state.m = state.bu ^ state.m;
    state.ci = state.ci & ~state.al;
    state.ci = state.aI ^ state.ci;
    // E is updated here. All later reads of E in this call, including the ai and w splits further
    // down, see this value rather than the one used at the top.
    state.E = state.ci ^ state.E;
    state.ci = state.al | state.F;
    state.bo = state.ci ^ state.bo;
    state.bu = state.ad & ~state.bo;
    state.bu = state.ba ^ state.bu;
    state.bu = state.V & ~state.bu;
    state.bo = state.ad | state.bo;
    state.am = state.ad & ~state.ci;
    state.am = state.bi ^ state.am;
    state.am = state.V & state.am;
    state.bi = state.N & state.al;
    state.bh = state.al & ~state.bh;
    state.bh = state.aI ^ state.bh;
    state.A = state.bh ^ state.A;
    state.bh = state.Y & state.A;
    // aI, H, cg, ce and aO split the bits by their I/A combination. bk, built as A | cg, ends up
    // equal to aO, which is A | I.
    state.aI = state.I ^ state.A;
    state.H = state.I & state.A;
    state.cg = state.I & ~state.A;
    state.bk = state.A | state.cg;
    state.ce = state.A & ~state.I;
    state.aO = state.A | state.I;
    state.aq = state.N & ~state.al;
    state.aq = state.al ^ state.aq;
    state.bm = state.aq & ~state.ad;
    state.cc = state.al & state.cc;
    state.cc = state.s ^ state.cc;
    state.O = state.cc ^ state.O;
    state.bt = state.al ^ state.bt;
    state.aN = state.bt ^ state.aN;
    state.ap = state.bt ^ state.ap;
    state.ap = state.V & state.ap;
    state.ap = state.aN ^ state.ap;
    state.aN = state.al & ~state.F;
    state.bM = state.aN ^ state.bM;
    state.r = state.bM ^ state.r;
    state.W = state.r ^ state.W;
    state.bv = state.aN ^ state.bv;
    state.bv = state.bv & ~state.ad;
    state.bv = state.z ^ state.bv;
    state.bv = state.V & state.bv;
    state.bv = state.aZ ^ state.bv;
    state.bv = state.aL | state.bv;
    state.bi = state.aN ^ state.bi;
    state.bi = state.V & ~state.bi;
    state.bi = state.aX ^ state.bi;
    state.bv = state.bi ^ state.bv;
    state.i = state.bv ^ state.i;
    state.bv = state.N & state.aN;
    // aN ^ (N & aN) reduces to aN & ~N.
    state.bv = state.aN ^ state.bv;
    state.bv = state.bv & ~state.ad;
    state.bv = state.ci ^ state.bv;
    state.bu = state.bv ^ state.bu;
    state.bu = state.bu & ~state.aL;
    state.bu = state.W ^ state.bu;
    state.bu = state.bu ^ state.ag;
    state.b = state.aN ^ state.b;
    state.bm = state.b ^ state.bm;
    state.am = state.bm ^ state.am;
    state.aN = state.F | state.aN;
    state.bm = state.aN ^ state.N;
    state.bm = state.bm & ~state.ad;
    state.bm = state.aq ^ state.bm;
    state.bm = state.V & ~state.bm;
    state.bm = state.aU ^ state.bm;
    state.bm = state.aL | state.bm;
    state.bm = state.ap ^ state.bm;
    // ai is updated. bm is then rebuilt as ai ^ (E | ai), which equals E & ~ai, while ap, aq and W
    // all receive ai & ~E.
    state.ai = state.bm ^ state.ai;
    state.bm = state.E | state.ai;
    state.bm = state.ai ^ state.bm;
    state.ap = state.ai & ~state.E;
    state.aU = state.ai & ~state.bs;
    state.aq = state.ai & ~state.E;
    state.b = state.E | state.ai;
    state.W = state.ai & ~state.E;
    state.aN = state.N & state.aN;
    state.aN = state.ci ^ state.aN;
    state.bo = state.aN ^ state.bo;
    state.bo = state.V & state.bo;
    state.aN = state.ad | state.aN;
    state.aN = state.ba ^ state.aN;
    state.bo = state.aN ^ state.bo;
    state.bo = state.bo & ~state.aL;
    state.bo = state.am ^ state.bo;
    // k takes the chain built from bo. It is read next as a mask on the c-derived values below.
    state.k = state.bo ^ state.k;
    state.az = state.az & ~state.ag;
    state.az = state.as ^ state.az;
    // ab is updated and combined with D, T, L and aj in the statements that follow.
    state.ab = state.az ^ state.ab;
    state.az = state.D ^ state.ab;
    state.az = state.az & ~state.L;
    state.as = state.ab & state.bg;
    state.as = state.as & ~state.L;
    state.bo = state.ab & state.bP;
    state.bo = state.aA ^ state.bo;
    state.bo = state.bo & ~state.L;
    state.am = state.ab & state.aA;
    state.am = state.aA ^ state.am;
    state.aN = state.ab & ~state.D;
    state.aN = state.aN & state.L;
    state.ba = state.ab & ~state.T;
    state.bj = state.ba ^ state.bj;
    state.bj = state.aj & state.bj;
    state.ba = state.ab & ~state.T;
    state.ba = state.aQ ^ state.ba;
    state.bo = state.ba ^ state.bo;
    state.bj = state.bo ^ state.bj;
    state.bj = state.bj | state.h;
    state.bo = state.aR ^ state.ab;
    state.bo = state.bo ^ state.L;
    state.ba = state.ab & ~state.D;
    state.ba = state.D ^ state.ba;
    state.ci = state.ba & ~state.L;
    state.ci = state.aA ^ state.ci;
    state.ba = state.L | state.ba;
    state.ba = state.ab ^ state.ba;
    state.ba = state.aj & state.ba;
    state.ba = state.ci ^ state.ba;
    state.bj = state.ba ^ state.bj;
    state.c = state.bj ^ state.c;
    // bj, ba and bv all start as c & ~bT. bv is then rebuilt as c ^ (c & ~bT), which equals c &
    // bT.
    state.bj = state.c & ~state.bT;
    state.ba = state.c & ~state.bT;
    state.ci = state.cg & state.c;
    state.ci = state.k | state.ci;
    state.bv = state.c & ~state.bT;
    state.bv = state.c ^ state.bv;
    state.bi = state.aI & ~state.c;
    state.aX = state.c & ~state.ce;
    state.aX = state.aX & ~state.k;
    state.aZ = state.ab & ~state.D;
    state.aZ = state.bg ^ state.aZ;
    state.av = state.aZ ^ state.av;
    state.av = state.aj & state.av;
    state.aZ = state.ab & state.bg;
    state.aZ = state.aA ^ state.aZ;
    state.z = state.ab & state.T;
    state.aN = state.z ^ state.aN;
    state.aN = state.aj & state.aN;
    state.aN = state.as ^ state.aN;
    state.aN = state.h | state.aN;
    state.z = state.L | state.z;
    state.z = state.am ^ state.z;
    state.av = state.z ^ state.av;
    state.aR = state.ab & state.aR;
    state.aR = state.D ^ state.aR;
    state.ar = state.aR ^ state.ar;
    state.ar = state.aj & ~state.ar;
    state.bP = state.bP ^ state.ab;
    state.aR = state.ab & ~state.bg;
    state.aR = state.bN ^ state.aR;
    state.aR = state.L & ~state.aR;
    state.aR = state.aZ ^ state.aR;
    state.aJ = state.aR ^ state.aJ;
    state.aN = state.aJ ^ state.aN;
    // e is updated here and split against A and Y for the rest of this group.
    state.e = state.aN ^ state.e;
    state.aN = state.m & state.e;
    state.aJ = state.e & state.A;
    state.aR = state.Y & state.aJ;
    state.bh = state.aJ ^ state.bh;
    state.bN = state.e & ~state.A;
    // With bN = e & ~A, e & ~bN reduces to e & A, which equals aJ at this point.
    state.z = state.e & ~state.bN;
    state.am = state.Y & ~state.z;
    state.as = state.Y & ~state.bN;
    state.r = state.Y & state.bN;
    state.bM = state.Y & state.bN;
    state.bt = state.Y & state.bN;
    state.bt = state.A ^ state.bt;
    state.aR = state.bN ^ state.aR;
    state.cc = state.Y & state.bN;
    state.bN = state.Y & ~state.bN;
    state.bN = state.A ^ state.bN;
    state.s = state.Y & ~state.e;
    // e ^ (Y & ~e) reduces to e | Y. Example: e = 0b0101 and Y = 0b0011 give 0b0111.
    state.s = state.e ^ state.s;
    state.bK = state.A ^ state.e;
    state.as = state.bK ^ state.as;
    state.bq = state.Y & ~state.bK;
    state.bq = state.aJ ^ state.bq;
    state.aJ = state.Y & state.bK;
    state.aJ = state.z ^ state.aJ;
    state.z = state.A | state.e;
    state.cc = state.z ^ state.cc;
    state.am = state.z ^ state.am;
    state.bL = state.Y & ~state.e;
    state.bL = state.bK ^ state.bL;
    state.aB = state.Y & ~state.e;
    state.aB = state.z ^ state.aB;
    state.z = state.A & ~state.e;
    state.bR = state.Y & state.z;
    state.bM = state.z ^ state.bM;
    // z holds A & ~e here, so z | e reduces to A | e. This is the value z held a few lines
    // earlier, before it was overwritten.
    state.bH = state.z | state.e;
    state.by = state.Y & state.bH;
    state.by = state.bK ^ state.by;
    state.bB = state.Y & state.bH;
    state.bB = state.A ^ state.bB;
    state.bY = state.ab & ~state.aQ;
    state.bY = state.aA ^ state.bY;
    state.bY = state.L | state.bY;
    state.bY = state.aZ ^ state.bY;
    state.ar = state.bY ^ state.ar;
    state.ar = state.ar & ~state.h;
    state.ar = state.av ^ state.ar;
    state.q = state.ar ^ state.q;
    state.ar = state.q & ~state.G;
    // G ^ (q & ~G) reduces to G | q. av, bY and aZ then take the other q/G combinations, all
    // computed from the q just updated.
    state.ar = state.G ^ state.ar;
    state.av = state.q & ~state.G;
    state.bY = state.G ^ state.q;
    state.aZ = state.q & state.G;
    state.aQ = state.ab & ~state.aQ;
    state.aQ = state.bg ^ state.aQ;
    state.az = state.aQ ^ state.az;
    state.aQ = state.aj & ~state.az;
    state.aQ = state.bo ^ state.aQ;
    state.az = state.aj & state.az;
    state.bo = state.T ^ state.ab;
    state.bo = state.bo & ~state.L;
    state.bo = state.bP ^ state.bo;
    state.az = state.bo ^ state.az;
    state.az = state.az & ~state.h;
    state.az = state.aQ ^ state.az;
    // w is updated, and the steps below split w against ai and E. The copy of az & ~E kept in bp
    // is made before az is overwritten with aE ^ az.
    state.w = state.az ^ state.w;
    state.az = state.ai | state.w;
    state.W = state.az ^ state.W;
    state.aQ = state.az & ~state.ai;
    state.aQ = state.E | state.aQ;
    state.bo = state.w & state.ai;
    state.bP = state.E | state.bo;
    state.bP = state.az ^ state.bP;
    state.bg = state.E | state.bo;
    state.aA = state.ai & ~state.bo;
    state.bC = state.aA ^ state.E;
    state.aq = state.w ^ state.aq;
    state.aE = state.w ^ state.ai;
    state.aD = state.E | state.aE;
    state.aD = state.bo ^ state.aD;
    state.aY = state.aE & ~state.E;
    state.aY = state.az ^ state.aY;
    state.az = state.w & ~state.ai;
    state.bg = state.az ^ state.bg;
    state.ae = state.az & ~state.E;
    state.ae = state.ai ^ state.ae;
    state.bp = state.az & ~state.E;
    state.az = state.az & ~state.E;
    state.az = state.aE ^ state.az;

    // This group reads bQ, aC and bz as the m-driven chain above left them, together with the
    // start-of-call value of ag.
    state.aK = state.bQ ^ state.aK;
    state.aK = state.C | state.aK;
    state.aK = state.aC ^ state.aK;
    state.aC = state.ag & ~state.aK;
    state.aC = state.bz ^ state.aC;
    // X is updated here and then gates bI, au, bU, bO, aw, n, bZ and bV through X | and & ~X
    // masks.
    state.X = state.aC ^ state.X;
    state.bI = state.X | state.bI;
    state.bI = state.aV ^ state.bI;
    state.bI = state.bE | state.bI;
    state.au = state.X | state.au;
    state.au = state.bx ^ state.au;
    state.bU = state.X | state.bU;
    state.bU = state.ao ^ state.bU;
    state.bU = state.bU & ~state.bE;
    state.bO = state.bO & ~state.X;
    state.bO = state.aW ^ state.bO;
    state.aw = state.X | state.aw;
    state.aw = state.bc ^ state.aw;
    state.aw = state.bE | state.aw;
    state.aw = state.bO ^ state.aw;
    // o is updated here, and the next two statements read it at once.
    state.o = state.aw ^ state.o;
    state.aw = state.o | state.E;
    state.bO = state.b & ~state.o;
    state.bZ = state.X | state.bZ;
    state.bZ = state.ch ^ state.bZ;
    state.bI = state.bZ ^ state.bI;
    // a is updated. bZ, ch, ao, bx and aV all receive ac & ~a, and bc and aW receive ac & a, each
    // before being masked differently.
    state.a = state.bI ^ state.a;
    state.bI = state.G & ~state.a;
    state.bI = state.i & ~state.bI;
    state.bZ = state.ac & ~state.a;
    state.ch = state.ac & ~state.a;
    state.bc = state.ac & state.a;
    state.aW = state.ac & state.a;
    state.aW = state.E & ~state.aW;
    state.ao = state.ac & ~state.a;
    state.av = state.a & state.av;
    state.bY = state.bY & ~state.a;
    state.bx = state.ac & ~state.a;
    state.bx = state.bx & state.E;
    state.aV = state.ac & ~state.a;
    state.n = state.n & ~state.X;
    state.n = state.bX ^ state.n;
    state.n = state.bE | state.n;
    state.n = state.au ^ state.n;
    state.K = state.n ^ state.K;
    state.bV = state.bV & ~state.X;
    state.bV = state.bw ^ state.bV;
    state.bU = state.bV ^ state.bU;
    // bb is updated and then combined with I, A, ce, aO and bk. Those fields still hold the values
    // from the I/A split earlier in the pass.
    state.bb = state.bU ^ state.bb;
    state.bU = state.bb & state.ce;
    state.bU = state.bU & ~state.c;
    state.bV = state.ce ^ state.bb;
    state.bV = state.c | state.bV;
    state.bw = state.bb & state.I;
    state.bw = state.H ^ state.bw;
    state.H = state.bw & ~state.c;
    state.n = state.bb & state.bk;
    state.n = state.c | state.n;
    state.au = state.bb & ~state.aO;
    state.au = state.aI ^ state.au;
    state.bi = state.au ^ state.bi;
    state.bi = state.bi & ~state.k;
    state.bi = state.bU ^ state.bi;
    state.bU = state.bb & ~state.I;
    state.bU = state.aI ^ state.bU;
    state.n = state.bU ^ state.n;
    state.bU = state.bb & state.I;
    // I ^ (bb & I) reduces to I & ~bb.
    state.bU = state.I ^ state.bU;
    state.bU = state.c | state.bU;
    state.cg = state.bb & state.cg;
    state.bV = state.cg ^ state.bV;
    state.bV = state.bV | state.k;
    state.cg = state.bb & state.I;
    state.cg = state.ce ^ state.cg;
    state.cg = state.cg & ~state.c;
    state.cg = state.bw ^ state.cg;
    state.cg = state.cg & ~state.k;
    state.cg = state.n ^ state.cg;
    state.n = state.c | state.bb;
    state.n = state.k & state.n;
    state.bw = state.bb & ~state.aI;
    state.bw = state.I ^ state.bw;
    state.bX = state.c | state.bw;
    state.aC = state.bb & ~state.I;
    state.aC = state.c | state.aC;
    state.aC = state.bw ^ state.aC;
    state.aO = state.bb & ~state.aO;
    state.aO = state.ce ^ state.aO;
    state.bw = state.bb & state.ce;
    state.bw = state.A ^ state.bw;
    state.bw = state.c | state.bw;
    state.bw = state.au ^ state.bw;
    state.aX = state.bw ^ state.aX;
    state.bw = state.bb & ~state.A;
    state.bw = state.aI ^ state.bw;
    state.bU = state.bw ^ state.bU;
    // n collects two chains here. Since bU is rewritten on the next line, n has to be updated
    // first.
    state.n = state.bU ^ state.n;
    state.bU = state.k | state.bU;
    state.bU = state.aC ^ state.bU;
    state.H = state.bw ^ state.H;
    state.H = state.H | state.k;
    state.H = state.aO ^ state.H;
    state.aO = state.bb & ~state.ce;
    state.aO = state.I ^ state.aO;
    state.aO = state.aO & ~state.c;
    state.bV = state.aO ^ state.bV;
    state.bk = state.bb & state.bk;
    state.bk = state.ce ^ state.bk;
    state.bX = state.bk ^ state.bX;
    state.ci = state.bX ^ state.ci;

    // ag and aK have not changed since the start of the previous group, so aK & ~ag here and ag &
    // ~aK there are the two disjoint halves of ag ^ aK.
    state.ag = state.aK & ~state.ag;
    state.ag = state.bz ^ state.ag;
    // J is updated and drives this last group, mostly through J & ~B, J & ~t and J ^ t.
    state.J = state.ag ^ state.J;
    state.cf = state.J | state.cf;
    state.cf = state.bD ^ state.cf;
    state.cf = state.cf & state.R;
    state.an = state.an & ~state.J;
    state.an = state.be ^ state.an;
    state.ax = state.J | state.ax;
    state.ax = state.aT ^ state.ax;
    state.aT = state.t & ~state.J;
    // With aT = t & ~J, t & ~aT reduces to t & J.
    state.be = state.t & ~state.aT;
    state.bD = state.d | state.be;
    state.ag = state.B | state.be;
    state.be = state.B | state.be;
    state.be = state.af & state.be;
    state.bz = state.aT & ~state.B;
    state.bz = state.aT ^ state.bz;
    state.bz = state.af & state.bz;
    state.cb = state.cb & ~state.J;
    state.cb = state.bW ^ state.cb;
    state.cf = state.cb ^ state.cf;
    // g is updated, and cf is rebuilt as bs ^ (g | bs), which equals g & ~bs.
    state.g = state.cf ^ state.g;
    state.cf = state.g | state.bs;
    state.cf = state.bs ^ state.cf;
    state.cb = state.cf & state.ai;
    // cf & ai is stored into cb before cf is overwritten with the same expression, so cb and cf
    // hold equal values afterwards.
    state.cf = state.cf & state.ai;
    state.bW = state.ai & ~state.g;
    state.bW = state.aa & ~state.bW;
    state.aK = state.g | state.bs;
    state.bX = state.aK & ~state.ai;
    state.aK = state.ai | state.aK;
    state.bk = state.J ^ state.B;
    state.bk = state.af & state.bk;
    state.ce = state.J & ~state.B;
    state.ce = state.t ^ state.ce;
    state.ce = state.af & ~state.ce;
    state.ce = state.t ^ state.ce;
    state.ce = state.d | state.ce;
    state.ce = state.bz ^ state.ce;
    state.ce = state.ce & ~state.l;
    state.bA = state.J | state.bA;
    state.bA = state.ah ^ state.bA;
    state.bA = state.R & ~state.bA;
    state.bA = state.an ^ state.bA;
    // bF is updated and then masks bV, aX, bi, H and bv. Each of those reads sees this new bF.
    state.bF = state.bA ^ state.bF;
    state.bV = state.bV & ~state.bF;
    state.bV = state.n ^ state.bV;
    state.N = state.bV ^ state.N;
    state.aX = state.aX & ~state.bF;
    state.aX = state.ci ^ state.aX;
    state.T = state.aX ^ state.T;
    state.aX = state.c & ~state.bF;
    state.bi = state.bF | state.bi;
    state.bi = state.cg ^ state.bi;
    state.bE = state.bi ^ state.bE;
    state.H = state.bF | state.H;
    state.H = state.bU ^ state.H;
    state.H = state.H ^ state.R;
    state.bv = state.bv & ~state.bF;
    state.ay = state.J | state.ay;
    state.ay = state.bd ^ state.ay;
    state.ay = state.ay & state.R;
    state.bd = state.J ^ state.t;
    // J ^ t is XORed into cd, and the XOR of cd with af is taken before cd is ORed with af,
    // because that OR would lose bits the XOR needs.
    state.cd = state.bd ^ state.cd;
    state.bU = state.cd ^ state.af;
    state.cd = state.af | state.cd;
    state.bi = state.J & ~state.t;
    state.cg = state.bi ^ state.B;
    state.cg = state.cg ^ state.af;
    state.aP = state.bi ^ state.aP;
    state.be = state.aP ^ state.be;
    state.be = state.be & ~state.d;
    // ci and bV both start as bi & ~B. bV is then XORed with aT.
    state.ci = state.bi & ~state.B;
    state.bV = state.bi & ~state.B;
    state.bV = state.aT ^ state.bV;
    state.ag = state.bi ^ state.ag;
    state.n = state.af & ~state.ag;
    state.n = state.bV ^ state.n;
    state.be = state.n ^ state.be;
    state.ag = state.af & state.ag;
    state.n = state.J & ~state.B;
    state.n = state.aT ^ state.n;
    state.bk = state.n ^ state.bk;
    state.bk = state.bk & ~state.d;
    // n is recomputed as J & ~B because the previous copy was turned into aT ^ (J & ~B) and
    // consumed by bk.
    state.n = state.J & ~state.B;
    state.n = state.af & ~state.n;
    state.bV = state.B | state.J;
    state.bV = state.aT ^ state.bV;
    // bA is the last field written, and nothing later in this pass reads it.
    state.bA = state.bV | state.af;
  }
}
