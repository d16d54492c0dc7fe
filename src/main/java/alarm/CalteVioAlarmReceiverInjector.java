package alarm;

import com.ixlelia.lhgroupapp.onboarddelightsmenu.notification.alarm.CalteVioAlarmReceiver;

/**
 * Cast target in BaseAlarmReceiver.inject, used once per receiver instance.
 */
public interface CalteVioAlarmReceiverInjector {
  void injectCalteVioAlarmReceiver(CalteVioAlarmReceiver receiver);
}
