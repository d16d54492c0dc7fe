/*
 * Runnable that shows offDrawable while the torch is recorded as on and onDrawable otherwise, then
 * requests a layout pass.
 */
package app.scan.ui;

class TorchIconUpdater implements Runnable {

  final TorchButton owner;

  TorchIconUpdater(TorchButton owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    if (owner.torchOn) {
      owner.imageView.setImageDrawable(owner.offDrawable);
    } else {
      owner.imageView.setImageDrawable(owner.onDrawable);
    }
    owner.imageView.requestLayout();
  }
}
