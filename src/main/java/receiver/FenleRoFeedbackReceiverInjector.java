package receiver;

import com.ixlelia.lhgroupapp.feedback.localNotification.FenleRoFeedbackBroadcastReceiver;

/**
 * Cast target in AfterFlightBaseReceiver.inject, used once per receiver instance.
 */
public interface FenleRoFeedbackReceiverInjector {
  void injectFenleRoFeedbackBroadcastReceiver(FenleRoFeedbackBroadcastReceiver receiver);
}
