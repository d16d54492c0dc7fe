/*
 * Decodes LZMA data into the rangeIn window until it has no space left, reading bits through
 * bitDecoder. Each step uses the isMatch bit for the current state and posState to choose between
 * two paths. A literal path decodes one byte with a model picked from the previous byte and the
 * position. A match path decodes a length and takes its distance either fresh (decodeDistance) or
 * from the four recent distances (decodeRep), then copies from distance reps[0]. The probability
 * tables and the reps history live in LzmaDecoderBase, and init() resets all of them.
 */
package lzma;

import java.io.IOException;

public final class LzmaDecoder extends LzmaDecoderBase {
	private final org.tukaani.xz.rangecoder.RangeDecoder bitDecoder;
	private final PosSlotDecoder posSlotCoder;
	private final org.tukaani.xz.lz.LZDecoder rangeIn;
	private final LengthDecoder matchLenDecoder = new LengthDecoder();
	private final LengthDecoder repLenDecoder = new LengthDecoder();

	public LzmaDecoder(org.tukaani.xz.lz.LZDecoder rangeIn, org.tukaani.xz.rangecoder.RangeDecoder bitDecoder, int lc, int lp, int pb) {
		super(pb);
		this.rangeIn = rangeIn;
		this.bitDecoder = bitDecoder;
		// posSlotCoder decodes literals: lc previous-byte bits and lp position bits pick one of
		// 2^(lc+lp) literal models.
		this.posSlotCoder = this.new PosSlotDecoder(lc, lp);
		init();
	}

	/**
	 * Decodes a new match. It shifts the distance history down one place, reads the length, then
	 * reads a distance slot from the tree chosen by that length; reps[0] ends up holding the
	 * distance in the form passed to rangeIn.repeat.
	 */
	private int decodeDistance(int posState) throws IOException {
		this.state.updateRep();
		this.reps[3] = this.reps[2];
		this.reps[2] = this.reps[1];
		this.reps[1] = this.reps[0];
		final int len = this.matchLenDecoder.decode(posState);
		final int posSlot = this.bitDecoder.decodeBitTree(this.posSlot[LzmaDecoderBase.getLenToPosState(len)]);
		// Slots 0 to 3 are the distance itself.
		if (posSlot < 4) {
			this.reps[0] = posSlot;
		} else {
			final int numDirectBits = (posSlot >> 1);
			// The shift amount is numDirectBits - 1. Example: slot 9 has numDirectBits 4, so the
			// base is 3 << 3 = 24, and 3 reverse-tree bits then give 24 to 31.
			this.reps[0] = (2 + (posSlot & 1)) << numDirectBits - 1;
			if (posSlot < 14) {
				// Slots 4 to 13 each have their own reverse tree in posDecoders, sized for
				// numDirectBits - 1 bits.
				this.reps[0] |=	this.bitDecoder.decodeReverseBitTree(this.posDecoders[posSlot - 4]);
			} else {
				// Slots 14 and up read numDirectBits - 5 raw bits above the low four; those low
				// four come from the shared align tree. Example: slot 14 gives 128 plus 0 to 63.
				this.reps[0] |= this.bitDecoder.decodeDirectBits(numDirectBits - 5) << 4;
				this.reps[0] |= this.bitDecoder.decodeReverseBitTree(this.alignDecoder);
			}
		}
		return len;
	}

	/**
	 * Decodes a repeat of a recent distance. isRepG0 = 0 together with isRep0Long = 0 means a
	 * one-byte repeat of reps[0]. Otherwise reps[0] is kept, or the chosen one of reps[1..3] moves
	 * to the front. Example: picking reps[2] turns [a,b,c,d] into [c,a,b,d]. The length then comes
	 * from repLenDecoder.
	 */
	private int decodeRep(int posState) throws IOException {
		if (this.bitDecoder.decodeBit(this.isRepG0, this.state.getState()) == 0) {
			if (this.bitDecoder.decodeBit(this.isRep0Long[this.state.getState()], posState) == 0) {
				this.state.updateShortRep();
				// The one-byte case returns before updateMatch and leaves reps unchanged.
				return 1;
			}
		} else {
			int distance;
			if (this.bitDecoder.decodeBit(this.isRepG1, this.state.getState()) == 0) {
				distance = this.reps[1];
			} else {
				if (this.bitDecoder.decodeBit(this.isRepG2, this.state.getState()) == 0) {
					distance = this.reps[2];
				} else {
					distance = this.reps[3];
					this.reps[3] = this.reps[2];
				}
				this.reps[2] = this.reps[1];
			}
			this.reps[1] = this.reps[0];
			this.reps[0] = distance;
		}
		this.state.updateMatch();
		return this.repLenDecoder.decode(posState);
	}

