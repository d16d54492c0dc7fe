package format.marker;

import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.commonmark.node.Emphasis;

import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;

/**
 * Turns the nodes between two marker nodes into one styled node, built from a single symbol
 * character.
 */
public abstract class AbstractCharStyle implements DelimiterProcessor {

    private final char symbol;

    protected AbstractCharStyle(char symbol) {
        this.symbol = symbol;
    }

    @Override
    public void process(Text first, Text last, int level) {
        String text = String.valueOf(this.getOpeningCharacter());
        Node post;
        // Level 1 gives one symbol, any other level a doubled one, such as "**".
        if (level == 1) {
            post = new Emphasis(text);
        } else {
            post = new StrongEmphasis(text + text);
        }

        Node it = first.getNext();
        Node nt;

        // Move every node between the two markers into the new node
        while (it != null && it != last) {
            // Read the successor first, so the walk keeps to the original order after the node is
            // moved.
            nt = it.getNext();

            post.appendChild(it);

            it = nt;
        }

        // Done after the loop, so the new node lands between first and last. If no nodes lay
        // between them, it is empty.
        first.insertAfter(post);
    }

    @Override
    public char getClosingCharacter() {
        return symbol;
    }

    @Override
    public int getMinLength() {
        return 1;
    }

    @Override
    public char getOpeningCharacter() {
        return symbol;
    }

    @Override
    public int getDelimiterUse(DelimiterRun token1, DelimiterRun token2) {
        // Example: original lengths 1 and 2 sum to 3, and 2 is not a multiple of 3, so the result
        // is 0.
        if ((token1.canClose() || token2.canOpen())
                && token2.originalLength() % 3 != 0
                && (token1.originalLength() + token2.originalLength()) % 3 == 0) {
            return 0;
        }
        // Example: lengths 3 and 3 fail the rule above and give 2.
        if (token1.length() >= 2 && token2.length() >= 2) {
            return 2;
        }
        return 1;
    }

}
