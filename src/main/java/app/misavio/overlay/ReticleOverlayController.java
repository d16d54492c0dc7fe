/*
 * Overlay controller for the n_2 interface that builds its views in p, while most other callbacks
 * are empty or return constants. p must run before h, because p creates the toolbar and finds
 * backButton, and h passes both on to Xu.d_2.j. The f, k, o and v methods each wrap two settings
 * fields plus the shared settings.i in a new j_2, so settings must be set, either through the
 * constructor or by the fallback in p.
 */
package app.misavio.overlay;

import Jv.i_2;

import Uu.n_2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.microblink.misavio.fragment.overlay.misavio.reticleui.y_2;

import ev.j_2;

import pv.f_2;

@Deprecated
public class ReticleOverlayController implements n_2 {
    private ImageView backButton;
    private ReticleToolbar toolbar;
    /**
     * Theme resource handed to ReticleToolbar each time p runs.
     */
    private final int themeRes;
    /**
     * Not final, because p replaces a null value with b_2.a(activity).
     */
    private b_2 settings;

    public ReticleOverlayController(b_2 settings, int themeRes) {
        this.themeRes = themeRes;
        this.settings = settings;
    }


    @Override
    public void b() {

    }

    @Override
    public void c(boolean displayed) {
    }

    @Override
    public void d() {

    }

    @Override
    public void e(boolean detected) {
    }

    @Override
    public j_2 f() {
        return new j_2(settings.e, settings.f, settings.i);
    }

    @Override
    public av.d_2 g() {
        return null;
    }

    @Override
    public Xu.d_2 h(i_2 view) {
        final Xu.d_2 result = new Xu.d_2();
        result.j(backButton, view, toolbar.backIcon, toolbar.closeIcon);
        return result;
    }

    @Override
    public void i(boolean withinRect, Qu.b_2 rotation) {
    }

    @Override
    public void j(y_2 method) {
    }

    @Override
    public j_2 k() {
        return new j_2(settings.a, settings.b, settings.i);
    }

    @Override
    public void l() {

    }

    @Override
    public void m() {

    }

    @Override
    public void n(boolean canFlip) {
    }

    @Override
    public j_2 o() {
        return new j_2(settings.c, settings.d, settings.i);
    }

    @Override
    public ViewGroup p(Activity activity, i_2 view) {
        // A new toolbar is built on every p call, so h uses the icons from the most recent one.
        toolbar = new ReticleToolbar(activity, themeRes);
        if (settings == null) {
            settings = b_2.a(activity);
        }
        // Initialize the views
        final ViewGroup result = (ViewGroup) activity.getLayoutInflater().inflate(Bv.a_2.c, view, false);
        // The field keeps the view with id f_2.h for h; setupBackButton looks up a different id,
        // f_2.g.
        backButton = (ImageView) result.findViewById(f_2.h);
        setupBackButton(result, activity);
        view.O(result, true);
        Nv.c_2.b(view, Nv.d_2.DEFAULT_FROM_DOCUMENT_SCAN_ACTIVITY);
        return result;
    }

    private void setupBackButton(ViewGroup container, Activity activity) {
        final ImageView backButton = (ImageView) container.findViewById(f_2.g);
        backButton.setImageDrawable(toolbar.menuIcon);
        backButton.setOnClickListener(new BackClickListener(activity));
    }

    @Override
    public void q(int resId) {

    }

    @Override
    public long r() {
        return 0;
    }

    @Override
    public void s(int[] layouts, Activity activity) {

    }

    @Override
    public void t() {
    }

    @Override
    public void u(boolean hasRecognized) {
    }

    @Override
    public j_2 v() {
        return new j_2(settings.g, settings.h, settings.i);
    }

    @Override
    public void w(n_2.a_2 type) {

    }

    @Override
    public void x() {
    }

    @Override
    public void y(Jv.a_2 issue) {
    }
}
