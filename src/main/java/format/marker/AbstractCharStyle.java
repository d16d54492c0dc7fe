/*
 * CommonMark delimiter processor for a single emphasis character. getDelimiterUse decides how many
 * characters an opener and a closer give up, and process moves the nodes between them into a new
 * Emphasis or StrongEmphasis node.
 */
package format.marker;

import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.commonmark.node.Emphasis;

import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;

public abstract class AbstractCharStyle implements DelimiterProcessor {

    private final char symbol;

    protected AbstractCharStyle(char symbol) {
        this.symbol = symbol;
    }

    @Override
    public void process(Text first, Text last, int level) {
        String text = String.valueOf(this.getOpeningCharacter());
        Node emphasis;
        // level is the count returned by getDelimiterUse: 1 gives Emphasis, and 2 gives
        // StrongEmphasis with the symbol doubled.
        if (level == 1) {
            emphasis = new Emphasis(text);
        } else {
            emphasis = new StrongEmphasis(text + text);
        }

        Node it = first.getNext();
        Node next;

        // Move every node between the two markers into the new node
        while (it != null && it != last) {
            // next is read first because appendChild unlinks the node from its sibling chain.
            next = it.getNext();

            emphasis.appendChild(it);

            it = next;
        }

        first.insertAfter(emphasis);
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
    public int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        // Example: an opener * that can also close meets a closer ** ; the lengths sum to 1+2=3
        // and 2 is not a multiple of 3, so 0 means no match.
        if ((opener.canClose() || closer.canOpen())
                && closer.originalLength() % 3 != 0
                && (opener.originalLength() + closer.originalLength()) % 3 == 0) {
            return 0;
        }
        if (opener.length() >= 2 && closer.length() >= 2) {
            return 2;
        }
        return 1;
    }

}
