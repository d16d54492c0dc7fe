/*
 * Dialog button listener that closes the dialog, when one is given, and then runs the stored
 * action.
 */
package app.scan.ui;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

  final Runnable action;

  DialogDismissListener(Runnable action) {
    this.action = action;
  }

  @Override public void onClick(DialogInterface dialog, int id) {
    if(dialog != null) {
      dialog.dismiss();
    }
    action.run();
  }
}
