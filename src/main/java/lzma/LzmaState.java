/*
 * Tracks the decoder's 12-value state: values below 7 follow a literal or a reset, and 7 to 11
 * follow a match or a repeat. For example, a literal after state 8 gives 5.
 */
package lzma;

final class LzmaState {
	private int state;

	int getState() {
		return state;
	}

	boolean isLiteralState() {
		return state < 7;
	}

	void reset() {
		state = 0;
	}

	void updateLiteral() {
		if (state <= 3) {
			state = 0;
		} else if (state <= 9) {
			state -= 3;
		} else {
			state -= 6;
		}
	}

	void updateMatch() {
		state = state < 7 ? 8 : 11;
	}

	void updateRep() {
		state = state < 7 ? 7 : 10;
	}

	void updateShortRep() {
		state = state < 7 ? 9 : 11;
	}
}
