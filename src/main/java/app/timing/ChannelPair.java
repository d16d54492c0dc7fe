package app.timing;

import channels.Channels;
import channels.ReceiverChannel;
import channels.SenderChannel;

/**
 * Each instance gets its own new sender and receiver; neither can be replaced.
 */
public final class ChannelPair {
    public final SenderChannel sender = Channels.createSender();
    public final ReceiverChannel receiver = Channels.createReceiver();
}