	@Override
	public void init() {
		super.init();
		posSlotCoder.reset();
		matchLenDecoder.initialize();
		repLenDecoder.initialize();
	}

	/**
	 * Needs init() before a fresh stream. repeatPending runs first so rangeIn can complete a
	 * repeat left pending by the previous call before new items are decoded.
	 */
	public void decode() throws IOException {
		this.rangeIn.repeatPending();
		while (this.rangeIn.hasSpace()) {
			// posState is the low pb bits of the output position; for example, pb 2 and position
			// 13 give 1.
			final int posState = this.rangeIn.getPos() & this.posMask;
			if (this.bitDecoder.decodeBit(this.isMatch[this.state.getState()], posState) == 0) {
				this.posSlotCoder.decode();
			} else {
				final int len = this.bitDecoder.decodeBit(this.isRep, this.state.getState()) == 0
						? this.decodeDistance(posState) : this.decodeRep(posState);
				this.rangeIn.repeat(this.reps[0], len);
			}
		}
		this.bitDecoder.normalize();
	}

	private class PosSlotDecoder extends LzmaDecoderBase.BitTreeCoder {
		private final SlotLiteralCoder[] literalCoders;

		PosSlotDecoder(int numBits, int lp) {
			super(numBits, lp);
			// This parses as 1 << (numBits + lp), giving one model per context; for example, lc 3
			// and lp 0 give 8.
			this.literalCoders = new SlotLiteralCoder[1 << numBits + lp];
			for (int i = 0; i < this.literalCoders.length; i++) {
				this.literalCoders[i] = this.new SlotLiteralCoder();
			}
		}

		void decode() throws IOException {
			// The index joins the top lc bits of the most recent byte with the low lp position
			// bits; see decodeIndex.
			this.literalCoders[decodeIndex(LzmaDecoder.this.rangeIn.getByte(0), LzmaDecoder.this.rangeIn.getPos())].decode();
		}

		void reset() {
			for (int i = 0; i < this.literalCoders.length; i++) {
				this.literalCoders[i].reset();
			}
		}
		private class SlotLiteralCoder extends LzmaDecoderBase.BitTreeCoder.BitTreeModel {

			void decode() throws IOException {
				int index = 1;
				// After a literal, the byte is a plain 8-bit tree walk: index starts at 1, gains
				// one bit per step and ends between 256 and 511, and the (byte) cast below drops
				// bit 8.
				if (LzmaDecoder.this.state.isLiteralState()) {
					do {
						index = index << 1 | LzmaDecoder.this.bitDecoder.decodeBit(this.probs, index);
					} while (index < 256);
				} else {
					// the byte at distance reps[0] serves as context while its bits keep matching
					int matchByte = LzmaDecoder.this.rangeIn.getByte(LzmaDecoder.this.reps[0]);
					int offset = 256;
					for (; ; ) {
						matchByte <<= 1;
						final int matchBit = matchByte & offset;
						final int bit = LzmaDecoder.this.bitDecoder.decodeBit(this.probs, offset + matchBit + index);
						index = index << 1 | bit;
						// offset stays 256 while each decoded bit equals the matched bit and drops
						// to 0 at the first mismatch. From then on matchBit is 0 and only
						// probs[1..255] are used. Matched bits 0 and 1 use the regions from 256
						// and from 512, which is why probs has 768 entries.
						offset &= ~matchBit ^ -bit;
						if (index >= 256) {
							break;
						}
					}
				}
				LzmaDecoder.this.rangeIn.putByte((byte) index);
				// updateLiteral brings the state below 7 for the next isMatch choice and literal
				// mode.
				LzmaDecoder.this.state.updateLiteral();
			}

			private SlotLiteralCoder() {
			}
		}
	}

	private class LengthDecoder extends LzmaDecoderBase.LiteralCoder {

		int decode(int posState) throws IOException {
			// Lengths start at 2. choice[0] = 0 reads 3 bits for lengths 2 to 9; choice[1] = 0
			// reads 3 bits for 10 to 17; otherwise 8 bits give 18 to 273. The low and mid trees
			// are chosen per posState.
			return LzmaDecoder.this.bitDecoder.decodeBit(this.choice, 0) == 0
					? LzmaDecoder.this.bitDecoder.decodeBitTree(this.lowCoder[posState]) + 2 + 0 :
					(LzmaDecoder.this.bitDecoder.decodeBit(this.choice, 1) == 0
							? 2 + 8 + LzmaDecoder.this.bitDecoder.decodeBitTree(this.midCoder[posState])
							: 2 + 8 + 8 + LzmaDecoder.this.bitDecoder.decodeBitTree(this.highCoder));
		}

		private LengthDecoder() {
		}
	}
}
