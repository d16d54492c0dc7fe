/*
 * Holds the LZMA decoder's shared state: the state machine, the four recent match distances, and
 * the adaptive probability tables, sized for 12 states and up to 16 position states. LzmaDecoder
 * reads and updates these fields directly. init() resets the distances, the state and the tables
 * declared here; the inner-class models have their own reset methods, which LzmaDecoder.init
 * calls.
 */
package lzma;

abstract class LzmaDecoderBase {
	final LzmaState state = new LzmaState();
	final int[] reps = new int[4];
	/**
	 * Indexed as [state][posState]; the 16 columns allow pb values up to 4.
	 */
	final short[][] isMatch = new short[12][16];
	final short[] isRep = new short[12];
	final short[] isRepG0 = new short[12];
	final short[] isRepG1 = new short[12];
	final short[] isRepG2 = new short[12];
	final short[][] isRep0Long = new short[12][16];
	/**
	 * One 6-bit slot tree for each length class returned by getLenToPosState.
	 */
	final short[][] posSlot = new short[4][64];
	/**
	 * Reverse trees for slots 4 to 13, each sized 2 to the power of its extra bits: slots 4 and 5
	 * use one bit, up to slots 12 and 13 with five bits.
	 */
	final short[][] posDecoders = new short[][] {
			new short[2], new short[2],
			new short[4],new short[4],
			new short[8], new short[8],
			new short[16], new short[16],
			new short[32],new short[32] };
	/**
	 * Four-bit reverse tree for the low bits of slots 14 and up.
	 */
	final short[] alignDecoder = new short[16];
	final int posMask;

	LzmaDecoderBase(int pb) {
		// For example, pb 2 gives mask 3.
		this.posMask = (1 << pb) - 1;
	}

	static final int getLenToPosState(int len) {
		// Lengths 2 to 5 map to 0 to 3, and longer ones share 3; for example, len 4 gives 2.
		return len < 6 ? len - 2 : 3;
	}

	void init() {
		this.reps[0] = 0;
		this.reps[1] = 0;
		this.reps[2] = 0;
		this.reps[3] = 0;
		this.state.reset();
		for (int i = 0; i < this.isMatch.length; i++) {
			org.tukaani.xz.rangecoder.RangeCoder.initProbs(isMatch[i]);
		}
		org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.isRep);
		org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.isRepG0);
		org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.isRepG1);
		org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.isRepG2);
		for (int i = 0; i < this.isRep0Long.length; i++) {
			org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.isRep0Long[i]);
		}
		for (int i = 0; i < this.posSlot.length; i++) {
			org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.posSlot[i]);
		}
		for (int i = 0; i < this.posDecoders.length; i++) {
			org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.posDecoders[i]);
		}
		org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.alignDecoder);
	}

	abstract class BitTreeCoder {
		private final int posMask;
		private final int numBits;

		BitTreeCoder(int numBits, int lp) {
			this.numBits = numBits;
			this.posMask = (1 << lp) - 1;
		}

		/**
		 * Adds the top numBits bits of prevByte to the low lp bits of pos shifted up. Example:
		 * numBits 3, lp 2, byte 200 and pos 6 give 6 + 16 = 22.
		 */
		final int decodeIndex(int prevByte, int pos) {
			final int i = prevByte >> (8 - this.numBits);
			final int j = (pos & this.posMask) << this.numBits;
			return i + j;
		}

		abstract class BitTreeModel {
			/**
			 * Three 256-entry regions: the plain tree, plus one each for matched bits 0 and 1.
			 */
			final short[] probs = new short[768];
			void reset() {
				org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.probs);
			}
		}
	}

	abstract class LiteralCoder {
		/**
		 * choice[0] selects low lengths; choice[1] chooses mid versus high.
		 */
		final short[] choice = new short[2];
		final short[][] lowCoder = new short[16][8];
		final short[][] midCoder = new short[16][8];
		final short[] highCoder = new short[256];

		void initialize() {
			org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.choice);
			for (int i = 0; i < this.lowCoder.length; i++) {
				org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.lowCoder[i]);
			}
			for (int i = 0; i < this.lowCoder.length; i++) {
				org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.midCoder[i]);
			}
			org.tukaani.xz.rangecoder.RangeCoder.initProbs(this.highCoder);
		}
	}
}
