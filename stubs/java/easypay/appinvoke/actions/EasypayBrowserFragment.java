// Stand-in for Paytm's Easypay browser fragment (easypay.appinvoke.actions.
// EasypayBrowserFragment), which no package registry serves. The app only holds a reference of
// this type (app/payment/JsInjector); it offers nothing beyond a plain fragment.
package easypay.appinvoke.actions;

import androidx.fragment.app.Fragment;

public class EasypayBrowserFragment extends Fragment {
}
