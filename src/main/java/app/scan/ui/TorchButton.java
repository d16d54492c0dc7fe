package app.scan.ui;

import scanview.OverlayHost;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.microblink.blinkid.util.b_2;

import torchstate.TorchStateListener;
import torchresult.TorchResultCallback;

/**
 * Helper class used to support torch on and off.
 * This class will add a click listener to the provided imageview and will toggle the icons depending on whether
 * torch was toggle on or off.
 */
public class TorchButton {

  // Drawable to show when flash in on/off state
  Drawable      onDrawable;
  Drawable      offDrawable;

  // ImageView that is the toggle button
  ImageView imageView;

  // Controller
  private OverlayHost torchController;

  // Latest known state of the torch
  boolean         torchOn = false;

  // Optional callback for state transitions
  private TorchStateListener stateListener;

  public void update() {
    if (this.torchController != null) {
      // Despite the name, this holds whether the torch was on, because torchOn is reset to false
      // next.
      boolean wasSupported = this.torchOn;
      // After an update the torch is assumed off, and the icon posted below reflects that.
      this.torchOn = false;
      boolean isSupported = torchController.p();
      if (isSupported) {
        if (imageView != null) imageView.setVisibility(View.VISIBLE);
        if (imageView != null) imageView.setOnClickListener(new TorchClickListener(this));
        if ( imageView != null) imageView.post(new TorchIconUpdater(this));
      } else {
        if (imageView != null) imageView.setVisibility(View.GONE);
      }

      if (stateListener != null) {
        stateListener.onSupportChanged(isSupported);
        // The state change is reported only if the torch was on before, since torchOn is now
        // false.
        if (wasSupported) {
          stateListener.onTorchStateChanged(torchOn);
        }
      }
    }
  }

  /**
   * This will add an OnClickListener to the desired imageView and upon clicking this view, it will
   * toggle the torch.
   *
   * @param imageView        the imageView that we want to act as flash button
   * @param recognizerRunner the current recognizerRunner because
   *                         we need to check whether it currently supports calling torch
   * @param onDrawable       optional drawable to show when torch is off. If null, no image will be shown
   * @param offDrawable      optional drawable to show when torch is on. If null, no image will be shown
   */
  public void bind(final ImageView imageView, final OverlayHost recognizerRunner, Drawable onDrawable, Drawable offDrawable) {
    // Without a controller nothing is rebound, and any earlier binding stays in place.
    if (recognizerRunner == null) {
      return;
    }
    this.imageView = imageView;
    this.torchController = recognizerRunner;
    this.onDrawable = onDrawable;
    this.offDrawable = offDrawable;

    if (recognizerRunner.p()) {

      if (imageView != null) imageView.setVisibility(View.VISIBLE);
      if (imageView != null) imageView.setOnClickListener(new TorchClickListener(this));
    } else {
      if (imageView != null) imageView.setVisibility(View.GONE);
      // An unsupported torch forces the known state to off.
      torchOn = false;
    }
    // The icon is refreshed in both branches. Posting runs it on the view's message loop.
    if (imageView != null) imageView.post(new TorchIconUpdater(this));
  }

  public void setStateListener(TorchStateListener stateListener) {
    this.stateListener = stateListener;
  }

  public void setTorch(final boolean torchOn) {
    if (torchController == null)
      return;

    // enable torch and apply the new state once the callback reports success
    torchController.N(torchOn, new TorchResultCallback() {

      @Override
      public void onTorchResult(boolean success) {
        b_2.a(this, "Setting torch to {}. Success: {}", torchOn, success);
        // A failed result leaves torchOn, the icon and the listener untouched.
        if (success) {
          TorchButton.this.torchOn = torchOn;
          // The callback's thread is not assumed, so the icon change goes through a post on the
          // view.
          scheduleIconUpdate(TorchButton.this);
          if (stateListener != null) {
            stateListener.onTorchStateChanged(TorchButton.this.torchOn);
          }
        }
      }
    });
  }

  /**
   * Does nothing until bind has stored a non-null image view.
   */
  static void scheduleIconUpdate(TorchButton flashButton) {
    if (flashButton.imageView == null) {
      return;
    }

    // use post on imageView as it has reference to main thread message loop
    flashButton.imageView.post(new TorchIconUpdater(flashButton));
  }
}
