/*
 * Click handler asking its TorchButton to invert the recorded torch state.
 */
package app.scan.ui;

import android.view.View;

class TorchClickListener implements View.OnClickListener {

  final TorchButton owner;

  TorchClickListener(TorchButton owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    owner.setTorch(!owner.torchOn);
  }
}
